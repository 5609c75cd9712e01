package com.bralerix.plugin.kika.ui.adapter;

import android.view.View;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * Told when a row of an ItemListAdapter is tapped.
 */
interface ItemClickListener {
    void onItemClick(View view, Item item);
}
