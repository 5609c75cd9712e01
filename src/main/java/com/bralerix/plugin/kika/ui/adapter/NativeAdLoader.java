/*
 * Builds a view that shows a loading animation while a native ad from the Facebook Audience
 * Network SDK loads into it, then swaps the animation for the ad. obtainView first releases any
 * earlier ad and views, then inflates a new container, starts its loading view and requests an ad.
 * onAdLoaded binds the ad into that container through NativeAdBinder and shows the ad layout.
 * container, loadingView and adLayout are shared between the request and the callbacks, so release
 * clears them and the callbacks return early once container is null. Each request also posts an
 * AdLoadTimeout on the AdExecutor handler three seconds later.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.ads.NativeAdBinder;
import com.bralerix.plugin.kika.core.callback.AdCallback;
import com.bralerix.plugin.kika.core.event.AdEventTracker;
import com.bralerix.plugin.kika.core.thread.AdExecutor;
import com.bralerix.plugin.kika.widget.EmojiArtFaceBookAdLoadingView;
import com.bralerix.plugin.managers.App;

public class NativeAdLoader implements AdListener {

    /**
     * Reset to false for each request; set to true by onAdLoaded and by onError.
     */
    boolean adLoaded = false;
    NativeAd nativeAd;
    private View container;
    private View adLayout;
    private EmojiArtFaceBookAdLoadingView loadingView;
    /**
     * Passed to NativeAdBinder together with the container height; it is 0 until setSpacing is
     * called.
     */
    private int adSpacing = 0;
    private AdCallback callback;
    /**
     * Public flag that onError clears.
     */
    public boolean isLoading = false;

    // Releases the ad and drops the view references
    private void releaseAd(boolean isShow) {
        destroyAd(isShow);
        // The loading animation is cancelled before its reference is dropped. After this,
        // container is null, so the ad callbacks return without touching any view.
        if (loadingView != null) {
            loadingView.cancel();
        }
        loadingView = null;
        container = null;
        adLayout = null;
    }

    private View createLoadingView(Context context) {
        // Inflated with a null parent, so the root's layout params are not applied until the
        // caller adds the view to a parent.
        container = LayoutInflater.from(context).inflate(R.layout.recommend_view_layout, null);
        loadingView = (EmojiArtFaceBookAdLoadingView) container.findViewById(R.id.load_container);
        adLayout = container.findViewById(R.id.includeLayoutFbLayout);
        // Starts the loading animation, which is cancelled when an ad binds or the loader is
        // released.
        loadingView.start();

        Analytics.logEvent(context, "home", "ad_show", "item");
        return loadNativeAd(context);
    }

    private void setAdVisible(boolean visible) {
        // Both views belong to the current container, and after a release they are null, so
        // nothing changes.
        if (adLayout == null || loadingView == null) {
            return;
        }
        if (!visible) {
            adLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    private View loadNativeAd(Context context) {
        // Runs only after createLoadingView has set container; otherwise it returns null without
        // making a request.
        if (container == null) {
            return null;
        }
        try {
            String placementId = context.getString(R.string.facebook_ad_unit_id_home_recommend);
            // The ad is built with the application context from App, while the placement id is
            // read from the passed context's resources.
            nativeAd = new NativeAd(App.getContext(), placementId);
            nativeAd.setAdListener(this);
            // loadAd is asynchronous, and the result arrives later through onAdLoaded or onError
            // on this listener.
            nativeAd.loadAd();
            adLoaded = false;
            // AdLoadTimeout receives this loader and runs 3000 ms later on the AdExecutor handler.
            AdExecutor.getInstance().getHandler().postDelayed(new AdLoadTimeout(this), 3000L);
            if (adLoaded) {
                NativeAdBinder.bindNativeAd(nativeAd, container, context, container.getHeight(), adSpacing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return container;
    }

    /**
     * The listener is cleared before unregistering and destroying the ad, so callbacks that arrive
     * later no longer reach this loader.
     */
    private void destroyAd(boolean isShow) {
        if (nativeAd != null) {
            nativeAd.setAdListener(null);
            nativeAd.unregisterView();
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public View obtainView(Context context) {
        // Order matters: releasing first destroys the old ad and cancels its loading view before
        // createLoadingView overwrites the fields with the new container.
        releaseAd(true);
        return createLoadingView(context);
    }

    public void release() {
        releaseAd(false);
    }

    public void setSpacing(int adSpacing) {
        this.adSpacing = adSpacing;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback that arrives after release finds container null and is ignored.
        if (container == null || container.getContext() == null) {
            return;
        }
        adLoaded = true;
        try {
            // getHeight is the container's laid-out height at the time of the callback, and it is
            // 0 if the container has not been laid out yet.
            NativeAdBinder.bindNativeAd(nativeAd, container, container.getContext(), container.getHeight(), adSpacing);
            if (loadingView != null) {
                // The animation is stopped before the views are swapped, so the ad layout becomes
                // visible and the loading view is set to GONE.
                loadingView.cancel();
            }
            setAdVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (container == null || container.getContext() == null) {
            return;
        }
        // On error the loading view is not hidden, and the failure is reported through
        // AdEventTracker.
        isLoading = false;
        adLoaded = true;
        AdEventTracker.getInstance().dispatch(20001, 0L, 0L, null);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
