/*
 * The SDK drives one player through play, pause, resume and stopPlayback and sets the media with
 * setVideoPath. It reads position, buffered time and duration to follow progress, and can disable
 * or enable the app's playback controls. Playback events reach every PlayerCallback added and stop
 * once it is removed.
 */
package com.naver.gfpsdk.provider;

/**
 * The app's video player as the ad SDK drives it: one player that plays the ads and the content,
 * reporting its playback events to the registered callbacks.
 */
public interface AdVideoPlayer {
    void play();

    void pause();

    void resume();

    void stopPlayback();

    void setVideoPath(String url);

    long getCurrentPosition();

    int getBufferedTime();

    long getDuration();

    void addPlayerCallback(PlayerCallback callback);

    void removePlayerCallback(PlayerCallback callback);

    void disablePlaybackControls();

    void enablePlaybackControls();

    /**
     * Playback events of the player; each defaults to doing nothing.
     */
    interface PlayerCallback {
        /**
         * Empty default bodies let an implementer override only the events it needs.
         */
        default void onPlay() {
        }

        default void onPause() {
        }

        default void onResume() {
        }

        default void onCompleted() {
        }

        default void onError() {
        }
    }
}
