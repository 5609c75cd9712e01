/*
 * Rebuilds SoundList objects from a Parcel by handing it to the SoundList constructor, and
 * allocates SoundList arrays of a requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class SoundListCreator implements Parcelable.Creator<SoundList> {
    public SoundList createFromParcel(Parcel source) {
        return new SoundList(source);
    }

    public SoundList[] newArray(int size) {
        return new SoundList[size];
    }
}
