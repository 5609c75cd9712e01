package com.bralerix.plugin.kika.ui.click;

import android.view.View;

import com.bralerix.plugin.kika.model.app.Theme;

/**
 * Told when a theme card, or its download button, is tapped.
 */
public interface ThemeClickListener {
    void onItemClick(View view, Theme theme);

    void onDownloadClick(View view, Theme theme);
}
