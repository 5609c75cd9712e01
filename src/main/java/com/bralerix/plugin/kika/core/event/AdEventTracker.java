package com.bralerix.plugin.kika.core.event;

import android.util.Log;

/**
 * Reports ad events. There is no ad reporting service here, so they go to Logcat.
 */
public class AdEventTracker {
    private static final AdEventTracker INSTANCE = new AdEventTracker();

    public static AdEventTracker getInstance() {
        return INSTANCE;
    }

    public void dispatch(int event, long start, long end, Object data) {
        Log.i("AdEventTracker", event + " " + start + " " + end + " " + data);
    }
}
