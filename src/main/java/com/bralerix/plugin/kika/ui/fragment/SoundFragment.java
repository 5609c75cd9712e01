/*
 * Lists online sound entries in a two-column grid, opening an entry's URL and logging the tap.
 * onViewCreated sets the layout manager and adapter, shows progress and calls loadData, and its
 * SoundDataCallback passes results to showSounds. showSounds filters them into the sounds field,
 * which goes to the adapter and is indexed by onItemClick, so click positions refer to the
 * filtered list.
 */
package com.bralerix.plugin.kika.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Call;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.layout.IntentUtils;
import com.bralerix.plugin.kika.layout.ItemLayouts;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.Sound;
import com.bralerix.plugin.kika.model.app.SoundList;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.ui.click.SoundAdapter;
import com.bralerix.plugin.kika.ui.click.SoundClickListener;
import com.bralerix.plugin.kika.widget.UltimateRecyclerView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SoundFragment extends BaseFragment implements SoundClickListener {

    /**
     * Assigned in onViewCreated. While it is null, showSounds skips all work, including the
     * filtering.
     */
    private SoundAdapter adapter;

    /**
     * Cleared and filled again by each non-empty result that arrives while the adapter exists.
     */
    private List<Sound> sounds = new LinkedList<>();

    /**
     * synchronized on the fragment. The filtered sounds replace those in sounds and the whole list
     * is passed on.
     */
    final synchronized void showSounds(List<Sound> items) {
        // Null or empty input shows the empty-data message while the fragment is attached, and
        // leaves the earlier content as it was.
        if (items == null || items.size() == 0) {
            if (getContext() != null) {
                showError(getString(R.string.empty_data));
            }
        } else {
            if (adapter != null) {
                sounds.clear();
                for(Sound item: items) {
                    // Entries for which ItemLayouts.hasSticker returns true on pkgName are left
                    // out. If every entry is left out, the adapter gets an empty list and no error
                    // is shown.
                    if (!ItemLayouts.hasSticker(item.pkgName)) {
                        sounds.add(item);
                    }
                }
                adapter.setItems(sounds);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions at or beyond the list size do nothing.
        if (sounds != null && sounds.size() > position) {
            IntentUtils.openUrl(getContext(), sounds.get(position).url);
            Map<String, String> params = new HashMap<>();
            params.put("n", sounds.get(position).name);
            params.put("i", String.valueOf(position));
            String action = "sound_card";
            // A tap on an AppCompatImageButton is logged as download and any other view as
            // sound_card. For example, a card tap at position 0 logs i as 0 with the first sound's
            // name.
            if (view instanceof AppCompatImageButton) {
                action = "download";
            }
            Analytics.logEventWithParams(getContext(), "sound_online", action, "item", params);
        }
    }

    @Override
    protected void loadData() {
        Call<ResultData<SoundList>> soundListCall = ApiClient.getInstance().getApiService().getSounds();
        soundListCall.enqueue(new SoundDataCallback(this));
        addCall(soundListCall);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view_layout, container, false);
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);
        // Only the inner RecyclerView is set up here, and the layout manager and adapter go on the
        // wrapper in onViewCreated.
        setupRecyclerView(recyclerView.getRecyclerView());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A span count of 2 gives two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SoundAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        // Called after the adapter is set, so showSounds finds it when the reply arrives.
        loadData();
    }
}
