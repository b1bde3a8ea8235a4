/*
 * Runs full-screen video playback: it loads playback data through PlayerViewModel, builds a
 * PlayerManager for it and wires every overlay control view to that manager. onCreate restores or
 * reads the request, sets orientation, finds the control views, registers listeners in init and
 * observers in subscribeUi, then asks the view model for playback info, whose arrival creates and
 * prepares the player. Most ways out, such as back, the close buttons, non-recoverable errors,
 * moving to the popup player, a Cast handoff or starting other content, release the player with a
 * reason string and then finish the activity. The shared state is the playbackInfo and
 * playerManager fields, the dialog tags kept in dialogHolder and the flag that defers starting the
 * popup player until overlay permission is granted.
 */
package com.nhn.android.navertv.base.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.framework.CastContext;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.CastContextUtils;
import com.nhn.android.navertv.base.chromecast.CastPlayerManager;
import com.nhn.android.navertv.base.chromecast.player.SessionAvailabilityListener;
import com.nhn.android.navertv.base.chromecast.source.VideoCastSource;
import com.nhn.android.navertv.base.constants.EpisodeOrderBy;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.PlaySpeed;
import com.nhn.android.navertv.base.constants.PlayerDisplayMode;
import com.nhn.android.navertv.base.databinding.ActivityPlayerBinding;
import com.nhn.android.navertv.base.listener.OnDialogListener;
import com.nhn.android.navertv.base.listener.OnDialogListenerKt;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.multimodule.ModuleContractLocator;
import com.nhn.android.navertv.base.multimodule.contracts.FeatureCS;
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel;
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer;
import com.nhn.android.navertv.base.npay.PurchaseModel;
import com.nhn.android.navertv.base.npay.PurchaseProductModel;
import com.nhn.android.navertv.base.play.DefaultRightValidationResultHandler;
import com.nhn.android.navertv.base.play.PlayerHost;
import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.play.validation.ValidationResult;
import com.nhn.android.navertv.base.player.ad.AdPlayerManager;
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.base.player.constants.FullScreenMode;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.constants.SubtitleSize;
import com.nhn.android.navertv.base.player.controller.view.PlayerAdjacentEpisodeInfoControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerAdjacentEpisodeInfoListenerKt;
import com.nhn.android.navertv.base.player.controller.view.PlayerBottomMenuControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerBottomMenuListenerKt;
import com.nhn.android.navertv.base.player.controller.view.PlayerBrightnessGestureControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionListenerKt;
import com.nhn.android.navertv.base.player.controller.view.PlayerDoubleTapGestureControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerEpisodeNavigationView;
import com.nhn.android.navertv.base.player.controller.view.PlayerEpisodeNavigationListenerKt;
import com.nhn.android.navertv.base.player.controller.view.PlayerMoreMenuControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerMoreMenuEventsKt;
import com.nhn.android.navertv.base.player.controller.view.PlayerSeekGestureControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuListenerKt;
import com.nhn.android.navertv.base.player.controller.view.PlayerVolumeGestureControlView;
import com.nhn.android.navertv.base.player.controller.view.SimplePlayerControlView;
import com.nhn.android.navertv.base.player.controller.view.SimplePlayerListenerKt;
import com.nhn.android.navertv.base.player.controller.view.DoubleTapListenerKt;
import com.nhn.android.navertv.base.player.error.ExternalDisplayException;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.player.error.PlayerManagerException;
import com.nhn.android.navertv.base.player.manager.DefaultPlayerManager;
import com.nhn.android.navertv.base.player.manager.PlayerManager;
import com.nhn.android.navertv.base.player.player.PlayerEventListener;
import com.nhn.android.navertv.base.player.player.PlayerEventListenerKt;
import com.nhn.android.navertv.base.player.player.PlayerUtils;
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSource;
import com.nhn.android.navertv.base.player.popup.PopupPlayerParams;
import com.nhn.android.navertv.base.player.popup.PopupPlayerServiceManager;
import com.nhn.android.navertv.base.player.preview.VideoViewModel;
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.base.player.subtitle.SubtitleModel;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.preference.PlayerPreference;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.base.ui.BaseLoginActivity;
import com.nhn.android.navertv.base.ui.activity.ActivityContracts;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.model.my.ContentTextUtils;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.DialogHolder;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.PlayerDialogFactory;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.platform.UnitFunction1;

public class PlayerActivity extends BaseLoginActivity {

    private static final String TAG = PlayerActivity.class.getSimpleName();

    public static final String ARGS_PLAYBACK_INFO = "argsPlaybackInfo";

    public static final String ARGS_PLAYBACK_INFO_DATA_SOURCE = "argsPlaybackInfoDataSource";

    /**
     * Read only in attachBaseContext, which runs before onCreate, so it must be assigned before
     * the activity is launched; a change made while this activity is running only affects the next
     * PlayerActivity. Being static, the value is shared by every instance.
     */
    public static FullScreenMode pendingFullScreenMode = FullScreenMode.EXPAND;

    /**
     * The dialog tags are the keys dialogHolder uses to show, dismiss and query one dialog per
     * purpose; onNetworkAvailableForPlaying checks them to decide whether playback may resume.
     */
    private static final String EXTERNAL_DISPLAY_CONNECTED_DIALOG_TAG = "externalDisplayConnectedDialogTag";

    private static final String MOBILE_NETWORK_DISALLOWED_DIALOG_TAG = "mobileNetworkDisallowedDialogTag";

    private static final String NETWORK_DISCONNECTED_DIALOG_TAG = "networkDisconnectedDialogTag";

    private static final String WIDEVINE_ERROR_DIALOG_TAG = "widevineErrorDialogTag";

    private static final String OVERLAY_PERMISSION_DIALOG_TAG = "permissionOverlayDialogTag";

    private ActivityPlayerBinding binding;

    private PlayerViewModel viewModel;

    private VideoViewModel videoViewModel;

    private DialogHolder dialogHolder;

    /**
     * Set in preparePlayer before the player is created, so error handling and listeners that run
     * while the player is being built already see the current content.
     */
    private PlaybackInfo playbackInfo;

    /**
     * Stays null until the first playback info is prepared; onBackPressed, prepareIfNeeds,
     * handlePlayerManagerError and onSaveInstanceState guard against null, while the control
     * listeners call it directly.
     */
    private PlayerManager playerManager;

    /**
     * Null when no shared Cast context can be obtained; every use checks for null first.
     */
    @Nullable
    private CastPlayerManager castPlayerManager;

    /**
     * Set when the overlay permission screen returns and cleared in startPopupPlayer, so onResume
     * starts the popup player at most once per permission round trip, and only if the permission
     * is now granted.
     */
    private boolean pendingStartPopupPlayer;

    /**
     * Kept as a single instance so releaseCastPlayer removes the same object that
     * initCastPlayerManager registered.
     */
    private final SessionAvailabilityListener sessionAvailabilityListener = new SessionAvailabilityListenerImpl();

    private PlayerTitleMenuControlView titleMenuControlView;

    private PlayerBottomMenuControlView bottomMenuControlView;

    private SimplePlayerControlView simplePlayerControlView;

    private PlayerCompletionControlView completionControlView;

    private PlayerEpisodeNavigationView episodeNavigationView;

    private PlayerVolumeGestureControlView volumeGestureControlView;

    private PlayerBrightnessGestureControlView brightnessGestureControlView;

    private PlayerDoubleTapGestureControlView doubleTapGestureControlView;

    private PlayerSeekGestureControlView seekGestureControlView;

    private PlayerMoreMenuControlView moreMenuControlView;

    private PlayerAdjacentEpisodeInfoControlView adjacentEpisodeInfoControlView;

    /**
     * Both launchers are registered in the constructor, since result launchers have to be
     * registered before the activity is started.
     */
    private final ActivityResultLauncher<PurchaseModel> paymentLauncher;

    private final ActivityResultLauncher<Uri> popupPlayerPermissionLauncher;

    /**
     * Always builds a DefaultPlayerManager; when the content has an ad it is wrapped in an
     * AdPlayerManager that also drives adPlayerView, and the wrapper is what the activity uses
     * from then on. Each manager gets its own PlayerManagerCallbackImpl, and both instances route
     * errors to the same handler.
     */
    private PlayerManager createPlayer(PlaybackInfo playbackInfo) throws Exception {
        DefaultPlayerManager playerManager = new DefaultPlayerManager(
                TAG,
                this,
                this,
                binding.playerView,
                playbackInfo,
                new PlayerManagerCallbackImpl()
        );
        if (playbackInfo.getHasAd()) {
            return new AdPlayerManager(
                    playerManager,
                    this,
                    this,
                    binding.playerView,
                    new PlayerManagerCallbackImpl(),
                    binding.adPlayerView
            );
        }
        return playerManager;
    }

    /**
     * Picks the toast text in priority order: the PlayerException's own UI message when the cause
     * is one and the code is a player error, then a subtitle parsing message, otherwise a generic
     * failure message.
     */
    private String createToastErrorMessage(PlayerManagerException e, PlayerManager.ErrorCode errorCode) {
        if (e.getCause() instanceof PlayerException && errorCode.isPlayerError()) {
            return ((PlayerException)e.getCause()).getUiMessage();
        }
        if (errorCode.isSubtitleParsingFailed()) {
            return ResourceUtils.getString(R.string.fail_subtitle_parsing_error);
        }
        return ResourceUtils.getString(R.string.fail_unknown_error);
    }

    /**
     * Network, mobile data, external display and Widevine errors show dialogs and leave the player
     * alive so the user can retry or quit. Any other code is fatal: it toasts, releases the player
     * and finishes.
     */
    private void handlePlayerManagerError(PlayerManagerException exception) {
        PlayerManager.ErrorCode errorCode = exception.getErrorCode();
        if (errorCode.isExternalDisplayConnected()) {
            // The external display code is expected to arrive as an ExternalDisplayException; the
            // cast gives the dialog the display that was detected.
            showConnectedExternalDisplayDialog(((ExternalDisplayException)exception).getDisplay());
        } else if (errorCode.isNetworkDisconnected()) {
            showNetworkDisconnectedDialog();
        } else if (errorCode.isMobileNetworkDisallowed()) {
            showMobileNetworkDisallowedDialog();
        } else if (isWidevineError(exception)) {
            showWidevineErrorDialog();
        } else {
            String toastErrorMessage = createToastErrorMessage(exception, errorCode);
            // A blank message is not shown, but the release and finish still happen.
            if (StringUtils.isNotBlank(toastErrorMessage)) {
                NToast.showLong(toastErrorMessage);
            }
            if (playerManager != null) {
                playerManager.release(errorCode.name());
            }
            finish();
        }
    }

    /**
     * initPlayerControlViews needs the views that onCreate looks up just before this call, and
     * initCastPlayerManager has to finish before subscribeUi so the trailer observer can see the
     * Cast manager.
     */
    private void init() {
        initPlayerViews();
        initCastPlayerManager();
        initPlayerControlViews();
        initAdPlayerView();
    }

    private void initAdPlayerView() {
        // Leaving from the ad overlay follows the same rule as other exits: release with a reason,
        // then finish.
        binding.adPlayerView.setBackButtonClickListener(v -> {
            playerManager.release("finish by ad controller");
            finish();
        });
    }

    private void initCastPlayerManager() {
        // Cast support is optional: with no shared context, castPlayerManager stays null and cast
        // session events never arrive.
        CastContext castContext = CastContextUtils.getSharedInstance(this);
        if (castContext != null) {
            castPlayerManager = new CastPlayerManager(castContext);
            castPlayerManager.addSessionAvailabilityListener(sessionAvailabilityListener);
        }
    }

    private void initPlayerControlViews() {
        // Each control view gets two listeners, the NClickImpl of that view plus the activity's
        // listener that acts on the event.
        titleMenuControlView.addListener(new PlayerTitleMenuControlView.NClickImpl());
        titleMenuControlView.addListener(new PlayerTitleMenuControlViewListenerImpl());

        // The screen mode change button starts disabled here; full-screen mode changes go through
        // onFullScreenModeClick.
        simplePlayerControlView.setEnabledScreenModeChangeButton(false);
        simplePlayerControlView.addListener(new SimplePlayerControlView.NClickImpl());
        simplePlayerControlView.addListener(new SimplePlayerControlViewListenerImpl());

        bottomMenuControlView.addListener(new PlayerBottomMenuControlViewListenerImpl());
        bottomMenuControlView.addListener(new PlayerBottomMenuControlView.NClickImpl());

        moreMenuControlView.addListener(new PlayerMoreMenuControlViewListenerImpl());
        moreMenuControlView.addListener(new PlayerMoreMenuControlView.NClickImpl());

        completionControlView.addListener(new PlayerCompletionControlViewListenerImpl());

        episodeNavigationView.addListener(new PlayerEpisodeNavigationViewListenerImpl());
        episodeNavigationView.addListener(new PlayerEpisodeNavigationView.NClickImpl());

        volumeGestureControlView.addVolumeChangeListener(new PlayerVolumeGestureControlView.NClickImpl());

        brightnessGestureControlView.addBrightnessChangeListener(new PlayerBrightnessGestureControlView.NClickImpl());

        doubleTapGestureControlView.addDoubleTapListener(new PlayerDoubleTapGestureControlView.NClickImpl());
        doubleTapGestureControlView.addDoubleTapListener(new PlayerDoubleTapGestureControlView.DoubleTapListener() {
            @Override
            public void onDoubleTapSeek(int fromPosition, int toPosition) {
                // The target position from the gesture is passed to the player unchanged; the
                // start position is not used.
                playerManager.seekTo(toPosition);
            }

            @Override
            public void onDoubleTapStateChanged(boolean isDoubleTapVisible) {
                DoubleTapListenerKt.onDoubleTapToggled(this, isDoubleTapVisible);
            }
        });

        seekGestureControlView.addGestureSeekListener(new PlayerSeekGestureControlView.NClickImpl());
        seekGestureControlView.addGestureSeekListener(new PlayerSeekGestureControlView.GestureSeekListener() {
            @Override
            public void onGestureSeek(int fromPosition, int toPosition) {
                playerManager.seekTo(toPosition);
            }
        });

        adjacentEpisodeInfoControlView.addListener(new PlayerAdjacentEpisodeControlListenerImpl());
        adjacentEpisodeInfoControlView.addListener(new PlayerAdjacentEpisodeInfoControlView.NClickImpl());
    }

    private void initPlayerViews() {
        binding.playerView.addListener(new SimplePlayViewListenerImpl());
    }

    /**
     * Copies per-content settings from the playback info into the controls before the player is
     * created. The popup player button is always enabled, unlike the Cast button, which depends on
     * the content.
     */
    private void invalidatePlayerControlViews(PlaybackInfo playbackInfo) {
        simplePlayerControlView.setSkipIntroTimeSec(playbackInfo.getSkipIntroTimeSec());
        simplePlayerControlView.setSourceType(playbackInfo.getSourceType());

        bottomMenuControlView.setMediaType(playbackInfo.getMediaType());
        bottomMenuControlView.setSourceType(playbackInfo.getSourceType());

        titleMenuControlView.setVideoTitle(playbackInfo.getVideoTitle());
        titleMenuControlView.setEnabledCastButton(playbackInfo.isCastAvailable());
        titleMenuControlView.setEnabledPopupPlayerButton(true);
        titleMenuControlView.setSourceType(playbackInfo.getSourceType());

        moreMenuControlView.setQuality(playbackInfo.getStartQuality());
        moreMenuControlView.setPlaySpeed(playbackInfo.getStartPlaySpeed());

        // The quality list is filled only when the configuration allows quality selection;
        // otherwise the quality menu is hidden. onPlaybackInfoChanged applies the same rule, so
        // both places need to change together.
        if (playbackInfo.getPlayerConfiguration().isEnabledQualitySelection()) {
            moreMenuControlView.setQualityList(playbackInfo.getQualityList());
        } else {
            moreMenuControlView.setQualityMenuVisible(false);
        }
    }

    /**
     * True only for Widevine sources whose failure is a PlayerException with a player error code
     * that reports a Widevine internal error; with no playback info yet, the answer is false.
     */
    private boolean isWidevineError(PlayerManagerException exception) {
        if (playbackInfo == null || !playbackInfo.getSourceType().isWidevine()) {
            return false;
        }
        if (exception.getCause() instanceof PlayerException && exception.getErrorCode().isPlayerError()) {
            return ((PlayerException)exception.getCause()).isWidevineInternalError();
        }
        return false;
    }

    private void playContents(@NonNull ValidationKey validationKey) {
        playContents(validationKey, null);
    }

    /**
     * Starts other content through PlayerHost's validation flow. On success this player is
     * released and the activity finishes. On failure the optional fallback runs first. Either way
     * the default handler still processes the result, and its return value is passed back.
     */
    private void playContents(@NonNull ValidationKey validationKey,
            @Nullable UnitFunction1<ValidationResult.Failure> failureFallbackAction) {
        PlayerHost.INSTANCE.playWithValidationKey(
                this,
                validationKey,
                new DefaultRightValidationResultHandler(this, getSupportFragmentManager()) {
                    @Override
                    public boolean handle(@NonNull ValidationResult validationResult) {
                        if (validationResult instanceof ValidationResult.Success) {
                            String videoTitle = ContentTextUtils.getVideoTitle(((ValidationResult.Success)validationResult).getPlayableContentModel());
                            // The reason string records the title of the content that passed
                            // validation.
                            playerManager.release("playNextContents : " + videoTitle);
                            PlayerActivity.this.finish();
                        } else if (validationResult instanceof ValidationResult.Failure && failureFallbackAction != null) {
                            failureFallbackAction.invoke((ValidationResult.Failure)validationResult);
                        }
                        return super.handle(validationResult);
                    }
                }
        );
    }

    /**
     * Prepares again only when the player has gone back to idle, so resuming after a dialog does
     * not prepare a player that is already prepared or playing; with no player it does nothing.
     */
    private void prepareIfNeeds() {
        if (playerManager != null && playerManager.getPlayerState().isIdle()) {
            playerManager.prepare();
        }
    }

    /**
     * Runs for each playback info the view model emits. Each call creates a new manager and stores
     * it in playerManager.
     */
    private void preparePlayer(@NonNull PlaybackInfo playbackInfo) {
        // Returns without effect when the activity is no longer valid, so a late emission cannot
        // build a player.
        if (ActivityUtils.isNotValid(this)) {
            return;
        }
        this.playbackInfo = playbackInfo;

        invalidatePlayerControlViews(playbackInfo);

        try {
            // Creation can throw. If it does, the failure is logged, a generic toast is shown and
            // the activity finishes without a player.
            playerManager = createPlayer(playbackInfo);
        } catch (Exception e) {
            McmsLogger.i(TAG, "preparePlayer", McmsLogType.FINISH_PLAYER, "failed to create DefaultPlayerManager", e);
            NToast.showLong(R.string.fail_unknown_error);
            finish();
            return;
        }

        // The event listener is attached before prepare so that the early state changes, including
        // PREPARED, reach PlayerEventListenerImpl.
        playerManager.addPlayerEventListener(new PlayerEventListenerImpl());
        playerManager.prepare();
        playerManager.setPlayWhenReady(true);

        // The tutorial check is repeated on PREPARED. The preference flag makes sure it is shown
        // only once, whichever call comes first.
        if (playbackInfo.getSourceType().isNotTrailer()) {
            showTutorialForFirstTimePlayback();
        }
    }

    /**
     * Removes the listener before releasing the Cast manager, so no session callback can reach an
     * activity being destroyed.
     */
    private void releaseCastPlayer() {
        if (castPlayerManager != null) {
            castPlayerManager.removeSessionAvailabilityListener(sessionAvailabilityListener);
            castPlayerManager.release();
        }
    }

    /**
     * Playback is paused before the permission check, so the video stays paused while the
     * permission dialog is up. Declining in that dialog restarts it.
     */
    private void requestPopupPlayer() {
        playerManager.setPlayWhenReady(false);
        // Overlay permission is checked at run time only from API 23; on earlier versions the
        // popup player starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            showOverlayPermissionRequestDialog();
        } else {
            startPopupPlayer();
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this app process get the action and
     * the view sequence extra.
     */
    private void sendBroadcastToPlayAdjacentEpisode(int viewSeq) {
        Intent intent = new Intent("action.play.episode.next");
        intent.putExtra("extra.view_seq", viewSeq);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Receivers get the media type and view sequence. The completion listener releases the player
     * and finishes right after sending this.
     */
    private void sendBroadcastToShowBundleProduct(MediaType mediaType, int viewSeq) {
        Intent intent = new Intent("action.show.bundle.product");
        intent.putExtra("extra.media_type", mediaType);
        intent.putExtra("extra.view_seq", viewSeq);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendBroadcastToShowRecommendProduct(MediaType mediaType, int viewSeq) {
        Intent intent = new Intent("action.show.recommend.product");
        intent.putExtra("extra.media_type", mediaType);
        intent.putExtra("extra.view_seq", viewSeq);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The only action on the external display dialog is confirming, which logs the display and
     * playback info, then releases the player and finishes.
     */
    private void showConnectedExternalDisplayDialog(@Nullable Display display) {
        ColorfulDialog dialog = PlayerDialogFactory
                .createExternalDisplayConnectedDialog(this, display, new OnSimpleDialogListener<ColorfulDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ColorfulDialog dialogFragment) {
                        McmsLogger.i(TAG,
                                "showConnectedExternalDisplayDialog",
                                McmsLogType.DISPLAY_INFO,
                                "display : " + display,
                                playbackInfo
                        );
                        playerManager.release(PlayerManager.ErrorCode.EXTERNAL_DISPLAY_CONNECTED.name());
                        finish();
                    }
                });
        dialogHolder.show(EXTERNAL_DISPLAY_CONNECTED_DIALOG_TAG, dialog);
    }

    /**
     * The negative action quits, the neutral action saves mobile data use as allowed from now on,
     * and the positive action allows it for this player only by rebuilding its configuration. Both
     * allowing actions resume with setPlayWhenReady and prepareIfNeeds.
     */
    private void showMobileNetworkDisallowedDialog() {
        ConfirmDialog dialog = PlayerDialogFactory.createMobileNetworkDisallowedDialog(new OnDialogListener<ConfirmDialog>() {
            @Override
            public void onNegativeClick(ConfirmDialog dialogFragment) {
                playerManager.release(PlayerManager.ErrorCode.MOBILE_NETWORK_DISALLOWED.name());
                finish();
            }

            @Override
            public void onNeutralClick(ConfirmDialog dialogFragment) {
                DefaultPreference.INSTANCE.setAllowableMobileTelecommunication(true);
                playerManager.setPlayWhenReady(true);
                prepareIfNeeds();
            }

            @Override
            public void onPositiveClick(ConfirmDialog dialogFragment) {
                PlayerConfiguration configuration = playerManager.getPlayerConfiguration()
                        .buildUpon()
                        .setAllowedUsingMobileTemporarily(true)
                        .build();
                playerManager.setPlayerConfiguration(configuration);
                playerManager.setPlayWhenReady(true);
                prepareIfNeeds();
            }
        });
        // The network disconnected dialog is dismissed first, so at most one of the two network
        // dialogs is on screen; showNetworkDisconnectedDialog does the same the other way round.
        dialogHolder.dismiss(NETWORK_DISCONNECTED_DIALOG_TAG);
        dialogHolder.show(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG, dialog);
    }

    private void showNetworkDisconnectedDialog() {
        // Retrying only asks for playback again and prepares if the player went idle. If the
        // network is still down, the player can report the error again, which shows this dialog
        // again.
        ConfirmDialog dialog = PlayerDialogFactory.createNetworkDisconnectedDialog(new OnDialogListener<ConfirmDialog>() {
            @Override
            public void onNegativeClick(ConfirmDialog dialogFragment) {
                playerManager.release(PlayerManager.ErrorCode.NETWORK_DISCONNECTED.name());
                finish();
            }

            @Override
            public void onNeutralClick(ConfirmDialog dialogFragment) {
                OnDialogListenerKt.onNeutralClick(this, dialogFragment);
            }

            @Override
            public void onPositiveClick(ConfirmDialog dialogFragment) {
                playerManager.setPlayWhenReady(true);
                prepareIfNeeds();
            }
        });
        dialogHolder.dismiss(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG);
        dialogHolder.show(NETWORK_DISCONNECTED_DIALOG_TAG, dialog);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showOverlayPermissionRequestDialog() {
        // Confirming opens the overlay permission screen for this package. The result callback
        // only sets pendingStartPopupPlayer, and onResume checks the permission again before
        // starting the popup player.
        ConfirmDialog dialog = PlayerDialogFactory.createOverlayPermissionRequestDialog(
                new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull ConfirmDialog dialogFragment) {
                        playerManager.setPlayWhenReady(true);
                        prepareIfNeeds();
                    }

                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialogFragment) {
                        popupPlayerPermissionLauncher.launch(
                                Uri.parse("package:" + getPackageName())
                        );
                    }
                });
        dialogHolder.show(OVERLAY_PERMISSION_DIALOG_TAG, dialog);
    }

    /**
     * The tutorial is marked as seen as soon as it is shown, so it appears once per stored
     * preference state, no matter how often this is called.
     */
    private void showTutorialForFirstTimePlayback() {
        if (PlayerPreference.INSTANCE.isFirstPlayerTutorial()) {
            binding.playerView.showPlayerTutorial();
            PlayerPreference.INSTANCE.markFirstPlayerTutorial();
        }
    }

    private void showWidevineErrorDialog() {
        ColorfulDialog dialog = PlayerDialogFactory
                .createWidevineErrorDialog(new OnDialogListener<ColorfulDialog>() {
                    @Override
                    public void onNegativeClick(ColorfulDialog dialogFragment) {
                        OnDialogListenerKt.onNegativeClick(this, dialogFragment);
                    }

                    @Override
                    public void onNeutralClick(ColorfulDialog dialogFragment) {
                        OnDialogListenerKt.onNeutralClick(this, dialogFragment);
                    }

                    @Override
                    public void onPositiveClick(ColorfulDialog dialogFragment) {
                        McmsLogger.i(TAG, "showWidevineErrorDialog", McmsLogType.WIDEVINE_INFO, "widevine error");
                        playerManager.release(PlayerManager.ErrorCode.WIDEVINE_ERROR.name());
                        finish();
                    }
                });
        // Any Widevine dialog already showing is dismissed first, so a repeated error replaces the
        // dialog instead of stacking a second one.
        dialogHolder.dismiss(WIDEVINE_ERROR_DIALOG_TAG);
        dialogHolder.show(WIDEVINE_ERROR_DIALOG_TAG, dialog);
    }

    /**
     * Hands the current playback over to the popup player service. The flag is cleared first so
     * onResume cannot start the popup a second time.
     */
    private void startPopupPlayer() {
        pendingStartPopupPlayer = false;

        // The snapshot has to be taken before release, because it carries the current state of the
        // player into the popup player.
        PlaybackInfo popupPlaybackInfo = playerManager.takePlayerSnapshot();
        playerManager.release("startPopupPlayer");
        // finish does not destroy the activity at once, so the binding and the snapshot can still
        // be used by the steps below.
        finish();

        TrackSource trackSource = popupPlaybackInfo.getTrackSource();
        // For NCG streaming, the URLs already loaded are cleared so the popup player loads the
        // track source again.
        if (popupPlaybackInfo.getSourceType().isNcgStreaming()) {
            trackSource.clearLoadedUrls();
        }
        // A new PlayerAnalytics for the same source type is attached, so the popup session gets
        // its own analytics object.
        popupPlaybackInfo = popupPlaybackInfo.buildUpon()
                .setTrackSource(trackSource)
                .setPlayerAnalytics(new PlayerAnalytics(popupPlaybackInfo.getSourceType()))
                .build();

        PopupPlayerParams params = new PopupPlayerParams(popupPlaybackInfo, binding.playerView.getAspectRatio());

        PopupPlayerServiceManager.INSTANCE.start(params);
    }

    /**
     * Registers the LiveData observers. All of them are tied to this activity's lifecycle, and
     * they are set up before loadPlaybackInfo is called in onCreate.
     */
    private void subscribeUi() {
        if (ActivityUtils.isNotValid(this)) {
            return;
        }

        // A null playback info means nothing can be played, so the activity logs and finishes.
        // Otherwise the display mode and episode configuration are applied before the player is
        // built.
        viewModel.observePlaybackInfo(this, playbackInfo -> {
            if (playbackInfo == null) {
                McmsLogger.i(TAG, "subscribeUi", McmsLogType.FINISH_PLAYER, "playbackInfo is null");
                finish();
                return;
            }
            binding.playerView.setPlayerDisplayMode(playbackInfo.getDisplayMode());
            episodeNavigationView.setEpisodeConfiguration(playbackInfo.getEpisodeConfiguration());
            preparePlayer(playbackInfo);
        });

        // Handles the next-play command: CANCEL closes only trailers, PLAY starts the given
        // episode, and UPDATE either refreshes the episode context or closes the player. Each is
        // skipped when no player or playback info exists yet.
        viewModel.observeNextEpisodePlayCommand(this, nextPlayCommand -> {
            if (nextPlayCommand == null) {
                return;
            }

            if (playerManager == null) {
                NLogger.w(TAG, "subscribeUi.observeNextEpisodePlayCommand.onChanged", "player is null");
                return;
            }

            if (playbackInfo == null) {
                NLogger.w(TAG, "subscribeUi.observeNextEpisodePlayCommand.onChanged", "playbackInfo is null");
                return;
            }
            NextPlayCommand.Status status = nextPlayCommand.getStatus();
            MediaType mediaType = nextPlayCommand.getMediaType();
            int nextEpisodeViewSeq = nextPlayCommand.getNextEpisodeViewSeq();
            boolean isTrailer = nextPlayCommand.isTrailer();

            switch (status) {
                case CANCEL:
                    if (isTrailer) {
                        playerManager.release("NextPlayCommand - CANCEL");
                        finish();
                    }
                    break;

                case PLAY:
                    // Only broadcasting content tells listeners about the episode change;
                    // validation runs for every media type.
                    if (mediaType == MediaType.BROADCASTING) {
                        sendBroadcastToPlayAdjacentEpisode(nextEpisodeViewSeq);
                    }
                    playContents(new ValidationKey.Streaming(nextEpisodeViewSeq));
                    break;

                case UPDATE:
                    // For broadcasting, the context of the current view sequence is fetched again,
                    // and the result reaches the episode context observer below. Other media types
                    // release and finish.
                    if (mediaType == MediaType.BROADCASTING) {
                        viewModel.fetchEpisodeContext(playbackInfo.getViewSeq(), playbackInfo.getPurchaseType());
                    } else {
                        playerManager.release("NextPlayCommand - UPDATE");
                        finish();
                    }
                    break;
            }
        });

        // Refreshes every view that shows the previous and next episode. The adjacent episode
        // panel is updated only when it already holds a model, and it gets the new model for the
        // same adjacency, which may be null.
        viewModel.observeEpisodeContextUiModel(this, episodeContextUiModel -> {
            if (episodeContextUiModel == null) {
                return;
            }

            completionControlView.updateNextEpisode(playbackInfo.getVideoTitle(), episodeContextUiModel.getNext());

            bottomMenuControlView.setPreviousEpisodeUiModel(episodeContextUiModel.getPrevious());

            bottomMenuControlView.setNextEpisodeUiModel(episodeContextUiModel.getNext());

            AdjacentEpisodeUiModel adjacentEpisodeUiModel = adjacentEpisodeInfoControlView.getAdjacentEpisodeUiModel();
            if (adjacentEpisodeUiModel != null) {
                AdjacentEpisodeUiModel newAdjacentEpisodeUiModel = episodeContextUiModel.getOrNull(adjacentEpisodeUiModel.getAdjacency());
                adjacentEpisodeInfoControlView.setAdjacentEpisodeUiModel(newAdjacentEpisodeUiModel);
            }

            // Paging in the episode list is invalidated last, after all the adjacent episode data
            // has been updated.
            episodeNavigationView.invalidatePaging();
        });

        // These two observers read the playbackInfo field for the category, so they rely on a
        // player having been prepared before results arrive.
        viewModel.observeBundleProductsResultUiModel(this, bundleProductsResultUiModel ->
                completionControlView.updateBundleProducts(bundleProductsResultUiModel, playbackInfo.getCategory()));

        viewModel.observeRecommendProducts(this, recommendProductUiModels ->
                completionControlView.updateRecommendProducts(recommendProductUiModels, playbackInfo.getCategory()));

        // The short URL comes from fetchShareShortUrl, started by the share menu item; an empty
        // result opens no share sheet.
        viewModel.observeShareShortUrl(this, shortUrl -> {
            if (StringUtils.isEmpty(shortUrl)) {
                return;
            }
            // Opens a plain text share chooser whose message is formatted from the video title and
            // the short URL.
            ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setChooserTitle(R.string.share)
                    .setText(getString(R.string.share_message, playbackInfo.getVideoTitle(), shortUrl))
                    .startChooser();
        });

        // Null or invalid thumbnail models are dropped, so the control view only gets models it
        // can use.
        viewModel.observeSeekPreviewThumbnailUiModel(this, model -> {
            if (model == null || model.isNotValid()) {
                return;
            }
            simplePlayerControlView.updateSeekPreviewThumbnailUiModel(model);
        });

        videoViewModel.getComposeContentsData().observe(this, composeContentsData -> {
            if (composeContentsData != null) {
                completionControlView.updateComposeContentsData(composeContentsData, playbackInfo.getTrailerInfo());
            }
        });
        // The trailer playable data comes from fetchTrailerVideo. With a Cast session available,
        // the trailer is loaded on the receiver from this player's current position, and this
        // player is released and finished. Otherwise the playback info for a local trailer is
        // requested.
        videoViewModel.getTrailerPlayableData().observe(this, videoPlayableData -> {
            if (videoPlayableData == null) {
                return;
            }
            if (castPlayerManager != null && castPlayerManager.isCastSessionAvailable()) {
                castPlayerManager.loadItem(new VideoCastSource(videoPlayableData, playerManager.getCurrentPlayTimeSec()));
                playerManager.release("cast trailer");
                finish();
            } else {
                videoViewModel.fetchTrailerPlaybackInfo(videoPlayableData);
            }
        });
        // Local trailer switch: this player is released and the trailer starts as new playback
        // through PlayerHost before the activity finishes.
        videoViewModel.getTrailerPlaybackInfo().observe(this, playbackInfo -> {
            if (playbackInfo != null) {
                playerManager.release("play another trailer");
                PlayerHost.INSTANCE.play(this, playbackInfo);
                finish();
            }
        });
    }

    /**
     * The payment result goes to the view model. Any permission result only sets the pending flag,
     * and onResume then decides whether the popup player can start.
     */
    public PlayerActivity() {
        paymentLauncher = registerForActivityResult(new ActivityContracts.Payment(TAG),
                result -> viewModel.handleNPayBillingResult(result));

        popupPlayerPermissionLauncher = registerForActivityResult(
                ActivityContracts.PopupPlayerPermission.INSTANCE,
                result -> pendingStartPopupPlayer = true
        );
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Uses a copy of the configuration with the orientation taken from pendingFullScreenMode.
        // Resources for this activity are then resolved for the target orientation before any
        // layout is inflated.
        Configuration currentConfiguration = newBase.getResources().getConfiguration();
        Configuration newConfiguration = new Configuration(currentConfiguration);
        newConfiguration.orientation = pendingFullScreenMode.getConfigurationOrientation();

        super.attachBaseContext(newBase.createConfigurationContext(newConfiguration));
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called. Back always releases the player when one exists
        // and finishes.
        if (playerManager != null) {
            playerManager.release("onBackPressed");
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AceClientManager.INSTANCE.sendSite(NewScreen.PLAYER);

        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        dialogHolder = new DialogHolder(getSupportFragmentManager());

        // A new start reads the launch intent. A recreated activity restores from the saved state
        // that onSaveInstanceState wrote. Either way, a load failure shows a toast, logs and
        // finishes before any view exists.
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

        // The requested orientation comes from the full-screen mode the view model just loaded.
        setRequestedOrientation(viewModel.getFullScreenMode().getScreenOrientation());

        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without a player control layout, the control views below cannot be used, so the activity
        // logs the purchase id and finishes before any lookup.
        if (binding.playerView.getPlayerControlLayout() == null) {
            McmsLogEvent2 logEvent = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "onCreate", McmsLogType.ERROR_LOG)
                    .addBaseInfo("playerView.getPlayerControlLayout() == null")
                    .setPurchaseId(viewModel.getPurchaseId())
                    .build();
            NLogger.print(logEvent);
            finish();
            return;
        }

        titleMenuControlView = findViewById(R.id.title_menu_control_view);
        simplePlayerControlView = findViewById(R.id.simple_player_control_view);
        bottomMenuControlView = findViewById(R.id.bottom_menu_control_view);
        completionControlView = findViewById(R.id.completion_control_view);
        episodeNavigationView = findViewById(R.id.episode_navigation_view);
        seekGestureControlView = findViewById(R.id.seek_gesture_control_view);
        doubleTapGestureControlView = findViewById(R.id.double_tap_gesture_view);
        volumeGestureControlView = findViewById(R.id.volume_gesture_control_view);
        brightnessGestureControlView = findViewById(R.id.brightness_gesture_control_view);
        moreMenuControlView = findViewById(R.id.more_menu_control_view);
        adjacentEpisodeInfoControlView = findViewById(R.id.adjacent_episode_info_control_view);

        init();
        subscribeUi();

        // Called after subscribeUi so that the playback info observer is in place when the result
        // is delivered.
        viewModel.loadPlaybackInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed and the Cast manager is released here; the exit paths above
        // release the player before finish.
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
        // Starts the popup player only when a permission round trip is pending and overlay drawing
        // is now allowed. A denied permission leaves the flag set, but nothing starts.
        if (pendingStartPopupPlayer && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            startPopupPlayer();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            // Saves a snapshot of the current player, or null when none exists yet, so that a
            // recreated activity can restore through loadData.
            viewModel.saveData(outState, playerManager == null ? null : playerManager.takePlayerSnapshot());
        }
    }

    private class PlayerEventListenerImpl implements PlayerEventListener {

        @Override
        public void onBufferingStateChanged(int bufferRatio, boolean isBuffering, long position) {
            PlayerEventListenerKt.onBufferingChanged(this, bufferRatio, isBuffering, position);
        }

        @Override
        public void onError(PlayerException exception) {
            PlayerEventListenerKt.onPlayerError(this, exception);
        }

        /**
         * PREPARED sets the secure window flag for the source type, starts the prefetches and may
         * show the tutorial. ENDED and RELEASED cancel prefetch requests. RELEASED clears the
         * secure flag only for source types that set it.
         */
        @Override
        public void onPlayerStateChanged(PlayerState playerState) {
            switch (playerState) {
                case PREPARED:
                    ActivityUtils.setSecure(PlayerActivity.this, PlayerUtils.shouldSecureScreen(playbackInfo.getSourceType()));

                    // Trailers fetch the composed contents shown at the end of a trailer. Other
                    // content fetches completion info and seek thumbnails, plus the episode
                    // context for broadcasting.
                    if (playbackInfo.getSourceType().isTrailer()) {
                        videoViewModel.fetchComposeContentsData(playbackInfo.getTrailerInfo());
                    } else {
                        if (playbackInfo.getMediaType() == MediaType.BROADCASTING) {
                            viewModel.fetchEpisodeContext(playbackInfo.getViewSeq(), playbackInfo.getPurchaseType());
                        }
                        viewModel.fetchPlayerCompletionInfo();
                        viewModel.fetchSeekPreviewThumbnails();
                    }

                    if (playbackInfo.getSourceType().isNotTrailer()) {
                        showTutorialForFirstTimePlayback();
                    }
                    break;

                case ENDED:
                    binding.playerView.hidePlayerTutorial();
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

        @Override
        public void onRenderedFirstFrame(int currentPositionSec, long seekPositionSec) {
            PlayerEventListenerKt.onPositionChanged(this, currentPositionSec, seekPositionSec);
        }

        @Override
        public void onSeekProceed(int fromSec, int toSec) {
            PlayerEventListenerKt.onSeekPerformed(this, fromSec, toSec);
        }

        @Override
        public void onStreamQualityChanged(Quality quality) {
            PlayerEventListenerKt.onQualityChanged(this, quality);
        }

        @Override
        public void onTrackSourcePrepared(String currentTrackSource, String newTrackSource) {
            PlayerEventListenerKt.onSourceChanged(this, currentTrackSource, newTrackSource);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, float aspectRatio) {
            PlayerEventListenerKt.onVideoSizeChanged(this, width, height, aspectRatio);
        }
    }

    /**
     * Reacts when a Cast session becomes available. Non-trailer content is released here and
     * started again through PlayerHost's scheme path with its validation key. Trailers go through
     * fetchTrailerVideo, and the trailer observer in subscribeUi loads them on the receiver.
     */
    private final class SessionAvailabilityListenerImpl implements SessionAvailabilityListener {

        @Override
        public void onCastSessionAvailable() {
            if (playbackInfo == null) {
                NLogger.e(TAG, "onCastSessionAvailable", "playbackInfo is null");
                return;
            }

            // Content that cannot be cast keeps playing locally, and a toast says casting is not
            // supported.
            if (!playbackInfo.isCastAvailable()) {
                NToast.showLong(R.string.cast_not_supported);
                return;
            }

            if (playbackInfo.getSourceType().isNotTrailer()) {
                playerManager.release("onCastSessionAvailable");
                ValidationKey validationKey = playbackInfo.getValidationKey();
                // When the content has no validation key, the player is already released but no
                // Cast playback is started.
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

    /**
     * While the tutorial is open the skip intro button is forced hidden, and closing the tutorial
     * restores its usual visibility.
     */
    private class SimplePlayViewListenerImpl implements PlayerView.Listener {

        @Override
        public void onPlayerTutorialClosed() {
            simplePlayerControlView.revertSkipIntroButtonVisibility();
        }

        @Override
        public void onPlayerTutorialOpened() {
            simplePlayerControlView.forceHideSkipIntroButton();
        }
    }

    private class PlayerManagerCallbackImpl implements PlayerManager.Callback {

        @Override
        public void onError(PlayerManagerException exception) {
            handlePlayerManagerError(exception);
        }

        @Override
        public void onHandleKeepScreen(boolean shouldKeepScreen) {
            if (shouldKeepScreen) {
                ActivityUtils.keepScreenOn(PlayerActivity.this);
            } else {
                ActivityUtils.keepScreenOff(PlayerActivity.this);
            }
        }

        @Override
        public boolean onIsInMultiWindowMode() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return isInMultiWindowMode();
            }
            return false;
        }

        /**
         * Resumes playback after the network returns, but only when a network dialog was actually
         * dismissed and neither the external display dialog nor the overlay permission dialog is
         * still up. For example, with both the network dialog and the overlay dialog showing, the
         * network dialog is dismissed but playback stays paused.
         */
        @Override
        public void onNetworkAvailableForPlaying() {
            boolean needToResume = false;
            if (dialogHolder.isShowing(NETWORK_DISCONNECTED_DIALOG_TAG)) {
                dialogHolder.dismiss(NETWORK_DISCONNECTED_DIALOG_TAG);
                needToResume = true;
            }
            if (dialogHolder.isShowing(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG)) {
                dialogHolder.dismiss(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG);
                needToResume = true;
            }

            boolean isDialogOpened = dialogHolder.isShowing(EXTERNAL_DISPLAY_CONNECTED_DIALOG_TAG)
                    || dialogHolder.isShowing(OVERLAY_PERMISSION_DIALOG_TAG);

            if (!isDialogOpened && needToResume) {
                playerManager.setPlayWhenReady(true);
                prepareIfNeeds();
            }
        }

        /**
         * Repeats the quality rule of invalidatePlayerControlViews for playback info that changed
         * inside the player. The enabled branch only sets the list and does not make a hidden menu
         * visible again.
         */
        @Override
        public void onPlaybackInfoChanged(PlaybackInfo playbackInfo) {
            moreMenuControlView.setQuality(playbackInfo.getStartQuality());
            if (playbackInfo.getPlayerConfiguration().isEnabledQualitySelection()) {
                moreMenuControlView.setQualityList(playbackInfo.getQualityList());
            } else {
                moreMenuControlView.setQualityMenuVisible(false);
            }
        }

        @Override
        public void onSubtitleModelChanged(SubtitleModel subtitleModel) {
            moreMenuControlView.setSubtitleModel(subtitleModel);
        }
    }

    private class PlayerTitleMenuControlViewListenerImpl implements PlayerTitleMenuControlView.Listener {

        @Override
        public void onCastButtonClicked() {
            PlayerTitleMenuListenerKt.onTitleMenuShown(this);
        }

        /**
         * The new display mode is saved as a preference and applied to the player view right away.
         */
        @Override
        public void onDisplayModeChanged(@NonNull PlayerDisplayMode newDisplayMode) {
            PlayerPreference.INSTANCE.setDisplayMode(newDisplayMode);
            binding.playerView.setPlayerDisplayMode(newDisplayMode);
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
            PlayerTitleMenuListenerKt.onTitleMenuVisibilityChanged(this, isLocked);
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
    }

    /**
     * Handles actions in the adjacent episode panel that the bottom menu opens for an episode that
     * cannot be played directly. Playing needs a validation key, purchasing goes through the
     * payment launcher, and opening or closing the panel hides or restores the skip intro button.
     */
    private class PlayerAdjacentEpisodeControlListenerImpl implements PlayerAdjacentEpisodeInfoControlView.Listener {

        @Override
        public void onAdjacentEpisodePlay(@NonNull AdjacentEpisodeUiModel adjacentEpisodeUiModel) {
            ValidationKey validationKey = adjacentEpisodeUiModel.getValidationKey();
            if (validationKey == null) {
                NLogger.w(TAG, "onAdjacentEpisodePlay",
                        "validationKey is null. adjacentEpisodeUiModel: " + adjacentEpisodeUiModel);
                return;
            }
            sendBroadcastToPlayAdjacentEpisode(adjacentEpisodeUiModel.getViewSeq());
            playContents(validationKey);
        }

        @Override
        public void onAdjacentEpisodePurchase(@NonNull AdjacentEpisodeUiModel adjacentEpisodeUiModel, boolean useCoupon) {
            // A null purchase model means no purchase can be built for this episode, so nothing is
            // launched.
            PurchaseModel purchaseEpisodeModel = adjacentEpisodeUiModel.createPurchaseEpisodeModel(useCoupon);
            if (purchaseEpisodeModel == null) {
                NLogger.w(TAG, "onAdjacentEpisodePurchase", "Failure to create PurchaseModel");
                return;
            }
            paymentLauncher.launch(purchaseEpisodeModel);
        }

        @Override
        public void onClose() {
            simplePlayerControlView.revertSkipIntroButtonVisibility();
        }

        @Override
        public void onCloseClick(AdjacentEpisodeUiModel adjacentEpisodeUiModel) {
            PlayerAdjacentEpisodeInfoListenerKt.onAdjacentEpisodeSelected(this, adjacentEpisodeUiModel);
        }

        @Override
        public void onOpen() {
            simplePlayerControlView.forceHideSkipIntroButton();
        }
    }

    private class SimplePlayerControlViewListenerImpl implements SimplePlayerControlView.Listener {

        @Override
        public void onForwardClick() {
            // Skips 10 seconds from the current second, so at 95 this requests 105, and rewind
            // requests 85. No bounds are applied here, so rewinding at 4 seconds requests -6.
            playerManager.seekTo(playerManager.getCurrentPlayTimeSec() + 10);
        }

        @Override
        public void onFullScreenModeClick(FullScreenMode mode) {
            SimplePlayerListenerKt.onFullScreenModeChanged(this, mode);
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
        public void onPlayNextEpisode(@NonNull AdjacentEpisodeUiModel nextEpisode) {
            ValidationKey validationKey = nextEpisode.getValidationKey();
            if (validationKey == null) {
                NLogger.w(TAG, "SimplePlayerControlViewListenerImpl::onPlayNextEpisode",
                        "validationKey is null. nextEpisode: " + nextEpisode);
                return;
            }
            sendBroadcastToPlayAdjacentEpisode(nextEpisode.getViewSeq());
            playContents(validationKey);
        }

        @Override
        public void onProgressChanged(int fromProgress, int toProgress) {
            // The progress value from the seek bar goes straight to seekTo, like the gesture and
            // skip intro targets.
            playerManager.seekTo(toProgress);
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

    private class PlayerBottomMenuControlViewListenerImpl implements PlayerBottomMenuControlView.Listener {

        @Override
        public void onEpisodeListClick() {
            episodeNavigationView.open();
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
            PlayerBottomMenuListenerKt.onBottomMenuChanged(this, isLocked);
        }

        @Override
        public void onMoreButtonClick() {
            moreMenuControlView.open();
        }

        /**
         * An episode that is playable and has a validation key starts at once. An invalid one is
         * ignored. Any other episode opens the adjacent episode panel, which needs a network
         * connection.
         */
        @Override
        public void onNextEpisodeClick(@NonNull AdjacentEpisodeUiModel nextEpisodeUiModel) {
            if (nextEpisodeUiModel.isValidPlayback() && nextEpisodeUiModel.getValidationKey() != null) {
                sendBroadcastToPlayAdjacentEpisode(nextEpisodeUiModel.getViewSeq());
                playContents(nextEpisodeUiModel.getValidationKey());
            } else if (nextEpisodeUiModel.isNotValid()) {
                // nothing to do for an invalid episode
            } else {
                if (NetworkUtils.isNetworkNotConnected()) {
                    NToast.showLong(R.string.network_error_message);
                    return;
                }
                adjacentEpisodeInfoControlView.setAdjacentEpisodeUiModel(nextEpisodeUiModel);
                adjacentEpisodeInfoControlView.open();
            }
        }

        @Override
        public void onPrevEpisodeClick(@NonNull AdjacentEpisodeUiModel previousEpisodeUiModel) {
            if (previousEpisodeUiModel.isValidPlayback() && previousEpisodeUiModel.getValidationKey() != null) {
                sendBroadcastToPlayAdjacentEpisode(previousEpisodeUiModel.getViewSeq());
                playContents(previousEpisodeUiModel.getValidationKey());
            } else if (previousEpisodeUiModel.isNotValid()) {
                // nothing to do for an invalid episode
            } else {
                if (NetworkUtils.isNetworkNotConnected()) {
                    NToast.showLong(R.string.network_error_message);
                    return;
                }
                adjacentEpisodeInfoControlView.setAdjacentEpisodeUiModel(previousEpisodeUiModel);
                adjacentEpisodeInfoControlView.open();
            }
        }
    }

    private class PlayerMoreMenuControlViewListenerImpl implements PlayerMoreMenuControlView.Listener {

        @Override
        public void onCustomerInquiry() {
            // The customer inquiry screen comes from the CS feature module and is given the
            // current video title.
            Context context = PlayerActivity.this;
            FeatureCS cs = ModuleContractLocator.INSTANCE.getCS();
            context.startActivity(cs.createCustomerInquiryActivityIntent(PlayerActivity.this, playbackInfo.getVideoTitle()));
        }

        @Override
        public void onMainSubtitleLanguageChanged(@NonNull SubtitleLanguage subtitleLanguage) {
            binding.playerView.setMainSubtitleLanguage(subtitleLanguage);
        }

        @Override
        public void onMoreMenuOpen(boolean isOpen) {
            PlayerMoreMenuEventsKt.onMoreMenuOpen(this, isOpen);
        }

        @Override
        public void onPlaySpeedChanged(@NonNull PlaySpeed playSpeed) {
            playerManager.setPlaybackSpeed(playSpeed);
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
            // Checks the network before requesting a short URL; the share sheet opens only when
            // observeShareShortUrl delivers a non-empty URL.
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }
            viewModel.fetchShareShortUrl(playbackInfo.getMediaType(), playbackInfo.getContentsId());
        }

        /**
         * Showing the tutorial from the menu also hides skip intro directly, in the same way
         * SimplePlayViewListenerImpl does when the tutorial opens.
         */
        @Override
        public void onShowPlayerTutorial() {
            binding.playerView.showPlayerTutorial();
            simplePlayerControlView.forceHideSkipIntroButton();
        }

        @Override
        public void onSubtitleBackgroundVisibilityChanged(boolean isVisible) {
            binding.playerView.setSubtitleBackgroundVisible(isVisible);
        }

        @Override
        public void onSubtitleSizeChanged(@NonNull SubtitleSize subtitleSize) {
            binding.playerView.setSubtitleSize(subtitleSize);
        }

        @Override
        public void onSubtitleVisibilityChanged(boolean isVisible) {
            binding.playerView.setSubtitleVisible(isVisible);
        }
    }

    /**
     * Handles the views shown when playback completes: the next episode, other trailers,
     * purchases, replay and related products. Several actions release the player and finish
     * because the next screen is somewhere else.
     */
    private class PlayerCompletionControlViewListenerImpl implements PlayerCompletionControlView.CompletionListener {

        @Override
        public void onCancelAutoPlay() {
            PlayerCompletionListenerKt.onCompletionShown(this);
        }

        @Override
        public void onCompleteCancel() {
            PlayerCompletionListenerKt.onCompletionHidden(this);
        }

        @Override
        public void onFinishPlayer() {
            playerManager.release("completion control finish");
            finish();
        }

        /**
         * Playback is paused while the trailer is fetched. The trailer observers release this
         * player and finish the activity once the fetched trailer is handed on.
         */
        @Override
        public void onOtherTrailerViewButtonClick(@NonNull Trailer trailer) {
            videoViewModel.fetchTrailerVideo(trailer);
            playerManager.setPlayWhenReady(false);
            AceClientManager.INSTANCE.sendNClick(NewScreen.TRAILER_END, NewCategory.TRAILER_LIST, NewAction.PLAY);
        }

        @Override
        public void onPlayNextEpisode(@NonNull AdjacentEpisodeUiModel nextEpisode) {
            ValidationKey validationKey = nextEpisode.getValidationKey();
            if (validationKey == null) {
                NLogger.w(TAG, "PlayerCompletionControlViewListenerImpl::onPlayNextEpisode",
                        "validationKey is null. nextEpisode: " + nextEpisode);
                return;
            }
            sendBroadcastToPlayAdjacentEpisode(nextEpisode.getViewSeq());
            // If validation of the next episode fails, the completion view shows other products
            // instead, but only while the activity is still valid.
            playContents(validationKey, new UnitFunction1<ValidationResult.Failure>() {
                @Override
                public void onInvoke(ValidationResult.Failure failure) {
                    if (ActivityUtils.isNotValid(PlayerActivity.this)) {
                        return;
                    }
                    completionControlView.showOtherProducts();
                }
            });
        }

        @Override
        public void onPurchaseButtonClick(@NonNull ComposeContentsData composeContentsData) {
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }
            purchase(composeContentsData);
            AceClientManager.INSTANCE.sendNClick(NewScreen.TRAILER_END, NewCategory.PURCHASE_BUTTON, NewAction.CLICK);
        }

        /**
         * Needs both a product model and purchase data that can be built from it. When either is
         * missing nothing is launched, and only a missing purchase model is logged.
         */
        private void purchase(@NonNull ComposeContentsData composeContentsData) {
            if (composeContentsData.getProductUiModel() == null) {
                return;
            }
            PurchaseProductModel purchaseData = composeContentsData.toPurchaseData();
            if (purchaseData == null) {
                NLogger.w(TAG, "purchase", "Failure to create PurchaseModel");
                return;
            }
            paymentLauncher.launch(purchaseData);
        }

        /**
         * Guards in order: null, invalid, then no network, and only the network case shows a toast
         * before a purchase model is built.
         */
        @Override
        public void onPurchaseNextEpisode(@Nullable AdjacentEpisodeUiModel nextEpisodeUiModel, boolean useCoupon) {
            if (nextEpisodeUiModel == null) {
                return;
            }

            if (nextEpisodeUiModel.isNotValid()) {
                return;
            }

            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showLong(R.string.network_error_message);
                return;
            }

            PurchaseModel model = nextEpisodeUiModel.createPurchaseEpisodeModel(useCoupon);
            if (model == null) {
                NLogger.w(TAG, "onPurchaseNextEpisode", "Failure to create PurchaseModel");
                return;
            }
            paymentLauncher.launch(model);
        }

        @Override
        public void onReplay() {
            // Replay seeks to 0 and fetches the seek preview thumbnails again.
            playerManager.seekTo(0);
            viewModel.fetchSeekPreviewThumbnails();
        }

        @Override
        public void onShowBundleProduct(@NonNull MediaType mediaType, int viewSeq) {
            sendBroadcastToShowBundleProduct(mediaType, viewSeq);
            playerManager.release("showBundleProduct");
            finish();
        }

        @Override
        public void onShowRecommendProduct(@NonNull MediaType mediaType, int viewSeq) {
            sendBroadcastToShowRecommendProduct(mediaType, viewSeq);
            playerManager.release("showRecommendProduct");
            finish();
        }
    }

    private class PlayerEpisodeNavigationViewListenerImpl implements PlayerEpisodeNavigationView.Listener {

        @Override
        public void onCloseButtonClick() {
            PlayerEpisodeNavigationListenerKt.onEpisodeNavigationShown(this);
        }

        @Override
        public void onEpisodeOrderByChanged(EpisodeOrderBy orderBy) {
            PlayerEpisodeNavigationListenerKt.onEpisodeOrderChanged(this, orderBy);
        }

        /**
         * Needs a network connection. The episode change is broadcast before validation starts, as
         * the other play paths do.
         */
        @Override
        public void onEpisodePlayClicked(@NonNull EpisodeUiModel episodeUiModel) {
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showLong(R.string.network_error_message);
                return;
            }

            sendBroadcastToPlayAdjacentEpisode(episodeUiModel.getViewSeq());
            playContents(episodeUiModel.getValidationKey());
        }

        @Override
        public void onEpisodePurchaseClicked(@NonNull EpisodeUiModel episodeUiModel) {
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showLong(R.string.network_error_message);
                return;
            }
            // Purchasing from the list needs the episode configuration, for its season view
            // sequence; without one the click does nothing, and the model is built with the coupon
            // flag set to true.
            EpisodeConfiguration episodeConfiguration = playbackInfo.getEpisodeConfiguration();
            if (episodeConfiguration == null) {
                return;
            }

            PurchaseModel model = episodeUiModel.createPurchaseEpisodeModel(true, episodeConfiguration.getSeasonViewSeq());
            paymentLauncher.launch(model);
        }
    }
}
