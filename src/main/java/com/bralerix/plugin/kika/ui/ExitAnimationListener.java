package com.bralerix.plugin.kika.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the theme detail when its exit slide ends.
 */
class ExitAnimationListener extends AnimatorListenerAdapter {
    final ThemeDetailActivity activity;

    ExitAnimationListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
    }
}
