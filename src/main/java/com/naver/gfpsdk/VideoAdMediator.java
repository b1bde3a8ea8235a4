/*
 * Mediates a video ad request across candidate adapters. loadAd captures the player, UI container,
 * rendering settings and linear ad type from the adapter parameter, then hands off to the base
 * mediator. When the base mediator picks an adapter, it calls onPickedAdapter, which asks that
 * adapter to request its ad with the captured values and this object as listener. The adapter's
 * playback and result callbacks come back here and are forwarded to the video ad manager, usually
 * together with the adapter's QoE info. A load error moves on to the next adapter, while a start
 * error is reported at once.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.LinearAdType;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpVideoAdAdapter;
import com.naver.gfpsdk.provider.VideoAdapterListener;
import com.naver.gfpsdk.provider.VideoAdapterParam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Set;

final class VideoAdMediator extends AdMediator<GfpVideoAdAdapter, VideoAdapterParam> implements VideoAdapterListener {

    private static final String LOG_TAG = "VideoAdMediator";
    private final GfpVideoAdManager videoAdManager;

    /**
     * These four fields stay null until loadAd assigns them. onPickedAdapter passes them unchanged
     * to the chosen adapter's request.
     */
    @VisibleForTesting
    VideoAdRenderingSettings renderingSettings;

    @VisibleForTesting
    AdVideoPlayer adVideoPlayer;

    @VisibleForTesting
    FrameLayout adUiContainer;

    @VisibleForTesting
    LinearAdType linearAdType;

    VideoAdMediator(@NonNull Context context, @NonNull AdParam adParam, @NonNull GfpVideoAdManager videoAdManager) {
        super(context, adParam);
        this.videoAdManager = videoAdManager;
    }

    @Override
    protected final long getRequestTimeout() {
        // Reads the timeout from the base class's adManager through its video-specific request
        // timeout getter.
        return adManager.getVideoAdRequestTimeout();
    }

    @Override
    void loadAd(@NonNull Set<Class<? extends GfpVideoAdAdapter>> adapterClasses, @NonNull VideoAdapterParam param) {
        // Stored before super.loadAd runs, because onPickedAdapter reads these fields when an
        // adapter is picked during that base load.
        adVideoPlayer = param.getAdVideoPlayer();
        adUiContainer = param.getAdUiContainer();
        renderingSettings = param.getRenderingSettings();
        linearAdType = param.getLinearAdType();

        super.loadAd(adapterClasses, param);
    }

    @Override
    public void onPickedAdapter(@NonNull GfpVideoAdAdapter adapter, @Nullable String adapterName
            , @NonNull AdInfoModel adInfoModel, @NonNull EventReporter eventReporter) {

        // Base handling runs first, then the adapter's request starts with this mediator as its
        // listener. That is how the callbacks below receive the adapter's results.
        super.onPickedAdapter(adapter, adapterName, adInfoModel, eventReporter);
        adapter.requestAd(context, this.adParam, adInfoModel, adVideoPlayer, adUiContainer
                , renderingSettings, linearAdType, eventReporter, this);
    }

    @Override
    public final void onAdClicked(@NonNull GfpVideoAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdClicked", adapter.getClass().getSimpleName());
        videoAdManager.adClicked(adapter.getQoeInfo());
    }

    @Override
    public final void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdCompleted", adapter.getClass().getSimpleName());
        videoAdManager.adCompleted(adapter.getQoeInfo());
    }

    @Override
    public final void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdLoaded", adapter.getClass().getSimpleName());
        // On success, the pending adapter queue and the request timeout setting are cleared before
        // the manager is told. The manager then gets the adapter's player controller and QoE info.
        mediationProcessor.clearAdQueue();
        mediationProcessor.removeRequestTimeoutSetting();
        videoAdManager.successToLoad(adapter.getPlayerController(), adapter.getQoeInfo());
    }

    @Override
    public final void onAdPaused(@NonNull GfpVideoAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdPaused", adapter.getClass().getSimpleName());
        videoAdManager.adPaused(adapter.getQoeInfo());
    }

    @Override
    public final void onAdResumed(@NonNull GfpVideoAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdResumed", adapter.getClass().getSimpleName());
        videoAdManager.adResumed(adapter.getQoeInfo());
    }

    @Override
    public final void onAdSkipped(@NonNull GfpVideoAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdSkipped", adapter.getClass().getSimpleName());
        videoAdManager.adSkipped(adapter.getQoeInfo());
    }

    @Override
    public final void onAdStarted(@NonNull GfpVideoAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdStarted", adapter.getClass().getSimpleName());
        videoAdManager.adStarted(adapter.getQoeInfo());
    }

    @Override
    public void onChangedStatus(@NonNull MediationProcessor.CommonStatusLog commonStatusLog) {
        // Both onChangedStatus overloads append the log to the base class's statusLogList and also
        // forward it to the manager.
        this.statusLogList.add(commonStatusLog);
        videoAdManager.changedStatus(commonStatusLog);
    }

    @Override
    public void onChangedStatus(@NonNull GfpAdAdapter adapter, @NonNull GfpAdAdapter.CommonStatusLog commonStatusLog) {
        this.statusLogList.add(commonStatusLog);
        videoAdManager.changedStatus(commonStatusLog);
    }

    @Override
    protected final void onFailed(@NonNull GfpError error) {
        // Logs the error's code, sub-code and message, then reports the load failure to the
        // manager.
        GfpLogger.e(LOG_TAG, "onFailed: code[%d] subCode[%s] message[%s]"
                , error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        videoAdManager.failedToLoad(error);
    }

    @Override
    public void onFailedToLog(String tagName, String msg) {
        // Logging outcomes are passed straight to the manager without any handling here.
        videoAdManager.failedToLog(tagName, msg);
    }

    @Override
    public final void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onLoadError: code[%d] subCode[%s] message[%s] adapter[%s]"
                , error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage()
                , adapter.getClass().getSimpleName());
        // A load error is not reported to the manager. Mediation instead moves on to the next
        // candidate through processNextAd.
        processNextAd();
    }

    @Override
    public final void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onStartError: code[%d] subCode[%s] message[%s] adapter[%s]"
                , error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage()
                , adapter.getClass().getSimpleName());
        // Unlike a load error, a start error goes straight to the manager as an ad error, and no
        // other adapter is tried.
        videoAdManager.adError(error);
    }

    @Override
    public void onSuccessToLog(String tagName) {
        videoAdManager.successToLog(tagName);
    }
}
