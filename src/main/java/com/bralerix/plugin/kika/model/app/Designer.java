/*
 * A designer's profile as seven strings, filled from server answers and carried between components
 * as a Parcel in one fixed order.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme designer's profile.
 */
public class Designer implements Parcelable {
    public String id;
    public String key;
    public String name;
    public String description;
    public String link;
    public String avatarUrl;
    public String coverImageUrl;

    public Designer() {
    }

    /**
     * The read order must match writeToParcel.
     */
    protected Designer(Parcel in) {
        // Parcel.readString returns null for a field that was written as null, so missing profile
        // fields survive the round trip.
        this.id = in.readString();
        this.key = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.link = in.readString();
        this.avatarUrl = in.readString();
        this.coverImageUrl = in.readString();
    }

    public static final Creator<Designer> CREATOR = new DesignerCreator();

    @Override
    public int describeContents() {
        // 0 because the profile holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.link);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.coverImageUrl);
    }
}
