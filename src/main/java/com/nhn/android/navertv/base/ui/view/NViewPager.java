/*
 * A ViewPager that applies the same drag arbitration as NRecyclerView: on intercept it measures
 * the travel on each axis since ACTION_DOWN, weighs it against the touch slop and a sensitivity
 * between 1 and 100, and either releases the gesture to the parent or claims it. When parent
 * paging is disabled, onTouchEvent eats moves that would push the pager past a horizontal edge it
 * cannot scroll beyond. preMovePosX is written by both touch handlers and read by the edge check.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NViewPager extends ViewPager {
    private static final int[] horizontalDirections = {1, -1};
    private float preMovePosX;
    private float downPosX;
    private float downPosY;
    private int touchSlop;

    private int horizontalPagingSensitivity;
    private boolean horizontalParentPagingAvailable;

    public NViewPager(@NonNull Context context) {
        this(context, null);
    }

    public NViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NViewPager);
            // Clamped into 1..100 with 100 as the default; the value scales the slop for
            // horizontal claims and weights vertical travel against horizontal.
            horizontalPagingSensitivity = typedArray.getInt(R.styleable.NViewPager_horizontalPagingSensitivity, 100);
            if (horizontalPagingSensitivity >= 100) {
                horizontalPagingSensitivity = 100;
            } else if (horizontalPagingSensitivity <= 1){
                horizontalPagingSensitivity = 1;
            }
            horizontalParentPagingAvailable = typedArray.getBoolean(R.styleable.NViewPager_horizontalParentPagingAvailable, true);
            typedArray.recycle();
        }
    }

    // Vertical drags are left to the parent; horizontal drags past the slop are claimed by this view.
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        final float curPosX = event.getX();
        final float curPosY = event.getY();

        preMovePosX = curPosX;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPosX = curPosX;
            downPosY = curPosY;
        }

        final float yMovedPix = Math.abs(curPosY - downPosY);
        final float xMovedPix = Math.abs(curPosX - downPosX);
        // Example with a slop of 10 and sensitivity 100: vertical wins when y moved more than 10
        // px and more than x; otherwise the pager claims the drag once x exceeds 10 px.
        if (yMovedPix > touchSlop && yMovedPix * horizontalPagingSensitivity > xMovedPix * 100) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onInterceptTouchEvent(event);
        } else if (xMovedPix * 100 > touchSlop * horizontalPagingSensitivity) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        // Below both thresholds, the parent is still barred from intercepting while the pager sits
        // on at least one horizontal edge.
        if (!canScrollHorizontally(1) || !canScrollHorizontally(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onInterceptTouchEvent(event);
    }

    private boolean isOverHorizontalEdge(float curPosX) {
        for (int direction: horizontalDirections) {
            // (preMovePosX - curPosX) * direction is positive when the finger moved against the
            // edge that cannot scroll in that direction.
            if (!canScrollHorizontally(direction)
                    && (preMovePosX - curPosX) * direction > 0f) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        try {
            final float postPosX = event.getX();
            // Swallowing the event here keeps the pager from handing the overscroll to its own
            // paging logic.
            if (!horizontalParentPagingAvailable && isOverHorizontalEdge(postPosX)) {
                return true;
            }

            return super.onTouchEvent(event);
        } finally {
            // Updated in finally so both return paths record this event's x for the next
            // comparison.
            preMovePosX = event.getX();
        }
    }
}
