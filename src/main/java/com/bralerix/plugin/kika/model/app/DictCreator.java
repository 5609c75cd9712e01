/*
 * Parcelable factory for Dict: it rebuilds instances through Dict's Parcel constructor and
 * allocates arrays of the requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class DictCreator implements Parcelable.Creator<Dict> {

    @Override
    public Dict createFromParcel(Parcel in) {
        return new Dict(in);
    }

    @Override
    public Dict[] newArray(int size) {
        return new Dict[size];
    }
}
