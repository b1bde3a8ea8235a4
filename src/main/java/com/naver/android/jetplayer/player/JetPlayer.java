/*
 * Sets up a SimpleExoPlayer from the track selector, load control and bandwidth meter it is given,
 * and keeps those same instances so callers can reach them through getters. The player runs on the
 * creating thread's looper, or the main looper when that thread has none. setBitrate acts on the
 * kept track selector and load control, so its effect reaches the running player.
 */
package com.naver.android.jetplayer.player;

import app.abr.OverrideTrackSelector;

import android.content.Context;

import app.player.control.BudgetedLoadControl;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

public class JetPlayer extends SimpleExoPlayer {
    private static final String TAG = "com.naver.android.jetplayer.player.b";

    private final BandwidthMeter bandwidthMeter;
    private final BudgetedLoadControl loadControl;
    private final OverrideTrackSelector trackSelector;
    /**
     * Only stored for getDrmSessionManager; the builder call in the constructor is not given it.
     */
    @Nullable
    private final DrmSessionManager drmSessionManager;

    protected JetPlayer(
            Context context,
            RenderersFactory renderersFactory,
            OverrideTrackSelector trackSelector,
            BudgetedLoadControl loadControl,
            BandwidthMeter bandwidthMeter,
            @Nullable DrmSessionManager drmSessionManager) {
        // The same selector, load control and meter instances go to the builder and to the fields,
        // so calls through the getters act on the live player's components.
        super(new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).setLooper(Util.getCurrentOrMainLooper()));
        this.drmSessionManager = drmSessionManager;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.bandwidthMeter = bandwidthMeter;
        // The app reads the playback position from its own threads too (SubtitleView's render thread), as the
        // ExoPlayer this library was written for allowed; ExoPlayer 2.14 throws there unless told otherwise.
        setThrowsWhenUsingWrongThread(false);
    }

    public BandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }

    /**
     * The DRM session manager given at creation, for the media sources this player plays.
     */
    @Nullable
    public DrmSessionManager getDrmSessionManager() {
        return drmSessionManager;
    }

    public OverrideTrackSelector getTrackSelector() {
        return trackSelector;
    }

    /**
     * True only while playback is wanted and the player is buffering or ready; false when idle or
     * ended, even with playWhenReady set.
     */
    public boolean isActive() {
        int playbackState = getPlaybackState();
        return getPlayWhenReady() && (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY);
    }

    /**
     * Sets an override on the track selector, then puts the load control into state 2; the bitrate
     * is passed on as given, with no range check here.
     */
    public void setBitrate(int bitrate) {
        this.trackSelector.setOverrideBitrate(bitrate);
        this.loadControl.setState(2);
    }


}
