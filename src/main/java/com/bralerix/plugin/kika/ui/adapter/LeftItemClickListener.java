package com.bralerix.plugin.kika.ui.adapter;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * The left card of a double row.
 */
class LeftItemClickListener extends ThemeClickHandler {
    LeftItemClickListener(DoubleItemHolder holder, Item item) {
        super(holder, item);
    }
}
