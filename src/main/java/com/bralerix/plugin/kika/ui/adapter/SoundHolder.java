/*
 * Caches the views of a sound row and fills its title and icon from a Sound. The container and
 * action button are public so the owning code can attach click handling.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.Sound;
import com.bralerix.plugin.views.widgets.RatioImageView;

public class SoundHolder extends RecyclerView.ViewHolder {

    public RatioImageView imageView;
    public View container;
    public AppCompatTextView titleView;
    public AppCompatImageButton actionButton;

    public SoundHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        imageView = (RatioImageView) itemView.findViewById(R.id.image_view);
        titleView = (AppCompatTextView) itemView.findViewById(R.id.text_title);
        actionButton = (AppCompatImageButton) itemView.findViewById(R.id.button_action);
    }

    /**
     * sound must be non-null. Default gray is shown both while the icon loads and if the load
     * fails, so the row shows gray instead of a missing image during the load.
     */
    public void bind(Sound sound) {
        titleView.setText(sound.name);
        Glide
                .with(imageView.getContext())
                .load(sound.icon)
                .placeholder(R.color.default_gray)
                .error(R.color.default_gray)
                .into(imageView);
    }

}
