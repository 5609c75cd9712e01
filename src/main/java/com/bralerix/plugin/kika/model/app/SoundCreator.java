/*
 * Parcelable factory for Sound: it rebuilds instances through the protected Parcel constructor and
 * allocates arrays of the requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class SoundCreator implements Parcelable.Creator<Sound> {

    @Override
    public Sound createFromParcel(Parcel in) {
        return new Sound(in);
    }

    @Override
    public Sound[] newArray(int size) {
        return new Sound[size];
    }
}
