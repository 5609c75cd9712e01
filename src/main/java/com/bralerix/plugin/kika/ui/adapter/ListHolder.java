/*
 * Shows a layout entry's items as a nested horizontal RecyclerView. Each holder creates one
 * ItemListAdapter whose click listener is bound to this holder, and bind puts the entry's items
 * into that adapter.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.LayoutItemEntry;

public class ListHolder extends BaseHolder {

    public RecyclerView recyclerView;

    /**
     * Created once in the constructor and reused on every bind, so a recycled holder shows the new
     * entry's items through the same adapter instance.
     */
    private ItemListAdapter adapter;

    public ListHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        adapter = new ItemListAdapter();
        adapter.setListener(new ListItemClickListener(this));
    }

    public static ListHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ListHolder(inflateView(inflater, parent, viewType));
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.home_item_list, parent, false);
    }

    @Override
    public void bind(LayoutItemEntry itemEntry) {
        adapter.setItems(itemEntry.getItems());
        // A new horizontal, non-reversed layout manager is attached on each bind, before the
        // adapter is set on the nested list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

}
