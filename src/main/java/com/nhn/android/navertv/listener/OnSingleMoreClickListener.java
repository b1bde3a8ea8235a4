/*
 * Throttles "more" clicks. onClick forwards to onSingleClick only when at least the configured
 * delay has passed since the last forwarded click. The static wrap helpers apply this to any
 * existing listener, with 500 ms as the default delay.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.constants.MoreType;

public abstract class OnSingleMoreClickListener implements MoreButtonClickListener {

    private static final long MIN_PREVIEW_MULTIPLE_CLICK_DELAY_MS = 500;
    private final long clickDelayMilliSeconds;
    /**
     * Starts at 0, so the first click passes for any ordinary delay. Only forwarded clicks update
     * it, so ignored taps do not extend the wait.
     */
    private long lastClickTime; // 이전 클릭리스너 클릭시간

    protected OnSingleMoreClickListener(long clickDelayMilliSeconds) {
        this.clickDelayMilliSeconds = clickDelayMilliSeconds;
    }

    @Override
    public void onClick(MoreType moreType) {
        long clickTime = System.currentTimeMillis();
        // With a 500 ms delay, clicks at 1000 ms and 1300 ms forward only the first, since 300 is
        // less than 500. A click at 1500 ms is forwarded, since 500 is not less than 500.
        if (clickTime - lastClickTime >= clickDelayMilliSeconds) {
            onSingleClick(moreType);
            lastClickTime = clickTime;
        }
    }

    public abstract void onSingleClick(MoreType moreType);


    public static MoreButtonClickListener wrap(final MoreButtonClickListener onClickListener) {
        return new OnSingleMoreClickListener(MIN_PREVIEW_MULTIPLE_CLICK_DELAY_MS) {
            @Override
            public void onSingleClick(MoreType moreType) {
                onClickListener.onClick(moreType);
            }

        };
    }

    public static MoreButtonClickListener wrap(final MoreButtonClickListener onClickListener, long duration) {
        return new OnSingleMoreClickListener(duration) {
            @Override
            public void onSingleClick(MoreType moreType) {
                onClickListener.onClick(moreType);
            }
        };
    }
}
