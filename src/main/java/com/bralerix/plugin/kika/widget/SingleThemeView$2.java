package com.bralerix.plugin.kika.widget;

/**
 * The edit button's tap, passed on like the action button's.
 */
class SingleThemeView$2 extends SingleThemeView$1 {
    SingleThemeView$2(SingleThemeView view) {
        super(view);
    }
}
