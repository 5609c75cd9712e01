/*
 * Carries the result of the theme-layout request back to the ThemeOnlineFragment that sent it, by
 * writing the fragment's package-private items field and calling its refreshItems and showError.
 * It holds no state of its own beyond that fragment.
 */
package com.bralerix.plugin.kika.ui.fragment;

import retrofit2.Response;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.api.ApiError;
import com.bralerix.plugin.kika.model.app.LayoutItemList;
import com.bralerix.plugin.kika.model.app.ResultData;

import java.io.IOException;

/**
 * Every outcome ends in the fragment. Success replaces the item list and rebuilds the rows. Each
 * failure path shows a message through showError.
 */
class OnlineThemeCallback extends ApiCallback<ResultData<LayoutItemList>> {

    /**
     * Set once in the constructor; every callback below acts on this same fragment.
     */
    final ThemeOnlineFragment fragment;
    OnlineThemeCallback(ThemeOnlineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<ResultData<LayoutItemList>> response, ResultData<LayoutItemList> payload) {
        // The new list replaces whatever the fragment held before rather than being added to it.
        fragment.items = payload.data.layoutItems;
        fragment.refreshItems();
    }

    @Override
    public void onFailure(Response<ResultData<LayoutItemList>> response,
                    String errorMessage) {
        this.fragment.showError(errorMessage);
    }

    @Override
    public void onError(Response<ResultData<LayoutItemList>> response, ApiError error, String errorMessage) {
        super.onError(response, error, errorMessage);
        this.fragment.showError(errorMessage);
    }

    @Override
    public void onNetworkError(IOException error) {
        error.printStackTrace();
        // Fragment.getString needs an attached context, so a response that arrives after the
        // fragment is detached shows no message.
        if (fragment.getContext() != null) {
            this.fragment.showError(fragment.getString(R.string.connection_error_network));
        }
    }
}
