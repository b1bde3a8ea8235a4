/*
 * Runs one playlist read off the main thread for a playable content and hands the duration to a
 * callback. doInBackgroundSafety does the network work and returns whole seconds, and
 * onPostExecute picks the success or failure path from the result wrapper.
 */
package com.nhn.android.navertv.base.player.player;

import com.naver.android.jetplayer.extension.hls.component.HlsPlaylistUtils;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.asynctask.DefaultAsyncTask;
import com.nhn.android.navertv.base.network.CookieHelper;
import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;

import java.util.Collections;

import androidx.annotation.NonNull;

/**
 * Reads the running time, in whole seconds, of a content's HLS stream from its playlist: the first
 * available file's streaming url, requested with the login cookie. The callback gets it on the
 * main thread, or 0 with the error.
 */
public class HlsDurationLoadTask extends DefaultAsyncTask<Void, Void, Integer> {

    /**
     * Both are kept for the single run; the content's file list must be non-empty when the task
     * runs.
     */
    private final MyPlayableContentModel playableContentModel;
    private final Callback<Integer> callback;

    public HlsDurationLoadTask(@NonNull MyPlayableContentModel playableContentModel, @NonNull Callback<Integer> callback) {
        this.playableContentModel = playableContentModel;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackgroundSafety(Void... params) throws Throwable {
        // Only the first available file is read; get(0) throws on an empty list.
        FileModel fileModel = playableContentModel.getAvailableFileModels().get(0);
        long durationUs = HlsPlaylistUtils.getDurationUs(NGlobalApplication.getContext(), fileModel.getStreamingUrl(),
                Collections.singletonMap("cookie", CookieHelper.getNaverCookie()));
        // Microseconds become seconds with the remainder dropped: 125,900,000 µs gives 125.
        return (int) (durationUs / 1_000_000L);
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Integer> result) {
        if (result.isTaskFailed()) {
            callback.onTaskFailed(0, result.getThrowable());
        } else {
            callback.onTaskCompleted(result.getResult());
        }
    }
}
