package com.bralerix.plugin.kika.ui;

import retrofit2.Response;

import com.bralerix.plugin.kika.model.app.LayoutItemList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.layout.ItemLayouts;

class DesignersCallback extends com.bralerix.plugin.kika.api.ApiCallback<ResultData<LayoutItemList>> {

    final DesignersActivity activity;

    DesignersCallback(DesignersActivity activity) {
        this.activity = activity;
    }

    /**
     * Success hands the rows ItemLayouts.buildRows makes of the layout items to the screen's
     * adapter. Other outcomes use the ApiCallback defaults.
     */
    @Override
    public void onSuccess(Response<ResultData<LayoutItemList>> response,
                          ResultData<LayoutItemList> body) {
        activity.adapter.setItems(ItemLayouts.buildRows(body.data.layoutItems));
    }

}
