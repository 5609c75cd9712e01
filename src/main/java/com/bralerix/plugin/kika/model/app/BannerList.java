/*
 * Holds the banners that Gson reads from the "broadcast" JSON key, and carries them across a
 * Parcel. The list is written with writeTypedList and read back with createTypedArrayList, so
 * those two calls must stay paired.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerList implements Parcelable {
    @SerializedName("broadcast")
    public List<Banner> banners;

    public BannerList() {
    }

    protected BannerList(Parcel in) {
        // Each element is rebuilt by Banner.CREATOR; a list written as null comes back as null.
        this.banners = in.createTypedArrayList(Banner.CREATOR);
    }

    public static final Creator<BannerList> CREATOR = new BannerListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BannerList{" +
                "bannerList=" + banners +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(banners);
    }
}
