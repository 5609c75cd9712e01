/*
 * Shows the first item of a layout entry as one center-cropped image inside a card. The image and
 * the card get separate click listeners: the image listener holds the single item and the card
 * listener holds the whole entry.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.model.app.Item;

public class BannerItemHolder extends BaseHolder {
    AppCompatImageView imageView;
    CardView cardView;

    public BannerItemHolder(View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.card_view);
        imageView = (AppCompatImageView) itemView.findViewById(R.id.image_view);
    }

    public static BannerItemHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BannerItemHolder(inflateView(inflater, parent, viewType));
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.home_item_banner, parent, false);
    }

    @Override
    public void bind(final LayoutItemEntry itemEntry) {
        // Only the first item is used, and an entry with an empty item list throws
        // IndexOutOfBoundsException here.
        Item item = itemEntry.getItems().get(0);
        imageView.setOnClickListener(new BannerImageClickListener(this, item));
        // Glide loads the image asynchronously and crops it to fill the view. If the load fails,
        // the view shows the default gray color instead.
        Glide
                .with(itemView.getContext())
                .load(item.imageUrl)
                .centerCrop()
                .error(R.color.default_gray)
                .into(imageView);
        cardView.setOnClickListener(new BannerCardClickListener(this, itemEntry));
    }
}
