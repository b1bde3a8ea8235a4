/*
 * Hosts full-screen video playback: it loads a PlaybackInfo through PlayerViewModel, builds a
 * PlayerManager for it, and wires the title menu, seek bar, completion screen and gesture views to
 * that manager. onCreate restores or reads the request, finds the control views, registers
 * listeners and observers, then asks for playback info; the playback-info observer then creates,
 * prepares and starts the player. The playerManager and playbackInfo fields are shared by every
 * listener and stay null until playback info arrives. Most exits release the player before
 * finishing. Some flows hand playback elsewhere: to a popup player service, to a Cast session, or
 * to another trailer or episode through PlayerHost.
 */
package com.nhn.android.navertv.player;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.framework.CastContext;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.chromecast.CastContextUtils;
import com.nhn.android.navertv.chromecast.CastPlayerManager;
import com.nhn.android.navertv.chromecast.player.SessionAvailabilityListener;
import com.nhn.android.navertv.chromecast.source.VideoCastSource;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PlaySpeed;
import com.nhn.android.navertv.constants.PlayerDisplayMode;
import com.nhn.android.navertv.cs.CustomerInquiryActivity;
import com.nhn.android.navertv.databinding.ActivityPlayerBinding;
import com.nhn.android.navertv.listener.OnDialogListener;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.network.client.model.otherproducts.OtherProductResultUiModel;
import com.nhn.android.navertv.network.client.model.product.v2.Trailer;
import com.nhn.android.navertv.network.client.model.seekpreview.SeekPreviewThumbnailUiModel;
import com.nhn.android.navertv.npay.NPayActivity;
import com.nhn.android.navertv.npay.PurchaseProductModel;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.player.ad.AdPlayerManager;
import com.nhn.android.navertv.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.player.constants.PlayerState;
import com.nhn.android.navertv.player.constants.SubtitleSize;
import com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItem;
import com.nhn.android.navertv.player.controller.view.PlayerBrightnessGestureControlView;
import com.nhn.android.navertv.player.controller.view.PlayerCompletionControlView;
import com.nhn.android.navertv.player.controller.view.PlayerDoubleTapGestureControlView;
import com.nhn.android.navertv.player.controller.view.PlayerSeekGestureControlView;
import com.nhn.android.navertv.player.controller.view.PlayerTitleMenuControlView;
import com.nhn.android.navertv.player.controller.view.PlayerVolumeGestureControlView;
import com.nhn.android.navertv.player.controller.view.SimplePlayerControlView;
import com.nhn.android.navertv.player.error.ExternalDisplayException;
import com.nhn.android.navertv.player.error.PlayerException;
import com.nhn.android.navertv.player.error.PlayerManagerException;
import com.nhn.android.navertv.player.manager.DefaultPlayerManager;
import com.nhn.android.navertv.player.manager.PlayerManager;
import com.nhn.android.navertv.player.player.PlayerEventListener;
import com.nhn.android.navertv.player.player.PlayerUtils;
import com.nhn.android.navertv.player.player.jetplayer.tracksource.TrackSource;
import com.nhn.android.navertv.player.popup.PopupPlayerParams;
import com.nhn.android.navertv.player.popup.PopupPlayerServiceManager;
import com.nhn.android.navertv.player.preview.VideoPlayableData;
import com.nhn.android.navertv.player.preview.VideoViewModel;
import com.nhn.android.navertv.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.player.subtitle.SubtitleModel;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.preference.PlayerPreference;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.branch.BranchEventManager;
import com.nhn.android.navertv.statistics.branch.event.InitiateCheckoutBranchEvent;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.ui.BaseLoginActivity;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.DialogHolder;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.PlayerDialogFactory;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public class PlayerActivity extends BaseLoginActivity {
    public static final String ARGS_PLAYBACK_INFO = "argsPlaybackInfo";
    public static final String ARGS_PLAYBACK_INFO_DATA_SOURCE = "argsPlaybackInfoDataSource";
    private static final String TAG = PlayerActivity.class.getSimpleName();
    /**
     * Request code for the overlay-permission settings screen. onActivityResult only raises
     * pendingStartPopupPlayer for it and ignores the result code, because the permission is
     * checked again in onResume.
     */
    private static final int ACTIVITY_REQUEST_CODE_POPUP_PLAYER = 100;
    /**
     * Tags under which dialogHolder shows, dismisses and queries each dialog. The
     * network-disconnected and mobile-network dialogs dismiss each other, so at most one of the
     * two is shown.
     */
    private static final String OVERLAY_PERMISSION_DIALOG_TAG = "permissionOverlayDialogTag";
    private static final String NETWORK_DISCONNECTED_DIALOG_TAG = "networkDisconnectedDialogTag";
    private static final String MOBILE_NETWORK_DISALLOWED_DIALOG_TAG = "mobileNetworkDisallowedDialogTag";
    private static final String EXTERNAL_DISPLAY_CONNECTED_DIALOG_TAG = "externalDisplayConnectedDialogTag";

    private ActivityPlayerBinding binding;

    /**
     * Assigned in preparePlayer each time playback info is delivered. handleNextPlayCommand,
     * prepareIfNeeds, onBackPressed and handlePlayerManagerError check it for null; the listener
     * and dialog callbacks use it directly.
     */
    private PlayerManager playerManager;
    /**
     * Set in preparePlayer before the player is built, so error handlers, share, completion
     * updates and the Cast listener read the info of the current player. Only the Cast listener
     * checks it for null.
     */
    private PlaybackInfo playbackInfo;
    private PlayerViewModel viewModel;
    private VideoViewModel videoViewModel;
    private DialogHolder dialogHolder;

    private PlayerTitleMenuControlView titleMenuControlView;
    private SimplePlayerControlView simplePlayerControlView;
    private PlayerCompletionControlView completionControlView;
    private PlayerSeekGestureControlView seekGestureControlView;
    private PlayerDoubleTapGestureControlView doubleTapGestureControlView;
    private PlayerBrightnessGestureControlView brightnessGestureControlView;
    private PlayerVolumeGestureControlView volumeGestureControlView;

    /**
     * Stays null when CastContextUtils returns no shared CastContext. Every use here checks for
     * null first.
     */
    @Nullable
    private CastPlayerManager castPlayerManager;

    /**
     * Raised on return from the overlay settings screen. onResume consumes it once the permission
     * is granted, and startPopupPlayer clears it. While the permission is still denied, it stays
     * raised and is checked again on each resume.
     */
    private boolean pendingStartPopupPlayer;

    /**
     * A single instance is kept so that releaseCastPlayer can remove the same listener that
     * initCastPlayerManager added.
     */
    private final SessionAvailabilityListener sessionAvailabilityListener = new SessionAvailabilityListenerImpl();

    /**
     * Must run after onCreate has looked up the control views, because initPlayerControlViews
     * dereferences every one of them.
     */
    private void init() {
        initCastPlayerManager();
        initPlayerControlViews();
        initAdPlayerView();
    }

    private void initAdPlayerView() {
        binding.adPlayerView.setBackButtonClickListener(this::onAdPlayerBackClick);
    }

    /**
     * Back from the ad overlay ends the whole playback, not just the ad.
     */
    private void onAdPlayerBackClick(View view) {
        playerManager.release("finish by ad controller");
        finish();
    }

    /**
     * Casting is optional. Without a shared CastContext no manager or session listener is created,
     * and the title menu's Cast button relies only on playbackInfo.isCastAvailable().
     */
    private void initCastPlayerManager() {
        CastContext castContext = CastContextUtils.getSharedInstance(this);
        if (castContext != null) {
            castPlayerManager = new CastPlayerManager(castContext);
            castPlayerManager.addSessionAvailabilityListener(sessionAvailabilityListener);
        }
    }

    /**
     * Each view gets its NClickImpl statistics listener plus a listener that acts on the player.
     * The title menu offers only the default and full-screen display modes, and the simple
     * controller's screen-mode button is disabled.
     */
    private void initPlayerControlViews() {
        titleMenuControlView.addListener(new PlayerTitleMenuControlView.NClickImpl());
        titleMenuControlView.addListener(new PlayerTitleMenuControlViewListenerImpl());
        titleMenuControlView.setDisplayModeList(Arrays.asList(PlayerDisplayMode.DEFAULT, PlayerDisplayMode.FULL_SCREEN));

        simplePlayerControlView.setEnabledScreenModeChangeButton(false);
        simplePlayerControlView.addListener(new SimplePlayerControlView.NClickImpl());
        simplePlayerControlView.addListener(new SimplePlayerControlViewListenerImpl());

        completionControlView.addListener(new PlayerCompletionControlViewListenerImpl());

        volumeGestureControlView.addVolumeChangeListener(new PlayerVolumeGestureControlView.NClickImpl());

        brightnessGestureControlView.addBrightnessChangeListener(new PlayerBrightnessGestureControlView.NClickImpl());

        doubleTapGestureControlView.addDoubleTapListener(new PlayerDoubleTapGestureControlView.NClickImpl());
        // Double-tap and drag-seek gestures both hand their target time straight to
        // playerManager.seekTo; the gesture views compute that time themselves.
        doubleTapGestureControlView.addDoubleTapListener(new PlayerDoubleTapGestureControlView.DoubleTapListener() {
            @Override
            public void onDoubleTapSeek(int tapCount, int nextTimeMillis) {
                playerManager.seekTo(nextTimeMillis);
            }
        });

        seekGestureControlView.addGestureSeekListener(new PlayerSeekGestureControlView.NClickImpl());
        seekGestureControlView.addGestureSeekListener(new PlayerSeekGestureControlView.GestureSeekListener() {
            @Override
            public void onGestureSeek(int previousTimeMillis, int nextTimeMillis) {
                playerManager.seekTo(nextTimeMillis);
            }
        });
    }

    /**
     * Runs before the player exists, so the menus show the starting quality and speed from the
     * info. When quality selection is disabled by the player configuration, the quality menu is
     * hidden instead of being given a list. The popup-player button is always enabled.
     */
    private void invalidatePlayerControlViews(PlaybackInfo playbackInfo) {
        simplePlayerControlView.setSkipIntroTimeSec(playbackInfo.getSkipIntroTimeSec());

        titleMenuControlView.setVideoTitle(playbackInfo.getVideoTitle());
        titleMenuControlView.setQuality(playbackInfo.getStartQuality());
        titleMenuControlView.setPlaySpeed(playbackInfo.getStartPlaySpeed());
        titleMenuControlView.setEnabledCastButton(playbackInfo.isCastAvailable());
        titleMenuControlView.setEnabledPopupPlayerButton(true);
        titleMenuControlView.setSourceType(playbackInfo.getSourceType());

        if (playbackInfo.getPlayerConfiguration().isEnabledQualitySelection()) {
            titleMenuControlView.setQualityList(playbackInfo.getQualityList());
        } else {
            titleMenuControlView.setQualityMenuVisible(false);
        }
    }

    // checkstyle:off
    private void subscribeUi() {
        // If the activity is no longer valid, no observer is registered, so loadPlaybackInfo's
        // result never reaches preparePlayer.
        if (ActivityUtils.isNotValid(this)) {
            return;
        }

        // All observers are bound to this activity's lifecycle. Playback info drives player
        // creation; the others feed the completion screen, sharing and seek previews. The last two
        // form the trailer switch: handleTrailerPlayableData either casts or calls
        // fetchTrailerPlaybackInfo, whose result arrives at playAnotherTrailer.
        viewModel.observePlaybackInfo(this, this::onPlaybackInfoLoaded);
        viewModel.observeNextEpisodePlayCommand(this, this::handleNextPlayCommand);
        viewModel.observeNextEpisodeUiModel(this, this::updateNextEpisode);
        viewModel.observeOtherProductsResultUiModel(this, this::updateOtherProducts);
        viewModel.observeRecommendProducts(this, this::updateRecommendProducts);
        viewModel.observeShareShortUrl(this, this::shareVideo);
        viewModel.observeSeekPreviewThumbnailUiModel(this, this::updateSeekPreviewThumbnail);
        videoViewModel.getComposeContentsData().observe(this, this::updateComposeContentsData);
        videoViewModel.getTrailerPlayableData().observe(this, this::handleTrailerPlayableData);
        videoViewModel.getTrailerPlaybackInfo().observe(this, this::playAnotherTrailer);
    }
    // checkstyle:on

    private void onPlaybackInfoLoaded(PlaybackInfo playbackInfo) {
        // A null info means loading failed. There is nothing to play, so the failure is logged and
        // the screen closes.
        if (playbackInfo == null) {
            McmsLogger.i(TAG, "subscribeUi", McmsLogType.FINISH_PLAYER, "playbackInfo is null");
            finish();
        } else {
            preparePlayer(playbackInfo);
        }
    }

    /**
     * A DefaultPlayerManager is always built. When the info has ads, it is wrapped in an
     * AdPlayerManager that also gets the ad view and its own callback instance, and only the
     * wrapper is returned. Constructor exceptions propagate to preparePlayer, which closes the
     * screen.
     */
    private PlayerManager createPlayer(PlaybackInfo playbackInfo) throws Exception {
        DefaultPlayerManager playerManager = new DefaultPlayerManager(TAG, this, this, binding.playerView, playbackInfo, new PlayerManagerCallbackImpl());
        if (playbackInfo.getHasAd()) {
            return new AdPlayerManager(playerManager, this, this, binding.playerView, new PlayerManagerCallbackImpl(), binding.adPlayerView);
        }
        return playerManager;

    }

    /**
     * A null info is ignored. Otherwise the current player is released before PlayerHost starts
     * the new trailer, so two players never run at once. This activity itself is not finished
     * here.
     */
    private void playAnotherTrailer(PlaybackInfo playbackInfo) {
        if (playbackInfo != null) {
            playerManager.release("play another trailer");
            PlayerHost.INSTANCE.play(this, playbackInfo);
        }
    }

    /**
     * PLAY with BROADCASTING media first broadcasts the viewSeq, then validates and plays it;
     * other media skip the broadcast. UPDATE refetches the next episode for broadcasting and
     * closes the player for any other media type. CANCEL closes only for trailers; otherwise it
     * leaves playback as is. Example: CANCEL for a non-trailer changes nothing.
     */
    private void handleNextPlayCommand(NextPlayCommand command) {
        if (command == null) {
            return;
        }

        if (playerManager == null) {
            NLogger.w(TAG, "subscribeUi.NPayBillingStatus.onChanged", "player is null");
            return;
        }

        NextPlayCommand.Status status = command.getStatus();
        MediaType mediaType = command.getMediaType();
        int purchaseId = command.getPurchaseId();
        int viewSeq = command.getViewSeq();
        boolean isTrailerCategory = command.isTrailer();

        switch (status) {
            case PLAY:
                if (mediaType == MediaType.BROADCASTING) {
                    sendBroadcastToPlayNextEpisode(viewSeq);
                }
                playNextContents(new ValidationKey.Streaming(viewSeq));
                break;
            case UPDATE:
                if (mediaType == MediaType.BROADCASTING) {
                    viewModel.fetchNextEpisode(purchaseId);
                } else {
                    playerManager.release("NextPlayCommand - UPDATE");
                    finish();
                }
                break;
            case CANCEL:
                if (isTrailerCategory) {
                    playerManager.release("NextPlayCommand - CANCEL");
                    finish();
                }
                break;

        }
    }

    /**
     * External display, network loss and a disallowed mobile network only show a dialog and keep
     * the screen open. Every other code is fatal. The message is the PlayerException's UI message
     * when the code is a player error and the cause is a PlayerException, a subtitle-parsing text,
     * or a generic error text. A blank message skips the toast, but release and finish still
     * happen.
     */
    private void handlePlayerManagerError(PlayerManagerException e) {
        PlayerManager.ErrorCode errorCode = e.getErrorCode();

        if (errorCode.isExternalDisplayConnected()) {
            // The cast relies on an external-display code always arriving as an
            // ExternalDisplayException.
            showConnectedExternalDisplayDialog(((ExternalDisplayException) e).getDisplay());
        } else if (errorCode.isNetworkDisconnected()) {
            showNetworkDisconnectedDialog();
        } else if (errorCode.isMobileNetworkDisallowed()) {
            showMobileNetworkDisallowedDialog();
        } else {
            String uiMessage;
            if (e.getCause() instanceof PlayerException && errorCode.isPlayerError()) {
                PlayerException ex = (PlayerException) e.getCause();
                uiMessage = ex.getUiMessage();
            } else if (errorCode.isSubtitleParsingFailed()) {
                uiMessage = ResourceUtils.getString(R.string.fail_subtitle_parsing_error);
            } else {
                uiMessage = ResourceUtils.getString(R.string.fail_unknown_error);
            }

            if (StringUtils.isNotBlank(uiMessage)) {
                NToast.showLong(uiMessage);
            }
            if (playerManager != null) {
                playerManager.release(errorCode.name());
            }
            finish();
        }
    }

    /**
     * The completion view is updated directly; the simple controller is null-checked before it
     * gets the same model.
     */
    private void updateNextEpisode(NextEpisodeUiModel nextEpisodeUiModel) {
        completionControlView.updateNextEpisode(nextEpisodeUiModel);
        if (simplePlayerControlView != null) {
            simplePlayerControlView.setNextEpisodeUiModel(nextEpisodeUiModel);
        }
    }

    /**
     * An empty short URL is ignored. Otherwise the shared text combines the current video title
     * with the URL, and the user picks the target app from a chooser.
     */
    private void shareVideo(String shortUrl) {
        if (StringUtils.isEmpty(shortUrl)) {
            return;
        }
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setChooserTitle(R.string.share)
                .setText(getString(R.string.share_message, playbackInfo.getVideoTitle(), shortUrl))
                .startChooser();
    }

    private void updateOtherProducts(OtherProductResultUiModel model) {
        completionControlView.updateOtherProducts(model, playbackInfo.getCategory());
    }

    /**
     * The raw list is passed through unchanged, together with the current category.
     */
    private void updateRecommendProducts(List recommendedProducts) {
        completionControlView.updateRecommendProducts(recommendedProducts, playbackInfo.getCategory());
    }

    /**
     * Validation and launching of the next item are delegated to PlayerHost, which is given the
     * fragment manager for any dialogs it shows.
     */
    private void playNextContents(@NonNull ValidationKey validationKey) {
        PlayerHost.INSTANCE.playWithValidationKey(this, getSupportFragmentManager(), validationKey);
    }

    /**
     * Called after a dialog resumes playback. A failed or interrupted player can be left idle, and
     * only an idle player is prepared again; a player in any other state is left to continue.
     */
    private void prepareIfNeeds() {
        if (playerManager != null && playerManager.getPlayerState().isIdle()) {
            playerManager.prepare();
        }
    }

    // checkstyle:off
    private void preparePlayer(@NonNull PlaybackInfo playbackInfo) {
        // This guard repeats the one in subscribeUi, because playback info can arrive after the
        // activity is no longer valid.
        if (ActivityUtils.isNotValid(this)) {
            return;
        }
        this.playbackInfo = playbackInfo;
        invalidatePlayerControlViews(playbackInfo);

        try {
            // A failure here leaves playerManager unchanged, and the screen closes.
            playerManager = createPlayer(playbackInfo);
        } catch (Exception e) {
            McmsLogger.i(TAG, "preparePlayer", McmsLogType.FINISH_PLAYER, "failed to create DefaultPlayerManager", e);
            NToast.showLong(R.string.fail_unknown_error);
            finish();
            return;
        }

        // The event listener is added before prepare so the PREPARED transition is not missed.
        // setPlayWhenReady(true) makes playback start as soon as preparation completes.
        playerManager.addPlayerEventListener(new PlayerEventListenerImpl());
        playerManager.prepare();
        playerManager.setPlayWhenReady(true);

        // Trailers never show tutorials. When the full tutorial is shown, both preference marks
        // are set, so the double-tap-only tutorial is not shown on top of it. The double-tap
        // tutorial is shown only when isFirstDoubleTapTutorial() returns false.
        if (playbackInfo.getSourceType().isNotTrailer()) {
            if (PlayerPreference.INSTANCE.isFirstPlayerTutorial()) {
                binding.playerView.showPlayerTutorial();
                PlayerPreference.INSTANCE.markFirstPlayerTutorial();
                PlayerPreference.INSTANCE.markFirstDoubleTapTutorial();
            } else if (!PlayerPreference.INSTANCE.isFirstDoubleTapTutorial()) {
                binding.playerView.showPlayerTutorial(PlayerTutorialItem.DOUBLE_TAP_CONTROLLER);
                PlayerPreference.INSTANCE.markFirstDoubleTapTutorial();
            }
        }
    }
    // checkstyle:on

    private void updateSeekPreviewThumbnail(SeekPreviewThumbnailUiModel model) {
        // Null or invalid thumbnail models are dropped, so the controller keeps its previous
        // previews.
        if (model == null || model.isNotValid()) {
            return;
        }
        if (simplePlayerControlView != null) {
            simplePlayerControlView.updateSeekPreviewThumbnailUiModel(model);
        }
    }

    /**
     * The listener is removed before release, so no session callback reaches this activity
     * afterwards.
     */
    private void releaseCastPlayer() {
        if (castPlayerManager != null) {
            castPlayerManager.removeSessionAvailabilityListener(sessionAvailabilityListener);
            castPlayerManager.release();
        }
    }

    /**
     * Playback is paused first, so it stays paused while the permission dialog or settings screen
     * is up. Below API 23 no overlay permission is needed, and the popup starts at once. From API
     * 23, the popup starts only if the app can already draw overlays; otherwise the permission
     * dialog is shown.
     */
    private void requestPopupPlayer() {
        playerManager.setPlayWhenReady(false);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            startPopupPlayer();
        } else {
            showOverlayPermissionRequestDialog();
        }
    }

    /**
     * Null data is ignored. The completion screen is built from this data together with the
     * current trailer info.
     */
    private void updateComposeContentsData(ComposeContentsData data) {
        if (data != null) {
            completionControlView.updateComposeContentsData(data, playbackInfo.getTrailerInfo());
        }
    }

    /**
     * With an active Cast session, the trailer is loaded on the receiver at the local player's
     * current time in seconds, and the local player is released and the screen closed. Without a
     * session, the trailer's playback info is fetched so playAnotherTrailer can play it locally.
     */
    private void handleTrailerPlayableData(VideoPlayableData videoPlayableData) {
        if (videoPlayableData == null) {
            return;
        }

        if (castPlayerManager != null && castPlayerManager.isCastSessionAvailable()) {
            VideoCastSource castSource = new VideoCastSource(videoPlayableData, playerManager.getCurrentPlayTimeSec());
            castPlayerManager.loadItem(castSource);
            playerManager.release("cast trailer");
            finish();
        } else {
            videoViewModel.fetchTrailerPlaybackInfo(videoPlayableData);
        }
    }

    /**
     * A fresh launch reads the request from the intent; a recreated activity reads the state that
     * onSaveInstanceState wrote, including the player snapshot. Any load failure toasts, logs and
     * closes. The control views are looked up only after the player control layout is confirmed
     * present. Playback info is requested last, after the listeners and observers are in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AceClientManager.INSTANCE.sendSite(NewScreen.PLAYER);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);

        viewModel = ViewModelProviders.of(this).get(PlayerViewModel.class);
        videoViewModel = ViewModelProviders.of(this).get(VideoViewModel.class);
        dialogHolder = new DialogHolder(getSupportFragmentManager());

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent == null) {
                NToast.showShort(R.string.error_invalid_request);
                McmsLogger.i(TAG, "onCreate", McmsLogType.FINISH_PLAYER, "onCreate() : intent is null");
                finish();
                return;
            }
            try {
                viewModel.loadData(intent);
            } catch (Exception e) {
                NToast.showShort(R.string.fail_unknown_error);
                McmsLogger.i(TAG, "onCreate", McmsLogType.FINISH_PLAYER, "viewModel.loadData failed. intent : " + intent, e);
                finish();
                return;
            }
        } else {
            try {
                viewModel.loadData(savedInstanceState);
            } catch (Exception e) {
                NToast.showShort(R.string.fail_unknown_error);
                McmsLogger.i(TAG, "onCreate", McmsLogType.FINISH_PLAYER, "viewModel.loadData failed. savedInstanceState : " + savedInstanceState, e);
                finish();
                return;
            }
        }

        // Without the control layout, the control views found by id below would be missing, so the
        // screen closes before init dereferences them.
        if (binding.playerView.getPlayerControlLayout() == null) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "onCreate", McmsLogType.ERROR_LOG).addBaseInfo("playerView.getPlayerControlLayout() == null").setPurchaseId(viewModel.getPurchaseId()).build());
            finish();
            return;
        }

        titleMenuControlView = findViewById(R.id.title_menu_control_view);
        simplePlayerControlView = findViewById(R.id.simple_player_control_view);
        completionControlView = findViewById(R.id.completion_control_view);
        seekGestureControlView = findViewById(R.id.seek_gesture_control_view);
        doubleTapGestureControlView = findViewById(R.id.double_tap_gesture_view);
        volumeGestureControlView = findViewById(R.id.volume_gesture_control_view);
        brightnessGestureControlView = findViewById(R.id.brightness_gesture_control_view);

        init();
        subscribeUi();

        viewModel.loadPlaybackInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case ACTIVITY_REQUEST_CODE_POPUP_PLAYER:
                pendingStartPopupPlayer = true;
                break;
            case 2200:
                viewModel.handleNPayBillingResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (playerManager != null) {
            playerManager.release("onBackPressed");
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        dialogHolder.dismissAll();

        releaseCastPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();

        AceClientManager.INSTANCE.onPauseActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The SDK check runs first, so canDrawOverlays is only called from API 23. If the
        // permission is still missing, the flag stays raised.
        if (pendingStartPopupPlayer && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            startPopupPlayer();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (viewModel != null) {
            viewModel.saveData(outState, playerManager == null ? null : playerManager.takePlayerSnapshot());
        }
    }

    /**
     * The broadcast is local to the app process. Any receiver registered for this action gets the
     * next episode's viewSeq.
     */
    private void sendBroadcastToPlayNextEpisode(int viewSeq) {
        Intent intent = new Intent("action.play.episode.next");
        intent.putExtra("com.nhn.android.navertv.view_seq", viewSeq);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Carries the media type and product number to a local receiver. The completion listener sends
     * it before closing this screen.
     */
    private void sendBroadcastToShowRelatedProduct(MediaType mediaType, int productNo) {
        Intent intent = new Intent("action.show.related.product");
        intent.putExtra("com.nhn.android.navertv.media_type", mediaType);
        intent.putExtra("com.nhn.android.navertv.product_no", productNo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The display may be null. Confirming logs the display and playback info, then releases the
     * player and closes the screen; the dialog offers no way to keep playing.
     */
    private void showConnectedExternalDisplayDialog(@Nullable Display display) {
        final ColorfulDialog dialog = PlayerDialogFactory.createExternalDisplayConnectedDialog(this, display, new OnSimpleDialogListener<ColorfulDialog>() {
            @Override
            public void onPositiveClick(@NonNull ColorfulDialog dialog) {
                McmsLogger.i(TAG, "showConnectedExternalDisplayDialog", McmsLogType.DISPLAY_INFO, "display : " + display, playbackInfo);
                playerManager.release(PlayerManager.ErrorCode.EXTERNAL_DISPLAY_CONNECTED.name());
                finish();
            }
        });

        dialogHolder.show(EXTERNAL_DISPLAY_CONNECTED_DIALOG_TAG, dialog);
    }

    /**
     * Negative quits. Neutral stores a lasting preference that allows mobile data. Positive allows
     * mobile data only for this player, by copying its configuration with the temporary flag set.
     * Both allowing choices resume playback and re-prepare the player if it is idle. The
     * disconnected dialog is dismissed first so only one network dialog is visible.
     */
    private void showMobileNetworkDisallowedDialog() {
        final ConfirmDialog dialog = PlayerDialogFactory.createMobileNetworkDisallowedDialog(new OnDialogListener<ConfirmDialog>() {
            @Override
            public void onNegativeClick(ConfirmDialog dialog) {
                playerManager.release(PlayerManager.ErrorCode.MOBILE_NETWORK_DISALLOWED.name());
                finish();
            }

            @Override
            public void onNeutralClick(ConfirmDialog dialog) {
                DefaultPreference.INSTANCE.setAllowableMobileTelecommunication(true);

                playerManager.setPlayWhenReady(true);
                prepareIfNeeds();
            }

            @Override
            public void onPositiveClick(ConfirmDialog dialog) {
                PlayerConfiguration playerConfiguration = playerManager.getPlayerConfiguration()
                        .buildUpon()
                        .setAllowedUsingMobileTemporarily(true)
                        .build();

                playerManager.setPlayerConfiguration(playerConfiguration);
                playerManager.setPlayWhenReady(true);
                prepareIfNeeds();
            }
        });

        dialogHolder.dismiss(NETWORK_DISCONNECTED_DIALOG_TAG);
        dialogHolder.show(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG, dialog);
    }

    /**
     * Retry only resumes playback and re-prepares an idle player; it does not check the network
     * again here, so a still-missing connection is reported again through onError.
     */
    private void showNetworkDisconnectedDialog() {
        final ConfirmDialog dialog = PlayerDialogFactory.createNetworkDisconnectedDialog(new OnDialogListener<ConfirmDialog>() {
            @Override
            public void onNegativeClick(ConfirmDialog dialog) {
                playerManager.release(PlayerManager.ErrorCode.NETWORK_DISCONNECTED.name());
                finish();
            }

            @Override
            public void onPositiveClick(ConfirmDialog dialog) {
                playerManager.setPlayWhenReady(true);
                prepareIfNeeds();
            }
        });

        dialogHolder.dismiss(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG);
        dialogHolder.show(NETWORK_DISCONNECTED_DIALOG_TAG, dialog);
    }

    /**
     * Reached only from API 23, when the overlay permission is missing. The settings intent
     * targets this app's package. Declining resumes the paused playback instead of opening the
     * popup.
     */
    @TargetApi(23)
    private void showOverlayPermissionRequestDialog() {
        final ConfirmDialog dialog = PlayerDialogFactory.createOverlayPermissionRequestDialog(new OnSimpleDialogListener<ConfirmDialog>() {
            @Override
            public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE_POPUP_PLAYER);
            }

            @Override
            public void onNegativeClick(@NonNull ConfirmDialog dialog) {
                playerManager.setPlayWhenReady(true);
                prepareIfNeeds();
            }
        });

        dialogHolder.show(OVERLAY_PERMISSION_DIALOG_TAG, dialog);
    }

    /**
     * The flag is cleared first so onResume cannot start a second popup. The snapshot is taken
     * before release, so it still holds the player's position and track state. finish() only
     * schedules destruction, so binding.playerView is still readable for the aspect ratio. For NCG
     * streaming, the loaded URLs are cleared from the track source so the popup loads them again.
     * The popup also gets a new PlayerAnalytics for the same source type.
     */
    private void startPopupPlayer() {
        pendingStartPopupPlayer = false;

        PlaybackInfo playerSnapshot = playerManager.takePlayerSnapshot();

        playerManager.release("startPopupPlayer");
        finish();

        TrackSource trackSource = playerSnapshot.getTrackSource();

        if (playerSnapshot.getSourceType().isNcgStreaming()) {
            trackSource.clearLoadedUrls();
        }

        PlaybackInfo popupPlaybackInfo = playerSnapshot.buildUpon()
                .setTrackSource(trackSource)
                .setPlayerAnalytics(new PlayerAnalytics(playerSnapshot.getSourceType()))
                .build();

        PopupPlayerParams params = new PopupPlayerParams(popupPlaybackInfo, binding.playerView.getAspectRatio());
        PopupPlayerServiceManager.INSTANCE.start(params);
    }

    /**
     * PREPARED marks the window secure according to the source type. Trailers then load their
     * completion content; other sources load completion info and seek thumbnails, and may show
     * tutorials. ENDED and RELEASED both cancel prefetch requests. RELEASED clears the secure flag
     * only for source types that set it.
     */
    private class PlayerEventListenerImpl implements PlayerEventListener {
        @Override
        public void onPlayerStateChanged(PlayerState playerState) {
            switch (playerState) {
                case PREPARED:
                    ActivityUtils.setSecure(PlayerActivity.this, PlayerUtils.shouldSecureScreen(playbackInfo.getSourceType()));
                    if (playbackInfo.getSourceType().isTrailer()) {
                        videoViewModel.fetchComposeContentsData(playbackInfo.getTrailerInfo());
                    } else {
                        viewModel.fetchPlayerCompletionInfo();
                        viewModel.fetchSeekPreviewThumbnails();
                    }

                    if (playbackInfo.getSourceType().isNotTrailer()) {
                        if (PlayerPreference.INSTANCE.isFirstPlayerTutorial()) {
                            binding.playerView.showPlayerTutorial();
                            PlayerPreference.INSTANCE.markFirstPlayerTutorial();
                            PlayerPreference.INSTANCE.markFirstDoubleTapTutorial();
                        } else if (!PlayerPreference.INSTANCE.isFirstDoubleTapTutorial()) {
                            binding.playerView.showPlayerTutorial(PlayerTutorialItem.DOUBLE_TAP_CONTROLLER);
                            PlayerPreference.INSTANCE.markFirstDoubleTapTutorial();
                        }
                    }

                    break;
                case ENDED:
                    viewModel.cancelPrefetchRequests();
                    break;
                case RELEASED:
                    if (PlayerUtils.shouldSecureScreen(playbackInfo.getSourceType())) {
                        ActivityUtils.setSecure(PlayerActivity.this, false);
                    }
                    viewModel.cancelPrefetchRequests();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Completion-screen actions. Those that leave the screen release the player before finishing;
     * those that start a purchase keep the player alive.
     */
    private class PlayerCompletionControlViewListenerImpl implements PlayerCompletionControlView.CompletionListener {
        @Override
        public void onFinishPlayer() {
            playerManager.release("completion control finish");
            finish();
        }

        @Override
        public void onReplay() {
            // Replay seeks to zero and reloads the seek preview thumbnails.
            playerManager.seekTo(0);
            viewModel.fetchSeekPreviewThumbnails();
        }

        @Override
        public void onPlayNextEpisode(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
            sendBroadcastToPlayNextEpisode(nextEpisodeUiModel.getViewSeq());
            playNextContents(nextEpisodeUiModel.getValidationKey());
        }

        private void purchase(@NonNull ComposeContentsData data) {
            // Nothing is bought without a product model, or when no purchase model can be built
            // from the data. The checkout analytics event is sent only after both checks pass,
            // just before NPayActivity starts.
            if (data.getProductUiModel() == null) {
                return;
            }

            PurchaseProductModel purchaseProductModel = data.toPurchaseData();
            if (purchaseProductModel == null) {
                NLogger.w(TAG, "purchase", "Failure to create PurchaseModel");
                return;
            }

            BranchEventManager.INSTANCE.send(InitiateCheckoutBranchEvent.create(data.getProductUiModel(), data.getPurchaseType()));

            NPayActivity.startActivityForResult(PlayerActivity.this, purchaseProductModel);
        }

        @Override
        public void onPurchaseButtonClick(@NonNull ComposeContentsData data) {
            // The click statistic is sent even when purchase returns early; only a missing network
            // connection skips it.
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }

            purchase(data);

            AceClientManager.INSTANCE.sendNClick(NewScreen.TRAILER_END, NewCategory.PURCHASE_BUTTON, NewAction.CLICK);
        }

        /**
         * Playback is paused while the trailer is fetched. The trailer observers release this
         * player once the fetched trailer is handed on.
         */
        @Override
        public void onOtherTrailerViewButtonClick(@NonNull Trailer trailer) {
            videoViewModel.fetchTrailerVideo(trailer);

            playerManager.setPlayWhenReady(false);

            AceClientManager.INSTANCE.sendNClick(NewScreen.TRAILER_END, NewCategory.TRAILER_LIST, NewAction.PLAY);
        }

        @Override
        public void onShowRelatedProduct(@NonNull MediaType mediaType, int productNo) {
            // The broadcast goes out before the player is released and the screen closed, so the
            // receiver still gets the product even though this activity is ending.
            sendBroadcastToShowRelatedProduct(mediaType, productNo);
            playerManager.release("showRelatedProduct");
            finish();
        }

        @Override
        public void onPurchaseNextEpisode(@Nullable NextEpisodeUiModel model, boolean purchaseAll) {
            // A null or invalid model, or no network connection, stops the purchase before any
            // analytics event is sent. purchaseAll decides which purchase model the episode model
            // builds.
            if (model == null || model.isNotValid()) {
                return;
            }

            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showLong(R.string.network_error_message);
                return;
            }

            BranchEventManager.INSTANCE.send(InitiateCheckoutBranchEvent.create(model, playbackInfo.getVideoTitle(),
                    model.getSeasonViewSeq(), model.getPurchaseType()));

            NPayActivity.startActivityForResult(PlayerActivity.this, model.createPurchaseEpisodeModel(purchaseAll));
        }
    }

    private class SimplePlayerControlViewListenerImpl implements SimplePlayerControlView.Listener {
        @Override
        public void onForwardClick() {
            // The current play time is offset by 10 and passed to seekTo. No clamping happens
            // here, so a rewind near the start passes a negative value unchanged.
            playerManager.seekTo(playerManager.getCurrentPlayTimeSec() + 10);
        }

        @Override
        public void onPauseClick() {
            playerManager.setPlayWhenReady(false);
        }

        @Override
        public void onPlayClick() {
            playerManager.setPlayWhenReady(true);
        }

        @Override
        public void onPlayNextEpisode(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
            sendBroadcastToPlayNextEpisode(nextEpisodeUiModel.getViewSeq());
            playNextContents(nextEpisodeUiModel.getValidationKey());
        }

        @Override
        public void onProgressChanged(int previousTime, int nextTime) {
            playerManager.seekTo(nextTime);
        }

        @Override
        public void onRewindClick() {
            playerManager.seekTo(playerManager.getCurrentPlayTimeSec() - 10);
        }

        @Override
        public void onSkipIntro(int skipIntroTimeSec) {
            playerManager.seekTo(skipIntroTimeSec);
        }
    }

    /**
     * The same class serves as callback for the base manager and, when there are ads, for the ad
     * wrapper, because createPlayer builds one instance for each.
     */
    private class PlayerManagerCallbackImpl implements PlayerManager.Callback {
        @Override
        public void onError(PlayerManagerException e) {
            handlePlayerManagerError(e);
        }

        @Override
        public void onHandleKeepScreen(boolean keepScreen) {
            if (keepScreen) {
                ActivityUtils.keepScreenOn(PlayerActivity.this);
            } else {
                ActivityUtils.keepScreenOff(PlayerActivity.this);
            }
        }

        @Override
        public boolean onIsInMultiWindowMode() {
            // Multi-window mode only exists from API 24, so older devices always report false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return PlayerActivity.this.isInMultiWindowMode();
            }
            return false;
        }

        @Override
        public void onNetworkAvailableForPlaying() {
            // Any network dialog that is open is dismissed. Playback resumes only if one of them
            // was open and neither the external-display nor the overlay-permission dialog is
            // showing. Example: disconnected dialog and overlay dialog both open → the first is
            // dismissed, but playback stays paused.
            boolean needToResume = false;

            if (dialogHolder.isShowing(NETWORK_DISCONNECTED_DIALOG_TAG)) {
                dialogHolder.dismiss(NETWORK_DISCONNECTED_DIALOG_TAG);
                needToResume = true;
            }
            if (dialogHolder.isShowing(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG)) {
                dialogHolder.dismiss(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG);
                needToResume = true;
            }

            if (dialogHolder.isShowing(EXTERNAL_DISPLAY_CONNECTED_DIALOG_TAG)) {
                return;
            }

            if (dialogHolder.isShowing(OVERLAY_PERMISSION_DIALOG_TAG)) {
                return;
            }

            if (needToResume) {
                playerManager.setPlayWhenReady(true);
                prepareIfNeeds();
            }
        }

        @Override
        public void onPlaybackInfoChanged(PlaybackInfo playbackInfo) {
            // Only the quality menu is refreshed, using the same rule as
            // invalidatePlayerControlViews; title, speed and the other settings are left
            // untouched.
            titleMenuControlView.setQuality(playbackInfo.getStartQuality());

            if (playbackInfo.getPlayerConfiguration().isEnabledQualitySelection()) {
                titleMenuControlView.setQualityList(playbackInfo.getQualityList());
            } else {
                titleMenuControlView.setQualityMenuVisible(false);
            }
        }

        @Override
        public void onSubtitleModelChanged(SubtitleModel subtitleModel) {
            titleMenuControlView.setSubtitleMenus(subtitleModel);
        }
    }

    // checkstyle:off
    private class PlayerTitleMenuControlViewListenerImpl implements PlayerTitleMenuControlView.Listener {
        @Override
        public void onCustomerInquiry() {
            CustomerInquiryActivity.startActivity(PlayerActivity.this, playbackInfo.getVideoTitle());
        }

        @Override
        public void onDisplayModeChanged(@NonNull PlayerDisplayMode displayMode) {
            // The chosen mode is persisted as well as applied, so later players can start with it.
            PlayerPreference.INSTANCE.setDisplayMode(displayMode);
            binding.playerView.setPlayerDisplayMode(displayMode);
        }

        @Override
        public void onMainSubtitleLanguageChanged(@NonNull SubtitleLanguage subtitleLanguage) {
            binding.playerView.setMainSubtitleLanguage(subtitleLanguage);
        }

        @Override
        public void onPlaySpeedChanged(@NonNull PlaySpeed playSpeed) {
            playerManager.setPlaybackSpeed(playSpeed);
        }

        @Override
        public void onPlayerFinished() {
            playerManager.release("finish by controller");
            finish();
        }

        @Override
        public void onPopupPlayerChanged() {
            requestPopupPlayer();
        }

        @Override
        public void onQualityChanged(@NonNull Quality quality) {
            playerManager.setPlaybackQuality(quality);
        }

        @Override
        public void onSecondarySubtitleLanguageChanged(@NonNull SubtitleLanguage subtitleLanguage) {
            binding.playerView.setSecondarySubtitleLanguage(subtitleLanguage);
        }

        @Override
        public void onShareContent() {
            // Only the short-URL request is sent here. The URL comes back through
            // observeShareShortUrl, and shareVideo then opens the chooser.
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }

            viewModel.fetchShareShortUrl(playbackInfo.getMediaType(), playbackInfo.getContentsId());
        }

        @Override
        public void onShowPlayerTutorial() {
            binding.playerView.showPlayerTutorial();
        }

        @Override
        public void onSubtitleBackgroundVisibilityChanged(boolean enabled) {
            binding.playerView.setSubtitleBackgroundVisible(enabled);
        }

        @Override
        public void onSubtitleSizeChanged(@NonNull SubtitleSize subtitleSize) {
            binding.playerView.setSubtitleSize(subtitleSize);
        }

        @Override
        public void onSubtitleVisibilityChanged(boolean visible) {
            binding.playerView.setSubtitleVisible(visible);
        }
    }
    // checkstyle:on

    private final class SessionAvailabilityListenerImpl implements SessionAvailabilityListener {
        @Override
        public void onCastSessionAvailable() {
            if (playbackInfo == null) {
                NLogger.e(TAG, "onCastSessionAvailable", "playbackInfo is null");
                return;
            }

            if (!playbackInfo.isCastAvailable()) {
                NToast.showLong(R.string.cast_not_supported);
                return;
            }

            if (playbackInfo.getSourceType().isNotTrailer()) {
                playerManager.release("onCastSessionAvailable");
                ValidationKey validationKey = playbackInfo.getValidationKey();
                if (validationKey != null) {
                    PlayerHost.INSTANCE.playWithScheme(PlayerActivity.this, validationKey);
                }
            } else {
                videoViewModel.fetchTrailerVideo(playbackInfo.getTrailerInfo());
            }
        }

        @Override
        public void onCastSessionUnavailable() {
        }
    }

}
