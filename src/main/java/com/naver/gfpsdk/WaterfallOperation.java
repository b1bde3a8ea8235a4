/*
 * execute builds a QueryMap from the AdParam getters, makes the waterfall call through
 * WaterfallApiService and hands it to GfpApiHelper.enqueueWithRetry. The callback turns each
 * outcome into one listener call: completed with the body for a successful response, failed with a
 * no-fill error for an HTTP error or an IOException, and failed with an internal error for any
 * other throwable. cancel stops the stored call, and both callbacks return silently once it is
 * cancelled, so nothing is reported after cancellation.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.QueryMap;
import com.naver.gfpsdk.service.ServiceGenerator;
import com.naver.gfpsdk.service.WaterfallApiService;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests the ads of an ad request from the ad server, with retry, and reports a single result
 * to the listener. Every set parameter of the AdParam goes along as a query parameter.
 */
class WaterfallOperation implements Operation<WaterfallResponse> {

    private static final String LOG_TAG = "WaterfallOperation";

    private final AdParam adParam;

    /**
     * Package-visible so tests can swap the service, the call and the helper; the constructor
     * fills the service and the helper.
     */
    @VisibleForTesting
    WaterfallApiService waterfallApiService;

    /**
     * Set by execute and read by cancel and the callbacks; null until execute runs, and each
     * execute replaces it, so the callbacks check whichever call it holds at that moment.
     */
    @VisibleForTesting
    Call<WaterfallResponse> waterfallCall;

    @VisibleForTesting
    GfpApiHelper gfpApiHelper;

    WaterfallOperation(@NonNull AdParam adParam) {
        this.adParam = adParam;
        waterfallApiService = ServiceGenerator.getInstance().getWaterfallApiService();
        gfpApiHelper = new GfpApiHelper();
    }

    AdParam getAdParam() {
        return adParam;
    }

    @Override
    public void cancel() {
        // cancel before execute finds no call and does nothing.
        if (waterfallCall != null) {
            waterfallCall.cancel();
        }
    }

    @Override
    public void execute(@NonNull final OperationListener<WaterfallResponse> operationListener) {
        // keywords is a list joined with commas, so ["a", "b"] becomes "a,b"; a null list passes
        // null, because TextUtils.join would throw on it.
        QueryMap queryMap = QueryMap.builder()
                .put("adUnitId", adParam.getAdUnitId())
                .put("adId", adParam.getAdId())
                .put("appName", adParam.getAppName())
                .put("appVersion", adParam.getAppVersion())
                .put("sdkName", adParam.getSdkName())
                .put("sdkVersion", adParam.getSdkVersion())
                .put("country", adParam.getCountry())
                .put("currentPageUrl", adParam.getCurrentPageUrl())
                .put("refererPageUrl", adParam.getRefererPageUrl())
                .put("optOut", adParam.getOptOut())
                .put("uid", adParam.getUid())
                .put("gender", adParam.getGender())
                .put("yob", adParam.getYob())
                .put("dct", adParam.getDct())
                .put("dip", adParam.getDip())
                .put("dl", adParam.getDl())
                .put("dln", adParam.getDln())
                .put("dlt", adParam.getDlt())
                .put("uln", adParam.getUln())
                .put("ult", adParam.getUlt())
                .put("vcl", adParam.getVcl())
                .put("vri", adParam.getVri())
                .put("vrr", adParam.getVrr())
                .put("vsd", adParam.getVsd())
                .put("vsi", adParam.getVsi())
                .put("aps", adParam.getApsParameter())
                .put("prebid", adParam.getPrebidParameter())
                .put("userParam", adParam.getUserParameter())
                .put("keywords", adParam.getKeywords() == null ? null : android.text.TextUtils.join(",", adParam.getKeywords()))
                .build();
        // The call is stored before it is enqueued, so cancel can reach it once the request is
        // under way.
        waterfallCall = waterfallApiService.getWaterfall(queryMap);
        gfpApiHelper.enqueueWithRetry(waterfallCall, new Callback<WaterfallResponse>() {
            @Override
            public void onResponse(@NonNull Call<WaterfallResponse> call, @NonNull Response<WaterfallResponse> response) {
                // A cancelled call reports nothing, even when a response did arrive.
                if (waterfallCall.isCanceled()) {
                    return;
                }
                // isSuccessful means a 2xx code; the body is handed to completed as is, even when
                // null.
                if (response.isSuccessful()) {
                    operationListener.completed(response.body());
                } else {
                    // Example: a 500 reply gives "Server returned an error. responseCode(500)";
                    // Locale.US keeps the number in ASCII digits.
                    String errorMessage = String.format(Locale.US, "Server returned an error. responseCode(%d)", response.code());
                    GfpLogger.e(LOG_TAG, errorMessage);
                    // Any non-2xx reply counts as no fill, with GFP_SERVER_ERROR as the code.
                    operationListener.failed(new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_SERVER_ERROR", errorMessage));
                }
            }

            @Override
            public void onFailure(@NonNull Call<WaterfallResponse> call, @NonNull Throwable t) {
                if (waterfallCall.isCanceled()) {
                    return;
                }
                // An IOException means the network failed; any other throwable here is taken as a
                // failure to convert the response and reported as an internal error.
                if (t instanceof IOException) {
                    String errorMessage = String.format(Locale.US, "Network failure. %s", t.getMessage());
                    GfpLogger.e(LOG_TAG, errorMessage);
                    operationListener.failed(new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NETWORK_ERROR", errorMessage));
                } else {
                    String errorMessage = String.format(Locale.US, "Conversion error. %s", t.getMessage());
                    GfpLogger.e(LOG_TAG, errorMessage);
                    operationListener.failed(new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_INTERNAL_ERROR", errorMessage));
                }
            }
        });
    }
}
