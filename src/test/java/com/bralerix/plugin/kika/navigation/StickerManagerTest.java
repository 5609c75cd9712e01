/*
 * Checks StickerManager's storage: stickers added to the shared instance are read back by a
 * freshly built manager. It also checks that a Sticker passed as an Intent extra comes back intact
 * after a trip through a Parcel.
 */
package com.bralerix.plugin.kika.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.bralerix.plugin.kika.model.app.Sticker;
import com.bralerix.plugin.managers.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerManagerTest {

    /**
     * Each sticker's name is taken from its key, so a loaded one can be matched; a null folder
     * leaves localPath null.
     */
    static Sticker sticker(String key, int channel, File folder) {
        Sticker sticker = new Sticker();
        sticker.stickerKey = key;
        sticker.name = key + " name";
        sticker.channelType = channel;
        sticker.localPath = folder == null ? null : folder.getPath();
        return sticker;
    }

    @Test
    public void storedStickersComeBackOnTheNextLoad() throws IOException {
        File files = App.getContext().getFilesDir();
        File full = new File(files, "full");
        full.mkdirs();
        new File(full, "1.png").createNewFile();
        File empty = new File(files, "empty");
        empty.mkdirs();
        StickerManager manager = StickerManager.getInstance();
        manager.addSticker(sticker("full", 2, full));
        manager.addSticker(sticker("gone", 1, new File(files, "gone")));
        manager.addSticker(sticker("empty", 2, empty));
        manager.addSticker(sticker("old", 0, empty));
        Sticker party = sticker("party", 5, null);
        party.jumpTarget = "com.example.sticker.pack";
        manager.addSticker(party);
        // Adding full a second time leaves the count at five, so a repeated key makes no new
        // entry.
        manager.addSticker(sticker("full", 2, full));
        assertEquals(5, manager.getStickers().size());

        // A new manager built on the context reads what the shared one stored. Of the five
        // stickers, full (a folder holding a file), gone (channel 1, missing folder) and party
        // (channel 5, no path) return in the order they were added; empty and old do not return.
        List<Sticker> loaded = new StickerManager(App.getContext()).getStickers();
        assertEquals(3, loaded.size());
        assertEquals("full name", loaded.get(0).name);
        assertTrue(loaded.get(0).hasDownload);
        assertEquals(1, loaded.get(1).channelType);
        assertEquals("com.example.sticker.pack", loaded.get(2).jumpTarget);
    }

    @Test
    public void aStickerSurvivesAnIntentExtra() {
        Sticker sticker = sticker("cats", 1, new File("/cats"));
        sticker.isRecommend = true;
        sticker.isPushNew = true;
        sticker.priority = 7;
        sticker.previews = Arrays.asList("a.png", "b.png");
        sticker.hasDownload = true;
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("sticker_data", sticker).writeToParcel(parcel, 0);
        // Rewinds so the intent is read from the first byte written.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // Lets the extras bundle find the Sticker class when it unparcels the value.
        intent.setExtrasClassLoader(Sticker.class.getClassLoader());
        Sticker copy = intent.getParcelableExtra("sticker_data");
        // The copy is compared through the two toString results.
        assertEquals(sticker.toString(), copy.toString());
    }
}
