/*
 * Handles taps on theme cards in the designer screen. A card tap opens ThemeDetailActivity with
 * the theme and its designer, and a download tap tries the theme's download URL first. Each tap
 * logs an analytics event under the category label with the theme name.
 */
package com.bralerix.plugin.kika.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.model.app.Theme;
import com.bralerix.plugin.kika.ui.click.ThemeClickListener;
import com.bralerix.plugin.kika.layout.IntentUtils;

class DesignerThemeListener implements ThemeClickListener {

    final DesignerActivity activity;

    DesignerThemeListener(DesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Theme theme) {
        Intent intent = ThemeDetailActivity.createIntent(view.getContext().getApplicationContext(), theme, theme.designer);
        activity.startActivity(intent);

        Analytics.logEvent(activity, "category", "card", "item", "n", theme.name);
    }

    @Override
    public void onDownloadClick(View view, Theme theme) {
        // With an empty download URL, or when openUrl reports failure, the detail screen opens
        // instead, built without a designer extra.
        if (TextUtils.isEmpty(theme.downloadUrl) || !IntentUtils.openUrl(activity, theme.downloadUrl)) {
            Intent intent = ThemeDetailActivity.createIntent(activity, theme);
            activity.startActivity(intent);
        }
        Analytics.logEvent(activity, "category", "download", "item", "n", theme.name);
    }

}
