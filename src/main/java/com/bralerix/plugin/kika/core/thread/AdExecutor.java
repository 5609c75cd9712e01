package com.bralerix.plugin.kika.core.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs ad work, such as load timeouts, on the main thread.
 */
public class AdExecutor {
    private static AdExecutor instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized AdExecutor getInstance() {
        if (instance == null) {
            instance = new AdExecutor();
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }
}
