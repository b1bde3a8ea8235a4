/*
 * Holds the GfpNativeAdOptions given at construction in a final field and returns them through a
 * single getter.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.GfpNativeAdOptions;

import androidx.annotation.NonNull;

public class NativeAdapterParam {

    private final GfpNativeAdOptions nativeAdOptions;

    public NativeAdapterParam(@NonNull GfpNativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    public GfpNativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }
}
