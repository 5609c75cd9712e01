/*
 * Binds the designer from a successful detail request through bindDesigner; only onSuccess is
 * overridden, so errors, failures and network errors keep the ApiCallback defaults.
 */
package com.bralerix.plugin.kika.ui;

import retrofit2.Response;

import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.model.app.Designer;
import com.bralerix.plugin.kika.model.app.ResultData;

class DesignerCallback extends ApiCallback<ResultData<Designer>> {

    final DesignerActivity activity;

    DesignerCallback(DesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ResultData<Designer>> response,
                          ResultData<Designer> body) {
        activity.bindDesigner(body.data);
    }

}
