package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Life-cycle callbacks for a video ad. Each callback passes the GfpVideoAd that raised it.
 * Failures come only through onError, which also carries the GfpError.
 */
public interface VideoAdListener {

    /**
     * This method is called when video ad is ready to start ad.
     *
     * @param gfpVideoAd ad manager
     */
    default void onAdStartReady(GfpVideoAd gfpVideoAd) {}

    /**
     * This method is called when video ad is ready to start non linear ad.
     *
     * @param gfpVideoAd ad manager
     */
    default void onAdNonLinearStartReady(GfpVideoAd gfpVideoAd) {}

    /**
     * This method is called when ad loading is completed.
     *
     * @param gfpVideoAd ad manager
     */
    void onAdLoaded(GfpVideoAd gfpVideoAd);

    /**
     * This method is called when the ad starts.
     *
     * @param gfpVideoAd ad manager
     */
    void onAdStarted(GfpVideoAd gfpVideoAd);

    /**
     * This method is called when the ad has completed.
     *
     * @param gfpVideoAd ad manager
     */
    void onAdCompleted(GfpVideoAd gfpVideoAd);

    /**
     * This method is called when the ad is clicked.
     *
     * @param gfpVideoAd ad manager
     */
    void onAdClicked(GfpVideoAd gfpVideoAd);

    /**
     * This method is called when an error occurs with the ad.
     *
     * @param gfpVideoAd ad manager
     */
    void onError(GfpVideoAd gfpVideoAd, GfpError error);
}
