/*
 * A banner's image URL, link and name, which can be passed between Android components as a Parcel.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A banner of the sticker screen: an image that opens its link.
 */
public class Banner implements Parcelable {
    public String imageUrl;
    public String link;
    public String name;

    public Banner() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; any change to one of the two
     * must be made to both.
     */
    protected Banner(Parcel in) {
        this.imageUrl = in.readString();
        this.link = in.readString();
        this.name = in.readString();
    }

    public static final Creator<Banner> CREATOR = new BannerCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.link);
        dest.writeString(this.name);
    }
}
