/*
 * Contract of a loaded video ad: control calls for starting, pausing, resuming and showing or
 * hiding the overlay and non-linear UI, plus getters for the media, parameters, provider, timings
 * and errors that came with it.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

import java.util.List;

/**
 * A loaded video ad as its listeners and the app see it: playback control and what was loaded.
 */
public interface GfpVideoAd {
    void start(boolean enabled);

    void pause();

    void resume();

    void hideOverlayUi();

    void showOverlayUi();

    void showNonLinearAd(GfpNonLinearAdView.ContainerType containerType);

    GfpVideoAdQoeInfo getAdQoeInfo();

    VideoMediaInfo getVideoMediaInfo();

    String getLoudnessInfo();

    AdParam getAdParam();

    String getAdProviderName();

    List<GfpError> getErrorList();

    NonLinearAdInfo getNonLinearAdInfo();

    long getTimeOffsetMillis();

    long getNoticeDurationMillis();
}
