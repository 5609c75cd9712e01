/*
 * Parcelable factory for Designer: it rebuilds each instance through Designer's Parcel constructor
 * and allocates arrays of the requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class DesignerCreator implements Parcelable.Creator<Designer> {

    @Override
    public Designer createFromParcel(Parcel in) {
        return new Designer(in);
    }

    @Override
    public Designer[] newArray(int size) {
        return new Designer[size];
    }
}
