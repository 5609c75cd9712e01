/*
 * Routes the outcome of the emoji list request to EmojiFragment. The emojis of a successful result
 * go to showEmojis, and errors, failures and network problems each end in showError. onError calls
 * ApiCallback's own handling before showing the message.
 */
package com.bralerix.plugin.kika.ui.fragment;

import retrofit2.Response;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.EmojiList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.api.ApiError;

import java.io.IOException;

class EmojiDataCallback extends ApiCallback<ResultData<EmojiList>> {
    final EmojiFragment fragment;

    EmojiDataCallback(EmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<ResultData<EmojiList>> response, ApiError error, String errorMsg) {
        super.onError(response, error, errorMsg);
        fragment.showError(errorMsg);
    }

    @Override
    public void onSuccess(Response<ResultData<EmojiList>> response, ResultData<EmojiList> result) {
        fragment.showEmojis(result.data.emojis);
    }

    @Override
    public void onFailure(Response<ResultData<EmojiList>> response, String errorMsg) {
        fragment.showError(errorMsg);
    }

    @Override
    public void onNetworkError(IOException e) {
        // The reply can arrive after the fragment is detached, and getString needs an attached
        // fragment, so the message is skipped when there is no context.
        if (fragment.getContext() != null) {
            fragment.showError(fragment.getString(R.string.connection_error_network));
        }
    }
}
