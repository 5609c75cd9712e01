/*
 * Caches the views of an emoji row and fills its title and icon from an Emoji. The container and
 * action button are public fields so the code that owns the holder can attach click handling.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.Emoji;
import com.bralerix.plugin.views.widgets.RatioImageView;

public class EmojiHolder extends RecyclerView.ViewHolder {

    public AppCompatImageButton actionButton;
    public RatioImageView imageView;
    public AppCompatTextView titleView;
    public View container;

    public EmojiHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        imageView = (RatioImageView) itemView.findViewById(R.id.image_view);
        titleView = (AppCompatTextView) itemView.findViewById(R.id.text_title);
        actionButton = (AppCompatImageButton) itemView.findViewById(R.id.button_action);
    }

    /**
     * emoji must be non-null. The name goes straight to the title, and Glide loads the icon
     * asynchronously, showing the default gray color if the load fails.
     */
    public void bind(Emoji emoji) {
        titleView.setText(emoji.name);
        Glide
                .with(imageView.getContext())
                .load(emoji.icon)
                .error(R.color.default_gray)
                .into(imageView);
    }
}
