package com.bralerix.plugin.kika.ui.adapter;

import com.bralerix.plugin.kika.model.LayoutItemEntry;

/**
 * The rest of a banner card opens the entry's first item, the one the card shows.
 */
class BannerCardClickListener extends ThemeClickHandler {
    BannerCardClickListener(BannerItemHolder holder, LayoutItemEntry entry) {
        super(holder, entry.getItems().get(0));
    }
}
