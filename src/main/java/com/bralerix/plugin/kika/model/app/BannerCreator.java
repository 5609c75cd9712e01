/*
 * Parcelable factory for Banner: createFromParcel rebuilds an instance through Banner's Parcel
 * constructor, and newArray allocates an empty array of the requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerCreator implements Parcelable.Creator<Banner> {

    @Override
    public Banner createFromParcel(Parcel in) {
        return new Banner(in);
    }

    @Override
    public Banner[] newArray(int size) {
        return new Banner[size];
    }
}
