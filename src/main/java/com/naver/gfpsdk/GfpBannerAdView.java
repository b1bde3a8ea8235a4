/*
 * A banner ad placed in a RelativeLayout, which keeps the request settings as fields: layout type,
 * impression type, native-demand flag and native options. loadAd tears down the previous result,
 * creates a BannerAdMediator once with this view, and hands it an adapter set plus a
 * BannerAdapterParam built from the current fields. The package-private callbacks such as
 * successToLoad, adError and successToLog pass results on to whichever listeners are set, and each
 * does nothing when its listener is null. bannerAdSize is the only load result stored here:
 * successToLoad sets it and destroy clears it.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.widget.RelativeLayout;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;
import com.naver.gfpsdk.provider.BannerAdapterParam;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class GfpBannerAdView extends RelativeLayout implements GfpBannerAd {

    private static final String LOG_TAG = GfpBannerAdView.class.getSimpleName();

    /**
     * These fields are package-private so tests can set them directly, which bypasses the public
     * setters.
     */
    @VisibleForTesting BannerAdListener adListener;
    @VisibleForTesting BannerAdMediator adMediator;
    @VisibleForTesting GfpBannerAdSize bannerAdSize;
    @VisibleForTesting EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting GfpNativeAdOptions nativeAdOptions;
    @VisibleForTesting StatusLogListener statusLogListener;

    /**
     * Chooses which adapter set loadAd draws from; false, the default, uses the plain banner
     * adapters.
     */
    @VisibleForTesting boolean isAllowNativeDemand = false;
    @VisibleForTesting BannerViewLayoutType bannerAdLayoutType = BannerViewLayoutType.FIXED;
    @VisibleForTesting ActiveViewImpressionType activeViewImpressionType = ActiveViewImpressionType.IMP_50P_1S;
    @VisibleForTesting AdProviderManager adProviderManager;

    private AdParam adParam;

    public GfpBannerAdView(@NonNull Context context, @NonNull AdParam adParam) {
        super(context);
        this.adParam = adParam;
        // Taken once at construction, so loadAd always asks this same manager for its adapters.
        this.adProviderManager = AdProviderManager.getInstance();
    }

    void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (adListener != null) {
            adListener.onAdClicked(this);
        }
    }

    /**
     * Logs at error level, while failedToLoad logs at debug level; both end in onError, so the
     * listener gets the same call for either path.
     */
    void adError(GfpError e) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", e.getErrorCode(), e.getErrorSubCode(),
                e.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, e);
        }
    }

    void adImpression() {
        GfpLogger.d(LOG_TAG, "adImpression");
        if (adListener != null) {
            adListener.onAdImpression(this);
        }
    }

    void changedStatus(StatusLog statusLog) {
        if (statusLogListener != null) {
            statusLogListener.onChangedStatusLog(statusLog);
        }
    }

    @Override
    public void destroy() {
        // Clearing the size makes getBannerAdSize return null until the next successToLoad; the
        // mediator is destroyed but kept, so the next loadAd reuses it.
        bannerAdSize = null;
        if (adMediator != null) {
            adMediator.destroy();
        }
    }

    void failedToLoad(GfpError e) {
        GfpLogger.d(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", e.getErrorCode(), e.getErrorSubCode(),
                e.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, e);
        }
    }

    void failedToLog(String url, String reason) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onFailedToLogEvent(url, reason);
        }
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        // Before the first loadAd there is no mediator, so the provider name is null and the error
        // list below is empty, not null.
        return (adMediator != null) ? adMediator.getAdProviderName() : null;
    }

    @Override
    public GfpBannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    @Override
    public List<GfpError> getErrorList() {
        return (adMediator != null) ? adMediator.getErrorList() : Collections.<GfpError>emptyList();
    }

    @Override
    public void loadAd() {
        // loadAd starts with destroy, so a repeat call discards the previous size and mediator
        // work before a new request starts.
        destroy();

        if (adMediator == null) {
            adMediator = new BannerAdMediator(getContext(), adParam, this);
        }
        // A raw Set is handed to the mediator; native demand switches to the set of banner
        // adapters that may also return native ads.
        Set adapters = isAllowNativeDemand
                ? adProviderManager.getBannerNativeAdAdapters() : adProviderManager.getBannerAdAdapters();

        // When no options are set, the default is AdChoices placement 1 with a media view; the
        // one-argument setAllowNativeDemand resets the options to null, so this default is rebuilt
        // on the next load.
        if (nativeAdOptions == null) {
            nativeAdOptions = new GfpNativeAdOptions.Builder()
                    .setAdChoicePlacement(1)
                    .setHasMediaView(true)
                    .build();
        }

        // The parameter object is built anew on each load, so setter calls made after a load take
        // effect only on the next loadAd.
        adMediator.loadAd(adapters, new BannerAdapterParam(
                bannerAdLayoutType, activeViewImpressionType, nativeAdOptions));
    }

    public void setActiveViewImpressionType(ActiveViewImpressionType activeViewImpressionType) {
        this.activeViewImpressionType = activeViewImpressionType;
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdParam(@NonNull AdParam adParam) {
        this.adParam = adParam;
    }

    /**
     * Passing null here discards any options set earlier, so loadAd falls back to its defaults.
     */
    public void setAllowNativeDemand(boolean allowNativeDemand) {
        setAllowNativeDemand(allowNativeDemand, null);
    }

    public void setBannerAdLayoutType(BannerViewLayoutType bannerAdLayoutType) {
        this.bannerAdLayoutType = bannerAdLayoutType;
    }

    void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    void setStatusLogListener(StatusLogListener statusLogListener) {
        this.statusLogListener = statusLogListener;
    }

    /**
     * The size is stored before the listener is told, so getBannerAdSize already returns it inside
     * onAdLoaded.
     */
    void successToLoad(GfpBannerAdSize bannerAdSize) {
        GfpLogger.d(LOG_TAG, "successToLoad");
        this.bannerAdSize = bannerAdSize;
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    /**
     * The listener gets the native ad, not this view, and bannerAdSize is left untouched; after
     * loadAd's destroy it stays null.
     */
    void successToLoadNativeAd(GfpNativeAd nativeAd) {
        GfpLogger.d(LOG_TAG, "successToLoadNativeAd");
        if (adListener != null) {
            adListener.onAdLoaded(nativeAd);
        }
    }

    void successToLog(String url) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onSuccessToLogEvent(url);
        }
    }

    public void setAllowNativeDemand(boolean allowNativeDemand, @Nullable GfpNativeAdOptions nativeAdOptions) {
        this.isAllowNativeDemand = allowNativeDemand;
        this.nativeAdOptions = nativeAdOptions;
    }
}
