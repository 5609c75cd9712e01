package com.bralerix.plugin.kika.api;

import com.bralerix.plugin.kika.model.app.ResultData;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts a call's outcome: an answer with error code 0 goes to onSuccess, another error code to
 * onError, an HTTP error status to onFailure and a failed connection to onNetworkError. A
 * cancelled call reaches none of them. The defaults do nothing.
 */
public abstract class ApiCallback<T extends ResultData<?>> implements Callback<T> {

    public abstract void onSuccess(Response<T> response, T body);

    public void onError(Response<T> response, ApiError error, String message) {
    }

    public void onFailure(Response<T> response, String message) {
    }

    public void onNetworkError(IOException e) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful()) {
            onFailure(response, response.code() + " " + response.message());
        } else if (body == null) {
            onError(response, new ApiError(-1, null), null);
        } else if (body.errorCode == 0) {
            onSuccess(response, body);
        } else {
            onError(response, new ApiError(body.errorCode, body.errorMsg), body.errorMsg);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            onNetworkError(t instanceof IOException ? (IOException) t : new IOException(t));
        }
    }
}
