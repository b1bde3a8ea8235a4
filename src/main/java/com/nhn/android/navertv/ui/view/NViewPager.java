/*
 * Routes touch gestures between this pager and its parent. It uses the distance travelled from the
 * down point: mostly vertical moves past the slop are released to the parent, and horizontal moves
 * past a sensitivity-scaled slop are claimed with parent interception blocked. When the
 * parent-paging flag is off, touches that drag beyond a horizontal edge are consumed without
 * reaching ViewPager. The last x position is shared by both handlers to tell the move direction.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.R;

public class NViewPager extends ViewPager {

    /**
     * Probe values for canScrollHorizontally, checking right (1) and left (-1).
     */
    private static final int[] horizontalDirections = {
            1, -1,
    };

    private int touchSlop;
    private float downPosX, downPosY, preMovePosX;
    /**
     * Percentage in 1..100 after init; it scales both the vertical-release test and the
     * horizontal-claim threshold.
     */
    private int horizontalPagingSensitivity = 100;
    private boolean horizontalParentPagingAvailable = true;

    public NViewPager(@NonNull Context context) {
        this(context, null);
    }

    public NViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NViewPager);
            // Here index 0 is the sensitivity and index 1 the flag; 0 or less clamps to 1, and 100
            // or more to 100.
            horizontalPagingSensitivity = a.getInt(0, 100);

            if (horizontalPagingSensitivity >= 100) {
                horizontalPagingSensitivity = 100;
            } else if (horizontalPagingSensitivity <= 1) {
                horizontalPagingSensitivity = 1;
            }

            horizontalParentPagingAvailable = a.getBoolean(1, true);

            a.recycle();
        }
    }

    /**
     * True if the pager cannot move in a direction that the finger just travelled; at the first
     * page, canScrollHorizontally(-1) is false, and x going 100 to 140 gives (100-140)*-1=40>0.
     */
    private boolean isOverHorizontalEdge(float movePosX) {
        boolean isOverHorizontalEdge = false;
        for (int direction : horizontalDirections) {
            if (!canScrollHorizontally(direction) && (preMovePosX - movePosX) * direction > 0) {
                isOverHorizontalEdge = true;
                break;
            }
        }

        return isOverHorizontalEdge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float X = ev.getX();
        final float Y = ev.getY();
        // Updated here as well, so the first touch event compares against the latest intercepted
        // position.
        preMovePosX = X;

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPosX = X;
            downPosY = Y;
        }

        float dx = Math.abs(X - downPosX);
        float dy = Math.abs(Y - downPosY);

        // With sensitivity 100 vertical needs dy > dx; with 25 it needs dy more than four times
        // dx.
        if (dy > touchSlop && (dy * horizontalPagingSensitivity) > (dx * 100)) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onInterceptTouchEvent(ev);
        }
        // Returning true takes the gesture from the children; e.g. slop 24 at sensitivity 100
        // needs dx > 24.
        if ((dx * 100) > (touchSlop * horizontalPagingSensitivity)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        // At an edge the parent is kept from intercepting while ViewPager still makes the
        // decision.
        if (!canScrollHorizontally(1) || !canScrollHorizontally(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // finally keeps preMovePosX current after every touch event, including swallowed ones.
        try {
            final float movePosX = ev.getX();
            if (!horizontalParentPagingAvailable && isOverHorizontalEdge(movePosX)) {
                return true;
            } else {
                return super.onTouchEvent(ev);
            }
        } finally {
            preMovePosX = ev.getX();
        }
    }
}
