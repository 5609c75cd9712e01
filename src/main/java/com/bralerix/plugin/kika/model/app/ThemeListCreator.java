/*
 * Rebuilds ThemeList objects from a Parcel by handing it to the ThemeList constructor, and
 * allocates ThemeList arrays of a requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeListCreator implements Parcelable.Creator<ThemeList> {
    public ThemeList createFromParcel(Parcel source) {
        return new ThemeList(source);
    }

    public ThemeList[] newArray(int size) {
        return new ThemeList[size];
    }
}
