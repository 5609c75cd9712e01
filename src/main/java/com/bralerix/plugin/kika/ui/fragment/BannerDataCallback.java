/*
 * Takes the banner list response for StickerFragment, gives its banners to the fragment's adapter,
 * then asks the adapter to redraw everything. Only success is overridden, so every other outcome
 * is left to ApiCallback.
 */
package com.bralerix.plugin.kika.ui.fragment;

import retrofit2.Response;

import com.bralerix.plugin.kika.model.app.Banner;
import com.bralerix.plugin.kika.model.app.BannerList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.api.ApiCallback;

import java.util.List;

class BannerDataCallback extends ApiCallback<ResultData<BannerList>> {
    final StickerFragment fragment;

    BannerDataCallback(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<ResultData<BannerList>> response, ResultData<BannerList> result) {
        List<Banner> items = result.data.banners;
        fragment.adapter.setBanners(items);
        fragment.adapter.notifyDataSetChanged();
    }
}
