package com.bralerix.plugin.kika.widget;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Logs a card image that could not be loaded; Glide then shows the error colour.
 */
class SingleThemeView$4 implements RequestListener<String, GlideDrawable> {
    final SingleThemeView view;

    SingleThemeView$4(SingleThemeView view) {
        this.view = view;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        android.util.Log.w("SingleThemeView", "image failed: " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
