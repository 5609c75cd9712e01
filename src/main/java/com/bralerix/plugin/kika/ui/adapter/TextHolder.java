/*
 * Holds the single TextView found under the id text for a plain text row.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ikeyboard.theme.Leaves.R;

class TextHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public TextHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.text);
    }
}
