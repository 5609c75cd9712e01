/*
 * Rebuilds StickerList objects from a Parcel by handing it to the StickerList constructor, and
 * allocates StickerList arrays of a requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class StickerListCreator implements Parcelable.Creator<StickerList> {
    public StickerList createFromParcel(Parcel source) {
        return new StickerList(source);
    }

    public StickerList[] newArray(int size) {
        return new StickerList[size];
    }
}
