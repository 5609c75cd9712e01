package com.bralerix.plugin.kika.core.callback;

/**
 * Told about a native ad's outcome; NativeAdLoader keeps one.
 */
public interface AdCallback {
}
