// Stand-in for the native-ad SDK's AdListener (ad services can't be had here); see README.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);
}
