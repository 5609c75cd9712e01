/*
 * Opens the online sticker detail for an item that carries only the key dogs, and waits for its
 * description and title. It then taps download and checks the finished state: only the downloaded
 * button shows, the progress reads 100%, and three files sit in the stored sticker's folder.
 */
package com.bralerix.plugin.kika.ui;

import static com.bralerix.plugin.kika.Screens.texts;
import static com.bralerix.plugin.kika.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralerix.plugin.kika.Screens;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.navigation.StickerManager;
import com.bralerix.plugin.managers.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StickerDetailTest {

    @Test
    public void aStickerOpenedByKeyDownloads() {
        Screens.startServer();
        Item item = new Item();
        item.key = "dogs";
        StickerOnlineDetailActivity activity = Robolectric.buildActivity(StickerOnlineDetailActivity.class,
                StickerOnlineDetailActivity.createIntent(App.getContext(), item)).setup().get();
        // Only the key is set on the item, so the description and title must be fetched.
        waitFor(() -> texts(activity.findViewById(android.R.id.content)).contains("Good dogs."));
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains("Dogs"));

        activity.downloadButton.performClick();
        waitFor(() -> activity.downloadedButton.isShown());
        assertFalse(activity.downloadButton.isShown());
        assertFalse(activity.downloadLayout.isShown());
        assertEquals("100%", activity.downloadPercent.getText().toString());
        // get(0) relies on the detail screen's sticker being the only one stored in this test.
        assertEquals(3, new File(StickerManager.getInstance().getStickers().get(0).localPath).list().length);
    }
}
