/*
 * Parcelable factory for DictList: createFromParcel calls the protected Parcel constructor, and
 * newArray allocates an array of the requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class DictListCreator implements Parcelable.Creator<DictList> {

    @Override
    public DictList createFromParcel(Parcel in) {
        return new DictList(in);
    }

    @Override
    public DictList[] newArray(int size) {
        return new DictList[size];
    }
}
