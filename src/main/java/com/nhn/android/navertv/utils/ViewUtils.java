/*
 * Wraps View scroll checks and tests whether a point falls inside any of several views.
 */
package com.nhn.android.navertv.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewUtils {
    /**
     * View.canScrollVertically takes a positive direction for down and a negative one for up.
     */
    private static final int SCROLL_DOWN_DIRECTION = 1, SCROLL_UP_DIRECTION = -1;

    private ViewUtils() { }

    public static boolean canScrollBottom(@Nullable View view) {
        return view != null && view.canScrollVertically(SCROLL_DOWN_DIRECTION);
    }

    public static boolean canScrollTop(@Nullable View view) {
        return view != null && view.canScrollVertically(SCROLL_UP_DIRECTION);
    }

    /**
     * Returns true at the first view containing the point. Null views are skipped, and an empty
     * array gives false.
     */
    public static boolean isTouchArea(int x, int y, @NonNull View ... views) {
        for (View view : views) {
            if (isTouchArea(view, x, y)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isTouchArea(@Nullable View view, int x, int y) {
        if (view == null) {
            return false;
        }

        Rect rect = new Rect();
        // A view not visible on screen fails at once. Otherwise its global visible rect is widened
        // by its padding on each side, so a left edge of 10 with start padding 5 becomes 5.
        return view.getGlobalVisibleRect(rect) &&
                new Rect(
                        rect.left - view.getPaddingStart(),
                        rect.top - view.getPaddingTop(),
                        rect.right + view.getPaddingEnd(),
                        rect.bottom + view.getPaddingBottom()
                ).contains(x, y);
    }
}
