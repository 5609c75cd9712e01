/*
 * Gson target for the "layout_list" JSON array; unlike the other list holders it does not
 * implement Parcelable.
 */
package com.bralerix.plugin.kika.model.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LayoutItemList {
    @SerializedName("layout_list")
    public List<LayoutItem> layoutItems;
}
