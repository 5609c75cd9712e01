/*
 * Writes each event as one Logcat info line under the Analytics tag, with screen, action and type
 * joined by spaces; the overloads append one key=value pair or a whole parameter map.
 */
package com.bralerix.plugin.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Event logging. There is no analytics service here, so every event goes to Logcat under the tag
 * "Analytics".
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(Context context, String screen, String action, String type) {
        Log.i(TAG, screen + " " + action + " " + type);
    }

    public static void logEvent(Context context, String screen, String action, String type,
                                String key, String value) {
        Log.i(TAG, screen + " " + action + " " + type + " " + key + "=" + value);
    }

    public static void logEventWithParams(Context context, String screen, String action,
                                          String type, Map<String, String> params) {
        // The map is printed with its own toString, so a HashMap holding one entry shows up as
        // {from=home}.
        Log.i(TAG, screen + " " + action + " " + type + " " + params);
    }
}
