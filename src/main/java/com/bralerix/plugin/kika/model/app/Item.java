package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of a layout row. An item with a packageName is a theme, one without is a sticker keyed
 * by its sticker key, and the key "AD" marks an ad slot.
 */
public class Item implements Parcelable {
    public String title;
    public String imageUrl;
    public String icon;
    public String key;
    public String packageName;
    public String downloadUrl;
    public String name;

    public Item() {
    }

    /**
     * The read order must match writeToParcel.
     */
    protected Item(Parcel in) {
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.icon = in.readString();
        this.key = in.readString();
        this.packageName = in.readString();
        this.downloadUrl = in.readString();
        this.name = in.readString();
    }

    public static final Creator<Item> CREATOR = new ItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeString(this.icon);
        dest.writeString(this.key);
        dest.writeString(this.packageName);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.name);
    }
}
