/*
 * Holds the sounds that Gson parses from the "sound_list" JSON key, and carries them through a
 * Parcel using paired writeTypedList and createTypedArrayList calls.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SoundList implements Parcelable {
    @SerializedName("sound_list")
    public List<Sound> sounds;

    public SoundList() {
    }

    protected SoundList(Parcel in) {
        // Sound.CREATOR rebuilds each element; a null list written out is read back as null.
        this.sounds = in.createTypedArrayList(Sound.CREATOR);
    }

    public static final Creator<SoundList> CREATOR = new SoundListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmojiList{" +
                "soundList=" + sounds +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(sounds);
    }
}
