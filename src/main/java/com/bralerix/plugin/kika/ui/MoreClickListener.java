/*
 * Click listener for a designer title row that starts DesignerActivity with the row entry's key,
 * passed as the extra "key_designer_key".
 */
package com.bralerix.plugin.kika.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.plugin.kika.model.LayoutItemEntry;

/**
 * A designer row's "more" opens that designer's page.
 */
class MoreClickListener implements View.OnClickListener {
    final DesignersTitleViewHolder holder;
    final LayoutItemEntry entry;

    MoreClickListener(DesignersTitleViewHolder holder, LayoutItemEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(context, DesignerActivity.class);
        // DesignerActivity has to read this same extra name to find the designer.
        intent.putExtra("key_designer_key", entry.getKey());
        context.startActivity(intent);
    }
}
