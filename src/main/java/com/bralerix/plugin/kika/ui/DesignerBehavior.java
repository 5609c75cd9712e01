/*
 * A CoordinatorLayout behavior that moves and shrinks an avatar ImageView as an AppBarLayout
 * collapses. layoutDependsOn ties the avatar to any AppBarLayout sibling, so each change to the
 * app bar calls onDependentViewChanged, which delegates to updateAvatar. The start position, start
 * size and toolbar target are captured on the first update and cached in fields. Each update then
 * interpolates between them by how far the app bar is still expanded.
 */
package com.bralerix.plugin.kika.ui;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ikeyboard.theme.Leaves.R;

public class DesignerBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private final Context context;
    /**
     * Zero in these measurement fields means not yet measured. updateMeasurements fills each one
     * once and keeps it afterwards.
     */
    private int startY;
    private int targetY;
    private int toolbarHeight;
    private int dependencyHeight;
    private int minSize;
    private float maxAvatarSize;
    private int initialSize;
    private int avatarMarginTop;
    private int startX;
    private int targetX;

    /**
     * This constructor signature lets the behavior be set from layout XML. The max size and top
     * margin are read from resources here, unlike the view-based measurements.
     */
    public DesignerBehavior(Context context, AttributeSet attrs) {
        this.context = context;
        init();

        this.avatarMarginTop = context.getResources().getDimensionPixelSize(R.dimen.designer_avatar_margin_top);
    }

    private void updateMeasurements(ImageView avatar, View appBar) {

        // Because zero means unmeasured, a field whose real value is 0 is measured again on every
        // update. startY, startX and the initial size come from the avatar as it is at the first
        // update.
        if (toolbarHeight == 0) {
            Toolbar toolbar = (Toolbar) appBar.findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbarHeight = toolbar.getHeight();
            }
        }

        if (minSize == 0) {
            minSize = context.getResources().getDimensionPixelOffset(R.dimen.designer_avatar_min_size);
        }

        if (startY == 0) {
            startY = (int) avatar.getY();
        }
        if (targetY == 0) {
            // Centres the shrunk avatar in the toolbar below the status bar. For example, a 24
            // status bar, 56 toolbar and 32 min size give 24 + 12 = 36.
            targetY = getStatusBarHeight() + ((toolbarHeight - minSize) / 2);
        }
        if (initialSize == 0) {
            initialSize = avatar.getHeight();
        }
        if (startX == 0) {
            startX = (int) avatar.getX();
        }
        if (dependencyHeight == 0) {
            dependencyHeight = appBar.getHeight();
        }
        if (targetX == 0) {
            // The horizontal target is the toolbar height used as an offset, plus the action bar
            // content inset.
            targetX = toolbarHeight + context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material);
        }
    }

    private void init() {
        initMaxAvatarSize();
    }

    private void initMaxAvatarSize() {
        maxAvatarSize = context.getResources().getDimension(R.dimen.designer_avatar_max_size);
    }

    /**
     * Returns 0 before Lollipop or when the platform has no status_bar_height dimension, which
     * moves every target up by that amount.
     */
    public int getStatusBarHeight() {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int rcId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (rcId > 0) {
                result = context.getResources().getDimensionPixelSize(rcId);
            }
        }
        return result;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, ImageView child, int layoutDirection) {
        return (layoutChild(parent, child, layoutDirection));
    }

    public boolean layoutChild(CoordinatorLayout parent, ImageView child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent,
                                   ImageView child, View dependency) {
        return isAppBarDependency(parent, child, dependency);
    }

    public boolean isAppBarDependency(CoordinatorLayout parent,
                                      ImageView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                                          ImageView child, View dependency) {
        return updateAvatar(parent, child, dependency);
    }

    // Moves and shrinks the avatar toward the toolbar as the app bar collapses.
    public boolean updateAvatar(CoordinatorLayout parent,
                                ImageView targetView, View dependency) {
        updateMeasurements(targetView, dependency);

        // The same status bar and toolbar heights are subtracted in both places, so
        // expandPercentage is 1 when the app bar is fully expanded and 0 when its bottom reaches
        // the toolbar. With a height of 400, status bar 24 and toolbar 56, scrollDistance is 320,
        // and a bottom of 240 gives (240 - 80) / 320 = 0.5.
        int scrollDistance = dependencyHeight - getStatusBarHeight() - toolbarHeight;
        float expandPercentage = ((float) (dependency.getBottom() - getStatusBarHeight() - toolbarHeight) / scrollDistance);

        // At 0.5 expanded, startY 200 and targetY 36 give diffY = 164 * 0.5 = 82, so the avatar
        // sits at Y 118. An initial size of 96 and min size of 32 likewise give 96 - 32 = 64
        // pixels.
        float diffY = (startY - targetY) * (1 - expandPercentage);
        float diffX = (startX - targetX) * (1 - expandPercentage);
        float diffSize = (initialSize - minSize) * (1 - expandPercentage);

        targetView.setY(startY - diffY);
        targetView.setX(startX - diffX);

        int avatarSize = (int) (maxAvatarSize * expandPercentage);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) targetView.getLayoutParams();
        lp.width = (int) (initialSize - diffSize);
        lp.height = (int) (initialSize - diffSize);
        targetView.setLayoutParams(lp);
        // Returning true reports that the avatar's size or position changed.
        return true;
    }
}
