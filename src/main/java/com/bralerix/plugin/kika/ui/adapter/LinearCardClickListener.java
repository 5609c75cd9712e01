package com.bralerix.plugin.kika.ui.adapter;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * The card of a linear row.
 */
class LinearCardClickListener extends ThemeClickHandler {
    LinearCardClickListener(LinearItemHolder holder, Item item) {
        super(holder, item);
    }
}
