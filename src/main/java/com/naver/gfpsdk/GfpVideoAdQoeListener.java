/*
 * One callback per playback milestone, each given the ad's GfpVideoAdQoeInfo; onError gets only
 * the error, with no ad facts.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Quality-of-experience events of a video ad, each with the ad's current facts.
 */
public interface GfpVideoAdQoeListener {
    void onAdLoaded(GfpVideoAdQoeInfo qoeInfo);

    void onAdStarted(GfpVideoAdQoeInfo qoeInfo);

    void onAdPaused(GfpVideoAdQoeInfo qoeInfo);

    void onAdResumed(GfpVideoAdQoeInfo qoeInfo);

    void onAdClicked(GfpVideoAdQoeInfo qoeInfo);

    void onAdCompleted(GfpVideoAdQoeInfo qoeInfo);

    void onAdSkipped(GfpVideoAdQoeInfo qoeInfo);

    void onError(GfpError error);
}
