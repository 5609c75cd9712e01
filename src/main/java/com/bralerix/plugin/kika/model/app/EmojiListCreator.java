/*
 * Parcelable factory for EmojiList: createFromParcel calls the protected Parcel constructor, and
 * newArray allocates an array of the requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class EmojiListCreator implements Parcelable.Creator<EmojiList> {

    @Override
    public EmojiList createFromParcel(Parcel in) {
        return new EmojiList(in);
    }

    @Override
    public EmojiList[] newArray(int size) {
        return new EmojiList[size];
    }
}
