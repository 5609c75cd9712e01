/*
 * Drives ItemLayouts.buildRows with hand-made LayoutItem lists. It checks the sequence of row
 * types the method yields, how a layout's count and its number of items trim the rows, and that
 * installed themes and downloaded stickers are filtered out. Helpers build items and layouts and
 * reduce rows to their type numbers for comparison.
 */
package com.bralerix.plugin.kika.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.model.app.LayoutItem;
import com.bralerix.plugin.kika.model.app.Sticker;
import com.bralerix.plugin.kika.navigation.StickerManager;
import com.bralerix.plugin.managers.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemLayoutsTest {

    static Item item(String key, String packageName) {
        Item item = new Item();
        item.key = key;
        item.packageName = packageName;
        return item;
    }

    static LayoutItem layout(int type, int count, String title, Item... items) {
        LayoutItem layout = new LayoutItem();
        layout.type = type;
        layout.count = count;
        layout.title = title;
        // A null array keeps items null, so a layout with no item list can be tested apart from
        // one with an empty list.
        layout.items = items == null ? null : new ArrayList<>(Arrays.asList(items));
        return layout;
    }

    static List<Integer> types(List<LayoutItemEntry> rows) {
        List<Integer> types = new ArrayList<>();
        for (LayoutItemEntry row : rows) {
            types.add(row.getType());
        }
        return types;
    }

    @Test
    public void everyLayoutTypeMakesItsRows() {
        Item a = item("a", "p.a");
        Item b = item("b", "p.b");
        Item ad = item("AD", null);
        // Twelve layouts, one for each type from 1 to 11 plus an unknown 42; the single expected
        // list below holds all their rows in order, so a change in any one type shifts every index
        // after it.
        List<LayoutItemEntry> rows = ItemLayouts.buildRows(Arrays.asList(
                layout(1, 0, "ignored", a, b),
                layout(2, 0, null, a),
                layout(3, 0, "Three", a, b),
                layout(4, 0, "Four", a, ad, b),
                layout(5, 0, "Five", a),
                layout(6, 0, null, a, b),
                layout(7, 0, "no title row", a),
                layout(8, 0, null, ad, a),
                layout(9, 0, null, b),
                layout(10, 0, null, (Item[]) null),
                layout(11, 0, null),
                layout(42, 0, "unknown", a)));
        assertEquals(Arrays.asList(1, 6, 2, 5, 5, 2, 3, 9, 2, 4, 7, 5, 9, 3, 4, 8, 8), types(rows));
        // The sixth row carries the title Four, the first holds both items, and the eighth holds
        // only the ad item.
        assertEquals("Four", rows.get(5).getTitle());
        assertEquals(Arrays.asList(a, b), rows.get(0).getItems());
        assertEquals(Arrays.asList(ad), rows.get(7).getItems());
    }

    @Test
    public void countsTrimTheRows() {
        Item a = item("a", null);
        Item b = item("b", null);
        Item c = item("c", null);
        // With three items, a count of 5 keeps all three rows, 2 keeps two, and -1 yields none.
        assertEquals(Arrays.asList(5, 5, 5), types(ItemLayouts.buildRows(Arrays.asList(layout(7, 5, null, a, b, c)))));
        assertEquals(Arrays.asList(5, 5), types(ItemLayouts.buildRows(Arrays.asList(layout(7, 2, null, a, b, c)))));
        assertEquals(Arrays.asList(), types(ItemLayouts.buildRows(Arrays.asList(layout(7, -1, null, a, b, c)))));
        // Pairs: an odd number left is cut to an even one, and one item alone makes no row.
        assertEquals(Arrays.asList(3, 3), types(ItemLayouts.buildRows(Arrays.asList(layout(8, 0, null, a, b, c)))));
        assertEquals(Arrays.asList(), types(ItemLayouts.buildRows(Arrays.asList(layout(4, 0, "T", a)))));
        LayoutItem slider = layout(1, 2, null, a, b, c);
        // The return value is ignored here; the check is that the slider layout's own list was cut
        // to its count in place.
        ItemLayouts.buildRows(Arrays.asList(slider));
        assertEquals(Arrays.asList(a, b), slider.items);
        // A null input list comes back as null, not as an empty list.
        assertEquals(null, ItemLayouts.buildRows(null));
    }

    @Test
    public void installedThemesAndDownloadedStickersDropOut() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "p.installed";
        // Robolectric's package manager now reports p.installed, and the cats sticker gets a real
        // folder under files/stickers, so both count as already on the device.
        shadowOf(App.getContext().getPackageManager()).installPackage(installed);
        File folder = new File(App.getContext().getFilesDir(), "stickers/cats");
        folder.mkdirs();
        Sticker cats = new Sticker();
        cats.stickerKey = "cats";
        cats.channelType = 2;
        cats.localPath = folder.getPath();
        StickerManager.getInstance().addSticker(cats);

        Item theme = item("t", "p.installed");
        Item sticker = item("cats", null);
        Item other = item("dogs", null);
        List<LayoutItemEntry> rows = ItemLayouts.buildRows(Arrays.asList(
                layout(3, 0, "All installed", theme, sticker),
                layout(9, 0, null, theme, other, sticker)));
        // The first layout loses all its items and yields no row at all; the second keeps only
        // dogs, in one row.
        assertEquals(Arrays.asList(4), types(rows));
        assertEquals(Arrays.asList(other), rows.get(0).getItems());
        assertTrue(ItemLayouts.hasSticker("cats"));
    }
}
