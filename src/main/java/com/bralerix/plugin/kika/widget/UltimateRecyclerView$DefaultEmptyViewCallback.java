package com.bralerix.plugin.kika.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.Leaves.R;

/**
 * Switches the inflated stub between its progress bar and its empty layout. Every lookup is
 * null-checked, so an empty layout without some of these ids still works.
 */
public class UltimateRecyclerView$DefaultEmptyViewCallback implements UltimateRecyclerView$EmptyViewCallback {
    final UltimateRecyclerView recyclerView;

    public UltimateRecyclerView$DefaultEmptyViewCallback(UltimateRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void showEmpty(UltimateRecyclerView view, View stubView, CharSequence msg) {
        ProgressBar progressBar = (ProgressBar) stubView.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        View emptyView = stubView.findViewById(R.id.empty_layout_empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            TextView tv = (TextView) emptyView.findViewById(R.id.empty_text_label);
            Button btn = (Button) emptyView.findViewById(R.id.empty_btn_empty);
            if (tv != null) {
                tv.setText(msg);
            }
            if (btn != null) {
                // This variant hides the button. The listener variant below shows it again.
                btn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showEmpty(UltimateRecyclerView view, View stubView, CharSequence msg, View.OnClickListener listener) {
        ProgressBar progressBar = (ProgressBar) stubView.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        View emptyView = stubView.findViewById(R.id.empty_layout_empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            TextView tv = (TextView) emptyView.findViewById(R.id.empty_text_label);
            Button btn = (Button) emptyView.findViewById(R.id.empty_btn_empty);
            if (tv != null) {
                tv.setText(msg);
            }
            if (btn != null) {
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(listener);
            }
        }
    }

    @Override
    public void showProgress(UltimateRecyclerView view, View stubView) {
        // Shows progress and hides the empty layout. The text and button listener stay set for the
        // next showEmpty.
        ProgressBar progressBar = (ProgressBar) stubView.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        View emptyView = stubView.findViewById(R.id.empty_layout_empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
