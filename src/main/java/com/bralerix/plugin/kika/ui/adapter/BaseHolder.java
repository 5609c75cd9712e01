package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralerix.plugin.kika.model.LayoutItemEntry;

/**
 * A row of a layout list, bound to one LayoutItemEntry.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(LayoutItemEntry entry);
}
