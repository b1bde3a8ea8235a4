/*
 * Runs the app's main screen: a tab bar drives a view pager of menu fragments that cannot be
 * swiped, and a separate main fragment container above it holds detail screens on the back stack
 * and hides the tab bar while it has children. Intent schemes are parsed by the view model and
 * handled after a short delay; they are routed by type to menu changes, added detail fragments or
 * playback. Playback goes through right validation to the Cast player when a Cast session exists,
 * and to the local player otherwise. Lifecycle callbacks start in-app update checks, terms and
 * voucher checks, storage mount observation and a back-stack listener. LiveData from two view
 * models delivers snack bars, login changes, push state, update dialogs and update requests.
 * Activity results for updates and SD card access are handled here; any other result is passed on
 * to the front-most fragment.
 */
package com.nhn.android.navertv.ui;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.p;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.chromecast.CastPlayerManager;
import com.nhn.android.navertv.chromecast.CastPlayerOwner;
import com.nhn.android.navertv.chromecast.ComposeCastControllerFragment;
import com.nhn.android.navertv.chromecast.DraggableContainerView;
import com.nhn.android.navertv.chromecast.source.CastSource;
import com.nhn.android.navertv.chromecast.source.CastSourceFactory;
import com.nhn.android.navertv.config.update.AppUpdateData;
import com.nhn.android.navertv.config.update.AppUpdateDialogFactory;
import com.nhn.android.navertv.config.update.InAppUpdateRequest;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.constants.MountState;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.constants.SdCardAccessResult;
import com.nhn.android.navertv.constants.ThemeCatalogueType;
import com.nhn.android.navertv.constants.UiEventType;
import com.nhn.android.navertv.constants.VodType;
import com.nhn.android.navertv.databinding.ActivityMainBinding;
import com.nhn.android.navertv.db.entity.PushEntity;
import com.nhn.android.navertv.listener.OnDialogListener;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.membership.MembershipManager;
import com.nhn.android.navertv.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.network.client.model.right.RightType;
import com.nhn.android.navertv.network.client.model.theme.Bundles;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.play.RightValidationResultHandler;
import com.nhn.android.navertv.play.RightValidator;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.play.validation.ValidationResult;
import com.nhn.android.navertv.player.player.receiver.NPlayerReceiver;
import com.nhn.android.navertv.player.popup.PopupPlayerServiceManager;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.push.PushAdAlarmDialog;
import com.nhn.android.navertv.push.PushManager;
import com.nhn.android.navertv.push.model.PushModel;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.command.CategoryDetailScheme;
import com.nhn.android.navertv.scheme.command.ContentsDetailScheme;
import com.nhn.android.navertv.scheme.command.ContentsScheme;
import com.nhn.android.navertv.scheme.command.CouponAddScheme;
import com.nhn.android.navertv.scheme.command.EpisodeDetailScheme;
import com.nhn.android.navertv.scheme.command.EventDetailScheme;
import com.nhn.android.navertv.scheme.command.EventScheme;
import com.nhn.android.navertv.scheme.command.FreeBroadcastScheme;
import com.nhn.android.navertv.scheme.command.FreeCashAddScheme;
import com.nhn.android.navertv.scheme.command.HomeScheme;
import com.nhn.android.navertv.scheme.command.MyCashScheme;
import com.nhn.android.navertv.scheme.command.MyScheme;
import com.nhn.android.navertv.scheme.command.NoticeDetailScheme;
import com.nhn.android.navertv.scheme.command.PlayContentsScheme;
import com.nhn.android.navertv.scheme.command.RecommendScheme;
import com.nhn.android.navertv.scheme.command.SearchScheme;
import com.nhn.android.navertv.scheme.command.ThemeScheme;
import com.nhn.android.navertv.scheme.command.Top100Scheme;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.storage.DocumentFileUtils;
import com.nhn.android.navertv.storage.MountEventPublisher;
import com.nhn.android.navertv.storage.MountStateObserver;
import com.nhn.android.navertv.storage.StorageSyncDialogFragment;
import com.nhn.android.navertv.storage.StorageSyncListener;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.adapter.TabMenuAdapter;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.dialog.SdCardAccessDialog;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.fragment.CategoryProductFragment;
import com.nhn.android.navertv.ui.fragment.ContentsDetailFragment;
import com.nhn.android.navertv.ui.fragment.DailyFreeGiftFragment;
import com.nhn.android.navertv.ui.fragment.EpisodeDetailFragment;
import com.nhn.android.navertv.ui.fragment.EventDetailFragment;
import com.nhn.android.navertv.ui.fragment.EventResultDetailFragment;
import com.nhn.android.navertv.ui.fragment.HomeMenuFragment;
import com.nhn.android.navertv.ui.fragment.MembershipFragment;
import com.nhn.android.navertv.ui.fragment.NoticeDetailFragment;
import com.nhn.android.navertv.ui.fragment.ProductMoreListFragment;
import com.nhn.android.navertv.ui.fragment.SearchFragment;
import com.nhn.android.navertv.ui.fragment.SettingFragment;
import com.nhn.android.navertv.ui.fragment.SvodThemeProductListFragment;
import com.nhn.android.navertv.ui.fragment.ThemeProductListFragment;
import com.nhn.android.navertv.ui.fragment.my.CouponAddFragment;
import com.nhn.android.navertv.ui.fragment.my.MyFragment;
import com.nhn.android.navertv.ui.fragment.my.cash.FreeCashAddFragment;
import com.nhn.android.navertv.ui.fragment.my.cash.MyCashFragment;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.ui.view.CustomSnackBar;
import com.nhn.android.navertv.ui.view.NetworkErrorView;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.view.TabMenuView;
import com.nhn.android.navertv.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.ui.viewmodel.SetPushAlarmViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.FragmentSupportUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.PermissionManager;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.SdCardUtils;
import com.nhn.android.navertv.utils.StringUtils;

import kotlin.Unit;

import org.joda.time.DateTime;

public class MainActivity extends BaseLoginActivity implements StorageSyncListener, CastPlayerOwner,
        DraggableContainerView.Listener {

    /**
     * Used as the logging tag, and also as the fragment tag for the terms-of-service dialog shown
     * in checkNStoreToSAgree.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Bundle key for the selected Menu. onSaveInstanceState writes it, and both initViewPager and
     * onRestoreInstanceState read it back.
     */
    private static final String ARGS_SELECTED_MENU = "argsSelectedMenu";

    /**
     * Request code for the SD card tree picker. onActivityResult routes it to
     * onActivityResultForSdCard.
     */
    private static final int REQUEST_CODE_FOR_SD_CARD_ACCESS = 4321;
    /**
     * Passed to the Play services error dialog. No case in onActivityResult matches it, so its
     * result falls through to notifyOnActivityResult.
     */
    private static final int REQUEST_CODE_GOOGLE_API_ERROR = 4322;
    /**
     * Time window for the second back press. After 2000 ms, resetDoubleBackToExit clears the flag,
     * and the next press shows the toast again instead of exiting.
     */
    private static final int DOUBLE_BACK_TO_EXIT_DELAY_TO_MILLS = 2000;
    /**
     * Delay before a parsed scheme is processed. This lets the pager and fragments set up in init
     * exist before navigation runs.
     */
    private static final int POST_SCHEME_DELAY_IN_MILLS = 300;
    /**
     * Lower bound for blockUi timeouts. A request of 1000 ms becomes 5000 ms, while 8000 ms stays
     * 8000 ms.
     */
    private static final int MINIMUM_UI_BLOCK_TIME_OUT_MILLS = 5000;

    private ActivityMainBinding binding;
    private MainActivityViewModel viewModel;
    private SetPushAlarmViewModel setPushAlarmViewModel;

    /**
     * Set once in init from initGoogleApi. showMarket uses it to choose between a Play Store
     * intent and a generic market intent.
     */
    private boolean availableGoogleApi;
    /**
     * When false, the next onResume skips the in-progress update check and onStart skips the app
     * config fetch. The update result handlers clear it, and updateAppUpdateInfoInProgress sets it
     * back to true on every resume.
     */
    private boolean enableInAppUpdate = true;
    /**
     * Created only when Play services report SUCCESS. While it is null, fetchAppUpdateInfo posts a
     * request without update info, and that request ends in showMarket.
     */
    @Nullable
    private AppUpdateManager appUpdateManager;
    /**
     * Stays null when Play services are unavailable or CastContext fails. Every use below checks
     * for null, and isCastSessionAvailable treats null as no session.
     */
    @Nullable
    private CastPlayerManager castPlayerManager;
    /**
     * Looked up by id only inside initCastPlayer, so it stays null when Play services are
     * unavailable. The tab layout and back handling then ignore the cast controller.
     */
    @Nullable
    private ComposeCastControllerFragment composeCastControllerFragment;

    /**
     * Holds the terms-of-service dialog currently shown. It is replaced on each onShowDialog
     * callback and dismissed when the network is lost.
     */
    private BaseDialogFragment nStoreTermsOfServiceDialog;
    /**
     * The most recently created SD card access dialog. It is dismissed once access is granted, and
     * requestSdCardRootAccessPermission replaces it.
     */
    private SdCardAccessDialog sdCardAccessDialog;

    /**
     * Created once, then registered with LocalBroadcastManager in init and unregistered in
     * onDestroy.
     */
    private NPlayerReceiver playerReceiver;

    /**
     * True from the first back press on the root screen until DOUBLE_BACK_TO_EXIT_DELAY_TO_MILLS
     * has passed. finishApp reads it.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Set by onRestoreInstanceState when a saved menu exists. The next updateViewPager consumes it
     * once, so the restored selection does not trigger scroll-to-top as if the user had tapped the
     * same tab again.
     */
    private boolean isRestoreInstanceState = false;

    /**
     * Built in a field initializer with the support fragment manager. It maps each Menu to a pager
     * index in both directions, and its page set follows setSupportMembership.
     */
    private final TabMenuAdapter tabMenuAdapter = new TabMenuAdapter(getSupportFragmentManager());
    /**
     * Pixel height of the tab menu, read in initTabMenuView. applyTabMenuLayout and
     * onDragOffsetChanged use it as the bottom margin and drag translation range.
     */
    private int tabMenuHeight = 0;
    /**
     * Height reported by the mini cast controller, or 0 when it is hidden. applyTabMenuLayout
     * passes it into the constraint set for the fake tab menu view.
     */
    private int miniCastControllerHeight = 0;

    /**
     * Created in onCreate with the activity lifecycle. playOnCastPlayer uses it to check rights
     * before anything is loaded onto the Cast device.
     */
    private RightValidator rightValidator;

    /**
     * Handles every validation result except a successful Cast load; see handleValidationResult.
     */
    private RightValidationResultHandler rightValidationResultHandler;

    /**
     * Expects binding, both view models and the right validator to exist already, so onCreate must
     * call it after creating them.
     */
    private void init(@Nullable Bundle savedInstanceState) {
        registerPlayerReceiver();
        NScheme nScheme = viewModel.parseNScheme(getIntent());

        if (nScheme != null) {
            // This only queues the scheme. It runs POST_SCHEME_DELAY_IN_MILLS later, after the
            // pager, tab menu and network views below are set up, so a scheme's navigation can
            // override the initial menu chosen in initViewPager.
            processSchemeOnPostDelayed(nScheme);
        }

        // Must run before anything can call showMarket, because availableGoogleApi picks the store
        // intent. It also creates the cast and update managers only on success.
        availableGoogleApi = initGoogleApi();
        // The scheme is passed in so that the view model can choose the first page to show from
        // it.
        initViewPager(savedInstanceState, nScheme);

        initTabMenuView();

        initNetworkErrorView();

        initDarkModeView();

        initAppData();
    }

    /**
     * Syncs mobile push info with the push view model, then records first execution after install
     * in preferences.
     */
    private void initAppData() {
        setPushAlarmViewModel.syncMobilePushInfo();
        DefaultPreference.INSTANCE.setFirstExecutionAfterAppInstall();
    }

    private void initAppUpdateManager() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
    }

    /**
     * If CastContext.getSharedInstance throws, castPlayerManager stays null and a toast reports
     * that Cast is unavailable. The controller fragment is still looked up from the layout either
     * way.
     */
    private void initCastPlayer() {
        try {
            castPlayerManager = new CastPlayerManager(CastContext.getSharedInstance(this));
        } catch (Exception e) {
            NToast.showLong(R.string.cast_is_not_available);
            NLogger.e(TAG, "initCastPlayer", "cast init failed", e);
        }

        composeCastControllerFragment = (ComposeCastControllerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.compose_cast_controller_fragment);
    }

    private void initDarkModeView() {
        // Closing the dark mode promotion layer only sends an analytics click. Hiding the layer
        // elsewhere happens in showMembershipOnBoardingViewIfNeeded.
        binding.darkModePromotionLayer.setListener(() -> AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.DARK_MODE_BANNER, NewAction.CLOSE));
    }

    /**
     * Returns true and builds the cast and update managers only when Play services return
     * ConnectionResult.SUCCESS. Any other code logs the error string and returns false.
     */
    private boolean initGoogleApi() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);

        if (resultCode == ConnectionResult.SUCCESS) {
            initCastPlayer();
            initAppUpdateManager();
            return true;
        } else {
            boolean isUserResolvableError = googleApiAvailability.isUserResolvableError(resultCode);

            // Only errors the user can resolve get the Play services dialog. Other errors are just
            // logged.
            if (isUserResolvableError) {
                googleApiAvailability.showErrorDialogFragment(
                        this,
                        resultCode,
                        REQUEST_CODE_GOOGLE_API_ERROR
                );
            }

            NLogger.e(
                    TAG,
                    "initGoogleApi",
                    "resultCode: " + resultCode + ", " +
                            "errorMessage:" + googleApiAvailability.getErrorString(resultCode) + ", " +
                            "isUserResolvableError: " + isUserResolvableError
            );
            // With false, castPlayerManager and appUpdateManager are never created, so Cast
            // playback falls back to the local player and updates fall back to the market.
            return false;
        }
    }

    private void initNetworkErrorView() {
        binding.networkErrorView.setListener(new NetworkErrorView.Listener() {
            @Override
            public void onRefreshClick() {
                // Refresh replays the current connectivity through onNetworkConnectionChanged.
                // That shows the snack bar, re-runs terms and voucher checks when connected, and
                // notifies visible fragments.
                onNetworkConnectionChanged(NetworkUtils.getActiveNetworkType(), NetworkUtils.isNetworkConnected());
            }

            @Override
            public void onShowDownloadContentsClick() {
                // Offers downloaded content while offline by jumping to the DOWNLOAD tab of the My
                // menu.
                moveMyLNB(MyLNB.DOWNLOAD);
            }
        });
    }

    private void initTabMenuView() {
        // Must be read before updateTabMenuView, because applyTabMenuLayout uses this field as the
        // bottom margin.
        tabMenuHeight = getResources().getDimensionPixelSize(R.dimen.menu_height);

        updateTabMenuView(isTabMenuVisible());
        binding.tabMenuView.setOnMenuClickListener(onMenuClickListener);

        // The main container's child count decides tab bar visibility. Adding a detail fragment
        // view hides the tab bar, and removing the last one shows it again unless the cast
        // controller is expanded.
        binding.mainFragmentContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Once a child has been added the count is at least one, so isTabMenuVisible is
                // false and the bar is hidden on every add.
                if (!isTabMenuVisible() || isCastControllerExpanded()) {
                    updateTabMenuView(false);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // This passes only when the removed view was the last child. Removing one of two
                // stacked detail views leaves the bar hidden.
                if (isTabMenuVisible() && !isCastControllerExpanded()) {
                    updateTabMenuView(true);
                }
            }
        });
    }

    /**
     * Sets the page at once to the scheme-based initial menu. It then posts a second selection:
     * the saved menu on restore; when online, Membership if supported or else the latest home
     * menu; when offline, My.
     */
    private void initViewPager(@Nullable Bundle savedInstanceState, NScheme nScheme) {
        binding.menuViewpager.setAdapter(tabMenuAdapter);
        binding.menuViewpager.setPagingEnabled(false);
        // 모든 메뉴 페이지를 유지
        binding.menuViewpager.setOffscreenPageLimit(tabMenuAdapter.getCount());
        // The first setCurrentItem call passes false, so the page changes without animation.
        Menu menu = viewModel.getInitialMenu(nScheme);
        int menuIndex = tabMenuAdapter.getIndexOf(menu);
        binding.menuViewpager.setCurrentItem(menuIndex, false);

        // On restore, a null saved menu leaves only the scheme-based page and posts no selection.
        if (savedInstanceState != null) {
            Menu selectedMenu = (Menu) savedInstanceState.getSerializable(ARGS_SELECTED_MENU);

            if (selectedMenu != null) {
                setSelectMenu(selectedMenu);
            }
        } else if (NetworkUtils.isNetworkConnected()) {
            DefaultPreference preferences = DefaultPreference.INSTANCE;
            if (preferences.getSupportMembership()) {
                setSelectMenu(Menu.MEMBERSHIP);
            } else {
                setSelectMenu(preferences.getLatestHomeMenu());
            }
        } else {
            setSelectMenu(Menu.MY);
        }
    }

    private boolean isCastControllerExpanded() {
        // False while no controller fragment was found, so back presses and the hierarchy listener
        // treat Cast as collapsed.
        return composeCastControllerFragment != null && composeCastControllerFragment.isExpanded();
    }

    private boolean isCastSessionAvailable() {
        // A null manager counts as no session, so playWithScheme falls back to the local player.
        return castPlayerManager != null && castPlayerManager.isCastSessionAvailable();
    }

    private boolean isTabMenuVisible() {
        // True only when a binding exists and no detail fragment view sits in the main container.
        return binding != null && binding.mainFragmentContainer.getChildCount() == 0;
    }

    /**
     * Walks the fragment tree depth-first. Only visible BaseFragments receive onLoginUserChanged,
     * but the children of hidden or non-BaseFragment fragments are still visited.
     */
    private void notifyLoginUserChanged(@NonNull Fragment fragment) {
        if (fragment instanceof BaseFragment && fragment.isVisible()) {
            ((BaseFragment) fragment).onLoginUserChanged();
        }

        if (FragmentSupportUtils.hasChildFragments(fragment)) {
            for (Fragment childFragment : FragmentSupportUtils.getChildFragments(fragment)) {
                notifyLoginUserChanged(childFragment);
            }
        }
    }

    private void notifyLoginUserChangedToFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            notifyLoginUserChanged(fragment);
        }
    }

    /**
     * Picks one receiver for an unclaimed result, in this priority: the fragment in the main
     * container, then the top back-stack fragment, then the selected menu page. Within each, it
     * descends to the deepest child via getLatestFragment.
     */
    private void notifyOnActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment mainFragment = getSupportFragmentManager().findFragmentById(binding.mainFragmentContainer.getId());

        if (mainFragment instanceof BaseFragment) {
            Fragment latestFragment = FragmentSupportUtils.getLatestFragment(mainFragment);
            if (latestFragment instanceof BaseFragment) {
                latestFragment.onActivityResult(requestCode, resultCode, data);
            }
            // Returns here whether or not the deepest child is a BaseFragment, so the back stack
            // and menu page are not tried once a BaseFragment sits in the container.
            return;
        }

        String lastFragmentTag = FragmentSupportUtils.findBackStackFragmentForPopBackStack(getSupportFragmentManager());
        if (FragmentSupportUtils.hasFragmentOnBackStack(lastFragmentTag)) {
            Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(lastFragmentTag);
            if (lastFragment instanceof BaseFragment) {
                Fragment latestFragment = FragmentSupportUtils.getLatestFragment(lastFragment);
                if (latestFragment instanceof BaseFragment) {
                    latestFragment.onActivityResult(requestCode, resultCode, data);
                }
                // Same rule for the back stack: once its fragment is a BaseFragment, no other
                // receiver is tried.
                return;
            }
        }

        Fragment currentFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), getSelectedMenu());

        if (currentFragment == null) {
            return;
        }

        // A menu page with its own child back stack forwards the result to that deepest child.
        // Otherwise the page itself gets the result, whatever its type.
        if (FragmentSupportUtils.hasChildOnBackStack(currentFragment)) {
            Fragment latestFragment = FragmentSupportUtils.getLatestFragment(currentFragment);
            if (latestFragment instanceof BaseFragment) {
                latestFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Same traversal as notifyLoginUserChanged. Visibility gates only the notification, not the
     * descent into children.
     */
    private void notifyOnNetworkConnectionChanged(@NonNull Fragment fragment, int networkType, boolean connected) {
        if (fragment instanceof BaseFragment && fragment.isVisible()) {
            ((BaseFragment) fragment).onNetworkConnectionChanged(networkType, connected);
        }

        if (FragmentSupportUtils.hasChildFragments(fragment)) {
            for (Fragment childFragment : FragmentSupportUtils.getChildFragments(fragment)) {
                notifyOnNetworkConnectionChanged(childFragment, networkType, connected);
            }
        }
    }

    /**
     * 모든 Fragment에 Network 상태를 전달하는 메서드
     */
    private void notifyOnNetworkConnectionChangedToFragments(int networkType, boolean connected) {
        // The network error view is updated only while a menu is selected. Fragments are notified
        // even when no menu is selected.
        Menu selectedMenu = getSelectedMenu();
        if (selectedMenu != null) {
            showNetworkErrorView(viewModel.isShownNetworkErrorView(selectedMenu));
        }

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            notifyOnNetworkConnectionChanged(fragment, networkType, connected);
        }
    }

    /**
     * Handles results for request codes 6322 and 6324. OK or cancel clears enableInAppUpdate, so
     * the next resume does not reopen the flow. resultCode 1 opens the market instead.
     */
    private void onActivityResultForOptionalUpdate(int requestCode, int resultCode) {
        if (resultCode == RESULT_OK) {
            enableInAppUpdate = false;
            NToast.showLong(R.string.latest_updating);
        } else if (resultCode == RESULT_CANCELED) {
            enableInAppUpdate = false;
        } else if (resultCode == 1) { // in-app update failed
            NLogger.e(TAG, "onActivityResultForOptionalUpdate", "RESULT_IN_APP_UPDATE_FAILED. requestCode: " + requestCode);
            NToast.showLong(R.string.latest_update_failed);
            showMarket();
        }
    }

    /**
     * Handles results for request code 6321. OK closes this activity once the update starts, and
     * cancel closes the whole task with finishAffinity, because the app must not run without the
     * required update.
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
        } else if (resultCode == 1) { // in-app update failed
            NLogger.e(TAG, "onActivityResultForRequiredUpdate", "RESULT_IN_APP_UPDATE_FAILED");
            NToast.showLong(R.string.latest_update_failed);
            showMarket();
        }
    }

    private void onActivityResultForSdCard(int resultCode, Intent data) {
        // A cancelled picker returns any other code, and nothing is changed then.
        if (resultCode != RESULT_OK) {
            return;
        }

        SdCardUtils.check(this, data, new SdCardUtils.AccessRequestResultListener() {
            @Override
            public void onGranted(@NonNull Uri treeUri, int takeFlags) {
                // Keeps the tree grant across restarts before the URI is saved, so later storage
                // access through the stored URI keeps working.
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                DefaultPreference.INSTANCE.setSdCardRootTreeUri(treeUri);

                NLogger.i(TAG, "onGranted", "sdCardRootTreeUri : " + treeUri);

                if (sdCardAccessDialog != null) {
                    sdCardAccessDialog.dismissAllowingStateLoss();
                }

                // A new sync dialog starts storage sync for the newly granted card.
                StorageSyncDialogFragment.newInstance().show(getSupportFragmentManager(), StorageSyncDialogFragment.TAG);
            }

            @Override
            public void onDenied(@NonNull SdCardAccessResult result, @Nullable Uri treeUri) {
                onSdCardAccessDenied(result, treeUri);
            }
        });
    }

    /**
     * Update dialogs are tagged with their AppUpdateData.Type name in showAppUpdateDialog. This
     * re-attaches the right listener on every attach, including after recreation. REQUIRED
     * confirms with 6321 and OPTIONAL with 6322. Other ColorfulDialogs are left as they are.
     */
    private void onAttachColorfulDialog(ColorfulDialog dialog) {
        if (StringUtils.equals(dialog.getTag(), AppUpdateData.Type.REQUIRED.name())) {
            dialog.setOnDialogListener(new OnDialogListener<ColorfulDialog>() {
                @Override
                public void onPositiveClick(ColorfulDialog dialog) {
                    fetchAppUpdateInfo(6321);
                }
            });
        } else if (StringUtils.equals(dialog.getTag(), AppUpdateData.Type.OPTIONAL.name())) {
            dialog.setOnDialogListener(new OnDialogListener<ColorfulDialog>() {
                @Override
                public void onPositiveClick(ColorfulDialog dialog) {
                    fetchAppUpdateInfo(6322);
                }
            });
        }
    }

    private void onSdCardAccessDenied(@NonNull SdCardAccessResult result, @Nullable Uri treeUri) {
        // The user always sees the result's message, even when no URI came back.
        NToast.showLong(result.getServiceMessage());

        StringBuilder logMessage = new StringBuilder(result.getLogMessage());
        // Without a URI there is no path to add, so only the base log message is written.
        if (treeUri == null) {
            NLogger.e(TAG, "onSdcardAccessDenied", logMessage.toString(), true);
            return;
        }

        logMessage.append(", treeUri : ").append(treeUri);

        switch (result) {
            case NOT_SD_CARD_URI:
            case PACKAGE_PRIVATE_URI:
            // For these three path-related results, the log adds the path resolved from the tree
            // URI and the SD card header path. Blank values are written as the literal text
            // StringUtils.BLANK, so an empty value still shows in the log.
            case NOT_SD_CARD_ROOT_URI: {
                String pathFromTreeUri = DocumentFileUtils.getFullPathFromTreeUri(NGlobalApplication.getContext(), treeUri);
                String sdcardHeaderPath = StorageType.EXTERNAL.getHeaderPath();

                logMessage
                        .append(", pathFromTreeUri : ")
                        .append(StringUtils.isBlank(pathFromTreeUri) ? "StringUtils.BLANK" : pathFromTreeUri)
                        .append(", headerPath : ")
                        .append(StringUtils.isBlank(sdcardHeaderPath) ? "StringUtils.BLANK" : sdcardHeaderPath);

                break;
            }

            default:
                break;
        }

        NLogger.e(TAG, "onSdcardAccessDenied", logMessage.toString(), true);
    }

    /**
     * Returns Unit because it is handed to RightValidator as a Kotlin function. On success it logs
     * the right type, loads the Cast source and returns without involving
     * rightValidationResultHandler.
     */
    private Unit handleValidationResult(ValidationKey key, ValidationResult result) {
        if (result instanceof ValidationResult.Success) {
            McmsLogEvent2.Builder builder = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.VALIDATION_INFO);
            ValidationResult.Success success = (ValidationResult.Success) result;
            NLogger.print(builder.addBaseInfo("right validation succeed. rightType : " + RightType.of(success.getRightRequestContext().getRightType())).parseModel(result).build());

            loadCastSource(key, success);
            return Unit.INSTANCE;
        } else if (result instanceof ValidationResult.Failure) {
            // On failure the Cast manager is told the load failed before the handler shows its
            // message, so the Cast side does not wait for a load that will not come.
            if (castPlayerManager != null) {
                castPlayerManager.dispatchLoadResult(Status.RESULT_INTERNAL_ERROR);
            }
        }

        // Reached for failures and for any result type that is neither Success nor Failure.
        rightValidationResultHandler.handle(result);

        return Unit.INSTANCE;
    }

    /**
     * Has three early exits before loading: no Cast manager (logged only), content that does not
     * support Cast, and a null source from CastSourceFactory. The last two report
     * RESULT_INTERNAL_ERROR to the manager.
     */
    private void loadCastSource(@NonNull ValidationKey key, @NonNull ValidationResult.Success success) {
        MyPlayableContentModel myPlayableContentModel = success.getPlayableContentModel();

        if (castPlayerManager == null) {
            McmsLogger.i(TAG, "loadCastSource", McmsLogType.CAST_PLAYER_ERROR, "CastPlayerManager is null", myPlayableContentModel);
            return;
        }

        if (!myPlayableContentModel.isCastAvailable()) {
            castPlayerManager.dispatchLoadResult(Status.RESULT_INTERNAL_ERROR);
            // Content that does not support Cast offers to end the session and play the same key
            // locally.
            showPlayerChangeDialog(key);
            McmsLogger.i(TAG, "loadCastSource", McmsLogType.CAST_PLAYER_ERROR, "Unsupported content", myPlayableContentModel);
            return;
        }

        CastSource castSource = CastSourceFactory.create(myPlayableContentModel, success.getRightRequestContext(),
                success.getContentsConfigUiModel());

        if (castSource == null) {
            castPlayerManager.dispatchLoadResult(Status.RESULT_INTERNAL_ERROR);
            McmsLogger.i(TAG, "loadCastSource", McmsLogType.CAST_PLAYER_ERROR, "CastSource is null", myPlayableContentModel);
            return;
        }

        castPlayerManager.loadItem(castSource);
    }

    /**
     * Goes through onMenuClickListener, so a scheme-driven move gets the same analytics and, for
     * My, the same LIBRARY tab as a tap. Nothing happens unless the view model confirms the menu's
     * fragment.
     */
    private void moveMenu(@NonNull Menu menu) {
        BaseFragment menuFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), menu);
        if (viewModel.isContainsFragment(menuFragment, menu)) {
            onMenuClickListener.onMenuClick(menu);
        }
    }

    private void moveSetting() {
        // Clears detail screens first, so Settings opens above the menu page and not above an old
        // detail stack.
        FragmentManagerUtils.clearPopBackStack(getSupportFragmentManager());

        Fragment fragment = getSupportFragmentManager().findFragmentById(binding.mainFragmentContainer.getId());

        // If Settings is already in the main container, returns here, so a second SETTING scheme
        // does not stack a duplicate.
        if (fragment instanceof BaseFragment
                && StringUtils.equals(fragment.getTag(), SettingFragment.TAG)) {
            return;
        }

        addFragment(SettingFragment.newInstance());
    }

    private void moveToSearchResult(SearchScheme searchScheme) {
        FragmentManagerUtils.clearPopBackStack(getSupportFragmentManager());

        // Looks up the Search page after clearing the back stack. An invalid fragment stops here,
        // before any page change.
        BaseFragment menuFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), Menu.SEARCH);
        if (FragmentUtils.isNotValid(menuFragment)) {
            return;
        }

        Menu selectedMenu = Menu.SEARCH;

        // The cast to SearchFragment depends on isContainsFragment having confirmed the Search
        // menu's page.
        if (viewModel.isContainsFragment(menuFragment, selectedMenu)) {
            updateViewPager(selectedMenu);
            ((SearchFragment) menuFragment).showSearchResult(searchScheme);
        }
    }

    private void onMenuSelected(Menu menu) {
        // My goes through moveMyLNB, which clears the back stack and opens LIBRARY. The other
        // menus only switch pages and leave detail screens on the stack.
        if (menu == Menu.MY) {
            moveMyLNB(MyLNB.LIBRARY);
        } else {
            updateViewPager(menu);
        }

        // Sends a GNB click only for these five menus. Any other menu switches pages without an
        // analytics event.
        switch (menu) {
            case MOVIE:
                AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.MOVIE, NewAction.CLICK);
                break;
            case TV:
                AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.TV, NewAction.CLICK);
                break;
            case MEMBERSHIP:
                AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.MEMBERSHIP, NewAction.CLICK);
                break;
            case SEARCH:
                AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.SEARCH, NewAction.CLICK);
                break;
            case MY:
                AceClientManager.INSTANCE.sendNClick(NewScreen.GNB, NewCategory.MY, NewAction.CLICK);
                break;
        }
    }

    /**
     * Null means no push info for the current user yet, so no dialog is shown and the version code
     * is not updated.
     */
    private void onPushEntityChanged(PushEntity pushEntity) {
        // 사용자별 Push 정보 수신
        if (pushEntity == null) {
            return;
        }

        showPushAlarm(pushEntity);

        // Push Alarm 표시 후 App Version 정보 업데이트
        setPushAlarmViewModel.updateVersionCode();
    }

    /**
     * Dismisses both dialog types first, so at most one update dialog is visible and a null value
     * clears them all.
     */
    private void onAppUpdateDataChanged(AppUpdateData appUpdateData) {
        dismissAppUpdateDialog(AppUpdateData.Type.REQUIRED);
        dismissAppUpdateDialog(AppUpdateData.Type.OPTIONAL);
        if (appUpdateData != null) {
            showAppUpdateDialog(appUpdateData);
        }
    }

    private void onAppUpdateInfoLoaded(int requestCode, AppUpdateInfo appUpdateInfo) {
        // Results go through the view model's LiveData, not straight to handleInAppUpdateRequest,
        // so the request survives configuration changes and is handled by the observer from
        // subscribeUi.
        viewModel.requestInAppUpdate(new InAppUpdateRequest(requestCode, appUpdateInfo));
    }

    private void onAppUpdateInfoFailed(int requestCode, Exception e) {
        // A request without update info makes startImmediateInAppUpdate open the market. For
        // example, a failed fetch for 6322 still ends in showMarket.
        viewModel.requestInAppUpdate(new InAppUpdateRequest(requestCode));
        NLogger.e(TAG, "fetchAppUpdateInfo", "getAppUpdateInfo failed. onFailure - requestCode: " + requestCode, e);
    }

    private void handleInAppUpdateRequest(InAppUpdateRequest request) {
        if (request == null) {
            return;
        }

        // Both dialog confirmations (6321, 6322) start an immediate update. The resume check
        // (6324) only resumes an update that is already running, and unknown codes are ignored.
        switch (request.getCode()) {
            case 6321:
            case 6322:
                startImmediateInAppUpdate(request);
                break;

            case 6324:
                checkInAppUpdateInProgress(request);
                break;

            default: {
                break;
            }
        }
    }

    /**
     * Used after every resume. It restarts the immediate flow only when Play reports a
     * developer-triggered update in progress, and reuses code 6324 so the result reaches
     * onActivityResultForOptionalUpdate.
     */
    private void checkInAppUpdateInProgress(@NonNull InAppUpdateRequest request) {
        AppUpdateInfo appUpdateInfo = request.getAppUpdateInfo();
        if (appUpdateManager != null && appUpdateInfo != null) {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            request.getAppUpdateInfo(),
                            AppUpdateType.IMMEDIATE,
                            MainActivity.this,
                            request.getCode()
                    );
                } catch (IntentSender.SendIntentException e) {
                    NLogger.e(TAG, "checkInAppUpdateInProgress", "startUpdateFlowForResult failed.", e);
                }
            }

            NLogger.i(TAG, "checkInAppUpdateInProgress", "appUpdateRequest: " + request);
        }
    }

    private void startImmediateInAppUpdate(@NonNull InAppUpdateRequest request) {
        AppUpdateInfo appUpdateInfo = request.getAppUpdateInfo();
        // A missing manager or missing info (for example after a failed fetch) goes straight to
        // the store page.
        if (appUpdateManager == null || appUpdateInfo == null) {
            showMarket();
            return;
        }

        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            MainActivity.this,
                            request.getCode()
                    );
                    // On success, returning here skips showMarket. The outcome comes back through
                    // onActivityResult with the same request code.
                    return;

                } catch (IntentSender.SendIntentException e) {
                    NLogger.e(TAG, "startImmediateInAppUpdate", "startUpdateFlowForResult failed. appUpdateRequest: " + request, e);
                }
            } else {
                NLogger.e(TAG, "startImmediateInAppUpdate", "isUpdateTypeAllowed == false. appUpdateRequest: " + request);
            }

            // 즉시 업데이트가 가능하지 않은 경우, 구글 마켓으로 업데이트 시도
            showMarket();
        } else {
            // 업데이트가 없는 경우, 모든 업데이트 다이얼로그를 닫는다
            dismissAppUpdateDialog(AppUpdateData.Type.REQUIRED);
            dismissAppUpdateDialog(AppUpdateData.Type.OPTIONAL);
            NLogger.e(TAG, "startImmediateInAppUpdate", "updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE. appUpdateRequest: " + request);
        }
    }

    /**
     * The callback runs later, when validation finishes. The key is captured so
     * handleValidationResult can offer local playback for the same content.
     */
    private void playOnCastPlayer(@NonNull ValidationKey key) {
        rightValidator.checkValidation(
                key,
                result -> handleValidationResult(key, result)
        );
    }

    private void playOnPlayer(@NonNull ValidationKey key) {
        // Local playback goes through PlayerHost with the same validation key, so PlayerHost does
        // its own right handling.
        PlayerHost.INSTANCE.playWithValidationKey(this, getSupportFragmentManager(), key);
    }

    private void playWithScheme(@Nullable ValidationKey key) {
        // A scheme without a key starts nothing and leaves the popup player running.
        if (key == null) {
            return;
        }

        // The popup player is stopped before either path starts, so two players do not run at
        // once.
        PopupPlayerServiceManager.INSTANCE.stop();

        if (isCastSessionAvailable()) {
            playOnCastPlayer(key);
        } else {
            playOnPlayer(key);
        }
    }

    private void processScheme(NScheme nScheme) {
        // If the scheme belongs to another user, this shows a notice and marks the scheme used
        // without navigating anywhere.
        if (nScheme.isUserIdDifferent()) {
            showNSchemeLoggedInIdDifferentDialog();
            nScheme.setUsed();
            return;
        }

        // Each case casts nScheme to the subtype matching its type; the casts hold only if parsing
        // produced that subtype for the type. Types without a case just fall through to setUsed.
        switch (nScheme.getSchemeType()) {
            case MY_LIST: {
                moveMenu(Menu.MY);
                break;
            }
            case MY_DETAIL: {
                ContentsDetailScheme contentsDetailScheme = (ContentsDetailScheme) nScheme;
                MediaType mediaType = contentsDetailScheme.getMediaType();

                boolean isSeasonContents = contentsDetailScheme.isSeasonContents();
                // Movies and seasonal broadcasts open the contents detail. Anything else, for
                // example a broadcast with isSeasonContents false, opens the episode detail keyed
                // by the purchase id built from getLiquidSeqId.
                if (mediaType == MediaType.MOVIE || (mediaType == MediaType.BROADCASTING && isSeasonContents)) {
                    addFragment(ContentsDetailFragment.newInstance(
                            contentsDetailScheme
                    ));
                } else {
                    addFragment(EpisodeDetailFragment.newInstance(
                            ProductKey.newInstanceFromPurchaseId(contentsDetailScheme.getLiquidSeqId())
                    ));
                }
                break;
            }
            case PLAY_CONTENTS: {
                PlayContentsScheme playContentsScheme = (PlayContentsScheme) nScheme;
                playWithScheme(playContentsScheme.getValidationKey());
                break;
            }
            case CONTENTS: {
                ContentsScheme contentsScheme = (ContentsScheme) nScheme;
                MediaType mediaType = MediaType.of(contentsScheme.getMediaType());
                ProductKey productKey = contentsScheme.getProductKey();
                // A CONTENTS scheme without a product key opens nothing, but it is still marked
                // used.
                if (productKey != null) {
                    addFragment(ContentsDetailFragment.newInstance(
                            mediaType,
                            productKey
                    ));
                }
                break;
            }
            case DAILY_FREE_GIFT: {
                addFragment(DailyFreeGiftFragment.newInstance(true));
                break;
            }
            case SETTING: {
                moveSetting();
                break;
            }
            case EVENT_DETAIL: {
                EventDetailScheme eventDetailScheme = (EventDetailScheme) nScheme;

                addFragment(EventDetailFragment.newInstance(eventDetailScheme));
                break;
            }
            case EVENT: {
                EventScheme eventScheme = (EventScheme) nScheme;
                // Uses the media type's menu. A type with no menu falls back to the last MOVIE or
                // TV page stored by updateViewPager.
                Menu menu = Menu.of(eventScheme.getMediaType());
                if (menu == null) {
                    menu = DefaultPreference.INSTANCE.getLatestHomeMenu();
                }
                updateViewPager(menu);

                BaseFragment menuFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), menu);
                // The UI event is applied only to home menu pages. Any other page returns here
                // after the page switch.
                if (!(menuFragment instanceof HomeMenuFragment)) {
                    return;
                }

                HomeMenuFragment movieMenuFragment = (HomeMenuFragment) menuFragment;
                movieMenuFragment.setUiEvent(eventScheme.getViewType().getUiEvent());

                break;
            }
            case NOTICE_DETAIL: {
                NoticeDetailScheme noticeDetailScheme = (NoticeDetailScheme) nScheme;
                NoticeType noticeType = noticeDetailScheme.getNoticeType();
                int noticeNo = noticeDetailScheme.getNoticeNo();

                // Only NOTICE and the two winner types open a screen. Other notice types add
                // nothing.
                if (noticeType == NoticeType.NOTICE) {
                    addFragment(NoticeDetailFragment.newInstance(noticeNo));
                } else if (noticeType == NoticeType.MOVIE_WINNER ||
                        noticeType == NoticeType.BROADCASTING_WINNER) {
                    addFragment(EventResultDetailFragment.newInstance(noticeNo, noticeType));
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
                addFragment(
                        ProductMoreListFragment.newInstance(
                                recommendScheme.getMediaType(),
                                MoreType.RECOMMEND,
                                true
                        )
                );
                break;
            }
            case TOP_100: {
                Top100Scheme top100Scheme = (Top100Scheme) nScheme;
                addFragment(
                        ProductMoreListFragment.newInstance(
                                top100Scheme.getMediaType(),
                                MoreType.RANKING,
                                top100Scheme.getPeriod(),
                                true
                        )
                );
                break;
            }
            case HOME: {
                HomeScheme homeScheme = (HomeScheme) nScheme;
                moveMenu(homeScheme.getMenu());
                break;
            }
            case THEME: {
                ThemeScheme themeScheme = (ThemeScheme) nScheme;

                Bundles themeBundles = themeScheme.createThemeBundles();
                // A theme scheme whose bundles cannot be built opens nothing.
                if (themeBundles == null) {
                    break;
                }

                // SVOD themes use their own list fragment. Every other VOD type, including null,
                // uses ThemeProductListFragment with the same four arguments.
                if (themeScheme.getVodType() == VodType.SVOD) {
                    addFragment(
                            SvodThemeProductListFragment.newInstance(
                                    themeScheme.getMediaType(),
                                    themeBundles.getThemeNo(),
                                    themeBundles.getThemeTitle(),
                                    ThemeCatalogueType.of(themeBundles.getCatalogueType())
                            )
                    );
                } else {
                    addFragment(
                            ThemeProductListFragment.newInstance(
                                    themeScheme.getMediaType(),
                                    themeBundles.getThemeNo(),
                                    themeBundles.getThemeTitle(),
                                    ThemeCatalogueType.of(themeBundles.getCatalogueType())
                            )
                    );
                }
                break;
            }
            case CATEGORY_DETAIL: {
                CategoryDetailScheme categoryDetailScheme = (CategoryDetailScheme) nScheme;
                addFragment(CategoryProductFragment.newInstance(categoryDetailScheme));
                break;
            }
            case FREE_BROADCAST: {
                FreeBroadcastScheme freeBroadcastScheme = (FreeBroadcastScheme) nScheme;
                addFragment(CategoryProductFragment.newInstance(freeBroadcastScheme));
                break;
            }
            case SEARCH: {
                SearchScheme searchScheme = (SearchScheme) nScheme;
                moveToSearchResult(searchScheme);
                break;
            }
            case EPISODE_DETAIL: {
                EpisodeDetailScheme episodeDetailScheme = (EpisodeDetailScheme) nScheme;
                // EPISODE_DETAIL, MY_CASH and MY act only when the scheme reports itself valid.
                // Invalid ones are still marked used.
                if (episodeDetailScheme.isValid()) {
                    addFragment(EpisodeDetailFragment.newInstance(episodeDetailScheme));
                }
                break;
            }
            case MY_CASH: {
                MyCashScheme myCashScheme = (MyCashScheme) nScheme;
                if (myCashScheme.isValid()) {
                    addFragment(MyCashFragment.newInstance(myCashScheme));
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
        }

        // Marks the scheme consumed after dispatch. processScheme never reads this flag, so the
        // caller is what holds it.
        nScheme.setUsed();
    }

    private void registerPlayerReceiver() {
        // Reuses one receiver, so calling this again re-registers the same object and does not
        // create a second one.
        if (playerReceiver == null) {
            playerReceiver = new NPlayerReceiver(this);
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(playerReceiver, playerReceiver.getIntentFilter());
    }

    private void releaseCastPlayer() {
        if (castPlayerManager != null) {
            castPlayerManager.release();
        }
    }

    private void setSelectMenu(@NonNull Menu menu) {
        // Posts to the current thread's looper, so the selection runs after the current message.
        // In init, for example, it runs after onCreate has returned.
        new Handler().post(() -> applySelectedMenu(menu));
    }

    private void showAppUpdateDialog(@NonNull AppUpdateData appUpdateData) {
        // The tag is the type name, so dismissAppUpdateDialog and onAttachColorfulDialog can find
        // the dialog again by type.
        AppUpdateDialogFactory.create(this, appUpdateData).show(getSupportFragmentManager(), appUpdateData.getType().name());
    }

    /**
     * Has four outcomes. With Play services, it opens the web details URL in the Play Store app if
     * that app resolves, or otherwise the browser with a failure toast. Without them, it opens a
     * market: URI in any app that resolves it, or otherwise the same browser fallback.
     */
    private void showMarket() {
        String marketWebUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        if (availableGoogleApi) { // available Google API ( available play store)
            // setPackage limits the intent to the Play Store app, so resolveActivity returns null
            // when that app is absent.
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(marketWebUrl)).setPackage("com.android.vending");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                NLogger.i(TAG, "showMarket", "available google play store");
            } else {
                showMarketInWeb(marketWebUrl);
                NToast.showLong(R.string.latest_update_failed);
                NLogger.e(TAG, "showMarket", "no activity found to handle GooglePlayStoreIntent");
            }
        } else {
            // unavailable Google API ( unavailable play store)
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                NLogger.e(TAG, "showMarket", "available built in market");
            } else {
                showMarketInWeb(marketWebUrl);
                NToast.showLong(R.string.latest_update_failed);
                NLogger.e(TAG, "showMarket", "unavailableGoogleApi && no activity found to handle GooglePlayStoreIntent");
            }
        }
    }

    private void showMarketInWeb(String webUrl) {
        // A non-blank exception URL from the view model replaces the store web page.
        if (StringUtils.isNotBlank(viewModel.getMarketExceptionUrl())) {
            BrowserUtils.launchBrowser(this, viewModel.getMarketExceptionUrl());
        } else {
            BrowserUtils.launchBrowser(this, webUrl);
        }
    }

    // 멤버십 온보딩 뷰 보여주기
    private void showMembershipOnBoardingViewIfNeeded(@NonNull Menu currentMenu) {
        // 멤버십이 켜져있는경우에만 관련 온보딩관련 진행한다.
        if (!DefaultPreference.INSTANCE.getSupportMembership()) {
            // With membership off, neither the dark mode layer nor the onboarding view is changed.
            return;
        }

        // 다크모드 프로모션 레이어는 숨긴다.
        binding.darkModePromotionLayer.setVisibility(View.GONE);

        // 현재 멤버십 메뉴에 진입했을 때 / 아직 멤버십 온보딩뷰를 본적이 없을 때
        boolean isMembershipMenuSelected = (currentMenu == Menu.MEMBERSHIP);
        // Marks the view as shown before making it visible. A later menu switch calls this again
        // and then hides it.
        if (isMembershipMenuSelected && MembershipManager.INSTANCE.shouldShowOnBoardingView()) {
            MembershipManager.INSTANCE.markShownOnBoardingViewVisibleOnce();
            binding.membershipOnBoardingView.setVisibility(View.VISIBLE);
        } else {
            binding.membershipOnBoardingView.setVisibility(View.GONE);
        }
    }

    private void showNSchemeLoggedInIdDifferentDialog() {
        // Not cancelable, so the user must confirm before continuing. No listener is set, so
        // confirming only closes the dialog.
        new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.scheme_logged_in_id_different)
                .setPositiveButtonText(R.string.confirm)
                .setCancelable(false)
                .build()
                .show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    private void showNetworkErrorView(boolean visible) {
        binding.networkErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // The download button is refreshed each time the view is shown, since the download
            // state may have changed while it was hidden.
            binding.networkErrorView.updateMoveDownloadContentsButton();
        }
    }

    private void showPlayerChangeDialog(@NonNull ValidationKey validationKey) {
        new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setMessage(R.string.unavailable_cast_message)
                .setPositiveButtonText(R.string.disconnect)
                .setNegativeButtonText(R.string.cancel)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                        // Ends the Cast session before starting local playback, so Cast and the
                        // local player do not both handle the content.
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
     * 광고성 Push 동의 다이얼로그를 띄우거나, 광고성 Push 재동의 Push를 표시한다.
     */
    private void showPushAlarm(@NonNull PushEntity pushEntity) {
        // Push Alarm Dialog 표시
        if (pushEntity.getVersionCode() != 1081900 && !pushEntity.getAdAlarm().isAgreed()) {
            // The stored version code must differ from 1081900 and ad alarms must not be agreed.
            // With an issued event coupon the plain agreement dialog is used; otherwise the reward
            // version is used.
            if (pushEntity.hasIssuedEventCoupon()) {
                PushAdAlarmDialog.showAgree(this, pushAdAlarmDialogListener);
            } else {
                PushAdAlarmDialog.showAgreeWithReward(this, pushAdAlarmDialogListener);
            }
        } else if (pushEntity.shouldRemindAdPush()) {
            // The remind branch runs only when the first condition fails. It needs the saved
            // agreement time, since the reminder is built from it.
            DateTime localSavedTime = pushEntity.getAdAlarm().getLocalSavedTime();
            if (localSavedTime == null) {
                return;
            }

            // For testing, a developer option moves the saved time back by the configured number
            // of months, so the reminder can be triggered without waiting.
            if (DeveloperOptions.isPushReAgreeTestActivated()) {
                localSavedTime = localSavedTime.minusMonths(DeveloperOptions.getPushReAgreeTestDiffMonth());
            }

            // Builds the reminder as a push model and feeds its JSON to PushManager as a received
            // payload, so it appears like any other push. The shown duration is then saved, and
            // both the agreement date and the current date are logged.
            PushManager.INSTANCE.handlePayload(new Gson().toJson(PushModel.createRemindAdPush(localSavedTime)));
            DefaultPreference.INSTANCE.updateShownAdPushDuration(localSavedTime);
            NLogger.print(
                    IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                            .addEvent(Event.create(Event.Group.PUSH, Event.Type.AD_PUSH_AGREE_DATE, localSavedTime.toString()))
                            .addEvent(Event.create(Event.Group.PUSH, Event.Type.AD_PUSH_RE_AGREE_DATE, DateTime.now().toString()))
                            .build()
            );
        }
    }

    private void subscribeUi() {
        // Every observer is bound to this activity's lifecycle, so LiveData stops delivering after
        // destroy.
        viewModel.getObservableCustomSnackBar().observe(this, this::showCustomSnackBar);
        viewModel.getObservableLoginUserId().observe(this, new Observer<String>() {

            // Seeded with the id logged in when the observers were attached. Later values are
            // compared against the last id seen, not the current one.
            private String lastLoginUserId = NLoginManager.getNaverFullId();

            @Override
            public void onChanged(@Nullable String loginUserId) {
                // Empty or null ids, such as a logout, are ignored and do not replace the
                // remembered id.
                if (StringUtils.isEmpty(loginUserId)) {
                    return;
                }

                // The same id marks storage sync as done. A different id is remembered and opens
                // the sync dialog, so storage is synced for the new account.
                if (StringUtils.equals(lastLoginUserId, loginUserId)) {
                    DefaultPreference.INSTANCE.setStorageSyncSuccess(true);
                } else {
                    lastLoginUserId = loginUserId;
                    StorageSyncDialogFragment.newInstance().show(getSupportFragmentManager(), StorageSyncDialogFragment.TAG);
                }
            }
        });

        setPushAlarmViewModel.getObservablePushEntity().observe(this, this::onPushEntityChanged);

        viewModel.getAppUpdateData().observe(this, this::onAppUpdateDataChanged);

        viewModel.getInAppUpdateRequest().observe(this, this::handleInAppUpdateRequest);
    }

    private void applySelectedMenu(Menu menu) {
        // Exists so setSelectMenu has a single target for its posted call.
        updateViewPager(menu);
    }

    private void showCustomSnackBar(CustomSnackBar customSnackBar) {
        // A null value means the current snack bar should be dismissed, not that none should be
        // shown.
        if (customSnackBar == null) {
            CustomSnackBar currentSnackBar = viewModel.getCustomSnackBar();
            if (currentSnackBar != null) {
                currentSnackBar.dismiss();
            }
            return;
        }
        customSnackBar.show(binding.snackBarContainer);
    }

    private void unregisterPlayerReceiver() {
        // A receiver that was never created was never registered, so it is skipped.
        if (playerReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(playerReceiver);
        }
    }

    private void updateAppConfig() {
        // When enableInAppUpdate is false, onStart fetches no app config; update dialogs then come
        // only from earlier data.
        if (enableInAppUpdate) {
            viewModel.fetchAppConfig();
        }
    }

    /**
     * The flag skips exactly one resume. For example, after an optional update flow returns OK,
     * the result sets it false; the next onResume skips fetch 6324 and sets it back to true.
     */
    private void updateAppUpdateInfoInProgress() {
        if (enableInAppUpdate) {
            fetchAppUpdateInfo(6324);
        }
        enableInAppUpdate = true;
    }

    private void updateTabMenuView(boolean isVisible) {
        // Runs immediately when already on the UI thread, and otherwise posts to it.
        runOnUiThread(() -> applyTabMenuLayout(isVisible));
    }

    private void applyTabMenuLayout(boolean isVisible) {
        // The drag and visibility callbacks can arrive before binding exists.
        if (binding == null) {
            NLogger.e(TAG, "updateTabMenuView", "updateTabMenuView failed because binding is null.");
            return;
        }

        // This local shadows the field. It equals the tab menu height when visible and 0 when
        // hidden, so a hidden bar leaves no gap at the bottom.
        int tabMenuHeight = isVisible ? this.tabMenuHeight : 0;
        ConstraintSet constraintSet = new ConstraintSet();

        int childCount = binding.rootContainer.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = binding.rootContainer.getChildAt(index);
            // Id-less children of the root container get generated ids before the container is
            // passed to the constraint set.
            if (childView != null && childView.getId() == View.NO_ID) {
                childView.setId(View.generateViewId());
            }
        }
        constraintSet.p(binding.rootContainer);
        // The arguments are the tab menu's visibility, the mini controller height for the fake tab
        // view, and the fake tab view's BOTTOM with the height from above.
        constraintSet.x0(R.id.tab_menu_view, isVisible ? View.VISIBLE : View.GONE);
        constraintSet.x(R.id.fake_tab_menu_view, miniCastControllerHeight);
        constraintSet.h0(R.id.fake_tab_menu_view, ConstraintSet.BOTTOM, tabMenuHeight);
        constraintSet.d(binding.rootContainer);

        if (composeCastControllerFragment != null) {
            // The cast controller's bottom margin follows the same height, 0 when the bar is
            // hidden.
            composeCastControllerFragment.setMarginBottom(tabMenuHeight);
        }
    }

    /**
     * Updates the error view and the tab's selected state first. It then scrolls to top if the
     * visible menu is picked again, switches page, remembers MOVIE or TV, and updates onboarding.
     */
    private void updateViewPager(@NonNull Menu menu) {
        // 네트워크 연결 상태에 따라 NetworkErrorView 표시
        showNetworkErrorView(viewModel.isShownNetworkErrorView(menu));
        binding.tabMenuView.setSelectedMenu(menu);

        // Reads the menu from the pager, not the tab view, because the tab view already shows the
        // new selection.
        Menu currentSelectedMenu = tabMenuAdapter.getMenuAt(binding.menuViewpager.getCurrentItem());
        BaseFragment currentFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), currentSelectedMenu);

        // After restore the first call only clears the flag, so restoring a page never scrolls it
        // to top.
        if (isRestoreInstanceState) {
            isRestoreInstanceState = false;
        } else if (currentSelectedMenu == menu && FragmentUtils.isValid(currentFragment)) {
            // 현재 메뉴가 다시 선택된 경우는 해당 Fragment의 scrollToTop()을 호출한다.
            if (currentFragment instanceof Scrollable) {
                ((Scrollable) currentFragment).scrollToTop(true);
            }
        }

        // 화면 전환
        binding.menuViewpager.setCurrentItem(tabMenuAdapter.getIndexOf(menu), false);

        // Only MOVIE and TV are remembered. They are the fallback for EVENT schemes, membership
        // loss and the first launch online.
        if (menu == Menu.MOVIE || menu == Menu.TV) {
            DefaultPreference.INSTANCE.setLatestHomeMenu(menu);
        }

        // 멤버십 온보딩 뷰 보여주기.
        showMembershipOnBoardingViewIfNeeded(menu);
    }

    private void checkNStoreToSAgree() {
        // Each new dialog from the view model replaces the previous one, which is dismissed first.
        // This keeps at most one terms dialog tracked and shown.
        viewModel.checkNStoreToSAgree(
                new ResponseErrorManager.OnErrorListener() {
                    @Override
                    public void onShowDialog(BaseDialogFragment dialogF) {
                        if (nStoreTermsOfServiceDialog != null) {
                            nStoreTermsOfServiceDialog.dismissAllowingStateLoss();
                        }

                        nStoreTermsOfServiceDialog = dialogF;
                        nStoreTermsOfServiceDialog.show(getSupportFragmentManager(), TAG);
                    }

                    @Override
                    public void onFinishAfterRedirect(String redirectUrl) {
                        // When the error handling ends with a redirect, the URL opens in the
                        // browser with the given extra value.
                        BrowserUtils.launchBrowser(MainActivity.this, redirectUrl, "NVOD");
                    }
                }
        );
    }

    private void dismissAppUpdateDialog(AppUpdateData.Type dialogType) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(dialogType.name());

        // Checking isAdded skips fragments already removed. State loss is allowed, so this may run
        // after onSaveInstanceState.
        if (fragment instanceof ColorfulDialog && fragment.isAdded()) {
            ((ColorfulDialog) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Created as a field, so it exists before any blockUi call. Each callback skips its work once
     * binding is null.
     */
    private final UiBlockTimeOutHandler uiBlockTimeOutHandler = new UiBlockTimeOutHandler(
            new UiBlockTimeOutHandler.Callback() {
                @Override
                public void onBlocked() {
                    if (binding != null) {
                        // Blocking makes the block layout clickable and tells the view model.
                        // Unblocking reverses both.
                        binding.uiBlockLayout.setClickable(true);
                        viewModel.notifyUiBlockCallback(true);
                    }
                }

                @Override
                public void onUnblocked() {
                    if (binding != null) {
                        binding.uiBlockLayout.setClickable(false);
                        viewModel.notifyUiBlockCallback(false);
                    }
                }
            }
    );

    /**
     * Added in onStart and removed in onStop, so mount toasts appear only while the activity is
     * visible.
     */
    private final MountStateObserver mountStateObserver = this::showMountStateResult;

    private final PushAdAlarmDialog.Listener pushAdAlarmDialogListener = new PushAdAlarmDialog.Listener() {
        @Override
        public void onNegativeClick() {
            // Declining turns off both ad and night ad alarms. Accepting turns ad alarms on and
            // uses the user's choice for night ads.
            setPushAlarmViewModel.updateAdAndNightAdAlarm(false, false);
        }

        @Override
        public void onPositiveClick(boolean nightAdAlarmAgreed) {
            setPushAlarmViewModel.updateAdAndNightAdAlarm(true, nightAdAlarmAgreed);
        }
    };

    private void showMountStateResult(MountState mountState) {
        // Any state other than MOUNTED shows the unmounted toast. Either way a storage sync dialog
        // follows.
        switch (mountState) {
            case MOUNTED:
                NToast.showShort(R.string.sdcard_mounted);
                break;

            default:
                NToast.showShort(R.string.sdcard_unmounted);
                break;
        }

        StorageSyncDialogFragment.newInstance().show(getSupportFragmentManager(), StorageSyncDialogFragment.TAG);
    }

    /**
     * Registered in onStart and removed in onStop, so back stack pops while stopped do not reach
     * it.
     */
    private final FragmentManager.OnBackStackChangedListener onMainBackStackChangedListener = this::notifySelectedFragmentVisible;

    /**
     * 선택된 메뉴의 fragment를 다시 visible 상태로 만들기 위한 처리
     */
    private void notifySelectedFragmentVisible() {
        // 백스택에 항목이 있는 경우 처리 하지 않음.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The menu page is made visible again only once the last detail screen is popped.
            return;
        }

        // setUserVisibleHint(true) is the signal the page gets that it is on screen again.
        Fragment fragment = viewModel.getSelectedFragment(getSupportFragmentManager(), getSelectedMenu());
        if (FragmentUtils.isValid(fragment)) {
            fragment.setUserVisibleHint(true);
        }
    }

    /**
     * The request code goes through the async task unchanged. Success and failure both end in
     * viewModel.requestInAppUpdate, so handleInAppUpdateRequest handles every outcome. The
     * complete listener only logs.
     */
    public void fetchAppUpdateInfo(int requestCode) {
        if (appUpdateManager == null) {
            viewModel.requestInAppUpdate(new InAppUpdateRequest(requestCode));
            return;
        }

        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> onAppUpdateInfoLoaded(requestCode, appUpdateInfo))
                .addOnFailureListener(e -> onAppUpdateInfoFailed(requestCode, e))
                .addOnCompleteListener(
                        task -> NLogger.i(
                                TAG,
                                "fetchAppUpdateInfo",
                                "getAppUpdateInfo completed. onComplete - requestCode: " + requestCode + ", isSuccessful: " + task.isSuccessful(),
                                task.getException()
                        )
                );
    }

    public void addFragment(@NonNull BaseFragment fragment) {
        // Defaults to adding to the back stack, so back press can pop the screen.
        addFragment(fragment, true);
    }

    public void addFragment(@NonNull BaseFragment fragment, boolean addToBackStack) {
        // Adding into the main container triggers the hierarchy listener from initTabMenuView,
        // which hides the tab bar.
        FragmentSupportUtils.addFragment(getSupportFragmentManager(), binding.mainFragmentContainer.getId(), fragment, addToBackStack);
    }

    public void replaceFragment(@NonNull BaseFragment fragment) {
        // Replaces what the main container shows. By default it goes on the back stack like
        // addFragment.
        replaceFragment(fragment, true);
    }

    public void replaceFragment(@NonNull BaseFragment fragment, boolean addToBackStack) {
        FragmentSupportUtils.replaceFragment(getSupportFragmentManager(), binding.mainFragmentContainer.getId(), fragment, addToBackStack);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void requestSdCardRootAccessPermission() {
        // 팝업이 떠있으면, 제거함
        if (sdCardAccessDialog != null) {
            // A dialog that is still open is found by its tag and dismissed before a new one is
            // created, so only one stays on screen.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(SdCardAccessDialog.TAG);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }

        // The picker intent is built before the dialog exists. The positive button captures it and
        // launches it with REQUEST_CODE_FOR_SD_CARD_ACCESS.
        final Intent intent = SdCardUtils.createAccessIntent();

        sdCardAccessDialog = SdCardAccessDialog.newInstance(new OnSimpleDialogListener<SdCardAccessDialog>() {
            @Override
            public void onPositiveClick(@NonNull SdCardAccessDialog dialog) {
                startActivityForResult(intent, REQUEST_CODE_FOR_SD_CARD_ACCESS);
            }
        });

        sdCardAccessDialog.show(getSupportFragmentManager(), SdCardAccessDialog.TAG);
    }

    public void showNetworkConnectionSnackBar(boolean isConnected) {
        // The view model builds the connected or disconnected snack bar and publishes it, and the
        // observer in subscribeUi shows it.
        viewModel.notifyCustomSnackBar(
                viewModel.createNetworkConnectionSnackBar(isConnected)
        );
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this is set
     * when initTabMenuView installs it.
     */
    private final TabMenuView.OnMenuClickListener onMenuClickListener = menu -> onMenuSelected(menu);

    public void moveFreeContents(MediaType mediaType) {
        Menu selectedMenu;
        // Only MOVIE maps to the movie page. Every other value, including null, opens TV.
        if (mediaType == MediaType.MOVIE) {
            selectedMenu = Menu.MOVIE;
        } else {
            selectedMenu = Menu.TV;
        }
        BaseFragment menuFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), selectedMenu);
        if (FragmentUtils.isNotValid(menuFragment)) {
            return;
        }

        if (viewModel.isContainsFragment(menuFragment, selectedMenu)) {
            // After switching pages, the home page receives the empty-library UI event through the
            // lambda.
            updateViewPager(selectedMenu);
            ((HomeMenuFragment) menuFragment).setUiEvent(() -> UiEventType.MY_LIBRARY_EMPTY_CLICK);
        }
    }

    public void moveMembershipMenu() {
        BaseFragment membershipFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), Menu.MEMBERSHIP);

        if (FragmentUtils.isNotValid(membershipFragment)) {
            return;
        }

        Menu selectedMenu = Menu.MEMBERSHIP;

        if (viewModel.isContainsFragment(membershipFragment, selectedMenu)) {
            // Switches pages before scrolling, with scrollToTop(false) whether or not membership
            // was already visible.
            updateViewPager(selectedMenu);
            // 이동했을때 무조건 상단으로 보낸다.
            ((MembershipFragment) membershipFragment).scrollToTop(false);
        }
    }

    public void moveMyLNB(@NonNull MyLNB myLNB) {
        // Clears detail screens so the My page is visible under the chosen tab and not covered by
        // an old stack.
        FragmentManagerUtils.clearPopBackStack(getSupportFragmentManager());
        BaseFragment menuFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), Menu.MY);

        if (FragmentUtils.isNotValid(menuFragment)) {
            return;
        }

        Menu selectedMenu = Menu.MY;

        if (viewModel.isContainsFragment(menuFragment, selectedMenu)) {
            updateViewPager(selectedMenu);
            MyFragment fragment = (MyFragment) menuFragment;
            fragment.moveMyLNB(myLNB);
        }
    }

    public void slideToNextEpisode(int offset) {
        // Zero or negative offsets are ignored. Only positive steps are forwarded to the episode
        // screen.
        if (offset <= 0) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseFragment currentFragment = viewModel.getSelectedFragment(fragmentManager, getSelectedMenu());
        // The helper searches the selected page and the main container for an episode screen. If
        // none is found, nothing changes.
        EpisodeDetailFragment episodeDetailFragment = FragmentSupportUtils.findEpisodeDetailFragment(fragmentManager, currentFragment, binding.mainFragmentContainer.getId());

        if (episodeDetailFragment == null) {
            return;
        }

        episodeDetailFragment.slideToNextEpisode(offset);
    }

    public void blockUi(boolean isBlocked, int timeOutMillis, UiBlockTimeOutHandler.Callback callback) {
        // The callback is replaced on every call, including unblock calls, so the latest caller
        // receives the notifications.
        this.viewModel.setUiBlockCallback(callback);
        if (isBlocked) {
            // Enforces the 5000 ms minimum on the block timeout.
            int timeOut = Math.max(timeOutMillis, MINIMUM_UI_BLOCK_TIME_OUT_MILLS);
            uiBlockTimeOutHandler.sendBlockMessage(timeOut);
        } else {
            uiBlockTimeOutHandler.sendUnblockMessage();
        }
    }

    @Nullable
    public BaseFragment getLatestFragmentOnBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Checks the back stack first and returns its deepest BaseFragment. If the back stack
        // fragment's deepest child is not a BaseFragment, it returns null without checking the
        // main container.
        String lastFragmentTag = FragmentSupportUtils.findBackStackFragmentForPopBackStack(fragmentManager);
        if (FragmentSupportUtils.hasFragmentOnBackStack(lastFragmentTag)) {
            Fragment lastFragment = fragmentManager.findFragmentByTag(lastFragmentTag);
            if (lastFragment instanceof BaseFragment) {
                Fragment latestFragment = FragmentSupportUtils.getLatestFragment(lastFragment);
                if (latestFragment instanceof BaseFragment) {
                    return (BaseFragment) latestFragment;
                }

                return null;
            }
        }

        // With nothing usable on the back stack, the fragment in the main container is returned if
        // it is a BaseFragment.
        Fragment currentFragment = fragmentManager.findFragmentById(binding.mainFragmentContainer.getId());
        if (currentFragment instanceof BaseFragment) {
            return (BaseFragment) currentFragment;
        }

        return null;
    }

    @Nullable
    public Menu getSelectedMenu() {
        // The tab view holds the selection. It can be null before the posted selection from
        // initViewPager has run.
        return binding.tabMenuView.getSelectedMenu();
    }

    @Nullable
    public BaseFragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.y0()) {
            return null;
        }

        // Looks only at the main container, not at the menu pages or the back stack.
        Fragment currentFragment = fragmentManager.findFragmentById(binding.mainFragmentContainer.getId());
        if (currentFragment instanceof BaseFragment) {
            return (BaseFragment) currentFragment;
        }

        return null;
    }

    @Nullable
    @Override
    public CastPlayerManager getCastPlayer() {
        // May be null when Cast could not be set up; see initCastPlayer.
        return castPlayerManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6321 goes to the required-update handler, and 6322 and 6324 share the optional handler.
        // Every other code, including the Play services error request, is forwarded to fragments.
        switch (requestCode) {
            case 6321:
                onActivityResultForRequiredUpdate(resultCode);
                break;
            case 6322:
                onActivityResultForOptionalUpdate(requestCode, resultCode);
                break;
            case 6324:
                onActivityResultForOptionalUpdate(requestCode, resultCode);
                break;
            case REQUEST_CODE_FOR_SD_CARD_ACCESS:
                onActivityResultForSdCard(resultCode, data);
                break;
            default:
                notifyOnActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);

        // Update dialogs lose their listeners on recreation, so they are rewired here as soon as
        // they attach.
        if (fragment instanceof ColorfulDialog) {
            onAttachColorfulDialog((ColorfulDialog) fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in this order: minimize an expanded cast controller, pop a back
        // stack screen, let the menu page pop its child, then the double-press exit.
        if (isCastControllerExpanded()) {
            composeCastControllerFragment.minimize();
            return;
        }

        BaseFragment latestFragment = getLatestFragmentOnBackStack();
        if (latestFragment != null) {
            latestFragment.onBackPressed();
            return;
        }

        BaseFragment currentFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), getSelectedMenu());

        if (FragmentSupportUtils.hasChildOnBackStack(currentFragment)) {
            Fragment latestFragmentExceptBaseFragmentOnBackStack = FragmentSupportUtils.getLatestFragment(currentFragment);
            if (latestFragmentExceptBaseFragmentOnBackStack instanceof BaseFragment) {
                ((BaseFragment) latestFragmentExceptBaseFragmentOnBackStack).onBackPressed();
            }
        } else {
            // Reached only when the selected page has no child back stack.
            finishApp();
        }
    }

    @Override
    protected void onCheckPermission() {
        // If permissions were revoked while the app was in the background, the app is restarted,
        // not continued without them.
        if (PermissionManager.hasNotPermissions(this)) {
            restartApp();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the inflated layout uses it.
        setTheme(R.style.Theme_App);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = ViewModelProviders.of(this).get(MainActivityViewModel.class);
        setPushAlarmViewModel = ViewModelProviders.of(this).get(SetPushAlarmViewModel.class);
        // The validator is built from the activity lifecycle before init runs, because a queued
        // PLAY_CONTENTS scheme may use it.
        rightValidator = new RightValidator(p.a(getLifecycle()));
        rightValidationResultHandler = new RightValidationResultHandler(this, getSupportFragmentManager());

        viewModel.checkFirstExecution();
        // init needs binding, both view models and the validator. subscribeUi comes after init, so
        // observers attach once the pager exists.
        init(savedInstanceState);
        subscribeUi();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and Cast resources are released before super.onDestroy.
        unregisterPlayerReceiver();
        releaseCastPlayer();
        super.onDestroy();
    }

    @Override
    public void onDragOffsetChanged(float offset) {
        if (ActivityUtils.isNotValid(this)) {
            return;
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.p(binding.rootContainer);

        // The tab bar shows only when no detail screen is open and the offset is not 0. At 0 it is
        // hidden whatever the container holds.
        boolean isTabMenuVisible = binding.mainFragmentContainer.getChildCount() <= 0 && offset != 0f;
        float translationY = 0;

        if (isTabMenuVisible) {
            // At full offset the bar gets its layout margin. Otherwise it is translated: with
            // tabMenuHeight 150 and offset 0.4, translationY is 150 × 0.6 = 90.
            if (offset == 1f) {
                constraintSet.h0(R.id.fake_tab_menu_view, ConstraintSet.BOTTOM, tabMenuHeight);
            } else {
                translationY = tabMenuHeight * (1f - offset);
            }
        }

        constraintSet.x0(R.id.tab_menu_view, isTabMenuVisible ? View.VISIBLE : View.GONE);
        constraintSet.s0(R.id.tab_menu_view, translationY);
        constraintSet.d(binding.rootContainer);
    }

    @Override
    public void onDragStarted(boolean isControllerExpanded) {
        // Only logs which way the drag started: from expanded (minimize) or from mini (expand).
        if (isControllerExpanded) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.CAST_EXPANDED_CONTROLLER, NewCategory.MINIMIZE_CONTROLLER, NewAction.SWIPE);
        } else {
            AceClientManager.INSTANCE.sendNClick(NewScreen.CAST_MINI_CONTROLLER, NewCategory.EXPAND_CONTROLLER, NewAction.SWIPE);
        }
    }

    @Override
    public void onHeaderViewHeightChanged(int miniCastControllerHeight) {
        if (ActivityUtils.isNotValid(this)) {
            return;
        }
        // Re-layout runs only when the height actually changes, so repeated reports of the same
        // height cost nothing.
        if (this.miniCastControllerHeight != miniCastControllerHeight) {
            this.miniCastControllerHeight = miniCastControllerHeight;
            updateTabMenuView(isTabMenuVisible());
        }
    }

    @Override
    protected void onLoginSucceed(boolean isLoginSucceed) {
        super.onLoginSucceed(isLoginSucceed);

        // A failed login leaves fragments and the login id observer untouched.
        if (!isLoginSucceed) {
            return;
        }

        viewModel.checkLoginUserId();
        // The view model re-checks the id, which may open the storage sync dialog through
        // subscribeUi. Visible fragments are then told about the login change.
        notifyLoginUserChangedToFragments();
    }

    @Override
    protected void onMembershipRightStateChanged(boolean supportMembership) {
        super.onMembershipRightStateChanged(supportMembership);
        // The menu is read before the adapter changes, while pager indices still match the old
        // page set.
        Menu selectedMenu = tabMenuAdapter.getMenuAt(binding.menuViewpager.getCurrentItem());

        // A user on Membership who loses support is sent to the latest home menu; the selection is
        // posted and runs later.
        if (selectedMenu == Menu.MEMBERSHIP && !supportMembership) {
            DefaultPreference instance = DefaultPreference.INSTANCE;
            setSelectMenu(instance.getLatestHomeMenu());
        }

        tabMenuAdapter.setSupportMembership(supportMembership);
        binding.tabMenuView.setSupportMembership(supportMembership);

        // The menu's index is looked up again after the adapter change, so the pager stays on the
        // same menu even if indices moved.
        if (selectedMenu != Menu.MEMBERSHIP) {
            binding.menuViewpager.setCurrentItem(tabMenuAdapter.getIndexOf(selectedMenu));
        }

        showMembershipOnBoardingViewIfNeeded(selectedMenu);
    }

    @Override
    protected void onNetworkConnectionChanged(int networkType, boolean isConnected) {
        super.onNetworkConnectionChanged(networkType, isConnected);
        // A snack bar shows the new state before the checks and fragment updates run.
        showNetworkConnectionSnackBar(isConnected);

        if (isConnected) {
            checkNStoreToSAgree();
            MembershipManager.INSTANCE.checkVouchers();
        } else {
            // A terms dialog shown while offline is closed. Reconnecting requests a new one
            // through checkNStoreToSAgree.
            if (nStoreTermsOfServiceDialog != null) {
                nStoreTermsOfServiceDialog.dismissAllowingStateLoss();
            }
        }

        notifyOnNetworkConnectionChangedToFragments(networkType, isConnected);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The same delayed processing as at launch; an intent without a scheme is only logged.
        NScheme nScheme = viewModel.parseNSchemeByIntent(intent);
        if (nScheme == null) {
            NLogger.w(TAG, "onNewIntent", "NVodScheme is null");
            return;
        }

        processSchemeOnPostDelayed(nScheme);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the analytics client that this activity paused.
        AceClientManager.INSTANCE.onPauseActivity(this);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Menu selectedMenu = (Menu) savedInstanceState.getSerializable(ARGS_SELECTED_MENU);

        // Only a saved non-null menu sets the flag. See isRestoreInstanceState for how it is
        // consumed.
        if (selectedMenu != null) {
            isRestoreInstanceState = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs the non-blocking SSO login with request value 1100 on every resume, then the
        // in-progress update check.
        processNonBlockingSsoLogin(1100);
        updateAppUpdateInfoInProgress();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab view's current menu. A null selection is saved as null, and restore
        // ignores it.
        outState.putSerializable(ARGS_SELECTED_MENU, getSelectedMenu());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listeners added here are removed in onStop, so each start adds each one once.
        getSupportFragmentManager().addOnBackStackChangedListener(onMainBackStackChangedListener);

        // Terms, app config and vouchers are re-checked on every start. App config is skipped only
        // while enableInAppUpdate is false.
        checkNStoreToSAgree();
        MountEventPublisher.INSTANCE.addObserver(mountStateObserver);
        updateAppConfig();
        MembershipManager.INSTANCE.checkVouchers();
    }

    @Override
    protected void onStop() {
        // Removes the observers in the reverse of the order onStart added them.
        MountEventPublisher.INSTANCE.removeObserver(mountStateObserver);
        getSupportFragmentManager().removeOnBackStackChangedListener(onMainBackStackChangedListener);
        super.onStop();
    }

    @Override
    public void onSyncComplete() {
        Menu menu = Menu.MY;
        BaseFragment menuFragment = viewModel.getSelectedFragment(getSupportFragmentManager(), menu);
        // After storage sync, only a confirmed and valid My page refreshes its top contents and
        // current tab.
        if (viewModel.isContainsFragment(menuFragment, menu)) {
            MyFragment fragment = (MyFragment) menuFragment;

            if (FragmentUtils.isValid(fragment)) {
                fragment.refreshTopContentsAndCurrentMyLNB();
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, int miniCastControllerHeight) {
        if (ActivityUtils.isNotValid(this)) {
            return;
        }

        // A hidden mini controller counts as height 0, so the fake tab view takes no space.
        this.miniCastControllerHeight = isVisible ? miniCastControllerHeight : 0;
        updateTabMenuView(isTabMenuVisible());
    }

    /**
     * Used both at launch and in onNewIntent. Each call posts its own delayed task, so two schemes
     * arriving close together are both processed in order.
     */
    public void processSchemeOnPostDelayed(@NonNull NScheme nScheme) {
        // Scheme 적용은 지연시켜 처리한다.
        new Handler().postDelayed(
                () -> processScheme(nScheme),
                POST_SCHEME_DELAY_IN_MILLS
        );
    }

    private void finishApp() {
        // The first press only arms the flag and shows a toast. A second press within 2000 ms
        // falls through to the default back handling, which finishes the activity.
        if (!doubleBackToExitPressedOnce) {
            doubleBackToExitPressedOnce = true;
            NToast.showShort(R.string.press_the_previous_button_again_to_exit);
            new Handler().postDelayed(() -> resetDoubleBackToExit(), DOUBLE_BACK_TO_EXIT_DELAY_TO_MILLS);
        } else {
            super.onBackPressed();
        }
    }

    private void resetDoubleBackToExit() {
        // Disarms the flag, so after the window a back press on the root screen asks again.
        doubleBackToExitPressedOnce = false;
    }
}
