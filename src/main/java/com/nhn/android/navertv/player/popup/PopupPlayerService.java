/*
 * Runs one popup video player in a floating window from a bound service. PopupPlayerServiceManager
 * binds it and calls startPopupPlayer, which builds the PopupWindowView and PlayerView, creates a
 * DefaultPlayerManager, starts playback and moves the service to the foreground. stopPopupPlayer
 * releases these and stops the service. The isRunning flag guards both, so a second start while
 * playing and a second stop are ignored. Player state changes, player errors and popup control
 * clicks come back through the listeners and callbacks below, and any of them may end the session
 * by calling stopPopupPlayer.
 */
package com.nhn.android.navertv.player.popup;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Binder;
import android.os.IBinder;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.notification.NotificationInfo;
import com.nhn.android.navertv.notification.NotificationType;
import com.nhn.android.navertv.notification.VODNotification;
import com.nhn.android.navertv.notification.VODNotificationManager;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.player.PlaybackInfo;
import com.nhn.android.navertv.player.PlayerView;
import com.nhn.android.navertv.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.player.constants.PlayerState;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.player.error.ExternalDisplayException;
import com.nhn.android.navertv.player.error.PlayerManagerException;
import com.nhn.android.navertv.player.manager.DefaultPlayerManager;
import com.nhn.android.navertv.player.manager.PlayerManager;
import com.nhn.android.navertv.player.player.PlayerEventListener;
import com.nhn.android.navertv.player.player.PlayerUtils;
import com.nhn.android.navertv.player.player.jetplayer.tracksource.TrackSource;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.utils.DisplayPropertyParser;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcels;

public class PopupPlayerService extends Service {

    /**
     * Used both as the foreground notification id and as the key the notification manager uses for
     * this notification.
     */
    public static final int POPUP_PLAYER_NOTIFICATION_KEY = 111;

    public static final String TAG = PopupPlayerService.class.getSimpleName();

    // Binder given to clients
    private final ServiceBinder binder = new ServiceBinder();
    private final PlayerManager.Callback playerManagerCallback = new PlayerManagerCallbackImpl();

    private final PopupPlayerControlView.Listener popupPlayerViewListener = new PopupPlayerViewListenerImpl();

    private PopupWindowView popupWindowView;
    private PlayerView playerView;
    private PlayerManager playerManager;
    private PlaybackInfo playbackInfo;
    private SourceType sourceType;

    /**
     * True from the start of startPopupPlayer until stopPopupPlayer. It is set before the player
     * manager is built, so a failed build can still run the stop path.
     */
    private boolean isRunning;

    public class ServiceBinder extends Binder {
        public PopupPlayerService getService() {
            // Return this service instance so clients can call public methods
            return PopupPlayerService.this;
        }
    }

    /**
     * Pauses playback when the screen turns off. A screen-on action falls through without doing
     * anything, so resuming is left to the play control.
     */
    private final BroadcastReceiver screenStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (StringUtils.isBlank(action)) return;



            if (StringUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
                // The manager is null before the first start and when building it failed.
                if (playerManager != null) {
                    playerManager.setPlayWhenReady(false);
                }
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerScreenStateReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if its process is killed while the
        // service is started.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in onCreate; unregistering a receiver that was never registered
        // would throw.
        unregisterScreenStateReceiver();
    }

    public void startPopupPlayer(PopupPlayerParams params) {
        // A second start while a popup is already running is ignored, together with its params.
        if (isRunning) {
            return;
        }

        isRunning = true;

        playbackInfo = params.getPlaybackInfo();
        sourceType = playbackInfo.getSourceType();

        // 팝업 윈도우 추가
        popupWindowView = new PopupWindowView(this, params.getAspectRatio());

        // 플레이어 뷰 추가
        playerView = new PlayerView(this);


        // The player view fills the popup, and the window's size listener keeps the video area
        // scaled to the window's aspect ratio and size percent.
        popupWindowView.addViewInPopupWindow(
                playerView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
        popupWindowView.addListener(new PopupWindowView.Listener() {
            @Override
            public void onPopupWindowSizeChanged(float aspectRatio, float maxWindowSizePercent) {
                playerView.adjustScreenSize(aspectRatio, maxWindowSizePercent);
            }
        });

        // 플레이어 뷰 Config
        playerView.setPlayerControlLayoutId(R.layout.layout_player_control_of_popup_service);

        PopupPlayerControlView playerControlView = (PopupPlayerControlView) playerView.findViewById(R.id.popup_player_control_view);
        playerControlView.addListener(new PopupPlayerControlView.NClickImpl());
        // Clicks on play, pause, rewind, forward, close and back reach PopupPlayerViewListenerImpl
        // through this listener.
        playerControlView.addListener(popupPlayerViewListener);

        // 실제 플레이어 영역인 PlayerView 와 PopupWindow 의 최소 사이즈 비율 동기화
        popupWindowView.adjustChildViewToFitMinimumWindow();

        // 플레이어 매니저 설정
        try {
            // Any exception while building the manager shows a toast and tears the popup down
            // through stopPopupPlayer. That call still runs because isRunning is already true.
            playerManager = new DefaultPlayerManager(TAG, this, null, playerView, playbackInfo, playerManagerCallback);
        } catch (Exception e) {
            McmsLogger.i(TAG, "startPopupPlayer", McmsLogType.FINISH_PLAYER, "failed to create DefaultPlayerManager", e);
            NToast.showLong(R.string.fail_unknown_error);
            stopPopupPlayer("failed to create DefaultPlayerManager");
            return;
        }

        playerManager.addPlayerEventListener(new PlayerEventListener() {

            @Override
            public void onPlayerStateChanged(PlayerState playerState) {

                // Reaching the end closes the popup. Preparation applies the secure flag for the
                // source type, and a release turns the flag off again when the source type had
                // required it.
                if (playerState.isEnded()) {
                    stopPopupPlayer("popup player finish because it played to the end");
                } else if (playerState.isPrepared()) {
                    // 콘텐트 준비가 완료되면 캡처 허용여부 셋팅
                    // Secure Key 가 적용된 경우에도 적용
                    if (popupWindowView != null) {
                        popupWindowView.setSecure(PlayerUtils.shouldSecureScreen(sourceType));
                    }
                } else if (playerState.isReleased()) {
                    // 콘텐트 준비가 완료되기전에 중지하는 경우 캡처 허용여부 flag 복원
                    // Secure Key 가 적용된 경우에도 적용
                    if (popupWindowView != null && PlayerUtils.shouldSecureScreen(sourceType)) {
                        popupWindowView.setSecure(false);
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
                // Falls back to 16:9 when either dimension is zero. Otherwise, for example,
                // 720x576 with pixel ratio 1.4222 gives 720 * 1.4222 / 576 ≈ 1.778, and 1280x720
                // with ratio 1 also gives 1.778.
                float aspectRatio = 1.777f;

                if (width != 0 && height != 0) {
                    aspectRatio = width * pixelWidthHeightRatio / height;
                }

                popupWindowView.setAspectRatio(aspectRatio);

            }
        });

        // Playback starts as soon as preparation finishes, and the service then enters the
        // foreground so it has a visible notification.
        playerManager.prepare();
        playerManager.setPlayWhenReady(true);

        startForegroundService();
    }


    public void stopPopupPlayer(String reason) {
        // Repeated calls, such as an end-of-content state arriving after a close click, do nothing
        // after the first.
        if (!isRunning) return;
        isRunning = false;

        if (playerManager != null) {
            playerManager.release(reason);
        }

        if (popupWindowView != null) {
            popupWindowView.release();
        }
        // Passing true removes the foreground notification. stopSelf ends the started state, and
        // the service is destroyed only once no client remains bound.
        PopupPlayerService.this.stopForeground(true);
        PopupPlayerService.this.stopSelf();
    }

    @Nullable
    public PlaybackInfo takePlayerSnapshot() {
        // Returns null when no player manager was ever created.
        return (playerManager != null) ? playerManager.takePlayerSnapshot() : null;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public boolean isRunning(int purchaseId) {
        // True only while running and when the current playback's purchase id equals the argument.
        return isRunning && playbackInfo.getPurchaseId() == purchaseId;
    }

    private void registerScreenStateReceiver() {
        IntentFilter screenFilter = new IntentFilter();

        // 현재 스크린이 화면에 있을 경우 수신하기 위한 필터 등록
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);

        this.registerReceiver(screenStateReceiver, screenFilter);
    }

    private void unregisterScreenStateReceiver() {
        this.unregisterReceiver(screenStateReceiver);
    }

    private void startForegroundService() {
        // NotificationInfo is implemented here by a lambda that always supplies the fixed key
        // POPUP_PLAYER_NOTIFICATION_KEY.
        NotificationInfo notificationInfo = () -> POPUP_PLAYER_NOTIFICATION_KEY;

        // Foreground 서비스 시작할 때 notification이 반드시 보여야함.
        // 안 보이면 OS가 죽임.
        VODNotificationManager vodNotificationManager = VODNotificationManager.INSTANCE;
        VODNotification notification = vodNotificationManager.getVODNotification(this, NotificationType.POPUP_PLAYER, notificationInfo);
        // Without a built notification, the service stays in the background instead of calling
        // startForeground with null.
        if (notification.get() == null) {
            return;
        }

        startForeground(notificationInfo.getKey(), notification.get());
        vodNotificationManager.updateNotification(this, NotificationType.POPUP_PLAYER, notificationInfo);
    }

    private void startPlayerActivity() {
        PlaybackInfo snapshot = playerManager.takePlayerSnapshot();
        TrackSource trackSource = snapshot.getTrackSource();

        if (sourceType.isNcgStreaming()) {
            // 플레이어에 넘기기 전에 로드된 url 을 비운다.
            trackSource.clearLoadedUrls();
        }

        // The snapshot is rebuilt with a new PlayerAnalytics for the same source type, so the full
        // player does not share the popup's analytics object.
        final PlaybackInfo playbackInfoForPlayer = snapshot.buildUpon()
                .setTrackSource(trackSource)
                .setPlayerAnalytics(new PlayerAnalytics(sourceType))
                .build();

        PlayerHost.INSTANCE.play(this, playbackInfoForPlayer);
    }

    public void backPopupPlayer() {
        // Streaming content with no network only shows a toast and leaves the popup playing;
        // otherwise playback is handed off.
        if (playbackInfo.getSourceType().isStreaming() && NetworkUtils.isNetworkNotConnected()) {
            NToast.showLong(R.string.check_your_network_connection);
        } else {
            // The same content is played through PlayerHost from the popup's snapshot, then the
            // popup is closed.
            startPlayerActivity();

            // Stopping comes after the hand-off because startPlayerActivity reads its snapshot
            // from the player manager that this call releases.
            stopPopupPlayer("back button click");
        }
    }

    private class PlayerManagerCallbackImpl implements PlayerManager.Callback {

        @Override
        public void onError(PlayerManagerException error) {
            PlayerManager.ErrorCode errorCode = error.getErrorCode();

            // Each branch decides whether the popup survives: external-display and generic errors
            // stop it, while network loss and a disallowed mobile network only inform the user.
            if (errorCode.isExternalDisplayConnected()) {

                ExternalDisplayException exception = (ExternalDisplayException) error;
                // A display that yields activity info gets the virtual-display message; otherwise
                // the external-display message is shown.
                ActivityInfo activityInfo = DisplayPropertyParser.getActivityInfoFromDisplayIfExists(exception.getDisplay());
                int toastMessage = activityInfo == null
                        ? R.string.error_external_display_connected : R.string.error_virtual_display_connected;
                NToast.showLong(toastMessage);

                stopPopupPlayer(errorCode.name());
            } else if (errorCode.isNetworkDisconnected()) {

                NToast.showLong(R.string.check_your_network_connection);
            } else if (errorCode.isMobileNetworkDisallowed()) {

                NToast.showLong(R.string.popup_player_using_mobile_data_desc);

                // The popup keeps running while MainActivity is opened on the settings screen.
                startSettingActivity();
            } else {
                String errorMessage = ResourceUtils.getString(R.string.error_popup_player);

                // Subtitle parsing failures replace the generic popup error text.
                if (errorCode.isSubtitleParsingFailed()) {
                    errorMessage = ResourceUtils.getString(R.string.fail_subtitle_parsing_error);
                }
                NToast.showLong(errorMessage);

                stopPopupPlayer(errorCode.name());
            }
        }

        @Override
        public boolean onIsInMultiWindowMode() {
            // Always reports multi-window mode to the player manager for the popup.
            return true;
        }

        @Override
        public void onHandleKeepScreen(boolean keepScreenOn) {
            // Keep-screen requests that arrive when no window has been built are ignored.
            if (popupWindowView == null) return;

            if (keepScreenOn) {
                popupWindowView.keepScreenOn();
            } else {
                popupWindowView.keepScreenOff();
            }
        }
    }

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
        public void onCloseClick() {

            stopPopupPlayer("close button click");
        }

        @Override
        public void onRewindClick() {

            // Seeks 10 back from getCurrentPlayTimeSec, so 95 becomes 85. No clamp at zero is
            // applied here, so 5 becomes -5.
            playerManager.seekTo(playerManager.getCurrentPlayTimeSec() - 10);
        }

        @Override
        public void onForwardClick() {

            // Seeks 10 ahead; no clamp at the content end is applied here.
            playerManager.seekTo(playerManager.getCurrentPlayTimeSec() + 10);
        }

        @Override
        public void onBackClick() {

            backPopupPlayer();
        }
    }

    private void startSettingActivity() {
        // NEW_TASK is needed to start an activity from a service. SINGLE_TOP together with
        // CLEAR_TOP reuses an existing MainActivity and removes any activities above it.
        Intent intent = new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        SchemeCommander schemeCommander = SchemeCommander.INSTANCE;
        // The settings scheme is passed as a Parceler-wrapped extra under argsNvodScheme.
        intent.putExtra("argsNvodScheme", Parcels.wrap(schemeCommander.createScheme(schemeCommander.createUri(SchemeType.SETTING))));

        PopupPlayerService.this.startActivity(intent);
    }
}
