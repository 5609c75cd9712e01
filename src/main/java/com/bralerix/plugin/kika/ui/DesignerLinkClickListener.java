/*
 * Opens the designer's link when its view is tapped, using a fixed fallback page when the link is
 * null or empty. If no activity could open the URL, an error message is shown, and a designer-page
 * analytics event is logged in every case.
 */
package com.bralerix.plugin.kika.ui;

import android.text.TextUtils;
import android.view.View;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.model.app.Designer;

class DesignerLinkClickListener implements View.OnClickListener {

    final DesignerActivity activity;
    final Designer designer;

    DesignerLinkClickListener(DesignerActivity activity, Designer designer) {
        this.activity = activity;
        this.designer = designer;
    }

    @Override
    public void onClick(View view) {
        String link = designer.link;
        if (TextUtils.isEmpty(designer.link)) {
            link = "https://www.facebook.com/ExampleDeveloperPage";
        }
        boolean opened = activity.openUrl(link);
        if (!opened) {
            activity.showMessage(R.string.error_start_activity_url);
        }
        Analytics.logEvent(activity, "designer_page", "link", "item");
    }

}
