/*
 * Decides during touch interception whether a gesture belongs to this list or to its parent. It
 * compares the vertical and horizontal travel from the down point, scaled by a sensitivity from 1
 * to 100. Vertical gestures are handed back to the parent, while horizontal ones are claimed and
 * the parent is told not to intercept. When horizontal paging is turned off, drags that push past
 * a horizontal edge are swallowed in onTouchEvent. Both handlers update the last seen x, which
 * gives the direction of each move.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;

public class NRecyclerView extends RecyclerView {

    /**
     * Arguments for canScrollHorizontally: 1 checks scrolling toward the right, -1 toward the
     * left.
     */
    private static final int[] horizontalDirections = {
            1, -1,
    };

    private int touchSlop;
    /**
     * downPos values mark where the gesture began (set on ACTION_DOWN); preMovePosX is the x of
     * the previous event seen by either handler.
     */
    private float downPosX, downPosY, preMovePosX;
    /**
     * A percentage kept between 1 and 100 after init; lower values make horizontal claiming easier
     * and vertical release harder.
     */
    private int horizontalSensitive = 100;
    private boolean horizontalPagingAvailable = true;


    public NRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public NRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NRecyclerView);
            // Index 1 of the styleable is the sensitivity and index 0 the paging flag; e.g. 150 is
            // clamped to 100, and 0 or any negative value to 1.
            horizontalSensitive = a.getInt(1, 100);

            if (horizontalSensitive >= 100) {
                horizontalSensitive = 100;
            } else if (horizontalSensitive <= 1) {
                horizontalSensitive = 1;
            }

            horizontalPagingAvailable = a.getBoolean(0, true);

            a.recycle();
        }
    }

    /**
     * True when the list cannot scroll one way and the finger moved that way since the last event;
     * at the right end, moving from x=300 to 250 gives (300-250)*1=50>0, so it is over the edge.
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
        preMovePosX = X;

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPosX = X;
            downPosY = Y;
        }

        float dx = Math.abs(X - downPosX);
        float dy = Math.abs(Y - downPosY);

        // Vertical wins when dy passes the slop and dy*sensitivity > dx*100; at sensitivity 50
        // with dx=20 and dy=50, 2500 > 2000, so the parent may intercept again.
        if (dy > touchSlop && (dy * horizontalSensitive) > (dx * 100)) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onInterceptTouchEvent(ev);
        }
        // Horizontal is claimed when dx > slop*sensitivity/100; with slop 24 and sensitivity 50
        // that is dx > 12, and returning true routes the rest of the gesture to onTouchEvent.
        if ((dx * 100) > (touchSlop * horizontalSensitive)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        // At either horizontal edge the parent is still barred from intercepting; this branch
        // returns the same value as the fallthrough and only adds the disallow request.
        if (!canScrollHorizontally(1) || !canScrollHorizontally(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The finally block records x after every event, whichever branch returns.
        try {
            final float movePosX = ev.getX();

            // With paging disabled, an edge-crossing drag is consumed here and never reaches
            // RecyclerView's own handling.
            if (!horizontalPagingAvailable && isOverHorizontalEdge(movePosX)) {
                return true;
            } else {
                return super.onTouchEvent(ev);
            }

        } finally {
            preMovePosX = ev.getX();
        }
    }
}
