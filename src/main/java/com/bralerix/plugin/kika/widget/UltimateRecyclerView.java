/*
 * Frame that wraps a SwipeRefreshLayout, an AutoMoreRecyclerView and a view stub for an empty or
 * loading view. init reads padding, swipe and empty-layout attributes, applies them, inflates the
 * stub at once and installs DefaultEmptyViewCallback. That callback switches the stub's content
 * between a progress bar and an empty message. setAdapter registers an observer so that each
 * insert, removal or full change re-checks the adapter's displayEmpty and shows or hides the stub.
 * Most other methods pass straight through to the inner list or refresh layout.
 */
package com.bralerix.plugin.kika.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.Leaves.R;

import java.lang.ref.WeakReference;

public class UltimateRecyclerView extends FrameLayout {

    protected AutoMoreRecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected boolean mEnableSwipeRefresh;
    /**
     * When non-zero, this uniform padding wins over all four per-side values.
     */
    protected int mRecyclerViewPadding;
    protected int mRecyclerViewPaddingTop;
    protected int mRecyclerViewPaddingLeft;
    protected int mRecyclerViewPaddingRight;
    protected int mRecyclerViewPaddingBottom;
    protected boolean mClipToPadding;
    private EmptyViewCallback mEmptyViewCallback;
    /**
     * Points to the view the stub inflated; getEmptyView and every callback call read it through
     * get().
     */
    private WeakReference<View> mStubViewRef;
    /**
     * Once inflated, a stub removes itself from the layout and passes setVisibility on to the
     * inflated view, which is how the later VISIBLE and GONE calls show and hide the empty view.
     */
    private ViewStubCompat mViewStub;

    public UltimateRecyclerView(Context context) {
        super(context);
        init(null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * With null attributes (the code-only constructor) every setting is false or zero and the
     * default empty layout is used.
     */
    private void init(AttributeSet attrs) {
        // load XML
        int layout = R.layout.empty_view_empty;
        if (null != attrs) {
            // The finally block recycles the TypedArray even if a read throws.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UltimateRecyclerView);
            try {
                mEnableSwipeRefresh = a.getBoolean(R.styleable.UltimateRecyclerView_recyclerviewEnableSwipeRefresh, false);
                // getDimension returns float pixels and the cast truncates, e.g. 10.7 becomes 10.
                mRecyclerViewPadding = (int) a.getDimension(R.styleable.UltimateRecyclerView_recyclerviewPadding, 0);
                mRecyclerViewPaddingTop = (int) a.getDimension(R.styleable.UltimateRecyclerView_recyclerviewPaddingTop, 0);
                mRecyclerViewPaddingBottom = (int) a.getDimension(R.styleable.UltimateRecyclerView_recyclerviewPaddingBottom, 0);
                mRecyclerViewPaddingLeft = (int) a.getDimension(R.styleable.UltimateRecyclerView_recyclerviewPaddingLeft, 0);
                mRecyclerViewPaddingRight = (int) a.getDimension(R.styleable.UltimateRecyclerView_recyclerviewPaddingRight, 0);
                mClipToPadding = a.getBoolean(R.styleable.UltimateRecyclerView_recyclerviewClipToPadding, false);
                // Falls back to empty_view_empty when the attribute is absent.
                layout = a.getResourceId(R.styleable.UltimateRecyclerView_recyclerviewEmptyView, R.layout.empty_view_empty);
            } finally {
                a.recycle();
            }
        } else {
            mEnableSwipeRefresh = false;
            mRecyclerViewPadding = 0;
            mRecyclerViewPaddingTop = 0;
            mRecyclerViewPaddingLeft = 0;
            mRecyclerViewPaddingRight = 0;
            mRecyclerViewPaddingBottom = 0;
            mClipToPadding = false;
        }

        // inflate view and obtain an reference to it
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.ultimate_recycler_view, this);

        // obtain a reference to the included recyclerview
        mRecyclerView = (AutoMoreRecyclerView) v.findViewById(R.id.ultimate_recycler_view);

        // get the swipe refresh layout
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.ultimate_swipe_refresh_layout);

        // get the view stub
        mViewStub = (ViewStubCompat) v.findViewById(R.id.view_stub);
        // Must come before the inflate below, since the stub inflates whatever layout it holds at
        // that moment.
        mViewStub.setLayoutResource(layout);

        // Set swipe refresh enabled/disabled
        mSwipeRefreshLayout.setEnabled(mEnableSwipeRefresh);

        // E.g. padding 8 gives 8 on every side and ignores the side attributes; padding 0 uses the
        // four side values, so the two forms can't be combined.
        if (mRecyclerViewPadding != 0) {
            mRecyclerView.setPadding(mRecyclerViewPadding, mRecyclerViewPadding, mRecyclerViewPadding, mRecyclerViewPadding);
        } else {
            mRecyclerView.setPadding(mRecyclerViewPaddingLeft, mRecyclerViewPaddingTop, mRecyclerViewPaddingRight, mRecyclerViewPaddingBottom);
        }

        mRecyclerView.setClipToPadding(mClipToPadding);

        // inflate empty view
        View emptyView = mViewStub.inflate();
        mStubViewRef = new WeakReference<View>(emptyView);
        // Installed after the stub is inflated, so the callback always has a stub view to work on;
        // setEmptyViewCallback can replace it.
        setEmptyViewCallback(new DefaultEmptyViewCallback(this));
    }

    /**
     * Does nothing until an adapter is set. When displayEmpty is true the stub is shown with the
     * empty_data message; otherwise the stub is hidden.
     */
    final void updateHelperDisplays() {
        if (mRecyclerView.getAdapter() != null) {

            if (mRecyclerView.getAdapter().displayEmpty()) {
                mViewStub.setVisibility(VISIBLE);
                mEmptyViewCallback.showEmpty(this, mStubViewRef.get(), getContext().getString(R.string.empty_data));
            } else {
                mViewStub.setVisibility(GONE);
            }
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public View getEmptyView() {
        return mStubViewRef.get();
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return mRecyclerView.getItemAnimator();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /**
     * Each non-null adapter gets a fresh observer. A null or empty adapter shows the stub at once
     * with whatever it already shows, e.g. the progress bar; a non-empty one does not hide it
     * here, since hiding waits for the next data notification.
     */
    public void setAdapter(AutoMoreRecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            mRecyclerView.getAdapter().registerAdapterDataObserver(new HelperDisplayObserver());
        }
        if (adapter == null || adapter.getNormalItemCount() == 0) {
            mViewStub.setVisibility(VISIBLE);
        }
    }

    public void setEmptyViewCallback(EmptyViewCallback emptyViewCallback) {
        this.mEmptyViewCallback = emptyViewCallback;
    }

    /**
     * Stores the flag and applies it to the refresh layout straight away.
     */
    public void setEnableSwipeRefresh(boolean enableSwipeRefresh) {
        this.mEnableSwipeRefresh = enableSwipeRefresh;
        mSwipeRefreshLayout.setEnabled(mEnableSwipeRefresh);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecyclerView.setItemAnimator(animator);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    public void setOnLoadMoreListener(AutoMoreRecyclerView.OnLoadMoreListener listener) {
        mRecyclerView.setOnLoadMoreListener(listener);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRecyclerViewBackgroundColor(int color) {
        mRecyclerView.setBackgroundColor(color);
    }

    public void setRefreshing(boolean isRefreshing) {
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Only a SimpleItemAnimator has this switch; any other animator is left unchanged.
        if (animator instanceof android.support.v7.widget.SimpleItemAnimator) {
            ((android.support.v7.widget.SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(supportsChangeAnimations);
        }
    }

    /**
     * Unlike the first showEmpty form, this one shows the button and wires it to the listener.
     */
    public void showEmptyText(CharSequence msg, OnClickListener listener) {
        if (mEmptyViewCallback != null) {
            mEmptyViewCallback.showEmpty(this, mStubViewRef.get(), msg, listener);
        }
    }

    /**
     * Shows the progress bar in the stub and hides the empty message.
     */
    public void showProgress() {
        if (mEmptyViewCallback != null) {
            mEmptyViewCallback.showProgress(this, mStubViewRef.get());
        }
    }

    /**
     * Shows the empty message or the progress in UltimateRecyclerView's inflated stub view.
     */
    public interface EmptyViewCallback {
        void showEmpty(UltimateRecyclerView view, View stubView, CharSequence msg);

        void showEmpty(UltimateRecyclerView view, View stubView, CharSequence msg, View.OnClickListener listener);

        void showProgress(UltimateRecyclerView view, View stubView);
    }

    /**
     * Switches the stub view between a progress bar (progress_bar) and an empty layout
     * (empty_layout_empty) with a label and a button. Every lookup is null-checked, so an empty
     * layout that lacks any of these ids still works.
     */
    public static class DefaultEmptyViewCallback implements EmptyViewCallback {
        final UltimateRecyclerView recyclerView;

        public DefaultEmptyViewCallback(UltimateRecyclerView recyclerView) {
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
            // Same as the first showEmpty form, except that the button is shown and given the
            // listener.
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
            // Progress and the empty layout never show together: showing one hides the other.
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

    /**
     * Updates the empty and progress display whenever the adapter's data changes.
     */
    private class HelperDisplayObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Range changes and moves fall through to the base class, which does nothing, so they do
         * not re-check the empty state.
         */
        @Override
        public void onChanged() {
            updateHelperDisplays();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateHelperDisplays();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateHelperDisplays();
        }
    }
}
