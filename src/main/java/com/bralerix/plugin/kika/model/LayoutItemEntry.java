/*
 * Wraps one layout row for display: a fixed type code plus either a list of items or the banner
 * fields title, key, background and url. The three static factories decide which of these fields
 * get filled. The setters return the same instance so calls can be chained, and every field except
 * type is mutable and starts as null.
 */
package com.bralerix.plugin.kika.model;

import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.model.app.LayoutItem;

import java.util.List;

public class LayoutItemEntry {
    private final int type;
    private String title;
    private List<Item> items;
    private String key;
    private String background;
    private String url;


    /**
     * The only type code this class assigns itself, in fromLayoutItem; the list factories take
     * their type code from the caller instead.
     */
    public static final int TYPE_BANNER = 2;


    public LayoutItemEntry(int type) {
        this.type = type;
    }

    /**
     * Copies only the item list, leaving title, key, background and url null. setItems stores the
     * reference as given, so later changes to layoutItem.items also show up in this entry.
     */
    public static LayoutItemEntry fromLayoutItems(int type, LayoutItem layoutItem) {
        LayoutItemEntry entry = new LayoutItemEntry(type);
        entry.setItems(layoutItem.items);
        return entry;
    }

    public static LayoutItemEntry fromItemList(int type, List<Item> items) {
        LayoutItemEntry entry = new LayoutItemEntry(type);
        entry.setItems(items);
        return entry;
    }

    /**
     * Banner rows get the four display fields but no items, so getItems on an entry built here
     * returns null.
     */
    public static LayoutItemEntry fromLayoutItem(LayoutItem layoutItem) {
        LayoutItemEntry entry = new LayoutItemEntry(TYPE_BANNER);
        entry.setBackground(layoutItem.background);
        entry.setTitle(layoutItem.title);
        entry.setKey(layoutItem.key);
        entry.setUrl(layoutItem.url);
        return entry;
    }

    public int getType() {
        return type;
    }

    public LayoutItemEntry setTitle(String title) {
        this.title = title;
        return this;
    }

    public LayoutItemEntry setItems(List<Item> items) {
        this.items = items;
        return this;
    }

    public LayoutItemEntry setKey(String key) {
        this.key = key;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public LayoutItemEntry setBackground(String background) {
        this.background = background;
        return this;
    }

    public List<Item> getItems() {
        return items;
    }

    public LayoutItemEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Prints every field except items.
     */
    @Override
    public String toString() {
        return "LayoutItemEntry{" +
                "url='" + url + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", key='" + key + '\'' +
                ", background='" + background + '\'' +
                '}';
    }
}
