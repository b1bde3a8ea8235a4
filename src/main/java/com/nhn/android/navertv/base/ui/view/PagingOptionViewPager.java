/*
 * A ViewPager whose swipe paging can be switched off with setPagingEnabled. While the flag is
 * false, both touch hooks drop every ACTION_MOVE event, so a drag never scrolls pages, but down,
 * up and cancel events still reach the base ViewPager and keep its touch state consistent. The
 * flag starts false, so paging stays off until it is enabled. An IllegalArgumentException raised
 * by the base touch handling is logged through NLogger, and the event is reported as not handled.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagingOptionViewPager extends ViewPager {

    public static final String TAG = "PagingOptionViewPager";
    /**
     * Defaults to false, so a new pager ignores swipes.
     */
    private boolean pagingEnabled;

    public PagingOptionViewPager(@NonNull Context context) {
        super(context);
    }

    public PagingOptionViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onInterceptTouchEvent(event);
            }
            // With paging off, a non-move event that the base class would intercept goes to
            // super.onTouchEvent instead, and false is still returned, so child views keep
            // receiving the event.
            if (event.getActionMasked() != MotionEvent.ACTION_MOVE && super.onInterceptTouchEvent(event)) {
                super.onTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            NLogger.e(TAG, "onTouchEvent", "ViewPager name: " + getClass().getSimpleName(), e);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onTouchEvent(event);
            }

            // Move events return false here without reaching the base class, so no page drag can
            // begin.
            return event.getActionMasked() != MotionEvent.ACTION_MOVE && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            NLogger.e(TAG, "onInterceptTouchEvent", "ViewPager name: " + getClass().getSimpleName(), e);
        }

        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
