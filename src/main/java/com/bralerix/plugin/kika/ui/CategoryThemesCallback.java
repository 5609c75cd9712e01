/*
 * Fills the category screen's theme list when a theme-list request succeeds. On an error, failure
 * or network error, the ApiCallback default runs first, then the list is replaced by empty text
 * carrying the message and a RetryListener built on this callback.
 */
package com.bralerix.plugin.kika.ui;

import retrofit2.Response;

import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.api.ApiError;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.ThemeList;

import java.io.IOException;

class CategoryThemesCallback extends ApiCallback<ResultData<ThemeList>> {

    final CategoryThemesActivity activity;
    final String categoryKey;

    CategoryThemesCallback(CategoryThemesActivity activity, String categoryKey) {
        this.activity = activity;
        this.categoryKey = categoryKey;
    }

    @Override
    public void onError(Response<ResultData<ThemeList>> response,
                        ApiError error, String message) {
        super.onError(response, error, message);
        showEmpty(message);
    }

    @Override
    public void onSuccess(Response<ResultData<ThemeList>> response,
                          ResultData<ThemeList> body) {
        // The themes come from response.body(), so a success whose body or data is null throws a
        // NullPointerException here before anything is set.
        activity.adapter.setThemes(response.body().data.themes);
    }

    @Override
    public void onFailure(Response<ResultData<ThemeList>> response,
                          String message) {
        super.onFailure(response, message);
        showEmpty(message);
    }

    private void showEmpty(String message) {
        // All three non-success paths end here, each after its ApiCallback default has run.
        activity.recyclerView.showEmptyText(message, new RetryListener(this));
    }

    @Override
    public void onNetworkError(IOException throwable) {
        super.onNetworkError(throwable);
        showEmpty(throwable.getMessage());
    }

}
