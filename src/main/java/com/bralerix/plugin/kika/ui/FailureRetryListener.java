package com.bralerix.plugin.kika.ui;

/**
 * Loads the designer's themes again after an HTTP failure.
 */
class FailureRetryListener extends ErrorRetryListener {
    FailureRetryListener(DesignerThemesCallback callback) {
        super(callback);
    }
}
