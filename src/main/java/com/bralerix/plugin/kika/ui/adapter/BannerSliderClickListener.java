/*
 * Handles a click on one banner slide by navigating to the banner's link with its slide position,
 * then logging an analytics event with the banner's name.
 */
package com.bralerix.plugin.kika.ui.adapter;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.model.app.Banner;
import com.bralerix.plugin.kika.navigation.BannerNavigator;
import com.bralerix.plugin.kika.slider.BannerSliderView;

class BannerSliderClickListener implements BaseSliderView.OnSliderClickListener {
    final BannerHolder holder;
    final Banner banner;
    final BannerSliderView slider;
    final int position;

    BannerSliderClickListener(BannerHolder holder, BannerSliderView slider,
                              Banner banner, int position) {
        this.holder = holder;
        this.slider = slider;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The context comes from the slide stored at construction, and the callback parameter is
        // not read. The position is the index captured when the slides were built.
        BannerNavigator.navigate(this.slider.getContext(), banner.link, position);
        Analytics.logEvent(this.slider.getContext(), "sticker_recommend", "banner", "item", "name",
                banner.name);
    }
}
