/*
 * Recycler adapter for the home layout list that picks a holder per entry from the entry's type
 * number and binds each row through BaseHolder.bind. It keeps every slider holder and ad loader it
 * creates. The hosting screen can then stop and restart slider auto-cycling with pause and resume,
 * and free sliders and ads with release. Types not matched by the switch become ad slots.
 */
package com.bralerix.plugin.kika.ui.click;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.ui.adapter.BannerItemHolder;
import com.bralerix.plugin.kika.ui.adapter.BaseHolder;
import com.bralerix.plugin.kika.ui.adapter.DoubleItemHolder;
import com.bralerix.plugin.kika.ui.adapter.LinearItemHolder;
import com.bralerix.plugin.kika.ui.adapter.ListHolder;
import com.bralerix.plugin.kika.ui.adapter.NativeAdLoader;
import com.bralerix.plugin.kika.ui.adapter.SingleThemeViewHolder;
import com.bralerix.plugin.kika.ui.adapter.SliderHolder;
import com.bralerix.plugin.kika.ui.adapter.TitleHolder;
import com.bralerix.plugin.kika.widget.AutoMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the rows ItemLayouts builds; the view type is the entry type. 1 and 8 are sliders, 2 a
 * section title, 3 a single theme card, 4 a linear row, 5 a banner card, 6 a horizontal list, 7 a
 * double card and 9 an ad slot. Types 3 and 9 fill half a row.
 */
public class HomeAdapter extends AutoMoreRecyclerView.Adapter {
    /**
     * Filled by copying on each setItems, so later changes to the caller's list do not change the
     * rows.
     */
    private final List<LayoutItemEntry> items = new ArrayList<>();
    /**
     * Filled as holders are created and not cleared by this class, so pause, resume and release
     * reach every slider holder made so far.
     */
    private final List<SliderHolder> sliders = new ArrayList<>();
    private final List<NativeAdLoader> adLoaders = new ArrayList<>();

    /**
     * True only for types 3 and 9, the half-row entries; every other type fills a full row.
     */
    public static boolean isHalfWidth(int viewType) {
        return viewType == 3 || viewType == 9;
    }

    public void setItems(List<LayoutItemEntry> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getNormalItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
            case 8:
                // Types 1 and 8 both use SliderHolder, which receives the view type; the holder is
                // registered for pause, resume and release.
                SliderHolder slider = SliderHolder.create(inflater, parent, viewType);
                sliders.add(slider);
                return slider;
            // This label is a constant, so its value must differ from every other case label or
            // the switch will not compile.
            case LayoutItemEntry.TYPE_BANNER:
                return TitleHolder.create(inflater, parent, viewType);
            case 3:
                return SingleThemeViewHolder.create(inflater, parent, viewType);
            case 4:
                return LinearItemHolder.create(inflater, parent, viewType);
            case 5:
                return BannerItemHolder.create(inflater, parent, viewType);
            case 6:
                return ListHolder.create(inflater, parent, viewType);
            case 7:
                return DoubleItemHolder.create(inflater, parent, viewType);
            default:
                // Each ad slot gets its own loader, created with the holder and tracked for
                // release.
                NativeAdLoader loader = new NativeAdLoader();
                adLoaders.add(loader);
                return new AdHolder(new FrameLayout(parent.getContext()), loader);
        }
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseHolder) holder).bind(items.get(position));
    }

    /**
     * Stops each slider's layout directly, while resume goes through the holder's own
     * startAutoCycle.
     */
    public void pause() {
        for (SliderHolder slider : sliders) {
            slider.sliderLayout.stopAutoCycle();
        }
    }

    public void resume() {
        for (SliderHolder slider : sliders) {
            slider.startAutoCycle();
        }
    }

    /**
     * Clears every tracked slider and releases every ad loader; the tracking lists themselves are
     * kept.
     */
    public void release() {
        for (SliderHolder slider : sliders) {
            slider.clearSliders();
        }
        for (NativeAdLoader loader : adLoaders) {
            loader.release();
        }
    }

    /**
     * An ad slot: it shows the native ad its loader obtains, once.
     */
    static class AdHolder extends BaseHolder {
        final FrameLayout frame;
        final NativeAdLoader loader;

        AdHolder(FrameLayout frame, NativeAdLoader loader) {
            super(frame);
            this.frame = frame;
            this.loader = loader;
        }

        @Override
        public void bind(LayoutItemEntry entry) {
            // Only the first bind adds the ad view. Later binds of a recycled holder keep the same
            // ad, whatever entry is passed.
            if (frame.getChildCount() == 0) {
                frame.addView(loader.obtainView(frame.getContext()),
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
