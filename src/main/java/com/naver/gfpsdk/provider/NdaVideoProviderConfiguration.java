/*
 * Declares a video-only provider. It reports no initialization step and no SDK version, gives
 * NdaVideoAdapter as its video adapter, and returns null for the banner, native and combined
 * adapters. initialize passes this configuration and the context to ProviderInitializer.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.Nullable;

public final class NdaVideoProviderConfiguration implements ProviderConfiguration {

    @Override
    public final ProviderConfiguration.InitializationStatus getCurrentInitializationStatus() {
        return ProviderConfiguration.InitializationStatus.NOT_SUPPORT_INITIALIZATION;
    }

    @Nullable
    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        return NdaVideoAdapter.class;
    }

    @Override
    public final Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return null;
    }

    @Override
    public void initialize(Context context) {
        ProviderInitializer.initialize(this, context);
    }

}
