package com.bralerix.plugin.kika.widget;

import android.view.View;

/**
 * Shows the empty message or the progress in UltimateRecyclerView's inflated stub view.
 */
public interface UltimateRecyclerView$EmptyViewCallback {
    void showEmpty(UltimateRecyclerView view, View stubView, CharSequence msg);

    void showEmpty(UltimateRecyclerView view, View stubView, CharSequence msg, View.OnClickListener listener);

    void showProgress(UltimateRecyclerView view, View stubView);
}
