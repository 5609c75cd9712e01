/*
 * Glide request listener for a String model and a Bitmap result that hides the loadingProgress
 * view of a StickerOnlineDetailActivity when the load ends, whether it succeeded or failed.
 */
package com.bralerix.plugin.kika.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the detail page's loading indicator once the preview has loaded or failed.
 */
class GlideImageListener implements RequestListener<String, Bitmap> {
    final StickerOnlineDetailActivity activity;

    GlideImageListener(StickerOnlineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        activity.loadingProgress.setVisibility(View.GONE);
        // Returning false leaves Glide to handle the outcome itself, so the target still receives
        // the bitmap or the error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        activity.loadingProgress.setVisibility(View.GONE);
        return false;
    }
}
