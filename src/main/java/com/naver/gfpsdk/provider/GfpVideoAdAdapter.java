/*
 * Base class for video ad adapters. requestAd stores the player, UI container, rendering settings,
 * event reporter and listener in protected fields, then starts the request through
 * internalRequestAd with the ad info's timeout. Subclasses report playback progress by calling the
 * final ad* methods. While isActive() holds, each of these records a status log, fires the
 * matching EventReporter event where one exists and forwards to the VideoAdapterListener. The
 * major status saved by adLoaded and adRequestedToStart decides whether adError reports a load
 * error or a start error, and after destroy getAdapterListener supplies a no-op listener.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.widget.FrameLayout;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.VideoAdRenderingSettings;
import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.LinearAdType;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

public abstract class GfpVideoAdAdapter extends GfpAdAdapter<VideoAdapterListener> {

    private static final String LOG_TAG = "GfpVideoAdAdapter";

    /**
     * Video status labels written by saveVideoStatusLog from adPaused, adResumed, adCompleted and
     * adSkipped.
     */
    @VisibleForTesting static final String PAUSED = "PAUSED";
    @VisibleForTesting static final String RESUMED = "RESUMED";
    @VisibleForTesting static final String COMPLETED = "COMPLETED";
    @VisibleForTesting static final String SKIPPED = "SKIPPED";

    protected Context context;
    protected AdParam adParam;
    protected AdInfoModel adInfo;
    protected AdVideoPlayer adVideoPlayer;
    protected FrameLayout adUiContainer;
    protected VideoAdRenderingSettings renderingSettings;
    protected LinearAdType linearAdType;
    protected EventReporter eventReporter;
    /**
     * Cleared by destroy and read through getAdapterListener, which replaces a null value with a
     * no-op listener.
     */
    @VisibleForTesting VideoAdapterListener adapterListener;

    public abstract AdVideoPlayerController getPlayerController();

    public abstract GfpVideoAdQoeInfo getQoeInfo();

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();

        adapterListener = null;
    }

    public final void requestAd(@NonNull Context context,
                                @NonNull AdParam adParam,
                                @NonNull AdInfoModel adInfoModel,
                                @NonNull AdVideoPlayer adVideoPlayer,
                                @NonNull FrameLayout adUiContainer,
                                @NonNull VideoAdRenderingSettings renderingSettings,
                                @NonNull LinearAdType linearAdType,
                                @NonNull EventReporter eventReporter,
                                @NonNull VideoAdapterListener adapterListener) {
        // All fields are assigned before internalRequestAd so that any subclass hook it reaches,
        // such as one reading adInfo, sees them already set.
        this.context = context;
        this.adParam = adParam;
        this.adInfo = adInfoModel;
        this.adVideoPlayer = adVideoPlayer;
        this.adUiContainer = adUiContainer;
        this.renderingSettings = renderingSettings;
        this.linearAdType = linearAdType;
        this.eventReporter = eventReporter;
        this.adapterListener = adapterListener;

        internalRequestAd(adInfoModel.getTimeout());
    }

    protected final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");
        if (isActive()) {
            saveStatusLog("REQUESTED");
        }
    }

    protected final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded");
        if (isActive()) {
            // LOADED becomes the major status, so a later adError is still treated as a load error
            // until adRequestedToStart moves the status to RENDERED.
            saveMajorStatusLog("LOADED");

            // The acknowledged-impression event carries the elapsed time from
            // getAckImpressionTimeMillis and no extra payload.
            eventReporter.fireAckImpEvent(CreativeType.VIDEO, null, getAckImpressionTimeMillis());
            getAdapterListener().onAdLoaded(this);
        }
    }

    @Override
    protected final void adError(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        // Map the current major status to a code: PICKED is 0, LOADED is 1, RENDERED is 2,
        // DESTROYED is 3 and any other value is -1.
        int currentStatus;
        switch (getCurrentMajorStatus()) {
            case "PICKED":
                currentStatus = 0;
                break;
            case "LOADED":
                currentStatus = 1;
                break;
            case "RENDERED":
                currentStatus = 2;
                break;
            case "DESTROYED":
                currentStatus = 3;
                break;
            default:
                currentStatus = -1;
                break;
        }

        // This method does not check isActive; the status code alone decides what is reported.
        // Codes 0 and 1 become a load error and 2 a start error. Codes 3 and -1 match no case, so
        // the error is only logged above, with no status log, event or callback.
        switch (currentStatus) {
            case 0:
            case 1:
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", error);

                // A load error ends the load attempt, so the pending request timeout setting is
                // removed here.
                removeTimeoutSetting();

                eventReporter.fireLoadErrorEvent(getLoadErrorTimeMillis(), error);
                getAdapterListener().onLoadError(this, error);
                break;
            case 2:
                saveErrorStatusLog("OCCURRED_START_ERROR", error);

                // A start error leaves the timeout setting alone and reports the time from
                // getStartErrorTimeMillis.
                eventReporter.fireStartErrorEvent(getStartErrorTimeMillis(), error);
                getAdapterListener().onStartError(this, error);
                break;
        }
    }

    protected final void adRequestedToStart() {
        GfpLogger.d(LOG_TAG, "adRequestedToStart");
        if (isActive()) {
            // Saving RENDERED switches later adError calls from load-error to start-error
            // reporting; no event or callback is sent here.
            saveMajorStatusLog("RENDERED");
        }
    }

    protected final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (isActive()) {
            saveStatusLog("CLICKED");

            eventReporter.fireClickEvent(CreativeType.VIDEO, null);
            getAdapterListener().onAdClicked(this);
        }
    }

    protected final void adPaused() {
        GfpLogger.d(LOG_TAG, "adPaused");
        if (isActive()) {
            saveVideoStatusLog(PAUSED);

            getAdapterListener().onAdPaused(this);
        }
    }

    protected final void adResumed() {
        GfpLogger.d(LOG_TAG, "adResumed");
        if (isActive()) {
            saveVideoStatusLog(RESUMED);

            getAdapterListener().onAdResumed(this);
        }
    }

    protected final void adCompleted() {
        GfpLogger.d(LOG_TAG, "adCompleted");
        if (isActive()) {
            saveVideoStatusLog(COMPLETED);

            getAdapterListener().onAdCompleted(this);
        }
    }

    protected final void adSkipped() {
        GfpLogger.d(LOG_TAG, "adSkipped");
        if (isActive()) {
            saveVideoStatusLog(SKIPPED);

            getAdapterListener().onAdSkipped(this);
        }
    }

    protected final void adStarted() {
        GfpLogger.d(LOG_TAG, "adStarted");
        if (isActive()) {
            saveStatusLog("OCCURRED_RENDERED_IMPRESSION");

            // The rendered impression is fired to the reporter before the listener hears
            // onAdStarted.
            eventReporter.fireRenderedImpressionEvent(CreativeType.VIDEO, null);
            getAdapterListener().onAdStarted(this);
        }
    }

    protected final void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");
        if (isActive()) {
            saveStatusLog("OCCURRED_VIEWABLE_IMPRESSION");

            // The viewable impression is logged and sent to the event reporter only; the listener
            // gets no callback for it.
            eventReporter.fireViewableImpressionEvent(CreativeType.VIDEO, null);
        }
    }

    @VisibleForTesting
    void saveVideoStatusLog(String state) {
        CommonStatusLog statusLog = new CommonStatusLog(state, getClass().getSimpleName());
        statusLogList.add(statusLog);
        getAdapterListener().onChangedStatus(this, statusLog);
    }

    @Override
    @VisibleForTesting final VideoAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new VideoAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdPaused(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdResumed(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdSkipped(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdStarted(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdClicked(@NonNull GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
                }

                @Override
                public void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
                }

                @Override
                public void onChangedStatus(@NonNull GfpAdAdapter adapter, @NonNull GfpAdAdapter.CommonStatusLog statusLog) {
                }
            };
        }

        return adapterListener;
    }
}
