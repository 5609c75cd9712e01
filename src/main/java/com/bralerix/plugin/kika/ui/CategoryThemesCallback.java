package com.bralerix.plugin.kika.ui;

import c.bb;

import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.api.ApiError;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.ThemeList;

import java.io.IOException;

/**
 * Fills the category list. All three failure paths show a message with a retry action in place of
 * the list.
 */
class CategoryThemesCallback extends ApiCallback<ResultData<ThemeList>> {

    final CategoryThemesActivity activity;
    final String categoryId;

    CategoryThemesCallback(CategoryThemesActivity activity, String categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    public void onError(bb<ResultData<ThemeList>> response,
                        ApiError error, String message) {
        super.onError(response, error, message);
        showEmpty(message);
    }

    @Override
    public void onSuccess(bb<ResultData<ThemeList>> response,
                          ResultData<ThemeList> body) {
        activity.adapter.setThemes(response.b().data.themes);
    }

    @Override
    public void onFailure(bb<ResultData<ThemeList>> response,
                          String message) {
        super.onFailure(response, message);
        showEmpty(message);
    }

    /**
     * The message is the server text or the exception message, which may be null.
     */
    private void showEmpty(String message) {
        activity.recyclerView.showEmptyText(message, new RetryListener(this));
    }

    @Override
    public void onException(IOException throwable) {
        super.onException(throwable);
        showEmpty(throwable.getMessage());
    }

}
