/*
 * Assembles JetPlayer instances through a chain of create overloads that fill in defaults and
 * funnel into the six-argument create. Any argument not supplied gets a default: a bandwidth meter
 * with a zero initial estimate, a DefaultRenderersFactory, no DRM manager, a load control with
 * custom buffer limits, and an OverrideTrackSelection factory wrapping an AdaptiveTrackSelection
 * factory. That final overload always wraps the selection factory in an OverrideTrackSelector and
 * the load control in a BudgetedLoadControl, so JetPlayer never receives the caller's load control
 * unwrapped. The class has only static methods and a private constructor.
 */
package com.naver.android.jetplayer.player;

import app.abr.AdaptiveTrackSelection;
import app.abr.OverrideTrackSelection;
import app.abr.OverrideTrackSelector;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import app.player.control.BudgetedLoadControl;

public class JetPlayerFactory {
    private JetPlayerFactory() {
    }

    private static BandwidthMeter createBandwidthMeter(Context context) {
        return new DefaultBandwidthMeter.Builder(context)
                .setInitialBitrateEstimate(0)
                .build();
    }

    private static LoadControl createLoadControl() {
        // Buffer durations are a 70 s minimum and a 90 s maximum, with 2.5 s buffered before
        // playback starts and 5 s after a rebuffer. The byte target, 25 * 1024 * 1024 = 26,214,400
        // bytes, limits the total buffer size.
        return new DefaultLoadControl.Builder()
                .setBufferDurationsMs(70000, 90000, 2500, 5000)
                .setTargetBufferBytes(25 * 1024 * 1024) // 25MB
                .createDefaultLoadControl();
    }

    private static RenderersFactory createRenderersFactory(Context context) {
        return new DefaultRenderersFactory(context);
    }

    public static JetPlayer create(Context context) {
        return create(context, createBandwidthMeter(context), createRenderersFactory(context));
    }

    public static JetPlayer create(Context context, BandwidthMeter bandwidthMeter) {
        return create(context, bandwidthMeter, createRenderersFactory(context));
    }

    /**
     * Passes null as the DRM session manager, so this overload and the two shorter ones build
     * players without DRM.
     */
    public static JetPlayer create(Context context, BandwidthMeter bandwidthMeter, RenderersFactory renderersFactory) {
        return create(context, bandwidthMeter, renderersFactory, null, createLoadControl());
    }

    public static JetPlayer create(Context context, BandwidthMeter bandwidthMeter, RenderersFactory renderersFactory,
                                    DrmSessionManager drmSessionManager) {
        return create(context, bandwidthMeter, renderersFactory, drmSessionManager, createLoadControl());
    }

    /**
     * The default track selection is an OverrideTrackSelectionFactory wrapping an
     * AdaptiveTrackSelectionFactory, both from app.abr.
     */
    public static JetPlayer create(Context context, BandwidthMeter bandwidthMeter, RenderersFactory renderersFactory,
                                    DrmSessionManager drmSessionManager,
                                    LoadControl loadControl) {
        return create(context, bandwidthMeter, renderersFactory, drmSessionManager, loadControl,
                new OverrideTrackSelection.OverrideTrackSelectionFactory(new AdaptiveTrackSelection.AdaptiveTrackSelectionFactory()));
    }

    /**
     * Every other overload ends here. The caller's load control is wrapped in BudgetedLoadControl
     * and the selection factory in OverrideTrackSelector before JetPlayer is constructed.
     */
    public static JetPlayer create(Context context, BandwidthMeter bandwidthMeter, RenderersFactory renderersFactory,
                                    DrmSessionManager drmSessionManager,
                                    LoadControl loadControl, ExoTrackSelection.Factory trackSelectionFactory) {
        return new JetPlayer(context, renderersFactory,
                new OverrideTrackSelector(trackSelectionFactory),
                new BudgetedLoadControl(loadControl),
                bandwidthMeter, drmSessionManager);
    }

    /**
     * Same as the six-argument form, but uses the load control from createLoadControl instead of a
     * caller-supplied one.
     */
    public static JetPlayer create(Context context, BandwidthMeter bandwidthMeter, RenderersFactory renderersFactory,
                                    DrmSessionManager drmSessionManager,
                                    ExoTrackSelection.Factory trackSelectionFactory) {
        return create(context, bandwidthMeter, renderersFactory, drmSessionManager, createLoadControl(), trackSelectionFactory);
    }

}
