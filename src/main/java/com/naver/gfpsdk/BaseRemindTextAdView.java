/*
 * Contract for a text non-linear ad view: it is initialised with ad info and an event reporter,
 * then given a listener, display attributes, an outer container and an ad container.
 */
package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public interface BaseRemindTextAdView extends GfpNonLinearAdView {
    void init(@NonNull NonLinearAdInfo nonLinearAdInfo, @NonNull EventReporter eventReporter);

    void setNonLinearAdListener(NonLinearAdListener nonLinearAdListener);

    void setOuterRemindTextAdViewContainer(FrameLayout frameLayout);

    void setRemindTextAdViewAttributes(RemindTextAdViewAttributes attributes);

    void setAdContainer(FrameLayout adContainer);
}
