package com.bralerix.plugin.kika.api;

/**
 * An answer the server gave with a non-zero error code.
 */
public class ApiError {
    public final int errorCode;
    public final String errorMsg;

    public ApiError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
