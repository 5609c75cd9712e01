// Stand-in for the banner-ad SDK's AdListener (ad services can't be had here); see README.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
