package com.bralerix.plugin.kika.ui.adapter;

import android.view.View;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * Passes a tap on a text row to the adapter's listener at the time of the tap.
 */
class ItemClickHandler implements View.OnClickListener {
    final ItemListAdapter adapter;
    final Item item;

    ItemClickHandler(ItemListAdapter adapter, Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, item);
        }
    }
}
