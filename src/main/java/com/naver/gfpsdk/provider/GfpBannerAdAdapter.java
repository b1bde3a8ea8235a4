/*
 * Banner adapter base: requestAd stores the context, parameters, reporter and listener, then
 * starts the shared request flow with the ad info's timeout. Subclasses report through
 * adRequested, adLoaded, adClicked and adError, and adLoaded moves straight from LOADED to
 * RENDERED before it starts view monitoring. The monitor then drives the rendered (1px) and
 * viewable (active-view) impressions. Each report goes to the event reporter and the listener, and
 * reports that arrive after destroy are ignored.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.view.View;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpLogger;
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

public abstract class GfpBannerAdAdapter extends GfpAdAdapter<BannerAdapterListener> {
    private static final String LOG_TAG = "GfpBannerAdAdapter";
    protected AdInfoModel adInfo;
    protected AdParam adParam;
    @VisibleForTesting
    BannerAdapterListener adapterListener;
    protected Context context;
    protected EventReporter eventReporter;
    protected BannerViewLayoutType layoutType;

    /**
     * Ignored after destroy; otherwise it logs CLICKED, reports the click with a size that may be
     * null, then notifies the listener.
     */
    protected final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (isActive()) {
            saveStatusLog("CLICKED");
            this.eventReporter.fireClickEvent(CreativeType.BANNER, getAdSize());
            getAdapterListener().onAdClicked(this);
        }
    }

    @Override
    protected final void adError(@NonNull GfpError gfpError) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", Integer.valueOf(gfpError.getErrorCode()),
            gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        String currentMajorStatus = getCurrentMajorStatus();
        int statusIndex;
        switch (currentMajorStatus) {
            case PICKED:
                statusIndex = 0;
                break;
            case LOADED:
                statusIndex = 1;
                break;
            case RENDERED:
                statusIndex = 2;
                break;
            default:
                statusIndex = -1;
                break;
        }
        if (statusIndex == 0 || statusIndex == 1) {
            saveErrorStatusLog(OCCURRED_LOAD_ERROR, gfpError);
            removeTimeoutSetting();
            this.eventReporter.fireLoadErrorEvent(getLoadErrorTimeMillis(), gfpError);
            getAdapterListener().onLoadError(this, gfpError);
        } else if (statusIndex == 2) {
            saveErrorStatusLog(OCCURRED_START_ERROR, gfpError);
            this.eventReporter.fireStartErrorEvent(getStartErrorTimeMillis(), gfpError);
            getAdapterListener().onStartError(this, gfpError);
        }
    }

    protected final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded");
        if (isActive()) {
            // A success report with no view becomes a no-fill load error while the status is still
            // PICKED.
            if (getAdView() == null) {
                adError(new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
                return;
            }
            // Both statuses are saved back to back: LOADED cancels the timeout and fixes the
            // pick-to-load ack time, and RENDERED starts the start-error clock.
            saveMajorStatusLog(LOADED);
            saveMajorStatusLog(RENDERED);
            // The monitor is built before it is started, and its callbacks come back through
            // onImpress1px and onActiveView.
            initViewLocationMonitor(getAdView());
            startViewLocationMonitor();
            this.eventReporter.fireAckImpEvent(CreativeType.BANNER, getAdSize(), getAckImpressionTimeMillis());
            getAdapterListener().onAdLoaded(this, getAdView(), getAdSize());
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @CallSuper
    boolean adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression");
        // Returns false after destroy, so the caller knows nothing was recorded.
        if (!isActive()) {
            return false;
        }
        saveStatusLog(OCCURRED_RENDERED_IMPRESSION);
        this.eventReporter.fireRenderedImpressionEvent(CreativeType.BANNER, getAdSize());
        return true;
    }

    protected final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");
        if (isActive()) {
            saveStatusLog(REQUESTED);
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @CallSuper
    boolean adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");
        if (!isActive()) {
            return false;
        }
        // The listener's onAdImpression fires only here, on the viewable impression and not the
        // rendered one.
        saveStatusLog(OCCURRED_VIEWABLE_IMPRESSION);
        this.eventReporter.fireViewableImpressionEvent(CreativeType.BANNER, getAdSize());
        getAdapterListener().onAdImpression(this);
        return true;
    }

    @Nullable
    protected abstract GfpBannerAdSize getAdSize();

    @Nullable
    protected abstract View getAdView();

    /**
     * A subclass that returns true reports rendered impressions itself, so the 1px monitor
     * callback is skipped.
     */
    protected boolean hasImpressionCallback() {
        return false;
    }

    @Override
    @CallSuper
    public void destroy() {
        // super runs first, so the DESTROYED status still reaches the real listener before the
        // listener is dropped.
        super.destroy();
        this.adapterListener = null;
    }

    @Override
    protected final void onActiveView() {
        // super stops the monitor before the viewable impression is recorded.
        super.onActiveView();
        adViewableImpression();
    }

    @Override
    protected final void onImpress1px() {
        if (!hasImpressionCallback()) {
            adRenderedImpression();
        }
    }

    public final void requestAd(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdInfoModel adInfo,
        @NonNull BannerViewLayoutType layoutType, @NonNull ActiveViewImpressionType activeViewImpressionType,
        @NonNull EventReporter eventReporter, @NonNull BannerAdapterListener adapterListener) {
        // Every field is set before internalRequestAd, because the parameter check, the timeout
        // and the logging read them.
        this.context = context;
        this.adParam = adParam;
        this.adInfo = adInfo;
        this.layoutType = layoutType;
        this.activeViewImpressionType = activeViewImpressionType;
        this.eventReporter = eventReporter;
        this.adapterListener = adapterListener;
        internalRequestAd(adInfo.getTimeout());
    }

    @Override
    @VisibleForTesting
    final BannerAdapterListener getAdapterListener() {
        // A lazy no-op fallback keeps the base class's unchecked listener calls working before
        // requestAd and after destroy.
        if (this.adapterListener == null) {
            this.adapterListener = new BannerAdapterListener() {
                @Override
                public void onAdClicked(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
                }

                @Override
                public void onAdImpression(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
                }

                @Override
                public void onAdLoaded(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull View view,
                    @Nullable GfpBannerAdSize gfpBannerAdSize) {
                }

                @Override
                public void onChangedStatus(@NonNull GfpAdAdapter gfpAdAdapter,
                    @NonNull GfpAdAdapter.CommonStatusLog commonStatusLog) {
                }

                @Override
                public void onLoadError(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull GfpError gfpError) {
                }

                @Override
                public void onStartError(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter,
                    @NonNull GfpError gfpError) {
                }
            };
        }
        return this.adapterListener;
    }
}
