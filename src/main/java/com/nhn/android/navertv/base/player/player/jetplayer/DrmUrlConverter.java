/*
 * Delegates to DrmManager to get a playback URL for DRM content. The one-argument form passes no
 * download URL and a size of zero.
 */
package com.nhn.android.navertv.base.player.player.jetplayer;

import com.inka.ncg2.Ncg2Exception;
import com.nhn.android.navertv.base.drm.DrmManager;

import androidx.annotation.WorkerThread;

public class DrmUrlConverter {
    @WorkerThread
    public static String convert(String videoUrl) throws Ncg2Exception {
        return convert(videoUrl, null, 0);
    }

    @WorkerThread
    public static String convert(String videoUrl, String downloadUrl, long videoSize) throws Ncg2Exception {
        return DrmManager.INSTANCE.getPlaybackUrl(videoUrl, downloadUrl, videoSize);
    }
}
