/*
 * Holds the layout type, the viewable-impression rule and the native ad options for a banner
 * adapter. All three are set once in the constructor and afterwards are only read through the
 * getters.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;

import androidx.annotation.NonNull;

public class BannerAdapterParam {
    private final ActiveViewImpressionType activeViewImpressionType;
    private final BannerViewLayoutType layoutType;
    private final GfpNativeAdOptions nativeAdOptions;

    public BannerAdapterParam(@NonNull BannerViewLayoutType bannerViewLayoutType, @NonNull ActiveViewImpressionType activeViewImpressionType, @NonNull GfpNativeAdOptions gfpNativeAdOptions) {
        this.layoutType = bannerViewLayoutType;
        this.activeViewImpressionType = activeViewImpressionType;
        this.nativeAdOptions = gfpNativeAdOptions;
    }

    public ActiveViewImpressionType getActiveViewImpressionType() {
        return this.activeViewImpressionType;
    }

    public BannerViewLayoutType getLayoutType() {
        return this.layoutType;
    }

    public GfpNativeAdOptions getNativeAdOptions() {
        return this.nativeAdOptions;
    }
}
