/*
 * Plays a downloaded file without DRM by passing its stored video and subtitle paths straight
 * through as the URLs. It fails only when the video path is blank.
 */
package com.nhn.android.navertv.player.player.jetplayer.loadable;

import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.StringUtils;

public class DownloadedFileNonDrmUrlLoadable extends UrlLoadable {

    private final String videoPath;
    private final String subtitlePath;

    public DownloadedFileNonDrmUrlLoadable(int bitrate, Quality quality, String videoPath, String subtitlePath) {
        super(bitrate, quality);
        this.videoPath = videoPath;
        this.subtitlePath = subtitlePath;
    }

    @WorkerThread
    @Override
    public void onLoad() {
        // The fields are reassigned on every call. A blank path throws IllegalArgumentException
        // after they have been set.
        videoUrl = videoPath;
        subtitleUrl = subtitlePath;

        if (StringUtils.isBlank(videoUrl)) {
            throw new IllegalArgumentException("videoUrl is blank");
        }
    }
}
