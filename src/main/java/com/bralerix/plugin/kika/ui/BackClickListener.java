package com.bralerix.plugin.kika.ui;

import android.view.View;

/**
 * The back button closes the theme detail through its exit animation.
 */
class BackClickListener implements View.OnClickListener {
    final ThemeDetailActivity activity;

    BackClickListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startExitAnimation();
    }
}
