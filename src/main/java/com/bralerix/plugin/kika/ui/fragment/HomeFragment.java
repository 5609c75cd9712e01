/*
 * Shows the home screen as a two-column grid of rows built from server layout items, with a
 * refresh action in the options menu. onCreateView builds the list, the adapter and the span
 * lookup. onActivityCreated and the refresh item call loadData, and its HomeDataCallback writes
 * layoutItems and calls updateList, which builds rows with ItemLayouts.buildRows. The adapter is
 * paused, resumed and released in step with the fragment's lifecycle.
 */
package com.bralerix.plugin.kika.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Call;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.layout.ItemLayouts;
import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.model.app.LayoutItem;
import com.bralerix.plugin.kika.model.app.LayoutItemList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.ui.click.HomeAdapter;
import com.bralerix.plugin.kika.widget.UltimateRecyclerView;

import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Created in onCreateView. onPause, onResume and onDestroyView use it without a null check, so
     * they rely on the view having been created.
     */
    HomeAdapter adapter;

    /**
     * Written by HomeDataCallback on each success and read by updateList, and replaced as a whole
     * each time.
     */
    List<LayoutItem> layoutItems;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading here, after onCreateView, means recyclerView is already set when loadData calls
        // showProgress.
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.category_fragment_home, container, false);
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.home_list);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeAdapter();
        // The span lookup decides how many of the two spans each position takes, and it is given
        // this fragment and the manager.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager));
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter is released before super tears down the view.
        adapter.release();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        // The refresh item reloads from the server, and any other item goes to the default
        // handling.
        if (item.getItemId() == R.id.action_refresh) {
            loadData();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public void onPause() {
        // The adapter pauses before super.onPause, and in onResume it resumes after
        // super.onResume.
        adapter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.resume();
    }

    /**
     * synchronized on the fragment, like the other list updates. If buildRows returns null or an
     * empty list, the empty-data message is shown and the rows already displayed stay.
     */
    final synchronized void updateList() {
        List<LayoutItemEntry> items = ItemLayouts.buildRows(layoutItems);
        if (items == null || items.size() == 0) {
            if (getContext() != null) {
                showError(getString(R.string.empty_data));
            }
        } else {
            if (adapter != null) {
                adapter.setItems(items);
            }
        }
    }

    @Override
    protected void loadData() {
        // Progress is shown on every load, including refreshes from the menu, before the request
        // is enqueued.
        recyclerView.showProgress();
        Call<ResultData<LayoutItemList>> call = ApiClient.getInstance().getApiService().getHome();
        call.enqueue(new HomeDataCallback(this));
        addCall(call);
    }

}
