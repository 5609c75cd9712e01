/*
 * Shows a list of Item titles in a RecyclerView, one text row per item. setItems copies the given
 * items into an internal list and notifies the adapter. onCreateViewHolder inflates each row as a
 * TextHolder, and onBindViewHolder passes it to bindHolder, which sets the title and attaches an
 * ItemClickHandler built from this adapter and the row's item.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.Item;

import java.util.ArrayList;
import java.util.List;

class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * Created empty in the constructor, and setItems refills it in place instead of replacing it,
     * so the shown code never leaves it null.
     */
    private List<Item> items = null;
    ItemClickListener listener;

    public ItemListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_item_list_textview_item, parent, false);
        return new TextHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds TextHolder instances.
        bindHolder((TextHolder) holder, position);
    }

    public void bindHolder(TextHolder holder, final int position) {
        if (items == null || position > items.size()) {
            return;
        }
        final Item item = items.get(position);
        holder.textView.setText(item.title);
        holder.textView.setOnClickListener(new ItemClickHandler(this, item));
    }

    /**
     * The elements are copied, so later changes to the caller's list do not reach the adapter. The
     * argument must not be null, because addAll would throw.
     */
    public void setItems(List<Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
