/*
 * Parcelable factory for LayoutItem: createFromParcel delegates to LayoutItem's Parcel
 * constructor, and newArray allocates an array of the given size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class LayoutItemCreator implements Parcelable.Creator<LayoutItem> {

    @Override
    public LayoutItem createFromParcel(Parcel in) {
        return new LayoutItem(in);
    }

    @Override
    public LayoutItem[] newArray(int size) {
        return new LayoutItem[size];
    }
}
