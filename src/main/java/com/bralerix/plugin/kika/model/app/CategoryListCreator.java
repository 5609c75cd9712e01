/*
 * Parcelable factory for CategoryList: createFromParcel calls the protected Parcel constructor,
 * and newArray allocates an array of the given size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryListCreator implements Parcelable.Creator<CategoryList> {

    @Override
    public CategoryList createFromParcel(Parcel in) {
        return new CategoryList(in);
    }

    @Override
    public CategoryList[] newArray(int size) {
        return new CategoryList[size];
    }
}
