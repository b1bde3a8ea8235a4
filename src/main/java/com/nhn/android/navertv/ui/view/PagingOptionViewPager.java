/*
 * A ViewPager whose swipe paging can be switched off while its page-scroll callbacks still receive
 * touch-down and release events. Paging starts off because pagingEnabled defaults to false, and
 * stays off until setPagingEnabled(true) is called; after that both touch handlers defer to
 * ViewPager unchanged. An IllegalArgumentException thrown by ViewPager during touch handling is
 * logged, and the event is reported as unhandled.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.statistics.log.NLogger;

public class PagingOptionViewPager extends ViewPager {

    public static final String TAG = PagingOptionViewPager.class.getSimpleName();

    private boolean pagingEnabled;

    public PagingOptionViewPager(@NonNull Context context) {
        super(context);
    }

    public PagingOptionViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (pagingEnabled)
                return super.onInterceptTouchEvent(ev);

            // paging 비활성화 됐을 때도 onScrollXXX 이벤트가 발생하도록 함.
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE && super.onInterceptTouchEvent(ev))
                super.onTouchEvent(ev);

            // Returning false, even after the event was fed to ViewPager, keeps the gesture going
            // to child views. MOVE events never reach ViewPager here, so no drag can turn the
            // page.
            return false;
        } catch (IllegalArgumentException e) {
            NLogger.e(TAG, "onTouchEvent", "ViewPager name: " + this.getClass().getSimpleName(), e);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (pagingEnabled)
                return super.onTouchEvent(ev);

            // paging 비활성화 됐을 때도 onScrollXXX 이벤트가 발생하도록 함.
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE)
                return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            NLogger.e(TAG, "onInterceptTouchEvent", "ViewPager name: " + this.getClass().getSimpleName(), e);
        }

        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
