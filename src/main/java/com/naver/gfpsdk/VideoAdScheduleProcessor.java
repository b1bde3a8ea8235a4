/*
 * Runs a video ad schedule fetch for a GfpVideoAdScheduleManager. load creates a
 * VideoAdScheduleOperation on first use and executes it, and the listener hands the manager either
 * a loaded schedule or an error. destroy cancels that operation if one has been created.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.util.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

final class VideoAdScheduleProcessor {

    private static final String LOG_TAG = "VideoAdScheduleProcessor";

    private final VideoAdScheduleParam adScheduleParam;

    private final GfpVideoAdScheduleManager adScheduleManager;

    @VisibleForTesting
    VideoAdScheduleOperation adScheduleOperation;

    VideoAdScheduleProcessor(@NonNull VideoAdScheduleParam adScheduleParam
            , @NonNull GfpVideoAdScheduleManager adManager) {
        this.adScheduleParam = adScheduleParam;
        this.adScheduleManager = adManager;
    }

    final void destroy() {
        // Does nothing if load was never called.
        if (adScheduleOperation != null) {
            adScheduleOperation.cancel();
        }
    }

    final void load() {
        // The operation is created once and reused, so each later load re-executes the same
        // operation, and each run replaces its stored call.
        if (adScheduleOperation == null) {
            adScheduleOperation = new VideoAdScheduleOperation(adScheduleParam);
        }
        adScheduleOperation.execute(new OperationListener<VideoAdSchedule>() {

            @Override
            public void completed(VideoAdSchedule videoAdSchedule) {
                // A null schedule, or one whose ad breaks CollectionUtils reports as empty, is
                // turned into a GFP_AD_SCHEDULE_EMPTY error. The manager is therefore only given
                // schedules that have ad breaks.
                if(videoAdSchedule != null && !CollectionUtils.isEmpty(videoAdSchedule.getAdBreaks())) {
                    adScheduleManager.adScheduleLoaded(videoAdSchedule);
                }else {
                    GfpLogger.e(LOG_TAG,"videoAdSchedule is empty.");
                    adScheduleManager.adScheduleError(new GfpError(GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR, "GFP_AD_SCHEDULE_EMPTY", "videoAdSchedule is empty."));
                }
            }

            @Override
            public void failed(GfpError error) {
                adScheduleManager.adScheduleError(error);
            }
        });
    }
}
