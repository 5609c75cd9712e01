/*
 * Shows a section title from a layout entry and, when the entry has a URL, a "more" button wired
 * to a MoreClickListener for that entry.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.LayoutItemEntry;

public class TitleHolder extends BaseHolder {
    AppCompatTextView titleView;
    AppCompatTextView moreButton;

    public TitleHolder(View itemView) {
        super(itemView);
        titleView = (AppCompatTextView) itemView.findViewById(R.id.text_title);
        moreButton = (AppCompatTextView) itemView.findViewById(R.id.text_action_more);
    }

    public static TitleHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TitleHolder(inflateView(inflater, parent, viewType));
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.home_item_title, parent, false);
    }

    @Override
    public void bind(LayoutItemEntry entry) {
        // A null entry leaves the title and button as they were last bound.
        if (entry == null) return;

        titleView.setText(entry.getTitle());
        // A null or empty URL hides the button with INVISIBLE, which keeps its space. An invisible
        // view gets no clicks, so a listener left from an earlier entry cannot fire.
        if (TextUtils.isEmpty(entry.getUrl())) {
            moreButton.setVisibility(View.INVISIBLE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(new MoreClickListener(this, entry));
        }
    }


}
