/*
 * Draws playback controls for a JetPlayer: play and pause buttons, a time bar with position and
 * duration text, and a fullscreen toggle that switches the activity's orientation. Further buttons
 * step a requested bitrate up or down, or return it to automatic, through JetPlayer.setBitrate.
 * setPlayer stores the player and listens for state changes, which refresh the buttons and
 * progress. While playing, updateProgress reposts itself through updateProgressAction about once a
 * second. show, every click and every scrub end restart the hide timer in hideAfterTimeout, whose
 * deadline onAttachedToWindow resumes. All refreshes are skipped unless the view is visible,
 * attached and has a player.
 */
package com.naver.android.jetplayer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.naver.android.jetplayer.player.JetPlayer;

import annotation.NonNull;
import annotation.Nullable;

import res.R;

import java.util.Formatter;
import java.util.Locale;

public class SimplePlayerControlView extends FrameLayout {

    private static final String TAG = SimplePlayerControlView.class.getSimpleName();

    /**
     * Auto-hide delay used until setShowTimeoutMs changes it. A value of zero or less stops any
     * hide from being scheduled.
     */
    private static final long DEFAULT_SHOW_TIMEOUT_MS = 5000;

    /**
     * Each up or down click moves the requested bitrate by this amount; for example, auto, up, up
     * gives 500000, then 1000000.
     */
    private static final int BITRATE_STEP = 500000;

    /**
     * -1 means automatic selection. Otherwise the field holds a requested value from 0 upward in
     * BITRATE_STEP increments, mirrored in bitrateText.
     */
    private int bitrate = -1;

    public SimplePlayerControlView(@NonNull Context context) {
        this(context, null);
    }

    public SimplePlayerControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePlayerControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }


    private TextView bitrateText;
    private Button bitrateDownButton;
    private Button bitrateUpButton;

    private Button autoButton;

    private View playButton;
    private View pauseButton;
    private View fullscreenButton;

    private TimeBar timeBar;
    private TextView currentTimeText;
    private TextView durationText;

    /**
     * Set in onAttachedToWindow. While false, updates are skipped and the hide action is not
     * posted.
     */
    private boolean isAttached;
    /**
     * True between scrub start and stop, so updateProgress leaves currentTimeText showing the
     * scrub position.
     */
    private boolean scrubbing;

    /**
     * Shared by every time-text update through Util.getStringForTime.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;

    /**
     * Absolute SystemClock.uptimeMillis deadline for hiding, kept so onAttachedToWindow can repost
     * the remaining delay. The large negative constant marks that no deadline is set.
     */
    private long hideAtMs;

    private long showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    private ComponentListener componentListener;

    private JetPlayer player;


    /**
     * Only a change from hidden to visible triggers a full refresh, but the hide timer restarts on
     * every call.
     */
    public void show() {
        if (!isVisible()) {
            setVisibility(VISIBLE);

            updateAll();
        }
        hideAfterTimeout();
    }

    public void hide() {
        // Does nothing; the controller stays visible.
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void setPlayer(JetPlayer player) {
        this.player = player;

        // The listener refreshes the controls on every play/pause or playback-state change. Each
        // call to setPlayer adds another one.
        player.addListener(new Player.DefaultEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                updateButtonVisibility();
                updateProgress();
            }
        });
        updateAll();
    }

    /**
     * The new timeout applies from the next hideAfterTimeout call, not to a hide already posted.
     */
    public void setShowTimeoutMs(long showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    private void updateAll() {
        updateButtonVisibility();
        updateProgress();
    }

    private void updateButtonVisibility() {
        if (isPlayerUnavailable()) return;

        // Exactly one of the two buttons is shown. requestFocus fails on the GONE one, so focus
        // ends on whichever is visible.
        boolean isPlaying = isPlaying();
        if (playButton != null) {
            playButton.setVisibility(isPlaying ? GONE : VISIBLE);
            playButton.requestFocus();
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(isPlaying ? VISIBLE : GONE);
            pauseButton.requestFocus();
        }

    }

    private void updateProgress() {
        if (isPlayerUnavailable()) return;

        // All three values are read once and fed to both the texts and the time bar, so they stay
        // consistent within one refresh.
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        long bufferedPosition = player.getBufferedPosition();

        if (durationText != null) {
            durationText.setText(Util.getStringForTime(formatBuilder, formatter, duration));
        }

        if (currentTimeText != null && !scrubbing) {
            currentTimeText.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }

        if (timeBar != null) {
            timeBar.setPosition(position);
            timeBar.setBufferedPosition(bufferedPosition);
            timeBar.setDuration(duration);
        }

        // Removing first keeps at most one pending update. When not playing, nothing is posted, so
        // the loop stops until a state change calls updateProgress again.
        removeCallbacks(updateProgressAction);
        if (isPlaying()) {
            int playbackState = player.getPlaybackState();
            // The one-second delay is kept in states other than READY, such as buffering, where
            // the position is not advancing.
            long delayMs = 1000;
            if (playbackState == Player.STATE_READY) {
                // Next update lands on the next whole second of playback
                long mod = position % 1000;
                delayMs = 1000 - mod;
                // Example: at 12350 ms, mod is 350 and the next update comes in 650 ms. At 12850
                // ms the delay would be 150, under 200, so it becomes 1150 and skips a
                // near-immediate refresh.
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            }
            postDelayed(updateProgressAction, delayMs);
        }
    }

    private final Runnable hideAction = new Runnable() {
        public void run() {
            hide();
        }
    };

    private final Runnable updateProgressAction = new Runnable() {
        public void run() {
            updateProgress();
        }
    };

    private void hideAfterTimeout() {
        // Any pending hide is cancelled first, so repeated calls restart the countdown instead of
        // stacking.
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0L) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            // While detached only the deadline is stored; onAttachedToWindow posts it later.
            if (isAttached) {
                postDelayed(hideAction, showTimeoutMs);
            }
        } else {
            hideAtMs = -9223372036854775807L;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        updateAll();

        // Example: a deadline of 10000 ms set at uptime 5000 is posted with 3000 ms left if the
        // view attaches at 7000. If it attaches at 11000, the hide runs at once.
        if (hideAtMs != -9223372036854775807L) {
            long delayMs = hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0L) {
                hide();
            } else {
                postDelayed(hideAction, delayMs);
            }
        } else if (isVisible()) {
            hideAfterTimeout();
        }
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.simple_player_control_view, this);
        // In the layout editor no views are looked up and no listeners are set, so
        // componentListener stays null.
        if (isInEditMode()) return;

        bitrateText = findViewById(R.id.bitrate_text);
        bitrateUpButton = (Button) findViewById(R.id.bitrate_up);
        bitrateDownButton = (Button) findViewById(R.id.bitrate_down);
        autoButton = (Button) findViewById(R.id.bitrate_auto);

        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        timeBar = (TimeBar) findViewById(R.id.time_bar);
        currentTimeText = findViewById(R.id.position);
        durationText = findViewById(R.id.duration);

        fullscreenButton = findViewById(R.id.fullscreen);

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // One listener handles every click and scrub, telling the buttons apart by view id.
        componentListener = new ComponentListener();

        autoButton.setOnClickListener(componentListener);
        bitrateUpButton.setOnClickListener(componentListener);
        bitrateDownButton.setOnClickListener(componentListener);

        fullscreenButton.setOnClickListener(componentListener);
        playButton.setOnClickListener(componentListener);
        pauseButton.setOnClickListener(componentListener);
        timeBar.addListener(componentListener);
    }

    private boolean isPlayerUnavailable() {
        // isPlaying is called only after this check passes, since it dereferences player.
        return !isVisible() || !isAttached || player == null;
    }

    private boolean isPlaying() {
        // Buffering with playWhenReady set counts as playing, so the progress loop keeps running
        // during rebuffers.
        return (player.getPlaybackState() != Player.STATE_ENDED)
                && (player.getPlaybackState() != Player.STATE_IDLE)
                && player.getPlayWhenReady();
    }

    private class ComponentListener implements TimeBar.OnScrubListener, OnClickListener {

        @Override
        public void onClick(View v) {
            // Every click restarts the hide countdown before its own action runs.
            hideAfterTimeout();
            if (v.getId() == playButton.getId()) {
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
            } else if (v.getId() == pauseButton.getId()) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            } else if (v.getId() == fullscreenButton.getId()) {
                boolean newSelected = !fullscreenButton.isSelected();
                fullscreenButton.setSelected(newSelected);

                Context context = getContext();
                // Orientation is requested only when the view's context is an Activity. Otherwise
                // only the button's selected state flips.
                if (context instanceof Activity) {
                    ((Activity) context).setRequestedOrientation(newSelected
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else if (v.getId() == autoButton.getId()) {
                bitrateText.setText("auto");
                // Sends -1 to the player to mean automatic selection.
                bitrate = -1;
                if (player != null) player.setBitrate(bitrate);
            } else if (v.getId() == bitrateUpButton.getId()) {
                // Stepping from auto starts at 0, so the first up click requests 500000.
                if (bitrate == -1) {
                    bitrate = 0;
                }
                bitrate += BITRATE_STEP;
                bitrateText.setText(String.valueOf(bitrate));
                if (player != null) player.setBitrate(bitrate);

                Log.i(TAG, "bitrate up " + BITRATE_STEP);

            } else if (v.getId() == bitrateDownButton.getId()) {
                if (bitrate == -1) {
                    bitrate = 0;
                }
                bitrate -= BITRATE_STEP;
                // Clamps at 0. For example, down from 500000 and down from auto both give 0, which
                // is a requested value rather than auto.
                if (bitrate <= 0) {
                    bitrate = 0;
                }

                bitrateText.setText(String.valueOf(bitrate));
                if (player != null) player.setBitrate(bitrate);
                Log.i(TAG, "bitrate down " + BITRATE_STEP);
            }
        }

        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            if (currentTimeText != null) {
                currentTimeText.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
        }

        @Override
        public void onScrubStart(TimeBar timeBar, long position) {
            // Cancelling the hide keeps the controls on screen for the whole drag.
            removeCallbacks(hideAction);
            scrubbing = true;
        }

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            scrubbing = false;
            // The seek happens only at scrub end; moves only update the position text.
            if (player != null)
                player.seekTo(position);
            // Refreshes after the seek, then restarts the hide countdown that onScrubStart
            // cancelled.
            updateProgress();
            hideAfterTimeout();
        }
    }
}
