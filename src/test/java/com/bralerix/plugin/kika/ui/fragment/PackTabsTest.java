/*
 * Checks the emoji and sound tabs of MainActivity through one shared helper, check. For a tab
 * index and a fragment class, check waits until the list's texts exactly equal the expected pack
 * names. It then clicks the second row and that row's button_action and expects both to start the
 * same Play Store URL. Last, it compares the newest log line under the Analytics tag with the
 * expected event text.
 */
package com.bralerix.plugin.kika.ui.fragment;

import static com.bralerix.plugin.kika.Screens.row;
import static com.bralerix.plugin.kika.Screens.texts;
import static com.bralerix.plugin.kika.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.bralerix.plugin.kika.Screens;
import com.bralerix.plugin.kika.ui.MainActivity;
import com.ikeyboard.theme.Leaves.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackTabsTest {

    /**
     * Opens the tab, checks its packs, taps the second row and then its button.
     */
    private static void check(int tab, Class<? extends BaseFragment> type, List<String> packs, String url,
                              String logged) {
        // The class has no @Before, so each call starts the server and builds its own activity
        // here.
        Screens.startServer();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Screens.selectTab(activity, tab);
        RecyclerView list = Screens.fragment(activity.getSupportFragmentManager(), type).recyclerView.getRecyclerView();
        // The texts are compared with equals, so any extra text in the list, even a header, keeps
        // the wait from ending.
        waitFor(() -> texts(list).equals(packs));
        row(list, 1).performClick();
        // Each getNextStartedActivity call uses up one Intent, so the second assert sees only the
        // button's Intent, and both must carry the same URL.
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
        row(list, 1).findViewById(R.id.button_action).performClick();
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
        // Only the newest Analytics entry is checked. The expected text holds the row index 1 and
        // the pack's name, as in emoji_online download item {i=1, n=Hearts}.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
        assertEquals(logged, logs.get(logs.size() - 1).msg);
    }

    @Test
    public void emojiTabOpensItsPacks() {
        // Tab index 3 holds the emoji packs Smile and Hearts; the second one, Hearts, is the one
        // tapped.
        check(3, EmojiFragment.class, Arrays.asList("Smile", "Hearts"),
                "https://play.google.com/store/apps/details?id=com.example.emoji.hearts",
                "emoji_online download item {i=1, n=Hearts}");
    }

    @Test
    public void soundTabOpensItsPacks() {
        // Tab index 4 holds the sound packs Click and Piano; Piano, in the second row, is tapped.
        check(4, SoundFragment.class, Arrays.asList("Click", "Piano"),
                "https://play.google.com/store/apps/details?id=com.example.sound.piano",
                "sound_online download item {i=1, n=Piano}");
    }
}
