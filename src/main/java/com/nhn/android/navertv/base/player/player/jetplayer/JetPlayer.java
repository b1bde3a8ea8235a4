/*
 * Wraps an ExoPlayer-based internal player behind BasePlayer and turns its callbacks into this
 * app's player states, errors and analytics records. prepare() attaches every listener, picks a
 * starting quality and asks the track source for a URL. The track source's onPrepared callback
 * then calls setDataSource, which builds a DASH, HLS or progressive media source with the data
 * source factory that prepare() stored. From then on, ExoPlayer callbacks drive PlayerState,
 * dispatch size, quality and first-frame events, and feed the shared record with bandwidth
 * samples, dropped frames and decoder timings. release() detaches the same listeners before
 * releasing the internal player.
 */
package com.nhn.android.navertv.base.player.player.jetplayer;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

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
import com.google.android.exoplayer2.source.MediaLoadData;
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
import com.naver.android.jetplayer.extension.hls.JetHlsMediaSource;
import com.naver.android.jetplayer.player.JetPlayerFactory;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.DeveloperOptions;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.constants.PlaySpeed;
import com.nhn.android.navertv.base.drm.DrmException;
import com.nhn.android.navertv.base.network.CookieHelper;
import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.player.analytics.BandwidthInfo;
import com.nhn.android.navertv.base.player.analytics.QualityInfo;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.error.JetPlayerException;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.player.player.BasePlayer;
import com.nhn.android.navertv.base.player.player.JetDashChunkSource;
import com.nhn.android.navertv.base.player.player.PlayerUtils;
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.AdaptiveTrackSource;
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSource;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.statistics.log.nelo.NeloLogEvent;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.CodecUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class JetPlayer extends BasePlayer {

    private static final String TAG = JetPlayer.class.getSimpleName();;
    /**
     * Used by createBandwidthMeter only for trailers, so the meter starts from an estimate of
     * 100,000,000 bits per second instead of waiting for real samples.
     */
    private static final long TRAILER_INITIAL_BITRATE_ESTIMATE = 100_000_000L;

    /**
     * Built in the constructor with this player's bandwidth meter and the track source's DRM
     * session manager; it must exist before any other method here runs.
     */
    private final com.naver.android.jetplayer.player.JetPlayer internalPlayer;
    private final BandwidthMeter bandwidthMeter;
    private final VideoListener videoListener;
    private final SurfaceView surfaceView;
    private final Player.EventListener playerEventListener;
    private final BufferingListener bufferingListener;
    /**
     * Appends every sample the meter reports to the record; it is added on internalHandler in the
     * constructor and removed in release().
     */
    private final BandwidthMeter.EventListener bandwidthMeterEventListener =
            (elapsedMs, bytes, bitrate) -> record.addBandwidthInfo(new BandwidthInfo(elapsedMs, bytes, bitrate));
    /**
     * Guards the read and write of tracksChanged in onTracksChanged, so two callbacks cannot both
     * pass the first-time check.
     */
    private final Object tracksChangedLock = new Object();
    /**
     * Records dropped frames and decoder start times into the record, keeping separate video and
     * audio fields.
     */
    private final AnalyticsListener analyticsListener = new AnalyticsListener() {
        @Override
        public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
            record.addDroppedFrames(droppedFrames);
        }

        @Override
        public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
            // Only video and audio decoders get timing fields; any other track type is still
            // logged by sendCodecInfo below.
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
    };
    /**
     * Reports the quality actually being streamed each time the downstream format changes; it is
     * registered on each media source in setDataSource.
     */
    private final MediaSourceEventListener mediaSourceEventListener = new DefaultMediaSourceEventListener() {
        @Override
        public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            Format format = mediaLoadData.trackFormat;
            // Formats with no usable dimensions, such as audio formats whose width and height are
            // Format.NO_VALUE (-1), are skipped, so only video formats change streamQuality.
            if (format != null && format.width > 0 && format.height > 0) {
                streamQuality = Quality.of(format.width, format.height);
                eventDispatcher.dispatchStreamQualityChanged(streamQuality);

                // The first flag stores whether the user's chosen quality was auto when this
                // format arrived, next to the format's bitrate.
                record.addPlayedQualityInfo(new QualityInfo(playbackQuality.isAuto(), streamQuality, format.bitrate));
            }
        }
    };
    private MediaSource mediaSource;
    /**
     * Assigned in prepare() and read by createMediaSource, so setDataSource relies on prepare()
     * having run first.
     */
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Stays false until the first onTracksChanged, which is the only place that sets PREPARED.
     */
    private boolean tracksChanged = false;

    @VisibleForTesting
    private AnalyticsListener debugAnalyticsListener;

    /**
     * The listeners below are only created here; prepare() attaches them. The bandwidth meter is
     * built before the internal player because JetPlayerFactory.create receives it.
     */
    public JetPlayer(Context context, PlaybackInfo playbackInfo, SurfaceView surfaceView) {
        super(context, playbackInfo);

        playerEventListener = new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // An HTTP 404 after isReachedEof() is true is reported as EOF_REACHED instead of a
                // generic source error.
                if (error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException httpError = (HttpDataSource.InvalidResponseCodeException)error.getCause();
                    if (httpError.responseCode == HttpURLConnection.HTTP_NOT_FOUND && isReachedEof()) {
                        onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.EOF_REACHED, httpError));
                        return;
                    }
                }
                // When the error has the source type, the source exception itself is wrapped so
                // the real cause is kept; otherwise the whole ExoPlaybackException is wrapped.
                if (isReachedEndOfNotCompletedFile()) {
                    onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.NOT_COMPLETED_FILE_EOF_REACHED, error.type == ExoPlaybackException.TYPE_SOURCE ? error.getSourceException() : error));
                } else {
                    onError(JetPlayerException.of(error));
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        // ExoPlayer also falls back to IDLE after an error, so nothing is done
                        // here; errors reach onPlayerError instead.
                        break;

                    case Player.STATE_BUFFERING:
                    case Player.STATE_READY:
                        // The state is read once, so both checks test the state from before this
                        // callback. For example, PLAYING with playWhenReady false becomes PAUSED,
                        // and ENDED with playWhenReady true becomes PLAYING again. PREPARING
                        // matches neither check and is left as it is.
                        PlayerState currentState = getPlayerState();
                        if ((currentState.isPlaying() || currentState.isEnded()) && !playWhenReady) {
                            setPlayerState(PlayerState.PAUSED);
                        }
                        if ((currentState.isPaused() || currentState.isPrepared() || currentState.isEnded()) && playWhenReady){
                            setPlayerState(PlayerState.PLAYING);
                        }
                        break;
                    case Player.STATE_ENDED:
                        setPlayerState(PlayerState.ENDED);
                        break;

                    default:
                        // Any playback state outside the three handled constants is turned into an
                        // UNKNOWN_ERROR.
                        onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.UNKNOWN_ERROR, new IllegalStateException("Unexpected playbackState value: " + playbackState)));
                }
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                synchronized (tracksChangedLock) {
                    // Track info is logged on every call, with the previous flag value, before the
                    // early return.
                    sendTracksInfo(tracksChanged, trackGroups, trackSelections);

                    if (tracksChanged)return; // skip, 한번만 발생해야 하는 이벤트

                    tracksChanged = true;
                    // On the first call only, the stored speed is applied again now that tracks
                    // exist, and then the player moves to PREPARED.
                    setPlaybackSpeed(playbackSpeed);
                    setPlayerState(PlayerState.PREPARED);
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                // setDataSource prepares with the position reset, so each timeline change seeks
                // back to the last known position. seekTo clamps that position, dispatches a seek
                // event, and counts a seek once the first frame has rendered.
                seekTo(currentTimeToSec);
            }
        };

        bufferingListener = new BufferingListener() {
            @Override
            protected void onBufferingStart() {
                // Buffering at the end of a file that is not yet complete is reported as an error
                // instead of a buffering state.
                if (isReachedEndOfNotCompletedFile()) {
                    JetPlayer.this.onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.NOT_COMPLETED_FILE_EOF_REACHED));
                    return;

                }
                handleBuffering(true);
            }

            @Override
            protected void onBufferingEnd() {
                handleBuffering(false);
            }
        };

        videoListener = new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                eventDispatcher.dispatchVideoSizeChanged(width, height, pixelWidthHeightRatio);
            }

            @Override
            public void onRenderedFirstFrame() {
                // Runs once per player. The elapsed time runs from the record's execution time to
                // now: execution at 1,000 and render at 3,500 gives 2,500 ms.
                if (renderedFirstFrame) return;

                long currentTimeMillis = System.currentTimeMillis();
                renderedFirstFrame = true;
                record.markRenderedSuccess();
                record.setRenderedFirstFrameTime(currentTimeMillis);
                long elapsedTimeMs = currentTimeMillis - record.getPlayerExecutionTime();
                eventDispatcher.dispatchRenderedFirstFrame(getCurrentPlayTimeToSec(), elapsedTimeMs);
            }
        };

        this.bandwidthMeter = createBandwidthMeter();
        // Meter events are delivered on internalHandler, the same handler the media source
        // listener uses.
        this.bandwidthMeter.addEventListener(internalHandler, bandwidthMeterEventListener);
        this.surfaceView = surfaceView;
        this.internalPlayer = JetPlayerFactory.create(getContext(), this.bandwidthMeter, new DefaultRenderersFactory(context), trackSource.createDrmSessionManager());
    }

    /**
     * Local sources (non-DRM or Widevine files) read through ExtendFileDataSource, which does not
     * receive the transfer listener. Every other source goes through an HTTP factory with the user
     * agent and cookie, wrapped so that non-HTTP URIs still resolve.
     */
    private DataSource.Factory buildDataSourceFactory(TransferListener transferListener) {
        final DataSource.Factory factory;

        if (sourceType.isNonDrmFile() || sourceType.isWidevineFile()) {
            factory = new ExtendFileDataSource.Factory();
        } else {
            HttpDataSource.Factory dataSourceFactory = buildHttpDataSourceFactory(transferListener);
            // Set on the default request properties, so every request from this factory carries
            // the cookie.
            dataSourceFactory.getDefaultRequestProperties().set("cookie", CookieHelper.getNaverCookie());
            factory = new DefaultDataSourceFactory(getContext(), transferListener, dataSourceFactory);
        }
        return factory;
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(TransferListener transferListener) {
        return new DefaultHttpDataSourceFactory(NGlobalApplication.getUserAgent(), transferListener);
    }

    private BandwidthMeter createBandwidthMeter() {
        // Non-trailer sources pass 0 as the initial estimate.
        long initialBitrateEstimate = sourceType.isTrailer() ? TRAILER_INITIAL_BITRATE_ESTIMATE : 0;
        return new DefaultBandwidthMeter.Builder(getContext())
                .setInitialBitrateEstimate(initialBitrateEstimate)
                .build();
    }

    /**
     * Chooses the media source type from getType(); every branch reads mediaDataSourceFactory, so
     * prepare() must have built it.
     */
    private MediaSource createMediaSource(final Uri uri) {
        MediaSource result;
        switch (getType()) {
            case C.TYPE_DASH:
                // DASH uses the internal player's DRM session manager so protected Widevine
                // streams can be decrypted.
                result = new DashMediaSource.Factory(new JetDashChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory).setDrmSessionManager(internalPlayer.getDrmSessionManager()).createMediaSource(uri);
                break;

            case C.TYPE_OTHER:
                result = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new DefaultExtractorsFactory())
                        .createMediaSource(uri);
                break;

            case C.TYPE_SS:
                // getType() never returns TYPE_SS, but the case is rejected explicitly.
                throw new IllegalStateException("Unsupported type: " + C.TYPE_SS);

            case C.TYPE_HLS:
                // Trailers fail fast after 3 seconds; other HLS sources wait up to 20 seconds.
                final int timeoutMs = sourceType.isTrailer() ? 3_000 : 20_000;
                JetHlsMediaSource.Factory mediaSourceFactory = new JetHlsMediaSource.Factory(mediaDataSourceFactory)
                        .setTimeoutMs(timeoutMs)
                        .setUriResolver(format -> {
                            // Resolves each variant's URL by its bitrate. When the track source
                            // has not loaded that URL yet, it starts the load and returns null.
                            String url = trackSource.getLoadedUrl(format.bitrate);
                            if (url == null) {
                                trackSource.loadUrl(format.bitrate);
                                return null;
                            }
                            return Uri.parse(url);
                        });

                // Adaptive sources supply the master playlist and the secure HLS key and value
                // directly, so the uri argument is not used in this branch.
                if (trackSource instanceof AdaptiveTrackSource) {
                    AdaptiveTrackSource adaptiveSource = (AdaptiveTrackSource) trackSource;
                    mediaSourceFactory.setSecureHls(adaptiveSource.getSecureHlsKey(), adaptiveSource.getSecureHlsValue());
                    result = mediaSourceFactory.createMediaSourceFromManifest(adaptiveSource.getHlsMasterPlaylistManifest());
                } else {
                    result = mediaSourceFactory.createMediaSource(uri);
                }
                break;

            default:
                throw new IllegalStateException("Unsupported type: " + getType());
        }

        return result;
    }

    /**
     * The checks run in order, so a Widevine source that is also streaming goes to DASH. Trailer
     * HLS or streaming goes to HLS, and everything else, including plain files, is progressive.
     */
    private int getType() {
        final int type;
        if (sourceType.isWidevine()) {
            type = C.TYPE_DASH;
        } else if (sourceType.isTrailerHls() || sourceType.isStreaming()) {
            type = C.TYPE_HLS;
        } else {
            type = C.TYPE_OTHER;
        }
        return type;
    }

    private void sendCodecInfo(int trackType, String decoderName, long initializationDurationMs) {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.CODEC_INFO)
                        .addBaseInfo("[current using decoder info]"
                                + " trackType : " + CodecUtils.getTrackType(trackType)
                                + ", decodeName : " + decoderName
                                + ", initializationDurationMs : " + initializationDurationMs)
                        .parseModel(playbackInfo)
                        .parseModel(this)
                        .build()
        );
    }

    /**
     * Sends one Nelo event per quality, each carrying its quality, bitrate and the video's
     * identifying fields.
     */
    private void sendQualityInfos(@NonNull List<QualityInfo> playableInfos) {
        for (QualityInfo playableInfo : playableInfos) {
            NeloLogEvent event = new NeloLogEvent(NLogLevel.INFO, TAG);
            event.addMessage("message", "playable quality infos")
                    .addMessage("playableQuality", Objects.toString(playableInfo.getPlayedQuality()))
                    .addMessage("bitrate", String.valueOf(playableInfo.getBitrate()))
                    .addMessage("title", playbackInfo.getVideoTitle())
                    .addMessage("contentsId", String.valueOf(playbackInfo.getContentsId()))
                    .addMessage("category", Objects.toString(playbackInfo.getCategory()))
                    .addMessage("sourceType", Objects.toString(sourceType))
                    .addMessage("bitrate", String.valueOf(playableInfo.getBitrate()));
            NLogger.print(event);
        }
    }

    private void sendTracksInfo(boolean previousTracksChanged, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Joins the previous flag, the parsed track groups and the parsed selections with <br>
        // separators into one log line.
        String message =
                "[prevTracksChanged:" + previousTracksChanged + "]" +
                "<br>" +
                PlayerUtils.parseTrackGroupArray(trackGroups) +
                "<br>" +
                PlayerUtils.parseTrackSelectionArray(trackSelections);

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.TRACKS_INFO)
                        .addBaseInfo(message)
                        .parseModel(playbackInfo)
                        .parseModel(this)
                        .build()
        );
    }

    private boolean shouldGenerateTestError() {
        // A test error is only possible after the first frame has rendered and only when the
        // developer option allows it.
        return renderedFirstFrame && DeveloperOptions.consumePlayerErrorEvent();
    }

    /* ============================================ Override Methods ============================================ */

    @Override
    public long getBitrateEstimate() {
        return bandwidthMeter.getBitrateEstimate();
    }

    @Override
    public int getBufferedPositionToSec() {
        // For file sources the whole seekable range counts as buffered. Otherwise milliseconds
        // become whole seconds (12,999 ms gives 12), or 0 when not playable.
        if (sourceType.isFile()) {
            return getSeekableMaxPositionSec();
        }
        return isPlayableState() ? (int) (internalPlayer.getBufferedPosition() / 1000) : 0;
    }

    @Override
    public int getCurrentPlayTimeToSec() {
        // When not playable, the cached position is returned; otherwise the cache is refreshed
        // from the internal player.
        if (!isPlayableState()) {
            return currentTimeToSec;
        }

        return currentTimeToSec = PlayerUtils.toSec(internalPlayer.getCurrentPosition());
    }

    @Override
    public long getCurrentPositionMs() {
        if (!isPlayableState()) {
            // Built from the cached seconds, so sub-second precision is lost while not playable.
            return PlayerUtils.toMills(currentTimeToSec);
        }

        long positionMills = internalPlayer.getCurrentPosition();
        currentTimeToSec = PlayerUtils.toSec(positionMills);
        return positionMills;
    }

    @Override
    public boolean getPlayWhenReady() {
        return internalPlayer.getPlayWhenReady();
    }

    @Override
    public int getRunningTimeToSec() {
        // Falls back to the duration in playbackInfo until playback is possible.
        if (!isPlayableState()) {
            return playbackInfo.getDurationSec();
        }

        Timeline currentTimeline = internalPlayer.getCurrentTimeline();
        int periodCount = currentTimeline.getPeriodCount();

        // Sums the durations of all periods: one period of 90,500 ms gives 90,500. Unknown period
        // durations are C.TIME_UNSET, which is negative, so a sum of 0 or less falls back to
        // playbackInfo.
        long durationMills = 0;
        for (int index = 0; index < periodCount; index++) {
            Timeline.Period period = new Timeline.Period();
            currentTimeline.getPeriod(index, period);
            durationMills += period.getDurationMs();
        }

        if (durationMills <= 0) {
            return playbackInfo.getDurationSec();
        }

        return PlayerUtils.toSec(durationMills);
    }

    @Override
    public void onError(PlayerException error) {
        // The ERROR state is set before the error is dispatched.
        setPlayerState(PlayerState.ERROR);
        eventDispatcher.dispatchError(error);
    }

    @Override
    public void prepare() {
        // Order matters: the data source factory must exist before any media source is built. The
        // meter is passed as the transfer listener, which DefaultBandwidthMeter implements, so
        // network transfers feed its estimate.
        setPlayerState(PlayerState.PREPARING);
        mediaDataSourceFactory = buildDataSourceFactory((TransferListener) bandwidthMeter);

        // A secure SurfaceView blocks screen capture; this is on for DRM sources or when the
        // developer test option is active.
        surfaceView.setSecure(sourceType.isDrm() || DeveloperOptions.isSecureScreenTestActivated());
        // Listeners are attached before the quality check, so they stay attached even on the early
        // error return until release() removes them.
        internalPlayer.addListener(bufferingListener);
        internalPlayer.setVideoSurfaceView(surfaceView);
        internalPlayer.addListener(playerEventListener);
        internalPlayer.addVideoListener(videoListener);
        internalPlayer.addAnalyticsListener(analyticsListener);
        if (debugAnalyticsListener != null) {
            internalPlayer.addAnalyticsListener(debugAnalyticsListener);
        }

        List<Quality> qualityList = CollectionUtils.newArrayList(playbackInfo.getQualityList());
        if (CollectionUtils.isEmpty(qualityList)) {
            // With no qualities there is nothing to ask the track source for, so preparation stops
            // with URL_LOAD_FAIL.
            onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.URL_LOAD_FAIL, "playbackInfo.getQualityList() is empty"));
            return;
        }

        // After sorting with Quality.QualityDesc, the last entry is used as the starting quality
        // for auto mode.
        Collections.sort(qualityList, new Quality.QualityDesc());

        // The supported qualities are recorded and logged only while playerAnalytics has none, so
        // a later prepare() with the same analytics does not log them again.
        if (CollectionUtils.isEmpty(playerAnalytics.getSupportedQualityInfos())) {
            List<QualityInfo> supportedQualityInfos = new ArrayList<>();
            for (Quality quality : qualityList) {
                supportedQualityInfos.add(new QualityInfo(false, quality, trackSource.getBitrateOf(quality)));
            }
            playerAnalytics.setSupportedQualityInfos(supportedQualityInfos);
            sendQualityInfos(supportedQualityInfos);
        }

        Quality autoQuality = qualityList.get(qualityList.size() - 1);
        // A manual quality starts at its own bitrate; auto starts at the last entry of the sorted
        // list.
        Quality quality = !playbackQuality.isAuto() ? playbackQuality : autoQuality;

        // The original playbackQuality is passed, not quality, so auto still clears the bitrate
        // cap with Format.NO_VALUE.
        setPlaybackQuality(playbackQuality);
        trackSource.prepare(trackSource.getBitrateOf(quality), new TrackSource.Callback() {
            @Override
            public void onError(Exception e) {
                Throwable cause = e.getCause();

                // A DrmException or WidevineException cause keeps its specific mapping. Any other
                // Exception cause is wrapped directly, and a non-Exception cause, or none at all,
                // wraps e itself. Every branch uses URL_LOAD_FAIL.
                JetPlayerException jetPlayerException = cause instanceof DrmException ? JetPlayerException.of((DrmException) cause, JetPlayerException.JetPlayerErrorCode.URL_LOAD_FAIL) :
                        cause instanceof WidevineException ? JetPlayerException.of((WidevineException) cause, JetPlayerException.JetPlayerErrorCode.URL_LOAD_FAIL) :
                            new JetPlayerException(JetPlayerException.JetPlayerErrorCode.URL_LOAD_FAIL, cause instanceof Exception ? (Exception) cause : e);
                JetPlayer.this.onError(jetPlayerException);

            }

            @Override
            public void onPrepared(String videoUrl, @Nullable String subtitleUrl) {
                // Listeners hear the resolved URLs before the media source is built. Streaming
                // sources then load the rest of their tracks so the HLS resolver can find their
                // URLs.
                eventDispatcher.dispatchTrackSourcePrepared(videoUrl, subtitleUrl);
                setDataSource(videoUrl);
                if (sourceType.isStreaming()) {
                    trackSource.loadAllTrackIfUnloaded();
                }
            }
        });
    }

    @Override
    public void release() {
        // Analytics recording is finished first; listeners are then detached before the internal
        // player is released.
        finishAnalyticsRecording();

        if (bandwidthMeter != null) {
            bandwidthMeter.removeEventListener(bandwidthMeterEventListener);
        }

        if (mediaSource != null) {
            mediaSource.removeEventListener(mediaSourceEventListener);
        }

        internalPlayer.removeListener(bufferingListener);
        internalPlayer.removeListener(playerEventListener);
        internalPlayer.removeVideoListener(videoListener);
        internalPlayer.removeAnalyticsListener(analyticsListener);
        if (debugAnalyticsListener != null) {
            internalPlayer.removeAnalyticsListener(debugAnalyticsListener);
        }
        internalPlayer.release();
        setPlayerState(PlayerState.RELEASED);
        // Listeners are cleared last, after the RELEASED state has been set.
        eventDispatcher.clearListeners();
    }

    @Override
    public void seekTo(int positionSec) {
        // Clamps into the seekable range: with a maximum of 300, a request of 320 becomes 300 and
        // -5 becomes 0. If the maximum is negative, the result is still 0.
        int maxPositionSec = getSeekableMaxPositionSec();
        if (positionSec > maxPositionSec) {
            positionSec = maxPositionSec;
        }
        if (positionSec < 0) {
            positionSec = 0;
        }

        // The old position is read before currentTimeToSec is overwritten, so the seek event gets
        // both values.
        int fromTimeToSec = getCurrentPlayTimeToSec();
        currentTimeToSec = positionSec;
        if (renderedFirstFrame) { // seek before first render? skip it
            isSeeking = true;
            record.increaseSeekingCount();
        }
        internalPlayer.seekTo(PlayerUtils.toMills(positionSec));
        eventDispatcher.dispatchSeekProceed(fromTimeToSec, positionSec);
    }

    @Override
    public void setDataSource(String videoUrl) {
        // Each call replaces the stored source and registers the format listener on the new one.
        // prepare() resets position and state, which is why onTimelineChanged seeks back
        // afterwards.
        MediaSource mediaSource = createMediaSource(Uri.parse(videoUrl));
        this.mediaSource = mediaSource;
        mediaSource.addEventListener(internalHandler, mediaSourceEventListener);
        internalPlayer.prepare(mediaSource, true, true);
    }

    /**
     * Only takes effect if set before prepare(), which is where the listener is attached.
     */
    public void setDebugAnalyticsListener(AnalyticsListener listener) {
        this.debugAnalyticsListener = listener;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        internalPlayer.setPlayWhenReady(playWhenReady);

        // The developer test error fires after playWhenReady has already been passed on.
        if (shouldGenerateTestError()) {
            onError(new JetPlayerException(JetPlayerException.JetPlayerErrorCode.HTTP_SOURCE_ERROR, "[TEST SOURCE ERROR]"));
        }
    }

    @Override
    public void setPlaybackQuality(Quality quality) {
        this.playbackQuality = quality;

        // Auto maps to Format.NO_VALUE, which lifts any fixed bitrate; a manual quality uses the
        // track source's bitrate for it.
        int targetBitrate = quality.isAuto() ? Format.NO_VALUE : trackSource.getBitrateOf(quality);
        internalPlayer.setBitrate(targetBitrate);
    }

    @Override
    public void setPlaybackSpeed(PlaySpeed playbackSpeed) {
        internalPlayer.setPlaybackParameters(new PlaybackParameters(playbackSpeed.getSpeed()));
        // The speed is stored so the first onTracksChanged can apply it again.
        this.playbackSpeed = playbackSpeed;
    }
}
