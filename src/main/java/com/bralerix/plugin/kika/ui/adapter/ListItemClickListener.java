package com.bralerix.plugin.kika.ui.adapter;

import android.view.View;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * A row of the horizontal list opens its item.
 */
class ListItemClickListener implements ItemClickListener {
    final ListHolder holder;

    ListItemClickListener(ListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, Item item) {
        new ThemeClickHandler(holder, item).onClick(view);
    }
}
