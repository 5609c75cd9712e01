/*
 * Holds the categories that Gson parses from the "category_list" JSON key, and passes them through
 * a Parcel. writeToParcel and the Parcel constructor are a matched pair: writeTypedList on the way
 * out, createTypedArrayList on the way back.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryList implements Parcelable {
    @SerializedName("category_list")
    public List<Category> categories;

    public CategoryList() {
    }

    protected CategoryList(Parcel in) {
        // Category.CREATOR rebuilds each element; a null list written out is read back as null.
        this.categories = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Creator<CategoryList> CREATOR = new CategoryListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CategoryList{" +
                "categoryList=" + categories +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categories);
    }
}
