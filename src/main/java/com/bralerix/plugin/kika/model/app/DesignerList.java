/*
 * Holds the designers that Gson parses from the "design_list" JSON key, and passes them through a
 * Parcel. writeToParcel uses writeTypedList and the Parcel constructor reads the list back with
 * createTypedArrayList, so the two must change together.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DesignerList implements Parcelable {
    @SerializedName("design_list")
    public List<Designer> designers;

    public DesignerList() {
    }

    protected DesignerList(Parcel in) {
        // Designer.CREATOR rebuilds each element; a null list written out is read back as null.
        this.designers = in.createTypedArrayList(Designer.CREATOR);
    }

    public static final Creator<DesignerList> CREATOR = new DesignerListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DesignerList{" +
                "designerList=" + designers +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(designers);
    }
}
