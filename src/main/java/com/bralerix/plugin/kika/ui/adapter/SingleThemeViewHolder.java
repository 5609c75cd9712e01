/*
 * Holds one SingleThemeView row that shows the first item of a LayoutItemEntry. create inflates
 * the home_item_single layout through inflateView and wraps it, and the constructor looks up the
 * view with id item. bind fills in the title and icon and attaches click and action handlers, each
 * given this holder and the item. The SingleThemeListener from setListener is kept in a
 * package-visible field.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.widget.SingleThemeView;

public class SingleThemeViewHolder extends BaseHolder {
    SingleThemeView themeView;
    SingleThemeListener listener;

    public SingleThemeViewHolder(View itemView) {
        super(itemView);
        // The cast assumes the layout's item view is a SingleThemeView. If findViewById returns
        // null, applyRatio does nothing.
        themeView = (SingleThemeView) itemView.findViewById(R.id.item);
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.home_item_single, parent, false);
    }

    /**
     * viewType is passed through, but the chosen layout does not depend on it.
     */
    public static SingleThemeViewHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflateView(inflater, parent, viewType);
        return new SingleThemeViewHolder(view);
    }

    public void applyRatio(float ratio) {
        if (themeView != null) {
            themeView.setRatio(ratio);
        }
    }

    @Override
    public void bind(LayoutItemEntry entry) {
        // A null entry leaves the holder's earlier content in place.
        if (entry == null) {
            return;
        }
        // Only the first entry item is shown. The entry must hold at least one element.
        Item item = entry.getItems().get(0);
        themeView.setTitle(item.title);
        themeView.setImage(item.icon);
        themeView.setOnClickListener(new ThemeClickHandler(this, item));
        themeView.setOnActionClickListener(new ThemeActionHandler(this, item));
    }

    public void setListener(SingleThemeListener listener) {
        this.listener = listener;
    }
}
