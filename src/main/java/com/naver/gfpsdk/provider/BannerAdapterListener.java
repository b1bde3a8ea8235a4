/*
 * Banner callbacks that GfpBannerAdAdapter sends for a load, a load failure, a viewable
 * impression, a click and a start failure. It adds these to the status-change callback it
 * inherits.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.model.GfpError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BannerAdapterListener extends AdapterListener {
    void onLoadError(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull GfpError gfpError);

    /**
     * The size may be null because getAdSize is nullable, while adLoaded checks the view for null
     * before it calls this.
     */
    void onAdLoaded(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull View view, @Nullable GfpBannerAdSize gfpBannerAdSize);

    void onAdImpression(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter);

    void onAdClicked(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter);

    void onStartError(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull GfpError gfpError);
}
