package com.bralerix.plugin.kika.ui.adapter;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * The card of a linear row.
 */
class LinearItemClickListener extends ThemeClickHandler {
    LinearItemClickListener(LinearItemHolder holder, Item item) {
        super(holder, item);
    }
}
