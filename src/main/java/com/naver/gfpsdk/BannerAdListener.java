package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * BannerAdListener 는 BannerAd 객체의 주요 이벤트들에 대한 콜백을 수신하기 위한 리스너이다.
 */
public interface BannerAdListener {

    /**
     * Callback for a successfully loaded ad.
     *
     * 광고 요청 성공에 대한 콜백을 전달받는다.
     *
     * @param ad Loaded ad
     */
    void onAdLoaded(GfpBannerAd ad);
    /**
     * This overload reports a native ad from the same banner request. Implementers must provide
     * both onAdLoaded methods.
     */
    void onAdLoaded(GfpNativeAd ad);

    /**
     * Callback for a failed ad request.
     *
     * 광고요청에 대한 실패 콜백을 전달받는다.
     *
     * @param ad Returned ad
     * @param error Ad error
     */
    void onError(GfpBannerAd ad, GfpError error);

    /**
     * Callback for a click on the ad.
     *
     * 광고를 클릭하는 경우 콜백을 전달받는다.
     *
     * @param ad Returned ad
     */
    void onAdClicked(GfpBannerAd ad);

    /**
     * Callback for an ad impression.
     *
     * 광고 노출에 대한 콜백을 전달받는다.
     *
     * @param ad Returned ad
     */
    void onAdImpression(GfpBannerAd ad);
}
