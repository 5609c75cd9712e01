/*
 * Retry click handler that shows the progress view of the callback's activity and then reloads the
 * themes for the callback's category key.
 */
package com.bralerix.plugin.kika.ui;

import android.view.View;

/**
 * Loads the same category's themes again.
 */
class RetryListener implements View.OnClickListener {
    final CategoryThemesCallback callback;

    RetryListener(CategoryThemesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.recyclerView.showProgress();
        callback.activity.loadThemes(callback.categoryKey);
    }
}
