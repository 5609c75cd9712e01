package com.bralerix.plugin.kika.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.bralerix.plugin.kika.ui.click.HomeAdapter;

/**
 * In the two-column home grid, single theme cards and ad slots take one column, every other row
 * both.
 */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeFragment fragment;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(HomeFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    HomeAdapter getAdapter() {
        return fragment.adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return HomeAdapter.isHalfWidth(getAdapter().getItemViewType(position))
                ? 1 : layoutManager.getSpanCount();
    }
}
