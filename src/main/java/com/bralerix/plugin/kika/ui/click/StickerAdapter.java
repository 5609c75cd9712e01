/*
 * Recycler adapter that puts a banner row at position 0 when the banner list is non-empty, with
 * sticker rows after it. Every sticker position is therefore offset by a banner count of 0 or 1.
 * Each sticker card and download button carries its holder as a tag. A click turns the holder's
 * current adapter position into a sticker index and reports it to the StickerClickListener as a
 * download click or an item click.
 */
package com.bralerix.plugin.kika.ui.click;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.Banner;
import com.bralerix.plugin.kika.model.app.Sticker;
import com.bralerix.plugin.kika.ui.adapter.BannerHolder;
import com.bralerix.plugin.kika.ui.adapter.StickerHolder;
import com.bralerix.plugin.kika.widget.AutoMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner strip on top, when there are banners, then one row per sticker.
 */
public class StickerAdapter extends AutoMoreRecyclerView.Adapter implements View.OnClickListener {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_STICKER = 1;

    private List<Sticker> stickers = new ArrayList<>();
    /**
     * May be null; getBannerCount treats null and empty alike.
     */
    private List<Banner> banners;
    private StickerClickListener listener;
    private BannerHolder bannerHolder;

    public void setItems(List<Sticker> stickers) {
        this.stickers = stickers;
        notifyDataSetChanged();
    }

    public void setBanners(List<Banner> banners) {
        // There is no notify here, so a change to the banners shows only after the next setItems
        // or another refresh.
        this.banners = banners;
    }

    public void setListener(StickerClickListener listener) {
        this.listener = listener;
    }

    private int getBannerCount() {
        return banners == null || banners.isEmpty() ? 0 : 1;
    }

    @Override
    public int getNormalItemCount() {
        return getBannerCount() + stickers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getBannerCount() ? TYPE_BANNER : TYPE_STICKER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            // Kept so pause and resume can reach the latest banner holder created.
            bannerHolder = BannerHolder.create(inflater, parent);
            return bannerHolder;
        }
        StickerHolder holder = new StickerHolder(inflater.inflate(R.layout.item_sticker, parent, false));
        // The tag is the holder, not a position, so clicks use its current adapter position even
        // after items move.
        holder.cardView.setTag(holder);
        holder.cardView.setOnClickListener(this);
        holder.actionButton.setTag(holder);
        holder.actionButton.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bind(banners);
        } else {
            // For example, with banners shown, adapter position 3 is sticker index 2.
            int index = position - getBannerCount();
            ((StickerHolder) holder).bindSticker(stickers.get(index), index);
        }
    }

    @Override
    public void onClick(View view) {
        StickerHolder holder = (StickerHolder) view.getTag();
        // For example, with a banner row, the card at adapter position 1 is sticker 0. A holder no
        // longer in the adapter reports -1, which becomes -2 or -1 here, so the click is ignored.
        int position = holder.getAdapterPosition() - getBannerCount();
        if (listener == null || position < 0) {
            return;
        }
        if (view == holder.actionButton) {
            listener.onDownloadClick(holder, position);
        } else {
            listener.onItemClick(view, position);
        }
    }

    public void pause() {
        if (bannerHolder != null) {
            bannerHolder.sliderLayout.stopAutoCycle();
        }
    }

    public void resume() {
        if (bannerHolder != null) {
            bannerHolder.sliderLayout.startAutoCycle();
        }
    }
}
