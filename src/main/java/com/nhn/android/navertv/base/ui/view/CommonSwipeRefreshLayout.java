/*
 * A pull-to-refresh container that decides whether a refresh gesture may start by checking the
 * views registered through setSwipeableChildren. It also declines to intercept a gesture once the
 * finger has moved sideways beyond the system touch slop. The X position stored on ACTION_DOWN is
 * the state that later ACTION_MOVE events are measured against. setSwipeableChildren resolves ids
 * with findViewById, so it must run after those children are in this layout's hierarchy.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * setSwipeableChildren() 메서드로 지정된 뷰들을 기준으로 스와이프 refresh 여부를 판단하고,
 * 가로 방향 스와이프는 가로채지 않는 SwipeRefreshLayout.
 */
public class CommonSwipeRefreshLayout extends SwipeRefreshLayout {

    private float prevX;    // 터치 다운 시 X 좌표

    private int touchSlop;

    private View[] swipeableChildren;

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

    @Override
    public boolean canChildScrollUp() {
        // Refresh is allowed as soon as one registered child is shown and already at its top. Null
        // entries (ids that were not found) and hidden children are skipped. If no child
        // qualifies, true is returned and refresh is blocked.
        if (swipeableChildren != null && swipeableChildren.length > 0) {
            for (View childView : swipeableChildren) {
                if (childView != null && childView.isShown() && !childView.canScrollVertically(-1)) {
                    return false;
                }
            }
            return true;
        } else {
            // With no registered ids, the default target check of SwipeRefreshLayout decides.
            return super.canChildScrollUp();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MotionEvent m = MotionEvent.obtain(ev);
                prevX = m.getX();
                m.recycle();
                break;
            case MotionEvent.ACTION_MOVE:

                // 가로 이동 거리
                final float deltaX = ev.getX() - prevX;

                // Example: with a slop of 8 px, a down at x=100 and a move to x=109 gives |9| > 8,
                // so this layout stops intercepting and the children keep the gesture.
                if (Math.abs(deltaX) > touchSlop) {
                    return false;   // 가로 스와이프는 가로채지 않는다.
                }

                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setSwipeableChildren(final int... ids) {
        final int length = ids.length;
        swipeableChildren = new View[length];

        for (int idx = 0; idx < length; idx++) {
            swipeableChildren[idx] = findViewById(ids[idx]);
        }
    }
}
