/*
 * A layout section's type, count, item list and strings, moved between components as a Parcel; the
 * items travel inside it through Item's own CREATOR.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One section of a layout list. The type (1 to 11) decides which rows ItemLayouts builds from it.
 */
public class LayoutItem implements Parcelable {
    public int type;
    public int count;
    public List<Item> items;
    public String title;
    public String key;
    public String background;
    public String url;

    public LayoutItem() {
    }

    /**
     * The read order must match writeToParcel.
     */
    protected LayoutItem(Parcel in) {
        this.type = in.readInt();
        this.count = in.readInt();
        // createTypedArrayList reads what writeTypedList wrote below and returns null when a null
        // list was written, so items may be null after unparcelling.
        this.items = in.createTypedArrayList(Item.CREATOR);
        this.title = in.readString();
        this.key = in.readString();
        this.background = in.readString();
        this.url = in.readString();
    }

    public static final Creator<LayoutItem> CREATOR = new LayoutItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints come first, matching the order of the constructor's reads.
        dest.writeInt(this.type);
        dest.writeInt(this.count);
        dest.writeTypedList(this.items);
        dest.writeString(this.title);
        dest.writeString(this.key);
        dest.writeString(this.background);
        dest.writeString(this.url);
    }
}
