/*
 * Callbacks for ad playback events from a video player controller; onAdLoaded carries QoE info and
 * onError carries the error.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.model.GfpError;

public interface VideoPlayerControllerListener {

    void onAdLoaded(GfpVideoAdQoeInfo qoeInfo);

    void onAdRequestedToStart();

    void onAdStarted();

    void onAdResumed();

    void onAdPaused();

    void onAdSkipped();

    void onAdClicked();

    void onAdCompleted();

    void onAdViewableImpression();

    void onError(GfpError error);
}
