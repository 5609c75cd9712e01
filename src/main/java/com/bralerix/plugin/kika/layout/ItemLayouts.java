/*
 * Turns a list of layout sections into a flat list of display rows, leaving out items the user
 * already has. buildRows walks each LayoutItem and, for most section types, filters its items
 * through isInstalled and caps them by the section's count. It then adds LayoutItemEntry rows
 * whose integer kind depends on the section type. isInstalled asks the package manager when an
 * item names a package and otherwise searches StickerManager's sticker list by key. The result
 * depends on which apps and stickers are present at call time, so two calls on the same input can
 * give different rows.
 */
package com.bralerix.plugin.kika.layout;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.model.app.LayoutItem;
import com.bralerix.plugin.kika.model.app.Sticker;
import com.bralerix.plugin.kika.navigation.StickerManager;
import com.bralerix.plugin.managers.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemLayouts {

    /**
     * Returns null when layouts is null, otherwise a new list that may be empty; unknown types and
     * sections with nothing left to show add no rows. The filtering types (1, 3, 4, 5, 7, 8, 9)
     * iterate layout.items directly, so it must be non-null for them. They share one sizing rule:
     * keep the uninstalled items in their original order, take count of them when count is
     * nonzero, then clamp to how many remain. For example, 7 uninstalled with count 3 gives 3,
     * count 10 gives 7, count 0 gives all 7, and a negative count gives none.
     */
    public static List<LayoutItemEntry> buildRows(List<LayoutItem> layouts) {
        List<LayoutItemEntry> rows = null;
        if (layouts != null) {
            rows = new ArrayList();
            Iterator<LayoutItem> layoutIterator = layouts.iterator();
            while (layoutIterator.hasNext()) {
                LayoutItem layout = layoutIterator.next();
                int shownCount;
                List<Item> items;
                List<Item> rowItems;
                int i;
                int j;
                // Row kinds by section type: 1 gives one kind-1 row for the whole section; 2 and 6
                // pass through as kind 6 and 7; 3 and 7 give one kind-5 row per item; 5 and 9 give
                // one kind-4 row per item; 4 and 8 give kind 3 or 9 rows; 10 and 11 give kind 8.
                // Types 3, 4 and 5 also add a title row that 7, 8 and 9 never add.
                switch (layout.type) {
                    // The section stays a single row, but its items are first narrowed to the
                    // uninstalled ones.
                    case 1:
                        List<Item> uninstalled = new ArrayList();
                        for (Item candidate : layout.items) {
                            if (!isInstalled(candidate)) {
                                uninstalled.add(candidate);
                            }
                        }
                        shownCount = uninstalled.size();
                        if (shownCount > 0) {
                            if (layout.count != 0) {
                                shownCount = layout.count;
                            }
                            if (shownCount > uninstalled.size()) {
                                shownCount = uninstalled.size();
                            }
                            if (shownCount > 0) {
                                items = new ArrayList();
                                for (i = 0; i < shownCount; i++) {
                                    items.add(uninstalled.get(i));
                                }
                                if (items.size() > 0) {
                                    // Overwrites the caller's LayoutItem in place, so the trimmed
                                    // list is what the row and any other holder of this object see
                                    // afterwards.
                                    layout.items = items;
                                    rows.add(LayoutItemEntry.fromLayoutItems(1, layout));
                                    break;
                                }
                            }
                        }
                        break;
                    // No installed filtering and no count cap; the section is added whole as kind
                    // 6 only when it has at least one item.
                    case 2:
                        if (layout.items != null && layout.items.size() > 0) {
                            rows.add(LayoutItemEntry.fromLayoutItems(6, layout));
                        }
                        break;
                    // One row per uninstalled item, each wrapped in its own single-item list of
                    // kind 5.
                    case 3:
                        ArrayList<Item> uninstalledItems = new ArrayList();
                        for (Item candidate : layout.items) {
                            if (!isInstalled(candidate)) {
                                uninstalledItems.add(candidate);
                            }
                        }
                        shownCount = uninstalledItems.size();
                        if (shownCount > 0) {
                            if (layout.count != 0) {
                                shownCount = layout.count;
                            }
                            if (shownCount > uninstalledItems.size()) {
                                shownCount = uninstalledItems.size();
                            }
                            if (shownCount > 0) {
                                // The title row is built from the whole layout and is added only
                                // once at least one item row is sure to follow, so a section whose
                                // items are all installed leaves no orphan header.
                                if (!TextUtils.isEmpty(layout.title)) {
                                    rows.add(LayoutItemEntry.fromLayoutItem(layout));
                                }
                                for (j = 0; j < shownCount; j++) {
                                    rowItems = new ArrayList();
                                    rowItems.add(uninstalledItems.get(j));
                                    rows.add(LayoutItemEntry.fromItemList(5, rowItems));
                                }
                                break;
                            }
                        }
                        break;
                    // Same filtering as type 3, but the count is trimmed to an even number and
                    // "AD" items get their own row kind.
                    case 4:
                        uninstalledItems = new ArrayList();
                        for (Item candidate : layout.items) {
                            if (!isInstalled(candidate)) {
                                uninstalledItems.add(candidate);
                            }
                        }
                        shownCount = uninstalledItems.size();
                        if (shownCount > 0) {
                            if (layout.count != 0) {
                                shownCount = layout.count;
                            }
                            if (shownCount > uninstalledItems.size()) {
                                shownCount = uninstalledItems.size();
                            }
                            // rows are shown in pairs, so drop an odd last item
                            if (shownCount % 2 != 0) {
                                // For example, 5 uninstalled items with count 0 give 4 rows, and 3
                                // items with count 3 give 2.
                                shownCount--;
                            }
                            // Because this check comes after the even trim, a section with a
                            // single uninstalled item adds neither the title row nor any item row.
                            if (shownCount > 0) {
                                if (!TextUtils.isEmpty(layout.title)) {
                                    rows.add(LayoutItemEntry.fromLayoutItem(layout));
                                }
                                for (j = 0; j < shownCount; j++) {
                                    rowItems = new ArrayList();
                                    Item item = uninstalledItems.get(j);
                                    rowItems.add(item);
                                    // An item keyed "AD" takes kind 9 in place of 3 but still
                                    // counts toward the even total, so an odd number of non-ad
                                    // rows can result.
                                    if ("AD".equals(item.key)) {
                                        rows.add(LayoutItemEntry.fromItemList(9, rowItems));
                                    } else {
                                        rows.add(LayoutItemEntry.fromItemList(3, rowItems));
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    // Same flow as type 3, with the title row and one row per item, but the item
                    // rows use kind 4.
                    case 5:
                        uninstalledItems = new ArrayList();
                        for (Item candidate : layout.items) {
                            if (!isInstalled(candidate)) {
                                uninstalledItems.add(candidate);
                            }
                        }
                        shownCount = uninstalledItems.size();
                        if (shownCount > 0) {
                            if (layout.count != 0) {
                                shownCount = layout.count;
                            }
                            if (shownCount > uninstalledItems.size()) {
                                shownCount = uninstalledItems.size();
                            }
                            if (shownCount > 0) {
                                if (!TextUtils.isEmpty(layout.title)) {
                                    rows.add(LayoutItemEntry.fromLayoutItem(layout));
                                }
                                for (j = 0; j < shownCount; j++) {
                                    rowItems = new ArrayList();
                                    rowItems.add(uninstalledItems.get(j));
                                    rows.add(LayoutItemEntry.fromItemList(4, rowItems));
                                }
                                break;
                            }
                        }
                        break;
                    // Passes the section through unchanged as kind 7 when it has at least one
                    // item, like type 2.
                    case 6:
                        if (layout.items != null && layout.items.size() > 0) {
                            rows.add(LayoutItemEntry.fromLayoutItems(7, layout));
                        }
                        break;
                    // Same as type 3 without the title row; a non-empty title is ignored here.
                    case 7:
                        uninstalled = new ArrayList();
                        for (Item candidate : layout.items) {
                            if (!isInstalled(candidate)) {
                                uninstalled.add(candidate);
                            }
                        }
                        shownCount = uninstalled.size();
                        if (shownCount > 0) {
                            if (layout.count != 0) {
                                shownCount = layout.count;
                            }
                            if (shownCount > uninstalled.size()) {
                                shownCount = uninstalled.size();
                            }
                            if (shownCount > 0) {
                                for (j = 0; j < shownCount; j++) {
                                    items = new ArrayList();
                                    items.add(uninstalled.get(j));
                                    rows.add(LayoutItemEntry.fromItemList(5, items));
                                }
                                break;
                            }
                        }
                        break;
                    // Same as type 4 without the title row: even count, kind 9 for "AD" items and
                    // kind 3 for the rest.
                    case 8:
                        uninstalled = new ArrayList();
                        for (Item candidate : layout.items) {
                            if (!isInstalled(candidate)) {
                                uninstalled.add(candidate);
                            }
                        }
                        shownCount = uninstalled.size();
                        if (shownCount > 0) {
                            if (layout.count != 0) {
                                shownCount = layout.count;
                            }
                            if (shownCount > uninstalled.size()) {
                                shownCount = uninstalled.size();
                            }
                            // For example, 3 uninstalled items give 2 rows, and 1 item gives none.
                            if (shownCount % 2 != 0) {
                                shownCount--;
                            }
                            if (shownCount > 0) {
                                for (j = 0; j < shownCount; j++) {
                                    rowItems = new ArrayList();
                                    Item item = uninstalled.get(j);
                                    rowItems.add(item);
                                    if ("AD".equals(item.key)) {
                                        rows.add(LayoutItemEntry.fromItemList(9, rowItems));
                                    } else {
                                        rows.add(LayoutItemEntry.fromItemList(3, rowItems));
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    // Same as type 5 without the title row: one kind-4 row per uninstalled item.
                    case 9:
                        uninstalledItems = new ArrayList();
                        for (Item candidate : layout.items) {
                            if (!isInstalled(candidate)) {
                                uninstalledItems.add(candidate);
                            }
                        }
                        shownCount = uninstalledItems.size();
                        if (shownCount > 0) {
                            if (layout.count != 0) {
                                shownCount = layout.count;
                            }
                            if (shownCount > uninstalledItems.size()) {
                                shownCount = uninstalledItems.size();
                            }
                            if (shownCount > 0) {
                                for (j = 0; j < shownCount; j++) {
                                    rowItems = new ArrayList();
                                    rowItems.add(uninstalledItems.get(j));
                                    rows.add(LayoutItemEntry.fromItemList(4, rowItems));
                                }
                                break;
                            }
                        }
                        break;
                    case 10:
                    case 11:
                        // Added unconditionally as kind 8, even when items is null or empty, and
                        // without filtering.
                        rows.add(LayoutItemEntry.fromLayoutItems(8, layout));
                        break;
                    default:
                        break;
                }
            }
        }
        return rows;
    }

    // An item with a package name is checked against installed apps, otherwise against the known stickers.
    public static boolean isInstalled(Item item) {
        // A null item counts as not installed, so the filtering loops in buildRows keep it in
        // their lists.
        if (item == null) {
            return false;
        }
        if (!TextUtils.isEmpty(item.packageName)) {
            return isPackageInstalled(item.packageName);
        }
        return hasSticker(item.key);
    }

    /**
     * Returns true only when the package manager returns info for the name; null or empty names
     * return false without a query.
     */
    public static boolean isPackageInstalled(String packageName) {
        boolean installed = false;
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = null;
            try {
                // Flags 0 asks only for basic package info; any exception, including the not-found
                // case, is caught and leaves packageInfo null, so the result is false.
                packageInfo = App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            if (packageInfo != null) {
                installed = true;
            }
        }
        return installed;
    }

    /**
     * Exact, case-sensitive match of key against each stickerKey in StickerManager's current list;
     * a null or empty key returns false without reading the list.
     */
    public static boolean hasSticker(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        List<Sticker> stickers = StickerManager.getInstance().getStickers();
        if (stickers.size() == 0) {
            return false;
        }
        for (Sticker sticker : stickers) {
            if (key.equals(sticker.stickerKey)) {
                return true;
            }
        }
        return false;
    }
}
