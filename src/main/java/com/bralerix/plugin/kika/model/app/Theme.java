/*
 * An online theme's strings and its Designer, parcelled in one fixed order so that a whole Theme
 * can be passed between components.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An online theme. Its designer travels inside the same parcel.
 */
public class Theme implements Parcelable {
    public String key;
    public String name;
    public String downloadUrl;
    public String previewUrl;
    public String packageName;
    public Designer designer;

    public Theme() {
    }

    /**
     * The read order must match writeToParcel.
     */
    protected Theme(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        this.downloadUrl = in.readString();
        this.previewUrl = in.readString();
        this.packageName = in.readString();
        // Designer's class loader lets readParcelable find Designer.CREATOR; a designer written as
        // null comes back as null.
        this.designer = in.readParcelable(Designer.class.getClassLoader());
    }

    public static final Creator<Theme> CREATOR = new ThemeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.previewUrl);
        dest.writeString(this.packageName);
        // writeParcelable records the designer's class name before its fields, and readParcelable
        // uses that name to pick the creator; flags are passed on unchanged.
        dest.writeParcelable(this.designer, flags);
    }
}
