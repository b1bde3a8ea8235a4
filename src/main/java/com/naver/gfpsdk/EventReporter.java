/*
 * Sends ad event tracking requests for one ad. Each fire method builds a query map of event
 * details and calls reportEvent, which looks up the URLs stored for that event type in two
 * containers. GFP URLs get the encrypted string appended and are sent with the query map, while
 * provider URLs are called as they are. Every request is queued through GfpApiHelper with retry,
 * and InnerLogApiCallback reports each outcome, with its URL, to the LogApiListener.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.EventTrackingContainerModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.EventTrackingType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.LogApiService;
import com.naver.gfpsdk.service.QueryMap;
import com.naver.gfpsdk.service.ServiceGenerator;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class EventReporter {
    private static final String LOG_TAG = EventReporter.class.getSimpleName();
    private final EventTrackingContainerModel gfpEventTrackingContainer;
    private final EventTrackingContainerModel providerEventTrackingContainer;
    private final String encrypted;
    private final LogApiListener logApiListener;

    /**
     * Receives tracking-request results together with the request URL; onFailed covers both
     * non-2xx responses and transport failures, and its message says which.
     */
    public interface LogApiListener {
        void onSuccess(String url);

        void onFailed(String url, String message);
    }

    /**
     * Query parameter names put on GFP event URLs; these short forms are what goes on the wire, so
     * renaming one changes the requests that are sent.
     */
    @VisibleForTesting
    static final String KEY_CREATIVE_TYPE = "ct";
    @VisibleForTesting
    static final String KEY_SIZE = "sz";
    @VisibleForTesting
    static final String KEY_RESPONSE_TIME = "rt";
    @VisibleForTesting
    static final String KEY_STAT = "st";
    @VisibleForTesting
    static final String KEY_ERROR_CODE = "erc";
    @VisibleForTesting
    static final String KEY_ERROR_SUB_CODE = "ersc";
    @VisibleForTesting
    static final String KEY_ERROR_MESSAGE = "erm";
    @VisibleForTesting
    static final String KEY_ERROR_OBJECT = "ero";

    /**
     * The service comes from the shared ServiceGenerator instance, while each reporter builds its
     * own GfpApiHelper in the constructor; both are package-visible and non-final.
     */
    @VisibleForTesting
    LogApiService logApiService = ServiceGenerator.getInstance().getLogApiService();
    @VisibleForTesting
    GfpApiHelper gfpApiHelper;

    /**
     * encrypted is appended verbatim to every GFP URL, and the same listener is handed to every
     * callback this reporter creates.
     */
    public EventReporter(
            @NonNull EventTrackingContainerModel gfpEventTrackingContainer,
            @NonNull EventTrackingContainerModel providerEventTrackingContainer,
            @NonNull String encrypted,
            @NonNull LogApiListener listener) {
        this.gfpApiHelper = new GfpApiHelper();
        this.gfpEventTrackingContainer = gfpEventTrackingContainer;
        this.providerEventTrackingContainer = providerEventTrackingContainer;
        this.encrypted = encrypted;
        this.logApiListener = listener;
    }

    /**
     * The acknowledgement carries the response time and a fixed NORMAL stat in addition to
     * creative type and size; the rendered, viewable and click events send only type and size.
     */
    public final void fireAckImpEvent(@Nullable CreativeType creativeType,
                                      @Nullable GfpBannerAdSize gfpBannerAdSize,
                                      @NonNull Long responseTime) {
        QueryMap params = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, gfpBannerAdSize)
                .put(KEY_RESPONSE_TIME, responseTime)
                .put(KEY_STAT, EventTrackingStatType.NORMAL)
                .build();
        reportEvent(EventTrackingType.ACK_IMPRESSION, params);
    }

    public final void fireRenderedImpressionEvent(@Nullable CreativeType creativeType,
                                                  @Nullable GfpBannerAdSize gfpBannerAdSize) {
        QueryMap params = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, gfpBannerAdSize)
                .build();
        reportEvent(EventTrackingType.RENDERED_IMPRESSION, params);
    }

    public final void fireViewableImpressionEvent(@Nullable CreativeType creativeType,
                                                  @Nullable GfpBannerAdSize gfpBannerAdSize) {
        QueryMap params = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, gfpBannerAdSize)
                .build();
        reportEvent(EventTrackingType.VIEWABLE_IMPRESSION, params);
    }

    public final void fireClickEvent(@Nullable CreativeType creativeType,
                                     @Nullable GfpBannerAdSize gfpBannerAdSize) {
        QueryMap params = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, gfpBannerAdSize)
                .build();
        reportEvent(EventTrackingType.CLICKED, params);
    }

    /**
     * Start and load errors send the same fields and differ only in event type; here the stat
     * comes from the error rather than being fixed to NORMAL.
     */
    public final void fireStartErrorEvent(@NonNull Long responseTime, @NonNull GfpError error) {
        QueryMap params = QueryMap.builder()
                .put(KEY_RESPONSE_TIME, responseTime)
                .put(KEY_STAT, error.getStat())
                .put(KEY_ERROR_CODE, error.getErrorCode())
                .put(KEY_ERROR_SUB_CODE, error.getErrorSubCode())
                .put(KEY_ERROR_MESSAGE, error.getErrorMessage())
                .put(KEY_ERROR_OBJECT, error.getErrorObject())
                .build();
        reportEvent(EventTrackingType.START_ERROR, params);
    }

    public final void fireLoadErrorEvent(@NonNull Long responseTime, @NonNull GfpError error) {
        QueryMap params = QueryMap.builder()
                .put(KEY_RESPONSE_TIME, responseTime)
                .put(KEY_STAT, error.getStat())
                .put(KEY_ERROR_CODE, error.getErrorCode())
                .put(KEY_ERROR_SUB_CODE, error.getErrorSubCode())
                .put(KEY_ERROR_MESSAGE, error.getErrorMessage())
                .put(KEY_ERROR_OBJECT, error.getErrorObject())
                .build();
        reportEvent(EventTrackingType.LOAD_ERROR, params);
    }

    /**
     * Example: if the CLICKED lists hold two GFP URLs and one provider URL, three requests are
     * queued, two with the query map and one bare. Provider URLs never get the query map or the
     * encrypted suffix. An event type with no URLs sends nothing.
     */
    @VisibleForTesting
    void reportEvent(@NonNull EventTrackingType eventTrackingType,
                     @NonNull Map<String, String> queryMap) {

        for (String url : getGfpEventUrlList(eventTrackingType)) {
            Call<ResponseBody> apiResponse = logApiService.trackEvent(url, queryMap);
            gfpApiHelper.enqueueWithRetry(apiResponse, new InnerLogApiCallback(logApiListener));
        }

        for (String url : getProviderEventUrlList(eventTrackingType)) {
            Call<ResponseBody> apiResponse = logApiService.trackEventWithoutQueryParam(url);
            gfpApiHelper.enqueueWithRetry(apiResponse, new InnerLogApiCallback(logApiListener));
        }
    }

    /**
     * Uses plain concatenation with no separator, so each stored URL must already end at the point
     * where the encrypted string is meant to follow; the result is a new list and the container is
     * left untouched.
     */
    @VisibleForTesting
    List<String> getGfpEventUrlList(@NonNull EventTrackingType eventTrackingType) {
        List<String> gfpEventEncryptedUrlList = new ArrayList<>();
        Collection<String> gfpEventUrlList = gfpEventTrackingContainer.getEventUrlList(eventTrackingType);
        for (String gfpEventUrl : gfpEventUrlList) {
            gfpEventEncryptedUrlList.add(gfpEventUrl + encrypted);
        }
        return gfpEventEncryptedUrlList;
    }

    /**
     * Returns a copy of the container's collection rather than the collection itself.
     */
    @VisibleForTesting
    List<String> getProviderEventUrlList(@NonNull EventTrackingType eventTrackingType) {
        Collection<String> providerEventUrlList = providerEventTrackingContainer.getEventUrlList(eventTrackingType);
        return new ArrayList<>(providerEventUrlList);
    }

    /**
     * As in the GFP branch of reportEvent, the encrypted string is appended, but no query map is
     * sent.
     */
    public final void reportGfpTrackingEvent(@NonNull String eventUrl) {
        gfpApiHelper.enqueueWithRetry(logApiService.trackEventWithoutQueryParam(eventUrl + encrypted), new InnerLogApiCallback(logApiListener));
    }

    /**
     * Sends the URL exactly as given, with neither the encrypted suffix nor a query map.
     */
    public final void reportUrlEvent(@NonNull String eventUrl) {
        gfpApiHelper.enqueueWithRetry(logApiService.trackEventWithoutQueryParam(eventUrl), new InnerLogApiCallback(logApiListener));
    }

    /**
     * A new one is created for each request, holding the reporter's listener; a null listener only
     * silences the callbacks, and logging still happens.
     */
    @VisibleForTesting
    static class InnerLogApiCallback implements Callback<ResponseBody> {
        private final LogApiListener logApiListener;

        InnerLogApiCallback(LogApiListener logApiListener) {
            this.logApiListener = logApiListener;
        }

        @Override
        public void onResponse(@NonNull Call<ResponseBody> call,
                               @NonNull Response<ResponseBody> response) {
            // isSuccessful means a 2xx status. Anything else, such as 404, is reported as a
            // failure with the message "responseCode (404)", using the URL of the request behind
            // the raw response.
            if (response.isSuccessful()) {
                GfpLogger.v(LOG_TAG, String.format("Event Call: Status(%s) Url(%s)", "Success", response.raw().request().url()));
                if (this.logApiListener != null) {
                    this.logApiListener.onSuccess(response.raw().request().url().toString());
                }
            } else {
                GfpLogger.w(LOG_TAG, String.format("Event Call: Status(%s) Url(%s), ErrorCode(%s)", "Failure", response.raw().request().url(), response.code()));
                if (this.logApiListener != null) {
                    // Locale.US keeps the status digits in ASCII whatever the device locale is.
                    this.logApiListener.onFailed(response.raw().request().url().toString(), String.format(Locale.US, "responseCode (%d)", response.code()));
                }
            }
        }

        /**
         * Called when no response arrived; the throwable's message, which may be null, is passed
         * on as the failure message.
         */
        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            GfpLogger.w(LOG_TAG, String.format("Event Call: Status(%s) Url(%s) ThrowableMessage(%s)", "Failure", call.request().url(), t.getMessage()));
            if (this.logApiListener != null) {
                this.logApiListener.onFailed(call.request().url().toString(), t.getMessage());
            }
        }
    }
}
