/*
 * Holds the designers title row, looking up its avatar, title and more-action views once at
 * construction. Binding sets the title text and attaches a MoreClickListener to the action view. A
 * null entry leaves the views as they were, and the avatar is never set in this class.
 */
package com.bralerix.plugin.kika.ui;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.ui.adapter.BaseHolder;

class DesignersTitleViewHolder extends BaseHolder {

    public AppCompatImageView avatarImage;
    public AppCompatTextView titleText;
    public AppCompatTextView actionText;

    public DesignersTitleViewHolder(View itemView) {
        super(itemView);
        avatarImage = itemView.findViewById(R.id.image_avatar);
        titleText = itemView.findViewById(R.id.text_title);
        actionText = itemView.findViewById(R.id.text_action_more);
    }

    @Override
    public void bind(LayoutItemEntry item) {
        if (item != null) {
            titleText.setText(item.getTitle());
            actionText.setOnClickListener(new MoreClickListener(this, item));
        }
    }

}
