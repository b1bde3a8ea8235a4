/*
 * Plays an unprotected downloaded file by copying the stored video and subtitle paths into
 * videoUrl and subtitleUrl, with no network or license step.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable;

import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.WorkerThread;

public class DownloadedFileNonDrmUrlLoadable extends UrlLoadable {
    private final String videoPath;
    private final String subtitlePath;

    public DownloadedFileNonDrmUrlLoadable(final int bitrate, final Quality quality, final String videoPath, final String subtitlePath) {
        super(bitrate, quality);
        this.videoPath = videoPath;
        this.subtitlePath = subtitlePath;
    }

    @WorkerThread
    @Override
    public void onLoad() {
        videoUrl = videoPath;
        subtitleUrl = subtitlePath;

        // subtitlePath may be null; only a blank video path is rejected, after it has been
        // assigned.
        if (StringUtils.isBlank(videoUrl)) {
            throw new IllegalArgumentException("videoUrl is blank");
        }
    }
}
