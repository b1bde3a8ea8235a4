/*
 * Drops clicks that arrive sooner than a set delay after the last accepted one and passes the rest
 * to onSingleClick; wrap adapts an existing click listener the same way.
 */
package com.nhn.android.navertv.base.listener;

import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_PREVIEW_MULTIPLE_CLICK_DELAY_MS = 500L;
    private final long        clickDelayMilliSeconds;

    /**
     * Starts at 0, so under the default 500 ms delay the first click passes because the wall-clock
     * reading far exceeds it.
     */
    private long lastClickTime;

    public abstract void onSingleClick(View view);

    public OnSingleClickListener() {
        this(MIN_PREVIEW_MULTIPLE_CLICK_DELAY_MS);
    }

    public static View.OnClickListener wrap(final View.OnClickListener onClickListener) {
        return new OnSingleClickListener(MIN_PREVIEW_MULTIPLE_CLICK_DELAY_MS) {
            @Override
            public void onSingleClick(View v) {
                onClickListener.onClick(v);
            }
        };
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example with 500 ms: a click at 1000 is accepted and stores 1000; one at 1300 is dropped
        // and leaves the stored time unchanged; one at 1500 is accepted.
        if (currentTimeMillis - lastClickTime >= clickDelayMilliSeconds) {
            onSingleClick(view);
            lastClickTime = currentTimeMillis;
        }
    }

    public OnSingleClickListener(long clickDelayMilliSeconds) {
        this.clickDelayMilliSeconds = clickDelayMilliSeconds;
    }

    /**
     * Each wrap call builds a new instance, so wrapped listeners keep separate timers and do not
     * debounce each other.
     */
    public static View.OnClickListener wrap(final View.OnClickListener onClickListener, long clickDelayMilliSeconds) {
        return new OnSingleClickListener(clickDelayMilliSeconds) {
            @Override
            public void onSingleClick(View view) {
                onClickListener.onClick(view);
            }
        };
    }
}
