/*
 * Lists online emoji entries in a single-column grid and opens an entry's URL when it is tapped.
 * onCreateView inflates and prepares the recycler. onViewCreated then sets the layout manager and
 * adapter, shows progress and calls loadData, which enqueues the request with an
 * EmojiDataCallback. The callback passes results to showEmojis, which filters them into the emojis
 * field. That field goes to the adapter and is also read by onItemClick, so click positions index
 * the filtered list.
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
import com.bralerix.plugin.kika.model.app.Emoji;
import com.bralerix.plugin.kika.model.app.EmojiList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.ui.click.EmojiAdapter;
import com.bralerix.plugin.kika.ui.click.EmojiClickListener;
import com.bralerix.plugin.kika.widget.UltimateRecyclerView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EmojiFragment extends BaseFragment implements EmojiClickListener {

    /**
     * Created in onViewCreated. It is null before then, and showEmojis checks for that.
     */
    private EmojiAdapter adapter;

    /**
     * Reused across loads: each non-empty result clears it and fills it again.
     */
    private List<Emoji> emojis = new LinkedList<>();

    /**
     * synchronized on the fragment. The filtered items replace those in emojis, and the whole list
     * goes to the adapter.
     */
    final synchronized void showEmojis(List<Emoji> items) {
        // A null or empty reply shows the empty-data message instead and leaves the previous
        // emojis and adapter content untouched.
        if (items == null || items.size() == 0) {
            if (getContext() != null) {
                showError(getString(R.string.empty_data));
            }
        } else {
            emojis.clear();
            for(Emoji item: items) {
                // Entries for which ItemLayouts.hasSticker returns true on pkgName are dropped. If
                // all of them are dropped, the adapter still gets an empty list and no error is
                // shown.
                if (!ItemLayouts.hasSticker(item.pkgName)) {
                    emojis.add(item);
                }
            }
            if (adapter != null) {
                adapter.setItems(emojis);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The size check ignores positions at or past the end of the current list.
        if (emojis != null && emojis.size() > position) {
            IntentUtils.openUrl(getContext(), emojis.get(position).url);
            Map<String, String> params = new HashMap<>();
            params.put("n", emojis.get(position).name);
            params.put("i", String.valueOf(position));
            String action = "emoji_card";
            // A tap on an AppCompatImageButton is logged as download and a tap on any other view
            // as emoji_card. For example, a button tap at position 3 logs n as that entry's name
            // and i as 3.
            if (view instanceof AppCompatImageButton) {
                action = "download";
            }
            Analytics.logEventWithParams(getContext(), "emoji_online", action, "item", params);
        }
    }

    @Override
    protected void loadData() {
        Call<ResultData<EmojiList>> emojiListCall = ApiClient.getInstance().getApiService().getEmojis();
        emojiListCall.enqueue(new EmojiDataCallback(this));
        addCall(emojiListCall);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view_layout, container, false);
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);
        // setupRecyclerView gets the inner RecyclerView, while the layout manager and adapter are
        // set on the wrapper later, in onViewCreated.
        setupRecyclerView(recyclerView.getRecyclerView());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EmojiAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        // The request starts only after the adapter is set, so a reply finds it in place.
        loadData();
    }
}
