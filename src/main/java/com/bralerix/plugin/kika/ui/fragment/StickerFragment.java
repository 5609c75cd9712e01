/*
 * Shows recommended online stickers in a single-column list, with banners fed to the same adapter.
 * loadData enqueues two independent requests, banners through BannerDataCallback and stickers
 * through StickerDataCallback, so they may complete in either order. showStickers keeps only
 * stickers that StickerManager does not already hold and hands them to the adapter. A tap opens
 * details through BannerNavigator, and a download tap either opens a jump target or builds a
 * DownloadTask and queues it with DownloadManager.
 */
package com.bralerix.plugin.kika.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Call;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.download.DownloadManager;
import com.bralerix.plugin.kika.download.DownloadTask;
import com.bralerix.plugin.kika.layout.IntentUtils;
import com.bralerix.plugin.kika.model.app.BannerList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.Sticker;
import com.bralerix.plugin.kika.model.app.StickerList;
import com.bralerix.plugin.kika.navigation.BannerNavigator;
import com.bralerix.plugin.kika.navigation.StickerDownloadListener;
import com.bralerix.plugin.kika.navigation.StickerManager;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.ui.click.StickerAdapter;
import com.bralerix.plugin.kika.ui.click.StickerClickListener;
import com.bralerix.plugin.kika.ui.adapter.StickerHolder;
import com.bralerix.plugin.kika.widget.UltimateRecyclerView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StickerFragment extends BaseFragment implements StickerClickListener {

    /**
     * Package-visible so BannerDataCallback can pass banners to it, and set in onViewCreated.
     */
    StickerAdapter adapter;

    /**
     * Holds only stickers not stored locally. Adapter positions in both click handlers index this
     * list.
     */
    private List<Sticker> stickers = new LinkedList<>();

    /**
     * synchronized on the fragment, like the other list updates. Null or empty input shows the
     * empty-data message while the fragment is attached, and keeps the previous list.
     */
    final synchronized void showStickers(List<Sticker> items) {
        if (items == null || items.size() == 0) {
            if (getContext() != null) {
                showError(getString(R.string.empty_data));
            }
        } else {
            if (adapter != null) {
                // Stickers already stored locally are left out. contains uses Sticker's equality.
                // The kept ones replace the earlier list.
                stickers.clear();
                List<Sticker> localStickers = StickerManager.getInstance().getStickers();
                for(Sticker item: items) {
                    if (!localStickers.contains(item)) {
                        // hasDownload is reset on every kept sticker, so onDownloadClick treats
                        // each of them as not yet downloaded.
                        item.hasDownload = false;
                        stickers.add(item);
                    }
                }
                // An empty filtered list still goes to the adapter, since the empty-data message
                // is only for an empty reply.
                adapter.setItems(stickers);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is taken as an index into the filtered stickers list that was passed to the
        // adapter.
        Sticker sticker = stickers.get(position);
        BannerNavigator.navigate(getContext(), sticker, position);
        Analytics.logEvent(getContext(), "sticker_recommend", "details", "item", "name",
                sticker.name);
    }

    @Override
    public void onDownloadClick(StickerHolder holder, int position) {
        Sticker sticker = stickers.get(position);
        // A sticker marked as downloaded ignores the tap entirely, analytics event included.
        if (!sticker.hasDownload) {
            // Logged before the branch, so jump-target taps and download taps both count as
            // download_click.
            Map<String, String> params = new HashMap<>();
            params.put("name", sticker.name);
            params.put("index", String.valueOf(position));
            Analytics.logEventWithParams(getContext(), "sticker_recommend", "download_click", "item", params);
            // task stays null on the jump-target path, so only the else branch can reach addTask.
            DownloadTask task = null;
            // Channel type 5 opens the jump target instead of starting a download
            if (sticker.channelType == 5) {
                IntentUtils.openTarget(getContext(), sticker.jumpTarget);
            } else {
                // If this returns null, nothing is queued.
                task = Sticker.toDownloadTask(getContext(), sticker);
            }
            if (task != null) {
                // Listeners, sticker, state and priority are all set before addTask, so the task is
                // complete when the manager receives it. The holder is added as the last listener.
                task.addListener(new StickerDownloadListener());
                task.getDownloadLogic().setData(sticker);
                task.getDownloadLogic().setState(1);
                task.setPriority(1);
                task.addListener(holder);
                DownloadManager.getInstance().addTask(task);
            }
        }
    }

    @Override
    protected void loadData() {
        // Banner results go to the adapter directly through BannerDataCallback, not through
        // showStickers.
        Call<ResultData<BannerList>> bannerListCall = ApiClient.getInstance().getApiService().getBanners();
        bannerListCall.enqueue(new BannerDataCallback(this));
        addCall(bannerListCall);

        Call<ResultData<StickerList>> stickerListCall = ApiClient.getInstance().getApiService().getStickers();
        stickerListCall.enqueue(new StickerDataCallback(this));
        addCall(stickerListCall);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view_layout, container, false);
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);
        // Only the inner RecyclerView goes to setupRecyclerView, and the layout manager and
        // adapter are set on the wrapper in onViewCreated.
        setupRecyclerView(recyclerView.getRecyclerView());
        return view;
    }

    @Override
    public void onPause() {
        // Here super runs before the adapter pauses, unlike in HomeFragment. The adapter must
        // already exist, which is true once onViewCreated has run.
        super.onPause();
        adapter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A span count of 1 gives one sticker per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StickerAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        // loadData comes last, so both callbacks find the adapter set.
        loadData();
    }
}
