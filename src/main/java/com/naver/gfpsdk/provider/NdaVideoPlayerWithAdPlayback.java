/*
 * Runs ads and content on one AdVideoPlayer. setVideoAdUi stores the player and ad container, then
 * init builds a VideoAdPlayer facade and a ContentProgressProvider, and both read the shared
 * isAdDisplayed flag. loadAd only records the media file, non-linear info and loudness; playAd
 * then registers one PlayerCallback per distinct player, sets the ad media path and starts
 * playback. Player events reach the registered ad callbacks only while isAdDisplayed is true, and
 * a completion outside ad mode goes to the content-complete listener instead. setVideoAdUi must
 * run before any facade or progress call, since those dereference adVideoPlayer.
 */
package com.naver.gfpsdk.provider;

import android.view.ViewGroup;

import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.neonplayer.videoadvertise.player.ContentProgressProvider;
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer;
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoProgressUpdate;
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public class NdaVideoPlayerWithAdPlayback implements AdVideoPlayerWithAdPlayback {

    // package private by VisibleForTesting.
    @VisibleForTesting
    final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>(1);
    @VisibleForTesting
    boolean isAdDisplayed;
    @VisibleForTesting
    boolean firstAdPlay;
    private ViewGroup adUiContainer;
    private AdVideoPlayer adVideoPlayer;
    /**
     * The player that already carries this object's PlayerCallback; playAd compares it so each
     * player is given the callback once, and a new player from setVideoAdUi gets its own.
     */
    private AdVideoPlayer callbackPlayer;
    @VisibleForTesting
    VideoAdPlayer videoAdPlayer;
    @VisibleForTesting
    ContentProgressProvider contentProgressProvider;
    @VisibleForTesting
    OnContentCompleteListener onContentCompleteListener;
    @VisibleForTesting
    VastMediaFile vastMediaFile;
    @VisibleForTesting
    NonLinearAdInfo nonLinearAd;
    @VisibleForTesting
    String loudnessInfo;

    @Override
    public ViewGroup getAdUiContainer() {
        return adUiContainer;
    }

    ContentProgressProvider getContentProgressProvider() {
        return contentProgressProvider;
    }

    @Override
    public boolean getIsAdDisplayed() {
        return isAdDisplayed;
    }

    public String getLoudnessInfo() {
        return loudnessInfo;
    }

    public NonLinearAdInfo getNonLinearAdInfo() {
        return nonLinearAd;
    }

    public VastMediaFile getVastMediaFile() {
        return vastMediaFile;
    }

    VideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }

    void setOnContentCompleteListener(OnContentCompleteListener onContentCompleteListener) {
        this.onContentCompleteListener = onContentCompleteListener;
    }

    /**
     * Goes through init, which clears isAdDisplayed and builds a fresh facade and progress
     * provider.
     */
    public void setVideoAdUi(AdVideoPlayer adVideoPlayer, ViewGroup adUiContainer) {
        this.adVideoPlayer = adVideoPlayer;
        this.adUiContainer = adUiContainer;
        init();
    }

    @VisibleForTesting
    void init() {
        isAdDisplayed = false;
        videoAdPlayer = new VideoAdPlayer() {
            @Override
            public void addCallback(@NonNull VideoAdPlayerCallback videoAdPlayerCallback) {
                adCallbacks.add(videoAdPlayerCallback);
            }

            @NonNull
            @Override
            public VideoProgressUpdate getAdProgress() {
                // Reports not ready while content plays or while the duration is zero or negative,
                // so callers never get ad progress computed from content.
                if (!isAdDisplayed || adVideoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.Companion.getVIDEO_TIME_NOT_READY();
                }
                return new VideoProgressUpdate(
                    adVideoPlayer.getCurrentPosition(),
                    adVideoPlayer.getBufferedTime(),
                    adVideoPlayer.getDuration()
                );
            }

            @Override
            public void loadAd(
                @NonNull String adMediaUrl,
                String vastUrl,
                VastMediaFile vastMediaFile,
                NonLinearAdInfo nonLinearAd,
                String loudnessInfo
            ) {
                // Clearing the flag makes the next playAd switch the player to the ad media
                // instead of resuming. playAd reads the vastMediaFile stored here, so loadAd has
                // to come first.
                isAdDisplayed = false;
                firstAdPlay = true;
                NdaVideoPlayerWithAdPlayback.this.vastMediaFile = vastMediaFile;
                NdaVideoPlayerWithAdPlayback.this.nonLinearAd = nonLinearAd;
                NdaVideoPlayerWithAdPlayback.this.loudnessInfo = loudnessInfo;
            }

            @Override
            public void pauseAd() {
                adVideoPlayer.pause();
            }

            @Override
            public void playAd() {
                // Once the ad is on screen, playAd only resumes; the first call sets the path and
                // starts from the beginning.
                if (isAdDisplayed) {
                    adVideoPlayer.resume();
                } else {
                    if (callbackPlayer != adVideoPlayer) {
                        initPlayerCallback();
                        callbackPlayer = adVideoPlayer;
                    }
                    isAdDisplayed = true;
                    adVideoPlayer.setVideoPath(vastMediaFile.getMediaFileUrl());
                    adVideoPlayer.play();
                }
            }

            @Override
            public void removeCallback(@NonNull VideoAdPlayerCallback videoAdPlayerCallback) {
                adCallbacks.remove(videoAdPlayerCallback);
            }

            @Override
            public void resumeAd() {
                // Shares playAd's logic, so resuming before any play starts the ad from its media
                // path.
                playAd();
            }

            @Override
            public void stopAd() {
                // Clearing the flag hands progress reporting back to the content provider.
                isAdDisplayed = false;
                adVideoPlayer.stopPlayback();
            }
        };
        contentProgressProvider = () -> {
            // Mirrors getAdProgress: content progress is available only when no ad is displayed
            // and the duration is positive.
            if (!isAdDisplayed && adVideoPlayer.getDuration() > 0) {
                return new VideoProgressUpdate(
                    adVideoPlayer.getCurrentPosition(),
                    adVideoPlayer.getBufferedTime(),
                    adVideoPlayer.getDuration()
                );
            } else {
                return VideoProgressUpdate.Companion.getVIDEO_TIME_NOT_READY();
            }
        };
    }

    @VisibleForTesting
    void initPlayerCallback() {
        adVideoPlayer.addPlayerCallback(new AdVideoPlayer.PlayerCallback() {
            @Override
            public void onCompleted() {
                // The same player completes for both ads and content. The flag picks ad onEnded or
                // the content listener, and with neither an ad nor a listener the event is
                // dropped.
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onEnded();
                    }
                } else if (onContentCompleteListener != null) {
                    onContentCompleteListener.onContentComplete();
                }
            }

            @Override
            public void onError() {
                // Errors during content are not forwarded anywhere.
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onPause() {
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onPause();
                    }
                }
            }

            @Override
            public void onPlay() {
                if (isAdDisplayed) {
                    // firstAdPlay turns false here, so play, pause, play after one loadAd yields
                    // onStarted, onPause, onPlay.
                    if (firstAdPlay) {
                        firstAdPlay = false;
                        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onStarted();
                        }
                    } else {
                        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onPlay();
                        }
                    }
                }
            }

            @Override
            public void onResume() {
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onResume();
                    }
                }
            }
        });
    }

    /**
     * pause and play drive the player directly and leave isAdDisplayed unchanged.
     */
    void pause() {
        adVideoPlayer.pause();
    }

    void play() {
        adVideoPlayer.play();
    }

    /**
     * Notified when the shared player completes while no ad is displayed.
     */
    public interface OnContentCompleteListener {
        void onContentComplete();
    }
}
