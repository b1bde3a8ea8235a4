/*
 * Base for format-specific ad mediators built on a MediationProcessor. loadAd clears the status
 * log and hands the candidate adapter classes and the subclass's timeout to the processor, with
 * this object as listener. The processor reports back through the MediationListener callbacks: a
 * pick stores the adapter and provider name, an error while picking drops the current adapter and
 * asks for the next candidate, and a mediation failure tears everything down before passing the
 * error to the subclass's onFailed. getErrorList gathers the errors recorded in statusLogList.
 */
package com.naver.gfpsdk;

import android.content.Context;

import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpVideoAdAdapter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * T1 is the adapter type the processor picks; T2 is the options type loadAd accepts.
 */
abstract class AdMediator<T1 extends GfpAdAdapter, T2> implements MediationListener<T1> {
    private static final String LOG_TAG = "AdMediator";
    protected final Context context;
    protected final AdParam adParam;
    
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    AdManager adManager;
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    MediationProcessor<T1> mediationProcessor;

    /**
     * Set only by onPickedAdapter; destroyed and nulled before another candidate is tried and on
     * destroy.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    T1 pickedAdapter = null;
    @VisibleForTesting
    String adProviderName = null;

    /**
     * loadAd empties it, and getErrorList reads back only the two CommonErrorStatusLog kinds from
     * it.
     */
    protected final List<StatusLog> statusLogList = new ArrayList<>();

    AdMediator(@NonNull Context context,
               @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;

        // getInstance throws GfpInitializationException until AdManager.init has run, so a
        // mediator can only be built after SDK initialization.
        adManager = AdManager.getInstance();
        mediationProcessor = new MediationProcessor<>(adParam);
    }

    protected abstract long getRequestTimeout();
    
    protected abstract void onFailed(@NonNull GfpError error);

    
    //----------------------------------------------------------------------------------------------
    // Common
    //----------------------------------------------------------------------------------------------

    @CallSuper
    void destroy() {
        // Cancels the processor, releases the picked adapter and clears the provider name, so
        // getAdProviderName returns null afterwards.
        mediationProcessor.cancel();

        if (pickedAdapter != null) {
            pickedAdapter.destroy();
            pickedAdapter = null;
        }

        adProviderName = null;
    }

    @Nullable
    final String getAdProviderName() {
        return adProviderName;
    }

    @NonNull
    protected CreativeType getCreativeType(@NonNull GfpAdAdapter adAdapter) {
        // The first matching interface wins, so an adapter implementing both banner and video
        // reports BANNER; anything unmatched maps to UNKNOWN.
        if (adAdapter instanceof GfpBannerAdAdapter) {
            return CreativeType.BANNER;
        } else if (adAdapter instanceof GfpVideoAdAdapter) {
            return CreativeType.VIDEO;
        } else if (adAdapter instanceof GfpNativeAdAdapter) {
            return CreativeType.NATIVE;
        } else if (adAdapter instanceof GfpCombinedAdAdapter) {
            return ((GfpCombinedAdAdapter) adAdapter).getCreativeType();
        } else {
            return CreativeType.UNKNOWN;
        }
    }

    /**
     * Builds a new list on each call, keeping log order and skipping non-error entries; an empty
     * log gives an empty list, not null.
     */
    List<GfpError> getErrorList() {
        List<GfpError> errorList = new ArrayList<>();
        for (StatusLog statusLog : statusLogList) {
            if (statusLog instanceof GfpAdAdapter.CommonErrorStatusLog) {
                errorList.add(((GfpAdAdapter.CommonErrorStatusLog) statusLog).getError());
            } else if (statusLog instanceof MediationProcessor.CommonErrorStatusLog) {
                errorList.add(((MediationProcessor.CommonErrorStatusLog) statusLog).getError());
            }
        }
        return errorList;
    }

    @CallSuper
    void loadAd(@NonNull Set<Class<? extends T1>> adapters,
                @NonNull T2 options) {
        // Clearing first keeps errors from an earlier load out of this load's getErrorList.
        statusLogList.clear();

        // The timeout is read from the subclass on every load.
        mediationProcessor.execute(adapters, getRequestTimeout(), this);
    }
    
    //----------------------------------------------------------------------------------------------
    // MediationListener callbacks

    @Override
    public final void onErrorDuringAdapterPick(@NonNull GfpError error) {
        // Only logged; mediation continues with the next candidate instead of failing.
        GfpLogger.e(LOG_TAG, "onErrorDuringAdapterPick: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        /* try ad load with next adapter */
        processNextAd();
    }

    @Override
    public final void onFailedToMediate(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onFailedToMediate: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        // Teardown runs before onFailed, so the subclass sees no picked adapter and a null
        // provider name.
        destroy();
        onFailed(error);
    }

    @CallSuper
    @Override
    public void onPickedAdapter(@NonNull T1 pickedAdapter,
                                @Nullable String adProviderName,
                                @NonNull AdInfoModel adInfoModel,
                                @NonNull EventReporter eventReporter) {
        // Overrides must call super, or destroy and processNextAd cannot release this adapter.
        this.pickedAdapter = pickedAdapter;
        this.adProviderName = adProviderName;
    }

    //----------------------------------------------------------------------------------------------
    // Logic

    final void processNextAd() {
        // The previous adapter is released before the processor picks again, so a new pick never
        // replaces one still alive.
        if (pickedAdapter != null) {
            pickedAdapter.destroy();
            pickedAdapter = null;
        }

        adProviderName = null;

        mediationProcessor.processNextAd();
    }

}
