/*
 * Plays one video through a player object built in the constructor from a bandwidth meter, the
 * default renderers factory and the track source's DRM session manager. prepare() sets PREPARING,
 * attaches the surface and listeners, picks a starting quality and asks the track source for a
 * playable source; its onPrepared callback calls setDataSource, which builds a DASH, HLS or
 * progressive media source and hands it to the player. Player callbacks then drive the shared
 * PlayerState (PREPARED on the first tracks change, then PLAYING, PAUSED, ENDED or ERROR) and fill
 * the analytics record with decoder, bandwidth, quality and first-frame data. release() detaches
 * the listeners, releases the player and clears the dispatcher's listeners.
 */
package com.nhn.android.navertv.player.player.jetplayer;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.DefaultMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.video.VideoListener;
import com.naver.android.jetplayer.extension.hls.m;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.constants.PlaySpeed;
import com.nhn.android.navertv.drm.DrmException;
import com.nhn.android.navertv.network.CookieHelper;
import com.nhn.android.navertv.player.PlaybackInfo;
import com.nhn.android.navertv.player.analytics.BandwidthInfo;
import com.nhn.android.navertv.player.analytics.QualityInfo;
import com.nhn.android.navertv.player.constants.PlayerState;
import com.nhn.android.navertv.player.error.JetPlayerException;
import com.nhn.android.navertv.player.error.PlayerException;
import com.nhn.android.navertv.player.player.BasePlayer;
import com.nhn.android.navertv.player.player.JetDashChunkSource;
import com.nhn.android.navertv.player.player.PlayerUtils;
import com.nhn.android.navertv.player.player.jetplayer.tracksource.AdaptiveTrackSource;
import com.nhn.android.navertv.player.player.jetplayer.tracksource.TrackSource;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.statistics.log.nelo.NeloLogEvent;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CodecUtils;
import com.nhn.android.navertv.utils.CollectionUtils;

import e.d.a.a.f.b;
import e.d.a.a.f.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JetPlayer extends BasePlayer {
    private static final String TAG = JetPlayer.class.getSimpleName();

    private final SurfaceView surfaceView;
    private final b internalPlayer;
    private DataSource.Factory mediaDataSourceFactory;
    private MediaSource mediaSource;
    /**
     * Guards tracksChanged, which stays false until the first onTracksChanged; only that first
     * call applies the speed and moves the state to PREPARED, and later calls just log.
     */
    private final Object tracksChangedLock = new Object();
    private boolean tracksChanged = false;

    /**
     * Registered on internalHandler in the constructor, so each bandwidth sample is recorded on
     * that handler's thread.
     */
    private final BandwidthMeter.EventListener bandwidthMeterEventListener = (elapsedMs, bytesTransferred, bitrate) -> recordBandwidth(elapsedMs, bytesTransferred, bitrate);

    private final BandwidthMeter bandwidthMeter;

    /**
     * Records decoder timings only for video and audio tracks; other track types still reach
     * sendCodecInfo, so their decoders are logged but not recorded.
     */
    private final AnalyticsListener analyticsListener = new AnalyticsListener() {
        @Override
        public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
            if (trackType == C.TRACK_TYPE_VIDEO) {
                record.setVideoDecoderInitializedTimeMs(eventTime.realtimeMs);
                record.setVideoDecoderInitializationDurationMs(initializationDurationMs);
            } else if (trackType == C.TRACK_TYPE_AUDIO) {
                record.setAudioDecoderInitializedTimeMs(eventTime.realtimeMs);
                record.setAudioDecoderInitializationDurationMs(initializationDurationMs);
            }
            sendCodecInfo(trackType, decoderName, initializationDurationMs);
        }

        @Override
        public void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            if (trackType == C.TRACK_TYPE_VIDEO) {
                record.setVideoDecoderEnabledTimeMs(eventTime.realtimeMs);
            } else if (trackType == C.TRACK_TYPE_AUDIO) {
                record.setAudioDecoderEnabledTimeMs(eventTime.realtimeMs);
            }
        }

        @Override
        public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
            record.addDroppedFrames(droppedFrames);
        }
    };

    /**
     * Formats without a positive width and height are skipped, so chunks without video size (for
     * example audio, whose size fields are Format.NO_VALUE, -1) never change streamQuality.
     */
    private final MediaSourceEventListener mediaSourceEventListener = new DefaultMediaSourceEventListener() {
        @Override
        public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            Format format = mediaLoadData.trackFormat;
            if (null == format) {
                return;
            }
            int width = format.width;
            int height = format.height;
            if (width <= 0 || height <= 0) {
                return;
            }
            streamQuality = Quality.of(width, height);
            eventDispatcher.dispatchStreamQualityChanged(streamQuality);

            // The auto flag comes from playbackQuality at the moment the chunk arrives, so
            // switching between auto and manual marks later entries differently.
            QualityInfo info = new QualityInfo(playbackQuality.isAuto(), streamQuality, format.bitrate);
            record.addPlayedQualityInfo(info);
        }
    };

    /**
     * Only attached if set before prepare(); release() removes whatever listener is set when it
     * runs.
     */
    @VisibleForTesting
    private AnalyticsListener debugAnalyticsListener;

    public JetPlayer(@NonNull Context context, @NonNull PlaybackInfo playbackInfo, @NonNull SurfaceView surfaceView) {
        super(context, playbackInfo);

        // The same meter instance goes into the player and, cast to TransferListener, into the
        // data source factories built in prepare(), so HTTP transfers feed both its estimate and
        // recordBandwidth.
        bandwidthMeter = createBandwidthMeter();
        bandwidthMeter.addEventListener(internalHandler, bandwidthMeterEventListener);

        this.surfaceView = surfaceView;

        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(context);
        // Relies on trackSource being available from the base class here, since its DRM session
        // manager is fixed for the player's whole life.
        this.internalPlayer = c_2.f(getContext(), bandwidthMeter, defaultRenderersFactory, trackSource.createDrmSessionManager());
    }

    /**
     * File sources (non-DRM or Widevine files) read through ExtendFileDataSource and get no cookie
     * or transfer listener; all other sources go over HTTP with the cookie header, wrapped in
     * DefaultDataSourceFactory so transfers are reported to the meter.
     */
    private DataSource.Factory buildDataSourceFactory(TransferListener bandwidthMeter) {
        if (sourceType.isNonDrmFile() || sourceType.isWidevineFile()) {
            return new ExtendFileDataSource.Factory();
        }

        HttpDataSource.Factory factory = buildHttpDataSourceFactory(bandwidthMeter);
        // Default request properties apply to each data source the factory creates, so manifest
        // and segment requests all carry the cookie value read once at prepare() time.
        factory.getDefaultRequestProperties().set("cookie", CookieHelper.getNaverCookie());

        return new DefaultDataSourceFactory(getContext(), bandwidthMeter, factory);
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(TransferListener bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(NGlobalApplication.getUserAgent(), bandwidthMeter);
    }

    /**
     * Handed to the HLS factory as a per-format resolver: it returns the URL already loaded for
     * the format's bitrate, and if none is loaded yet it starts loading that bitrate and returns
     * null for this call.
     */
    private Uri resolveFormatUri(Format format) {
        String uriStr = trackSource.getLoadedUrl(format.bitrate);
        if (null == uriStr) {
            trackSource.loadUrl(format.bitrate);
            return null;
        }
        return Uri.parse(uriStr);
    }

    /**
     * The initial estimate of 0 means getBitrateEstimate() reports 0 until the meter has measured
     * real transfers, instead of a network-type default.
     */
    private BandwidthMeter createBandwidthMeter() {
        return new DefaultBandwidthMeter.Builder(getContext())
                .setInitialBitrateEstimate(0)
                .build();
    }

    /**
     * Must run after prepare() has built mediaDataSourceFactory, because each branch passes that
     * factory to its media source.
     */
    @NonNull
    private MediaSource createMediaSource(Uri uri) {
        int streamType = getType();
        switch (streamType) {
            case C.TYPE_DASH: {
                return new DashMediaSource.Factory(new JetDashChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory).createMediaSource(uri);
            }
            case C.TYPE_HLS: {
                m.c_2 factory = new m.c_2(mediaDataSourceFactory)
                        .h(sourceType.isTrailer() ? 3000 : 20000)
                        .c(this::resolveFormatUri);
                // Adaptive track sources supply a secure key/value pair and their own master
                // playlist manifest, and the source is built from that manifest instead of from
                // uri.
                if (trackSource instanceof AdaptiveTrackSource) {
                    AdaptiveTrackSource adaptiveTrackSource = (AdaptiveTrackSource) this.trackSource;
                    factory.l(adaptiveTrackSource.getSecureHlsKey(), adaptiveTrackSource.getSecureHlsValue());
                    return factory.b(adaptiveTrackSource.getHlsMasterPlaylistManifest());
                }
                return factory.createMediaSource(uri);
            }
            case C.TYPE_OTHER: {
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new e.d.a.a.c.a.a()).createMediaSource(uri);
            }
        }
        // Reached only if getType() returns a type other than the three handled above.
        throw new IllegalStateException("Unsupported type: " + streamType);
    }

    private void recordBandwidth(int elapsedMs, long bytesTransferred, long bitrate) {
        BandwidthInfo bandwidthInfo = new BandwidthInfo(elapsedMs, bytesTransferred, bitrate);
        record.addBandwidthInfo(bandwidthInfo);
    }

    /**
     * Widevine is checked first, so a Widevine source is DASH even when it is also streaming;
     * trailer HLS or streaming sources are HLS; everything else, such as a plain non-DRM file, is
     * progressive (TYPE_OTHER).
     */
    private int getType() {
        if (sourceType.isWidevine()) {
            return C.TYPE_DASH;
        }
        if (!sourceType.isTrailerHls() && !sourceType.isStreaming()) {
            return C.TYPE_OTHER;
        }
        return C.TYPE_HLS;
    }

    @Override
    public long getBitrateEstimate() {
        return bandwidthMeter.getBitrateEstimate();
    }

    @Override
    public int getBufferedPositionToSec() {
        // For file sources the whole seekable range counts as buffered, so the seekable maximum is
        // returned without asking the player.
        if (sourceType.isFile()) {
            int playableTimeToSec = getSeekableMaxPositionSec();

            return playableTimeToSec;
        }

        if (false == isPlayableState()) {
            return 0;
        }

        long bufferedPosition = internalPlayer.getBufferedPosition();
        // Integer division truncates, so a buffered position of 12,999 ms reports 12 seconds.
        int bufferingSecond = (int) (bufferedPosition / 1000);

        return bufferingSecond;
    }

    @Override
    public int getCurrentPlayTimeToSec() {
        // Outside playable states the cached second is returned; it holds the last position read
        // here or the target of the last seekTo.
        if (false == isPlayableState()) {
            return currentTimeToSec;
        }

        long currentPosition = internalPlayer.getCurrentPosition();
        currentTimeToSec = PlayerUtils.toSec(currentPosition);
        return currentTimeToSec;
    }

    @Override
    public long getCurrentPositionMs() {
        if (false == isPlayableState()) {
            // The cached value is whole seconds, so the fallback loses the sub-second part: 12
            // cached seconds returns 12,000 ms.
            return PlayerUtils.toMills(currentTimeToSec);
        }

        long currentPositionMs = internalPlayer.getCurrentPosition();
        currentTimeToSec = PlayerUtils.toSec(currentPositionMs);
        return currentPositionMs;
    }

    @Override
    public boolean getPlayWhenReady() {
        return internalPlayer.getPlayWhenReady();
    }

    /**
     * Sums the durations of all timeline periods; an empty timeline sums to 0, and a period with
     * unknown duration contributes C.TIME_UNSET, a large negative value, so either case falls back
     * to the duration from playbackInfo.
     */
    @Override
    public int getRunningTimeToSec() {
        if (false == isPlayableState()) {
            return playbackInfo.getDurationSec();
        }
        Timeline currentTimeline = internalPlayer.getCurrentTimeline();
        int periodCount = currentTimeline.getPeriodCount();
        long durationMs = 0;
        for (int i = 0; i < periodCount; i++) {
            Timeline.Period period = new Timeline.Period();
            currentTimeline.getPeriod(i, period);
            durationMs += period.getDurationMs();
        }

        if (0 >= durationMs) {
            return playbackInfo.getDurationSec();
        }

        return PlayerUtils.toSec(durationMs);
    }

    private final Player.EventListener playerEventListener = new Player.EventListener() {

        // Checked in order: a 404 once the end has been reached becomes EOF_REACHED, then reaching
        // the end of a file that is not complete becomes NOT_COMPLETED_FILE_EOF_REACHED, and any
        // other error is mapped by JetPlayerException.of.
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException invalidResponseCodeException =
                        (HttpDataSource.InvalidResponseCodeException) error.getCause();
                if (404 == invalidResponseCodeException.responseCode && isReachedEof()) {
                    onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.EOF_REACHED, invalidResponseCodeException));
                    return;
                }
            }

            if (isReachedEndOfNotCompletedFile()) {
                onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.NOT_COMPLETED_FILE_EOF_REACHED,
                        error.getSourceException()));
                return;
            }

            JetPlayerException jetPlayerException = JetPlayerException.of(error);
            onError(jetPlayerException);
        }

        // Both checks read the same playerState snapshot taken before any change, so at most one
        // transition happens per callback: PLAYING or ENDED with playWhenReady false becomes
        // PAUSED, and PAUSED, PREPARED or ENDED with playWhenReady true becomes PLAYING.
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_IDLE: {
                    break;
                }
                case Player.STATE_BUFFERING:
                case Player.STATE_READY: {
                    PlayerState playerState = getPlayerState();
                    if ((playerState.isPlaying() || playerState.isEnded()) && playWhenReady == false) {
                        setPlayerState(PlayerState.PAUSED);
                    }

                    if ((playerState.isPaused() || playerState.isPrepared() || playerState.isEnded()) && playWhenReady == true) {
                        setPlayerState(PlayerState.PLAYING);
                    }
                    break;
                }
                case Player.STATE_ENDED: {
                    setPlayerState(PlayerState.ENDED);
                    break;
                }
                default: {
                    JetPlayerException e = new JetPlayerException(JetPlayerException.JetPlayerErrorCode.UNKNOWN_ERROR,
                            new IllegalStateException("Unexpected playbackState value: " + playbackState));
                    onError(e);
                }
            }
        }

        // Seeks back to the cached second on each timeline change; seekTo clamps it to the
        // seekable range and counts it as a user seek only after the first frame has rendered.
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            seekTo(currentTimeToSec);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            synchronized (tracksChangedLock) {
                sendTracksInfo(tracksChanged, trackGroups, trackSelections);

                if (tracksChanged) {
                    return;
                }

                tracksChanged = true;

                // The speed chosen before tracks were known is applied here, before listeners see
                // PREPARED.
                setPlaybackSpeed(playbackSpeed);
                setPlayerState(PlayerState.PREPARED);
            }
        }
    };

    /**
     * A test error can only fire after the first frame, and only when the developer option reports
     * an event to consume.
     */
    private boolean shouldGenerateTestError() {
        return renderedFirstFrame && DeveloperOptions.consumePlayerErrorEvent();
    }

    private final BufferingListener bufferingListener = new BufferingListener() {
        @Override
        protected void onBufferingEnd() {
            handleBuffering(false);
        }

        @Override
        protected void onBufferingStart() {
            // At the end of a file that is not complete, buffering would never finish, so an error
            // is raised instead of showing buffering.
            if (isReachedEndOfNotCompletedFile()) {
                onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.NOT_COMPLETED_FILE_EOF_REACHED));
                return;
            }

            handleBuffering(true);
        }
    };

    private final VideoListener videoListener = new VideoListener() {
        @Override
        public void onRenderedFirstFrame() {
            // The flag keeps this to the first frame only; it also turns on seek counting in
            // seekTo and allows test errors. Execution time is the gap from the recorded player
            // start, e.g. rendered at start plus 1,500 ms gives 1,500.
            if (!renderedFirstFrame) {
                long renderedFirstFrameTime = System.currentTimeMillis();
                renderedFirstFrame = true;
                record.markRenderedSuccess();
                record.setRenderedFirstFrameTime(renderedFirstFrameTime);
                long executionTime = renderedFirstFrameTime - record.getPlayerExecutionTime();
                eventDispatcher.dispatchRenderedFirstFrame(getCurrentPlayTimeToSec(), executionTime);

            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            eventDispatcher.dispatchVideoSizeChanged(width, height, pixelWidthHeightRatio);
        }
    };

    public void setDebugAnalyticsListener(AnalyticsListener debugAnalyticsListener) {
        this.debugAnalyticsListener = debugAnalyticsListener;
    }

    @Override
    public void onError(final PlayerException error) {
        // The state is set to ERROR before dispatching, so listeners reacting to the error already
        // see ERROR.
        setPlayerState(PlayerState.ERROR);
        eventDispatcher.dispatchError(error);
    }

    @Override
    public void prepare() {
        setPlayerState(PlayerState.PREPARING);

        // The meter from createBandwidthMeter is a DefaultBandwidthMeter, which implements
        // TransferListener, so this cast holds.
        mediaDataSourceFactory = buildDataSourceFactory((TransferListener) bandwidthMeter);

        // A secure SurfaceView keeps its content out of screenshots and screen recordings, applied
        // to DRM sources or when the developer test option is on.
        boolean shouldSecure = sourceType.isDrm() || DeveloperOptions.isSecureScreenTestActivated();
        surfaceView.setSecure(shouldSecure);
        internalPlayer.addListener(bufferingListener);
        internalPlayer.setVideoSurfaceView(surfaceView);
        internalPlayer.addListener(playerEventListener);
        internalPlayer.addVideoListener(videoListener);
        internalPlayer.addAnalyticsListener(analyticsListener);
        if (null != debugAnalyticsListener) {
            internalPlayer.addAnalyticsListener(debugAnalyticsListener);
        }

        List<Quality> qualities = CollectionUtils.newArrayList(playbackInfo.getQualityList());
        // Listeners are already attached at this point, so an empty or missing quality list ends
        // prepare() in the ERROR state with URL_LOAD_FAIL.
        if (CollectionUtils.isEmpty(qualities)) {
            onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.URL_LOAD_FAIL, "playbackInfo.getQualityList() is empty"));
            return;
        }

        Collections.sort(qualities, new Quality.QualityDesc());

        // Supported qualities are built and logged only when the analytics object has none yet, so
        // a repeated prepare() does not duplicate them.
        if (CollectionUtils.isEmpty(playerAnalytics.getSupportedQualityInfos())) {
            List<QualityInfo> qualityInfoList = new ArrayList<>();
            for (Quality quality : qualities) {
                QualityInfo info = new QualityInfo(false, quality, trackSource.getBitrateOf(quality));
                qualityInfoList.add(info);
            }
            playerAnalytics.setSupportedQualityInfos(qualityInfoList);
            sendQualityInfos(qualityInfoList);
        }

        // In auto mode the last quality after sorting with QualityDesc is the starting one; a
        // manual quality overrides it below.
        Quality initialPlayQuality = qualities.get(qualities.size() - 1);

        if (!playbackQuality.isAuto()) {
            initialPlayQuality = playbackQuality;
        }

        // Applied before the track source prepares, so the player already holds the bitrate
        // setting when setDataSource hands it the media source.
        setPlaybackQuality(playbackQuality);
        trackSource.prepare(trackSource.getBitrateOf(initialPlayQuality), new TrackSource.Callback() {
            @Override
            public void onError(Exception e) {
                JetPlayerException playerException;
                // A DrmException cause gets the DRM-specific mapping, any other cause is wrapped
                // as URL_LOAD_FAIL, and with no cause the callback's own exception is wrapped.
                Throwable cause = e.getCause();
                if (cause instanceof DrmException) {
                    playerException = JetPlayerException.of((DrmException) cause);
                } else if (cause != null) {
                    playerException = new JetPlayerException(JetPlayerException.JetPlayerErrorCode.URL_LOAD_FAIL, (Exception) cause);
                } else {
                    playerException = new JetPlayerException(JetPlayerException.JetPlayerErrorCode.URL_LOAD_FAIL, e);
                }

                JetPlayer.this.onError(playerException);
            }

            @Override
            public void onPrepared(String source, @Nullable String driveInfo) {
                eventDispatcher.dispatchTrackSourcePrepared(source, driveInfo);

                JetPlayer.this.setDataSource(source);

                // Streaming sources load their remaining track URLs after start, so
                // resolveFormatUri can later find a URL for each bitrate.
                if (sourceType.isStreaming()) {
                    trackSource.loadAllTrackIfUnloaded();
                }
            }
        });
    }

    @Override
    public void release() {
        // Analytics recording is finished first, while the player and its state are still intact.
        finishAnalyticsRecording();
        if (null != bandwidthMeter) {
            bandwidthMeter.removeEventListener(bandwidthMeterEventListener);
        }

        // mediaSource is null when setDataSource never ran, for example when prepare() failed on
        // an empty quality list.
        if (null != mediaSource) {
            mediaSource.removeEventListener(mediaSourceEventListener);
        }

        internalPlayer.removeListener(bufferingListener);
        internalPlayer.removeListener(playerEventListener);
        internalPlayer.removeVideoListener(videoListener);
        internalPlayer.removeAnalyticsListener(analyticsListener);
        if (null != debugAnalyticsListener) {
            internalPlayer.removeAnalyticsListener(debugAnalyticsListener);
        }

        // Listeners are removed before the player is released, so state changes during release do
        // not reach these handlers.
        internalPlayer.release();
        setPlayerState(PlayerState.RELEASED);
        // Dispatcher listeners are cleared last, after the RELEASED state has been set.
        eventDispatcher.clearListeners();
    }

    @Override
    public void seekTo(int timeToSec) {
        // Clamps to the range 0 to the seekable maximum; the lower bound is applied second, so a
        // request of 320 with a maximum of 300 becomes 300, and -5 becomes 0.
        int seekableMaxPositionSec = getSeekableMaxPositionSec();
        if (timeToSec > seekableMaxPositionSec) {
            timeToSec = seekableMaxPositionSec;
        }

        if (timeToSec < 0) {
            timeToSec = 0;
        }

        // Read before currentTimeToSec is overwritten, because getCurrentPlayTimeToSec may itself
        // refresh that cache; the pair is reported as the seek's from and to.
        int lastTimeToSec = getCurrentPlayTimeToSec();
        currentTimeToSec = timeToSec;

        // Seeks before the first frame, such as the one from onTimelineChanged during startup, are
        // not counted as seeking.
        if (renderedFirstFrame) {
            isSeeking = true;
            record.increaseSeekingCount();
        }

        internalPlayer.seekTo(PlayerUtils.toMills(timeToSec));
        eventDispatcher.dispatchSeekProceed(lastTimeToSec, timeToSec);
    }

    @Override
    public void setDataSource(String dataSource) {
        // The media source is kept in a field so release() can detach its listener, which runs on
        // internalHandler like the bandwidth listener.
        mediaSource = createMediaSource(Uri.parse(dataSource));
        mediaSource.addEventListener(internalHandler, mediaSourceEventListener);
        internalPlayer.prepare(mediaSource, true, true);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        internalPlayer.setPlayWhenReady(playWhenReady);

        // Only fires when the developer option reports an event to consume, and only after the
        // first frame.
        if (shouldGenerateTestError()) {
            onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.HTTP_SOURCE_ERROR, "[TEST SOURCE ERROR]"));
        }
    }

    @Override
    public void setPlaybackQuality(Quality playbackQuality) {
        // Stored first because the downstream format listener reads isAuto() from this field to
        // label recorded quality info.
        this.playbackQuality = playbackQuality;

        // A manual quality is converted to the track source's bitrate for that quality before it
        // is passed to the player.
        int bitrate = playbackQuality.isAuto() ? -1 : trackSource.getBitrateOf(playbackQuality); // -1은 ABR
        internalPlayer.d(bitrate);
    }

    @Override
    public void setPlaybackSpeed(PlaySpeed playSpeed) {
        // The stored speed is applied again on the first tracks change, so a speed set before
        // preparation is not lost.
        internalPlayer.setPlaybackParameters(new PlaybackParameters(playSpeed.getSpeed()));
        this.playbackSpeed = playSpeed;
    }

    /**
     * Logs each decoder initialization with its track type and duration, together with the
     * playback info and this player's model.
     */
    private void sendCodecInfo(int trackType, String decoderName, long initializationDurationMs) {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.CODEC_INFO)
                .addBaseInfo("[current using decoder info] trackType : " + CodecUtils.getTrackType(trackType) + ", decodeName : " + decoderName + ", initializationDurationMs : " + initializationDurationMs)
                .parseModel(playbackInfo)
                .parseModel(this)
                .build());
    }

    private void sendQualityInfos(@NonNull List<QualityInfo> qualityInfos) {
        // Writes one log event for each supported quality, with its bitrate and the content's
        // title, id, category and source type.
        for (QualityInfo info : qualityInfos) {
            NeloLogEvent event = new NeloLogEvent(NLogLevel.INFO, TAG);
            event.addMessage("message", "playable quality infos")
                    .addMessage("playableQuality", info.getPlayedQuality() + "")
                    .addMessage("bitrate", String.valueOf(info.getBitrate()))
                    .addMessage("title", playbackInfo.getVideoTitle())
                    .addMessage("contentsId", playbackInfo.getContentsId() + "")
                    .addMessage("category", playbackInfo.getCategory() + "")
                    .addMessage("sourceType", sourceType + "")
                    .addMessage("bitrate", String.valueOf(info.getBitrate()));

            NLogger.print(event);
        }
    }

    private void sendTracksInfo(boolean prevTracksChanged, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // prevTracksChanged shows whether this is a repeat tracks change; the sections are joined
        // with line-break tags.
        String message = "[prevTracksChanged:" + prevTracksChanged + "]<br>";
        message += PlayerUtils.parseTrackGroupArray(trackGroups) + "<br>";
        message += PlayerUtils.parseTrackSelectionArray(trackSelections);
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.TRACKS_INFO)
                .addBaseInfo(message)
                .parseModel(playbackInfo)
                .parseModel(this)
                .build());
    }
}
