/*
 * Offers start, pause and resume plus showing and hiding the overlay UI; hasVideoStarted reports
 * whether playback began. The getters return the loudness text, the non-linear ad and the media
 * info.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.VideoMediaInfo;

/**
 * Controls a loaded video ad on the app's player: playback, overlay UI, and what was loaded.
 */
public interface AdVideoPlayerController {
    void start();

    void pause();

    void resume();

    void hideOverlayUi();

    void showOverlayUi();

    boolean hasVideoStarted();

    String getLoudnessInfo();

    NonLinearAdInfo getNonLinearAdInfo();

    VideoMediaInfo getVideoMediaInfo();
}
