/*
 * Lists designers in a two-column grid backed by DesignersAdapter. onCreate builds the grid, and
 * onPostCreate starts one asynchronous request for the designer list. DesignersCallback handles
 * that response, and the call is registered with the base activity through addCall. onDestroy
 * detaches the adapter from the recycler view.
 */
package com.bralerix.plugin.kika.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import retrofit2.Call;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.model.app.LayoutItemList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.widget.UltimateRecyclerView;

public class DesignersActivity extends BaseActivity {
    private static final String TAG = DesignersActivity.class.getSimpleName();

    private UltimateRecyclerView recyclerView;

    DesignersAdapter adapter;

    private void loadDesigners() {
        Call<ResultData<LayoutItemList>> call = ApiClient.getInstance().getApiService()
                .getDesigners();
        call.enqueue(new DesignersCallback(this));
        addCall(call);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_designers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView = (UltimateRecyclerView) findViewById(R.id.recycler_view);

        adapter = new DesignersAdapter(this);
        // The column count is fixed at 2 here, not read from the grid span resource used by the
        // theme screens.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Change animations are turned off, so updated items are redrawn in place.
        recyclerView.setSupportsChangeAnimations(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        recyclerView.setAdapter(null);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Loading starts after onCreate has attached the adapter that the callback fills.
        loadDesigners();
    }
}
