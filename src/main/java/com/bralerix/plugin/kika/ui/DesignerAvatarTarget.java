/*
 * Glide bitmap target that puts one loaded avatar into two image views of a DesignerActivity, the
 * header avatar and the toolbar avatar, and on failure puts Glide's error drawable into both.
 */
package com.bralerix.plugin.kika.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows the designer's round avatar both in the header and in the collapsed toolbar.
 */
class DesignerAvatarTarget extends SimpleTarget<Bitmap> {
    final DesignerActivity activity;

    DesignerAvatarTarget(DesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        activity.avatarImage.setImageBitmap(resource);
        activity.toolbarAvatar.setImageBitmap(resource);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Both views get the same drawable, so they stay in step whether the load succeeded or
        // failed.
        activity.avatarImage.setImageDrawable(errorDrawable);
        activity.toolbarAvatar.setImageDrawable(errorDrawable);
    }
}
