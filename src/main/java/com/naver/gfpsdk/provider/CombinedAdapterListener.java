/*
 * Callbacks for an adapter whose loaded result can be a banner view or a native ad mapper. It
 * mirrors the banner listener but has one onAdLoaded overload for each kind of result.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.model.GfpError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CombinedAdapterListener extends AdapterListener {

    void onLoadError(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull GfpError gfpError);

    void onAdLoaded(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull View view, @Nullable GfpBannerAdSize gfpBannerAdSize);

    /**
     * This native result arrives as a mapper, with no view or size.
     */
    void onAdLoaded(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull GfpNativeAdMapper gfpNativeAdMapper);

    void onAdImpression(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter);

    void onAdClicked(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter);

    void onStartError(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull GfpError gfpError);
}
