package com.bralerix.plugin.kika.slider;

import android.content.Context;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

/**
 * A slide showing one image from its URL.
 */
public class BannerSliderView extends DefaultSliderView {

    public BannerSliderView(Context context) {
        super(context);
    }

    public void setImageUrl(String url) {
        image(url);
    }
}
