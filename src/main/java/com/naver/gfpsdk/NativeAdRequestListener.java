/*
 * Each callback names its loader, so one listener can serve several loaders; success also hands
 * over the loaded ad.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * The outcome of a native ad request made through a {@link GfpNativeAdLoader}.
 */
public interface NativeAdRequestListener {
    void onSuccessToLoad(GfpNativeAdLoader adLoader, GfpNativeAd nativeAd);

    void onFailedToLoad(GfpNativeAdLoader adLoader, GfpError error);
}
