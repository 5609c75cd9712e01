package com.bralerix.plugin.kika.ui.adapter;

/**
 * Gives up on a native ad that has not loaded in time, as if it had failed.
 */
class AdLoadTimeout implements Runnable {
    final NativeAdLoader loader;

    AdLoadTimeout(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (!loader.adLoaded && loader.nativeAd != null) {
            loader.onError(loader.nativeAd, null);
        }
    }
}
