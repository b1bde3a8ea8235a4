/*
 * Callbacks through which a video ad adapter reports load, playback, click and error events, each
 * passing the adapter itself so that one listener can tell several adapters apart.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.model.GfpError;

import androidx.annotation.NonNull;

public interface VideoAdapterListener extends AdapterListener {

    void onAdLoaded(@NonNull GfpVideoAdAdapter adapter);

    void onAdStarted(@NonNull GfpVideoAdAdapter adapter);

    void onAdPaused(@NonNull GfpVideoAdAdapter adapter);

    void onAdResumed(@NonNull GfpVideoAdAdapter adapter);

    void onAdCompleted(@NonNull GfpVideoAdAdapter adapter);

    void onAdSkipped(@NonNull GfpVideoAdAdapter adapter);

    void onAdClicked(@NonNull GfpVideoAdAdapter adapter);

    /**
     * Load and start failures are reported through separate callbacks, each carrying a non-null
     * error.
     */
    void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error);
}
