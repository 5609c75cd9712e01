/*
 * Card that shows one theme's preview image and title with three action buttons. init inflates the
 * card content, sends taps on all three buttons into one listener path and sets elevation and
 * corner radius. setTheme, setTitle and setImage fill the content afterwards, and images load
 * through Glide, with failures logged.
 */
package com.bralerix.plugin.kika.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.Theme;
import com.bralerix.plugin.views.widgets.RatioImageView;

public class SingleThemeView extends CardView {
    /**
     * Log tag used by ImageLoadLogger.
     */
    private static final String TAG = SingleThemeView.class.getSimpleName();
    protected AppCompatImageButton mButtonAction;
    public AppCompatImageButton mEditButtonAction;
    public AppCompatImageButton mDeleteButtonAction;
    /**
     * Hidden in init; callers show it through this public field.
     */
    public ImageView mUsingImageView;
    protected RatioImageView mImageView;
    protected AppCompatTextView mTextTitle;
    protected OnActionClickListener mOnActionClickListener;

    public SingleThemeView(Context context) {
        super(context);
        init(context);
    }

    public SingleThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleThemeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Reads only the theme's name and previewUrl.
     */
    private void buildUi(Theme theme) {
        setTitle(theme.name);
        setImage(theme.previewUrl);
    }

    private void init(Context context) {
        // Inflated without attaching so that the views can be looked up on the returned root; it
        // is added to the card at the end of init.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.view_theme_single, this, false);

        mImageView = (RatioImageView) inflatedView.findViewById(R.id.image_view);
        mTextTitle = (AppCompatTextView) inflatedView.findViewById(R.id.text_title);
        mButtonAction = (AppCompatImageButton) inflatedView.findViewById(R.id.button_action);
        mUsingImageView = (ImageView) inflatedView.findViewById(R.id.using_img);
        mEditButtonAction = (AppCompatImageButton) inflatedView.findViewById(R.id.edit_button_action);
        mDeleteButtonAction = (AppCompatImageButton) inflatedView.findViewById(R.id.delete_button_action);

        // All three buttons report the same way, and the listener gets only the card, so it cannot
        // tell which button was tapped.
        mButtonAction.setOnClickListener(new ButtonClickListener());
        mEditButtonAction.setOnClickListener(new ButtonClickListener());
        mDeleteButtonAction.setOnClickListener(new ButtonClickListener());

        addView(inflatedView);
        // getDimensionPixelSize rounds the dimension to whole pixels before it is used as
        // elevation and radius.
        setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.card_view_elevation));
        setRadius(context.getResources().getDimensionPixelSize(R.dimen.card_view_corner_radius));
        mUsingImageView.setVisibility(GONE);
    }

    public void setImage(String imageUrl) {
        // imageUrl is the image location handed to Glide. SOURCE caches the original download rather
        // than resized copies. A failed load shows the default gray color.
        Glide.with(getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.color.default_gray)
                .listener(new ImageLoadLogger())
                .into(mImageView);

    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.mOnActionClickListener = onActionClickListener;
    }

    public void setRatio(float ratio) {
        // mImageView is assigned in init from the inflated layout.
        if (mImageView != null) {
            mImageView.setRatio(ratio);
        }
    }

    public void setTheme(Theme theme) {
        buildUi(theme);
    }

    public void setTitle(CharSequence title) {
        mTextTitle.setText(title);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void setTitleAppearance(int style) {
        // On releases before M this does nothing and the title keeps its layout style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTextTitle.setTextAppearance(style);
        }
    }

    /**
     * Told when one of a SingleThemeView's buttons is tapped; it gets the card itself.
     */
    public interface OnActionClickListener {
        void onActionClick(SingleThemeView view);
    }

    /**
     * Passes a tap on one of the card's buttons to its action listener, if one is set.
     */
    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A tap with no listener set is ignored.
            if (mOnActionClickListener != null) {
                mOnActionClickListener.onActionClick(SingleThemeView.this);
            }
        }
    }

    /**
     * Logs a card image that could not be loaded; Glide then shows the error colour.
     */
    private static class ImageLoadLogger implements RequestListener<String, GlideDrawable> {
        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            android.util.Log.w(TAG, "image failed: " + model, e);
            // Returning false leaves the failure to Glide, which then shows the error colour.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                       boolean isFromMemoryCache, boolean isFirstResource) {
            // Returning false lets Glide put the loaded image into the view itself.
            return false;
        }
    }
}
