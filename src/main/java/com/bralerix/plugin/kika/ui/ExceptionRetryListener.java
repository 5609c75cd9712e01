package com.bralerix.plugin.kika.ui;

/**
 * Loads the designer's themes again after a network error.
 */
class ExceptionRetryListener extends ErrorRetryListener {
    ExceptionRetryListener(DesignerThemesCallback callback) {
        super(callback);
    }
}
