/*
 * Native-ad form of AdMediator. It supplies the native request timeout and keeps the native
 * options given to loadAd. When the processor picks an adapter, it asks that adapter to request an
 * ad with those options, using itself as the adapter listener. Adapter callbacks come back here
 * and go to GfpNativeAdImpl: a load stops the waterfall and its timeout, a load error moves on to
 * the next ad, and start errors, clicks and impressions pass straight through. Status logs from
 * both the processor and the adapters are added to statusLogList and relayed.
 */
package com.naver.gfpsdk;

import android.content.Context;

import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;
import com.naver.gfpsdk.provider.NativeAdapterListener;
import com.naver.gfpsdk.provider.NativeAdapterParam;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

final class NativeAdMediator extends AdMediator<GfpNativeAdAdapter, NativeAdapterParam> implements NativeAdapterListener {
    private static final String LOG_TAG = NativeAdMediator.class.getSimpleName();
    
    private final GfpNativeAdImpl nativeAdImpl;
    @VisibleForTesting
    GfpNativeAdOptions nativeAdOptions;

    NativeAdMediator(@NonNull Context context, @NonNull AdParam adParam, @NonNull GfpNativeAdImpl nativeAdImpl) {
        super(context, adParam);
        this.nativeAdImpl = nativeAdImpl;
    }

    @Override
    protected final long getRequestTimeout() {
        return adManager.getNativeAdRequestTimeout();
    }

    @Override
    public final void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdClicked", adapter.getClass().getSimpleName());

        nativeAdImpl.adClicked();
    }

    @Override
    public final void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdImpression", adapter.getClass().getSimpleName());

        nativeAdImpl.adImpression();
    }

    @Override
    public final void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpNativeAdMapper mapper) {
        // Clears the remaining ads and the timeout before reporting success, so neither a later
        // fallback nor a timeout failure follows a loaded ad.
        GfpLogger.d(LOG_TAG, "%s onAdLoaded", adapter.getClass().getSimpleName());

        mediationProcessor.clearAdQueue();

        mediationProcessor.removeRequestTimeoutSetting();

        nativeAdImpl.successToLoad(mapper);
    }

    @Override
    public void onChangedStatus(@NonNull MediationProcessor.CommonStatusLog status) {
        statusLogList.add(status);
        nativeAdImpl.changedStatus(status);
    }

    @Override
    protected final void onFailed(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        nativeAdImpl.failedToLoad(error);
    }

    @Override
    public void onFailedToLog(String url, String body) {
        nativeAdImpl.failedToLog(url, body);
    }

    @Override
    public final void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        // The load error is not forwarded to nativeAdImpl; mediation instead moves on to the next
        // ad.
        GfpLogger.e(LOG_TAG, "onLoadError: code[%d] subCode[%s] message[%s] adapter[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage(), adapter.getClass().getSimpleName());

        processNextAd();
    }

    @Override
    public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        // Unlike a load error, a start error goes to nativeAdImpl and does not advance the
        // waterfall.
        GfpLogger.e(LOG_TAG, "onStartError: code[%d] subCode[%s] message[%s] adapter[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage(), adapter.getClass().getSimpleName());

        nativeAdImpl.adError(error);
    }

    @Override
    public void onSuccessToLog(String body) {
        nativeAdImpl.successToLog(body);
    }

    @Override
    void loadAd(@NonNull Set<Class<? extends GfpNativeAdAdapter>> adapterClasses, @NonNull NativeAdapterParam param) {
        this.nativeAdOptions = param.getNativeAdOptions();

        super.loadAd(adapterClasses, param);
    }

    @Override
    public void onPickedAdapter(
            @NonNull GfpNativeAdAdapter adapter,
            @Nullable String adProviderName,
            @NonNull AdInfoModel adInfo,
            @NonNull EventReporter eventReporter
    ) {
        // The parent handling of the pick runs first, then the adapter is asked for the ad.
        super.onPickedAdapter(adapter, adProviderName, adInfo, eventReporter);

        adapter.requestAd(context, adParam, adInfo, nativeAdOptions, eventReporter, this);
    }

    @Override
    public void onChangedStatus(@NonNull GfpAdAdapter adapter, @NonNull GfpAdAdapter.CommonStatusLog status) {
        statusLogList.add(status);

        nativeAdImpl.changedStatus(status);
    }
}
