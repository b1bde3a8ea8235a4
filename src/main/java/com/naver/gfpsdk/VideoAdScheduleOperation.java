/*
 * Fetches a video ad schedule with Retrofit and reduces the outcome to one completed or failed
 * callback. execute builds the call from the parameter's schedule id, policy string, channel type
 * and duration, then enqueues it through GfpApiHelper with retry. cancel cancels the stored call,
 * after which both callbacks return without notifying the listener. Network failures, conversion
 * failures, non-2xx responses, empty bodies and server-reported errors each produce their own
 * GfpError.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.ServiceGenerator;
import com.naver.gfpsdk.service.VideoAdScheduleApiService;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.util.Locale;

class VideoAdScheduleOperation implements Operation<VideoAdSchedule> {

    private static final String LOG_TAG = "VideoAdScheduleOperation";

    private final VideoAdScheduleParam videoAdScheduleParam;

    @VisibleForTesting
    VideoAdScheduleApiService videoAdScheduleApiService;

    @VisibleForTesting
    Call<VideoAdSchedule> adScheduleCall;

    @VisibleForTesting
    GfpApiHelper gfpApiHelper;

    @VisibleForTesting
    OperationListener<VideoAdSchedule> operationListener;

    VideoAdScheduleOperation(@NonNull VideoAdScheduleParam videoAdScheduleParam) {
        this.videoAdScheduleParam = videoAdScheduleParam;
        // The API service comes from the shared ServiceGenerator instance. Each operation creates
        // its own GfpApiHelper.
        videoAdScheduleApiService = ServiceGenerator.getInstance().getVideoAdScheduleApiService();
        gfpApiHelper = new GfpApiHelper();
    }

    @Override
    public void cancel() {
        // Calling cancel before execute does nothing, because no call has been stored yet.
        if (adScheduleCall != null) {
            adScheduleCall.cancel();
        }
    }

    @Override
    public void execute(@NonNull final OperationListener<VideoAdSchedule> operationListener) {
        this.operationListener = operationListener;
        // Each execute replaces the stored listener and call. The callbacks check the
        // adScheduleCall field, not their call argument, so they see whichever call was stored
        // last.
        adScheduleCall = videoAdScheduleApiService.getAdSchedule(videoAdScheduleParam.getAdScheduleId(), videoAdScheduleParam.getAdSchedulePolicy(), videoAdScheduleParam.getChannelType(), videoAdScheduleParam.getDuration());
        gfpApiHelper.enqueueWithRetry(adScheduleCall, new Callback<VideoAdSchedule>() {


            @Override
            public void onFailure(@NonNull Call<VideoAdSchedule> call, @NonNull Throwable t) {
                // A result that arrives after cancel is dropped, so the listener hears nothing
                // once the call is cancelled.
                if (adScheduleCall.isCanceled()) {
                    return;
                }
                // An IOException counts as a network failure. Any other throwable is reported as a
                // parse error with the GFP_INTERNAL_ERROR sub-code.
                if (t instanceof IOException) {
                    String errorMessage = String.format(Locale.US, "Network failure. %s", t.getMessage());
                    GfpLogger.e(LOG_TAG, errorMessage);
                    operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR, "GFP_NETWORK_ERROR", errorMessage));
                } else {
                    String errorMessage = String.format(Locale.US, "Conversion error. %s", t.getMessage());
                    GfpLogger.e(LOG_TAG, errorMessage);
                    operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_PARSE_ERROR, "GFP_INTERNAL_ERROR", errorMessage));
                }
            }

            @Override
            public void onResponse(@NonNull Call<VideoAdSchedule> call, @NonNull Response<VideoAdSchedule> response) {
                if (adScheduleCall.isCanceled()) {
                    return;
                }

                // isSuccessful covers HTTP codes 200 to 299. Any other code, such as 500, becomes
                // GFP_SERVER_ERROR with that code in the message.
                if (response.isSuccessful()) {
                    VideoAdSchedule videoAdSchedule = response.body();
                    // A 2xx response with no body, such as a 204, is reported as an
                    // invalid-property error.
                    if (videoAdSchedule == null) {
                        operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", "VideoAdSchedule response is null"));

                    } else {

                        VideoAdSchedule.Error error = videoAdSchedule.getError();

                        // A schedule carrying an error object fails even when the HTTP request
                        // succeeded. Code 1001 becomes the sub-code "1001", and a null code
                        // becomes an empty sub-code.
                        if (error != null) {
                            String errorCode = error.getCode() != null ? error.getCode().toString() : "";

                            operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR, errorCode, error.getMessage()));
                        } else {
                            operationListener.completed(videoAdSchedule);
                        }
                    }
                } else {
                    String errorMessage = String.format(Locale.US, "Server returned an error. responseCode(%d)", response.code());
                    GfpLogger.e(LOG_TAG, errorMessage);
                    operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR, "GFP_SERVER_ERROR", errorMessage));
                }
            }
        });
    }
}
