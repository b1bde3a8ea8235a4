/*
 * Wraps one Player behind the PlayerManager interface and gates prepare, seek and resume behind
 * checks for permission, login, an external display (DRM sources only) and the network, sending
 * each failure to the Callback. The constructor creates the player, initialises the DRM manager
 * for the source type and registers display, network, lifecycle and DRM listeners; release undoes
 * the registrations and releases the player. Player errors reach handlePlayerError, which may
 * rebuild playbackInfo from the failing player's position, quality and speed, recreate the player
 * through PlayerFactory and call prepare again. pausedByUserOrError holds the last play or pause
 * request, so lifecycle resumes and re-preparations restore it. Subtitles are parsed after the
 * player reports PREPARED, using a SAMI path found when a track source is prepared.
 */
package com.nhn.android.navertv.player.manager;

import android.content.Context;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.inka.ncg2.Ncg2LocalWebServer;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.constants.PlaySpeed;
import com.nhn.android.navertv.drm.DefaultPallyconEventListener;
import com.nhn.android.navertv.drm.DrmManager;
import com.nhn.android.navertv.drm.WidevineManager;
import com.nhn.android.navertv.player.PlaybackInfo;
import com.nhn.android.navertv.player.PlayerConfiguration;
import com.nhn.android.navertv.player.PlayerDebugger;
import com.nhn.android.navertv.player.PlayerFactory;
import com.nhn.android.navertv.player.PlayerLogSender;
import com.nhn.android.navertv.player.PlayerView;
import com.nhn.android.navertv.player.constants.PlayerState;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.player.error.ExternalDisplayException;
import com.nhn.android.navertv.player.error.JetPlayerException;
import com.nhn.android.navertv.player.error.PlayerException;
import com.nhn.android.navertv.player.error.PlayerManagerException;
import com.nhn.android.navertv.player.player.Player;
import com.nhn.android.navertv.player.player.PlayerEventListener;
import com.nhn.android.navertv.player.player.jetplayer.tracksource.TrackSource;
import com.nhn.android.navertv.player.subtitle.SubtitleModel;
import com.nhn.android.navertv.player.subtitle.format.Subtitle;
import com.nhn.android.navertv.player.subtitle.format.SubtitleFormat;
import com.nhn.android.navertv.player.subtitle.parser.SubtitleParser;
import com.nhn.android.navertv.player.subtitle.parser.SubtitleParserFactory;
import com.nhn.android.navertv.preference.PlayerPreference;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.statistics.log.nelo.NeloManager;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DisplayDetector;
import com.nhn.android.navertv.utils.NetworkStatusDetector;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.PermissionManager;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DefaultPlayerManager implements PlayerManager {
    /**
     * Key under which the purchase id is added to the NeloManager custom messages in the
     * constructor and removed again in releaseRegistered.
     */
    private static final String PURCHASE_ID_KEY = "purchaseId";

    protected final String tag;
    protected final Context context;
    protected final PlayerView playerView;
    protected final Callback callback;
    protected final SourceType sourceType;
    protected final PlayerApiManager playerApiManager;
    /**
     * Kept as a field because DisplayDetector needs the same instance in releaseRegistered to
     * unregister it.
     */
    private final DefaultDisplayListener displayListener;
    private final NetworkStatusDetector networkStatusDetector;
    /**
     * The same instance is added to WidevineManager in the constructor and removed in
     * releaseRegistered, so the reference must outlive construction.
     */
    private final WidevineManager.WidevineLogListener widevineLogListener;

    /**
     * Null unless the developer options supply a debugger; every use checks for null first.
     */
    @Nullable
    private final PlayerDebugger playerDebugger;

    /**
     * Replaced with a rebuilt copy by shouldRetry, setPlayerConfiguration and takePlayerSnapshot,
     * and each new copy is pushed to playerApiManager.
     */
    protected PlaybackInfo playbackInfo;
    protected PlayerConfiguration playerConfiguration;
    /**
     * Replaced by resetPlayer when a retry happens, so listeners that prepare adds belong only to
     * the current instance.
     */
    protected Player player;

    @Nullable
    private SubtitleParser subtitleParser;
    /**
     * Starts false, so the first network check that passes fires onNetworkAvailableForPlaying; a
     * failed check sets it false again, and handleNetworkStateChanged uses it to re-check after a
     * loss.
     */
    private boolean availableNetworkForPlaying;
    /**
     * Set by every setPlayWhenReady call, including the pause done in
     * handlePlayerManagerException, and read by prepare and ON_RESUME to decide whether playback
     * starts.
     */
    private boolean pausedByUserOrError;
    /**
     * Mirrors the last value sent to onHandleKeepScreen, so the callback fires only when the
     * wanted state changes.
     */
    private boolean isKeepingScreen;

    /**
     * Fails with the PlayerFactory exception if the first player cannot be created. The debugger
     * is attached only when both it and a lifecycle owner exist; its player is set later, in
     * prepare. Only one DRM manager is initialised, chosen by source type and only when not yet
     * initialised. Network and display callbacks can fire from the moment they are registered,
     * before prepare is called.
     */
    public DefaultPlayerManager(String tag, Context context, @Nullable LifecycleOwner lifecycleOwner, PlayerView playerView, PlaybackInfo playbackInfo, Callback callback) throws Exception {
        this.tag = tag;
        this.context = context;
        this.playerView = playerView;
        this.playbackInfo = playbackInfo;
        this.playerConfiguration = playbackInfo.getPlayerConfiguration();
        this.callback = callback;
        this.player = PlayerFactory.createPlayer(context, playerView, playbackInfo);
        this.sourceType = playbackInfo.getSourceType();
        this.displayListener = new DefaultDisplayListener();
        this.networkStatusDetector = new NetworkStatusDetector();
        this.widevineLogListener = new WidevineManager.DefaultWidevineLogListener(tag, playbackInfo.getPurchaseId());
        this.playerApiManager = new PlayerApiManager(playbackInfo);
        this.isKeepingScreen = false;
        this.playerDebugger = DeveloperOptions.getPlayerDebugger(context);
        if (playerDebugger != null && lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(playerDebugger);
            playerDebugger.setContainer(playerView);
            playerDebugger.setSourceType(sourceType);
            playerDebugger.setDisplayDebugDataMap(DisplayDetector.INSTANCE.getConnectedAllDisplayDebugData());
        }
        if (sourceType.isNcg() && DrmManager.INSTANCE.isNotInitialized()) {
            DrmManager.INSTANCE.init();
        } else if (sourceType.isWidevine() && WidevineManager.INSTANCE.isNotInitialized()) {
            WidevineManager.INSTANCE.init();
        }
        DisplayDetector.INSTANCE.register(displayListener);
        networkStatusDetector.register((activityNetworkType, isConnected) -> handleNetworkStateChanged(activityNetworkType, isConnected));
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserverImpl());
        }
        // Objects.toString turns a null purchase id into the text "null" rather than failing.
        NeloManager.INSTANCE.putCustomMessage(PURCHASE_ID_KEY, Objects.toString(playbackInfo.getPurchaseId()));
        // Only NCG file sources get the local web server listener; Widevine sources get the
        // Pallycon event listener and the log listener.
        if (sourceType.isNcgFile()) {
            DrmManager.INSTANCE.setLocalWebServerListener(new DefaultNcg2LocalWebServerListener());
        } else if (sourceType.isWidevine()) {
            WidevineManager.INSTANCE.setPallyconEventListener(new DefaultPallyconEventListener(tag, playbackInfo.getPurchaseId()));
            WidevineManager.INSTANCE.addWidevineLogListener(widevineLogListener);
        }
    }

    /**
     * The first failing check wins, so a missing permission is reported before login, display or
     * network problems. The network check runs last, so availableNetworkForPlaying only becomes
     * true once every other check has passed.
     */
    private void checkAllValidState() throws PlayerManagerException {
        checkPermissionGranted();
        checkLoggedIn();
        checkExternalDisplayConnected();
        checkNetworkAvailable();
    }

    private void checkExternalDisplayConnected() throws PlayerManagerException {
        // Skipped unless the configuration enables display detection and the source is DRM
        // protected.
        if (playerConfiguration.isEnabledDisplayDetector() && sourceType.isDrm()) {
            if (DisplayDetector.INSTANCE.hasConnectedExternalDisplay()) {
                Display connectedDisplay = DisplayDetector.INSTANCE.getConnectedExternalDisplay();
                throw new ExternalDisplayException(PlayerManager.ErrorCode.EXTERNAL_DISPLAY_CONNECTED, connectedDisplay);
            }
        }
    }

    private void checkLoggedIn() throws PlayerManagerException {
        if (!NLoginManager.isLoggedIn()) {
            throw new PlayerManagerException(PlayerManager.ErrorCode.NOT_LOGIN);
        }
    }

    private void checkNetworkAvailable() throws PlayerManagerException {
        // File sources skip the network check and leave availableNetworkForPlaying unchanged.
        if (!sourceType.isFile()) {
            if (NetworkUtils.isNetworkNotConnected()) {
                this.availableNetworkForPlaying = false;
                throw new PlayerManagerException(PlayerManager.ErrorCode.NETWORK_DISCONNECTED);
            } else if (!NetworkUtils.isAvailableMobileNetworkUsing() && !playerConfiguration.isAllowedUsingMobileTemporarily()) {
                this.availableNetworkForPlaying = false;
                throw new PlayerManagerException(PlayerManager.ErrorCode.MOBILE_NETWORK_DISALLOWED);
            } else {
                // The previous value is read before it is overwritten, so the callback fires only
                // on a change from false to true; the first passing check after construction fires
                // it.
                boolean availableNetworkForPlaying = this.availableNetworkForPlaying;
                this.availableNetworkForPlaying = true;
                if (!availableNetworkForPlaying) {
                    callback.onNetworkAvailableForPlaying();
                }
            }
        }
    }

    private void checkPermissionGranted() throws PlayerManagerException {
        if (PermissionManager.hasNotPermissions(context)) {
            throw new PlayerManagerException(PlayerManager.ErrorCode.PERMISSION_NOT_GRANTED);
        }
    }

    /**
     * Builds the model from the parsed cues, then applies the stored language, size and visibility
     * preferences.
     */
    private SubtitleModel createSubtitleModel(List<Subtitle> parsedSubtitle) {
        SubtitleModel subtitleModel = new SubtitleModel(parsedSubtitle);
        PlayerPreference preferences = PlayerPreference.INSTANCE;
        subtitleModel.setMainSubtitle(preferences.getMainSubtitleLanguageTag());
        subtitleModel.setSecondarySubtitle(preferences.getSecondarySubtitleLanguageTag());
        subtitleModel.setSubtitleSize(preferences.getSubtitleSize());
        subtitleModel.setVisible(preferences.isSubtitleVisible());
        subtitleModel.setBackgroundVisible(preferences.isSubtitleBackgroundVisible());
        return subtitleModel;
    }

    private void handleNetworkStateChanged(int activityNetworkType, boolean isConnected) {
        McmsLogger.i(tag, "handleNetworkStateChanged",
                McmsLogType.INFO_LOG,
                "network state changed: activityNetworkType : " + NetworkUtils.getNetworkTypeName(activityNetworkType) + ", isConnected: " + isConnected,
                playbackInfo,
                player);
        // && binds tighter than ||, so the check runs while playing, or while the player is not
        // idle and the network was last found unusable. For example, after a disconnect error left
        // playback paused, a reconnect passes the checks and fires onNetworkAvailableForPlaying.
        if (getPlayerState().isPlaying() || !getPlayerState().isIdle() && !availableNetworkForPlaying) {
            try {
                checkAllValidState();
            } catch (PlayerManagerException exception) {
                handlePlayerManagerException(exception);
            }
        }
    }

    /**
     * Pausing is skipped for PLAYER_CREATE_FAILED, where resetPlayer has already released the
     * player. Otherwise setPlayWhenReady(false) also sets pausedByUserOrError, so a later resume
     * or re-prepare stays paused until play is requested again.
     */
    private void handlePlayerManagerException(PlayerManagerException exception) {
        if (exception.getErrorCode() != PlayerManager.ErrorCode.PLAYER_CREATE_FAILED) {
            setPlayWhenReady(false);
        }
        McmsLogger.i(tag, "handlePlayerManagerException",
                McmsLogType.PLAYER_MANAGER_ERROR,
                "cause : " + exception,
                exception,
                playbackInfo,
                player);
        callback.onError(exception);
    }

    private void parseSubtitle() {
        // Runs only once a parser exists, which needs onTrackSourcePrepared to have found an
        // existing file, and only while that parser has not parsed yet.
        if (subtitleParser != null && !subtitleParser.isParsed()) {
            subtitleParser.parse(new CallableCallback<List<Subtitle>>() {
                @Override
                public void onFailure(@NonNull Throwable exception) {
                    handlePlayerManagerException(new PlayerManagerException(PlayerManager.ErrorCode.SUBTITLE_PARSING_FAILED, exception));
                }

                @Override
                public void onResponse(@NonNull List<Subtitle> parsedSubtitle) {
                    // An empty result is routed through onFailure, so it is reported as
                    // SUBTITLE_PARSING_FAILED and pauses playback like a parse error.
                    if (CollectionUtils.isEmpty(parsedSubtitle)) {
                        String message = playbackInfo.getVideoTitle() +
                                " has empty subtitle. (purchaseId:" + playbackInfo.getPurchaseId() + "/contentsId:" + playbackInfo.getContentsId() + ")";
                        NLogger.e(tag, "onResponse", message);
                        onFailure(new IllegalStateException(message));
                        return;
                    }
                    SubtitleModel subtitleModel = createSubtitleModel(parsedSubtitle);
                    playerView.setSubtitleModel(subtitleModel);
                    callback.onSubtitleModelChanged(subtitleModel);
                }
            });
        }
    }

    /**
     * Releases the view before the player; NCG streaming sources also drop the URLs loaded by the
     * track source and by DrmManager.
     */
    private void releasePlayer() {
        playerView.release();
        player.release();
        if (sourceType.isNcgStreaming()) {
            playbackInfo.getTrackSource().clearLoadedUrls();
            DrmManager.INSTANCE.clearPlaybackUrls();
        }
    }

    /**
     * Undoes the constructor's registrations; the Widevine listener and log listener are cleared
     * for every source type, not only Widevine.
     */
    private void releaseRegistered() {
        NeloManager.INSTANCE.removeCustomMessage(PURCHASE_ID_KEY);
        networkStatusDetector.release();
        DisplayDetector.INSTANCE.unregister(displayListener);
        WidevineManager.INSTANCE.setPallyconEventListener(null);
        WidevineManager.INSTANCE.removeWidevineLogListener(widevineLogListener);
    }

    /**
     * The old player is released before a new one is created. If creation fails, the field still
     * holds the released player, which handlePlayerError detects through isReleased before calling
     * prepare. Listeners are not carried over: prepare adds them to the new instance.
     */
    private void resetPlayer() {
        player.release();
        try {
            player = PlayerFactory.createPlayer(context, playerView, playbackInfo);
        } catch (Exception exception) {
            handlePlayerManagerException(new PlayerManagerException(PlayerManager.ErrorCode.PLAYER_CREATE_FAILED, exception));
            return;
        }
        if (playerDebugger != null) {
            playerDebugger.setPlayer(player);
        }
    }

    private void sendPlayerAnalytics() {
        McmsLogger.i(tag, "sendPlayerAnalytics",
                McmsLogType.PLAYER_ANALYTICS,
                "",
                player.getPlayerAnalytics(),
                playbackInfo,
                player
        );
    }

    /**
     * The screen is kept on only while the state reports playing.
     */
    private boolean shouldKeepScreen(PlayerState playerState) {
        return playerState.isPlaying();
    }

    /**
     * Returns false without side effects for EOF, end of an incomplete file or persistent errors.
     * retryCount lives in playbackInfo, so counts 0 and 1 allow a retry and 2 stops it, giving at
     * most three attempts in all. A Widevine internal error records the contents id as unavailable
     * in WidevineManager.
     */
    private boolean shouldRetry(PlayerException exception) {
        if (exception.isReachedEofError() || exception.isReachedEndOfNotCompletedFile() || exception.isPersistentError()) {
            return false;
        }
        int retryCount = playbackInfo.getRetryCount();

        boolean isWidevineInternalError = sourceType.isWidevine() && exception.isWidevineInternalError();
        if (isWidevineInternalError) {
            WidevineManager.INSTANCE.addUnavailableContents(playbackInfo.getContentsId());
            if (sourceType.isFile()) {
                exception = new JetPlayerException(JetPlayerException.JetPlayerErrorCode.WIDEVINE_UNAVAILABLE_FILE_ERROR, exception.getException());
            }
        }

        // Retried at most twice, and never after a Widevine internal error
        boolean shouldRetry = retryCount < 2 && !isWidevineInternalError;
        if (shouldRetry) {
            McmsLogger.i(tag, "shouldRetry",
                    McmsLogType.PLAYER_RETRY,
                    "retry player. retryCount : " + retryCount + ", retryCause : " + exception.getErrorCodeName(),
                    playbackInfo,
                    player);
            // On a source error the loaded URLs are cleared, so the rebuilt playback info holds
            // none of the URLs loaded before the failure.
            TrackSource trackSource = playbackInfo.getTrackSource();
            if (exception.isSourceError()) {
                trackSource.clearLoadedUrls();
            }
            // Position, quality and speed are read from the failing player before resetPlayer
            // releases it. For example, an error at 125 s with retryCount 0 yields info with
            // retryCount 1 and startPositionSec 125.
            Quality quality = player.getPlaybackQuality();
            List<Quality> qualityList = CollectionUtils.newArrayList(playbackInfo.getQualityList());
            playbackInfo = playbackInfo.buildUpon()
                    .setRetryCount(retryCount + 1)
                    .setRetryCause(exception.getErrorCodeName())
                    .setStartQuality(quality)
                    .setQualityList(qualityList)
                    .setTrackSource(trackSource)
                    .setStartPositionSec(player.getCurrentPlayTimeToSec())
                    .setStartPlaySpeed(player.getPlaybackSpeed())
                    .build();
            // The API manager and the callback get the new info before the player is recreated
            // from it.
            playerApiManager.setPlaybackInfo(playbackInfo);

            callback.onPlaybackInfoChanged(playbackInfo);
        }
        return shouldRetry;
    }

    @Override
    public void addPlayerEventListener(PlayerEventListener listener) {
        player.addPlayerEventListener(listener);
    }

    @Override
    public int getCurrentPlayTimeSec() {
        return player.getCurrentPlayTimeToSec();
    }

    @Override
    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    @Override
    public PlayerConfiguration getPlayerConfiguration() {
        return playerConfiguration;
    }

    @Override
    public PlayerState getPlayerState() {
        return player.getPlayerState();
    }

    /**
     * Network errors return here with no retry and no callback. A retry shows the loading view,
     * swaps in a new player and prepares it. Any other error becomes PLAYER_ERROR, which pauses
     * playback and reports it.
     */
    protected void handlePlayerError(PlayerException exception) {
        if (exception.isNetworkError()) {
            return;
        } else if (shouldRetry(exception)) {
            playerView.showLoading();
            resetPlayer();
            // Skipped when resetPlayer failed and left the released player in place; that failure
            // was already reported.
            if (!getPlayerState().isReleased()) {
                prepare();
            }
        } else {
            handlePlayerManagerException(new PlayerManagerException(PlayerManager.ErrorCode.PLAYER_ERROR, exception));
        }
    }

    /**
     * A failed check is reported and the player is not prepared. Logging and internal listeners
     * are added on each call, which is needed because a retry calls prepare again on a new player.
     * The last play or pause request is then applied; for example, if the user paused before a
     * retry, the new player stays paused.
     */
    @Override
    public final void prepare() {
        try {
            checkAllValidState();
        } catch (PlayerManagerException exception) {
            handlePlayerManagerException(exception);
            return;
        }
        if (playerDebugger != null) {
            playerDebugger.setPlayer(player);
        }
        if (playerConfiguration.isEnabledPlayerLog()) {
            player.addPlayerEventListener(new PlayerLogSender(tag, playbackInfo, player));
        }
        player.addPlayerEventListener(new PlayerEventListenerImpl());
        playerApiManager.setPlayer(player);
        player.prepare();
        player.setPlayWhenReady(!pausedByUserOrError);
    }

    /**
     * Analytics and the finish log are sent after the player is released, so they read values from
     * the released instance.
     */
    @Override
    public void release(String reason) {
        releasePlayer();
        releaseRegistered();
        sendPlayerAnalytics();
        McmsLogger.i(tag, "release",
                McmsLogType.FINISH_PLAYER,
                reason,
                playbackInfo,
                player);
    }

    @Override
    public void removePlayerEventListener(PlayerEventListener listener) {
        player.removePlayerEventListener(listener);
    }

    @Override
    public void seekTo(int positionSec) {
        try {
            checkAllValidState();
        } catch (PlayerManagerException exception) {
            handlePlayerManagerException(exception);
            return;
        }
        player.seekTo(positionSec);
    }

    /**
     * The request is stored even while idle, so the next prepare applies it. Only play requests
     * are checked; a pause always reaches the player unless the player is idle.
     */
    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        pausedByUserOrError = !playWhenReady;
        if (getPlayerState().isIdle()) {
            return;
        }
        if (playWhenReady) {
            try {
                checkAllValidState();
            } catch (PlayerManagerException exception) {
                handlePlayerManagerException(exception);
                return;
            }
        }
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void setPlaybackQuality(Quality quality) {
        player.setPlaybackQuality(quality);
    }

    @Override
    public void setPlaybackSpeed(PlaySpeed playSpeed) {
        player.setPlaybackSpeed(playSpeed);
    }

    /**
     * Keeps the field and the configuration inside playbackInfo in step, and gives the API manager
     * the rebuilt info.
     */
    @Override
    public void setPlayerConfiguration(@NonNull PlayerConfiguration playerConfiguration) {
        this.playerConfiguration = playerConfiguration;
        this.playbackInfo = playbackInfo.buildUpon().setPlayerConfiguration(playerConfiguration).build();
        playerApiManager.setPlaybackInfo(playbackInfo);
    }

    /**
     * Writes the current quality, position and speed into playbackInfo as start values, stores the
     * result and returns it.
     */
    @Override
    public PlaybackInfo takePlayerSnapshot() {
        playbackInfo = playbackInfo.buildUpon()
                .setStartQuality(player.getPlaybackQuality())
                .setStartPositionSec(player.getCurrentPlayTimeToSec())
                .setStartPlaySpeed(player.getPlaybackSpeed())
                .build();
        playerApiManager.setPlaybackInfo(playbackInfo);
        return playbackInfo;
    }

    private final class DefaultDisplayListener implements DisplayDetector.DisplayListener {

        @Override
        public final void onConnected(int state, @Nullable Display externalDisplay) {
            // The display state argument is not used; hasConnectedExternalDisplay is checked
            // again, and an error is raised only when detection is enabled and the source is DRM
            // protected.
            if (playerConfiguration.isEnabledDisplayDetector() && sourceType.isDrm()) {
                if (DisplayDetector.INSTANCE.hasConnectedExternalDisplay()) {
                    handlePlayerManagerException(new ExternalDisplayException(PlayerManager.ErrorCode.EXTERNAL_DISPLAY_CONNECTED, externalDisplay));
                }
            }
        }

        @Override
        public final void onDisplayDebugDataMapChanged(@NonNull Map<Integer, DisplayDetector.DisplayDebugData> newDebugDataMap) {
            // Empty maps are ignored, so the debugger keeps the last non-empty display data.
            if (CollectionUtils.isNotEmpty(newDebugDataMap)) {
                if (playerDebugger != null) {
                    playerDebugger.setDisplayDebugDataMap(newDebugDataMap);
                }
            }
        }
    }

    private final class DefaultNcg2LocalWebServerListener implements Ncg2LocalWebServer.WebServerListener {

        /**
         * The local web server gets Fail once the player is released and ReadyToPlay in every
         * other state.
         */
        @Override
        public Ncg2LocalWebServer.WebServerListener.PlayerState onCheckPlayerStatus(String contentFieldName) {
            return getPlayerState().isReleased() ? Ncg2LocalWebServer.WebServerListener.PlayerState.Fail : Ncg2LocalWebServer.WebServerListener.PlayerState.ReadyToPlay;
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            NLogger.e(tag, "DefaultNcg2LocalWebServerListener.onError", "errorCode: " + errorCode + ", errorMessage: " + errorMessage);
        }

        @Override
        public void onNotification(int notificationCode, String notificationMessage) {
            NLogger.i(tag, "DefaultNcg2LocalWebServerListener.onNotification", "notificationCode: " + notificationCode + ", notificationMessage : " + notificationMessage);
        }
    }

    private final class LifecycleEventObserverImpl implements LifecycleEventObserver {

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            McmsLogger.i(tag, "onStateChanged",
                    McmsLogType.INFO_LOG,
                    "lifecycle state changed : " + event,
                    playbackInfo,
                    player);
            // ON_PAUSE pauses the player directly without changing pausedByUserOrError, so
            // ON_RESUME can restore the earlier request; in multi-window mode playback continues.
            // ON_RESUME validates only when the player is not idle and not paused by request.
            // ON_DESTROY only removes this observer and releases nothing.
            switch (event) {
                case ON_PAUSE:
                    if (!callback.onIsInMultiWindowMode()) {
                        player.setPlayWhenReady(false);
                    }
                    break;
                case ON_RESUME:
                    if (!getPlayerState().isIdle() && !pausedByUserOrError) {
                        try {
                            checkAllValidState();
                        } catch (PlayerManagerException exception) {
                            handlePlayerManagerException(exception);
                            return;
                        }
                    }
                    player.setPlayWhenReady(!pausedByUserOrError);
                    break;
                case ON_DESTROY:
                    source.getLifecycle().removeObserver(this);
                    break;
            }
        }
    }

    private final class PlayerEventListenerImpl implements PlayerEventListener {
        @Override
        public void onBufferingStateChanged(int bufferingPercent, boolean lastSession, long durationMs) {
            PlayerEventListener.super.onBufferingStateChanged(bufferingPercent, lastSession, durationMs);
        }

        @Override
        public void onError(PlayerException exception) {
            handlePlayerError(exception);
        }

        @Override
        public void onPlayerStateChanged(PlayerState playerState) {
            // PREPARED starts subtitle parsing; RELEASED removes this listener from the player
            // that reported it.
            switch (playerState) {
                case PREPARED:
                    parseSubtitle();
                    break;
                case RELEASED:
                    player.removePlayerEventListener(this);
                    break;
            }
            // The keep-screen callback fires only when the wanted state differs from
            // isKeepingScreen.
            if (shouldKeepScreen(playerState)) {
                if (!isKeepingScreen) {
                    isKeepingScreen = true;
                    callback.onHandleKeepScreen(true);
                }
            } else if (isKeepingScreen) {
                isKeepingScreen = false;
                callback.onHandleKeepScreen(false);
            }
        }

        @Override
        public void onRenderedFirstFrame(int positionSec, long lastProceedTime) {
            PlayerEventListener.super.onRenderedFirstFrame(positionSec, lastProceedTime);
        }

        @Override
        public void onSeekProceed(int positionSec, int lastPlaybackState) {
            PlayerEventListener.super.onSeekProceed(positionSec, lastPlaybackState);
        }

        @Override
        public void onStreamQualityChanged(Quality quality) {
            PlayerEventListener.super.onStreamQualityChanged(quality);
        }

        @Override
        public void onTrackSourcePrepared(@NonNull String sourceId, @Nullable String formatSourcePath) {
            // The first track source with an existing file creates the parser, and later sources
            // are ignored. Widevine sources pass the contents id as the parser's third argument.
            if (FileUtils.isExistFile(formatSourcePath) && subtitleParser == null) {
                subtitleParser = SubtitleParserFactory.create(SubtitleFormat.SAMI, formatSourcePath, sourceType.isWidevine() ?
                        String.valueOf(playbackInfo.getContentsId()) :
                        "");
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            PlayerEventListener.super.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
        }
    }
}
