/*
 * Parcelable factory for DesignerList: createFromParcel calls the protected Parcel constructor,
 * and newArray allocates an array of the given size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class DesignerListCreator implements Parcelable.Creator<DesignerList> {

    @Override
    public DesignerList createFromParcel(Parcel in) {
        return new DesignerList(in);
    }

    @Override
    public DesignerList[] newArray(int size) {
        return new DesignerList[size];
    }
}
