/*
 * Wraps RecyclerView so that its adapter must subclass the nested Adapter. That Adapter routes the
 * standard count, create and bind calls to the "normal" methods and reports when it has no rows.
 */
package com.bralerix.plugin.kika.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The RecyclerView inside UltimateRecyclerView. Its adapters build their rows through the
 * "normal" methods and say whether they have any.
 */
public class AutoMoreRecyclerView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;

    public AutoMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Narrows the return type; setting an adapter that is not this Adapter makes the cast throw
     * ClassCastException.
     */
    @Override
    public Adapter getAdapter() {
        return (Adapter) super.getAdapter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
    }

    public abstract static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public abstract int getNormalItemCount();

        public abstract RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater,
                                                                         ViewGroup parent, int viewType);

        public abstract void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position);

        public boolean displayEmpty() {
            return getNormalItemCount() == 0;
        }

        /**
         * The list holds just the normal rows, so an adapter position and a normal position are
         * the same number when binding.
         */
        @Override
        public int getItemCount() {
            return getNormalItemCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater comes from the parent's context, so rows inflate with the list's theme.
            return onCreateNormalViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindNormalViewHolder(holder, position);
        }
    }
}
