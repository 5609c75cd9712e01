/*
 * Shows a grid of themes for one category. onCreate works out the category key, sets up the grid
 * with a ThemeAdapter, shows a progress indicator and starts loading. loadThemes enqueues an
 * asynchronous request whose response goes to CategoryThemesCallback, and registers the call with
 * the base activity through addCall. createIntent builds a launching Intent with the key and title
 * extras that onCreate reads.
 */
package com.bralerix.plugin.kika.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.MenuItem;

import retrofit2.Call;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.model.app.Category;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.ThemeList;
import com.bralerix.plugin.kika.ui.click.ThemeAdapter;
import com.bralerix.plugin.kika.ui.click.ThemeCardClickHandler;
import com.bralerix.plugin.kika.widget.UltimateRecyclerView;

public class CategoryThemesActivity extends BaseActivity {
    UltimateRecyclerView recyclerView;

    ThemeAdapter adapter;

    private Category category;
    private String categoryKey;

    /**
     * Puts only the plain key string in the Intent, not a Category, so onCreate takes the key from
     * this extra.
     */
    public static Intent createIntent(Context context, String categoryKey, String title) {
        Intent intent = new Intent(context, CategoryThemesActivity.class);
        intent.putExtra("key_category_key", categoryKey);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * The activity and the key are both handed to the callback, which handles the response.
     */
    final void loadThemes(String categoryKey) {
        Call<ResultData<ThemeList>> call = ApiClient.getInstance().getApiService().getCategoryThemes(categoryKey);
        call.enqueue(new CategoryThemesCallback(this, categoryKey));
        addCall(call);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_themes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A parceled Category is tried first and its key is preferred over the plain string extra.
        category = getIntent().getParcelableExtra("key_category");

        if (category != null) {
            categoryKey = category.key;
        }
        // Falls back when there is no Category or its key is null or empty. If neither extra holds
        // a key, the request is still made with a null or empty key.
        if (TextUtils.isEmpty(categoryKey)) {
            categoryKey = getIntent().getStringExtra("key_category_key");
        }

        // The title extra is applied only when present, so a launch without it keeps the
        // activity's default title.
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }

        recyclerView = (UltimateRecyclerView) findViewById(R.id.recycler_view);

        adapter = new ThemeAdapter();
        adapter.setClickListener(new ThemeCardClickHandler(this));

        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.recycler_view_grid_layout_manager_span_count));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The progress indicator is shown before the request starts, and it stays up until the
        // callback updates the view.
        recyclerView.showProgress();

        loadThemes(categoryKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the adapter so the recycler view drops its reference to it when the activity
        // goes away.
        recyclerView.setAdapter(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes with the shared-element return transition. The event is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }
}
