/*
 * Holds the stickers that Gson reads from the "stickerList" JSON key, which is camelCase unlike
 * the snake_case keys of the other list holders. The list is carried across a Parcel with paired
 * writeTypedList and createTypedArrayList calls.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickerList implements Parcelable {
    @SerializedName("stickerList")
    public List<Sticker> stickers;

    public StickerList() {
    }

    protected StickerList(Parcel in) {
        // Sticker.CREATOR rebuilds each element, so the field order inside Sticker decides whether
        // this read lines up; a null list is read back as null.
        this.stickers = in.createTypedArrayList(Sticker.CREATOR);
    }

    public static final Creator<StickerList> CREATOR = new StickerListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "StickerList{" +
                "stickerList=" + stickers +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(stickers);
    }
}
