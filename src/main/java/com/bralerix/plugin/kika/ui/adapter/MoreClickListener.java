/*
 * Click listener on a section title that starts CategoryThemesActivity through its createIntent
 * factory, passing the entry's key and title.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bralerix.plugin.kika.model.LayoutItemEntry;
import com.bralerix.plugin.kika.ui.CategoryThemesActivity;

/**
 * A section title's "more" opens the themes of the section's category.
 */
class MoreClickListener implements View.OnClickListener {
    final TitleHolder holder;
    final LayoutItemEntry entry;

    MoreClickListener(TitleHolder holder, LayoutItemEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        // The activity is started from the tapped view's context, so the listener keeps no context
        // of its own.
        Context context = view.getContext();
        context.startActivity(CategoryThemesActivity.createIntent(context, entry.getKey(), entry.getTitle()));
    }
}
