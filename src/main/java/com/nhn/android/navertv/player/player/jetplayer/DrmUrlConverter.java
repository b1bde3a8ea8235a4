/*
 * Turns a raw content URL into a playback URL through DrmManager. The one-argument form passes a
 * null token and expiry 0, and Ncg2Exception propagates.
 */
package com.nhn.android.navertv.player.player.jetplayer;

import androidx.annotation.w0;

import com.inka.ncg2.Ncg2Exception;
import com.nhn.android.navertv.drm.DrmManager;

public class DrmUrlConverter {
    public static @w0
    String convert(String rawUrl) throws Ncg2Exception {
        return convert(rawUrl, null, 0);
    }

    public static @w0
    String convert(String rawUrl, String drmLicenseToken, long drmExpiresTime) throws Ncg2Exception {
        return DrmManager.INSTANCE.getPlaybackUrl(rawUrl, drmLicenseToken, drmExpiresTime);
    }
}
