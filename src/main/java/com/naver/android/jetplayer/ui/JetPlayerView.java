/*
 * Shows a JetPlayer's video. The constructor inflates a layout holding an AspectRatioFrameLayout,
 * a buffering indicator, a shutter and a SimplePlayerControlView, then inserts a SurfaceView into
 * the frame. setPlayer must be called before anything renders: it hands the player that surface,
 * registers the video and buffering listeners, and passes the player on to the controller. The
 * video listener drops the shutter on the first frame and resizes the frame to the video's aspect
 * ratio, while the buffering listener toggles the indicator. Taps toggle the controller while a
 * player is set and use_controller is true.
 */
package com.naver.android.jetplayer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoListener;
import com.naver.android.jetplayer.listener.PlayerEventListener2;
import com.naver.android.jetplayer.player.JetPlayer;

import annotation.NonNull;
import annotation.Nullable;

import res.R;

public class JetPlayerView extends FrameLayout {
    private static final String TAG = "com.naver.android.jetplayer.ui.a";

    private JetPlayer player;
    private VideoListener videoListener;
    private Player.EventListener playerListener;

    private AspectRatioFrameLayout contentFrame;
    private SimplePlayerControlView controller;
    private View shutterView;
    private View bufferingView;
    private View surfaceView;

    /**
     * Read from the use_controller XML attribute. When false, the controller, shutter and
     * buffering views start GONE and touches are ignored.
     */
    private boolean useController = true;

    public JetPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public JetPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JetPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs);

        // These listeners are created here but attached to a player only in setPlayer.
        videoListener = new VideoListener() {
            @Override
            public void onRenderedFirstFrame() {

                shutterView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

                // Width is multiplied by the pixel aspect ratio, so 1280x720 with square pixels
                // (1.0) gives 1280/720 ≈ 1.78. A zero width or height falls back to 1 to avoid
                // dividing by zero.
                float videoAspectRatio = (height == 0 || width == 0) ? 1 : (width * pixelWidthHeightRatio) / height;
                contentFrame.setAspectRatio(videoAspectRatio);
            }
        };

        playerListener = new com.naver.android.jetplayer.listener.PlayerEventListener2() {
            @Override
            protected void onBufferingEnd() {
                bufferingView.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void onBufferingStart() {
                bufferingView.setVisibility(View.VISIBLE);
            }
        };
    }

    private void initialize(Context context, @Nullable AttributeSet attrs) {
        View.inflate(context, R.layout.jet_player_view, this);
        // In the layout editor the method stops after inflating, leaving every view field unset.
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.JetPlayerView);
            // Defaults to true when the attribute is absent; with no attrs at all the field keeps
            // its initializer, also true.
            useController = typedArray.getBoolean(R.styleable.JetPlayerView_use_controller, true);
        }

        contentFrame = (AspectRatioFrameLayout) findViewById(R.id.content_frame);
        bufferingView = findViewById(R.id.buffering);
        controller = (SimplePlayerControlView) findViewById(R.id.controller);
        shutterView = findViewById(R.id.shutter);

        if (!useController) {
            bufferingView.setVisibility(View.GONE);
            controller.setVisibility(View.GONE);
            shutterView.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        surfaceView = new SurfaceView(context);
        surfaceView.setLayoutParams(params);

        // Index 0 makes the surface the first child of the content frame, so it is drawn beneath
        // anything the layout already placed there.
        contentFrame.addView(surfaceView, 0);
    }

    public void setPlayer(JetPlayer player) {
        this.player = player;
        // The cast holds because initialize creates surfaceView as a SurfaceView whenever it is
        // not in edit mode.
        player.setVideoSurfaceView((SurfaceView) surfaceView);

        this.player.addVideoListener(videoListener);
        this.player.addListener(playerListener);

        controller.setPlayer(this.player);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, so each tap toggles the controller once. Returning true
        // consumes the gesture.
        if (player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN || !useController) {
            return false;
        }

        if (controller.isVisible()) {
            controller.hide();
        } else {
            controller.show();
        }

        return true;
    }


}
