package com.bralerix.plugin.kika.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner ad once it has loaded, in place of the loading indicator.
 */
class BannerAdListener extends AdListener {
    final ThemeDetailActivity activity;
    final AdView adView;

    BannerAdListener(ThemeDetailActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
        activity.hideLoading();
    }
}
