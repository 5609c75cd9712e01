package com.bralerix.plugin.kika.util;

public final class MathUtils {
    private static final float EPSILON = 0.0001f;

    private MathUtils() {
    }

    /**
     * Float comparison with a small tolerance, for values computed from view offsets.
     */
    public static boolean isEqual(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }
}
