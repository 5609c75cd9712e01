package com.bralerix.plugin.kika.ui.adapter;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * The action button of a linear row.
 */
class LinearActionClickListener extends ThemeActionHandler {
    LinearActionClickListener(LinearItemHolder holder, Item item) {
        super(holder, item);
    }
}
