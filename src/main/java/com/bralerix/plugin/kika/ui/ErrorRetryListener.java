package com.bralerix.plugin.kika.ui;

import android.view.View;

/**
 * Loads the designer's themes again after the server answered with an error.
 */
class ErrorRetryListener implements View.OnClickListener {
    final DesignerThemesCallback callback;

    ErrorRetryListener(DesignerThemesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.recyclerView.showProgress();
        callback.activity.loadDesignerThemes(callback.designerKey);
    }
}
