/*
 * A RecyclerView that decides with its parent who handles a drag. onInterceptTouchEvent compares
 * the distance moved since ACTION_DOWN on each axis with the touch slop, scaled by a sensitivity
 * kept between 1 and 100, and tells the parent whether it may intercept. onTouchEvent can swallow
 * moves that push against a horizontal edge when horizontal paging is off. Both handlers overwrite
 * preMovePosX with the latest x, so the edge check compares each event with the one before it.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NRecyclerView extends RecyclerView {
    /**
     * Scroll directions for canScrollHorizontally: 1 toward the end, -1 toward the start.
     */
    private static final int[] horizontalDirections = {1, -1};
    private float preMovePosX;
    private float downPosX;
    private float downPosY;
    private int touchSlop;

    private int horizontalSensitive;
    private boolean horizontalPagingAvailable;

    public NRecyclerView(@NonNull final Context context) {
        this(context, null);
    }

    public NRecyclerView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0 );
    }

    public NRecyclerView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NRecyclerView);
            // Values outside 1..100 are clamped; 100 is also the default and the setting that
            // needs the most horizontal travel before claiming a drag.
            horizontalSensitive = typedArray.getInt(R.styleable.NRecyclerView_horizontalSensitivity, 100);
            if (horizontalSensitive >= 100) {
                horizontalSensitive = 100;
            } else if (horizontalSensitive <= 1){
                horizontalSensitive = 1;
            }
            horizontalPagingAvailable = typedArray.getBoolean(R.styleable.NRecyclerView_horizontalPagingAvailable, true);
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
        // Example with a slop of 8 and sensitivity 50: vertical wins only when y moved more than 8
        // px and more than twice x; otherwise a horizontal drag is claimed once x passes 8 * 50 /
        // 100 = 4 px. Lower sensitivity makes horizontal claims easier.
        if (yMovedPix > touchSlop && yMovedPix * horizontalSensitive > xMovedPix * 100) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onInterceptTouchEvent(event);
        } else if (xMovedPix * 100 > touchSlop * horizontalSensitive) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        // Neither threshold is crossed yet; while the list cannot scroll in at least one
        // horizontal direction, the parent is still told to keep out.
        if (!canScrollHorizontally(1) || !canScrollHorizontally(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onInterceptTouchEvent(event);
    }

    private boolean isOverHorizontalEdge(float curPosX) {
        for (int direction: horizontalDirections) {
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
            // With paging off, a move toward an edge that cannot scroll further is consumed
            // without reaching RecyclerView.
            if (!horizontalPagingAvailable && isOverHorizontalEdge(postPosX)) {
                return true;
            }

            return super.onTouchEvent(event);
        } finally {
            // Runs on every exit path, including the early return, so the next event is compared
            // with this one.
            preMovePosX = event.getX();
        }
    }
}
