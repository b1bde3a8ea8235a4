/*
 * Wraps one video ad for a given player and ad container. The constructor puts a full-size
 * uiContainer inside the caller's container. loadAd passes the player, that uiContainer, the
 * rendering settings and the linear ad type, along with the adapters from AdProviderManager, to a
 * VideoAdMediator. The mediator reports back through the package-private callbacks. successToLoad
 * stores the player controller, and the playback methods (start, pause, resume, overlay toggles)
 * forward to it only once it is set; before that they do nothing. Each callback is passed on to
 * whichever of the ad, QoE, status-log or event-URL listeners is registered, so listeners set
 * after a load miss the earlier events.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.LinearAdType;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.provider.AdVideoPlayerController;
import com.naver.gfpsdk.provider.VideoAdapterParam;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class GfpVideoAdManager implements GfpVideoAd {

    private static final String LOG_TAG = "GfpVideoAdManager";

    private final Context context;
    private AdParam adParam;
    /**
     * Handed to the adapters on every loadAd through VideoAdapterParam.
     */
    @VisibleForTesting final AdVideoPlayer adVideoPlayer;
    /**
     * Parent view that holds uiContainer; setAdContainer swaps it and moves uiContainer across, so
     * this is the only view the manager attaches to the caller's layout.
     */
    @VisibleForTesting FrameLayout adContainer;
    /**
     * Created once per manager and handed to the adapters as the place to draw ad UI; it outlives
     * container changes because setAdContainer moves this same view.
     */
    @VisibleForTesting final FrameLayout uiContainer;

    @VisibleForTesting VideoAdListener adListener;
    @VisibleForTesting GfpVideoAdQoeListener qoeListener;
    @VisibleForTesting StatusLogListener statusLogListener;
    @VisibleForTesting VideoAdMediator adMediator;
    @VisibleForTesting EventUrlLogListener eventUrlLogListener;

    @VisibleForTesting AdProviderManager adProviderManager;
    /**
     * Null until successToLoad, and cleared again by destroy; every playback and media-info method
     * checks it and does nothing, or returns null, while it is null.
     */
    private AdVideoPlayerController videoPlayerController;
    private GfpVideoAdQoeInfo adQoeInfo;
    private NonLinearAdInfo nonLinearAdInfo;

    @VisibleForTesting OnStartListener startListener;
    /**
     * Stays 0 when the public constructor is used; only the package constructor sets it, and
     * getTimeOffsetMillis returns it unchanged.
     */
    @VisibleForTesting long playTimeOffsetMillis;
    /**
     * Defaults to PRE_ROLL; besides going into VideoAdapterParam, its enum name is written into
     * the QoE info as the placement type in successToLoad.
     */
    @VisibleForTesting LinearAdType linearAdType = LinearAdType.PRE_ROLL;
    @VisibleForTesting VideoAdRenderingSettings renderingSettings; // load할 때 getRenderingSettings()로 접근하자.
    @VisibleForTesting long noticeDurationMillis;


    public GfpVideoAdManager(@NonNull Context context,
                             @NonNull AdParam adParam,
                             @NonNull AdVideoPlayer adVideoPlayer,
                             @NonNull FrameLayout adContainer) {
        this.context = context;
        this.adParam = adParam;
        this.adVideoPlayer = adVideoPlayer;
        this.adContainer = adContainer;
        this.uiContainer = new FrameLayout(context);
        // MATCH_PARENT on both axes makes the ad UI layer cover the whole container;
        // setAdContainer uses the same layout params when it reattaches the view.
        this.adContainer.addView(uiContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        adProviderManager = AdProviderManager.getInstance();
    }

    /* package */ GfpVideoAdManager(@NonNull Context context,
                                    @NonNull AdParam adParam,
                                    @NonNull AdVideoPlayer adVideoPlayer,
                                    @NonNull FrameLayout adContainer,
                                    @NonNull LinearAdType linearAdType,
                                    long playTimeOffsetMillis) {
        // Runs the public constructor first, so uiContainer is already attached before the ad type
        // and time offset replace their defaults.
        this(context, adParam, adVideoPlayer, adContainer);
        this.linearAdType = linearAdType;
        this.playTimeOffsetMillis = playTimeOffsetMillis;
    }

    /**
     * The mediator is destroyed but kept, so the next loadAd reuses the same object; dropping the
     * controller makes playback calls no-ops until a new successToLoad. nonLinearAdInfo and
     * adQoeInfo keep their values from the previous load.
     */
    public void destroy() {
        if (adMediator != null) {
            adMediator.destroy();
        }
        if (videoPlayerController != null) {
            videoPlayerController = null;
        }
    }

    public void loadAd() {
        // Releases whatever the previous load set up before a new request starts, so two loads
        // never share one controller.
        destroy();
        if (adMediator == null) {
            // Built only on the first load, with the adParam current at that moment.
            adMediator = new VideoAdMediator(context, adParam, this);
        }

        VideoAdapterParam videoAdapterParam = new VideoAdapterParam(
                adVideoPlayer,
                uiContainer,
                getRenderingSettings(),
                linearAdType);
        adMediator.loadAd(adProviderManager.getVideoAdAdapters(), videoAdapterParam);
    }

    @Override
    public void start(boolean enabled) {
        // The start listener is told about every call, including disabled ones and calls made
        // before any ad has loaded.
        if (startListener != null) {
            startListener.onStart(enabled);
        }

        // Starts playback only when an ad has loaded and enabled is true; any other combination
        // only logs both conditions.
        if (videoPlayerController != null && enabled) {
            videoPlayerController.start();
        } else {
            GfpLogger.d(LOG_TAG, "start - 'videoPlayerController != null' is " + (videoPlayerController != null) +
                    ", enabled = " + enabled);
        }
    }

    @Override
    public void pause() {
        if (videoPlayerController != null) {
            videoPlayerController.pause();
        }
    }

    @Override
    public void resume() {
        if (videoPlayerController != null) {
            videoPlayerController.resume();
        }
    }

    @Override
    public void hideOverlayUi() {
        if (videoPlayerController != null) {
            videoPlayerController.hideOverlayUi();
        }
    }

    @Override
    public void showOverlayUi() {
        if (videoPlayerController != null) {
            videoPlayerController.showOverlayUi();
        }
    }

    @Override
    public void showNonLinearAd(GfpNonLinearAdView.ContainerType containerType) {
        // Both guards only log a warning, so calling this before a load, or for an ad with no
        // non-linear view, is harmless.
        if (nonLinearAdInfo == null) {
            GfpLogger.w(LOG_TAG, "nonLinearAdInfo is null.");
            return;
        }

        GfpNonLinearAdView nonLinearAdView = nonLinearAdInfo.getView();
        if (nonLinearAdView == null) {
            GfpLogger.w(LOG_TAG, "GfpNonLinearAdView is null.");
            return;
        }

        nonLinearAdView.show(containerType);
    }

    @Override
    public GfpVideoAdQoeInfo getAdQoeInfo() {
        return adQoeInfo;
    }

    @Override
    public VideoMediaInfo getVideoMediaInfo() {
        if (videoPlayerController != null) {
            return videoPlayerController.getVideoMediaInfo();
        }
        return null;
    }

    @Override
    public String getLoudnessInfo() {
        if (videoPlayerController != null) {
            return videoPlayerController.getLoudnessInfo();
        }
        return null;
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        if (adMediator != null) {
            return adMediator.getAdProviderName();
        }
        return null;
    }

    @Override
    public List<GfpError> getErrorList() {
        if (adMediator != null) {
            return adMediator.getErrorList();
        }
        // An empty list rather than null before the first load, so callers can iterate without a
        // check.
        return Collections.emptyList();
    }

    @Override
    public NonLinearAdInfo getNonLinearAdInfo() {
        return nonLinearAdInfo;
    }

    @Override
    public long getTimeOffsetMillis() {
        return playTimeOffsetMillis;
    }

    @Override
    public long getNoticeDurationMillis() {
        return noticeDurationMillis;
    }

    public void setAdParam(@NonNull AdParam adParam) {
        this.adParam = adParam;
    }

    public void setAdListener(VideoAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Sets the {@link GfpVideoAdQoeListener} to listen for Qoe events generated in the ad.
     *
     * @param listener {@link GfpVideoAdQoeListener} to listen for the Qoe events generated in the ad.
     */
    public void setQoeListener(GfpVideoAdQoeListener listener) {
        this.qoeListener = listener;
    }

    /**
     * 광고 오버레이 UI가 추가될 컨테이너를 변경한다.
     *
     * @param adContainer 광고 오버레이 UI가 추가될 영역
     */
    public void setAdContainer(FrameLayout adContainer) {
        // Passing the current container does nothing, which avoids removing and re-adding
        // uiContainer.
        if (this.adContainer == adContainer) {
            return;
        }
        if (this.adContainer != null) {
            // A view may have only one parent, so uiContainer must leave the old container before
            // it is added to the new one; passing null leaves it detached.
            this.adContainer.removeView(uiContainer);
        }
        this.adContainer = adContainer;
        if (adContainer != null) {
            adContainer.addView(uiContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        }
    }

    /** @hide */
    void setOnStartListener(@NonNull OnStartListener listener) {
        startListener = listener;
    }

    void setEventUrlLogListener(EventUrlLogListener listener) {
        this.eventUrlLogListener = listener;
    }

    /** @hide */
    void setStatusLogListener(StatusLogListener listener) {
        this.statusLogListener = listener;
    }

    /** @hide */
    @VisibleForTesting
    VideoAdRenderingSettings getRenderingSettings() {
        // Lazily creates default settings, so loadAd always passes a non-null object even if
        // setRenderingSettings was never called or was called with null.
        if (renderingSettings == null) {
            renderingSettings = new VideoAdRenderingSettings();
        }
        return renderingSettings;
    }

    public void setRenderingSettings(VideoAdRenderingSettings renderingSettings) {
        this.renderingSettings = renderingSettings;
    }

    public void setNoticeDurationMillis(long noticeDurationMillis) {
        this.noticeDurationMillis = noticeDurationMillis;
    }

    /** @hide */
    void successToLoad(AdVideoPlayerController playerController, GfpVideoAdQoeInfo videoAdQoeInfo) {
        GfpLogger.d(LOG_TAG, "successToLoad");
        // Stored even when null, in which case nonLinearAdInfo keeps its previous value.
        videoPlayerController = playerController;
        if (playerController != null) {
            nonLinearAdInfo = videoPlayerController.getNonLinearAdInfo();
        }
        if (videoAdQoeInfo != null) {
            // Marks the QoE info with the enum name, for example "PRE_ROLL" for the default type,
            // before any listener sees it.
            videoAdQoeInfo.setPlacementType(linearAdType.name());
            adQoeInfo = videoAdQoeInfo;
        }

        // The ad listener receives this manager and the QoE listener then receives the QoE info,
        // even when that info is null.
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }

        if (qoeListener != null) {
            qoeListener.onAdLoaded(videoAdQoeInfo);
        }
    }

    void adStarted(GfpVideoAdQoeInfo videoAdQoeInfo) {
        GfpLogger.d(LOG_TAG, "adStarted");
        if (adListener != null) {
            adListener.onAdStarted(this);
        }

        if (qoeListener != null) {
            qoeListener.onAdStarted(videoAdQoeInfo);
        }
    }

    void adResumed(GfpVideoAdQoeInfo videoAdQoeInfo) {
        // Resume, pause and skip reach only the QoE listener; the ad listener has no callback for
        // them.
        GfpLogger.d(LOG_TAG, "adResumed");
        if (qoeListener != null) {
            qoeListener.onAdResumed(videoAdQoeInfo);
        }
    }

    void adPaused(GfpVideoAdQoeInfo videoAdQoeInfo) {
        GfpLogger.d(LOG_TAG, "adPaused");
        if (qoeListener != null) {
            qoeListener.onAdPaused(videoAdQoeInfo);
        }
    }

    void adClicked(GfpVideoAdQoeInfo videoAdQoeInfo) {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (adListener != null) {
            adListener.onAdClicked(this);
        }

        if (qoeListener != null) {
            qoeListener.onAdClicked(videoAdQoeInfo);
        }
    }

    void adCompleted(GfpVideoAdQoeInfo videoAdQoeInfo) {
        GfpLogger.d(LOG_TAG, "adCompleted");
        if (adListener != null) {
            adListener.onAdCompleted(this);
        }

        if (qoeListener != null) {
            qoeListener.onAdCompleted(videoAdQoeInfo);
        }
    }

    void adSkipped(GfpVideoAdQoeInfo videoAdQoeInfo) {
        GfpLogger.d(LOG_TAG, "adSkipped");
        if (qoeListener != null) {
            qoeListener.onAdSkipped(videoAdQoeInfo);
        }
    }

    void failedToLoad(GfpError error) {
        // Both error paths log and dispatch the same way; the error must be non-null because its
        // fields are read for the log line before anything else.
        GfpLogger.e(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, error);
        }

        if (qoeListener != null) {
            qoeListener.onError(error);
        }
    }

    void adError(GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, error);
        }

        if (qoeListener != null) {
            qoeListener.onError(error);
        }
    }


    void changedStatus(final StatusLog statusLog) {
        if (statusLogListener != null) {
            statusLogListener.onChangedStatusLog(statusLog);
        }
    }

    void failedToLog(String log, String errorCode) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onFailedToLogEvent(log, errorCode);
        }
    }

    void successToLog(String log) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onSuccessToLogEvent(log);
        }
    }

    /* package */ interface OnStartListener {
        void onStart(boolean enabled);
    }
}
