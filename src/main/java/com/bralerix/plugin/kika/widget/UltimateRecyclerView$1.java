package com.bralerix.plugin.kika.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Updates the empty and progress display whenever the adapter's data changes.
 */
class UltimateRecyclerView$1 extends RecyclerView.AdapterDataObserver {
    final UltimateRecyclerView view;

    UltimateRecyclerView$1(UltimateRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        view.updateHelperDisplays();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        view.updateHelperDisplays();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        view.updateHelperDisplays();
    }
}
