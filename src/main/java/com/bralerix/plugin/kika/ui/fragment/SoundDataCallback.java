/*
 * Routes the outcome of the sound list request to SoundFragment. The sounds of a successful result
 * go to showSounds, while errors, failures and network problems end in showError. onError calls
 * ApiCallback's onError before showing the message.
 */
package com.bralerix.plugin.kika.ui.fragment;

import retrofit2.Response;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.SoundList;
import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.api.ApiError;

import java.io.IOException;

class SoundDataCallback extends ApiCallback<ResultData<SoundList>> {
    final SoundFragment fragment;

    SoundDataCallback(SoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<ResultData<SoundList>> response, ApiError error, String errorMsg) {
        super.onError(response, error, errorMsg);
        fragment.showError(errorMsg);
    }

    @Override
    public void onSuccess(Response<ResultData<SoundList>> response, ResultData<SoundList> result) {
        fragment.showSounds(result.data.sounds);
    }

    @Override
    public void onFailure(Response<ResultData<SoundList>> response, String errorMsg) {
        fragment.showError(errorMsg);
    }

    @Override
    public void onNetworkError(IOException e) {
        // Without a context the localized network message cannot be loaded, so nothing is shown.
        if (fragment.getContext() != null) {
            fragment.showError(fragment.getString(R.string.connection_error_network));
        }
    }
}
