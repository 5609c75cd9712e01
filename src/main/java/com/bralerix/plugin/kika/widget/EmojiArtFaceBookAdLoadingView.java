/*
 * Loading indicator that spins one image around its vertical axis and swaps in the next of five
 * drawables on every repeat. init inflates the layout and builds an endlessly repeating animator
 * with a listener that steps through the drawables. Callers drive it with start and cancel, and
 * hiding the view clears the image.
 */
package com.bralerix.plugin.kika.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ikeyboard.theme.Leaves.R;

public class EmojiArtFaceBookAdLoadingView extends LinearLayout {

    /**
     * Frames in display order; the listener's index wraps around this array's length.
     */
    static final int[] loading_res = {R.drawable.loading1, R.drawable.loading2, R.drawable.loading3, R.drawable.loading4, R.drawable.loading5, };
    ImageView loadingView;
    ValueAnimator valueAnimator;
    private Context mContext;

    public EmojiArtFaceBookAdLoadingView(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    public EmojiArtFaceBookAdLoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.ad_emoji_art_loading, this);
        loadingView = (ImageView) findViewById(R.id.loading_image);
        // One full 0–360° turn takes 1200 ms, so the frame changes every 1.2 seconds while
        // running.
        valueAnimator = ObjectAnimator.ofFloat(loadingView, "rotationY", 0f, 360f).setDuration(1200);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addListener(new AdsAnimatorListener());
    }

    public void cancel() {
        // Cancels only a running animation; calling cancel on an idle view does nothing.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE && loadingView != null) {
            // After this, the image stays empty until the next animation repeat sets a frame.
            loadingView.setImageDrawable(null);
        }
    }

    public void start() {
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }

    class AdsAnimatorListener extends AnimatorListenerAdapter {
        /**
         * Starts at 0 and is not reset by cancel or start, so a restart continues from the last
         * frame.
         */
        int current = 0;

        @Override
        public void onAnimationRepeat(Animator animation) {
            super.onAnimationRepeat(animation);
            // Advances one frame and wraps, e.g. with five frames 4 becomes (4+1)%5 = 0, returning
            // to loading1; the first repeat shows loading2.
            current = (current + 1) % loading_res.length;
            loadingView.setImageResource(loading_res[current]);
        }
    }
}
