/*
 * Parcelable factory for BannerList: createFromParcel hands the Parcel to the protected BannerList
 * constructor, and newArray allocates an array of the given size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerListCreator implements Parcelable.Creator<BannerList> {

    @Override
    public BannerList createFromParcel(Parcel in) {
        return new BannerList(in);
    }

    @Override
    public BannerList[] newArray(int size) {
        return new BannerList[size];
    }
}
