/*
 * Callbacks a native ad adapter uses to report a loaded ad with its GfpNativeAdMapper,
 * impressions, clicks, and load or start errors.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.model.GfpError;

import androidx.annotation.NonNull;

public interface NativeAdapterListener extends AdapterListener {

    void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpNativeAdMapper adMapper);

    void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error);

    void onAdImpression(@NonNull GfpNativeAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeAdAdapter adapter);

    void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error);
}
