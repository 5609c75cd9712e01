package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the "lang_list" dictionary list. No field of it is read yet, so it parcels nothing.
 */
public class Dict implements Parcelable {

    public Dict() {
    }

    protected Dict(Parcel in) {
    }

    public static final Creator<Dict> CREATOR = new DictCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
