/*
 * The package-private native ad behind GfpNativeAd. loadAd creates a NativeAdMediator once with
 * this object and passes it the native adapter set and the options. The load outcome comes back
 * through successToLoad or failedToLoad and goes to requestListener, while clicks, impressions and
 * later errors go to eventListener. The content getters delegate to the stored adMapper and return
 * null before one exists; isAdInvalidated returns true in that case.
 */
package com.naver.gfpsdk;

import android.content.Context;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;
import com.naver.gfpsdk.provider.NativeAdapterParam;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

class GfpNativeAdImpl extends GfpNativeAd {

    private static final String LOG_TAG = GfpNativeAdImpl.class.getSimpleName();

    /**
     * Carries only the load result, apart from the user-facing NativeAdEventListener;
     * successToLoad hands this object itself to onSuccessToLoad.
     */
    interface RequestListener {
        void onSuccessToLoad(GfpNativeAd nativeAd);

        void onFailedToLoad(GfpError adError);
    }

    private final Context context;
    private final AdParam adParam;

    /**
     * Stays null until successToLoad. Neither destroy nor loadAd clears it, so the getters keep
     * returning the previous ad's content until a new mapper replaces it.
     */
    @VisibleForTesting GfpNativeAdMapper adMapper;
    @VisibleForTesting NativeAdMediator adMediator;
    @VisibleForTesting NativeAdEventListener eventListener;
    @VisibleForTesting EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting GfpNativeAdOptions nativeAdOptions;
    @VisibleForTesting RequestListener requestListener;
    @VisibleForTesting StatusLogListener statusLogListener;

    /**
     * Final and taken once at construction, so every load draws its adapters from the same
     * manager.
     */
    @VisibleForTesting final AdProviderManager adProviderManager;

    GfpNativeAdImpl(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
        this.adProviderManager = AdProviderManager.getInstance();
    }

    void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (eventListener != null) {
            eventListener.onAdClicked(this);
        }
    }

    /**
     * Errors after loading go to eventListener; failedToLoad below sends load failures to
     * requestListener, and both log at error level.
     */
    void adError(GfpError e) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", e.getErrorCode(), e.getErrorSubCode(),
                e.getErrorMessage());
        if (eventListener != null) {
            eventListener.onError(this, e);
        }
    }

    void adImpression() {
        GfpLogger.d(LOG_TAG, "adImpression");
        if (eventListener != null) {
            eventListener.onAdImpression(this);
        }
    }

    void changedStatus(StatusLog statusLog) {
        if (statusLogListener != null) {
            statusLogListener.onChangedStatusLog(statusLog);
        }
    }

    /**
     * Only the mediator is destroyed, and the object is kept for reuse by the next loadAd;
     * adMapper is kept as well, so isAdInvalidated still defers to it afterwards.
     */
    @Override
    public void destroy() {
        if (adMediator != null) {
            adMediator.destroy();
        }
    }

    void failedToLoad(GfpError e) {
        GfpLogger.e(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", e.getErrorCode(), e.getErrorSubCode(),
                e.getErrorMessage());
        if (requestListener != null) {
            requestListener.onFailedToLoad(e);
        }
    }

    void failedToLog(String url, String reason) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onFailedToLogEvent(url, reason);
        }
    }

    @Override
    GfpNativeAdMapper getAdMapper() {
        return adMapper;
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        // With no mediator yet, the provider name is null and the error list is empty, not null.
        return (adMediator != null) ? adMediator.getAdProviderName() : null;
    }

    @Override
    public String getAdvertiserName() {
        return (adMapper != null) ? adMapper.getAdvertiserName() : null;
    }

    @Override
    public String getBody() {
        return (adMapper != null) ? adMapper.getBody() : null;
    }

    @Override
    public String getCallToAction() {
        return (adMapper != null) ? adMapper.getCallToAction() : null;
    }

    @Override
    public List<GfpError> getErrorList() {
        return (adMediator != null) ? adMediator.getErrorList() : Collections.<GfpError>emptyList();
    }

    @Override
    public Image getIcon() {
        return (adMapper != null) ? adMapper.getIcon() : null;
    }

    @Override
    public Image getImage() {
        return (adMapper != null) ? adMapper.getImage() : null;
    }

    /**
     * Never returns null: when no options were set, it builds and caches the default of AdChoices
     * placement 1 with a media view.
     */
    @NonNull
    GfpNativeAdOptions getNativeAdOptions() {
        if (nativeAdOptions == null) {
            nativeAdOptions = new GfpNativeAdOptions.Builder()
                    .setAdChoicePlacement(1)
                    .setHasMediaView(true)
                    .build();
        }
        return nativeAdOptions;
    }

    @Override
    public Object getOriginalNativeAd() {
        return (adMapper != null) ? adMapper.getNativeAd() : null;
    }

    @Override
    public RenderType getRenderType() {
        return (adMapper != null) ? adMapper.getRenderType() : null;
    }

    @Override
    public String getSocialContext() {
        return (adMapper != null) ? adMapper.getSocialContext() : null;
    }

    @Override
    public String getTitle() {
        return (adMapper != null) ? adMapper.getTitle() : null;
    }

    @Override
    public boolean isAdInvalidated() {
        // No mapper means nothing has loaded, so the ad counts as invalid.
        return (adMapper != null) ? adMapper.isAdInvalidated() : true;
    }

    void loadAd() {
        // Starting with destroy tears down any earlier mediator work before the reused mediator
        // loads again.
        destroy();

        if (adMediator == null) {
            adMediator = new NativeAdMediator(context, adParam, this);
        }

        // Options are resolved at load time, so setNativeAdOptions must be called before loadAd to
        // take effect on that request.
        adMediator.loadAd(adProviderManager.getNativeAdAdapters(), new NativeAdapterParam(getNativeAdOptions()));
    }

    @Override
    public void setEventListener(NativeAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    void setNativeAdOptions(@NonNull GfpNativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    void setRequestListener(@NonNull RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    void setStatusLogListener(StatusLogListener statusLogListener) {
        this.statusLogListener = statusLogListener;
    }

    void successToLoad(GfpNativeAdMapper adMapper) {
        GfpLogger.d(LOG_TAG, "successToLoad");

        // The mapper is stored before requestListener is told, so the getters already return
        // content inside onSuccessToLoad.
        this.adMapper = adMapper;
        if (requestListener != null) {
            requestListener.onSuccessToLoad(this);
        }
    }

    void successToLog(String url) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onSuccessToLogEvent(url);
        }
    }
}
