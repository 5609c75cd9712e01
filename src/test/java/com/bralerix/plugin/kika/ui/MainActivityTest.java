/*
 * Runs MainActivity against the content server. Each tab must show a known title from its data,
 * the designers menu item must open DesignersActivity, and a load that fails while the server is
 * down must show the network message and recover after a retry.
 */
package com.bralerix.plugin.kika.ui;

import static com.bralerix.plugin.kika.Screens.texts;
import static com.bralerix.plugin.kika.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bralerix.plugin.kika.Screens;
import com.ikeyboard.theme.Leaves.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void everyTabShowsItsScreen() {
        Screens.startServer();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.findViewById(R.id.view_pager);
        // One text per tab, in tab order; waitFor fails after its time limit if a text never
        // appears.
        String[] shown = {"Editor's picks", "Night", "Cats", "Smile", "Piano"};
        for (int i = 0; i < shown.length; i++) {
            Screens.selectTab(activity, i);
            String text = shown[i];
            waitFor(() -> texts(root).contains(text));
        }

        shadowOf(activity).clickMenuItem(R.id.action_designers);
        // Robolectric records the started intent instead of launching it, so the test reads its
        // component.
        assertEquals(DesignersActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsItsMessageAndRetries() {
        ContentServer.stop();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.findViewById(R.id.view_pager);
        String message = activity.getString(R.string.connection_error_network);
        waitFor(() -> texts(root).contains(message));

        Screens.startServer();
        // The message's retry button; the server is back up, so the reload reaches the first tab's
        // content.
        activity.findViewById(R.id.empty_btn_empty).performClick();
        waitFor(() -> texts(root).contains("Editor's picks"));
    }
}
