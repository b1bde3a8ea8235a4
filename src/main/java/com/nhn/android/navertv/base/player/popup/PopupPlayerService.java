/*
 * Bound service that plays a video in a floating window. It builds a PopupWindowView that hosts a
 * PlayerView, then drives playback through a DefaultPlayerManager. The manager singleton reaches
 * this service through ServiceBinder and calls startPopupPlayer. The isRunning flag makes start
 * and stop one-shot per session, so repeated calls do nothing. Player events and manager callbacks
 * feed back into the window: they set its aspect ratio, secure flag and keep-screen state, or end
 * the session through stopPopupPlayer, which releases the player and window and leaves the
 * foreground state.
 */
package com.nhn.android.navertv.base.player.popup;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.view.ViewGroup;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.notification.NotificationInfo;
import com.nhn.android.navertv.base.notification.NotificationType;
import com.nhn.android.navertv.base.notification.VODNotification;
import com.nhn.android.navertv.base.notification.VODNotificationManager;
import com.nhn.android.navertv.base.play.PlayerHost;
import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.player.PlayerView;
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.constants.SourceType;
import com.nhn.android.navertv.base.player.error.ExternalDisplayException;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.player.error.PlayerManagerException;
import com.nhn.android.navertv.base.player.manager.CallbackDefaults;
import com.nhn.android.navertv.base.player.manager.DefaultPlayerManager;
import com.nhn.android.navertv.base.player.manager.PlayerManager;
import com.nhn.android.navertv.base.player.player.PlayerEventListener;
import com.nhn.android.navertv.base.player.player.PlayerEventListenerDefaults;
import com.nhn.android.navertv.base.player.player.PlayerUtils;
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSource;
import com.nhn.android.navertv.base.player.subtitle.SubtitleModel;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.scheme.SchemeType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.DisplayPropertyParser;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.Nullable;

public class PopupPlayerService extends Service {

    /**
     * Used as the log tag and passed to DefaultPlayerManager as its tag.
     */
    public static final String TAG = "PopupPlayerService";

    /**
     * Id given to startForeground; the notification info lambda returns this key.
     */
    public static final int POPUP_PLAYER_NOTIFICATION_KEY = 111;

    /**
     * Returned from onBind; the manager casts it to ServiceBinder to get this instance.
     */
    private final ServiceBinder binder = new ServiceBinder();
    private final PlayerManager.Callback playerManagerCallback = new PlayerManagerCallbackImpl();
    private final PopupPlayerControlView.Listener popupPlayerViewListener = new PopupPlayerViewListenerImpl();

    private PopupWindowView popupWindowView;
    private PlayerView playerView;

    private PlaybackInfo playbackInfo;
    private PlayerManager playerManager;
    private SourceType sourceType;
    /**
     * True from the start of startPopupPlayer until stopPopupPlayer; isRunning and both guards
     * read it.
     */
    private boolean isRunning;

    /**
     * Pauses playback when the screen turns off. SCREEN_ON is in the filter but is dropped here,
     * so playback does not resume by itself.
     */
    private final BroadcastReceiver screenStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringUtils.isBlank(action)) {
                return;
            }
            // playerManager is null before the first start, or after DefaultPlayerManager creation
            // failed.
            if (StringUtils.equals(action, Intent.ACTION_SCREEN_OFF) && playerManager != null) {
                playerManager.setPlayWhenReady(false);
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // Lifecycle
    @Override
    public void onCreate() {
        super.onCreate();
        registerScreenStateReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterScreenStateReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service after it is killed; playback still
        // starts only through startPopupPlayer.
        return START_STICKY;
    }

    // public APIs
    public void startPopupPlayer(PopupPlayerParams popupPlayerParams) {
        // A call while a session runs is ignored, even with different params, so the current video
        // is not replaced.
        if (isRunning) {
            return;
        }
        // Set before the try block so that stopPopupPlayer, called on creation failure, passes its
        // isRunning guard and tears down the window.
        isRunning = true;

        this.playbackInfo = popupPlayerParams.getPlaybackInfo();
        this.sourceType = playbackInfo.getSourceType();

        // The aspect ratio from the params is only the initial value; onVideoSizeChanged replaces
        // it once the real size is known.
        this.popupWindowView = new PopupWindowView(this, popupPlayerParams.getAspectRatio(),
                playbackInfo.getFullScreenMode());
        this.playerView = new PlayerView(this);
        this.popupWindowView.addViewInPopupWindow(playerView, new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Window resizes are forwarded to the player view, so the video scales with the popup.
        this.popupWindowView.addListener(new PopupWindowView.Listener() {
            @Override
            public void onPopupWindowSizeChanged(float widthRatio, float heightRatio, float aspectRatio) {
                playerView.adjustScreenSize(widthRatio, heightRatio, aspectRatio);
            }
        });
        // The control layout must be set before findViewById below, which casts the view with this
        // id to PopupPlayerControlView.
        playerView.setPlayerControlLayoutId(R.layout.layout_player_control_of_popup_service);

        PopupPlayerControlView ctrlView = (PopupPlayerControlView) playerView.findViewById(
                R.id.popup_player_control_view);
        ctrlView.addListener(new PopupPlayerControlView.NClickImpl());
        ctrlView.addListener(popupPlayerViewListener);

        popupWindowView.adjustChildViewToFitMinimumWindow();

        try {
            // If creation throws, the catch logs it, shows a toast and stops the session;
            // playerManager keeps its old value, or null on a first start.
            playerManager = new DefaultPlayerManager(TAG, this, null,
                    playerView, playbackInfo, playerManagerCallback);
        } catch (Exception e) {
            McmsLogger.i(TAG, "startPopupPlayer", McmsLogType.FINISH_PLAYER,
                    "failed to create DefaultPlayerManager", e);
            NToast.showLong(R.string.fail_unknown_error);

            stopPopupPlayer("failed to create DefaultPlayerManager");
            return;
        }

        // Events other than state and size changes keep the listener's default behaviour
        playerManager.addPlayerEventListener(new PlayerEventListener() {
            @Override
            public void onTrackSourcePrepared(String bitrateInfo, String additional) {
                PlayerEventListenerDefaults.applyTrackSourcePreparedDefault(this, bitrateInfo, additional);
            }

            @Override
            public void onPlayerStateChanged(PlayerState state) {
                // Reaching the end stops the whole popup. On prepare, the window's secure flag
                // follows the source type; on release, the flag is cleared only for source types
                // that set it.
                if (state.isEnded()) {
                    stopPopupPlayer("popup player finish because it played to the end");
                } else if (state.isPrepared()) {
                    if (popupWindowView != null) {
                        popupWindowView.setSecure(PlayerUtils.shouldSecureScreen(sourceType));
                    }
                } else if (state.isReleased()) {
                    if (popupWindowView != null && PlayerUtils.shouldSecureScreen(sourceType)) {
                        popupWindowView.setSecure(false);
                    }
                }
            }

            @Override
            public void onBufferingStateChanged(int renderer, boolean started, long durationMs) {
                PlayerEventListenerDefaults.applyBufferingStateChangedDefault(this, renderer, started, durationMs);
            }

            @Override
            public void onStreamQualityChanged(Quality videoQuality) {
                PlayerEventListenerDefaults.applyStreamQualityChangedDefault(this, videoQuality);
            }

            @Override
            public void onRenderedFirstFrame(int renderer, long timeMs) {
                PlayerEventListenerDefaults.applyRenderedFirstFrameDefault(this, renderer, timeMs);
            }

            @Override
            public void onSeekProceed(int renderer, int changedPositionMs) {
                PlayerEventListenerDefaults.applySeekProceedDefault(this, renderer, changedPositionMs);
            }

            // Width is multiplied by the pixel aspect ratio before dividing by height. For
            // example, 1440x1080 with pixel ratio 1.333 gives 1920/1080 ≈ 1.777. A zero dimension
            // skips the division.
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, float videoPixelWidthHeightRatio) {
                // Falls back to 16:9 while the video size is unknown
                popupWindowView.setAspectRatio(videoHeight == 0 || videoWidth == 0
                        ? 1.777F
                        : (float) videoWidth * videoPixelWidthHeightRatio / videoHeight);
            }

            @Override
            public void onError(PlayerException exception) {
                PlayerEventListenerDefaults.applyErrorDefault(this, exception);
            }
        });

        // Playback is prepared and set to play as soon as it is ready; the foreground notification
        // is posted last, after the player exists.
        playerManager.prepare();
        playerManager.setPlayWhenReady(true);
        startForegroundService();
    }

    /**
     * origin is passed to PlayerManager.release as the reason. After the first call the guard
     * makes further calls no-ops. Fields are left set, and a later start overwrites them.
     */
    public void stopPopupPlayer(String origin) {
        if (!isRunning) {
            return;
        }
        isRunning = false;

        if (playerManager != null) {
            playerManager.release(origin);
        }

        if (popupWindowView != null) {
            popupWindowView.release();
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
        stopSelf();
    }

    @Nullable
    public PlaybackInfo takePlayerSnapshot() {
        if (playerManager != null) {
            return playerManager.takePlayerSnapshot();
        }
        return null;
    }

    /**
     * isRunning is checked first, so playbackInfo is not read before the first start, when it is
     * still null.
     */
    public boolean isRunning(int purchaseId) {
        return isRunning && playbackInfo.getPurchaseId() == purchaseId;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * For a streaming source with no network, only a toast is shown and the popup keeps running.
     * Otherwise the snapshot is handed to the full player before stopPopupPlayer releases the
     * manager, and this order is needed because the snapshot comes from the live manager.
     */
    public void backPopupPlayer() {
        if (playbackInfo.getSourceType().isStreaming() && NetworkUtils.isNetworkNotConnected()) {
            NToast.showLong(R.string.check_your_network_connection);
        } else {
            startPlayerActivity();
            stopPopupPlayer("back button click");
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so each register has a matching
     * unregister.
     */
    private void registerScreenStateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        this.registerReceiver(screenStateReceiver, filter);
    }

    private void unregisterScreenStateReceiver() {
        this.unregisterReceiver(screenStateReceiver);
    }

    /**
     * Reports multi-window mode as always on. Keep-screen and error callbacks act on the popup;
     * the rest use CallbackDefaults.
     */
    private class PlayerManagerCallbackImpl implements PlayerManager.Callback {


        @Override
        public boolean onIsInMultiWindowMode() {
            return true;
        }

        @Override
        public void onPlaybackInfoChanged(PlaybackInfo newPlaybackInfo) {
            CallbackDefaults.applyPlaybackInfoDefault(this, newPlaybackInfo);
        }

        @Override
        public void onSubtitleModelChanged(SubtitleModel subtitleModel) {
            CallbackDefaults.applySubtitleModelDefault(this, subtitleModel);
        }

        /**
         * The window keeps the screen on only while playing; does nothing if the window was never
         * created.
         */
        @Override
        public void onHandleKeepScreen(boolean isPlaying) {
            if (popupWindowView != null) {
                if (isPlaying) {
                    popupWindowView.keepScreenOn();
                } else {
                    popupWindowView.keepScreenOff();
                }
            }
        }

        @Override
        public void onError(PlayerManagerException playerManagerException) {
            StringBuilder errMessage = new StringBuilder();
            PlayerManager.ErrorCode errorCode = playerManagerException.getErrorCode();
            if (errorCode.isExternalDisplayConnected()) {
                // The cast relies on the external-display error code coming with an
                // ExternalDisplayException. The virtual-display message is chosen when activity
                // info is found for the display, and the external message otherwise.
                ExternalDisplayException externalDisplayException = (ExternalDisplayException) playerManagerException;
                NToast.showLong(DisplayPropertyParser.getActivityInfoFromDisplayIfExists(
                        externalDisplayException.getDisplay()) == null
                        ? R.string.error_external_display_connected
                        : R.string.error_virtual_display_connected);
                // The error code name becomes the release origin.
                stopPopupPlayer(errorCode.name());
            } else if (errorCode.isNetworkDisconnected()) {
                NToast.showLong(R.string.check_your_network_connection);
            } else if (errorCode.isMobileNetworkDisallowed()) {
                NToast.showLong(R.string.popup_player_using_mobile_data_desc);
                startSettingActivity();
            } else {
                errMessage.append(ResourceUtils.getString(R.string.error_popup_player));

                if (errorCode.isSubtitleParsingFailed()) {
                    // A subtitle parsing failure replaces the generic popup error text instead of
                    // adding to it.
                    errMessage.setLength(0);
                    errMessage.append(ResourceUtils.getString(R.string.fail_subtitle_parsing_error));
                }

                NToast.showLong(errMessage.toString());
                stopPopupPlayer(errorCode.name());
            }
        }

        @Override
        public void onNetworkAvailableForPlaying() {
            CallbackDefaults.applyCallbackDefaults(this);
        }
    }

    /**
     * Wraps the popup key in a NotificationInfo lambda. If no notification is built, the method
     * returns early and the service never enters the foreground.
     */
    private void startForegroundService() {
        NotificationInfo nInfo = () -> POPUP_PLAYER_NOTIFICATION_KEY;
        VODNotification vodNotification = VODNotificationManager.INSTANCE.getVODNotification(
                this, NotificationType.POPUP_PLAYER, nInfo);

        if (vodNotification.get() == null) {
            return;
        }

        startForeground(nInfo.getKey(), vodNotification.get());
        // The notification is refreshed after the service is already in the foreground.
        VODNotificationManager.INSTANCE.updateNotification(this, NotificationType.POPUP_PLAYER, nInfo);
    }

    /**
     * Opens MainActivity with a settings scheme in the argsNvodScheme extra. NEW_TASK is required
     * to start an activity from a service context. CLEAR_TOP and SINGLE_TOP bring an existing
     * MainActivity to the front instead of stacking a new one.
     */
    private void startSettingActivity() {
        Intent intent = new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        SchemeCommander schemeCommander = SchemeCommander.INSTANCE;
        intent.putExtra("argsNvodScheme",
                schemeCommander.createScheme(schemeCommander.createUri(SchemeType.SETTING)));
        startActivity(intent);
    }

    /**
     * Builds playback info for the full player from a live snapshot. NCG streaming sources get
     * their loaded URLs cleared, and the session gets a new PlayerAnalytics for its source type
     * before PlayerHost plays it.
     */
    private void startPlayerActivity() {
        PlaybackInfo playbackInfo = playerManager.takePlayerSnapshot();

        TrackSource trackSource = playbackInfo.getTrackSource();
        if (sourceType.isNcgStreaming()) {
            trackSource.clearLoadedUrls();
        }
        playbackInfo = playbackInfo.buildUpon()
                .setTrackSource(trackSource)
                .setPlayerAnalytics(new PlayerAnalytics(sourceType))
                .build();
        PlayerHost.INSTANCE.play(this, playbackInfo);
    }

    /**
     * In-process binder that hands the bound client a direct reference to this service.
     */
    public class ServiceBinder extends Binder {

        public PopupPlayerService getService() {
            return PopupPlayerService.this;
        }
    }

    /**
     * Maps popup control clicks to player actions; back and close go through backPopupPlayer and
     * stopPopupPlayer.
     */
    private class PopupPlayerViewListenerImpl implements PopupPlayerControlView.Listener {

        @Override
        public void onPlayClick() {
            playerManager.setPlayWhenReady(true);
        }

        @Override
        public void onPauseClick() {
            playerManager.setPlayWhenReady(false);
        }

        @Override
        public void onBackClick() {
            backPopupPlayer();
        }

        @Override
        public void onCloseClick() {
            stopPopupPlayer("close button click");
        }

        @Override
        public void onRewindClick() {
            // Seeks 10 seconds back from the current second; at 95 s this seeks to 85.
            playerManager.seekTo(playerManager.getCurrentPlayTimeSec() - 10);
        }

        @Override
        public void onForwardClick() {
            // Seeks 10 seconds forward; at 95 s this seeks to 105.
            playerManager.seekTo(playerManager.getCurrentPlayTimeSec() + 10);
        }
    }
}
