package com.bralerix.plugin.kika.widget;

import android.view.View;

/**
 * Passes a tap on one of the card's buttons to its action listener, if one is set.
 */
class SingleThemeView$1 implements View.OnClickListener {
    final SingleThemeView view;

    SingleThemeView$1(SingleThemeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.mOnActionClickListener != null) {
            view.mOnActionClickListener.onActionClick(view);
        }
    }
}
