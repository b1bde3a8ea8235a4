/*
 * Wraps one Player for one playback and checks permission, login, external displays and the
 * network before each start, seek or resume, turning any failure into a paused player and
 * Callback.onError. The constructor builds the player from PlaybackInfo, initializes the DRM
 * manager for the source type, and registers display, network, lifecycle and logging listeners,
 * which release() later undoes. prepare() must run before playback; it attaches the internal event
 * listener, which parses subtitles on PREPARED, toggles screen keeping and handles player errors.
 * A retryable error rebuilds PlaybackInfo from the player's current position, quality and speed,
 * swaps in a new player and prepares again. The pausedByUserOrError flag is shared by prepare,
 * setPlayWhenReady and the lifecycle observer, so a pause by the user or by an error survives
 * resumes and retries.
 */
package com.nhn.android.navertv.base.player.manager;

import android.content.Context;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.inka.ncg2.Ncg2LocalWebServer;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.DeveloperOptions;
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.constants.PlaySpeed;
import com.nhn.android.navertv.base.drm.DefaultPallyconEventListener;
import com.nhn.android.navertv.base.drm.DrmManager;
import com.nhn.android.navertv.base.drm.WidevineManager;
import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.player.PlayerConfiguration;
import com.nhn.android.navertv.base.player.PlayerDebugger;
import com.nhn.android.navertv.base.player.PlayerFactory;
import com.nhn.android.navertv.base.player.PlayerLogSender;
import com.nhn.android.navertv.base.player.PlayerView;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.constants.SourceType;
import com.nhn.android.navertv.base.player.error.ExternalDisplayException;
import com.nhn.android.navertv.base.player.error.JetPlayerException;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.player.error.PlayerManagerException;
import com.nhn.android.navertv.base.player.player.Player;
import com.nhn.android.navertv.base.player.player.PlayerEventListener;
import com.nhn.android.navertv.base.player.player.PlayerEventListenerKt;
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSource;
import com.nhn.android.navertv.base.player.subtitle.SubtitleModel;
import com.nhn.android.navertv.base.player.subtitle.format.Subtitle;
import com.nhn.android.navertv.base.player.subtitle.format.SubtitleFormat;
import com.nhn.android.navertv.base.player.subtitle.parser.SubtitleParser;
import com.nhn.android.navertv.base.player.subtitle.parser.SubtitleParserFactory;
import com.nhn.android.navertv.base.preference.PlayerPreference;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.base.statistics.log.nelo.NeloManager;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DisplayDetector;
import com.nhn.android.navertv.base.utils.DisplayListenerDefaults;
import com.nhn.android.navertv.base.utils.NetworkStatusDetector;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.PermissionManager;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * {@link Player}를 관리하는 PlayerManager의 기본 구현 클래스이다.
 */
public class DefaultPlayerManager implements PlayerManager {
    /**
     * Key for the custom message that the constructor adds to NeloManager and releaseRegistered
     * removes, so both must use the same key.
     */
    private static final String PURCHASE_ID_KEY = "purchaseId";

    protected final String tag;
    protected final Context context;
    protected final PlayerView playerView;
    /**
     * Not final: shouldRetry, setPlayerConfiguration and takePlayerSnapshot replace it with
     * rebuilt copies and push each copy to playerApiManager.
     */
    protected PlaybackInfo playbackInfo;
    /**
     * Kept in step with the copy inside playbackInfo by setPlayerConfiguration; the validity
     * checks read this field.
     */
    protected PlayerConfiguration playerConfiguration;
    protected final Callback callback;
    /**
     * Replaced by resetPlayer on a retry, so listeners and the debugger must be attached again to
     * each new instance, which prepare does.
     */
    protected Player player;
    protected final SourceType sourceType;

    protected final PlayerApiManager playerApiManager;

    private final DefaultDisplayListener displayListener;
    private final NetworkStatusDetector networkStatusDetector;
    private final WidevineManager.WidevineLogListener widevineLogListener;

    /**
     * Result of the last network check; handleNetworkStateChanged re-checks while it is false, and
     * checkNetworkAvailable calls onNetworkAvailableForPlaying only when it turns from false to
     * true.
     */
    private boolean availableNetworkForPlaying;
    /**
     * True after setPlayWhenReady(false), including the pause done by
     * handlePlayerManagerException; prepare and ON_RESUME start playback only while it is false.
     */
    private boolean pausedByUserOrError;
    /**
     * Last value sent to onHandleKeepScreen, so the callback fires only when the value changes and
     * not on every state event.
     */
    private boolean isKeepingScreen;

    @Nullable
    private SubtitleParser subtitleParser;
    @Nullable
    private final PlayerDebugger playerDebugger;

    public DefaultPlayerManager(String tag, Context context, @Nullable LifecycleOwner lifecycleOwner, PlayerView playerView, PlaybackInfo playbackInfo,
                                Callback callback) throws Exception {
        this.tag = tag;
        this.context = context;
        this.playerView = playerView;
        this.playbackInfo = playbackInfo;
        this.playerConfiguration = playbackInfo.getPlayerConfiguration();
        this.callback = callback;

        // Throws out of the constructor if creation fails; here no error callback is involved,
        // unlike the later creation in resetPlayer.
        player = PlayerFactory.createPlayer(context, playerView, playbackInfo);
        sourceType = playbackInfo.getSourceType();

        displayListener = new DefaultDisplayListener();
        networkStatusDetector = new NetworkStatusDetector();
        widevineLogListener = new WidevineManager.DefaultWidevineLogListener(tag, playbackInfo.getPurchaseId());

        playerApiManager = new PlayerApiManager(playbackInfo);

        this.isKeepingScreen = false;

        // Null unless developer options supply a debugger, and it is wired up only when a
        // lifecycle owner is also given.
        playerDebugger = DeveloperOptions.getPlayerDebugger(context);
        if (playerDebugger != null && lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(playerDebugger);
            playerDebugger.setContainer(playerView);
            playerDebugger.setSourceType(sourceType);
            playerDebugger.setDisplayDebugDataMap(DisplayDetector.INSTANCE.getConnectedAllDisplayDebugData());
            playerDebugger.setRightRequestContext(playbackInfo.getIntegratedLogInfo().getRightRequestContext());
        }

        // At most one DRM manager is initialized, chosen by source type, and only on first use;
        // later managers reuse the initialized singleton.
        if (sourceType.isNcg() && DrmManager.INSTANCE.isNotInitialized()) {
            DrmManager.INSTANCE.init();
        } else if (sourceType.isWidevine() && WidevineManager.INSTANCE.isNotInitialized()) {
            WidevineManager.INSTANCE.init();
        }

        // Each registration here has a counterpart in releaseRegistered; the lifecycle observer is
        // the exception and removes itself on ON_DESTROY.
        DisplayDetector.INSTANCE.register(displayListener);
        networkStatusDetector.register((activityNetworkType, isConnected) -> handleNetworkStateChanged(activityNetworkType, isConnected));
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserverImpl());
        }
        // Objects.toString writes "null" when there is no purchase id instead of throwing.
        NeloManager.INSTANCE.addCustomMessage(PURCHASE_ID_KEY, Objects.toString(playbackInfo.getPurchaseId()));

        // The local web server listener is set only for NCG file sources, while Widevine sources
        // get the event and log listeners.
        if (sourceType.isNcgFile()) {
            DrmManager.INSTANCE.setLocalWebServerListener(new DefaultNcg2LocalWebServerListener());
        } else if (sourceType.isWidevine()) {
            WidevineManager.INSTANCE.setPallyconEventListener(new DefaultPallyconEventListener(tag, playbackInfo.getPurchaseId()));
            WidevineManager.INSTANCE.addWidevineLogListener(widevineLogListener);
        }
    }

    /**
     * playback이 가능한 상태인지 체크한다.
     */
    private void checkAllValidState() throws PlayerManagerException {
        // Checks run in a fixed order and the first failure wins, so a missing permission is
        // reported before a missing login or a network problem.
        checkPermissionGranted();
        checkLoggedIn();
        checkExternalDisplayConnected();
        checkNetworkAvailable();
    }

    /**
     * Only DRM sources with the display detector turned on are blocked; other sources play on any
     * display.
     */
    private void checkExternalDisplayConnected() throws PlayerManagerException {
        if (playerConfiguration.isEnabledDisplayDetector() && sourceType.isDrm()) {
            DisplayDetector displayDetector = DisplayDetector.INSTANCE;
            if (displayDetector.hasConnectedExternalDisplay()) {
                throw new ExternalDisplayException(PlayerManager.ErrorCode.EXTERNAL_DISPLAY_CONNECTED, displayDetector.getConnectedExternalDisplay());
            }
        }
    }

    private void checkLoggedIn() throws PlayerManagerException {
        if (!NidLoginManager.INSTANCE.isLoggedIn()) {
            throw new PlayerManagerException(PlayerManager.ErrorCode.NOT_LOGIN);
        }
    }

    private void checkNetworkAvailable() throws PlayerManagerException {
        // File sources skip the check and leave availableNetworkForPlaying untouched.
        if (sourceType.isFile()) {
            return;
        }

        if (NetworkUtils.isNetworkNotConnected()) {
            availableNetworkForPlaying = false;
            throw new PlayerManagerException(PlayerManager.ErrorCode.NETWORK_DISCONNECTED);
        }

        // Passes when the mobile-network rule allows the current connection or the configuration
        // allows mobile use for now. Example: flag false and a connection that passes, so the flag
        // becomes true and onNetworkAvailableForPlaying fires once; the next passing call sees
        // true and stays quiet.
        if (NetworkUtils.isAvailableMobileNetworkUsing() || playerConfiguration.isAllowedUsingMobileTemporarily()) {
            boolean oldValue = availableNetworkForPlaying;
            availableNetworkForPlaying = true;

            if (!oldValue) {
                callback.onNetworkAvailableForPlaying();
            }

        } else {
            availableNetworkForPlaying = false;
            throw new PlayerManagerException(PlayerManager.ErrorCode.MOBILE_NETWORK_DISALLOWED);
        }
    }

    private void checkPermissionGranted() throws PlayerManagerException {
        if (PermissionManager.hasNotPermissions(context)) {
            throw new PlayerManagerException(PlayerManager.ErrorCode.PERMISSION_NOT_GRANTED);
        }
    }

    /**
     * Builds the model from the parsed list and applies the stored subtitle preferences: main and
     * secondary language, size, visibility and background.
     */
    private SubtitleModel createSubtitleModel(List<Subtitle> subtitleList) {
        final SubtitleModel subtitleModel = new SubtitleModel(subtitleList);

        final PlayerPreference playerPreference = PlayerPreference.INSTANCE;
        subtitleModel.setMainSubtitle(playerPreference.getMainSubtitleLanguageTag());
        subtitleModel.setSecondarySubtitle(playerPreference.getSecondarySubtitleLanguageTag());
        subtitleModel.setSubtitleSize(playerPreference.getSubtitleSize());
        subtitleModel.setVisible(playerPreference.isSubtitleVisible());
        subtitleModel.setBackgroundVisible(playerPreference.isSubtitleBackgroundVisible());

        return subtitleModel;
    }

    /**
     * 네트워크 상태가 변경되었을 때를 처리 한다.
     */
    private void handleNetworkStateChanged(int activityNetworkType, boolean isConnected) {
        // Each change is logged, even when the state below skips the re-check.
        McmsLogger.i(tag, "handleNetworkStateChanged", McmsLogType.INFO_LOG,
                "network state changed: activityNetworkType : " + NetworkUtils.getNetworkTypeName(activityNetworkType) + ", isConnected: " + isConnected,
                playbackInfo, player);

        // Because && binds tighter than ||, this re-checks while playing, or while not idle and
        // last marked unplayable, so a reconnect can clear a network error and fire
        // onNetworkAvailableForPlaying.
        if (getPlayerState().isPlaying() || !getPlayerState().isIdle() && !availableNetworkForPlaying) {
            try {
                checkAllValidState();
            } catch (PlayerManagerException e) {
                handlePlayerManagerException(e);
            }
        }
    }

    private void handlePlayerManagerException(PlayerManagerException playerException) {
        // Every error except PLAYER_CREATE_FAILED pauses the player and sets pausedByUserOrError,
        // so later resumes stay paused until setPlayWhenReady(true) runs.
        if (playerException.getErrorCode() != PlayerManager.ErrorCode.PLAYER_CREATE_FAILED) {
            setPlayWhenReady(false);
        }

        McmsLogger.i(tag, "handlePlayerManagerException", McmsLogType.PLAYER_MANAGER_ERROR, "cause : " + playerException, playerException, playbackInfo,
                player);
        callback.onError(playerException);
    }

    /**
     * 자막 parsing을 수행 한다.
     */
    private void parseSubtitle() {
        // Does nothing until onTrackSourcePrepared has made a parser, and runs the parse only once
        // per parser.
        if (subtitleParser == null || subtitleParser.isParsed()) {
            return;
        }

        subtitleParser.parse(new CallableCallback<List<Subtitle>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                handlePlayerManagerException(new PlayerManagerException(PlayerManager.ErrorCode.SUBTITLE_PARSING_FAILED, t));
            }

            @Override
            public void onResponse(@NonNull List<Subtitle> subtitleList) {
                // An empty result is treated as a failure, so it is logged and reported as
                // SUBTITLE_PARSING_FAILED, which also pauses playback.
                if (CollectionUtils.isEmpty(subtitleList)) {
                    final String errorMsg = playbackInfo.getVideoTitle()
                            + " has empty subtitle. (purchaseId:" + playbackInfo.getPurchaseId()
                            + "/contentsId:" + playbackInfo.getContentsId() + ")";
                    NLogger.e(tag, "onResponse", errorMsg);
                    onFailure(new IllegalStateException(errorMsg));
                    return;
                }

                final SubtitleModel subtitleModel = createSubtitleModel(subtitleList);
                // The view gets the model before the callback, so handlers of
                // onSubtitleModelChanged see it already shown.
                playerView.setSubtitleModel(subtitleModel);

                callback.onSubtitleModelChanged(subtitleModel);
            }
        });
    }

    private void releasePlayer() {
        playerView.release();
        player.release();
        // NCG streaming also clears the URLs loaded in the track source and in DrmManager.
        if (sourceType.isNcgStreaming()) {
            playbackInfo.getTrackSource().clearLoadedUrls();
            DrmManager.INSTANCE.clearPlaybackUrls();
        }
    }

    private void releaseRegistered() {
        NeloManager.INSTANCE.removeCustomMessage(PURCHASE_ID_KEY);
        networkStatusDetector.release();
        DisplayDetector.INSTANCE.unregister(displayListener);
        // Clears the Widevine event listener and removes the log listener whatever the source
        // type.
        WidevineManager.INSTANCE.setPallyconEventListener(null);
        WidevineManager.INSTANCE.removeWidevineLogListener(widevineLogListener);
    }

    /**
     * 기존 player를 release한뒤, 새로운 player를 생성한다.
     */
    private void resetPlayer() {
        // The old player is released before the new one is made, so on a creation failure only the
        // released player remains.
        player.release();

        try {
            player = PlayerFactory.createPlayer(context, playerView, playbackInfo);
        } catch (Exception playerCreateException) {
            handlePlayerManagerException(new PlayerManagerException(PlayerManager.ErrorCode.PLAYER_CREATE_FAILED, playerCreateException));
            return;
        }

        // The debugger is told about the new player here, and again by the prepare call that
        // follows.
        if (playerDebugger != null) {
            playerDebugger.setPlayer(player);
        }
    }

    private void sendPlayerAnalytics() {
        // Reads the analytics of the current player.
        McmsLogger.i(tag, "sendPlayerAnalytics", McmsLogType.PLAYER_ANALYTICS, "", player.getPlayerAnalytics(), playbackInfo, player);
    }

    private boolean shouldKeepScreen(PlayerState playerState) {
        // Only the playing state keeps the screen on; any other state lets it turn off.
        return playerState.isPlaying();
    }

    /**
     * 재시도를 해야되는지 확인한다.
     *
     * @param playerException 에러를 발생시킨 player exception
     */
    private boolean shouldRetry(PlayerException playerException) {
        // End-of-file, end-of-incomplete-file and persistent errors are never retried and go
        // straight to PLAYER_ERROR.
        if (playerException.isReachedEofError() || playerException.isReachedEndOfNotCompletedFile() || playerException.isPersistentError()) {
            return false;
        }

        final int retryCount = playbackInfo.getRetryCount();
        // A Widevine internal error on a Widevine source blocks any retry whatever the count.
        boolean isRetryLimited = sourceType.isWidevine() && playerException.isWidevineInternalError();

        if (isRetryLimited && sourceType.isFile()) {
            playerException = new JetPlayerException(JetPlayerException.JetPlayerErrorCode.WIDEVINE_UNAVAILABLE_FILE_ERROR, playerException.getException());
        }

        // Count 0 or 1 retries and count 2 stops. Example: the first error makes count 1, the
        // second makes count 2, and the third is reported as PLAYER_ERROR, so one playback gets at
        // most two retries.
        boolean shouldRetry = retryCount < 2 && !isRetryLimited;
        if (shouldRetry) {
            McmsLogger.i(tag, "shouldRetry", McmsLogType.PLAYER_RETRY, "retry player. retryCount : " + retryCount + ", retryCause : " + playerException
                            .getErrorCodeName(),
                    playbackInfo, player);

            TrackSource trackSource = playbackInfo.getTrackSource();
            // For source errors the cached URLs are cleared so the retry loads them again.
            if (playerException.isSourceError()) {
                trackSource.clearLoadedUrls();
            }

            Quality startQuality = player.getPlaybackQuality();
            List<Quality> qualityList = CollectionUtils.newArrayList(playbackInfo.getQualityList());

            // The rebuilt info starts the next player where this one stopped: same quality,
            // position and speed, with the count raised and the error code name stored as retry
            // cause.
            playbackInfo = playbackInfo.buildUpon()
                    .setRetryCount(retryCount + 1)
                    .setRetryCause(playerException.getErrorCodeName())
                    .setStartQuality(startQuality)
                    .setQualityList(qualityList)
                    .setTrackSource(trackSource)
                    .setStartPositionSec(player.getCurrentPlayTimeToSec())
                    .setStartPlaySpeed(player.getPlaybackSpeed())
                    .build();

            // The API manager and the callback both get the new info before the player is rebuilt.
            playerApiManager.setPlaybackInfo(playbackInfo);
            callback.onPlaybackInfoChanged(playbackInfo);
        }

        return shouldRetry;
    }

    @Override
    public void addPlayerEventListener(PlayerEventListener playerEventListener) {
        // Goes to the current player only; after a retry the caller must add it to the new player
        // again.
        player.addPlayerEventListener(playerEventListener);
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
     * player의 플레이 에러가 발생했을 때 처리한다.
     * Error 종류를 판단 후 재시도 할 것이라면, 처리하고 재시도를 하지 않을 것이라면, callback.onError를 호출한다.
     *
     * @param playerException 발생한 에러
     */
    protected void handlePlayerError(PlayerException playerException) {
        // Network errors are neither retried nor reported here.
        if (playerException.isNetworkError()) {
            return;
        }

        // shouldRetry has already replaced playbackInfo, so resetPlayer builds the new player from
        // the updated start position and retry count.
        if (shouldRetry(playerException)) {
            playerView.showLoading();
            resetPlayer();
            // A failed resetPlayer has reported the error and left only the released player.
            if (!getPlayerState().isReleased()) {
                prepare();
            }
            return;
        }

        handlePlayerManagerException(new PlayerManagerException(PlayerManager.ErrorCode.PLAYER_ERROR, playerException));
    }

    @Override
    public final void prepare() {
        try {
            // A failed check reports the error and leaves the player unprepared, without any
            // listener attached.
            checkAllValidState();
        } catch (PlayerManagerException playerException) {
            handlePlayerManagerException(playerException);
            return;
        }

        if (playerDebugger != null) {
            playerDebugger.setPlayer(player);
        }

        // The log sender and the internal listener are added each time prepare runs, which matches
        // the one prepare per player done by the constructor path and by each retry.
        if (playerConfiguration.isEnabledPlayerLog()) {
            player.addPlayerEventListener(new PlayerLogSender(tag, playbackInfo, player));
        }
        player.addPlayerEventListener(new PlayerEventListenerImpl());
        playerApiManager.setPlayer(player);

        player.prepare();
        // Starts at once unless a pause was requested earlier, including one set before
        // preparation while the player was idle.
        player.setPlayWhenReady(!pausedByUserOrError);
    }

    @Override
    public void release(String reason) {
        // Releases the player first, then unregisters listeners, then sends analytics and the
        // finish log.
        releasePlayer();
        releaseRegistered();
        sendPlayerAnalytics();

        McmsLogger.i(tag, "release", McmsLogType.FINISH_PLAYER, reason, playbackInfo, player);
    }

    @Override
    public void removePlayerEventListener(PlayerEventListener playerEventListener) {
        player.removePlayerEventListener(playerEventListener);
    }

    @Override
    public void seekTo(int positionSec) {
        try {
            checkAllValidState();
        } catch (PlayerManagerException playerException) {
            handlePlayerManagerException(playerException);
            return;
        }

        player.seekTo(positionSec);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // The request is recorded even when idle, so prepare later honours it.
        pausedByUserOrError = !playWhenReady;

        if (getPlayerState().isIdle()) {
            return;
        }

        // Only starting is checked, so a pause always reaches a player that is not idle.
        if (playWhenReady) {
            try {
                checkAllValidState();
            } catch (PlayerManagerException playerException) {
                this.handlePlayerManagerException(playerException);
                return;
            }
        }
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void setPlaybackQuality(Quality playbackQuality) {
        player.setPlaybackQuality(playbackQuality);
    }

    @Override
    public void setPlaybackSpeed(PlaySpeed playbackSpeed) {
        player.setPlaybackSpeed(playbackSpeed);
    }

    @Override
    public void setPlayerConfiguration(@NonNull PlayerConfiguration playerConfiguration) {
        // Updates both the field and the copy inside playbackInfo so later snapshots and retries
        // carry the new configuration.
        this.playerConfiguration = playerConfiguration;
        this.playbackInfo = playbackInfo.buildUpon()
                .setPlayerConfiguration(playerConfiguration)
                .build();

        playerApiManager.setPlaybackInfo(playbackInfo);
    }

    @Override
    public PlaybackInfo takePlayerSnapshot() {
        // Captures quality, position and speed so a caller can rebuild playback from the returned
        // info.
        playbackInfo = playbackInfo.buildUpon()
                .setStartQuality(player.getPlaybackQuality())
                .setStartPositionSec(player.getCurrentPlayTimeToSec())
                .setStartPlaySpeed(player.getPlaybackSpeed())
                .build();

        playerApiManager.setPlaybackInfo(playbackInfo);
        return playbackInfo;
    }

    /**
     * Reacts to displays connected while playing, in the same way checkExternalDisplayConnected
     * does before a start.
     */
    private final class DefaultDisplayListener implements DisplayDetector.DisplayListener {
        @Override
        public void onConnected(int displayId, @Nullable Display display) {
            if (!playerConfiguration.isEnabledDisplayDetector())
                return;

            if (sourceType.isDrm() && DisplayDetector.INSTANCE.hasConnectedExternalDisplay()) {
                // Reports the display just connected and pauses playback through
                // handlePlayerManagerException.
                handlePlayerManagerException(new ExternalDisplayException(PlayerManager.ErrorCode.EXTERNAL_DISPLAY_CONNECTED, display));
            }
        }

        @Override
        public void onDisconnected(int displayId, Display removedDisplay) {
            DisplayListenerDefaults.onDisplayRemoved(this, displayId, removedDisplay);
        }

        @Override
        public void onDisplayDebugDataMapChanged(@NonNull Map<Integer, DisplayDetector.DisplayDebugData> displayDebugDataMap) {
            // Empty maps are ignored, so the debugger keeps the last map that had entries.
            if (CollectionUtils.isNotEmpty(displayDebugDataMap) && playerDebugger != null) {
                playerDebugger.setDisplayDebugDataMap(displayDebugDataMap);
            }
        }
    }

    private final class DefaultNcg2LocalWebServerListener implements Ncg2LocalWebServer.WebServerListener {
        @Override
        public Ncg2LocalWebServer.WebServerListener.PlayerState onCheckPlayerStatus(String url) {
            // Refuses local server requests once the player is released, and accepts them
            // otherwise.
            if (getPlayerState().isReleased()) {
                return Ncg2LocalWebServer.WebServerListener.PlayerState.Fail;
            }
            return Ncg2LocalWebServer.WebServerListener.PlayerState.ReadyToPlay;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            NLogger.e(tag, "DefaultNcg2LocalWebServerListener.onError",
                    "errorCode: " + errorCode + ", errorMessage: " + errorMsg);
        }

        @Override
        public void onNotification(int notifyCode, String notifyMsg) {
            NLogger.i(tag, "DefaultNcg2LocalWebServerListener.onNotification",
                    "notificationCode: " + notifyCode + ", notificationMessage : " + notifyMsg);
        }
    }

    private final class LifecycleEventObserverImpl implements LifecycleEventObserver {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            McmsLogger.i(tag, "onStateChanged", McmsLogType.INFO_LOG, "lifecycle state changed : " + event, playbackInfo, player);

            switch (event) {
                case ON_RESUME:
                    // Re-checks only when playback would actually resume, meaning the player is
                    // not idle and nothing paused it.
                    if (!getPlayerState().isIdle() && !pausedByUserOrError) {
                        try {
                            checkAllValidState();
                        } catch (PlayerManagerException playerException) {
                            handlePlayerManagerException(playerException);
                            return;
                        }
                    }

                    // Uses player directly, not setPlayWhenReady, so the stored pause flag is kept
                    // as is.
                    player.setPlayWhenReady(!pausedByUserOrError);
                    break;
                case ON_PAUSE:
                    // In multi-window mode playback continues while the activity is paused.
                    if (callback.onIsInMultiWindowMode()) {
                        return;
                    }

                    // Pauses without touching pausedByUserOrError, so ON_RESUME restarts playback
                    // that this pause stopped.
                    player.setPlayWhenReady(false);
                    break;
                case ON_DESTROY:
                    // Removes this observer from the owner on destroy, then falls through to
                    // default.
                    source.getLifecycle().removeObserver(this);
                default:
                    break;
            }
        }
    }

    private final class PlayerEventListenerImpl implements PlayerEventListener {
        @Override
        public void onError(PlayerException playerException) {
            handlePlayerError(playerException);
        }

        @Override
        public void onPlayerStateChanged(PlayerState playerState) {
            switch (playerState) {
                // Subtitles are parsed only after the player is prepared, once
                // onTrackSourcePrepared may have made the parser.
                case PREPARED:
                    parseSubtitle();
                    break;
                case RELEASED:
                    // Stops this listener from getting further events once the player is released.
                    player.removePlayerEventListener(this);
                    break;
            }

            if (shouldKeepScreen(playerState)) {
                if (!isKeepingScreen) {
                    isKeepingScreen = true;
                    callback.onHandleKeepScreen(true);
                }
            } else {
                if (isKeepingScreen) {
                    isKeepingScreen = false;
                    callback.onHandleKeepScreen(false);
                }
            }
        }

        @Override
        public void onSeekProceed(int fromPositionSec, int toPositionSec) {
            PlayerEventListenerKt.onSeekPerformed(this, fromPositionSec, toPositionSec);
        }

        @Override
        public void onStreamQualityChanged(Quality streamQuality) {
            PlayerEventListenerKt.onQualityChanged(this, streamQuality);
        }


        @Override
        public void onTrackSourcePrepared(@NonNull String videoUrl, @Nullable String subtitleUrl) {
            // A parser is made only for an existing subtitle file and only once, with the content
            // id passed for Widevine sources and an empty string otherwise.
            if (FileUtils.isExistFile(subtitleUrl) && subtitleParser == null) {
                subtitleParser = SubtitleParserFactory.create(SubtitleFormat.SAMI, subtitleUrl, sourceType.isWidevine() ? String.valueOf(
                        playbackInfo.getContentsId()) : "");
            }
        }

        @Override
        public void onBufferingStateChanged(int remainingBufferMs, boolean isBuffering, long estimatedTotalBufferingTimeMs) {
            PlayerEventListenerKt.onBufferingChanged(this, remainingBufferMs, isBuffering, estimatedTotalBufferingTimeMs);
        }

        @Override
        public void onRenderedFirstFrame(int playTimeSec, long renderedFirstFrameTime) {
            PlayerEventListenerKt.onPositionChanged(this, playTimeSec, renderedFirstFrameTime);
        }

        @Override
        public void onVideoSizeChanged(int videoSizeWidth, int videoSizeHeight, float pixelWidthHeightRatio) {
            PlayerEventListenerKt.onVideoSizeChanged(this, videoSizeWidth, videoSizeHeight, pixelWidthHeightRatio);
        }
    }
}
