/*
 * Watches touches before its children. A downward move past the touch slop from where the finger
 * went down turns the gesture into a drag; from then on the layout moves itself by the offset and
 * decides on release whether to close or return.
 */
package com.bralerix.plugin.kika.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Lets the user drag the content down from its top edge to close the screen. A drag past a
 * quarter of the height closes it through the activity's back handling; a shorter one springs
 * back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        TOP
    }

    /**
     * The system slop, scaled to the screen density, so small finger jitter still reaches the
     * children.
     */
    private final int touchSlop;
    private DragEdge dragEdge = DragEdge.TOP;
    private float downY;
    private boolean dragging;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Uses raw screen Y, since the layout's own translation shifts view-relative
            // coordinates during the drag.
            downY = event.getRawY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragEdge == DragEdge.TOP
                && event.getRawY() - downY > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped at zero, so dragging back above the start leaves the content in place.
        float offset = Math.max(0, event.getRawY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a height of 800 px the drag must pass 200 px; without an Activity context
                // it always springs back.
                if (offset > getHeight() / 4f && getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                } else {
                    animate().translationY(0).start();
                }
                break;
            default:
                break;
        }
        // Claims every event, so the rest of the gesture keeps coming here.
        return true;
    }
}
