/*
 * Contract for a non-linear ad view that is initialised with ad info and an event reporter, then
 * given a listener and a container.
 */
package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public interface BaseRemindBannerAdView extends GfpNonLinearAdView {
    void init(@NonNull NonLinearAdInfo nonLinearAdInfo, @NonNull EventReporter eventReporter);

    void setNonLinearAdListener(GfpNonLinearAdView.NonLinearAdListener nonLinearAdListener);

    void setAdContainer(FrameLayout adContainer);
}
