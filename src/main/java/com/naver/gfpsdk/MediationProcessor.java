/*
 * Runs one waterfall mediation for an ad request. execute stores the adapter classes and listener,
 * logs the request, arms a main-thread timeout and starts WaterfallOperation. A non-empty response
 * fills adQueue and the shared event container. processNextAd then tries one ad at a time:
 * tryToPickAdapter validates it, builds its EventReporter and instantiates the first adapter whose
 * @Provider annotation matches its render and creative type. Every step appends a status log to
 * statusLogList and forwards it through onChangedStatus. The processor never moves to the next ad
 * on its own, and cancel drops the queue, the timeout and the listener.
 */
package com.naver.gfpsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.EventTrackingContainerModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.Provider;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

final class MediationProcessor<T extends GfpAdAdapter> {
    private static final String LOG_TAG = MediationProcessor.class.getSimpleName();

    /**
     * Step keys stored in each status log to show which mediation stage produced it.
     */
    static final String RECEIVED_WATERFALL_LIST = "RECEIVED_WATERFALL_LIST";
    static final String REQUESTED_WATERFALL_LIST = "REQUESTED_WATERFALL_LIST";
    static final String TRIED_TO_PICK_ADAPTER = "TRIED_TO_PICK_ADAPTER";
    static final String OCCURRED_MEDIATION_ERROR = "OCCURRED_MEDIATION_ERROR";
    static final String REACHED_TO_EMPTY_RENDER_TYPE = "REACHED_TO_EMPTY_RENDER_TYPE";

    /**
     * Built from the AdParam in the constructor; it fetches the waterfall ad list and is cancelled
     * by cancel.
     */
    @VisibleForTesting
    WaterfallOperation waterfallOperation;
    /**
     * Null before execute and again after cancel; read through getMediationListener, which puts a
     * do-nothing listener here when it is null.
     */
    @VisibleForTesting
    MediationListener<T> mediationListener;
    /**
     * Candidate adapter types, scanned in iteration order by getAdapter, so the first matching
     * class wins.
     */
    @VisibleForTesting
    Set<Class<? extends T>> adapterClasses;
    /**
     * Response-level event tracking shared by every EventReporter built for ads of this waterfall;
     * replaced by an empty container when the response has none.
     */
    @VisibleForTesting
    EventTrackingContainerModel gfpEventContainer;
    /**
     * Reporter of the most recently built ad; it is null-checked before firing because errors can
     * occur before any ad is built or after cancel.
     */
    @VisibleForTesting
    EventReporter eventReporter;
    /**
     * Remaining waterfall ads in response order; each pick attempt polls one from the head.
     */
    @VisibleForTesting
    Queue<AdModel> adQueue;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    @VisibleForTesting
    Handler handler;
    /**
     * Kept so that removeRequestTimeoutSetting can unschedule the pending timeout.
     */
    @VisibleForTesting
    Runnable requestTimeoutRunnable;
    /**
     * Wall-clock start of execute, used for the elapsed time reported on timeout; null means 0 ms
     * is reported.
     */
    @VisibleForTesting
    Long executedTimeMillis = null;

    /**
     * Every status log created by this processor, in creation order; nothing here removes entries.
     */
    protected final List<CommonStatusLog> statusLogList = new ArrayList<>();

    /**
     * Only prepares the operation, an empty queue and the handler; nothing runs until execute.
     */
    MediationProcessor(@NonNull final AdParam adParam) {
        waterfallOperation = new WaterfallOperation(adParam);
        adQueue = new LinkedList<>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Stops the waterfall request, drops pending ads and the timeout, then nulls the listener and
     * both event sources, so later callbacks reach only a do-nothing listener and reporter events
     * are skipped.
     */
    final void cancel() {
        waterfallOperation.cancel();
        adQueue.clear();
        removeRequestTimeoutSetting();
        mediationListener = null;
        gfpEventContainer = null;
        eventReporter = null;
    }

    /**
     * Unlike cancel, keeps the listener and the timeout; it only stops further ads from being
     * tried.
     */
    final void clearAdQueue() {
        adQueue.clear();
    }

    /**
     * Combines the shared response container with this ad's own tracking, using an empty container
     * when the ad has none and an empty string when its encrypted value is blank. Log request
     * results go to the listener held at build time.
     */
    @VisibleForTesting
    @NonNull
    EventReporter createEventReporter(@NonNull AdModel ad) {
        final EventTrackingContainerModel eventTrackingContainer;
        if (ad.getEventTracking() == null) {
            GfpLogger.d(LOG_TAG, "ad event track info is null");
            eventTrackingContainer = new EventTrackingContainerModel(new SparseArray<>());
        } else {
            eventTrackingContainer = ad.getEventTracking().getEventTrackingContainer();
        }
        String encrypted = ad.getEncrypted();
        if (StringUtils.isBlank(encrypted)) {
            GfpLogger.e(LOG_TAG, "encrypted string is blank");
            encrypted = "";
        }

        return new EventReporter(
                gfpEventContainer,
                eventTrackingContainer,
                encrypted,
                new InnerLogApiListener(mediationListener)
        );
    }

    /**
     * Records the error and notifies the listener. When a reporter exists it fires a load-error
     * event with zero elapsed time first. The queue is not advanced here.
     */
    @VisibleForTesting
    void errorDuringAdapterPick(@NonNull GfpError error) {
        saveErrorStatusLog(OCCURRED_MEDIATION_ERROR, error);
        if (eventReporter != null) {
            eventReporter.fireLoadErrorEvent(0L, error);
        }
        this.getMediationListener().onErrorDuringAdapterPick(error);
    }

    final void execute(
            @NonNull final Set<Class<? extends T>> adapterClasses,
            final long requestTime,
            @NonNull final MediationListener<T> mediationListener
    ) {
        this.adapterClasses = adapterClasses;
        this.mediationListener = mediationListener;

        // Start time for the elapsed time that the timeout event reports.
        this.executedTimeMillis = System.currentTimeMillis();

        // Logged before the empty check, so even a run with no adapters records what was
        // requested.
        saveRequestedWaterfallListStatusLog(waterfallOperation.getAdParam(), adapterClasses);

        // With no adapters, mediation fails at once without arming the timeout or sending the
        // request.
        if (CollectionUtils.isEmpty(this.adapterClasses)) {
            GfpLogger.e(LOG_TAG, "adapterClasses is empty.");
            failedToMediate(new GfpError(
                            GfpErrorType.INTERNAL_ERROR,
                            "GFP_NOT_REGISTERED_PROVIDER",
                            "There is no adapter available.")
            );
            return;
        }

        // Armed before the request starts; only removeRequestTimeoutSetting or cancel unschedules
        // it, and failedToMediate does not.
        setRequestTimeoutSetting(requestTime);

        waterfallOperation.execute(new OperationListener<WaterfallResponse>() {
            @Override
            public void failed(GfpError error) {
                failedToMediate(error);
            }

            @Override
            public void completed(WaterfallResponse response) {
                // A null response and an empty ad list are both reported as an invalid property,
                // not as no fill.
                if (response == null || CollectionUtils.isEmpty(response.getAds())) {
                    GfpLogger.e(LOG_TAG, "ads is empty.");
                    failedToMediate(new GfpError(
                                    GfpErrorType.INIT_ERROR,
                                    "GFP_RECEIVED_INVALID_PROPERTY",
                                    "Ads is empty.")
                    );
                    return;
                }

                // The received list is logged before the queue is filled and the first ad is
                // tried.
                saveReceivedWaterfallListStatusLog(response.getAds());
                onReceivedWaterfallResponse(response);
            }
        });
    }

    /**
     * Terminal failure path: records the error log and notifies the listener, but fires no event
     * of its own.
     */
    @VisibleForTesting
    void failedToMediate(@NonNull GfpError error) {
        saveErrorStatusLog(OCCURRED_MEDIATION_ERROR, error);
        getMediationListener().onFailedToMediate(error);
    }

    @VisibleForTesting
    T getAdapter(
            final RenderType renderType,
            final CreativeType creativeType
    ) throws NotFoundAdapterException {
        try {
            for (Class<? extends T> adapterClass : adapterClasses) {
                if (adapterClass == null) {
                    continue;
                }

                final Provider annotation = adapterClass.getAnnotation(Provider.class);
                // fromArray(...).contains(...).blockingGet() is a synchronous membership test over
                // the annotation's render-type array.
                if (annotation != null
                        && Observable.fromArray(annotation.value()).contains(renderType).blockingGet()
                        && annotation.type() == creativeType) {
                    // newInstance needs an accessible no-argument constructor; otherwise
                    // InstantiationException or IllegalAccessException is caught below.
                    return adapterClass.newInstance();
                }
            }
        } catch (IncompatibleClassChangeError e) {
            GfpLogger.e(LOG_TAG, "IncompatibleClassChangeError: %s", e.getMessage(), e);
            throw new NotFoundAdapterException(renderType, creativeType);
        } catch (AssertionError e) {
            GfpLogger.e(LOG_TAG, "AssertionError: %s", e.getMessage(), e);
            throw new NotFoundAdapterException(renderType, creativeType);
        } catch (InstantiationException e) {
            GfpLogger.e(LOG_TAG, "InstantiationException: %s", e.getMessage(), e);
            throw new NotFoundAdapterException(renderType, creativeType);
        } catch (IllegalAccessException e) {
            GfpLogger.e(LOG_TAG, "IllegalAccessException: %s", e.getMessage(), e);
            throw new NotFoundAdapterException(renderType, creativeType);
        }
        throw new NotFoundAdapterException(renderType, creativeType);
    }

    /**
     * Lazily stores a listener whose methods do nothing, so the save and fail paths can call it
     * unconditionally before execute or after cancel. The stub stays in the field until execute
     * replaces it.
     */
    @VisibleForTesting
    final MediationListener<T> getMediationListener() {
        if (mediationListener == null) {
            mediationListener = new MediationListener<T>() {
                @Override
                public void onPickedAdapter(@NonNull T adapter, @Nullable String adProviderName, @NonNull AdInfoModel adInfo, @NonNull EventReporter eventReporter) {
                }

                @Override
                public void onErrorDuringAdapterPick(@NonNull GfpError error) {
                }

                @Override
                public void onFailedToMediate(@NonNull GfpError error) {
                }

                @Override
                public void onChangedStatus(@NonNull MediationProcessor.CommonStatusLog status) {
                }

                @Override
                public void onFailedToLog(String url, String body) {
                }

                @Override
                public void onSuccessToLog(String body) {
                }
            };
        }
        return mediationListener;
    }

    /**
     * Replaces any earlier queue with the response ads in order. It sets gfpEventContainer before
     * the first pick because createEventReporter reads it.
     */
    @VisibleForTesting
    final void onReceivedWaterfallResponse(@NonNull WaterfallResponse response) {
        adQueue.clear();
        adQueue.addAll(response.getAds());

        if (response.getEventTracking() == null) {
            GfpLogger.w(LOG_TAG, "event tracking is null");
            gfpEventContainer = new EventTrackingContainerModel(new SparseArray<>());
        } else {
            gfpEventContainer = response.getEventTracking().getEventTrackingContainer();
        }

        processNextAd();
    }

    /**
     * Call again after a failed pick or load to move to the next ad. An exhausted queue ends with
     * GFP_NO_FILL; for example, three ads that all fail give three attempts, and the fourth call
     * fails mediation.
     */
    final void processNextAd() {
        if (adQueue.isEmpty()) {
            failedToMediate(new GfpError(
                            GfpErrorType.LOAD_NO_FILL_ERROR,
                            "GFP_NO_FILL",
                            "Ads is empty.")
            );
            return;
        }

        tryToPickAdapter();
    }

    /**
     * An ad with render type EMPTY is reported as a no-fill mediation failure. When a reporter
     * exists, the ack, rendered and viewable impression events are still fired with null arguments
     * and zero time before the listener is told.
     */
    @VisibleForTesting
    void reachedToEmptyRenderType() {
        GfpError error = new GfpError(
                GfpErrorType.LOAD_NO_FILL_ERROR,
                "GFP_NO_FILL",
                "Empty render type.");
        saveErrorStatusLog(REACHED_TO_EMPTY_RENDER_TYPE, error);


        if (eventReporter != null) {
            eventReporter.fireAckImpEvent(null, null, 0L);
            eventReporter.fireRenderedImpressionEvent(null, null);
            eventReporter.fireViewableImpressionEvent(null, null);
        }

        getMediationListener().onFailedToMediate(error);
    }

    /**
     * Handler.removeCallbacks has no effect when this runnable is no longer pending.
     */
    void removeRequestTimeoutSetting() {
        handler.removeCallbacks(requestTimeoutRunnable);
    }

    /**
     * Each save method appends the log to statusLogList and passes the same object to the
     * listener, so both see logs in the same order.
     */
    @VisibleForTesting
    void saveErrorStatusLog(String key, @NonNull GfpError error) {
        final CommonErrorStatusLog statusLog = new CommonErrorStatusLog(key, error);
        statusLogList.add(statusLog);
        getMediationListener().onChangedStatus(statusLog);
    }

    @VisibleForTesting
    void saveReceivedWaterfallListStatusLog(@NonNull List<AdModel> ads) {
        final ReceivedWaterfallListStatusLog statusLog = new ReceivedWaterfallListStatusLog(RECEIVED_WATERFALL_LIST, ads);
        statusLogList.add(statusLog);
        getMediationListener().onChangedStatus(statusLog);
    }

    @VisibleForTesting
    void saveRequestedWaterfallListStatusLog(@NonNull AdParam adParam, @NonNull Set<Class<? extends T>> adapters) {
        final RequestedWaterfallListStatusLog statusLog = new RequestedWaterfallListStatusLog(REQUESTED_WATERFALL_LIST, adParam, adapters);
        statusLogList.add(statusLog);
        getMediationListener().onChangedStatus(statusLog);
    }

    /**
     * Called before validation, so ads that fail validation are still logged as tried.
     */
    @VisibleForTesting
    void saveTriedToPickAdapterStatusLog(AdModel ad) {
        final TriedToPickAdapterStatusLog statusLog = new TriedToPickAdapterStatusLog(TRIED_TO_PICK_ADAPTER, ad);
        statusLogList.add(statusLog);
        getMediationListener().onChangedStatus(statusLog);
    }

    /**
     * Schedules a timeout that runs after requestTimeout ms unless removed. It fires a load-error
     * event with the time elapsed since execute, then fails mediation with the TIMEOUT stat. Each
     * call overwrites the field, so only the latest runnable can be removed. Example: execute at
     * 1000 ms and firing at 6000 ms report 5000 ms.
     */
    @VisibleForTesting
    void setRequestTimeoutSetting(long requestTimeout) {
        requestTimeoutRunnable = () -> {
            GfpError error = new GfpError(
                    GfpErrorType.LOAD_REQUEST_TIMEOUT_ERROR,
                    "GFP_REQUEST_TIMEOUT");
            error.setStat(EventTrackingStatType.TIMEOUT);

            if (eventReporter != null) {
                long requestElapsedMillis = (executedTimeMillis == null) ? 0 : (System.currentTimeMillis() - executedTimeMillis);
                eventReporter.fireLoadErrorEvent(requestElapsedMillis, error);
            }

            failedToMediate(error);
        };

        handler.postDelayed(requestTimeoutRunnable, requestTimeout);
    }

    /**
     * Takes the head ad, logs it and validates it, then builds its reporter. EMPTY is then treated
     * as no fill, a matching adapter is handed to the listener, or a missing adapter is mapped to
     * a creative-specific error. It does not continue to the next ad itself.
     */
    @VisibleForTesting
    void tryToPickAdapter() {
        AdModel ad = adQueue.poll();
        saveTriedToPickAdapterStatusLog(ad);

        try {
            validateAd(ad);
        } catch (InvalidParamException e) {
            errorDuringAdapterPick(new GfpError(
                            GfpErrorType.INTERNAL_ERROR,
                            "GFP_RECEIVED_INVALID_PROPERTY",
                            e.getMessage()
                    )
            );
            return;
        }

        eventReporter = createEventReporter(ad);
        // Neither lookup returns null here, because validateAd rejects names that resolve to null.
        RenderType renderType = RenderType.valueOfRenderTypeName(ad.getRenderType());
        CreativeType creativeType = CreativeType.valueOfCreativeTypeName(ad.getCreativeType());

        // EMPTY is checked before adapter lookup, so no adapter has to declare support for it.
        if (RenderType.EMPTY == renderType) {
            reachedToEmptyRenderType();
            return;
        }

        try {
            T adapter = getAdapter(renderType, creativeType);
            getMediationListener().onPickedAdapter(adapter, ad.getAdProviderName(), ad.getAdInfo(), eventReporter);
        } catch (NotFoundAdapterException e) {
            GfpLogger.e(LOG_TAG, e.getMessage());
            GfpErrorType errorType = GfpErrorType.INTERNAL_ERROR;
            String errorCode;
            // Example: a missing adapter for creative type VIDEO gives INTERNAL_ERROR with
            // GFP_NOT_FOUND_VIDEO_ADAPTER; any type outside the four cases gives
            // GFP_NOT_FOUND_UNKNOWN_ADAPTER.
            switch (e.getCreativeType()) {
                case BANNER:
                    errorCode = "GFP_NOT_FOUND_BANNER_ADAPTER";
                    break;
                case VIDEO:
                    errorCode = "GFP_NOT_FOUND_VIDEO_ADAPTER";
                    break;
                case NATIVE:
                    errorCode = "GFP_NOT_FOUND_NATIVE_ADAPTER";
                    break;
                case COMBINED:
                    errorCode = "GFP_NOT_FOUND_COMBINED_ADAPTER";
                    break;
                default:
                    errorCode = "GFP_NOT_FOUND_UNKNOWN_ADAPTER";
            }
            errorDuringAdapterPick(new GfpError(errorType, errorCode, e.getMessage()));
        }
    }

    /**
     * Checks in order: a null ad, missing ad info, and render or creative type names that do not
     * resolve; the first failing check supplies the message.
     */
    @VisibleForTesting
    void validateAd(@Nullable AdModel ad) throws InvalidParamException {
        if (ad == null) {
            throw new InvalidParamException("Ad is null.");
        }

        if (ad.getAdInfo() == null) {
            throw new InvalidParamException("Invalid ad info.");
        }

        if (RenderType.valueOfRenderTypeName(ad.getRenderType()) == null) {
            throw new InvalidParamException("Invalid render type.");
        }

        if (CreativeType.valueOfCreativeTypeName(ad.getCreativeType()) == null) {
            throw new InvalidParamException("Invalid creative type.");
        }
    }

    /**
     * Adapts EventReporter log results to the listener captured when the reporter was built; later
     * changes to the processor's listener field do not reach it.
     */
    @VisibleForTesting
    static class InnerLogApiListener implements EventReporter.LogApiListener {
        private final MediationListener mediationListener;

        InnerLogApiListener(@NonNull MediationListener mediationListener) {
            this.mediationListener = mediationListener;
        }

        @Override
        public void onFailed(String url, String requestJsonBody) {
            mediationListener.onFailedToLog(url, requestJsonBody);
        }

        @Override
        public void onSuccess(String requestJsonBody) {
            mediationListener.onSuccessToLog(requestJsonBody);
        }
    }

    /**
     * Base of all processor status logs, tagged with source MEDIATION_PROCESSOR and a step key.
     * Its private constructors limit creation to this processor.
     */
    public class CommonStatusLog extends StatusLog {
        private CommonStatusLog(@NonNull final String statusKey) {
            super("MEDIATION_PROCESSOR", statusKey);
        }
    }

    public class ReceivedWaterfallListStatusLog extends CommonStatusLog {
        private final List<AdModel> ads;

        @JsonIgnore
        public List<AdModel> getAds() {
            return ads;
        }

        private ReceivedWaterfallListStatusLog(@NonNull final String statusKey, @NonNull final List<AdModel> ads) {
            super(statusKey);
            this.ads = ads;
        }
    }

    public class RequestedWaterfallListStatusLog extends CommonStatusLog {
        private final AdParam adParam;
        private final List<String> adapterNames;

        @JsonIgnore
        public AdParam getAdParam() {
            return adParam;
        }

        @JsonIgnore
        public List<String> getAdapterNames() {
            return adapterNames;
        }

        private RequestedWaterfallListStatusLog(@NonNull final String statusKey, @NonNull final AdParam adParam, @NonNull final Set<Class<? extends T>> adapterClasses) {
            super(statusKey);
            this.adParam = adParam;
            // Stores simple class names in the set's iteration order; blockingGet collects them
            // synchronously.
            this.adapterNames = Observable.fromIterable(adapterClasses).map(Class::getSimpleName).toList().blockingGet();
        }
    }

    public class TriedToPickAdapterStatusLog extends CommonStatusLog {
        private final AdModel ad;

        @JsonIgnore
        public AdModel getAd() {
            return ad;
        }

        private TriedToPickAdapterStatusLog(@NonNull final String statusKey, @NonNull final AdModel ad) {
            super(statusKey);
            this.ad = ad;
        }
    }

    public class CommonErrorStatusLog extends CommonStatusLog {
        private final GfpError error;

        public GfpError getError() {
            return error;
        }

        private CommonErrorStatusLog(@NonNull final String statusKey, @NonNull final GfpError error) {
            super(statusKey);
            this.error = error;
        }
    }
}
