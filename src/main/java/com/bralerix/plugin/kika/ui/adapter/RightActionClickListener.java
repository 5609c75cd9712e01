package com.bralerix.plugin.kika.ui.adapter;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * The action button of a double row's right card.
 */
class RightActionClickListener extends ThemeActionHandler {
    RightActionClickListener(DoubleItemHolder holder, Item item) {
        super(holder, item);
    }
}
