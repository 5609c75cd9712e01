/*
 * Holds one sound entry parsed by Gson, with the JSON key "pkg_name" mapped to pkgName, and
 * carries it across a Parcel. The Parcel constructor and writeToParcel share one fixed field
 * order. Equality depends only on the package name.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Sound implements Parcelable {
    public int id;
    public String key;
    public String name;
    public String description;
    public int priority;
    public String icon;
    public String url;
    @SerializedName("pkg_name")
    public String pkgName;
    public int type;

    public Sound() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, key, name, description,
     * priority, icon, url, pkgName, type. Any mismatch shifts every later read, so a new field
     * must be added at the same position in both methods.
     */
    protected Sound(Parcel in) {
        this.id = in.readInt();
        this.key = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.priority = in.readInt();
        this.icon = in.readString();
        this.url = in.readString();
        this.pkgName = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<Sound> CREATOR = new SoundCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only pkgName is compared. Two sounds with pkgName "a" are equal whatever their other fields
     * hold. When this object's pkgName is null or empty, the method returns false for every
     * argument.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Sound) {
            Sound other = (Sound) o;
            return !TextUtils.isEmpty(pkgName) && pkgName.equals(other.pkgName);
        }
        return false;
    }

    @Override
    public String toString() {
        return "Sound{" +
                "id='" + id + '\'' +
                ", key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", priority='" + priority + '\'' +
                ", icon='" + icon + '\'' +
                ", url='" + url + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * This order must match the Parcel constructor, because fields are read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.priority);
        dest.writeString(this.icon);
        dest.writeString(this.url);
        dest.writeString(this.pkgName);
        dest.writeInt(this.type);
    }
}
