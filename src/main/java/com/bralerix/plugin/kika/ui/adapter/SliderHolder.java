package com.bralerix.plugin.kika.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.SliderLayout;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.slider.BannerSliderView;

import java.util.List;

/**
 * Home-screen holder that shows a row's items as an auto-cycling image slider.
 */
public class SliderHolder extends BaseHolder {
    public com.daimajia.slider.library.SliderLayout sliderLayout;
    SliderItemListener listener;

    public SliderHolder(View itemView) {
        super(itemView);
        sliderLayout = (SliderLayout) itemView.findViewById(R.id.slider_layout);

    }

    public static SliderHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SliderHolder(inflateView(inflater, parent, viewType));
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.home_item_slider, parent, false);
    }

    /**
     * Stops cycling before removing the slides, so the layout is never left cycling with no
     * slides.
     */
    public void clearSliders() {
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
            sliderLayout.removeAllSliders();
        }
    }

    private void bindSliders(List<Item> items) {
        // A null or empty list returns early, so the slides from the previous bind stay on screen.
        if (sliderLayout == null || items == null || items.size() == 0) return;

        // Old slides are removed first, so rebinding a recycled holder never stacks a second set
        // of slides.
        sliderLayout.removeAllSliders();
        sliderLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < items.size(); i++) {
            BannerSliderView view = new BannerSliderView(itemView.getContext());
            Item item = items.get(i);
            view.setImageUrl(item.imageUrl);
            view.setOnSliderClickListener(new SliderItemClickListener(this, view, item));
            sliderLayout.addSlider(view);
        }
    }

    @Override
    public void bind(LayoutItemEntry itemEntry) {
        if (itemEntry != null) {
            bindSliders(itemEntry.getItems());
        }
    }

    public void setListener(SliderItemListener listener) {
        this.listener = listener;
    }

    /**
     * Assumes home_item_slider contains slider_layout; unlike clearSliders, this method has no
     * null check.
     */
    public void startAutoCycle() {
        sliderLayout.startAutoCycle();
    }
}
