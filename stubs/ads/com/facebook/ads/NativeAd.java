// Stand-in for the native-ad SDK's NativeAd (ad services can't be had here); see README.
// loadAd answers on the main thread with onAdLoaded; the ad's only content is its placement id.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad, Runnable {
    private final String placementId;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    public void unregisterView() {
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}
