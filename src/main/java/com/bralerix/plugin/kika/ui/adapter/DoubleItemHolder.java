/*
 * Fills a two-column row from a layout entry. The first item goes to the left view and the second,
 * if present, to the right view. Each side gets one click listener for the view and one for its
 * action button, and each listener holds this holder and that side's item.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.ui.click.StickerAdapter;
import com.bralerix.plugin.kika.widget.SingleThemeView;

public class DoubleItemHolder extends BaseHolder {

    SingleThemeView leftItem;
    SingleThemeView rightItem;
    StickerAdapter listener;

    public DoubleItemHolder(View itemView) {
        super(itemView);
        leftItem = (SingleThemeView) itemView.findViewById(R.id.left_item);
        rightItem = (SingleThemeView) itemView.findViewById(R.id.right_item);
    }

    public static DoubleItemHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new DoubleItemHolder(inflateView(inflater, parent, viewType));
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.home_item_double, parent, false);
    }

    @Override
    public void bind(LayoutItemEntry itemEntry) {
        // A null entry returns early and leaves the views as they were last bound.
        if (itemEntry == null) return;

        // The left side needs at least one item; an empty list throws here.
        final Item item = itemEntry.getItems().get(0);
        leftItem.setTitle(item.title);
        leftItem.setImage(item.imageUrl);
        leftItem.setOnClickListener(new LeftItemClickListener(this, item));
        leftItem.setOnActionClickListener(new LeftActionClickListener(this, item));
        // With only one item, the right view is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout while showing nothing and taking no clicks.
        if (itemEntry.getItems().size() < 2) {
            rightItem.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set again here because a recycled holder may have hidden this view
            // while bound to a one-item entry.
            rightItem.setVisibility(View.VISIBLE);
            final Item item2 = itemEntry.getItems().get(1);
            rightItem.setTitle(item2.title);
            rightItem.setImage(item2.imageUrl);
            rightItem.setOnClickListener(new RightItemClickListener(this, item2));
            rightItem.setOnActionClickListener(new RightActionClickListener(this, item2));
        }
    }
}
