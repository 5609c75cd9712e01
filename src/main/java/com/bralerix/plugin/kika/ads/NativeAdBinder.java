/*
 * Finds the ad_title TextView inside the given container and shows the native ad's placement ID in
 * it.
 */
package com.bralerix.plugin.kika.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.ikeyboard.theme.Leaves.R;

/**
 * Fills the native ad views inside recommend_view_layout.
 */
public final class NativeAdBinder {

    private NativeAdBinder() {
    }

    public static void bindNativeAd(NativeAd nativeAd, View container, Context context,
                                    int containerHeight, int adSpacing) {
        // The cast needs the container to hold a TextView with id ad_title; if findViewById finds
        // none it returns null, and setText then throws.
        TextView title = (TextView) container.findViewById(R.id.ad_title);
        title.setText(nativeAd.getPlacementId());
    }
}
