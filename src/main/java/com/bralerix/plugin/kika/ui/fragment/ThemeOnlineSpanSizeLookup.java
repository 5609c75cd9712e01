package com.bralerix.plugin.kika.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.bralerix.plugin.kika.ui.click.HomeAdapter;

/**
 * The online themes grid splits its columns like the home grid.
 */
class ThemeOnlineSpanSizeLookup extends GridSpanSizeLookup {
    final ThemeOnlineFragment onlineFragment;

    ThemeOnlineSpanSizeLookup(ThemeOnlineFragment fragment, GridLayoutManager layoutManager) {
        super(null, layoutManager);
        this.onlineFragment = fragment;
    }

    @Override
    HomeAdapter getAdapter() {
        return onlineFragment.adapter;
    }
}
