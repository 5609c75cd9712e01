/*
 * Rebuilds Sticker objects from a Parcel by handing it to the Sticker constructor, and allocates
 * Sticker arrays of a requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class StickerCreator implements Parcelable.Creator<Sticker> {
    public Sticker createFromParcel(Parcel source) {
        return new Sticker(source);
    }

    public Sticker[] newArray(int size) {
        return new Sticker[size];
    }
}
