/*
 * Adapts the slider library's click callback to ThemeClickHandler. Tapping a slide then opens the
 * item's theme or sticker page, chosen by its package name.
 */
package com.bralerix.plugin.kika.ui.adapter;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.slider.BannerSliderView;

/**
 * A slide of the home slider opens its item.
 */
class SliderItemClickListener extends ThemeClickHandler implements BaseSliderView.OnSliderClickListener {
    SliderItemClickListener(SliderHolder holder, BannerSliderView slider, Item item) {
        super(holder, item);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        open(slider.getContext());
    }
}
