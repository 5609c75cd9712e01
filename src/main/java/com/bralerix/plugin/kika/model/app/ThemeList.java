/*
 * Holds the themes that Gson parses from the "theme_list" JSON key, and carries them across a
 * Parcel using matched writeTypedList and createTypedArrayList calls.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThemeList implements Parcelable {
    @SerializedName("theme_list")
    public List<Theme> themes;

    public ThemeList() {
    }

    protected ThemeList(Parcel in) {
        // Theme.CREATOR rebuilds each element; a list written as null is read back as null.
        this.themes = in.createTypedArrayList(Theme.CREATOR);
    }

    public static final Creator<ThemeList> CREATOR = new ThemeListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ThemeList{" +
                "themeList=" + themes +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(themes);
    }
}
