/*
 * Fills the designer screen's theme list when that designer's themes load. Error, failure and
 * network-error outcomes each run the ApiCallback default first, then show the message as empty
 * text on the list with a retry listener of their own class, each given this callback.
 */
package com.bralerix.plugin.kika.ui;

import retrofit2.Response;

import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.api.ApiError;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.ThemeList;
import com.bralerix.plugin.kika.ui.click.ThemeAdapter;

import java.io.IOException;

class DesignerThemesCallback extends ApiCallback<ResultData<ThemeList>> {

    final DesignerActivity activity;
    final String designerKey;

    DesignerThemesCallback(DesignerActivity activity, String designerKey) {
        this.activity = activity;
        this.designerKey = designerKey;
    }

    @Override
    public void onError(Response<ResultData<ThemeList>> response,
                        ApiError error, String message) {
        super.onError(response, error, message);
        activity.recyclerView.showEmptyText(message, new ErrorRetryListener(this));
    }

    @Override
    public void onSuccess(Response<ResultData<ThemeList>> response,
                          ResultData<ThemeList> body) {
        // The list adapter is expected to be a ThemeAdapter; any other adapter type fails this
        // cast.
        ThemeAdapter adapter = (ThemeAdapter) activity.recyclerView.getAdapter();
        // A null body or null data throws a NullPointerException here, before any themes reach the
        // adapter.
        adapter.setThemes(body.data.themes);
    }

    @Override
    public void onFailure(Response<ResultData<ThemeList>> response,
                          String errorString) {
        super.onFailure(response, errorString);
        activity.recyclerView.showEmptyText(errorString, new FailureRetryListener(this));
    }

    @Override
    public void onNetworkError(IOException throwable) {
        super.onNetworkError(throwable);
        // getMessage() on the IOException may be null, and it is passed on unchanged as the empty
        // text.
        activity.recyclerView.showEmptyText(throwable.getMessage(), new ExceptionRetryListener(this));
    }

}
