/*
 * Turns callbacks from a native-only provider adapter into status log entries, event reports and
 * listener calls. Every event that carries a creative type reports NATIVE with a null size.
 * requestAd stores the context, options, reporter and listener and then starts the request, so it
 * must come before the other callbacks. After a load, startTrackingView records RENDERED, and
 * trackViewSuccess or untrackView start or stop view monitoring. Errors are sorted into load or
 * start errors by the current major status.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.view.View;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.CallSuper;

/**
 * Base adapter for native ads.
 *
 */
public abstract class GfpNativeAdAdapter extends GfpAdAdapter<NativeAdapterListener> {

    private static final String LOG_TAG = GfpNativeAdAdapter.class.getSimpleName();

    /**
     * Status text recorded by trackViewSuccess through saveNativeStatusLog, paired with
     * UNTRACKED_VIEW from untrackView.
     */
    @VisibleForTesting
    static final String TRACKED_VIEW = "TRACKED_VIEW";

    @VisibleForTesting
    static final String UNTRACKED_VIEW = "UNTRACKED_VIEW";

    protected Context context;

    protected AdParam adParam;

    protected AdInfoModel adInfo;

    protected GfpNativeAdOptions nativeAdOptions;

    protected EventReporter eventReporter;

    /**
     * Set by requestAd and cleared by destroy; getAdapterListener puts a no-op listener in place
     * when it is null.
     */
    @VisibleForTesting
    NativeAdapterListener adapterListener;

    /**
     * Records LOADED but not RENDERED; RENDERED is recorded later by startTrackingView.
     */
    protected final void adLoaded(final GfpNativeAdMapper gfpNativeAdMapper) {
        GfpLogger.d(LOG_TAG, "adLoaded");
        if (!isActive()) {
            return;
        }

        saveMajorStatusLog("LOADED");
        eventReporter.fireAckImpEvent(CreativeType.NATIVE, null, getAckImpressionTimeMillis());
        getAdapterListener().onAdLoaded(this, gfpNativeAdMapper);
    }

    /**
     * At PICKED or LOADED the failure is a load error and the timeout is cleared. At RENDERED it
     * is a start error and the timeout is left alone. At DESTROYED or any unlisted status the
     * error is not logged, reported or forwarded.
     */
    @Override
    protected final void adError(@NonNull GfpError gfpError) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
            gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        switch (getCurrentMajorStatus()) {
            case "PICKED":
            case "LOADED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", gfpError);
                removeTimeoutSetting();
                eventReporter.fireLoadErrorEvent(getLoadErrorTimeMillis(), gfpError);
                getAdapterListener().onLoadError(this, gfpError);
                break;
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", gfpError);
                eventReporter.fireStartErrorEvent(getStartErrorTimeMillis(), gfpError);
                getAdapterListener().onStartError(this, gfpError);
                break;
            case "DESTROYED":
            default:
                // invalid state
                break;
        }
    }

    protected final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");
        if (isActive()) {
            saveStatusLog("REQUESTED");
        }
    }

    /**
     * The click report always passes null for the size, because this adapter has no banner size.
     */
    protected final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (!isActive()) {
            return;
        }

        saveStatusLog("CLICKED");
        eventReporter.fireClickEvent(CreativeType.NATIVE, null);
        getAdapterListener().onAdClicked(this);
    }

    /**
     * The superclass handling runs first, then each active-view signal leads to a viewable
     * impression report.
     */
    @Override
    protected final void onActiveView() {
        super.onActiveView();
        adViewableImpression();
    }

    /**
     * Unlike the viewable impression, the rendered impression is also forwarded to the listener as
     * onAdImpression.
     */
    protected final void adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression");
        if (!isActive()) {
            return;
        }

        saveStatusLog("OCCURRED_RENDERED_IMPRESSION");
        eventReporter.fireRenderedImpressionEvent(CreativeType.NATIVE, null);
        getAdapterListener().onAdImpression(this);
    }

    @VisibleForTesting
    void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");
        if (!isActive()) {
            return;
        }

        saveStatusLog("OCCURRED_VIEWABLE_IMPRESSION");
        eventReporter.fireViewableImpressionEvent(CreativeType.NATIVE, null);
    }

    /**
     * Overrides must call super; clearing the listener afterwards means any later callback goes to
     * a new no-op listener.
     */
    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
    }

    /**
     * Never returns null: before requestAd or after destroy, a no-op listener is created and kept,
     * so callbacks in those windows are dropped.
     */
    @Override
    @VisibleForTesting
    final NativeAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeAdapterListener() {

                @Override
                public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError) {
                }

                @Override
                public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError) {
                }

                @Override
                public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpNativeAdMapper gfpNativeAdMapper) {
                }

                @Override
                public void onChangedStatus(@NonNull GfpAdAdapter adapter, @NonNull GfpAdAdapter.CommonStatusLog statusLog) {
                }
            };
        }

        return adapterListener;
    }

    /**
     * The fields are stored before internalRequestAd because the load and error paths use
     * eventReporter and the listener; the timeout is taken from adInfo.
     */
    public final void requestAd(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdInfoModel adInfo,
                                @NonNull GfpNativeAdOptions nativeAdOptions, @NonNull EventReporter eventReporter,
                                @NonNull NativeAdapterListener adapterListener) {
        this.context = context;
        this.adParam = adParam;
        this.adInfo = adInfo;
        this.nativeAdOptions = nativeAdOptions;
        this.eventReporter = eventReporter;
        this.adapterListener = adapterListener;
        internalRequestAd(adInfo.getTimeout());
    }

    /**
     * Adds a status that is not a major status to the shared log list and sends the same entry to
     * the listener.
     */
    @VisibleForTesting
    void saveNativeStatusLog(String statusLog) {
        CommonStatusLog log = new CommonStatusLog(statusLog, getClass().getSimpleName());
        statusLogList.add(log);
        getAdapterListener().onChangedStatus(this, log);
    }

    protected final void startTrackingView() {
        GfpLogger.d(LOG_TAG, "startTrackingView");
        if (isActive()) {
            saveMajorStatusLog("RENDERED");
        }
    }

    /**
     * Once a viewable impression has been reported, new views are ignored. Otherwise the monitor
     * is created on first use, or stopped and retargeted, and then restarted before TRACKED_VIEW
     * is logged.
     */
    protected final void trackViewSuccess(@NonNull View view) {
        GfpLogger.d(LOG_TAG, "trackViewSuccess");
        if (!isActive()) {
            return;
        }

        if (isAlreadyViewableImpression.get()) {
            // Viewable impression already reported
            return;
        }

        if (viewLocationMonitor == null) {
            initViewLocationMonitor(view);
        } else {
            // Point the existing monitor at the new view
            stopViewLocationMonitor();
            viewLocationMonitor.setTargetView(view);
        }

        startViewLocationMonitor();
        saveNativeStatusLog(TRACKED_VIEW);
    }

    /**
     * Stops monitoring but keeps the monitor, so a later trackViewSuccess retargets the same
     * object.
     */
    protected final void untrackView() {
        GfpLogger.d(LOG_TAG, "untrackView");
        if (isActive()) {
            stopViewLocationMonitor();
            saveNativeStatusLog(UNTRACKED_VIEW);
        }
    }
}
