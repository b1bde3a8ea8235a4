/*
 * Mediates one banner-slot request across ad adapters and reports every outcome to a single
 * GfpBannerAdView. loadAd stores the layout, active-view and native options, then hands off to the
 * base AdMediator; the onPickedAdapter override calls the picked adapter's requestAd with the
 * options that fit its kind, plus an inner listener. The three inner listeners funnel adapter
 * callbacks into shared handlers. A load success clears the mediation queue and timeout and shows
 * either a banner view or a native ad wrapper, a load error moves on to the next adapter, and
 * start errors, impressions and clicks are routed by creative type to the banner view or the
 * native wrapper.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.view.View;

import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.provider.BannerAdapterListener;
import com.naver.gfpsdk.provider.BannerAdapterParam;
import com.naver.gfpsdk.provider.CombinedAdapterListener;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;
import com.naver.gfpsdk.provider.NativeAdapterListener;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Set;

/**
 * The type parameters fix the adapter base type and the parameter bundle; banner, native and
 * combined adapters all arrive as GfpAdAdapter and are told apart later with instanceof.
 */
final class BannerAdMediator extends AdMediator<GfpAdAdapter, BannerAdapterParam> {
    private static final String LOG_TAG = BannerAdMediator.class.getSimpleName();

    /**
     * Receives every result, status log and error; its child views are the rendered banner, which
     * is why destroy clears them.
     */
    private final GfpBannerAdView bannerAdView;
    /**
     * Copied from the adapter parameters in loadAd and passed to banner and combined adapters;
     * null until loadAd runs.
     */
    @VisibleForTesting
    BannerViewLayoutType layoutType;
    /**
     * Copied in loadAd and passed to banner and combined adapters, alongside layoutType.
     */
    @VisibleForTesting
    ActiveViewImpressionType activeViewImpressionType;
    /**
     * Copied in loadAd; passed to native and combined adapters and also set on the native wrapper
     * when a native ad loads.
     */
    @VisibleForTesting
    GfpNativeAdOptions nativeAdOptions;
    /**
     * Set only when a native ad loads and cleared by destroy; while it is null, native impressions
     * and clicks are dropped and native start errors go to the banner view instead.
     */
    @VisibleForTesting
    GfpNativeAdImpl nativeAdImpl;

    BannerAdMediator(@NonNull Context context,
                     @NonNull AdParam adParam,
                     @NonNull GfpBannerAdView bannerAdView) {
        super(context, adParam);
        this.bannerAdView = bannerAdView;
    }

    /**
     * Supplies the base class with the banner request timeout taken from adManager.
     */
    @Override
    protected final long getRequestTimeout() {
        return adManager.getBannerAdRequestTimeout();
    }

    /**
     * Tears down base state first, then removes the rendered ad views and drops the native
     * wrapper. The native wrapper's own destroy calls back into this method, so destroying either
     * one ends both.
     */
    @Override
    final void destroy() {
        super.destroy();
        bannerAdView.removeAllViews();
        nativeAdImpl = null;
    }

    @Override
    void loadAd(@NonNull Set<Class<? extends GfpAdAdapter>> adapterClasses,
                @NonNull BannerAdapterParam adapterParam) {
        // onPickedAdapter reads these three fields, so they are stored before delegating; any
        // adapter request started during or after super.loadAd then carries this call's options.
        layoutType = adapterParam.getLayoutType();
        activeViewImpressionType = adapterParam.getActiveViewImpressionType();
        nativeAdOptions = adapterParam.getNativeAdOptions();
        super.loadAd(adapterClasses, adapterParam);
    }

    /**
     * Handles status logs coming from adapters; they go into the same statusLogList as the
     * mediation logs from onChangedStatus and are mirrored to the view.
     */
    @VisibleForTesting
    void onChangedAdapterStatus(@NonNull GfpAdAdapter.CommonStatusLog commonStatusLog) {
        statusLogList.add(commonStatusLog);
        bannerAdView.changedStatus(commonStatusLog);
    }

    /**
     * The order of the instanceof checks matters: an adapter that implements more than one adapter
     * interface is treated as the first kind that matches, banner before native before combined.
     * An adapter that is none of these kinds gets no requestAd call here.
     */
    @Override
    public void onPickedAdapter(@NonNull final GfpAdAdapter adapter,
                                @Nullable String adapterClassPath,
                                @NonNull AdInfoModel adInfo,
                                @NonNull EventReporter eventReporter) {
        // Base bookkeeping for the picked adapter runs before the ad request is made, so it is
        // already in place when the adapter's listener callbacks come in.
        super.onPickedAdapter(adapter, adapterClassPath, adInfo, eventReporter);
        // Banner adapters get the layout and active-view options, native adapters get only
        // nativeAdOptions, and combined adapters get all three because they may return either
        // form.
        if (adapter instanceof GfpBannerAdAdapter) {
            ((GfpBannerAdAdapter) adapter).requestAd(context,
                    adParam,
                    adInfo,
                    layoutType,
                    activeViewImpressionType,
                    eventReporter,
                    new InnerBannerAdapterListener());
        } else if (adapter instanceof GfpNativeAdAdapter) {
            ((GfpNativeAdAdapter) adapter).requestAd(context,
                    adParam,
                    adInfo,
                    nativeAdOptions,
                    eventReporter,
                    new InnerNativeAdapterListener());
        } else if (adapter instanceof GfpCombinedAdAdapter) {
            ((GfpCombinedAdAdapter) adapter).requestAd(context,
                    adParam,
                    adInfo,
                    layoutType,
                    activeViewImpressionType,
                    nativeAdOptions,
                    eventReporter,
                    new InnerCombinedAdapterListener());
        }
    }

    /**
     * Shared success path for banner and combined adapters that return a view; adSize may be null
     * and is passed on as is.
     */
    @VisibleForTesting
    void onBannerAdLoaded(@NonNull GfpAdAdapter adapter,
                          @NonNull View adView,
                          @Nullable GfpBannerAdSize adSize) {
        GfpLogger.d(LOG_TAG, "%s onBannerAdLoaded", adapter.getClass().getSimpleName());
        // A successful load ends mediation: clearing the queue and removing the timeout keep
        // further adapters from being tried and keep the timeout from acting on a request that
        // already succeeded.
        mediationProcessor.clearAdQueue();
        mediationProcessor.removeRequestTimeoutSetting();

        // The ad view is attached before successToLoad is called, so the view already holds the ad
        // at that point.
        bannerAdView.addView(adView);
        bannerAdView.successToLoad(adSize);
    }

    /**
     * Shared success path for native and combined adapters; the mapper is wrapped in a
     * GfpNativeAdImpl that is kept in nativeAdImpl and handed to the banner view.
     */
    @VisibleForTesting
    void onNativeAdLoaded(@NonNull GfpAdAdapter adapter, @NonNull GfpNativeAdMapper adMapper) {
        GfpLogger.d(LOG_TAG, "%s onNativeAdLoaded", adapter.getClass().getSimpleName());
        mediationProcessor.clearAdQueue();
        mediationProcessor.removeRequestTimeoutSetting();

        (nativeAdImpl = new GfpNativeAdImpl(context, adParam) {
            // Destroying the native ad destroys the whole mediator, which clears the banner view
            // and sets nativeAdImpl back to null.
            @Override
            public void destroy() {
                BannerAdMediator.this.destroy();
            }

            // The provider name and the error list are answered by the mediator rather than stored
            // in the wrapper.
            @Override
            public String getAdProviderName() {
                return BannerAdMediator.this.getAdProviderName();
            }

            @Override
            public List<GfpError> getErrorList() {
                return BannerAdMediator.this.getErrorList();
            }
        }).setNativeAdOptions(nativeAdOptions);
        nativeAdImpl.successToLoad(adMapper);

        // The view receives the wrapper only after the wrapper holds the mapper.
        bannerAdView.successToLoadNativeAd(nativeAdImpl);
    }

    /**
     * Handles status logs from the mediation processor; they share statusLogList with adapter
     * logs, so the list keeps both kinds in arrival order.
     */
    @Override
    public void onChangedStatus(@NonNull MediationProcessor.CommonStatusLog commonStatusLog) {
        statusLogList.add(commonStatusLog);
        bannerAdView.changedStatus(commonStatusLog);
    }

    /**
     * A load failure only logs and advances to the next adapter; the view is not told here.
     */
    @VisibleForTesting
    void onLoadError(@NonNull GfpAdAdapter adapter, @NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onLoadError: code[%d] subCode[%s] message[%s] adapter[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage(),
                adapter.getClass().getSimpleName());
        processNextAd();
    }

    /**
     * Routes by the adapter's creative type: a banner goes to the view, and a native one goes to
     * the wrapper if it exists. A native error with no wrapper, or any other type, also falls back
     * to the view, so a start error is never dropped.
     */
    @VisibleForTesting
    void onStartError(@NonNull GfpAdAdapter adapter, @NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onStartError: code[%d] subCode[%s] message[%s] adapter[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage(),
                adapter.getClass().getSimpleName());
        if (getCreativeType(adapter) == CreativeType.BANNER) {
            bannerAdView.adError(error);
        } else if (getCreativeType(adapter) == CreativeType.NATIVE && nativeAdImpl != null) {
            nativeAdImpl.adError(error);
        } else {
            bannerAdView.adError(error);
        }
    }

    /**
     * Logs the error, then forwards it to the view as a load failure.
     */
    @Override
    protected final void onFailed(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage());
        bannerAdView.failedToLoad(error);
    }

    /**
     * Both log-result hooks pass straight through to the view.
     */
    @Override
    public void onSuccessToLog(String encryptedData) {
        bannerAdView.successToLog(encryptedData);
    }

    @Override
    public void onFailedToLog(String errorSubCode, String errorMessage) {
        bannerAdView.failedToLog(errorSubCode, errorMessage);
    }

    /**
     * Unlike onStartError there is no fallback here: a native impression with no wrapper, or an
     * adapter of any other creative type, is ignored.
     */
    @VisibleForTesting
    void onAdImpression(@NonNull GfpAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s onAdImpression", adapter.getClass().getSimpleName());
        if (getCreativeType(adapter) == CreativeType.BANNER) {
            bannerAdView.adImpression();
        } else if (getCreativeType(adapter) == CreativeType.NATIVE && nativeAdImpl != null) {
            nativeAdImpl.adImpression();
        }
    }

    /**
     * Uses the same routing as onAdImpression, so clicks that match neither branch are dropped.
     */
    @VisibleForTesting
    void onAdClicked(@NonNull GfpAdAdapter adapter) {
        GfpLogger.d(LOG_TAG, "%s adClicked", adapter.getClass().getSimpleName());
        if (getCreativeType(adapter) == CreativeType.BANNER) {
            bannerAdView.adClicked();
        } else if (getCreativeType(adapter) == CreativeType.NATIVE && nativeAdImpl != null) {
            nativeAdImpl.adClicked();
        }
    }

    /**
     * Forwards banner adapter callbacks to the mediator's shared handlers; adapter status logs go
     * to onChangedAdapterStatus.
     */
    @VisibleForTesting
    final class InnerBannerAdapterListener implements BannerAdapterListener {
        @Override
        public void onAdLoaded(@NonNull GfpBannerAdAdapter adapter,
                               @NonNull View adView,
                               @Nullable GfpBannerAdSize adSize) {
            onBannerAdLoaded(adapter, adView, adSize);
        }

        @Override
        public void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {
            BannerAdMediator.this.onLoadError(adapter, error);
        }

        @Override
        public void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {
            BannerAdMediator.this.onStartError(adapter, error);
        }

        @Override
        public void onAdClicked(@NonNull GfpBannerAdAdapter adapter) {
            BannerAdMediator.this.onAdClicked(adapter);
        }

        @Override
        public void onAdImpression(@NonNull GfpBannerAdAdapter adapter) {
            BannerAdMediator.this.onAdImpression(adapter);
        }

        @Override
        public void onChangedStatus(@NonNull GfpAdAdapter adapter,
                                    @NonNull GfpAdAdapter.CommonStatusLog commonStatusLog) {
            onChangedAdapterStatus(commonStatusLog);
        }
    }

    /**
     * Does the same forwarding for native adapters, whose load result is a mapper rather than a
     * view.
     */
    @VisibleForTesting
    final class InnerNativeAdapterListener implements NativeAdapterListener {
        @Override
        public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter,
                               @NonNull GfpNativeAdMapper adMapper) {
            BannerAdMediator.this.onNativeAdLoaded(adapter, adMapper);
        }

        @Override
        public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
            BannerAdMediator.this.onLoadError(adapter, error);
        }

        @Override
        public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
            BannerAdMediator.this.onStartError(adapter, error);
        }

        @Override
        public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
            BannerAdMediator.this.onAdClicked(adapter);
        }

        @Override
        public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
            BannerAdMediator.this.onAdImpression(adapter);
        }

        @Override
        public void onChangedStatus(@NonNull GfpAdAdapter adapter,
                                    @NonNull GfpAdAdapter.CommonStatusLog commonStatusLog) {
            onChangedAdapterStatus(commonStatusLog);
        }
    }

    /**
     * Combined adapters can load either form, so its two onAdLoaded overloads lead to the banner
     * path or the native path.
     */
    @VisibleForTesting
    final class InnerCombinedAdapterListener implements CombinedAdapterListener {
        @Override
        public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter,
                               @NonNull View adView,
                               @Nullable GfpBannerAdSize adSize) {
            onBannerAdLoaded(adapter, adView, adSize);
        }

        @Override
        public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter,
                               @NonNull GfpNativeAdMapper adMapper) {
            BannerAdMediator.this.onNativeAdLoaded(adapter, adMapper);
        }

        @Override
        public void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
            BannerAdMediator.this.onLoadError(adapter, error);
        }

        @Override
        public void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
            BannerAdMediator.this.onStartError(adapter, error);
        }

        @Override
        public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {
            BannerAdMediator.this.onAdClicked(adapter);
        }

        @Override
        public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {
            BannerAdMediator.this.onAdImpression(adapter);
        }

        @Override
        public void onChangedStatus(@NonNull GfpAdAdapter adapter,
                                    @NonNull GfpAdAdapter.CommonStatusLog commonStatusLog) {
            onChangedAdapterStatus(commonStatusLog);
        }
    }
}
