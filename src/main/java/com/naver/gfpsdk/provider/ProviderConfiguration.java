/*
 * Contract for an ad provider: callers query its initialization state and SDK version, look up the
 * adapter class for each ad format, and start initialization with a context.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ProviderConfiguration {

    enum InitializationStatus {
        NOT_INITIALIZE_YET,
        INITIALIZING,
        INITIALIZED,
        /**
         * Value a provider reports when it has no initialization step.
         */
        NOT_SUPPORT_INITIALIZATION
    }

    // If partner doesn't support initialization, it returns null.
    @Nullable
    String getSdkVersion();

    InitializationStatus getCurrentInitializationStatus();


    Class<? extends GfpBannerAdAdapter> getBannerAdAdapter();

    Class<? extends GfpNativeAdAdapter> getNativeAdAdapter();

    Class<? extends GfpVideoAdAdapter> getVideoAdAdapter();

    Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter();


    void initialize(@NonNull Context context);

}
