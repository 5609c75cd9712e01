/*
 * Holds the entries that Gson parses from the "lang_list" JSON key, and carries them across a
 * Parcel using paired writeTypedList and createTypedArrayList calls.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DictList implements Parcelable {
    @SerializedName("lang_list")
    public List<Dict> dicts;

    public DictList() {
    }

    protected DictList(Parcel in) {
        // Dict.CREATOR rebuilds each element; a null list written out is read back as null.
        this.dicts = in.createTypedArrayList(Dict.CREATOR);
    }

    public static final Creator<DictList> CREATOR = new DictListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DictList{" +
                "dictList=" + dicts +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dicts);
    }
}
