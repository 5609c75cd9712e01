/*
 * API callback that, on success, takes the first sticker of the returned list, stores it as the
 * activity's sticker and refreshes the sticker view.
 */
package com.bralerix.plugin.kika.ui;

import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.StickerList;

import retrofit2.Response;

/**
 * The sticker fetched by key becomes the detail page's sticker and is shown.
 */
class StickerCallback extends ApiCallback<ResultData<StickerList>> {
    final StickerOnlineDetailActivity activity;

    StickerCallback(StickerOnlineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ResultData<StickerList>> response, ResultData<StickerList> body) {
        // A missing data object, a missing list or an empty list leaves the current sticker and
        // view unchanged.
        if (body.data != null && body.data.stickers != null && !body.data.stickers.isEmpty()) {
            activity.sticker = body.data.stickers.get(0);
            activity.updateStickerView();
        }
    }
}
