/*
 * Tests the sticker tab of MainActivity: banners and sticker rows opening, downloads that end up
 * in StickerManager, and a failed download. openStickers builds a new activity, selects tab 2,
 * waits for the expected row count and stores the RecyclerView that sticker() reads.
 * StickerManager and DownloadManager are reached through getInstance, so stickers downloaded in
 * one activity are left out of the next one built. The failure test stops the server and restarts
 * it in a finally block.
 */
package com.bralerix.plugin.kika.ui.fragment;

import static com.bralerix.plugin.kika.Screens.fragment;
import static com.bralerix.plugin.kika.Screens.row;
import static com.bralerix.plugin.kika.Screens.texts;
import static com.bralerix.plugin.kika.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bralerix.plugin.kika.Screens;
import com.bralerix.plugin.kika.download.DownloadManager;
import com.bralerix.plugin.kika.layout.ItemLayouts;
import com.bralerix.plugin.kika.model.app.Sticker;
import com.bralerix.plugin.kika.navigation.StickerManager;
import com.bralerix.plugin.kika.ui.MainActivity;
import com.bralerix.plugin.kika.ui.StickerOnlineDetailActivity;
import com.bralerix.plugin.kika.ui.adapter.StickerHolder;
import com.ikeyboard.theme.Leaves.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StickerTabTest {
    /**
     * Both fields are replaced on each openStickers call, so holders taken before reopening belong
     * to the old list.
     */
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        Screens.startServer();
        openStickers(5);
    }

    /**
     * rows is the exact item count to wait for: 5 at first, and 3 once Cats and Dogs are
     * downloaded and left out.
     */
    private void openStickers(int rows) {
        activity = Robolectric.setupActivity(MainActivity.class);
        Screens.selectTab(activity, 2);
        waitFor(() -> fragment(activity.getSupportFragmentManager(), StickerFragment.class) != null);
        StickerFragment stickers = fragment(activity.getSupportFragmentManager(), StickerFragment.class);
        waitFor(() -> stickers.adapter.getItemCount() == rows);
        list = stickers.recyclerView.getRecyclerView();
    }

    /**
     * Casts the view holder of the row at that position, so the call fails if that row's holder is
     * not a StickerHolder.
     */
    private StickerHolder sticker(int position) {
        return (StickerHolder) list.getChildViewHolder(row(list, position));
    }

    private Intent started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }

    @Test
    public void bannersAndStickersOpen() {
        // The first four texts are pinned. Row 0 is the banner slider, and the parent of its
        // slider image is what gets clicked; the URL may be either sale or new, since the test
        // does not fix which slide shows.
        assertEquals(Arrays.asList("Cats", "Dogs", "Party Pack", "Birds"), texts(list).subList(0, 4));
        ((View) row(list, 0).findViewById(com.daimajia.slider.library.R.id.daimajia_slider_image).getParent())
                .performClick();
        assertTrue(started().getDataString().matches("https://example.com/(sale|new)"));

        // Row 2 is Dogs, and its sticker_index is 1, one less than its row position.
        row(list, 2).performClick();
        Intent detail = started();
        assertEquals(StickerOnlineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Dogs", ((Sticker) detail.getParcelableExtra("sticker_data")).name);
        assertEquals(1, detail.getIntExtra("sticker_index", -1));

        sticker(3).actionButton.performClick();
        assertEquals("market://details?id=com.example.sticker.pack", started().getDataString());
    }

    @Test
    public void downloadedStickersStayDownloaded() {
        // Row 1 is Cats, and its action button starts the download.
        StickerHolder cats = sticker(1);
        cats.actionButton.performClick();
        // A row bound while the download runs finds its task by the zip URL.
        Sticker running = new Sticker();
        // The hand-built Sticker matches Cats by key, channel 1 and the zip URL the download
        // fetches, so binding it must attach the running downloadTask and show the progress view.
        running.stickerKey = "cats";
        running.channelType = 1;
        running.zipPackage = "http://localhost:8089/files/zip/cats.zip";
        StickerHolder rebound = new StickerHolder(LayoutInflater.from(activity).inflate(R.layout.item_sticker, null));
        rebound.bindSticker(running, 0);
        assertTrue(rebound.downloadTask != null && rebound.progressView.getVisibility() == View.VISIBLE);
        // The download counts as done once StickerManager holds one sticker. The original row then
        // hides its progress view, though its text reads 100%.
        waitFor(() -> StickerManager.getInstance().getStickers().size() == 1);
        assertFalse(cats.progressView.isShown());
        assertEquals("100%", cats.progressView.getText().toString());
        // The unpacked folder must hold the two previews and icon.png. The names are sorted first
        // because File.list gives no fixed order.
        String[] files = new File(StickerManager.getInstance().getStickers().get(0).localPath).list();
        Arrays.sort(files);
        assertEquals(Arrays.asList("cats_1.png", "cats_2.png", "icon.png"), Arrays.asList(files));

        // Row 2, Dogs, downloads next and also unpacks to three files.
        sticker(2).actionButton.performClick();
        waitFor(() -> StickerManager.getInstance().getStickers().size() == 2);
        assertEquals(3, new File(StickerManager.getInstance().getStickers().get(1).localPath).list().length);

        // Opened again, the app leaves both out: the home rows of Cats and Dogs, and the tab's.
        openStickers(3);
        // With both stickers downloaded, the rebuilt tab now starts at Party Pack and Birds.
        assertEquals(Arrays.asList("Party Pack", "Birds"), texts(list).subList(0, 2));
        HomeFragment home = fragment(activity.getSupportFragmentManager(), HomeFragment.class);
        // The home feed in the new activity has 13 rows, two fewer than the 15 that HomeFeedTest
        // expects from a fresh start.
        assertEquals(13, home.adapter.getItemCount());
    }

    @Test
    public void aFailedDownloadResetsTheRow() {
        // Birds is row 4, and the server stops before the click so that its download fails.
        StickerHolder birds = sticker(4);
        ContentServer.stop();
        try {
            birds.actionButton.performClick();
            String zip = "http://localhost:8089/files/zip/birds.zip";
            // The task is registered under the zip URL right after the click, and the test waits
            // until it is removed after the failure.
            assertTrue(DownloadManager.getInstance().getTask(zip) != null);
            waitFor(() -> DownloadManager.getInstance().getTask(zip) == null);
        } finally {
            // Restarting in finally brings the server back even when a wait or assert inside the
            // try fails.
            Screens.startServer();
        }
        // After the failure the row shows its action button again, its progress view is hidden,
        // and StickerManager holds no sticker.
        assertTrue(birds.actionButton.isShown());
        assertFalse(birds.progressView.isShown());
        assertTrue(StickerManager.getInstance().getStickers().isEmpty());
    }
}
