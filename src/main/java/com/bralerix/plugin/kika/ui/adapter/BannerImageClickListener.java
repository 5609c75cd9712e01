package com.bralerix.plugin.kika.ui.adapter;

import com.bralerix.plugin.kika.model.app.Item;

/**
 * The image of a banner card.
 */
class BannerImageClickListener extends ThemeClickHandler {
    BannerImageClickListener(BannerItemHolder holder, Item item) {
        super(holder, item);
    }
}
