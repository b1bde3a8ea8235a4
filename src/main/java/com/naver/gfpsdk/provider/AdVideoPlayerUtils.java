/*
 * Static helpers that take an AdVideoPlayerController. In this code each getter returns null and
 * play and stop return at once, so callers must handle null results and expect no playback change.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.VideoMediaInfo;

public final class AdVideoPlayerUtils {
    public static String getVideoUrl(AdVideoPlayerController adVideoPlayerController) {
        return null;
    }

    public static NonLinearAdInfo getNonLinearAdInfo(AdVideoPlayerController adVideoPlayerController) {
        return null;
    }

    public static VideoMediaInfo getVideoMediaInfo(AdVideoPlayerController adVideoPlayerController) {
        return null;
    }

    public static void play(AdVideoPlayerController adVideoPlayerController) {
    }

    public static void stop(AdVideoPlayerController adVideoPlayerController) {
    }
}
