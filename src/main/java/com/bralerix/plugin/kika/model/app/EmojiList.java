/*
 * Holds the emojis that Gson parses from the "emoji_list" JSON key, and carries them through a
 * Parcel using paired typed-list write and read calls.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmojiList implements Parcelable {
    @SerializedName("emoji_list")
    public List<Emoji> emojis;

    public EmojiList() {
    }

    protected EmojiList(Parcel in) {
        // Emoji.CREATOR rebuilds each element; a null list written out is read back as null.
        this.emojis = in.createTypedArrayList(Emoji.CREATOR);
    }

    public static final Creator<EmojiList> CREATOR = new EmojiListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmojiList{" +
                "emojiList=" + emojis +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(emojis);
    }
}
