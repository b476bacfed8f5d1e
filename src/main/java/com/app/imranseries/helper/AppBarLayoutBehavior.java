/*
 * AppBarLayout behavior that ends a fling once the app bar has reached an end. After the default
 * pre-scroll and scroll handling, each call checks non-touch scrolls and stops the nested scroll
 * on the target when the bar cannot move further in that direction.
 */
package com.app.imranseries.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior() {
    }

    /**
     * This constructor signature lets the behavior be inflated from a layout_behavior XML
     * attribute; the no-argument one serves use from code.
     */
    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stops a fling once the app bar is already fully expanded or collapsed
    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        // Touch scrolls are left alone; only TYPE_NON_TOUCH, the fling phase, is checked.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currentOffset = getTopAndBottomOffset();
            // Offset 0 means fully expanded and -totalScrollRange fully collapsed; for example,
            // with a range of 200, offset -200 and dy 5, the bar cannot collapse further, so the
            // fling is stopped.
            if ((dy < 0 && currentOffset == 0) || (dy > 0 && currentOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        // Checked after super so the offset reflects this step's consumption.
        stopNestedScrollIfNeeded(dy, appBarLayout, target, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // dyUnconsumed is the leftover distance the target could not scroll, which is what would
        // push the bar past its end.
        stopNestedScrollIfNeeded(dyUnconsumed, appBarLayout, target, type);
    }
}
