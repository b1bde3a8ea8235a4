/*
 * Builds a SimpleExoPlayer from a fixed set of stock ExoPlayer components. createPlayer makes a
 * bandwidth meter, renderers factory, adaptive track selector and default load control through the
 * private helpers. It hands them to the protected constructor, which feeds them into a
 * SimpleExoPlayer.Builder. No DRM session manager is supplied on this path.
 */
package com.naver.android.jetplayer.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

public class DefaultJetPlayer extends SimpleExoPlayer {
    private static final String TAG = JetPlayer.class.getName();

    protected DefaultJetPlayer(Context context,
                               RenderersFactory renderersFactory,
                               TrackSelector trackSelector,
                               LoadControl loadControl,
                               BandwidthMeter bandwidthMeter,
                               @Nullable DrmSessionManager drmSessionManager
    ) {
        // The DRM manager goes into a DefaultMediaSourceFactory, not into the player directly. The
        // player is bound to the calling thread's looper when that thread has one, otherwise to
        // the main looper, and must then be used from that thread.
        super(new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setMediaSourceFactory(new DefaultMediaSourceFactory(context).setDrmSessionManager(drmSessionManager)).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).setLooper(Util.getCurrentOrMainLooper()));
    }

    private static BandwidthMeter createBandwidthMeter(Context context) {
        // The estimate starts at 0 instead of the builder's network-based default, so selection
        // begins from no assumed bandwidth.
        return new DefaultBandwidthMeter.Builder(context)
                .setInitialBitrateEstimate(0)
                .build();
    }

    private static LoadControl createLoadControl() {
        // Uses the library's default buffer durations and sizes, unlike JetPlayerFactory, which
        // sets its own limits.
        return new DefaultLoadControl.Builder()
                .createDefaultLoadControl();
    }


    private static RenderersFactory createRenderersFactory(Context context) {
        return new DefaultRenderersFactory(context);
    }

    private static TrackSelector createTrackSelector() {
        return new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
    }

    /**
     * Each call builds a fresh set of components, so players created here share no meter, selector
     * or load-control state.
     */
    public static DefaultJetPlayer createPlayer(Context context) {
        BandwidthMeter bandwidthMeter = createBandwidthMeter(context);

        return new DefaultJetPlayer(context,
                createRenderersFactory(context),
                createTrackSelector(),
                createLoadControl(),
                bandwidthMeter,
                null);
    }
}
