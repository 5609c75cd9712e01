/*
 * A theme category holding only its key, parcelled as one string.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme category, known by its key.
 */
public class Category implements Parcelable {
    public String key;

    public Category() {
    }

    protected Category(Parcel in) {
        this.key = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds a Category from a
     * Parcel.
     */
    public static final Creator<Category> CREATOR = new CategoryCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
    }
}
