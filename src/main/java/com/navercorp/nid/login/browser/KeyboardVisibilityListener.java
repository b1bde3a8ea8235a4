/*
 * Runs on every global layout pass of view and compares the root view's height with the visible
 * window frame. A large gap switches the activity's toolbarLayout off, and a small one switches it
 * back on.
 */
package com.navercorp.nid.login.browser;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Hides the activity's toolbar while the soft keyboard takes up the screen.
 */
class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NLoginInAppBrowserActivity activity;
    final View view;

    KeyboardVisibilityListener(NLoginInAppBrowserActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // The threshold is one seventh of a root taller than 1000 px, otherwise 100; for example,
        // a root of 2100 gives 300.
        int thresholdHeight = view.getRootView().getHeight() > 1000 ? view.getRootView().getHeight() / 7 : 100;
        Rect visibleDisplayFrame = new Rect();
        view.getWindowVisibleDisplayFrame(visibleDisplayFrame);
        // For example, a root of 2100 with a visible frame 1200 tall gives 900, which is above
        // 300, so the toolbar is hidden.
        int diffBetweenViewHeightAndVisibleFrameHeight = view.getRootView().getHeight() - (visibleDisplayFrame.bottom - visibleDisplayFrame.top);
        if (diffBetweenViewHeightAndVisibleFrameHeight > thresholdHeight) {
            activity.toolbarLayout.setVisibility(View.GONE);
        } else {
            activity.toolbarLayout.setVisibility(View.VISIBLE);
        }
    }
}
