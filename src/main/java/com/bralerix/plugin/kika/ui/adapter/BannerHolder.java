/*
 * Builds a slider row with one slide per Banner. create inflates the slider layout and wraps it,
 * and bind rebuilds the slides from a banner list. Each slide gets its own
 * BannerSliderClickListener, which carries the banner and its index in the list. clearSliders
 * stops auto-cycling and removes the slides, and setPadding passes padding through to the slider.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.SliderLayout;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.Banner;
import com.bralerix.plugin.kika.slider.BannerSliderView;

import java.util.List;

public class BannerHolder extends RecyclerView.ViewHolder {
    /**
     * Looked up once in the constructor and null if the inflated layout has no slider_layout view,
     * so every method that uses it checks it first.
     */
    public SliderLayout sliderLayout;

    public BannerHolder(View itemView) {
        super(itemView);
        this.sliderLayout = (SliderLayout) itemView.findViewById(R.id.slider_layout);
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return inflater.inflate(R.layout.home_item_slider, parent, false);
    }

    public static BannerHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new BannerHolder(inflateView(inflater, parent));
    }

    public void bind(List<Banner> banners) {
        // A null list returns at once and leaves any slides from an earlier bind in place.
        if (banners == null) return;
        bindSliders(banners);
    }

    private void bindSliders(List<Banner> banners) {
        if (sliderLayout == null || banners == null || banners.size() == 0) return;

        // Old slides are removed first so that rebinding a recycled holder does not add to the
        // previous set. An empty list has already returned above, so in that case the old slides
        // remain.
        sliderLayout.removeAllSliders();
        sliderLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < banners.size(); i++) {
            BannerSliderView view = new BannerSliderView(itemView.getContext());
            final Banner banner = banners.get(i);
            view.setImageUrl(banners.get(i).imageUrl);
            // The loop index goes into the listener, so a click on the third banner reports
            // position 2.
            view.setOnSliderClickListener(new BannerSliderClickListener(this, view, banner, i));
            sliderLayout.addSlider(view);
        }
    }

    public void clearSliders() {
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
            sliderLayout.removeAllSliders();
        }
    }

    public void setPadding(int left, int top, int right, int bottom) {
        if (sliderLayout != null) {
            sliderLayout.setPadding(left, top, right, bottom);
        }
    }
}
