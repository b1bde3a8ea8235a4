/*
 * The pause and resume requests carry no arguments, so the listener itself must know which content
 * to act on.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Events of a video ad schedule: loaded, the content to pause or resume around ads, done, failed.
 */
public interface VideoAdScheduleListener {
    void onScheduleLoaded(VideoAdSchedule schedule);

    void onContentPauseRequest();

    void onContentResumeRequest();

    void onScheduleCompleted();

    void onError(GfpError error);
}
