// Stand-in for Play services' Cast framework (stubs/cast-framework): binds an activity's views to the media of the
// current Cast session: visibility while the receiver has media, play/pause toggle, rewind and forward, progress and
// seek bars, stream position and duration. It follows the session manager (a new session's client, none after it
// ends) and the client's status, metadata and progress; dispose() lets the views go.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub covers only some of the bindings of the public UIMediaController: it has no bindings
 * for skipping to the next or previous queue item, for the current item's metadata text or image,
 * or for launching the expanded controller, all of which the library class offers.
 */
public class UIMediaController {
    private static final long PROGRESS_PERIOD_MS = 1000;

    private final SessionManager sessionManager;
    private RemoteMediaClient remoteMediaClient;
    private boolean disposed;

    private final Map<View, Integer> sessionViews = new LinkedHashMap<>();
    private final List<PlayPauseToggle> playPauseToggles = new ArrayList<>();
    private final List<View> seekButtons = new ArrayList<>();
    private final List<ProgressBar> progressBars = new ArrayList<>();
    private final List<SeekBar> seekBars = new ArrayList<>();
    private final Map<TextView, Boolean> positionViews = new LinkedHashMap<>();
    private final List<TextView> durationViews = new ArrayList<>();
    private SeekBar draggedSeekBar;

    private final RemoteMediaClient.Callback clientCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            UIMediaController.this.onStatusUpdated();
        }

        @Override
        public void onMetadataUpdated() {
            UIMediaController.this.onMetadataUpdated();
        }
    };

    private final RemoteMediaClient.ProgressListener progressListener = (progressMs, durationMs) -> updateProgress();

    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            setRemoteMediaClient(null);
        }
    };

    /** Follows the activity's CastContext; without one (the framework failed to start) it stays inactive. */
    public UIMediaController(Activity activity) {
        SessionManager manager;
        try {
            manager = CastContext.getSharedInstance(activity).getSessionManager();
        } catch (RuntimeException e) {
            Log.w("UIMediaController", "no CastContext: the controller stays inactive", e);
            manager = null;
        }
        sessionManager = manager;
        if (sessionManager != null) {
            sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
            CastSession session = sessionManager.getCurrentCastSession();
            setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
        }
    }

    /** Whether this controller is in use and follows a connected session's client. */
    public boolean isActive() {
        return !disposed && remoteMediaClient != null;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    /** Lets the views go (they keep what they show) and stops following the session. */
    public void dispose() {
        disposed = true;
        if (sessionManager != null) {
            sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        }
        sessionViews.clear();
        playPauseToggles.clear();
        seekButtons.clear();
        progressBars.clear();
        seekBars.clear();
        positionViews.clear();
        durationViews.clear();
        setRemoteMediaClient(null);
    }

    /** The view shows while the receiver has media, else takes invisibleState (View.GONE or View.INVISIBLE). */
    public void bindViewVisibilityToMediaSession(View view, int invisibleState) {
        sessionViews.put(view, invisibleState);
        update();
    }

    public void bindViewToRewind(View view, long skipStepMs) {
        view.setOnClickListener(v -> onRewindClicked(v, skipStepMs));
        seekButtons.add(view);
        update();
    }

    public void bindViewToForward(View view, long skipStepMs) {
        view.setOnClickListener(v -> onForwardClicked(v, skipStepMs));
        seekButtons.add(view);
        update();
    }

    /** Shows playDrawable while paused, pauseDrawable while playing (stopDrawable for a live stream). */
    public void bindImageViewToPlayPauseToggle(ImageView imageView, Drawable playDrawable, Drawable pauseDrawable,
                                               Drawable stopDrawable, View loadingIndicator,
                                               boolean disableInsteadOfHide) {
        imageView.setOnClickListener(v -> onPlayPauseToggleClicked((ImageView) v));
        playPauseToggles.add(new PlayPauseToggle(imageView, playDrawable, pauseDrawable, stopDrawable,
                loadingIndicator, disableInsteadOfHide));
        update();
    }

    public void bindProgressBar(ProgressBar progressBar) {
        progressBars.add(progressBar);
        update();
    }

    /** A seek bar of the stream position (ms); moving it seeks once the user lets it go. */
    public void bindSeekBar(SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                onSeekBarProgressChanged(bar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                draggedSeekBar = bar;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                draggedSeekBar = null;
                if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                    remoteMediaClient.seek(bar.getProgress());
                }
            }
        });
        seekBars.add(seekBar);
        update();
    }

    /** The stream position; with followSeekBar it shows a dragged seek bar's position instead. */
    public void bindTextViewToStreamPosition(TextView textView, boolean followSeekBar) {
        positionViews.put(textView, followSeekBar);
        update();
    }

    public void bindTextViewToStreamDuration(TextView textView) {
        durationViews.add(textView);
        update();
    }

    public void onStatusUpdated() {
        update();
    }

    public void onMetadataUpdated() {
        update();
    }

    public void onPlayPauseToggleClicked(ImageView view) {
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            remoteMediaClient.togglePlayback();
        }
    }

    public void onRewindClicked(View view, long skipStepMs) {
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            remoteMediaClient.seek(Math.max(0, remoteMediaClient.getApproximateStreamPosition() - skipStepMs));
        }
    }

    public void onForwardClicked(View view, long skipStepMs) {
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            long position = remoteMediaClient.getApproximateStreamPosition() + skipStepMs;
            long duration = remoteMediaClient.getStreamDuration();
            remoteMediaClient.seek(duration > 0 ? Math.min(position, duration) : position);
        }
    }

    public void onSeekBarProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            updateProgress();
        }
    }

    private void setRemoteMediaClient(RemoteMediaClient client) {
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(clientCallback);
            remoteMediaClient.removeProgressListener(progressListener);
        }
        remoteMediaClient = disposed ? null : client;
        if (remoteMediaClient != null) {
            remoteMediaClient.registerCallback(clientCallback);
            remoteMediaClient.addProgressListener(progressListener, PROGRESS_PERIOD_MS);
        }
        update();
    }

    private void update() {
        boolean hasMedia = remoteMediaClient != null && remoteMediaClient.hasMediaSession();
        for (Map.Entry<View, Integer> entry : sessionViews.entrySet()) {
            entry.getKey().setVisibility(hasMedia ? View.VISIBLE : entry.getValue());
        }
        for (View view : seekButtons) {
            view.setEnabled(hasMedia);
        }
        for (PlayPauseToggle toggle : playPauseToggles) {
            toggle.update(remoteMediaClient, hasMedia);
        }
        updateProgress();
    }

    private void updateProgress() {
        boolean hasMedia = remoteMediaClient != null && remoteMediaClient.hasMediaSession();
        long duration = hasMedia ? remoteMediaClient.getStreamDuration() : 0;
        long position = hasMedia ? remoteMediaClient.getApproximateStreamPosition() : 0;
        for (ProgressBar bar : progressBars) {
            bar.setMax((int) duration);
            bar.setProgress((int) position);
        }
        for (SeekBar bar : seekBars) {
            bar.setEnabled(hasMedia);
            if (bar != draggedSeekBar) {
                bar.setMax((int) duration);
                bar.setProgress((int) position);
            }
        }
        for (Map.Entry<TextView, Boolean> entry : positionViews.entrySet()) {
            long shown = entry.getValue() && draggedSeekBar != null ? draggedSeekBar.getProgress() : position;
            entry.getKey().setText(DateUtils.formatElapsedTime(shown / 1000));
        }
        for (TextView view : durationViews) {
            view.setText(DateUtils.formatElapsedTime(duration / 1000));
        }
    }

    private static final class PlayPauseToggle {
        final ImageView view;
        final Drawable play;
        final Drawable pause;
        final Drawable stop;
        final View loadingIndicator;
        final boolean disableInsteadOfHide;

        PlayPauseToggle(ImageView view, Drawable play, Drawable pause, Drawable stop, View loadingIndicator,
                        boolean disableInsteadOfHide) {
            this.view = view;
            this.play = play;
            this.pause = pause;
            this.stop = stop;
            this.loadingIndicator = loadingIndicator;
            this.disableInsteadOfHide = disableInsteadOfHide;
        }

        void update(RemoteMediaClient client, boolean hasMedia) {
            boolean loading = hasMedia && client.isBuffering();
            if (loadingIndicator != null) {
                loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
            boolean shown = hasMedia && !(loading && loadingIndicator != null);
            if (disableInsteadOfHide) {
                view.setVisibility(View.VISIBLE);
                view.setEnabled(shown);
            } else {
                view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
                view.setEnabled(true);
            }
            if (hasMedia) {
                boolean live = client.getMediaInfo() != null
                        && client.getMediaInfo().getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
                view.setImageDrawable(client.isPaused() ? play : live ? stop : pause);
            }
        }
    }
}
