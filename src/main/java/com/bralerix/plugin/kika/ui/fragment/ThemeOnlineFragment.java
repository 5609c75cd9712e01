/*
 * Shows the online theme layouts in a two-column grid. onCreateView builds the list, the adapter
 * and the progress indicator; onActivityCreated then sends the request, and its
 * OnlineThemeCallback fills items and calls refreshItems, which turns them into rows for the
 * adapter. The adapter's pause, resume and release follow the fragment's own lifecycle.
 */
package com.bralerix.plugin.kika.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.model.app.LayoutItem;
import com.bralerix.plugin.kika.model.app.LayoutItemList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.ui.click.HomeAdapter;
import com.bralerix.plugin.kika.layout.ItemLayouts;
import com.bralerix.plugin.kika.widget.UltimateRecyclerView;

import java.util.List;

public class ThemeOnlineFragment extends BaseFragment {

    HomeAdapter adapter;
    List<LayoutItem> items;

    /**
     * Builds the rows from the current items. A null or empty result shows the empty_data message
     * instead, and only while a context is attached. The adapter is only assigned in onCreateView,
     * so before that the rows are dropped.
     */
    final synchronized void refreshItems() {
        List<LayoutItemEntry> entries = ItemLayouts.buildRows(items);
        if (entries == null || entries.size() == 0) {
            if (getContext() != null) {
                showError(getString(R.string.empty_data));
            }
        } else if (adapter != null) {
            adapter.setItems(entries);
        }
    }

    @Override
    protected void loadData() {
        ApiClient client = ApiClient.getInstance();
        retrofit2.Call<ResultData<LayoutItemList>> call = client.getApiService().getThemeLayouts();
        // The callback holds this fragment, and its answers come back later through refreshItems
        // or showError.
        call.enqueue(new OnlineThemeCallback(this));
        addCall(call);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the adapter and list already exist by the time any response
        // arrives.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_theme_online, container, false);
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);
        // Two columns; the span lookup below receives this fragment and the same manager.
        final GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        adapter = new HomeAdapter();
        recyclerViewLayoutManager.setSpanSizeLookup(
                new ThemeOnlineSpanSizeLookup(this, recyclerViewLayoutManager)
        );

        setupRecyclerView(recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);

        // The stub's progress bar stays up until data or an error replaces it.
        recyclerView.showProgress();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter is released before the base class tears down the view.
        adapter.release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.resume();
    }
}
