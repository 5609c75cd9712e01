/*
 * Handles clicks on theme cards. A card click opens the theme's detail screen, and a download
 * click opens the theme's download URL or falls back to that screen. Both clicks log an analytics
 * event with the theme name.
 */
package com.bralerix.plugin.kika.ui.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.layout.IntentUtils;
import com.bralerix.plugin.kika.model.app.Theme;
import com.bralerix.plugin.kika.ui.ThemeDetailActivity;

import java.lang.ref.WeakReference;

public class ThemeCardClickHandler implements ThemeClickListener {

    /**
     * A weak reference does not stop the context from being collected; once it has been, both
     * click methods do nothing.
     */
    private WeakReference<Context> contextRef;

    public ThemeCardClickHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void onItemClick(View view, Theme theme) {
        if (contextRef.get() != null) {
            Context context = contextRef.get();
            context.startActivity(ThemeDetailActivity.createIntent(context, theme));
            Analytics.logEvent(context, "category", "card", "item", "n", theme.name);
        }
    }

    @Override
    public void onDownloadClick(View view, Theme theme) {
        if (contextRef.get() != null) {
            Context context = contextRef.get();
            // Falls back to the detail screen when downloadUrl is null or empty, or when
            // IntentUtils.openUrl returns false. The download event is logged in either case.
            if (TextUtils.isEmpty(theme.downloadUrl) || !IntentUtils.openUrl(context, theme.downloadUrl)) {
                context.startActivity(ThemeDetailActivity.createIntent(context, theme));
            }
            Analytics.logEvent(context, "category", "download", "item", "n", theme.name);
        }
    }
}
