/*
 * Wraps another LoadControl and passes every call to it unchanged, except the start-of-playback
 * check. A caller moves the state with setState. While the state is STATE_BUFFERING, that check is
 * asked as a rebuffer, and the first positive answer sets STATE_READY, so only one start is
 * affected per refill.
 */
package app.player.control;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;

/**
 * Keeps loading within the budget of the load control it wraps: the buffer durations and target
 * bytes its caller configured decide when loading continues and when playback may start.
 * setState takes a Player.STATE_* value. After STATE_BUFFERING (set when the bitrate changes),
 * the next start of playback waits as after a rebuffer, so the buffer refills before playing;
 * once playback may start the state becomes STATE_READY.
 */
public class BudgetedLoadControl implements LoadControl {

    /**
     * Every buffering limit, the allocator and the back-buffer settings come from this control.
     */
    private final LoadControl budget;
    /**
     * Volatile, so a value written by setState on one thread is seen by the thread that calls
     * shouldStartPlayback.
     */
    private volatile int state;

    public BudgetedLoadControl(LoadControl budget) {
        this.budget = budget;
        // Starts idle, so the start decision is passed through unchanged until setState sets
        // STATE_BUFFERING.
        this.state = Player.STATE_IDLE;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void onPrepared() {
        budget.onPrepared();
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
        budget.onTracksSelected(renderers, trackGroups, trackSelections);
    }

    @Override
    public void onStopped() {
        budget.onStopped();
    }

    @Override
    public void onReleased() {
        budget.onReleased();
    }

    @Override
    public Allocator getAllocator() {
        return budget.getAllocator();
    }

    @Override
    public long getBackBufferDurationUs() {
        return budget.getBackBufferDurationUs();
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return budget.retainBackBufferFromKeyframe();
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        return budget.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed);
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // Only STATE_BUFFERING alters the call; any other state passes rebuffering through as
        // given. Example: rebuffering false with refilling true asks the wrapped control with
        // true.
        boolean refilling = state == Player.STATE_BUFFERING;
        boolean start = budget.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering || refilling, targetLiveOffsetUs);
        if (start && refilling) {
            // Changed only after a positive answer, so every call until then is still asked as a
            // rebuffer.
            state = Player.STATE_READY;
        }
        return start;
    }
}
