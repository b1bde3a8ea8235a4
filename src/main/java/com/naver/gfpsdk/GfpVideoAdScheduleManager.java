/*
 * Runs a schedule of video ad breaks. load checks the schedule param and has a
 * VideoAdScheduleProcessor fetch the schedule. When that processor calls adScheduleLoaded, a
 * VideoAdBreakProcessor is built with the player, the container, the rendering settings and the
 * listeners and remind-text settings stored so far, and then started. setAdContainer and the two
 * remind-text setters also push their value to a live break processor, while the listener and
 * rendering-settings setters take effect only at the next adScheduleLoaded. isSchedulePaused
 * remembers pause and resume calls made before the break processor exists. The other
 * package-private methods pass schedule and break events on to the schedule listener and the ad
 * listener.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.util.StringUtils;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;

public class GfpVideoAdScheduleManager {
    private static final String LOG_TAG = "GfpVideoAdScheduleManager";

    private final Context context;
    private final VideoAdScheduleParam adScheduleParam;
    private final AdParam adParam;
    private final AdVideoPlayer adVideoPlayer;
    /**
     * Created on demand by load and set to null by destroy, so each load after a destroy gets a
     * fresh processor.
     */
    @VisibleForTesting VideoAdScheduleProcessor adScheduleProcessor;
    /**
     * Null until the schedule arrives and again after destroy; every public control method checks
     * it, so calls made during that window reach nothing except the pause flag.
     */
    @VisibleForTesting VideoAdBreakProcessor adBreakProcessor;
    @VisibleForTesting FrameLayout adContainer;
    /**
     * Keeps the latest pause or resume request so a break processor created later starts in the
     * same state.
     */
    @VisibleForTesting boolean isSchedulePaused;

    @VisibleForTesting VideoAdScheduleListener adScheduleListener;
    @VisibleForTesting VideoAdListener adListener;
    @VisibleForTesting GfpVideoAdQoeListener qoeListener;

    /**
     * Both remind-text values are kept here so they can be applied when the break processor is
     * created, even if they were set before any schedule loaded.
     */
    @VisibleForTesting FrameLayout outerRemindTextAdViewContainer;
    @VisibleForTesting RemindTextAdViewAttributes remindTextAdViewAttributes;
    @VisibleForTesting VideoAdRenderingSettings renderingSettings;
    @VisibleForTesting EventUrlLogListener eventUrlLogListener;

    public GfpVideoAdScheduleManager(@NonNull Context context,
                                     @NonNull VideoAdScheduleParam adScheduleParam,
                                     @NonNull AdParam adParam,
                                     @NonNull AdVideoPlayer adVideoPlayer,
                                     @NonNull FrameLayout adContainer) {
        this.context = context;
        this.adScheduleParam = adScheduleParam;
        this.adParam = adParam;
        this.adVideoPlayer = adVideoPlayer;
        this.adContainer = adContainer;
        this.isSchedulePaused = false;
    }

    /**
     * 광고 스케줄 파라미터를 검증하고 스케줄을 로드한다.
     */
    public void load() {
        GfpLogger.d(LOG_TAG, "load()");
        // Discards both processors from any earlier run before a new schedule is requested.
        destroy();
        try {
            // Rejects a blank schedule id and a content duration of zero or less; see
            // validateAdScheduleParam.
            validateAdScheduleParam();
        } catch (InvalidVideoAdScheduleParamException error) {
            if (adScheduleListener != null) {
                adScheduleListener.onError(error.getError());
                return;
            }
        }

        if (adScheduleProcessor == null) {
            adScheduleProcessor = new VideoAdScheduleProcessor(adScheduleParam, this);
        }
        // The result comes back later through adScheduleLoaded or adScheduleError.
        adScheduleProcessor.load();
    }

    public void setAdContainer(FrameLayout adContainer) {
        this.adContainer = adContainer;
        // The new container is stored for future break processors and also handed to the current
        // one.
        if (adBreakProcessor != null) {
            adBreakProcessor.setAdContainer(adContainer);
        }
    }

    public void hideNonLinearAdContainer() {
        if (adBreakProcessor != null) {
            adBreakProcessor.hideNonLinearAds();
        }
    }

    public void showNonLinearAdContainer() {
        if (adBreakProcessor != null) {
            adBreakProcessor.showNonLinearAds();
        }
    }

    public void hideLinearAdOverlayUi() {
        if (adBreakProcessor != null) {
            adBreakProcessor.hideLinearAdOverlayUi();
        }
    }

    public void showLinearAdOverlayUi() {
        if (adBreakProcessor != null) {
            adBreakProcessor.showLinearAdOverlayUi();
        }
    }

    public void pause() {
        GfpLogger.d(LOG_TAG, "pause()");
        // Set before the null check, so a pause requested while the schedule is still loading is
        // applied in adScheduleLoaded.
        isSchedulePaused = true;
        if (adBreakProcessor != null) {
            adBreakProcessor.pause();
        } else {
            GfpLogger.v(LOG_TAG, "pause() - adBreakProcessor is null");
        }
    }

    public void resume() {
        GfpLogger.d(LOG_TAG, "resume()");
        // Clears the flag even without a break processor, so an earlier pause is not applied once
        // the schedule loads.
        isSchedulePaused = false;
        if (adBreakProcessor != null) {
            adBreakProcessor.resume();
        }
    }

    /**
     * 공통 리소스 해제 메서드
     */
    public void destroy() {
        // Each processor is destroyed and then set to null, so later control calls become no-ops
        // and the next load builds new processors.
        if (adScheduleProcessor != null) {
            adScheduleProcessor.destroy();
            adScheduleProcessor = null;
        }
        if (adBreakProcessor != null) {
            adBreakProcessor.destroy();
            adBreakProcessor = null;
        }
    }

    public void setAdScheduleListener(VideoAdScheduleListener listener) {
        this.adScheduleListener = listener;
    }

    public void setAdListener(VideoAdListener listener) {
        this.adListener = listener;
    }

    /**
     * Sets the {@link GfpVideoAdQoeListener} to listen for Qoe events generated in the scheduled ads.
     *
     * @param listener {@link GfpVideoAdQoeListener} to listen for Qoe events generated in the scheduled ads
     */
    public void setQoeListener(GfpVideoAdQoeListener listener) {
        this.qoeListener = listener;
    }

    /** @hide */
    void setEventUrlLogListener(EventUrlLogListener listener) {
        this.eventUrlLogListener = listener;
    }

    public void setRenderingSettings(VideoAdRenderingSettings renderingSettings) {
        this.renderingSettings = renderingSettings;
    }

    public void setOuterRemindTextAdViewContainer(FrameLayout container) {
        outerRemindTextAdViewContainer = container;
        if (adBreakProcessor != null) {
            adBreakProcessor.setOuterRemindTextAdViewContainer(container);
        }
    }

    public void setOuterRemindTextAdViewAttributes(RemindTextAdViewAttributes attributes) {
        this.remindTextAdViewAttributes = attributes;
        if (adBreakProcessor != null) {
            adBreakProcessor.setOuterRemindTextAdViewAttributes(attributes);
        }
    }

    void adScheduleLoaded(VideoAdSchedule schedule) {
        GfpLogger.d(LOG_TAG, "adScheduleLoaded");
        // Uses the container and rendering settings held at this moment; rendering settings
        // changed later do not reach this processor.
        adBreakProcessor = new VideoAdBreakProcessor(context, adParam, adScheduleParam, schedule, adVideoPlayer, adContainer, renderingSettings, this);
        adBreakProcessor.setQoeListener(qoeListener);
        adBreakProcessor.setEventUrlLogListener(eventUrlLogListener);
        adBreakProcessor.setOuterRemindTextAdViewContainer(outerRemindTextAdViewContainer);
        adBreakProcessor.setOuterRemindTextAdViewAttributes(remindTextAdViewAttributes);

        // Pausing before start means a pause requested during the fetch holds from the first break
        // on.
        if (isSchedulePaused) {
            GfpLogger.d(LOG_TAG, "adBreakProcessor.pause()");
            adBreakProcessor.pause();
        }

        adBreakProcessor.start();

        // The schedule listener hears about the schedule only after the break processor has
        // started.
        if (adScheduleListener != null) {
            adScheduleListener.onScheduleLoaded(schedule);
        }
    }

    private void validateAdScheduleParam() throws InvalidVideoAdScheduleParamException {
        // For example, an id of spaces counts as blank and yields the missing-schedule-id error.
        if (StringUtils.isBlank(adScheduleParam.getAdScheduleId())) {
            throw new InvalidVideoAdScheduleParamException(new GfpError(GfpErrorType.VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR,
                    "GFP_MISSING_PARAM", "adScheduleId param is null"));
        }
        // A duration of 0 fails this check; any positive value passes, since no upper limit is
        // checked.
        if (adScheduleParam.getDuration() <= 0) {
            throw new InvalidVideoAdScheduleParamException(new GfpError(GfpErrorType.VIDEO_SCHEDULE_PARAM_ERROR,
                    "GFP_MISSING_PARAM", "content duration is invalid"));
        }
    }

    void adScheduleCompleted() {
        // Processors are released before the listener runs, so control calls from inside
        // onScheduleCompleted reach nothing.
        destroy();
        if (adScheduleListener != null) {
            adScheduleListener.onScheduleCompleted();
        }
    }

    void contentPauseRequest() {
        // Content pause and resume requests go only to the schedule listener; if none is set they
        // are dropped.
        if (adScheduleListener != null) {
            adScheduleListener.onContentPauseRequest();
        }
    }

    void contentResumeRequest() {
        if (adScheduleListener != null) {
            adScheduleListener.onContentResumeRequest();
        }
    }

    void adScheduleError(GfpError error) {
        GfpLogger.e(LOG_TAG, "adScheduleError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        if (adScheduleListener != null) {
            adScheduleListener.onError(error);
        }
    }

    /**
     * These relays forward the ad that raised the event, not this manager, to the ad listener;
     * each does nothing when no listener is set.
     */
    void adStartReady(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdStartReady(videoAd);
        }
    }

    void adNonLinearStartReady(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdNonLinearStartReady(videoAd);
        }
    }

    void adLoaded(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdLoaded(videoAd);
        }
    }

    void adError(GfpVideoAd videoAd, GfpError error) {
        if (adListener != null) {
            adListener.onError(videoAd, error);
        }
    }

    void adStarted(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdStarted(videoAd);
        }
    }

    void adCompleted(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdCompleted(videoAd);
        }
    }

    void adClicked(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdClicked(videoAd);
        }
    }

    /**
     * Carries the GfpError that load hands to the schedule listener; it is an inner class, so it
     * is bound to a manager instance.
     */
    class InvalidVideoAdScheduleParamException extends Exception {
        private final GfpError error;

        InvalidVideoAdScheduleParamException(@NonNull GfpError error) {
            this.error = error;
        }

        GfpError getError() {
            return error;
        }
    }

}
