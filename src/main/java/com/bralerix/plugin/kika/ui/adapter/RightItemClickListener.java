package com.bralerix.plugin.kika.ui.adapter;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * The right card of a double row.
 */
class RightItemClickListener extends ThemeClickHandler {
    RightItemClickListener(DoubleItemHolder holder, Item item) {
        super(holder, item);
    }
}
