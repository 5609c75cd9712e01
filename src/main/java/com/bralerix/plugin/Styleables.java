package com.bralerix.plugin;

import com.ikeyboard.theme.Leaves.R;

/**
 * Attribute arrays read by index in the custom views. The attributes are declared in
 * res/values/attrs.xml in index order, so aapt gives them rising ids, as obtainStyledAttributes
 * needs.
 */
public final class Styleables {
    public static final int[] UltimateRecyclerView = R.styleable.UltimateRecyclerView;

    private Styleables() {
    }
}
