/*
 * Shows the first item of a layout entry as a list row with an icon, a title and an action button.
 * bind wires the card and the button to click listeners that receive this holder and the item.
 * setListener stores a LinearItemListener on the holder, and that field is package-visible to
 * those listener classes through the holder reference.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.model.app.Item;

public class LinearItemHolder extends BaseHolder {

    public CardView cardView;
    public AppCompatImageButton actionButton;
    public AppCompatImageView iconView;
    public AppCompatTextView titleView;
    /**
     * Package-private and null until setListener is called.
     */
    LinearItemListener listener;

    public LinearItemHolder(View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.card_view);
        iconView = (AppCompatImageView) itemView.findViewById(R.id.image_icon);
        actionButton = (AppCompatImageButton) itemView.findViewById(R.id.item_action);
        titleView = (AppCompatTextView) itemView.findViewById(R.id.text_title);
    }

    public static LinearItemHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new LinearItemHolder(inflateView(inflater, parent, viewType));
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.home_item_linear, parent, false);
    }

    @Override
    public void bind(LayoutItemEntry itemEntry) {
        // Only the first item is shown, and an empty item list throws here.
        final Item item = itemEntry.getItems().get(0);
        titleView.setText(item.title);
        cardView.setOnClickListener(new LinearCardClickListener(this, item));

        // The icon loads asynchronously, and a failed load shows the default gray color.
        Glide
                .with(iconView.getContext())
                .load(item.imageUrl)
                .error(R.color.default_gray)
                .into(iconView);
        cardView.setOnClickListener(new LinearItemClickListener(this, item));
        // The action button gets its own listener, separate from the card's, built from the same
        // holder and item.
        actionButton.setOnClickListener(new LinearActionClickListener(this, item));
    }

    public void setListener(LinearItemListener listener) {
        this.listener = listener;
    }
}
