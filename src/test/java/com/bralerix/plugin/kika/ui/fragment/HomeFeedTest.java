/*
 * Robolectric tests of MainActivity's home feed and themes tab, with the content server started
 * and a fresh activity built in setUp for each test. home() finds the HomeFragment and waits for
 * its adapter to fill. viewTypes turns an adapter into its list of row view types, so one
 * assertion can pin the whole row order. Clicks go through Screens.row, and started() takes the
 * next started Intent from the shadow. The refresh test installs a package in the shadow package
 * manager and checks that the rows for that theme drop out of the reloaded feed.
 */
package com.bralerix.plugin.kika.ui.fragment;

import static com.bralerix.plugin.kika.Screens.fragment;
import static com.bralerix.plugin.kika.Screens.row;
import static com.bralerix.plugin.kika.Screens.texts;
import static com.bralerix.plugin.kika.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bralerix.plugin.kika.Screens;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.ui.CategoryThemesActivity;
import com.bralerix.plugin.kika.ui.MainActivity;
import com.bralerix.plugin.kika.ui.StickerOnlineDetailActivity;
import com.bralerix.plugin.kika.ui.ThemeDetailActivity;
import com.bralerix.plugin.kika.ui.click.HomeAdapter;
import com.ikeyboard.theme.Leaves.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Both fields are replaced in setUp for every test; shadow is Robolectric's view of the same
     * activity and is used to read started Intents.
     */
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        Screens.startServer();
        activity = Robolectric.setupActivity(MainActivity.class);
        shadow = shadowOf(activity);
    }

    /**
     * Collects getItemViewType for each position from 0 to getItemCount()-1, so an empty adapter
     * gives an empty list.
     */
    static List<Integer> viewTypes(HomeAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    /**
     * Looks the fragment up in the activity's fragment manager and returns only once its adapter
     * reports at least one item.
     */
    private HomeFragment home() {
        HomeFragment home = fragment(activity.getSupportFragmentManager(), HomeFragment.class);
        waitFor(() -> home.adapter.getItemCount() > 0);
        return home;
    }

    private Intent started() {
        Intent intent = shadow.getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }

    @Test
    public void homeShowsTheCatalogRowsAndRefreshReloadsThem() {
        HomeFragment home = home();
        // The whole feed as served is fifteen rows with these view types, in this order.
        assertEquals(Arrays.asList(1, 6, 2, 5, 5, 5, 2, 3, 3, 9, 3, 2, 4, 4, 7), viewTypes(home.adapter));
        RecyclerView list = home.recyclerView.getRecyclerView();
        // Row 9, the one row of type 9, must carry the home_recommend text.
        assertTrue(texts(row(list, 9)).contains("home_recommend"));
        // The type-2 rows at positions 6 and 11 take two columns, while the type-3 row at 7 and
        // the type-9 row at 9 take one column each.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        assertEquals(Arrays.asList(2, 1, 1, 2), Arrays.asList(spans.getSpanSize(6), spans.getSpanSize(7),
                spans.getSpanSize(9), spans.getSpanSize(11)));

        // Once com.example.theme.leaf counts as installed, a refresh must reload the feed with two
        // type-3 rows gone, going from 15 to 13 rows. Position 7, the leaf theme in the next test,
        // is one of them.
        PackageInfo leaf = new PackageInfo();
        leaf.packageName = "com.example.theme.leaf";
        shadowOf(activity.getPackageManager()).installPackage(leaf);
        shadow.clickMenuItem(R.id.action_refresh);
        waitFor(() -> home.adapter.getItemCount() == 13);
        assertEquals(Arrays.asList(1, 6, 2, 5, 5, 5, 2, 3, 9, 2, 4, 4, 7), viewTypes(home.adapter));
    }

    @Test
    public void tapsOpenWhatTheRowShows() {
        RecyclerView list = home().recyclerView.getRecyclerView();
        // Row 4, a type-5 row, opens the sticker detail with the key cats as a string extra.
        row(list, 4).performClick();
        Intent sticker = started();
        assertEquals(StickerOnlineDetailActivity.class.getName(), sticker.getComponent().getClassName());
        assertEquals("cats", sticker.getStringExtra("key_item"));

        // Row 7 opens the theme detail with an Item parcelable under key_item, and its
        // button_action opens the Play Store page for the same package.
        row(list, 7).performClick();
        Intent theme = started();
        assertEquals(ThemeDetailActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("leaf", ((Item) theme.getParcelableExtra("key_item")).key);

        row(list, 7).findViewById(R.id.button_action).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.theme.leaf",
                started().getDataString());

        // Row 6's more link opens the category screen with the key nature and the title Nature.
        row(list, 6).findViewById(R.id.text_action_more).performClick();
        Intent more = started();
        assertEquals(CategoryThemesActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("nature", more.getStringExtra("key_category_key"));
        assertEquals("Nature", more.getStringExtra("title"));

        // Row 12's item_action starts an Intent whose key_item string is dogs.
        row(list, 12).findViewById(R.id.item_action).performClick();
        assertEquals("dogs", started().getStringExtra("key_item"));
    }

    @Test
    public void themesTabShowsItsRows() {
        // Tab index 1 holds the themes; the test first waits for the fragment to exist and then
        // for its adapter to fill.
        Screens.selectTab(activity, 1);
        waitFor(() -> fragment(activity.getSupportFragmentManager(), ThemeOnlineFragment.class) != null);
        ThemeOnlineFragment themes = fragment(activity.getSupportFragmentManager(), ThemeOnlineFragment.class);
        waitFor(() -> themes.adapter.getItemCount() > 0);
        // Nine rows. Position 2, a type-3 row, spans one column, and row 6, of type 4, opens the
        // leaf theme's Item.
        assertEquals(Arrays.asList(5, 5, 3, 3, 3, 3, 4, 8, 8), viewTypes(themes.adapter));
        RecyclerView list = themes.recyclerView.getRecyclerView();
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(2));
        row(list, 6).performClick();
        assertEquals("leaf", ((Item) started().getParcelableExtra("key_item")).key);
    }
}
