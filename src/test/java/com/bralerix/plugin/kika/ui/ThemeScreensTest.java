/*
 * Robolectric tests of the theme screens: the category grid, the designers list, the designer page
 * and the theme detail. Each test first calls Screens.startServer, and the screens load their data
 * from that content server. Each test builds an activity with open or Robolectric.setupActivity
 * and uses waitFor until the loaded texts appear. It then clicks rows or buttons and reads the
 * Intent each click started through started. The failure cases stop the server with
 * ContentServer.stop and call Screens.startServer again before they retry.
 */
package com.bralerix.plugin.kika.ui;

import static com.bralerix.plugin.kika.Screens.row;
import static com.bralerix.plugin.kika.Screens.texts;
import static com.bralerix.plugin.kika.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bralerix.plugin.kika.Screens;
import com.bralerix.plugin.kika.model.app.Designer;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.model.app.Theme;
import com.bralerix.plugin.managers.App;
import com.ikeyboard.theme.Leaves.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    /**
     * Builds the activity with the given intent and runs it through Robolectric's setup (create,
     * start, resume, visible), so its views exist when it returns.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next Intent the activity started from its Robolectric shadow and fails the test if
     * none was started. Each call uses up one Intent, so calls must follow the clicks in the same
     * order.
     */
    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }

    /**
     * Reaches the inner RecyclerView that the UltimateRecyclerView with id recycler_view wraps;
     * the tests pass it to Screens.row to pick rows by position.
     */
    static RecyclerView grid(Activity activity) {
        return ((com.bralerix.plugin.kika.widget.UltimateRecyclerView) activity.findViewById(R.id.recycler_view))
                .getRecyclerView();
    }

    @Test
    public void categoryThemesFillTheGridAndOpen() {
        CategoryThemesActivity activity = open(CategoryThemesActivity.class,
                CategoryThemesActivity.createIntent(App.getContext(), "nature", "Nature"));
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> texts(root).containsAll(java.util.Arrays.asList("Nature", "Leaf", "Forest", "Ocean")));
        // The second row (index 1) must be Forest, and clicking the whole row starts the detail
        // screen with the Theme parcelable under key_theme.
        row(grid(activity), 1).performClick();
        Intent detail = started(activity);
        assertEquals("Forest", ((Theme) detail.getParcelableExtra("key_theme")).name);
        // The same row's button_action goes to the Play Store page for the theme's package instead
        // of the detail screen.
        row(grid(activity), 1).findViewById(R.id.button_action).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.theme.forest",
                started(activity).getDataString());
    }

    @Test
    public void aFailedCategoryLoadRetries() {
        // With the server stopped before the activity is built, the category load fails and the
        // empty layout shows its retry button.
        ContentServer.stop();
        CategoryThemesActivity activity = open(CategoryThemesActivity.class,
                CategoryThemesActivity.createIntent(App.getContext(), "dark", "Dark"));
        View retry = activity.findViewById(R.id.empty_btn_empty);
        waitFor(() -> retry.isShown());
        // The first text in the empty layout must contain 8089, the port in the localhost URLs
        // these tests use.
        assertTrue(texts(activity.findViewById(R.id.empty_layout_empty)).get(0).contains("8089"));
        // The server has to be up again before the retry click, or the second load fails the same
        // way; Galaxy can only appear after a successful reload.
        Screens.startServer();
        retry.performClick();
        waitFor(() -> texts(activity.findViewById(android.R.id.content)).contains("Galaxy"));
    }

    @Test
    public void anEmptyCategorySaysSo() {
        CategoryThemesActivity activity = open(CategoryThemesActivity.class,
                CategoryThemesActivity.createIntent(App.getContext(), "neon", "Neon"));
        // The neon category has no themes, so the only text inside the grid must be the empty_data
        // string.
        String empty = activity.getString(R.string.empty_data);
        waitFor(() -> texts(activity.findViewById(R.id.recycler_view)).equals(java.util.Arrays.asList(empty)));
        // A failure after the empty list offers its retry.
        new CategoryThemesCallback(activity, "neon").onNetworkError(new java.io.IOException("offline"));
        // The callback is built by hand with the activity and the key and given an IOException, so
        // no request is made, yet the retry button must still show after the empty result.
        assertTrue(activity.findViewById(R.id.empty_btn_empty).isShown());
    }

    @Test
    public void designersListOpensADesigner() {
        // The designers list needs no extras, so Robolectric.setupActivity with its default intent
        // is enough.
        DesignersActivity activity = Robolectric.setupActivity(DesignersActivity.class);
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> texts(root).contains("Bo Studio"));
        // Waiting for Bo Studio only proves the list has loaded. The first row's more link must
        // start DesignerActivity with the key anna.
        row(grid(activity), 0).findViewById(R.id.text_action_more).performClick();
        Intent designer = started(activity);
        assertEquals(DesignerActivity.class.getName(), designer.getComponent().getClassName());
        assertEquals("anna", designer.getStringExtra("key_designer_key"));
    }

    @Test
    public void designerPageShowsTheDesignerAndTheirThemes() {
        // The key extra alone is enough; the page fetches the designer's name, description, link
        // and themes.
        Intent intent = new Intent(App.getContext(), DesignerActivity.class).putExtra("key_designer_key", "anna");
        DesignerActivity activity = open(DesignerActivity.class, intent);
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> texts(root).containsAll(java.util.Arrays.asList("Anna Lind", "Calm, natural colours.",
                "https://example.com/anna", "Leaf", "Ocean", "Night")));
        // text_link starts an Intent whose data is the designer's web link.
        activity.findViewById(R.id.text_link).performClick();
        assertEquals("https://example.com/anna", started(activity).getDataString());
        // A theme opened from the designer page carries the Designer parcelable under
        // key_designer. The later test shows this makes the detail's designer tap finish the
        // screen rather than open a new page.
        row(grid(activity), 0).performClick();
        Intent detail = started(activity);
        assertEquals("anna", ((Designer) detail.getParcelableExtra("key_designer")).key);
    }

    @Test
    public void themeDetailShowsTheFetchedThemeAndActs() {
        // A bare Item with only a key and a package name is enough. The detail screen fetches the
        // full theme, so activity.theme stays null until the response arrives.
        Item item = new Item();
        item.key = "leaf";
        item.packageName = "com.example.theme.leaf";
        ThemeDetailActivity activity = open(ThemeDetailActivity.class,
                ThemeDetailActivity.createIntent(App.getContext(), item));
        // Waits for both the fetched theme and the shown banner adView; by then the loading
        // indicator must be hidden.
        waitFor(() -> activity.theme != null && activity.findViewById(R.id.adView).isShown());
        // authorText must read "By " plus the fetched designer's name.
        assertEquals("By Anna Lind", activity.authorText.getText().toString());
        assertFalse(activity.findViewById(R.id.LoadingIndicatorView).isShown());
        activity.designerView.performClick();
        Intent designer = started(activity);
        assertEquals(DesignerActivity.class.getName(), designer.getComponent().getClassName());
        // The download tap starts the Play Store page for the item's package and also finishes the
        // detail screen.
        activity.downloadButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.theme.leaf",
                started(activity).getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeDetailFromItsDesignerGoesBackAndBackCloses() {
        // Three separate activities check the three ways the detail screen closes: the designer
        // tap when opened from a designer, the back button, and a downward drag.
        Theme theme = new Theme();
        theme.key = "night";
        Designer anna = new Designer();
        anna.id = "1";
        ThemeDetailActivity activity = open(ThemeDetailActivity.class,
                ThemeDetailActivity.createIntent(App.getContext(), theme, anna));
        // Waits until the screen's theme carries a designer before the designer view is tapped.
        waitFor(() -> activity.theme.designer != null);
        // Opened with a Designer, the designer tap finishes the screen and starts nothing, so the
        // next started Intent is null.
        activity.designerView.performClick();
        waitFor(() -> activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        ThemeDetailActivity other = open(ThemeDetailActivity.class,
                ThemeDetailActivity.createIntent(App.getContext(), theme));
        // Without a designer extra, btn_back on its own must finish the screen.
        other.findViewById(R.id.btn_back).performClick();
        waitFor(() -> other.isFinishing());

        ThemeDetailActivity dragged = open(ThemeDetailActivity.class,
                ThemeDetailActivity.createIntent(App.getContext(), theme));
        // A raw touch sequence goes to swipeLayout: down at y=10, moves to y=100 and then y=700,
        // and up at y=700, over 30 ms. This 690-pixel downward drag has to finish the activity.
        View content = dragged.swipeLayout;
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 700, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 700, 0));
        waitFor(() -> dragged.isFinishing());
    }
}
