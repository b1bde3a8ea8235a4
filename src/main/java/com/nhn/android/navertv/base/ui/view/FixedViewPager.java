/*
 * Wraps both touch entry points of ViewPager so an IllegalArgumentException thrown while
 * intercepting or handling a touch is swallowed instead of propagating.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the tabbed screens. ViewPager can throw IllegalArgumentException ("pointerIndex out
 * of range") on some multi-touch sequences; such an event is dropped instead of crashing.
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(@NonNull Context context) {
        super(context);
    }

    public FixedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false from interception leaves the event to the child page.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as unconsumed, so it goes back up to the parent.
            return false;
        }
    }
}
