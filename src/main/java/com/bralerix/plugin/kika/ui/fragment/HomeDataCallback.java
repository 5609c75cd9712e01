/*
 * Routes the outcome of the home layout request to HomeFragment. On success it stores the returned
 * layout items in the fragment's layoutItems field and then calls updateList, which turns them
 * into rows. Errors, failures and network problems show a message through showError, and onError
 * runs ApiCallback's handling first.
 */
package com.bralerix.plugin.kika.ui.fragment;

import retrofit2.Response;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.LayoutItemList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.api.ApiError;

import java.io.IOException;

class HomeDataCallback extends ApiCallback<ResultData<LayoutItemList>> {
    final HomeFragment fragment;

    HomeDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<ResultData<LayoutItemList>> response, ApiError error, String errorMsg) {
        super.onError(response, error, errorMsg);
        fragment.showError(errorMsg);
    }

    @Override
    public void onSuccess(Response<ResultData<LayoutItemList>> response, ResultData<LayoutItemList> result) {
        fragment.layoutItems = result.data.layoutItems;
        fragment.updateList();
    }

    @Override
    public void onFailure(Response<ResultData<LayoutItemList>> response, String errorMsg) {
        fragment.showError(errorMsg);
    }

    @Override
    public void onNetworkError(IOException e) {
        // getString needs an attached fragment, so the localized message is skipped when there is
        // no context.
        if (fragment.getContext() != null) {
            fragment.showError(fragment.getString(R.string.connection_error_network));
        }
    }
}
