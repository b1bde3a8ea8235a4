/*
 * Each callback names the native ad it concerns, so one listener can serve several ads.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Events of a shown native ad.
 */
public interface NativeAdEventListener {
    void onAdClicked(GfpNativeAd nativeAd);

    void onAdImpression(GfpNativeAd nativeAd);

    void onError(GfpNativeAd nativeAd, GfpError error);
}
