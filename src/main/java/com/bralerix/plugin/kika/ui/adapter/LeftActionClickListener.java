package com.bralerix.plugin.kika.ui.adapter;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * The action button of a double row's left card.
 */
class LeftActionClickListener extends ThemeActionHandler {
    LeftActionClickListener(DoubleItemHolder holder, Item item) {
        super(holder, item);
    }
}
