// Stand-in for the banner-ad SDK's AdView (ad services can't be had here); see README.
// loadAd shows a plain placeholder text and answers on the main thread with onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView implements Runnable {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
        post(this);
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
