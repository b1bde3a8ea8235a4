/*
 * Turns callbacks from a provider adapter whose ad can arrive either as a banner view or as a
 * native mapper into status log entries, event reports and listener calls. requestAd stores the
 * context, parameters, reporter and listener before it starts the request, and the later callbacks
 * use eventReporter and the listener, so requestAd must run first. A banner load records LOADED
 * and RENDERED at once and starts view monitoring itself. A native load records only LOADED, and
 * RENDERED and view monitoring come later through startTrackingView and trackViewSuccess.
 * creativeType is set on load and decides which type and size the click and impression reports
 * carry.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.view.View;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.GfpErrorType;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Base adapter for combined (banner or native) ads.
 *
 */
public abstract class GfpCombinedAdAdapter extends GfpAdAdapter<CombinedAdapterListener> {

    private static final String LOG_TAG = GfpCombinedAdAdapter.class.getSimpleName();

    /**
     * Status text recorded by trackViewSuccess through saveCombinedStatusLog, paired with
     * UNTRACKED_VIEW from untrackView.
     */
    @VisibleForTesting
    static final String TRACKED_VIEW = "TRACKED_VIEW";

    @VisibleForTesting
    static final String UNTRACKED_VIEW = "UNTRACKED_VIEW";

    /**
     * Stays UNKNOWN until one of the adLoaded overloads runs, and destroy resets it to UNKNOWN;
     * onImpress1px uses it to decide whether a rendered impression is reported.
     */
    @VisibleForTesting
    CreativeType creativeType = CreativeType.UNKNOWN;

    protected Context context;

    protected AdParam adParam;

    protected AdInfoModel adInfo;

    protected BannerViewLayoutType bannerViewLayoutType;

    protected GfpNativeAdOptions nativeAdOptions;

    protected EventReporter eventReporter;

    /**
     * Set by requestAd and cleared by destroy; read it through getAdapterListener, which puts a
     * no-op listener in place when it is null.
     */
    protected CombinedAdapterListener adapterListener;

    /**
     * Passed with the ack, click and impression reports for every creative type, so a subclass
     * showing a native ad may return null here.
     */
    @Nullable
    protected abstract GfpBannerAdSize getBannerAdSize();

    /**
     * Read several times during a banner load; a null result turns the load into a no-fill error
     * instead of a success.
     */
    @Nullable
    protected abstract View getBannerAdView();

    /**
     * Native load path: the mapper goes to the listener as it is, and the ack impression is fired
     * with a null size.
     */
    protected final void adLoaded(final GfpNativeAdMapper gfpNativeAdMapper) {
        GfpLogger.d(LOG_TAG, "adLoaded[Native]");
        if (!isActive()) {
            return;
        }

        creativeType = CreativeType.NATIVE;
        saveMajorStatusLog("LOADED");
        eventReporter.fireAckImpEvent(creativeType, null, getAckImpressionTimeMillis());
        getAdapterListener().onAdLoaded(this, gfpNativeAdMapper);
    }

    /**
     * creativeType is set before the view check, so it stays BANNER even when the load then fails
     * with no fill.
     */
    protected final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded[Banner]");
        if (!isActive()) {
            return;
        }

        creativeType = CreativeType.BANNER;
        if (getBannerAdView() == null) {
            adError(new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
            return;
        }

        // Unlike the native path, the banner path records RENDERED straight away and starts the
        // view monitor on the loaded view without waiting for a trackView call.
        saveMajorStatusLog("LOADED");
        saveMajorStatusLog("RENDERED");
        initViewLocationMonitor(getBannerAdView());
        startViewLocationMonitor();
        eventReporter.fireAckImpEvent(creativeType, getBannerAdSize(), getAckImpressionTimeMillis());
        getAdapterListener().onAdLoaded(this, getBannerAdView(), getBannerAdSize());
    }

    /**
     * Picks the branch from the current major status. At PICKED or LOADED the failure is a load
     * error and the timeout is also cleared. At RENDERED it is a start error and the timeout is
     * left alone. At DESTROYED or any unlisted status nothing is logged, reported or forwarded.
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

    protected final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }

        saveStatusLog("CLICKED");
        eventReporter.fireClickEvent(getCreativeType(), getBannerAdSize());
        getAdapterListener().onAdClicked(this);
    }

    /**
     * Only banners report a rendered impression from the 1px signal; for native or UNKNOWN
     * creatives this does nothing.
     */
    @Override
    protected final void onImpress1px() {
        if (getCreativeType() == CreativeType.BANNER) {
            adRenderedImpression();
        }
    }

    /**
     * The superclass handling runs first, then a viewable impression is reported for whatever
     * creative type is set.
     */
    @Override
    protected final void onActiveView() {
        super.onActiveView();
        adViewableImpression();
    }

    protected final void adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }

        saveStatusLog("OCCURRED_RENDERED_IMPRESSION");
        eventReporter.fireRenderedImpressionEvent(getCreativeType(), getBannerAdSize());
        getAdapterListener().onAdImpression(this);
    }

    /**
     * The viewable impression goes only to the status log and the event reporter; unlike
     * adRenderedImpression, it does not call the listener.
     */
    @VisibleForTesting
    void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }

        saveStatusLog("OCCURRED_VIEWABLE_IMPRESSION");
        eventReporter.fireViewableImpressionEvent(getCreativeType(), getBannerAdSize());
    }

    /**
     * Overrides must call super; afterwards getAdapterListener hands out a new no-op listener and
     * getCreativeType returns UNKNOWN.
     */
    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
        creativeType = CreativeType.UNKNOWN;
    }

    /**
     * Never returns null: when no listener is set, as before requestAd or after destroy, a no-op
     * listener is created and kept, so callbacks in those windows are dropped.
     */
    @Override
    @VisibleForTesting
    final CombinedAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new CombinedAdapterListener() {

                @Override
                public void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError gfpError) {
                }

                @Override
                public void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError gfpError) {
                }

                @Override
                public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {
                }

                @Override
                public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {
                }

                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpNativeAdMapper gfpNativeAdMapper) {
                }

                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View adView, @Nullable GfpBannerAdSize bannerAdSize) {
                }

                @Override
                public void onChangedStatus(@NonNull GfpAdAdapter adapter, @NonNull GfpAdAdapter.CommonStatusLog statusLog) {
                }
            };
        }

        return adapterListener;
    }

    /**
     * The fields are stored before internalRequestAd runs because the load and error paths reached
     * from the request use eventReporter and the listener; the request timeout is taken from
     * adInfo.
     */
    public final void requestAd(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdInfoModel adInfo,
                                @NonNull BannerViewLayoutType bannerViewLayoutType, @NonNull ActiveViewImpressionType activeViewImpressionType,
                                @NonNull GfpNativeAdOptions nativeAdOptions, @NonNull EventReporter eventReporter,
                                @NonNull CombinedAdapterListener adapterListener) {
        this.context = context;
        this.adParam = adParam;
        this.adInfo = adInfo;
        this.bannerViewLayoutType = bannerViewLayoutType;
        this.activeViewImpressionType = activeViewImpressionType;
        this.nativeAdOptions = nativeAdOptions;
        this.eventReporter = eventReporter;
        this.adapterListener = adapterListener;
        internalRequestAd(adInfo.getTimeout());
    }

    public final CreativeType getCreativeType() {
        return creativeType;
    }

    /**
     * Records a status that is not a major status, adds it to the shared log list and sends the
     * same entry to the listener.
     */
    @VisibleForTesting
    void saveCombinedStatusLog(String statusLog) {
        CommonStatusLog log = new CommonStatusLog(statusLog, getClass().getSimpleName());
        statusLogList.add(log);
        getAdapterListener().onChangedStatus(this, log);
    }

    /**
     * Records the RENDERED major status that adError checks for when it treats a failure as a
     * start error.
     */
    protected final void startTrackingView() {
        GfpLogger.d(LOG_TAG, "startTrackingView[%s]", getCreativeType());
        if (isActive()) {
            saveMajorStatusLog("RENDERED");
        }
    }

    /**
     * Once a viewable impression has been reported, new views are ignored so the impression is not
     * measured twice. Otherwise the monitor is created on first use, or stopped and pointed at the
     * new view, and then restarted.
     */
    protected final void trackViewSuccess(@NonNull View view) {
        GfpLogger.d(LOG_TAG, "trackViewSuccess[%s]", getCreativeType());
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
        saveCombinedStatusLog(TRACKED_VIEW);
    }

    /**
     * Stops monitoring but keeps the monitor object, so a later trackViewSuccess retargets it
     * instead of creating a new one.
     */
    protected final void untrackView() {
        GfpLogger.d(LOG_TAG, "untrackView[%s]", getCreativeType());
        if (isActive()) {
            stopViewLocationMonitor();
            saveCombinedStatusLog(UNTRACKED_VIEW);
        }
    }
}
