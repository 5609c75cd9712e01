/*
 * Builds rows for the designers list on top of HomeAdapter, adding its own title-row holder and
 * leaving binding and every other row type to the parent class.
 */
package com.bralerix.plugin.kika.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.ui.click.HomeAdapter;

class DesignersAdapter extends HomeAdapter {

    final DesignersActivity activity;

    DesignersAdapter(DesignersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is unchanged from HomeAdapter; this override only delegates.
        super.onBindNormalViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater,
                                                            ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type TYPE_BANNER is the designers title row with its own layout. All other view
        // types are built by HomeAdapter.
        if (viewType == LayoutItemEntry.TYPE_BANNER) {
            View view = inflater.inflate(R.layout.item_designers_title, parent, false);
            // When bound, this holder sets the title text and wires its more-action to a
            // MoreClickListener.
            holder = new DesignersTitleViewHolder(view);
        } else {
            holder = super.onCreateNormalViewHolder(inflater, parent, viewType);
        }
        return holder;
    }

}
