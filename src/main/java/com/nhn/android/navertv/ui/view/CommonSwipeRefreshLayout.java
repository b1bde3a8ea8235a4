/*
 * Swipe-to-refresh container in which a chosen set of child views decides when a pull may start,
 * and which leaves sideways-moving touch streams to its children. setSwipeableChildren resolves
 * ids to views once, and canChildScrollUp consults them on each gesture. onInterceptTouchEvent
 * stores the down x position and compares later moves against the system touch slop.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhn.android.navertv.R;

public class CommonSwipeRefreshLayout extends SwipeRefreshLayout {

    @Nullable
    private View[] swipeableChildren;

    private float prevX;
    private int touchSlop;


    public CommonSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setColorSchemeResources(R.color.color_black);
        setProgressBackgroundColorSchemeResource(R.color.color_white);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * With children registered, refresh is allowed (returns false) as soon as any shown child is
     * at its top. Null or hidden children are skipped. If every shown child can still scroll up,
     * or none is shown, it returns true and refresh is blocked. Without registered children the
     * default check applies.
     */
    @Override
    public boolean canChildScrollUp() {
        if (swipeableChildren != null && swipeableChildren.length > 0) {
            for (View child : swipeableChildren) {
                if (child != null && child.isShown()) {
                    if (!child.canScrollVertically(-1)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                final MotionEvent vtev = MotionEvent.obtain(event);
                prevX = vtev.getX();
                vtev.recycle();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - prevX);
                // A down at x=100 and a move at x=130 with a slop of 24 gives a drift of 30, so
                // the stream is not intercepted and the children keep it.
                if (xDiff > touchSlop)
                    return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * Views are looked up at call time, so call this after the children exist. An id that is not
     * found stores null, which canChildScrollUp skips. No ids gives an empty array and the default
     * check.
     */
    public void setSwipeableChildren(int... ids) {
        swipeableChildren = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            swipeableChildren[i] = findViewById(ids[i]);
        }
    }

}
