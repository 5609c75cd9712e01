package com.bralerix.plugin.kika.widget;

/**
 * Told when one of a SingleThemeView's buttons is tapped; it gets the card itself.
 */
public interface SingleThemeView$OnActionClickListener {
    void onActionClick(SingleThemeView view);
}
