package com.bralerix.plugin.kika.widget;

/**
 * The delete button's tap, passed on like the action button's.
 */
class SingleThemeView$3 extends SingleThemeView$1 {
    SingleThemeView$3(SingleThemeView view) {
        super(view);
    }
}
