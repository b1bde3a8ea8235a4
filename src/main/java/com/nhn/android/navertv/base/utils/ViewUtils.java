/*
 * Static view helpers. Two helpers check whether a view can still scroll vertically, and one
 * checks whether a point lies within the global visible area of any of several views, padded
 * outward. A null view always yields false.
 */
package com.nhn.android.navertv.base.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewUtils {
    /**
     * canScrollVertically treats a negative direction as toward the top and a positive one as
     * toward the bottom.
     */
    private static final int SCROLL_UP_DIRECTION = -1;
    private static final int SCROLL_DOWN_DIRECTION = 1;

    private ViewUtils() {
    }

    public static boolean canScrollBottom(@Nullable final View v) {
        return v != null && v.canScrollVertically(SCROLL_DOWN_DIRECTION);
    }

    public static boolean canScrollTop(@Nullable final View v) {
        return v != null && v.canScrollVertically(SCROLL_UP_DIRECTION);
    }

    /**
     * Returns at the first view that contains the point. An empty views array returns false.
     */
    public static boolean isTouchArea(final int x, final int y, @NonNull final View...views) {
        for (final View v:views) {
            if (isTouchArea(v, x, y)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isTouchArea(@Nullable View v, final int x, final int y) {
        if (v == null) {
            return false;
        }
        Rect rect = new Rect();
        // Returns false when no part of the view is visible, so hidden or off-screen views never
        // count as touched.
        if (v.getGlobalVisibleRect(rect)) {
            // Grows the visible rectangle outward by the view's padding. For example, a rect
            // spanning left 100 to right 200 with 10 padding on each side becomes 90 to 210.
            rect.left -= v.getPaddingStart();
            rect.top -= v.getPaddingTop();
            rect.right += v.getPaddingEnd();
            rect.bottom += v.getPaddingBottom();
            // Rect.contains includes the left and top edges and excludes the right and bottom
            // edges.
            return rect.contains(x, y);
        }
        return false;
    }
}
