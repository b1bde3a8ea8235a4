/*
 * Hosts the tab-based main screen: a view pager of menu tabs that does not swipe, a container for
 * detail fragments stacked over it, and a bottom tab menu whose visibility follows that container.
 * Incoming intents are parsed into schemes and dispatched after a short delay to navigation,
 * playback or notification actions, and each scheme id is run at most once, even across
 * recreation. The activity also drives Google Play in-app update prompts, SD card access and file
 * migration progress. It positions a Cast mini controller whose bottom margin tracks the tab menu
 * and migration bar, and uses a mutex that serializes dialogs. Lifecycle callbacks register and
 * release the receivers, observers and listeners these features share.
 */
package com.nhn.android.navertv.base.ui;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.gson.Gson;
import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.AppGlobal;
import com.nhn.android.navertv.base.DeveloperOptions;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.CastPlayerManager;
import com.nhn.android.navertv.base.chromecast.CastPlayerOwner;
import com.nhn.android.navertv.base.chromecast.ComposeCastControllerFragment;
import com.nhn.android.navertv.base.chromecast.DraggableContainerView;
import com.nhn.android.navertv.base.chromecast.source.CastSource;
import com.nhn.android.navertv.base.chromecast.source.CastSourceFactory;
import com.nhn.android.navertv.base.config.update.AppUpdateData;
import com.nhn.android.navertv.base.config.update.AppUpdateDialogFactory;
import com.nhn.android.navertv.base.config.update.InAppUpdateRequest;
import com.nhn.android.navertv.base.constants.ActivityRequestCodes;
import com.nhn.android.navertv.base.constants.CategoryProductType;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.constants.LinkUrl;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.constants.MountState;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.constants.NoticeType;
import com.nhn.android.navertv.base.constants.SdCardAccessResult;
import com.nhn.android.navertv.base.constants.ThemeCatalogueType;
import com.nhn.android.navertv.base.constants.UiEventType;
import com.nhn.android.navertv.base.constants.VodType;
import com.nhn.android.navertv.base.databinding.ActivityMainBinding;
import com.nhn.android.navertv.base.db.entity.PushEntity;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.listener.OnDialogListener;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.membership.MembershipManager;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.base.network.client.model.right.RightType;
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle;
import com.nhn.android.navertv.base.network.client.model.userconfig.SeriesOnAgree;
import com.nhn.android.navertv.base.network.client.model.userconfig.User;
import com.nhn.android.navertv.base.network.client.model.userconfig.UserConfig;
import com.nhn.android.navertv.base.notification.VODNotificationManager;
import com.nhn.android.navertv.base.notification.download.DownloadGroupInfo;
import com.nhn.android.navertv.base.play.DefaultRightValidationResultHandler;
import com.nhn.android.navertv.base.play.PlayerHost;
import com.nhn.android.navertv.base.play.RightValidator;
import com.nhn.android.navertv.base.play.ValidationResultHandler;
import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.play.validation.ValidationResult;
import com.nhn.android.navertv.base.player.player.receiver.NPlayerReceiver;
import com.nhn.android.navertv.base.player.popup.PopupPlayerServiceManager;
import com.nhn.android.navertv.base.preference.AppConfigPreference;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.push.PushAdAlarmDialog;
import com.nhn.android.navertv.base.push.PushManager;
import com.nhn.android.navertv.base.push.model.PushModel;
import com.nhn.android.navertv.base.receiver.RequestFileDeleteReceiver;
import com.nhn.android.navertv.base.scheme.NScheme;
import com.nhn.android.navertv.base.scheme.command.CategoryDetailScheme;
import com.nhn.android.navertv.base.scheme.command.ContentsDetailScheme;
import com.nhn.android.navertv.base.scheme.command.ContentsScheme;
import com.nhn.android.navertv.base.scheme.command.CouponAddScheme;
import com.nhn.android.navertv.base.scheme.command.EpisodeDetailScheme;
import com.nhn.android.navertv.base.scheme.command.EventDetailScheme;
import com.nhn.android.navertv.base.scheme.command.EventScheme;
import com.nhn.android.navertv.base.scheme.command.FreeBroadcastScheme;
import com.nhn.android.navertv.base.scheme.command.FreeCashAddScheme;
import com.nhn.android.navertv.base.scheme.command.HomeScheme;
import com.nhn.android.navertv.base.scheme.command.MembershipRankingScheme;
import com.nhn.android.navertv.base.scheme.command.MyCashScheme;
import com.nhn.android.navertv.base.scheme.command.MyScheme;
import com.nhn.android.navertv.base.scheme.command.NoticeDetailScheme;
import com.nhn.android.navertv.base.scheme.command.NotificationFilePlayScheme;
import com.nhn.android.navertv.base.scheme.command.PlayContentsScheme;
import com.nhn.android.navertv.base.scheme.command.RecommendScheme;
import com.nhn.android.navertv.base.scheme.command.SearchScheme;
import com.nhn.android.navertv.base.scheme.command.ThemeScheme;
import com.nhn.android.navertv.base.scheme.command.Top100Scheme;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.base.storage.DocumentFileUtils;
import com.nhn.android.navertv.base.storage.MigrationStatusManager;
import com.nhn.android.navertv.base.storage.MountEventPublisher;
import com.nhn.android.navertv.base.storage.MountStateObserver;
import com.nhn.android.navertv.base.storage.StorageSyncDialogFragment;
import com.nhn.android.navertv.base.storage.StorageSyncListener;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.storage.migration.FileMigrationInfo;
import com.nhn.android.navertv.base.storage.migration.FileMigrationListener;
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager;
import com.nhn.android.navertv.base.storage.migration.FileMigrationProgress;
import com.nhn.android.navertv.base.storage.migration.FileMigrationResult;
import com.nhn.android.navertv.base.ui.activity.ActivityContracts;
import com.nhn.android.navertv.base.ui.adapter.TabMenuAdapter;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.dialog.SdCardAccessDialog;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.fragment.BroadcastEpisodeDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.CategoryProductFragment;
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory;
import com.nhn.android.navertv.base.ui.fragment.EventDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.EventResultDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.FreeMovieFragment;
import com.nhn.android.navertv.base.ui.fragment.HomeMenuFragment;
import com.nhn.android.navertv.base.ui.fragment.MembershipFragment;
import com.nhn.android.navertv.base.ui.fragment.NoticeDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.RecommendMoreFragment;
import com.nhn.android.navertv.base.ui.fragment.SearchFragment;
import com.nhn.android.navertv.base.ui.fragment.SettingFragment;
import com.nhn.android.navertv.base.ui.fragment.SvodRankingListFragment;
import com.nhn.android.navertv.base.ui.fragment.SvodThemeProductListFragment;
import com.nhn.android.navertv.base.ui.fragment.ThemeProductListFragment;
import com.nhn.android.navertv.base.ui.fragment.TvodRankingListFragment;
import com.nhn.android.navertv.base.ui.fragment.my.CouponAddFragment;
import com.nhn.android.navertv.base.ui.fragment.my.MyFragment;
import com.nhn.android.navertv.base.ui.fragment.my.cash.FreeCashAddFragment;
import com.nhn.android.navertv.base.ui.fragment.my.cash.MyCashFragment;
import com.nhn.android.navertv.base.ui.model.ThemeBundleUiModel;
import com.nhn.android.navertv.base.ui.model.UiEvent;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.ui.view.CustomSnackBar;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.view.TabMenuView;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.SetPushAlarmViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.AsyncMutex;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.PermissionManager;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Implements StorageSyncListener so onSyncComplete can refresh the My tab, and CastPlayerOwner to
 * expose the cast manager. DraggableContainerView.Listener delivers drag, header height and
 * visibility events from the cast controller, which reshape the tab menu area at the bottom.
 */
public class MainActivity extends BaseLoginActivity implements StorageSyncListener, CastPlayerOwner, DraggableContainerView.Listener {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Bundle keys written in onSaveInstanceState and read back in restoreState and initViewPager;
     * changing them drops the saved tab and the consumed scheme ids on the next recreation.
     */
    private static final String ARGS_SELECTED_MENU = "argsSelectedMenu";
    private static final String ARGS_CONSUMED_SCHEME_IDS = "argsConsumedSchemeIds";
    /**
     * Window in which a second back press at the root exits; finishApp clears its flag after this
     * many milliseconds.
     */
    private static final int DOUBLE_BACK_TO_EXIT_DELAY_TO_MILLS = 2000;
    /**
     * Delay applied to every scheme. setSelectMenu posts without delay, so a scheme parsed during
     * init runs after the initial tab selection, and a tab chosen by the scheme is not overwritten
     * by that selection.
     */
    private static final int POST_SCHEME_DELAY_IN_MILLS = 300;
    /**
     * Null when Google Play services are unavailable; fetchAppUpdateInfo then sends requests
     * without update info, and the update starters fall back to the store page.
     */
    @Nullable private AppUpdateManager appUpdateManager;
    private ActivityMainBinding binding;
    /**
     * Null when Play services are missing or the shared CastContext could not be obtained; every
     * use checks for null first.
     */
    @Nullable private CastPlayerManager castPlayerManager;
    /**
     * True for DOUBLE_BACK_TO_EXIT_DELAY_TO_MILLS after the first back press at the root.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Terms dialog currently on screen. A non-null value also tells the user-config observer that
     * the agreement came from this dialog, after which the observer clears the field.
     */
    private BaseDialogFragment nStoreTermsOfServiceDialog;
    /**
     * Set false when the user answers an in-app update flow with OK or cancel, so the next
     * onResume skips one in-progress check; updateAppUpdateInfoInProgress then sets it back to
     * true.
     */
    private boolean enableInAppUpdate = true;
    /**
     * True when a saved tab was found on recreation. The first updateViewPager consumes it, so
     * restoring the tab is not treated as a reselection that scrolls to the top.
     */
    private boolean isRestoreInstanceState = false;
    private final TabMenuAdapter tabMenuAdapter = new TabMenuAdapter(getSupportFragmentManager());
    private MainActivityViewModel viewModel;
    private SetPushAlarmViewModel setPushAlarmViewModel;
    @Nullable private NPlayerReceiver playerReceiver;
    /**
     * Result of initGoogleApi; showMarket uses it to choose between the Play Store app intent and
     * a generic market URI.
     */
    private boolean availableGoogleApi;
    /**
     * Shared by all requestDialogLockAsync callers, so the terms dialog and the push agreement
     * dialogs are shown under one lock. Each holder releases it when its dialog is dismissed or
     * confirmed, and going offline clears it.
     */
    private final AsyncMutex dialogAsyncMutex = new AsyncMutex();
    /**
     * Scheme ids already dispatched. The set is saved with the instance state, so a scheme whose
     * id was recorded before recreation is not run again.
     */
    private final HashSet<String> consumedSchemeIds = new HashSet<>();
    @Nullable private ComposeCastControllerFragment composeCastControllerFragment;
    private RightValidator rightValidator;
    private ValidationResultHandler rightValidationResultHandler;
    /**
     * Pixel heights used to lay out the bottom area: tabMenuHeight comes from resources in
     * initTabMenuView, and miniCastControllerHeight comes from the cast controller callbacks and
     * is zero while the controller is hidden.
     */
    private int tabMenuHeight = 0;
    private int miniCastControllerHeight = 0;
    @Nullable
    private RequestFileDeleteReceiver requestFileDeleteReceiver = null;
    /**
     * Last SD card access dialog shown; the launcher dismisses it once access is granted.
     */
    private SdCardAccessDialog sdCardAccessDialog;
    /**
     * Created only on API 30 and above in initMigrationProgressBar, and removed from
     * FileMigrationManager in onDestroy.
     */
    @Nullable private FileMigrationListener fileMigrationListener = null;
    /**
     * Added in onStart and removed in onStop, so mount changes are acted on only while the
     * activity is started.
     */
    private final MountStateObserver mountStateObserver = mountState -> handleSdCardMountStateChanged(mountState);

    /**
     * Registered during construction, because activity result launchers must be registered before
     * the activity is started; the result arrives after the system folder picker returns.
     */
    private final ActivityResultLauncher<Unit> sdCardAccessLauncher = registerForActivityResult(ActivityContracts.SdCardAccess.INSTANCE, new ActivityResultCallback<SdCardAccessResult>() {
        @Override
        public void onActivityResult(@Nullable SdCardAccessResult sdCardAccessResult) {
            // A null result carries nothing to act on and is ignored.
            if (sdCardAccessResult == null) {
                return;
            }

            if (sdCardAccessResult instanceof SdCardAccessResult.Success) {
                Uri sdCardRootTreeUri = ((SdCardAccessResult.Success) sdCardAccessResult).getSdCardRootTreeUri();

                // Taking persistable read and write grants keeps access to the chosen tree across
                // app restarts and device reboots. The URI is then stored in preferences for later
                // storage work.
                getContentResolver().takePersistableUriPermission(
                    sdCardRootTreeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                );
                DefaultPreference.INSTANCE.setSdCardRootTreeUri(sdCardRootTreeUri);

                NLogger.i(TAG, "onGranted", "sdCardRootTreeUri : " + sdCardRootTreeUri);

                if (sdCardAccessDialog != null) {
                    sdCardAccessDialog.dismissAllowingStateLoss();
                }

                // With access in place, a storage sync starts right away.
                syncStorage();
            } else if (sdCardAccessResult instanceof SdCardAccessResult.Failure) {
                onSdCardAccessDenied((SdCardAccessResult.Failure) sdCardAccessResult);
            }
        }
    });

    /**
     * Mirrors file migration in the bottom progress bar, and each callback returns early while
     * binding is null. The bar's maximum is the number of targets and its value is the number that
     * succeeded.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private class FileMigrationListenerImpl implements FileMigrationListener {

        @Override
        public void onStart(
            @NonNull List<FileMigrationInfo> targets,
            @NonNull UUID taskUuid
        ) {
            if (MainActivity.this.binding == null) {
                return;
            }

            // Resetting translationY undoes any offset left by onDragOffsetChanged, which slides
            // this bar while the cast controller is dragged.
            MainActivity.this.binding.migrationProgressBar.setMax(targets.size());
            MainActivity.this.binding.migrationProgressBar.setProgress(0);
            MainActivity.this.binding.migrationProgressBar.setTranslationY(0);
            MainActivity.this.binding.migrationProgressBar.show();
            MainActivity.this.binding.migrationProgressBackgroundGradient.setVisibility(View.VISIBLE);
            // The visible bar adds its height to the cast controller's bottom margin, so the
            // controller is repositioned whenever the bar appears or disappears.
            invalidateCastControllerLocation();
        }

        @Override
        public void onProgressChanged(
            @NonNull FileMigrationProgress progress,
            @NonNull FileMigrationInfo latestFinished,
            @NonNull FileMigrationResult latestResult,
            long elapsedTimeMillis,
            @NonNull UUID taskUuid
        ) {
            if (MainActivity.this.binding == null) {
                return;
            }

            // If the bar is hidden when progress arrives, it is shown again with its gradient, and
            // the cast controller is moved up to make room.
            if (!MainActivity.this.binding.migrationProgressBar.isShowing()) {
                MainActivity.this.binding.migrationProgressBar.show();
                MainActivity.this.binding.migrationProgressBackgroundGradient.setVisibility(View.VISIBLE);
                invalidateCastControllerLocation();
            }

            // Only succeeded items advance the bar: with 10 targets, 7 succeeded and 3 failed, it
            // stops at 7 of 10.
            MainActivity.this.binding.migrationProgressBar.setProgress(progress.getSucceeded());
        }

        @Override
        public void onFinish(
            boolean isAllCanceled,
            boolean isAllSuccess,
            @NonNull UUID taskUuid
        ) {
            if (MainActivity.this.binding == null) {
                return;
            }

            // Hiding waits for the bar's animation duration so the last progress step can finish
            // animating. The cast controller is moved only after the hide animation completes,
            // while the gradient is removed as soon as the hide starts.
            MainActivity.this.binding.migrationProgressBar.postDelayed(
                () -> {
                    MainActivity.this.binding.migrationProgressBar.hide(() -> {
                        invalidateCastControllerLocation();
                        return Unit.INSTANCE;
                    });

                    MainActivity.this.binding.migrationProgressBackgroundGradient.setVisibility(View.GONE);
                },
                MainActivity.this.binding.migrationProgressBar.getProgressAnimationDurationMs()
            );

            // If the last storage sync did not succeed, another one is started now that the files
            // have moved.
            if (!DefaultPreference.INSTANCE.isStorageSyncSuccess()) {
                syncStorage();
            }

            // Any cancellation or partial failure shows a single failure dialog.
            if (isAllCanceled || !isAllSuccess) {
                MigrationStatusManager.showMigrationFailedDialog(getSupportFragmentManager());
            }
        }

        @Override
        public void onStorageSpaceNotAvailable(@NonNull Map<StorageType, Long> storageSpaceToBeFreeAreaMap) {
            if (MainActivity.this.binding == null) {
                return;
            }

            MigrationStatusManager.showStorageSpaceNotAvailableToDoMigration(
                getSupportFragmentManager(),
                storageSpaceToBeFreeAreaMap
            );
        }
    }

    /**
     * While back stack entries remain, only the subscribe button is refreshed. When the stack
     * empties, the selected tab's fragment is the visible page again and is told so through
     * setUserVisibleHint.
     */
    private final FragmentManager.OnBackStackChangedListener onMainBackStackChangedListener = () -> {
        updateMembershipSubscribeButtonViewVisibility();

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() > 0) {
            return;
        }

        Fragment selectedFragment = viewModel.getSelectedFragment(fragmentManager, getSelectedMenu());

        if (FragmentUtils.isValid(selectedFragment)) {
            selectedFragment.setUserVisibleHint(true);
        }
    };

    /**
     * Restarts an update flow only when updateAvailability() returns 3, passing the request's code
     * so that onActivityResult can route the result; every other state is only logged.
     */
    private void checkInAppUpdateInProgress(@NonNull InAppUpdateRequest appUpdateRequest) {
        AppUpdateInfo appUpdateInfo = appUpdateRequest.getAppUpdateInfo();

        if (appUpdateManager == null || appUpdateInfo == null) {
            return;
        }

        if (appUpdateInfo.updateAvailability() == 3) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateRequest.getAppUpdateInfo(), 1, this, appUpdateRequest.getCode());
            } catch (IntentSender.SendIntentException e) {
                NLogger.e(TAG,"checkInAppUpdateInProgress", "startUpdateFlowForResult failed.", e);
            }
        }

        NLogger.i(TAG, "checkInAppUpdateInProgress", "appUpdateRequest: " + appUpdateRequest);
    }

    /**
     * Runs on every onStart and whenever the network comes back. A redirect opens the browser. A
     * dialog is shown under the dialog lock and replaces any terms dialog already on screen.
     */
    private void checkTermsOfServiceAgreementAndRejoiningUser() {
        viewModel.checkTermsOfServiceAgreementAndRejoiningUser(new ResponseErrorManager.OnErrorListener() {
            @Override
            public void onFinish() {
                // The terms check closes nothing.
            }

            @Override
            public void onFinishAfterRedirect(String redirectUrl) {
                BrowserUtils.launchBrowserWithAppId(MainActivity.this, redirectUrl, Integer.valueOf(1300));
            }

            @Override
            public void onShowDialog(@NonNull BaseDialogFragment confirmDialogFragment) {
                // The lock stays held until this dialog is dismissed, so no other locked dialog
                // overlaps it.
                requestDialogLockAsync(acquiredLock -> {
                    if (nStoreTermsOfServiceDialog != null) {
                        nStoreTermsOfServiceDialog.dismissAllowingStateLoss();
                    }

                    nStoreTermsOfServiceDialog = confirmDialogFragment;
                    nStoreTermsOfServiceDialog.show(getSupportFragmentManager(), TAG);

                    nStoreTermsOfServiceDialog.setOnDismissListener(dialog -> acquiredLock.releaseLock());
                });
            }
        });
    }

    /**
     * showAppUpdateDialog tags each update dialog with its type name, so this finds the dialog of
     * that type and closes it if it is attached.
     */
    private void dismissAppUpdateDialog(AppUpdateData.Type type) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(type.name());

        if (fragment instanceof ColorfulDialog && fragment.isAdded()) {
            ((ColorfulDialog) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * The first back press at the root only sets the flag and shows a toast. A second press within
     * DOUBLE_BACK_TO_EXIT_DELAY_TO_MILLS passes to the superclass back handling.
     */
    private void finishApp() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();

            return;
        }

        doubleBackToExitPressedOnce = true;

        NToast.showShort(R.string.press_the_previous_button_again_to_exit);

        // The flag clears 2000 ms later, so a press 2500 ms after the first counts as a new first
        // press and shows the toast again.
        new Handler().postDelayed(() -> {
            doubleBackToExitPressedOnce = false;
        }, DOUBLE_BACK_TO_EXIT_DELAY_TO_MILLS);
    }

    /**
     * Any state other than MOUNTED is reported as unmounted. Below API 30, or on unmount, storage
     * is resynced. On API 30 and above a mount asks the migration check whether files should move
     * now, and then starts the migration or a sync.
     */
    void handleSdCardMountStateChanged(MountState mountState) {
        switch (mountState) {
            case MOUNTED: {
                NToast.showShort(R.string.sdcard_mounted);
                break;
            }

            default: {
                NToast.showShort(R.string.sdcard_unmounted);
            }
        }

        if (!VersionUtils.INSTANCE.isAPI30OrAbove() || mountState == MountState.UNMOUNTED) {
            syncStorage();
            return;
        }

        // Mount events during a running migration are ignored; that migration's onFinish decides
        // whether a sync follows.
        if (FileMigrationManager.INSTANCE.isMigrationExecuting()) {
            return;
        }

        MigrationStatusManager.checkMigration(
            this,
            MigrationStatusManager.RequestType.SD_CARD_MOUNTED,
            (successToGetMigrationTypeFromServer, storageMigrationType) -> {
                if (MigrationStatusManager.shouldMigrateNow(successToGetMigrationTypeFromServer, storageMigrationType)) {
                    FileMigrationManager.INSTANCE.start();
                } else {
                    syncStorage();
                }

                return Unit.INSTANCE;
            }
        );
    }

    /**
     * The scheme is parsed first so initViewPager can choose the first page from it. initGoogleApi
     * runs before initMigrationProgressBar because it finds the cast controller fragment that
     * invalidateCastControllerLocation repositions.
     */
    private void init(@Nullable Bundle savedInstanceState) {
        registerReceivers();
        
        // consumedSchemeIds is restored in onCreate before this runs, so a scheme recorded before
        // recreation is skipped here.
        NScheme targetNScheme = viewModel.parseNScheme(getIntent());

        if (targetNScheme != null) {
            processSchemeOnPostDelayed(targetNScheme);
        }

        availableGoogleApi = initGoogleApi();
        initViewPager(savedInstanceState, targetNScheme);
        initTabMenuView();
        initNetworkErrorView();
        initAppData();
        initMigrationProgressBar();
        initSubscriptionButton();
    }

    private void initAppData() {
        DefaultPreference.INSTANCE.setFirstExecutionAfterAppInstall();
    }

    private void initAppUpdateManager() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
    }

    /**
     * The manager wraps the shared CastContext; if getting it throws, a toast says cast is
     * unavailable and castPlayerManager stays null. The controller fragment is looked up from the
     * layout either way but only receives a manager when one exists.
     */
    private void initCastPlayer() {
        try {
            castPlayerManager = new CastPlayerManager(CastContext.getSharedInstance(AppGlobal.INSTANCE.getAppContext()));
        } catch (Exception e) {
            NToast.showLong(R.string.cast_is_not_available);
            NLogger.e(TAG,"initCastPlayer", "cast init failed", e);
        }

        composeCastControllerFragment = (ComposeCastControllerFragment) getSupportFragmentManager().findFragmentById(R.id.compose_cast_controller_fragment);

        if (composeCastControllerFragment != null && castPlayerManager != null) {
            composeCastControllerFragment.setCastPlayerManager(castPlayerManager);
        }
    }

    /**
     * On SUCCESS, cast and in-app update are initialized and true is returned. Otherwise the code
     * and its error string are logged and a resolution dialog is shown if the user can fix the
     * error. Both features then stay uninitialized, leaving appUpdateManager and castPlayerManager
     * null.
     */
    private boolean initGoogleApi() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);

        if (resultCode == ConnectionResult.SUCCESS) {
            initCastPlayer();
            initAppUpdateManager();

            return true;
        }

        boolean resolvable = googleApiAvailability.isUserResolvableError(resultCode);

        if (resolvable) {
            googleApiAvailability.showErrorDialogFragment(this, resultCode, ActivityRequestCodes.REQUEST_CODE_GOOGLE_API_ERROR);
        }

        NLogger.e(TAG, "initGoogleApi", "resultCode: " + resultCode + ", errorMessage:" + googleApiAvailability.getErrorString(resultCode) + ", isUserResolvableError: " + resolvable);

        return false;
    }

    /**
     * Migration UI exists only on API 30 and above. If a migration is already running, the bar is
     * restored from its current progress before the listener is added, so earlier progress is
     * shown at once.
     */
    private void initMigrationProgressBar() {
        if (!VersionUtils.INSTANCE.isAPI30OrAbove()) {
            return;
        }

        binding.migrationProgressBar.setTitle(getString(R.string.migration_progressing));
        fileMigrationListener = new FileMigrationListenerImpl();

        FileMigrationManager fileMigrationManager = FileMigrationManager.INSTANCE;
        FileMigrationProgress migrationProgress = fileMigrationManager.getCurrentProgress();

        if (migrationProgress != null) {
            binding.migrationProgressBar.setMax(migrationProgress.getTotalCount());
            binding.migrationProgressBar.setProgress(migrationProgress.getSucceeded());
            binding.migrationProgressBar.show();
            binding.migrationProgressBackgroundGradient.setVisibility(View.VISIBLE);
            invalidateCastControllerLocation();
        }

        fileMigrationManager.addListener(fileMigrationListener);
    }

    /**
     * Refresh replays the current network state through onNetworkConnectionChanged, which updates
     * the snackbar, the error view and the fragments; the other button jumps to the download
     * section of the My tab.
     */
    private void initNetworkErrorView() {
        binding.networkErrorView.setListener(new NetworkErrorView.Listener() {
            @Override
            public void onRefreshClick() {
                onNetworkConnectionChanged(NetworkUtils.getActiveNetworkType(), NetworkUtils.isNetworkConnected());
            }

            @Override
            public void onShowDownloadContentsClick() {
                moveMyLNB(MyLNB.DOWNLOAD);
            }
        });
    }

    /**
     * The click handler is wrapped in OnSingleClickListener. Each accepted click opens the voucher
     * sign-up page in an external browser and logs a click against the screen of the latest back
     * stack fragment.
     */
    private void initSubscriptionButton() {
        binding.membershipSubscribeButtonView.setOnClickListener(OnSingleClickListener.wrap(v -> {
            BrowserUtils.launchExternalBrowser(v.getContext(), LinkUrl.INSTANCE.getSeriesVoucherSignUpUrl());

            AceClientManager.INSTANCE.sendNClick(
                viewModel.getSubscriptionButtonAceScreen(getLatestFragmentOnBackStack()),
                NewCategory.JOIN_BANNER, NewAction.CLICK
            );
        }));
    }

    /**
     * These listeners keep the tab menu in step as detail views are added to and removed from the
     * container. A removal shows it only when isTabMenuVisible() holds and the cast controller is
     * not expanded.
     */
    private void initTabMenuView() {
        tabMenuHeight = getResources().getDimensionPixelSize(R.dimen.menu_height);

        updateTabMenuView(isTabMenuVisible());
        binding.tabMenuView.setOnMenuClickListener(onMenuClickListener);
        binding.mainFragmentContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (isTabMenuVisible() && !isCastControllerExpanded()) {
                    return;
                }

                updateTabMenuView(false);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (!isTabMenuVisible() || isCastControllerExpanded()) {
                    return;
                }

                updateTabMenuView(true);
            }
        });
    }

    /**
     * Paging is disabled so that only the tab menu changes pages, and every page stays alive
     * offscreen. The scheme decides the first page. The posted setSelectMenu then selects the
     * saved tab, or on a fresh start MOVIE when online and MY when offline.
     */
    private void initViewPager(@Nullable Bundle savedInstanceState, NScheme targetNScheme) {
        binding.menuViewpager.setAdapter(tabMenuAdapter);
        binding.menuViewpager.setPagingEnabled(false);
        binding.menuViewpager.setOffscreenPageLimit(tabMenuAdapter.getCount());
        binding.menuViewpager.setCurrentItem(tabMenuAdapter.getIndexOf(viewModel.getInitialMenu(targetNScheme)), false);

        if (savedInstanceState != null) {
            Menu menu = (Menu) savedInstanceState.getSerializable(ARGS_SELECTED_MENU);

            if (menu != null) {
                setSelectMenu(menu);
            }
        } else {
            if (NetworkUtils.isNetworkConnected()) {
                setSelectMenu(Menu.MOVIE);
            } else {
                setSelectMenu(Menu.MY);
            }
        }
    }

    /**
     * The bottom margin is the sum of the visible bars. For example, a 150 px tab menu and a 60 px
     * migration bar give 210 px, and with the tab menu hidden only 60 px.
     */
    private void invalidateCastControllerLocation() {
        final int tabMenuOffset = isTabMenuVisible() ? tabMenuHeight : 0;
        int migrationOffset = 0;

        if (binding.migrationProgressBar.getVisibility() == View.VISIBLE) {
            migrationOffset = ResourceUtils.getDimensionPixelSize(this, R.dimen.migration_progress_bar_height);
        }

        if (composeCastControllerFragment != null) {
            composeCastControllerFragment.setMarginBottom(tabMenuOffset + migrationOffset);
        }
    }

    private boolean isCastControllerExpanded() {
        return composeCastControllerFragment != null && composeCastControllerFragment.isExpanded();
    }

    private boolean isCastSessionAvailable() {
        return castPlayerManager != null && castPlayerManager.isCastSessionAvailable();
    }

    /**
     * True only while mainFragmentContainer holds no child view; also false while binding is not
     * yet set.
     */
    private boolean isTabMenuVisible() {
        return binding != null && binding.mainFragmentContainer.getChildCount() == 0;
    }

    /**
     * Shows the user-facing message, then logs details. Without a tree URI only the cause is
     * logged. For the three causes where the chosen folder is not the card root, the resolved path
     * and the storage header path are added, and blank values are written as the literal text
     * StringUtils.BLANK.
     */
    private void onSdCardAccessDenied(@NonNull SdCardAccessResult.Failure sdcardAccessFailure) {
        SdCardAccessResult.Failure.Cause cause = sdcardAccessFailure.getCause();
        Uri treeUri = sdcardAccessFailure.getTreeUri();

        NToast.showLong(cause.getServiceMessage());

        StringBuilder message = new StringBuilder(cause.getLogMessage());

        if (treeUri == null) {
            NLogger.e(TAG, "onSdcardAccessDenied", message.toString(), true);
            return;
        }

        message.append(", treeUri : ").append(treeUri);

        switch (cause) {
            case NOT_SD_CARD_URI:
            case PACKAGE_PRIVATE_URI:
            case NOT_SD_CARD_ROOT_URI: {
                String pathFromTreeUri = DocumentFileUtils.getFullPathFromTreeUri(NGlobalApplication.getContext(), treeUri);
                String headerPath = StorageType.EXTERNAL.getHeaderPath();

                message
                    .append(", pathFromTreeUri : ").append(StringUtils.isBlank(pathFromTreeUri) ? "StringUtils.BLANK" : pathFromTreeUri)
                    .append(", headerPath : ").append(StringUtils.isBlank(headerPath) ? "StringUtils.BLANK" : headerPath);
                break;
            }

            default:
                break;
        }

        NLogger.e(TAG, "onSdcardAccessDenied", message.toString(), true);
    }

    /**
     * Success logs the right type and loads the cast source, returning before the shared handler.
     * Failure first reports an internal error to the cast manager. Failure and any other result
     * then go to rightValidationResultHandler.
     */
    private void playOnCastPlayer(@NonNull ValidationKey validationKey) {
        rightValidator.checkValidation(validationKey, result -> {
            if (result instanceof ValidationResult.Success) {
                McmsLogEvent2.Builder logBuilder = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.VALIDATION_INFO);
                ValidationResult.Success successResult = (ValidationResult.Success) result;

                NLogger.print(
                    logBuilder.addBaseInfo("right validation succeed. rightType : " + RightType.of(successResult.getRightRequestContext().getRightType()))
                        .parseModel(result)
                        .build()
                );

                loadCastSource(validationKey, successResult);

                return Unit.INSTANCE;
            } else if (result instanceof ValidationResult.Failure) {
                if (castPlayerManager != null) {
                    castPlayerManager.dispatchLoadResult(Status.RESULT_INTERNAL_ERROR);
                }
            }

            rightValidationResultHandler.handle(result);

            return Unit.INSTANCE;
        });
    }

    private void playOnPlayer(@NonNull ValidationKey validationKey) {
        PlayerHost.INSTANCE.playWithValidationKey(this, validationKey, rightValidationResultHandler);
    }

    /**
     * Null keys are ignored. The popup player is stopped before either path. An active cast
     * session sends playback to the cast device, and otherwise the local player is used.
     */
    private void playWithScheme(@Nullable ValidationKey validationKey) {
        if (validationKey == null) {
            return;
        }

        PopupPlayerServiceManager.INSTANCE.stop();

        if (isCastSessionAvailable()) {
            playOnCastPlayer(validationKey);
        } else {
            playOnPlayer(validationKey);
        }
    }

    /**
     * Both receivers use LocalBroadcastManager and are unregistered in onDestroy. The file delete
     * receiver exists only on API 30 and above and is created once.
     */
    private void registerReceivers() {
        if (playerReceiver == null) {
            playerReceiver = new NPlayerReceiver(this);
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(playerReceiver, NPlayerReceiver.getIntentFilter());

        if (VersionUtils.INSTANCE.isAPI30OrAbove() && requestFileDeleteReceiver == null) {
            requestFileDeleteReceiver = new RequestFileDeleteReceiver(this);

            LocalBroadcastManager.getInstance(this).registerReceiver(
                requestFileDeleteReceiver,
                RequestFileDeleteReceiver.getIntentFilter()
            );
        }
    }

    private void releaseCastPlayer() {
        if (castPlayerManager != null) {
            castPlayerManager.release();
        }
    }

    /**
     * Called from both onCreate and onRestoreInstanceState. Adding the same ids to a HashSet twice
     * has no effect, and isRestoreInstanceState is set only when a tab was saved.
     */
    private void restoreState(@NonNull Bundle savedInstanceState) {
        Menu menu = (Menu) savedInstanceState.getSerializable(ARGS_SELECTED_MENU);

        if (menu != null) {
            isRestoreInstanceState = true;
        }

        HashSet<String> consumedIds = (HashSet<String>) savedInstanceState.getSerializable(ARGS_CONSUMED_SCHEME_IDS);

        if (consumedIds != null && !consumedIds.isEmpty()) {
            consumedSchemeIds.addAll(consumedIds);
        }
    }

    /**
     * My always opens the library section through moveMyLNB, which also clears the back stack;
     * other tabs switch pages directly. Each tab then sends its own click statistic.
     */
    private final TabMenuView.OnMenuClickListener onMenuClickListener = new TabMenuView.OnMenuClickListener() {
        @Override
        public void onMenuClick(@NonNull Menu menu) {
            if (menu == Menu.MY) {
                moveMyLNB(MyLNB.LIBRARY);
            } else {
                updateViewPager(menu);
            }

            switch (menu) {
                case MOVIE: {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.MOVIE, NewAction.CLICK);
                    break;
                }
                case TV: {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.TV, NewAction.CLICK);
                    break;
                }
                case MEMBERSHIP: {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.MEMBERSHIP, NewAction.CLICK);
                    break;
                }
                case SEARCH: {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.SEARCH, NewAction.CLICK);
                    break;
                }
                case MY: {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.MY, NewAction.CLICK);
                    break;
                }
            }
        }
    };

    /**
     * Posted rather than run directly, so the page switch happens on a later pass of the main
     * looper, after the code that called it has finished.
     */
    private void setSelectMenu(@NonNull final Menu menu) {
        new Handler().post(() -> updateViewPager(menu));
    }

    private void showAppUpdateDialog(@NonNull AppUpdateData uiModel) {
        AppUpdateDialogFactory.create(this, uiModel).show(getSupportFragmentManager(), uiModel.getType().name());
    }

    /**
     * With Play services, the store page opens in the Play Store app; without them, any app that
     * handles the market URI is tried. If neither intent resolves, the web store page opens in a
     * browser and a failure toast is shown.
     */
    private void showMarket() {
        Intent intent;

        if (availableGoogleApi) {
            intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nhn.android.navertv"))
                .setPackage("com.android.vending");

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);

                NLogger.i(TAG, "showMarket", "available google play store");
            } else {
                showMarketInWeb("https://play.google.com/store/apps/details?id=com.nhn.android.navertv");
                NToast.showLong(R.string.latest_update_failed);

                NLogger.e(TAG, "showMarket", "no activity found to handle GooglePlayStoreIntent");
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://details?id=com.nhn.android.navertv"));

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);

                NLogger.e(TAG, "showMarket", "available built in market");
            } else {
                showMarketInWeb("https://play.google.com/store/apps/details?id=com.nhn.android.navertv");
                NToast.showLong(R.string.latest_update_failed);

                NLogger.e(TAG, "showMarket", "unavailableGoogleApi && no activity found to handle GooglePlayStoreIntent");
            }
        }
    }

    /**
     * A non-blank exception URL from the view model takes precedence over the given store URL.
     */
    private void showMarketInWeb(String url) {
        if (StringUtils.isNotBlank(viewModel.getMarketExceptionUrl())) {
            BrowserUtils.launchBrowserWithAppId(this, viewModel.getMarketExceptionUrl());
        } else {
            BrowserUtils.launchBrowserWithAppId(this, url);
        }
    }

    private void showNSchemeLoggedInIdDifferentDialog() {
        new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(R.string.scheme_logged_in_id_different)
            .setPositiveButtonText(R.string.confirm)
            .setCancelable(false)
            .build()
            .show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    private void showNetworkErrorView(boolean isVisible) {
        binding.networkErrorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (isVisible) {
            binding.networkErrorView.updateMoveDownloadContentsButton();
        }
    }

    /**
     * Shown when content cannot be cast. Confirming ends the cast session and plays the same key
     * on the local player; cancelling leaves the session as it is.
     */
    private void showPlayerChangeDialog(@NonNull ValidationKey validationKey) {
        new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
            .setMessage(R.string.unavailable_cast_message)
            .setPositiveButtonText(R.string.disconnect)
            .setNegativeButtonText(R.string.cancel)
            .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                @Override
                public void onPositiveClick(@NonNull ConfirmDialog dialogFragment) {
                    if (castPlayerManager != null) {
                        castPlayerManager.endCurrentSession(true);
                    }

                    playOnPlayer(validationKey);
                }
            })
            .build()
            .show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    /**
     * If the stored entry matches this app version or ad alarms are already agreed, no dialog
     * appears. A reminder push is built from the agreement time only when shouldRemindAdPush
     * allows it and that time is known, and the shown duration and both dates are then recorded.
     * Otherwise an agreement dialog is shown under the dialog lock.
     */
    private void showPushAlarm(@NonNull PushEntity pushEntity, PushAdAlarmDialog.Listener pushAdAlarmDialogListener) {
        if (pushEntity.getVersionCode() == AppGlobal.INSTANCE.getVersionCode() || pushEntity.getAdAlarm().isAgreed()) {
            if (!pushEntity.shouldRemindAdPush()) {
                return;
            }

            DateTime agreedDateTime = pushEntity.getAdAlarm().getLocalSavedTime();

            if (agreedDateTime == null) {
                return;
            }

            // Developer options can move the agreement time back by a set number of months; a test
            // value of 12 makes it one year earlier.
            if (DeveloperOptions.isPushReAgreeTestActivated()) {
                agreedDateTime = agreedDateTime.minusMonths(DeveloperOptions.getPushReAgreeTestDiffMonth());
            }

            PushManager.INSTANCE.handlePayload(new Gson().toJson(PushModel.createRemindAdPush(agreedDateTime)));
            DefaultPreference.INSTANCE.updateShownAdPushDuration(agreedDateTime);

            NLogger.print(
                IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                    .addEvent(
                        Event.create(
                            Event.Group.PUSH,
                            Event.Type.AD_PUSH_AGREE_DATE,
                            agreedDateTime.toString()
                        )
                    )
                    .addEvent(
                        Event.create(
                            Event.Group.PUSH,
                            Event.Type.AD_PUSH_RE_AGREE_DATE,
                            DateTime.now().toString()
                        )
                    )
                    .build()
            );

            return;
        }

        // The agreement dialog releases the lock on positive click. The reward title is used only
        // when no event coupon has been issued.
        requestDialogLockAsync(acquiredLock -> {
            if (pushEntity.hasIssuedEventCoupon()) {
                PushAdAlarmDialog.showAgree(
                    MainActivity.this,
                    pushAdAlarmDialogListener,
                    ResourceUtils.getString(R.string.ad_alarm_agree_title),
                    null,
                    null,
                    new OnDialogListener() {
                        @Override
                        public void onPositiveClick(BaseDialogFragment dialogFragment) {
                            onPositiveClick((ConfirmDialog) dialogFragment);
                        }

                        public void onPositiveClick(ConfirmDialog dialogFragment) {
                            acquiredLock.releaseLock();
                        }
                    }
                );
            } else {
                PushAdAlarmDialog.showAgreeWithReward(
                    MainActivity.this,
                    pushAdAlarmDialogListener,
                    ResourceUtils.getString(R.string.ad_alarm_agree_with_reward_title),
                    null,
                    null,
                    new OnDialogListener() {
                        @Override
                        public void onPositiveClick(BaseDialogFragment dialogFragment) {
                            onPositiveClick((ConfirmDialog) dialogFragment);
                        }

                        public void onPositiveClick(ConfirmDialog dialogFragment) {
                            acquiredLock.releaseLock();
                        }
                    }
                );
            }
        });
    }

    /**
     * Without a manager or update info, the store opens. If availability is not 2, both update
     * dialogs are closed instead. An immediate flow starts with the request's code when that type
     * is allowed; a send failure or a disallowed type also opens the store.
     */
    private void startImmediateInAppUpdate(@NonNull InAppUpdateRequest appUpdateRequest) {
        AppUpdateInfo appUpdateInfo = appUpdateRequest.getAppUpdateInfo();

        if (appUpdateManager == null || appUpdateInfo == null) {
            showMarket();

            return;
        }

        if (appUpdateInfo.updateAvailability() != 2) {
            dismissAppUpdateDialog(AppUpdateData.Type.REQUIRED);
            dismissAppUpdateDialog(AppUpdateData.Type.OPTIONAL);

            NLogger.e(TAG, "startImmediateInAppUpdate", "updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE. appUpdateRequest: " + appUpdateRequest);

            return;
        }

        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, appUpdateRequest.getCode());
            } catch (IntentSender.SendIntentException e) {
                NLogger.e(TAG, "startImmediateInAppUpdate", "startUpdateFlowForResult failed. appUpdateRequest: " + appUpdateRequest, e);

                showMarket();
            }
        } else {
            NLogger.e(TAG, "startImmediateInAppUpdate", "isUpdateTypeAllowed == false. appUpdateRequest: " + appUpdateRequest);

            showMarket();
        }
    }

    /**
     * Connects view model streams to the UI. Every observer is bound to this activity's lifecycle,
     * so callbacks stop once it is destroyed.
     */
    private void subscribeUi() {
        viewModel.getObservableTargetFragment().observe(this, targetFragment -> {
            FragmentUtils.addTargetFragment(
                getSupportFragmentManager(),
                binding.mainFragmentContainer.getId(),
                targetFragment
            );
        });

        // A null value means dismiss: the snackbar the view model currently holds, if any, is
        // closed.
        viewModel.getObservableCustomSnackBar().observe(this, customSnackBar -> {
            if (customSnackBar == null) {
                CustomSnackBar customSnackBarTemp = viewModel.getCustomSnackBar();

                if (customSnackBarTemp == null) {
                    return;
                }

                customSnackBarTemp.dismiss();
            } else {
                customSnackBar.show(binding.snackBarContainer);
            }
        });

        // Starts from the id logged in when the observer is created. Empty ids are ignored, and
        // only a switch to a different id starts a storage sync.
        viewModel.getObservableLoginUserId().observe(this, new Observer<String>() {
            private String lastLoginUserId = NidLoginManager.INSTANCE.getNaverFullId();

            @Override
            public void onChanged(@Nullable String userId) {
                if (StringUtils.isEmpty(userId)) {
                    return;
                }

                if (StringUtils.notEquals(lastLoginUserId, userId)) {
                    lastLoginUserId = userId;

                    syncStorage();
                }
            }
        });

        // Walks the user config down to the series agreement, and any missing level ends the walk.
        // When terms are agreed, push info is synced. If the shown terms dialog produced the
        // agreement, the agreed state is published and the dialog reference is dropped.
        viewModel.getObservableUserConfig().observe(this, (UserConfig userConfig) -> {
            if (userConfig == null) {
                return;
            }

            User user = userConfig.getUser();

            if (user == null) {
                return;
            }

            SeriesOnAgree seriesOnAgree = user.getSeriesOnAgree();

            if (seriesOnAgree == null) {
                return;
            }

            if (seriesOnAgree.getAgreeTerm()) {
                setPushAlarmViewModel.syncMobilePushInfo();

                if (nStoreTermsOfServiceDialog != null) {
                    viewModel.getObservableAgreedTerms().setValue(true);

                    nStoreTermsOfServiceDialog = null;
                }
            }
        });

        // updateVersionCode runs after showPushAlarm, so the version comparison inside
        // showPushAlarm sees the stored value from before this update.
        setPushAlarmViewModel.getObservablePushEntity().observe(this, pushEntity -> {
            if (pushEntity == null) {
                return;
            }

            showPushAlarm(
                pushEntity,
                new PushAdAlarmDialog.Listener() {
                    @Override
                    public void onNegativeClick() {
                        setPushAlarmViewModel.updateAdAndNightAdAlarm(false, false);
                    }

                    @Override
                    public void onPositiveClick(boolean isAgreed) {
                        setPushAlarmViewModel.updateAdAndNightAdAlarm(true, isAgreed);
                    }
                }
            );
            setPushAlarmViewModel.updateVersionCode();
        });

        // Both dialog types are closed before a new one is shown, so at most one update dialog is
        // on screen; a null value only closes them.
        viewModel.getAppUpdateData().observe(this, appUpdateData -> {
            dismissAppUpdateDialog(AppUpdateData.Type.REQUIRED);
            dismissAppUpdateDialog(AppUpdateData.Type.OPTIONAL);

            if (appUpdateData != null) {
                showAppUpdateDialog(appUpdateData);
            }
        });

        // Routes by request code: 6321 and 6322, sent from the required and optional update
        // dialogs, start an immediate update; 6324, sent from onResume, resumes an update in
        // progress; other codes are ignored.
        viewModel.getInAppUpdateRequest().observe(this, appUpdateRequest -> {
            if (appUpdateRequest == null) {
                return;
            }

            switch (appUpdateRequest.getCode()) {
                case 6321:
                case 6322: {
                    startImmediateInAppUpdate(appUpdateRequest);

                    break;
                }

                case 6324: {
                    checkInAppUpdateInProgress(appUpdateRequest);

                    break;
                }
            }
        });

        viewModel.getVoucherInfoExposureDataChanged().observe(this, isDataChanged -> {
            if (isDataChanged) {
                updateMembershipSubscribeButtonViewVisibility();
            }
        });
    }

    /**
     * Each call shows a new StorageSyncDialogFragment under its TAG.
     */
    private void syncStorage() {
        StorageSyncDialogFragment.newInstance().show(getSupportFragmentManager(), StorageSyncDialogFragment.TAG);
    }

    private void unregisterReceivers() {
        if (playerReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(playerReceiver);
        }

        if (requestFileDeleteReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(requestFileDeleteReceiver);
        }
    }

    private void updateAppConfig() {
        viewModel.fetchAppConfig(enableInAppUpdate);
    }

    /**
     * Called from onResume. Android delivers onActivityResult before onResume, so an update flow
     * answered with OK or cancel has already set the flag false; this call then skips one check
     * and re-enables the next.
     */
    private void updateAppUpdateInfoInProgress() {
        if (enableInAppUpdate) {
            fetchAppUpdateInfo(6324);
        }

        enableInAppUpdate = true;
    }

    /**
     * Runs on the UI thread. ConstraintSet.clone requires every child of the ConstraintLayout to
     * have an id, so missing ids are generated first. The tab menu is shown or hidden, and the
     * placeholder view takes the mini controller's height.
     */
    private void updateTabMenuView(boolean show) {
        runOnUiThread(() -> {
            if (binding == null) {
                NLogger.e(TAG, "updateTabMenuView", "updateTabMenuView failed because binding is null.");

                return;
            }

            // With the tab menu shown and 150 px tall, the placeholder's bottom margin is 150 px;
            // hidden, it is 0.
            final int offset = show ? tabMenuHeight : 0;
            final ConstraintSet constraintSet = new ConstraintSet();

            for (int i = 0, n = binding.rootContainer.getChildCount(); i < n; i++) {
                View view = binding.rootContainer.getChildAt(i);

                if (view != null && view.getId() == View.NO_ID) {
                    view.setId(View.generateViewId());
                }
            }

            constraintSet.clone(binding.rootContainer);
            constraintSet.setVisibility(R.id.tab_menu_view, show ? View.VISIBLE : View.GONE);
            constraintSet.constrainHeight(R.id.fake_tab_menu_view, miniCastControllerHeight);
            constraintSet.setMargin(R.id.fake_tab_menu_view, ConstraintSet.BOTTOM, offset);

            constraintSet.applyTo(binding.rootContainer);

            invalidateCastControllerLocation();
        });
    }

    /**
     * The error view and tab highlight update before the page switch, so currentMenu still names
     * the page shown before this call; reselection is detected only when it equals the requested
     * menu.
     */
    private void updateViewPager(@NonNull Menu menu) {
        showNetworkErrorView(viewModel.isShownNetworkErrorView(menu));
        binding.tabMenuView.setSelectedMenu(menu);

        Menu currentMenu = tabMenuAdapter.getMenuAt(binding.menuViewpager.getCurrentItem());
        BaseFragment currentFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), currentMenu);

        // Selecting the already shown tab again scrolls it back to the top
        if (isRestoreInstanceState) {
            isRestoreInstanceState = false;
        } else if (currentMenu == menu && FragmentUtils.isValid(currentFragment) && currentFragment instanceof Scrollable) {
            ((Scrollable) currentFragment).scrollToTop(true);
        }

        // The page changes without smooth scrolling. The membership onboarding view and the
        // subscribe button then follow the new page.
        binding.menuViewpager.setCurrentItem(tabMenuAdapter.getIndexOf(menu), false);
        updateMembershipOnBoardingViewVisibility(menu);
        updateMembershipSubscribeButtonViewVisibility();
    }

    /**
     * With a null manager this only logs. Content that cannot be cast reports an internal error
     * and offers to switch to the local player, and a null source from CastSourceFactory also
     * reports an internal error. Otherwise the source is loaded on the cast device.
     */
    private void loadCastSource(@NonNull ValidationKey validationKey, @NonNull ValidationResult.Success successResult) {
        MyPlayableContentModel myPlayableContentModel = successResult.getPlayableContentModel();

        if (castPlayerManager == null) {
            McmsLogger.i(TAG, "loadCastSource", McmsLogType.CAST_PLAYER_ERROR, "CastPlayerManager is null", myPlayableContentModel);

            return;
        }

        if (!myPlayableContentModel.isCastAvailable()) {
            castPlayerManager.dispatchLoadResult(Status.RESULT_INTERNAL_ERROR);
            showPlayerChangeDialog(validationKey);

            McmsLogger.i(TAG, "loadCastSource", McmsLogType.CAST_PLAYER_ERROR, "Unsupported content", myPlayableContentModel);

            return;
        }

        CastSource castSource = CastSourceFactory.create(
            myPlayableContentModel,
            successResult.getRightRequestContext(),
            successResult.getContentsConfigUiModel()
        );

        if (castSource == null) {
            castPlayerManager.dispatchLoadResult(Status.RESULT_INTERNAL_ERROR);

            McmsLogger.i(TAG, "loadCastSource", McmsLogType.CAST_PLAYER_ERROR, "CastSource is null", myPlayableContentModel);

            return;
        }

        castPlayerManager.loadItem(castSource);
    }

    /**
     * Simulates a tab click only when the view model confirms the tab's fragment is present, so
     * the same navigation and statistics run as for a user click.
     */
    private void moveMenu(@NonNull Menu menu) {
        BaseFragment fragment = viewModel.getSelectedFragment(getSupportFragmentManager(), menu);

        if (viewModel.isContainsFragment(fragment , menu)) {
            onMenuClickListener.onMenuClick(menu);
        }
    }

    /**
     * Clears the back stack first. If settings is still the container's current fragment, nothing
     * is added, so it is not stacked twice.
     */
    private void moveSetting() {
        FragmentManagerUtils.clearPopBackStack(getSupportFragmentManager());

        Fragment current = getSupportFragmentManager().findFragmentById(binding.mainFragmentContainer.getId());

        if (current instanceof BaseFragment && StringUtils.equals(current.getTag(), SettingFragment.TAG)) {
            return;
        }

        addFragment(SettingFragment.newInstance());
    }

    /**
     * Clears the back stack, switches to the search tab and shows the results there; nothing
     * happens if the search fragment is missing, invalid or not contained.
     */
    private void moveToSearchResult(SearchScheme searchScheme) {
        FragmentManagerUtils.clearPopBackStack(getSupportFragmentManager());

        BaseFragment baseFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), Menu.SEARCH);

        if (FragmentUtils.isNotValid(baseFragment)) {
            return;
        }

        if (viewModel.isContainsFragment(baseFragment, Menu.SEARCH)) {
            updateViewPager(Menu.SEARCH);

            SearchFragment searchFragment = (SearchFragment) baseFragment;

            searchFragment.showSearchResult(searchScheme);
        }
    }

    // 로그인 유저 변경 시 target fragment 를 포함한 요소들 갱신
    private void notifyLoginUserChanged(@NonNull Fragment target) {
        // The recursion visits every child whether or not its parent is visible; only visible
        // BaseFragments are notified.
        if (target instanceof BaseFragment && target.isVisible()) {
            ((BaseFragment) target).onLoginUserChanged();
        }

        if (FragmentUtils.hasChildFragments(target)) {
            for (Fragment child : FragmentUtils.getChildFragments(target)) {
                notifyLoginUserChanged(child);
            }
        }
    }

    // 현재 화면에 보여지는 fragment 들의 로그인 유저 변경 리스너를 호출하여 변경된 로그인 유저로 갱신
    private void notifyLoginUserChangedToFragments() {
        for (Fragment fragment: getSupportFragmentManager().getFragments()) {
            notifyLoginUserChanged(fragment);
        }
    }

    /**
     * Same walk as notifyLoginUserChanged: every nested child is visited, but only visible
     * BaseFragments receive the network callback.
     */
    private void notifyOnNetworkConnectionChanged(@NonNull Fragment target, int activeNetworkType, boolean networkConnected) {
        if (target instanceof BaseFragment && target.isVisible()) {
            ((BaseFragment) target).onNetworkConnectionChanged(activeNetworkType, networkConnected);
        }

        if (FragmentUtils.hasChildFragments(target)) {
            for (Fragment child: FragmentUtils.getChildFragments(target)) {
                notifyOnNetworkConnectionChanged(child, activeNetworkType, networkConnected);
            }
        }
    }

    /**
     * The error view is updated for the selected tab first; with no tab selected it is left
     * unchanged.
     */
    private void notifyOnNetworkConnectionChangedToFragments(int activeNetworkType, boolean networkConnected) {
        Menu selectedMenu = getSelectedMenu();
        
        if (selectedMenu != null) {
            showNetworkErrorView(viewModel.isShownNetworkErrorView(selectedMenu));
        }
        
        for (Fragment fragment: getSupportFragmentManager().getFragments()) {
            notifyOnNetworkConnectionChanged(fragment, activeNetworkType, networkConnected);
        }
    }

    /**
     * Handles the 6322 and 6324 flows. OK and cancel both disable the next resume check, and OK
     * also shows a toast. An update failure opens the store; other result codes do nothing.
     */
    private void onActivityResultForOptionalUpdate(int requestCode, int resultCode) {
        if (resultCode == RESULT_OK) {
            enableInAppUpdate = false;

            NToast.showLong(R.string.latest_updating);
        } else if (resultCode == RESULT_CANCELED) {
            enableInAppUpdate = false;
        } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
            NLogger.e(TAG, "onActivityResultForOptionalUpdate", "RESULT_IN_APP_UPDATE_FAILED. requestCode: " + requestCode);

            NToast.showLong(R.string.latest_update_failed);
            showMarket();
        }
    }

    /**
     * OK finishes this activity. Cancel shows a message that the update is needed and closes the
     * task's activities with finishAffinity. An update failure opens the store instead.
     */
    private void onActivityResultForRequiredUpdate(int resultCode) {
        if (resultCode == RESULT_OK) {
            enableInAppUpdate = false;

            NToast.showLong(R.string.latest_updating);

            finish();
        } else if (resultCode == RESULT_CANCELED) {
            enableInAppUpdate = false;

            NToast.showLong(R.string.need_latest_update);

            finishAffinity();
        } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
            NLogger.e(TAG, "onActivityResultForRequiredUpdate", "RESULT_IN_APP_UPDATE_FAILED");

            NToast.showLong(R.string.latest_update_failed);
            showMarket();
        }
    }

    /**
     * Listeners are bound by tag each time a dialog attaches, including dialogs the fragment
     * manager restores after recreation. Confirming then reruns fetchAppUpdateInfo with 6321 for
     * the required dialog or 6322 for the optional one.
     */
    private void onAttachColorfulDialog(ColorfulDialog colorfulDialog) {
        if (StringUtils.equals(colorfulDialog.getTag(), AppUpdateData.Type.REQUIRED.name())) {
            colorfulDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public void onPositiveClick(BaseDialogFragment dialogFragment) {
                    onPositiveClick((ColorfulDialog) dialogFragment);
                }

                public void onPositiveClick(ColorfulDialog dialogFragment) {
                    fetchAppUpdateInfo(6321);
                }
            });
        } else if (StringUtils.equals(colorfulDialog.getTag(), AppUpdateData.Type.OPTIONAL.name())) {
            colorfulDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public void onPositiveClick(BaseDialogFragment dialogFragment) {
                    onPositiveClick((ColorfulDialog) dialogFragment);
                }

                public void onPositiveClick(ColorfulDialog dialogFragment) {
                    fetchAppUpdateInfo(6322);
                }
            });
        }
    }

    /**
     * Goes through the view model, whose target fragment stream is observed in subscribeUi and
     * adds the fragment to mainFragmentContainer.
     */
    public void addFragment(@NonNull BaseFragment baseFragment) {
        viewModel.requestAddTargetFragment(baseFragment, true);
    }

    /**
     * Always ends in viewModel.requestInAppUpdate with this code. Update info is included on
     * success and left out when there is no manager or the lookup fails;
     * startImmediateInAppUpdate, for example, then opens the store.
     */
    public void fetchAppUpdateInfo(int code) {
        if (appUpdateManager == null) {
            viewModel.requestInAppUpdate(new InAppUpdateRequest(code));

            return;
        }

        appUpdateManager.getAppUpdateInfo()
            .addOnSuccessListener(appUpdateInfo -> viewModel.requestInAppUpdate(new InAppUpdateRequest(code, appUpdateInfo)))
            .addOnFailureListener(e -> {
                viewModel.requestInAppUpdate(new InAppUpdateRequest(code));

                NLogger.e(TAG, "fetchAppUpdateInfo", "getAppUpdateInfo failed. onFailure - requestCode: " + code, e);
            })
            .addOnCompleteListener(task -> NLogger.i(TAG, "fetchAppUpdateInfo", "getAppUpdateInfo completed. onComplete - requestCode: " + code + ", isSuccessful: " + task.isSuccessful(), task.getException()));
    }

    @Override
    @Nullable
    public CastPlayerManager getCastPlayer() {
        return castPlayerManager;
    }

    /**
     * Null once the fragment manager is destroyed, or when the container holds nothing or a
     * fragment that is not a BaseFragment.
     */
    @Nullable
    public BaseFragment getCurrentFragment() {
        if (getSupportFragmentManager().isDestroyed()) {
            return null;
        }

        Fragment current = getSupportFragmentManager().findFragmentById(binding.mainFragmentContainer.getId());

        if (current instanceof BaseFragment) {
            return (BaseFragment) current;
        }

        return null;
    }

    /**
     * Prefers the deepest child of the last visible back stack entry, and returns null if that
     * child is not a BaseFragment. Without such an entry it falls back to the container's current
     * fragment.
     */
    @Nullable
    public BaseFragment getLatestFragmentOnBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String lastVisibleBackStackName = FragmentManagerUtils.findLastVisibleBackStackName(fragmentManager);

        if (StringUtils.isNotBlank(lastVisibleBackStackName)) {
            Fragment fragment = FragmentManagerUtils.findFragmentByTagInBackStack(fragmentManager, lastVisibleBackStackName);

            if (fragment instanceof BaseFragment) {
                Fragment latestFragment = FragmentUtils.getLatestFragment(fragment);

                return latestFragment instanceof BaseFragment ? (BaseFragment) latestFragment : null;
            }
        }

        Fragment current = fragmentManager.findFragmentById(binding.mainFragmentContainer.getId());

        if (current instanceof BaseFragment) {
            return (BaseFragment) current;
        }

        return null;
    }

    @Nullable
    public Menu getSelectedMenu() {
        return binding.tabMenuView.getSelectedMenu();
    }

    /**
     * MOVIE maps to the Movie tab and every other media type to TV. The tab's home fragment then
     * receives the same event as a click on the empty library.
     */
    public void moveFreeContents(MediaType mediaType) {
        Menu menu = mediaType == MediaType.MOVIE ? Menu.MOVIE : Menu.TV;
        BaseFragment baseFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), menu);

        if (FragmentUtils.isNotValid(baseFragment)) {
            return;
        }

        if (viewModel.isContainsFragment(baseFragment, menu)) {
            updateViewPager(menu);

            HomeMenuFragment homeMenuFragment = (HomeMenuFragment) baseFragment;
            UiEvent uiEvent = new UiEvent(UiEventType.MY_LIBRARY_EMPTY_CLICK);

            homeMenuFragment.handleUiEvent(uiEvent);
        }
    }

    /**
     * Switches to the membership tab and scrolls it to the top without animation; skipped if the
     * fragment is missing or not contained.
     */
    public void moveMembershipMenu() {
        BaseFragment baseFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), Menu.MEMBERSHIP);

        if (FragmentUtils.isNotValid(baseFragment)) {
            return;
        }

        if (viewModel.isContainsFragment(baseFragment, Menu.MEMBERSHIP)) {
            updateViewPager(Menu.MEMBERSHIP);

            MembershipFragment fragment = (MembershipFragment) baseFragment;

            fragment.scrollToTop(false);
        }
    }

    /**
     * Clears the back stack, switches to the My tab and opens the requested section there; skipped
     * if the My fragment is missing or invalid.
     */
    public void moveMyLNB(@NonNull MyLNB myLNB) {
        FragmentManagerUtils.clearPopBackStack(getSupportFragmentManager());

        BaseFragment baseFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), Menu.MY);

        if (FragmentUtils.isNotValid(baseFragment)) {
            return;
        }

        if (viewModel.isContainsFragment(baseFragment, Menu.MY)) {
            updateViewPager(Menu.MY);

            MyFragment myFragment = (MyFragment) baseFragment;

            myFragment.moveMyLNB(myLNB);
        }
    }

    /**
     * Request codes equal the codes passed to startUpdateFlowForResult, taken from each request:
     * 6321 is handled as required, and 6322 and 6324 as optional.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 6321:
                onActivityResultForRequiredUpdate(resultCode);

                break;
            case 6322:
            case 6324:
                onActivityResultForOptionalUpdate(requestCode, resultCode);

                break;
        }
    }

    /**
     * Each attached fragment passes through here, so update dialogs get their listeners back after
     * recreation.
     */
    @Override
    protected void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        super.onAttachFragment(fragmentManager, fragment);

        if (fragment instanceof ColorfulDialog) {
            onAttachColorfulDialog((ColorfulDialog) fragment);
        }
    }

    /**
     * The first handler that applies takes the press: an expanded cast controller is minimized,
     * then the latest back stack fragment, then the selected tab's child back stack, and only then
     * the double-press exit.
     */
    @Override
    public void onBackPressed() {
        if (isCastControllerExpanded()) {
            composeCastControllerFragment.minimize();

            return;
        }

        BaseFragment onBackStackFragment = getLatestFragmentOnBackStack();

        if (onBackStackFragment != null) {
            onBackStackFragment.onBackPressed();

            return;
        }

        BaseFragment selectedFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), getSelectedMenu());

        if (FragmentManagerUtils.hasChildOnBackStack(selectedFragment)) {
            Fragment childFragment = FragmentUtils.getLatestFragment(selectedFragment);

            if (childFragment instanceof BaseFragment) {
                ((BaseFragment) childFragment).onBackPressed();
            }

            return;
        }

        finishApp();
    }

    /**
     * restartApp is called when any required permission is missing.
     */
    @Override
    protected void onCheckPermission() {
        if (PermissionManager.hasNotPermissions(this)) {
            restartApp();
        }
    }

    /**
     * The theme is set before super.onCreate so views inflate with it. State is restored before
     * init, so consumed scheme ids are known before the launch intent is parsed. The view models
     * and validator exist before init and subscribeUi use them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.Theme_App);

        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        setPushAlarmViewModel = new ViewModelProvider(this).get(SetPushAlarmViewModel.class);
        // Validations run in the lifecycle coroutine scope, which is cancelled when the activity
        // is destroyed.
        rightValidator = new RightValidator(LifecycleKt.getCoroutineScope(getLifecycle()));
        rightValidationResultHandler = new DefaultRightValidationResultHandler(this, getSupportFragmentManager());

        viewModel.checkFirstExecution();
        viewModel.consumeOldPurchasesOnce();

        init(savedInstanceState);
        subscribeUi();
    }

    /**
     * Releases what onCreate set up, namely the receivers, the cast manager and the migration
     * listener, before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        unregisterReceivers();
        releaseCastPlayer();

        if (VersionUtils.INSTANCE.isAPI30OrAbove() && fileMigrationListener != null) {
            FileMigrationManager.INSTANCE.removeListener(fileMigrationListener);
        }

        super.onDestroy();
    }

    /**
     * Called repeatedly during a drag. The tab menu and migration group show only when no detail
     * view is in the container and the offset is not 0. Between 0 and 1 both slide down by the
     * remaining fraction, so offset 0.25 with a 150 px tab menu gives 112.5 px; at 1 they stay in
     * place and the placeholder margin is restored.
     */
    @Override
    public void onDragOffsetChanged(float offset) {
        if (ActivityUtils.isNotValid(this)) {
            return;
        }

        final ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(binding.rootContainer);

        float tabMenuOffset = 0f;
        float migrationProgressBarOffset = 0f;
        int visibility = View.GONE;
        float migrationProgressBarHeight = ResourceUtils.getDimension(this, R.dimen.migration_progress_bar_height);
        boolean isFragmentsAdded = binding.mainFragmentContainer.getChildCount() > 0;

        // The tab menu and migration bar slide along with the cast controller drag
        if (!isFragmentsAdded && offset != 0) {
            visibility = View.VISIBLE;

            if (offset != 1) {
                tabMenuOffset = (1 - offset) * tabMenuHeight;
                migrationProgressBarOffset = (1 - offset) * migrationProgressBarHeight;
            } else {
                constraintSet.setMargin(R.id.fake_tab_menu_view, ConstraintSet.BOTTOM, tabMenuHeight);
            }
        }

        constraintSet.setVisibility(R.id.tab_menu_view, visibility);
        constraintSet.setVisibility(R.id.migration_group, visibility);
        constraintSet.setTranslationY(R.id.tab_menu_view, tabMenuOffset);
        constraintSet.setTranslationY(R.id.migration_progress_bar, migrationProgressBarOffset);
        constraintSet.applyTo(binding.rootContainer);
    }

    /**
     * Logs the direction of the drag: minimizing from the expanded controller or expanding from
     * the mini controller.
     */
    @Override
    public void onDragStarted(boolean expanded) {
        if (expanded) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.CAST_EXPANDED_CONTROLLER,
                NewCategory.MINIMIZE_CONTROLLER,
                NewAction.SWIPE
            );
        } else {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.CAST_MINI_CONTROLLER,
                NewCategory.EXPAND_CONTROLLER,
                NewAction.SWIPE
            );
        }
    }

    /**
     * Relayout runs only when the mini controller height actually changes, which avoids rebuilding
     * the ConstraintSet on every callback.
     */
    @Override
    public void onHeaderViewHeightChanged(int height) {
        if (ActivityUtils.isNotValid(this)) {
            return;
        }

        if (miniCastControllerHeight != height) {
            miniCastControllerHeight = height;

            updateTabMenuView(isTabMenuVisible());
        }
    }

    /**
     * Only a real user switch refreshes the login id and notifies the visible fragments; logging
     * in again as the same user stops after the superclass handling.
     */
    @Override
    protected void onLoginSucceed(boolean isUserChanged) {
        super.onLoginSucceed(isUserChanged);

        if (!isUserChanged) {
            return;
        }

        viewModel.checkLoginUserId();
        notifyLoginUserChangedToFragments();
    }

    /**
     * The menu is read before the posted switch to MOVIE runs, so the onboarding and button
     * updates below still use the page shown now.
     */
    @Override
    protected void onMembershipRightStateChanged(boolean hasMembershipRight) {
        super.onMembershipRightStateChanged(hasMembershipRight);

        final Menu menu = tabMenuAdapter.getMenuAt(binding.menuViewpager.getCurrentItem());

        if (menu == Menu.MEMBERSHIP && !hasMembershipRight) {
            setSelectMenu(Menu.MOVIE);
        }

        updateMembershipOnBoardingViewVisibility(menu);
        updateMembershipSubscribeButtonViewVisibility();
    }

    /**
     * Coming online rechecks terms and vouchers. In either state the tab-level views and every
     * visible fragment are updated afterwards.
     */
    @Override
    protected void onNetworkConnectionChanged(int activityNetworkType, boolean networkConnected) {
        super.onNetworkConnectionChanged(activityNetworkType, networkConnected);

        showNetworkConnectionSnackBar(networkConnected);

        if (networkConnected) {
            checkTermsOfServiceAgreementAndRejoiningUser();

            MembershipManager.INSTANCE.checkVouchers();
        } else {
            //네트워크 끊어졌을 때 동의창이 있을 경우 바로 지운다.
            if (nStoreTermsOfServiceDialog != null) {
                dialogAsyncMutex.clear();

                nStoreTermsOfServiceDialog.dismissAllowingStateLoss();
            }
        }

        updateMembershipOnBoardingViewVisibility(getSelectedMenu());
        updateMembershipSubscribeButtonViewVisibility();

        notifyOnNetworkConnectionChangedToFragments(activityNetworkType, networkConnected);
    }

    /**
     * A new intent to the running activity is parsed like the launch intent; schemes whose id was
     * already handled are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        NScheme targetNScheme = viewModel.parseNScheme(intent);

        if (targetNScheme == null) {
            NLogger.w(TAG, "onNewIntent", "NVodScheme is null");

            return;
        }

        processSchemeOnPostDelayed(targetNScheme);
    }

    @Override
    protected void onPause() {
        super.onPause();

        AceClientManager.INSTANCE.onPauseActivity(this);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        restoreState(savedInstanceState);
    }

    /**
     * A login that does not block the screen is requested when needed, then the in-progress update
     * check runs.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (shouldRequestLogin()) {
            processNonBlockingSsoLogin(1100);
        }

        updateAppUpdateInfoInProgress();
    }

    /**
     * Saves the selected tab and the consumed scheme id set; restoreState reads both back.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(ARGS_SELECTED_MENU, getSelectedMenu());
        outState.putSerializable(ARGS_CONSUMED_SCHEME_IDS, consumedSchemeIds);
    }

    /**
     * Pairs with onStop: the back stack listener and the mount observer are added here and removed
     * there. Terms, app config and vouchers are refreshed every time the activity starts.
     */
    @Override
    protected void onStart() {
        super.onStart();

        getSupportFragmentManager().addOnBackStackChangedListener(onMainBackStackChangedListener);
        checkTermsOfServiceAgreementAndRejoiningUser();
        MountEventPublisher.INSTANCE.addObserver(mountStateObserver);
        updateAppConfig();

        MembershipManager.INSTANCE.checkVouchers();
    }

    @Override
    protected void onStop() {
        MountEventPublisher.INSTANCE.removeObserver(mountStateObserver);
        getSupportFragmentManager().removeOnBackStackChangedListener(onMainBackStackChangedListener);

        super.onStop();
    }

    /**
     * Refreshes the My tab's top contents and current section when its fragment is contained and
     * valid.
     */
    @Override
    public void onSyncComplete() {
        BaseFragment myFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), Menu.MY);

        if (viewModel.isContainsFragment(myFragment, Menu.MY)) {
            MyFragment f = (MyFragment) myFragment;

            if (FragmentUtils.isValid(f)) {
                f.refreshTopContentsAndCurrentMyLNB();
            }
        }
    }

    /**
     * A hidden controller gives the placeholder zero height. When the controller hides during a
     * running migration on API 30 and above, the migration bar is shown again.
     */
    @Override
    public void onVisibilityChanged(boolean visible, int height) {
        if (ActivityUtils.isNotValid(this)) {
            return;
        }

        miniCastControllerHeight = visible ? height : 0;

        boolean isTabMenuVisible = isTabMenuVisible();

        updateTabMenuView(isTabMenuVisible);

        if (!visible && VersionUtils.INSTANCE.isAPI30OrAbove() && FileMigrationManager.INSTANCE.isMigrationExecuting()) {
            binding.migrationProgressBar.show();
            binding.migrationProgressBackgroundGradient.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The id is recorded at once, before the delayed run, so a duplicate that arrives within the
     * 300 ms window is dropped too. A scheme for a different logged-in user only shows a dialog
     * and is marked used.
     */
    public void processSchemeOnPostDelayed(@NonNull final NScheme nScheme) {
        if (consumedSchemeIds.contains(nScheme.getSchemeId())) {
            return;
        }

        consumedSchemeIds.add(nScheme.getSchemeId());

        new Handler().postDelayed(() -> {
            if (nScheme.isUserIdDifferent()) {
                showNSchemeLoggedInIdDifferentDialog();
                nScheme.setUsed();

                return;
            }

            switch (nScheme.getSchemeType()) {
                case MY_LIST: {
                    moveMenu(Menu.MY);

                    break;
                }

                case MY_DETAIL: {
                    ContentsDetailScheme contentsDetailScheme = (ContentsDetailScheme) nScheme;
                    MediaType movieType = contentsDetailScheme.getMediaType();
                    boolean isSeason = contentsDetailScheme.isSeasonContents();

                    // Movies and broadcast seasons use the detail factory. Every other case opens
                    // the episode detail keyed by the purchase id.
                    if (movieType == MediaType.MOVIE || (movieType == MediaType.BROADCASTING && isSeason)) {
                        BaseFragment baseFragment = DetailFragmentFactory.INSTANCE.newInstance(contentsDetailScheme);

                        addFragment(baseFragment);
                    } else {
                        BroadcastEpisodeDetailFragment broadcastEpisodeDetailFragment = BroadcastEpisodeDetailFragment.newInstance(
                            ProductKey.newInstanceFromPurchaseId(contentsDetailScheme.getLiquidSeqId())
                        );
                        addFragment(broadcastEpisodeDetailFragment);
                    }

                    break;
                }

                // playWithScheme stops the popup player and picks cast or local playback.
                case PLAY_CONTENTS: {
                    PlayContentsScheme playContentsScheme = (PlayContentsScheme) nScheme;

                    playWithScheme(playContentsScheme.getValidationKey());

                    break;
                }

                case CONTENTS: {
                    ContentsScheme contentsScheme = (ContentsScheme) nScheme;
                    final MediaType mediaType = contentsScheme.getMediaType();
                    ProductKey productKey = contentsScheme.getProductKey();

                    if (productKey != null) {
                        BaseFragment baseFragment = DetailFragmentFactory.INSTANCE.newInstance(mediaType, productKey);

                        addFragment(baseFragment);
                    }

                    break;
                }

                case DAILY_FREE_GIFT: {
                    FreeMovieFragment freeMovieFragment = FreeMovieFragment.newInstance(true);

                    addFragment(freeMovieFragment);

                    break;
                }

                case SETTING: {
                    moveSetting();

                    break;
                }

                case EVENT_DETAIL: {
                    EventDetailScheme eventDetailScheme = (EventDetailScheme) nScheme;

                    addFragment(
                        EventDetailFragment.newInstance(eventDetailScheme)
                    );

                     break;
                }

                // Switches to the tab for the event's media type and forwards the view type's UI
                // event to that tab's home fragment.
                case EVENT: {
                    EventScheme eventScheme = (EventScheme) nScheme;
                    Menu menu = Menu.of(eventScheme.getMediaType());

                    updateViewPager(menu);

                    BaseFragment baseFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), menu);

                    if (!(baseFragment instanceof HomeMenuFragment)) {
                        return;
                    }

                    ((HomeMenuFragment) baseFragment).handleUiEvent(
                        eventScheme.getViewType().getUiEvent()
                    );

                    break;
                }

                case NOTICE_DETAIL: {
                    NoticeDetailScheme noticeDetailScheme = (NoticeDetailScheme) nScheme;

                    final NoticeType noticeType = noticeDetailScheme.getNoticeType();
                    final int noticeNo = noticeDetailScheme.getNoticeNo();

                    // Plain notices open the notice detail, and the two winner types open the
                    // event result detail; other types open nothing.
                    if (noticeType == NoticeType.NOTICE) {
                        addFragment(
                            NoticeDetailFragment.newInstance(noticeNo)
                        );
                    } else if (noticeType == NoticeType.MOVIE_WINNER || noticeType == NoticeType.BROADCASTING_WINNER) {
                        addFragment(
                            EventResultDetailFragment.newInstance(noticeNo, noticeType)
                        );
                    }

                    break;
                }

                case COUPON_BOX: {
                    moveMyLNB(MyLNB.COUPON);

                    break;
                }

                case COUPON_ADD: {
                    CouponAddScheme couponAddScheme = (CouponAddScheme) nScheme;

                    addFragment(CouponAddFragment.newInstance(couponAddScheme));

                    break;
                }

                case FREE_CASH_ADD: {
                    FreeCashAddScheme freeCashAddScheme = (FreeCashAddScheme) nScheme;

                    addFragment(FreeCashAddFragment.newInstance(freeCashAddScheme));

                    break;
                }

                case RECOMMEND: {
                    RecommendScheme recommendScheme = (RecommendScheme) nScheme;
                    RecommendMoreFragment recommendMoreFragment = RecommendMoreFragment.newInstance(recommendScheme.getMediaType());

                    addFragment(recommendMoreFragment);

                    break;
                }

                case TOP_100: {
                    Top100Scheme top100Scheme = (Top100Scheme) nScheme;
                    TvodRankingListFragment fragment = TvodRankingListFragment.newInstance(top100Scheme, true);

                    addFragment(fragment);

                    break;
                }

                case HOME: {
                    HomeScheme homeScheme = (HomeScheme) nScheme;

                    moveMenu(homeScheme.getMenu());

                    break;
                }

                case THEME: {
                    ThemeScheme themeScheme = (ThemeScheme) nScheme;
                    ThemeBundle themeBundle = themeScheme.createThemeBundles();

                    // A scheme that yields no theme bundle opens nothing but is still marked used.
                    if (themeBundle == null) {
                        break;
                    }

                    ThemeBundleUiModel themeBundleUiModel = themeBundle.toUiModel();

                    // Subscription themes and all other themes use different list fragments built
                    // from the same bundle fields.
                    if (themeScheme.getVodType() == VodType.SVOD) {
                        SvodThemeProductListFragment fragment = SvodThemeProductListFragment.newInstance(
                            themeScheme.getMediaType(),
                            themeBundleUiModel.getThemeNo(),
                            themeBundleUiModel.getThemeTitleOrEmpty(),
                            ThemeCatalogueType.of(themeBundleUiModel.getCatalogueType())
                        );

                        addFragment(fragment);
                    } else {
                        ThemeProductListFragment fragment = ThemeProductListFragment.newInstance(
                            themeScheme.getMediaType(),
                            themeBundleUiModel.getThemeNo(),
                            themeBundleUiModel.getThemeTitleOrEmpty(),
                            ThemeCatalogueType.of(themeBundleUiModel.getCatalogueType())
                        );

                        addFragment(fragment);
                    }

                    break;
                }

                case CATEGORY_DETAIL: {
                    CategoryDetailScheme categoryDetailScheme = (CategoryDetailScheme) nScheme;

                    CategoryProductFragment categoryProductFragment = CategoryProductFragment.newInstance(
                        categoryDetailScheme.getMediaType(),
                        true,
                        true,
                        CategoryDataUiModel.newInstance(
                            categoryDetailScheme.getCategoryType(),
                            categoryDetailScheme.getTitle(),
                            false,
                            false
                        ),
                        categoryDetailScheme.getCategoryType(),
                        categoryDetailScheme.createCategoryRequestParams()
                    );

                    addFragment(categoryProductFragment);

                    break;
                }

                case FREE_BROADCAST: {
                    FreeBroadcastScheme freeBroadcastScheme = (FreeBroadcastScheme) nScheme;

                    final CategoryProductFragment categoryProductFragment = CategoryProductFragment.newInstance(
                        MediaType.BROADCASTING,
                        true,
                        true,
                        CategoryProductType.FREE,
                        freeBroadcastScheme.createCategoryRequestParams()
                    );

                    addFragment(categoryProductFragment);

                    break;
                }

                case SEARCH: {
                    moveToSearchResult((SearchScheme) nScheme);

                    break;
                }

                case EPISODE_DETAIL: {
                    EpisodeDetailScheme episodeDetailScheme = (EpisodeDetailScheme) nScheme;

                    if (episodeDetailScheme.isValid()) {
                        BroadcastEpisodeDetailFragment episodeFragment = BroadcastEpisodeDetailFragment.newInstance(episodeDetailScheme);
                        addFragment(episodeFragment);
                    }

                    break;
                }

                // Switches to the My library first, so the cash screen is added over the My tab.
                case MY_CASH: {
                    MyCashScheme myCashScheme = (MyCashScheme) nScheme;

                    if (myCashScheme.isValid()) {
                        moveMyLNB(MyLNB.LIBRARY);
                        MyCashFragment myCashFragment = MyCashFragment.newInstance(myCashScheme);
                        addFragment(myCashFragment);
                    }

                    break;
                }

                case MY: {
                    MyScheme myScheme = (MyScheme) nScheme;

                    if (myScheme.isValid()) {
                        moveMyLNB(myScheme.getMyLNB());
                    }

                    break;
                }

                // Both a valid scheme and a contained membership fragment are required; the
                // ranking list is then added over the membership tab.
                case MEMBERSHIP_RANKING: {
                    MembershipRankingScheme membershipRankingScheme = (MembershipRankingScheme) nScheme;
                    BaseFragment baseFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), Menu.MEMBERSHIP);
                    boolean isValidScheme = membershipRankingScheme.isValid();
                    boolean isContained = viewModel.isContainsFragment(baseFragment, Menu.MEMBERSHIP);

                    if (isValidScheme && isContained) {
                        moveMembershipMenu();
                        addFragment(SvodRankingListFragment.newInstance());
                    }

                    break;
                }

                case NOTIFICATION_FILE_PLAY: {
                    NotificationFilePlayScheme filePlayScheme = (NotificationFilePlayScheme) nScheme;
                    int downloadItemKey = filePlayScheme.getDownloadItemKey();

                    // A positive key identifies a download notification to cancel;
                    // cancelGroupNotificationIfEmpty is then called for the completed downloads
                    // group.
                    if (downloadItemKey > 0) {
                        VODNotificationManager.INSTANCE.cancelNotification(this, downloadItemKey);
                        VODNotificationManager.INSTANCE.cancelGroupNotificationIfEmpty(
                            this,
                            new DownloadGroupInfo(DownloadState.DOWNLOAD_COMPLETED)
                        );
                    }

                    playWithScheme(filePlayScheme.getValidationKey());

                    break;
                }

                case NOTIFICATION_POPUP_BACK: {
                    PopupPlayerServiceManager.INSTANCE.back();

                    break;
                }

                default: {
                    break;
                }
            }

            // Every dispatched scheme is marked used here, including those whose case opened
            // nothing.
            nScheme.setUsed();
        }, POST_SCHEME_DELAY_IN_MILLS);
    }

    /**
     * Entry point for dialogs that must not overlap. Callers release the acquired lock when their
     * dialog ends, as the terms and push dialogs do.
     */
    public void requestDialogLockAsync(AsyncMutex.Callback callback) {
        dialogAsyncMutex.requestLock(callback);
    }

    /**
     * Any access dialog still attached under its tag is dismissed first. A new one is then shown,
     * and its confirm button launches the folder picker through sdCardAccessLauncher.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void requestSdCardRootAccessPermission() {
        if (sdCardAccessDialog != null) {
            Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(SdCardAccessDialog.TAG);

            if (dialogFragment instanceof DialogFragment) {
                ((DialogFragment) dialogFragment).dismissAllowingStateLoss();
            }
        }

        sdCardAccessDialog = SdCardAccessDialog.newInstance(new OnSimpleDialogListener<SdCardAccessDialog>() {
            @Override
            public void onPositiveClick(@NonNull SdCardAccessDialog dialogFragment) {
                sdCardAccessLauncher.launch(Unit.INSTANCE);
            }
        });
        sdCardAccessDialog.show(getSupportFragmentManager(), SdCardAccessDialog.TAG);
    }

    public void showNetworkConnectionSnackBar(boolean networkConnected) {
        viewModel.notifyCustomSnackBar(viewModel.createNetworkConnectionSnackBar(networkConnected));
    }

    /**
     * Non-positive targets are ignored. Otherwise the episode detail fragment is looked up from
     * the selected tab's fragment and the main container and asked to slide.
     */
    public void slideToNextEpisode(int targetPrdtSeq) {
        if (targetPrdtSeq <= 0) {
            return;
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        BaseFragment baseFragment = viewModel.getSelectedFragment(fragmentManager, getSelectedMenu());
        BroadcastEpisodeDetailFragment fr = FragmentUtils.findEpisodeDetailFragment(fragmentManager, baseFragment, binding.mainFragmentContainer.getId());

        if (fr == null) {
            return;
        }

        fr.slideToNextEpisode(targetPrdtSeq);
    }

    /**
     * Hidden when offline or off the membership tab. On that tab it shows only if the view model
     * allows it, and the view model is told each time it is shown.
     */
    public void updateMembershipOnBoardingViewVisibility(@Nullable Menu selectedMenu) {
        if (selectedMenu == null) {
            return;
        }

        if (NetworkUtils.isNetworkNotConnected()) {
            binding.membershipOnBoardingView.setVisibility(View.GONE);

            return;
        }

        if (selectedMenu != Menu.MEMBERSHIP) {
            binding.membershipOnBoardingView.setVisibility(View.GONE);

            return;
        }

        if (viewModel.shouldShowOnBoardingView()) {
            viewModel.markShownOnBoardingViewVisibleOnce();
            binding.membershipOnBoardingView.setVisibility(View.VISIBLE);
        } else {
            binding.membershipOnBoardingView.setVisibility(View.GONE);
        }
    }

    /**
     * Visible only when every check passes: network connected, voucher info exposure enabled in
     * app config, no active voucher, membership page selected and no detail fragment on top of the
     * back stack. The first failing check hides it.
     */
    public void updateMembershipSubscribeButtonViewVisibility() {
        if (NetworkUtils.isNetworkNotConnected()) {
            binding.membershipSubscribeButtonView.setVisibility(View.GONE);

            return;
        }

        if (!AppConfigPreference.shouldVoucherInfoExposure()) {
            binding.membershipSubscribeButtonView.setVisibility(View.GONE);

            return;
        }

        if (MembershipManager.INSTANCE.isVoucherActive()) {
            binding.membershipSubscribeButtonView.setVisibility(View.GONE);

            return;
        }

        Menu selectedMenu = tabMenuAdapter.getMenuAt(binding.menuViewpager.getCurrentItem());

        if (selectedMenu != Menu.MEMBERSHIP) {
            binding.membershipSubscribeButtonView.setVisibility(View.GONE);

            return;
        }

        BaseFragment onBackStackFragment = getLatestFragmentOnBackStack();

        if (viewModel.isDetailFragment(onBackStackFragment)) {
            binding.membershipSubscribeButtonView.setVisibility(View.GONE);
            return;
        }

        binding.membershipSubscribeButtonView.setVisibility(View.VISIBLE);
    }
}
