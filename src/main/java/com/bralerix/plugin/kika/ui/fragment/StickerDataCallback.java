/*
 * Routes the outcome of the sticker list request to StickerFragment. The stickers of a successful
 * result go to showStickers, and errors, failures and network problems are reported through
 * showError. onError lets ApiCallback handle the error first. Banners for the same fragment arrive
 * through a separate callback.
 */
package com.bralerix.plugin.kika.ui.fragment;

import retrofit2.Response;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.StickerList;
import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.api.ApiError;

import java.io.IOException;

class StickerDataCallback extends ApiCallback<ResultData<StickerList>> {
    final StickerFragment fragment;

    StickerDataCallback(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<ResultData<StickerList>> response, ApiError error, String errorMsg) {
        super.onError(response, error, errorMsg);
        fragment.showError(errorMsg);
    }

    @Override
    public void onSuccess(Response<ResultData<StickerList>> response, ResultData<StickerList> result) {
        fragment.showStickers(result.data.stickers);
    }

    @Override
    public void onFailure(Response<ResultData<StickerList>> response, String errorMsg) {
        fragment.showError(errorMsg);
    }

    @Override
    public void onNetworkError(IOException e) {
        // The check keeps getString from being called after the fragment has lost its context.
        if (fragment.getContext() != null) {
            fragment.showError(fragment.getString(R.string.connection_error_network));
        }
    }
}
