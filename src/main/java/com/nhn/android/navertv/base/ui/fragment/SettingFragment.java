/*
 * Drives the settings screen: it shows the stored preferences (mobile network permission, app
 * version, download storage location, whether migration is required) and routes each row's tap to
 * a screen change, a dialog, a browser page or a preference write. onViewCreated gets the view
 * models, builds the click-statistics helper and then runs init, which wires every listener
 * through that helper. init runs again when the login user changes. Preference observers are added
 * in init and removed in onDestroyView, and the mount-state observer lives only between onStart
 * and onStop. A storage change is refused while a download is running or paused, and an accepted
 * change is followed by a storage sync dialog.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.android.navertv.base.AppGlobal;
import com.nhn.android.navertv.base.DeveloperOptions;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.constants.MountState;
import com.nhn.android.navertv.base.constants.NoticeType;
import com.nhn.android.navertv.base.databinding.FragmentSettingBinding;
import com.nhn.android.navertv.base.download.DownloadManager;
import com.nhn.android.navertv.base.drm.LicenseUpdateManager;
import com.nhn.android.navertv.base.listener.Observer;
import com.nhn.android.navertv.base.listener.OnLicenseUpdateListener;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.multimodule.ModuleContractLocator;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NClickBinder;
import com.nhn.android.navertv.base.statistics.ace.NClickEventHelper;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.MigrationStatusManager;
import com.nhn.android.navertv.base.storage.MountEventPublisher;
import com.nhn.android.navertv.base.storage.MountStateObserver;
import com.nhn.android.navertv.base.storage.StorageSyncDialogFragment;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager;
import com.nhn.android.navertv.base.ui.BaseLoginActivity;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.SettingViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.SdCardUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

public class SettingFragment extends BaseFragment {

    // region static fields
    public static final String TAG = "SettingFragment";

    /**
     * 2 * 60 * 1000 = 120000 ms, given as the timeout of the non-cancelable loading dialog shown
     * during a license update.
     */
    private static final long UI_BLOCKING_MAXIMUM_TIME_MS = 2 * 60 * 1000;
    // endregion

    private FragmentSettingBinding binding;
    /**
     * Screen-scoped view model set in onViewCreated; onLoginUserChanged does nothing while it is
     * still null.
     */
    private SettingViewModel viewModel;
    /**
     * Activity-scoped view model shared with the host; the show* methods ask it to add the next
     * fragment.
     */
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Built in initNClick, which onViewCreated runs before init, because init wraps every listener
     * with this helper.
     */
    private NClickEventHelper nClickEventHelper;
    /**
     * Kept so the observer from an earlier init call can be removed before a new one is added, and
     * so onDestroyView can remove it.
     */
    @Nullable
    private Observer<Boolean> migrationRequiredObserver = null;

    /**
     * Takes no arguments; all shown state is read from preferences and view models once the view
     * exists.
     */
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * 설정 화면의 클릭 통계(NClick) 이벤트 헬퍼를 만든다.
     */
    private NClickEventHelper createNClickEventHelper() {
        // Maps the clicked view's id to one statistics category and action pair; a view with no
        // mapping sends nothing.
        return new NClickEventHelper() {
            @Override
            public void handleViewClickEvent(View v,
                    @Nullable String metaData) {
                // Returns before binding is read when the fragment is detached or no view has been
                // inflated yet.
                if (getActivity() == null) {
                    return;
                } else if (binding == null) {
                    return;
                }

                final int viewId = v.getId();
                // A view without an id can't match any row, so no event is sent.
                if (viewId == View.NO_ID) {
                    return;
                }

                final NewCategory category;
                final NewAction action;
                if (viewId == binding.naverAccountView.getId()) {
                    category = NewCategory.LOGIN;
                    action = NewAction.CLICK;
                } else if (viewId == binding.internalStorage.getId()) {
                    category = NewCategory.DOWNLOAD_LOCATION;
                    action = NewAction.INTERNAL;
                } else if (viewId == binding.externalStorage.getId()) {
                    category = NewCategory.DOWNLOAD_LOCATION;
                    action = NewAction.EXTERNAL;
                } else if (viewId == binding.setAlarmView.getId()) {
                    category = NewCategory.ALARM;
                    action = NewAction.CLICK;
                } else if (viewId == binding.allowMobileNetworkSwitchView.getId()) {
                    category = NewCategory.LTE;
                    // ON or OFF is chosen from the switch's checked state at the moment the helper
                    // runs.
                    action = binding.allowMobileNetworkSwitchView.isChecked()
                            ? NewAction.ON
                            : NewAction.OFF;
                } else if (viewId == binding.serviceCenterFaq.getId()) {
                    category = NewCategory.CUSTOMER_GUIDE;
                    action = NewAction.CLICK;
                } else if (viewId == binding.registerCustomerInquiry.getId()) {
                    category = NewCategory.REGISTER_CUSTOMER_INQUIRY;
                    action = NewAction.CLICK;
                } else if (viewId == binding.serviceNoticeView.getId()) {
                    category = NewCategory.SERVICE_NOTICE;
                    action = NewAction.CLICK;
                } else if (viewId == binding.privacyPolicyView.getId()) {
                    category = NewCategory.PERSONAL_INFORMATION_CHECK;
                    action = NewAction.CLICK;
                } else if (viewId == binding.programInfoView.getId()) {
                    category = NewCategory.PROGRAM_INFORMATION;
                    action = NewAction.CLICK;
                } else if (viewId == binding.licenseUpdate.getId()) {
                    category = NewCategory.UPDATE_RIGHT;
                    action = NewAction.CLICK;
                } else if (viewId == binding.dbSync.getId()) {
                    category = NewCategory.SYNC;
                    action = NewAction.CLICK;
                } else {
                    // Any other id, such as the developer option row, sends no event.
                    return;
                }

                // At most one event per click, always under the settings screen.
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING, category, action);
            }
        };
    }

    /**
     * Fills the account subtitle and sets up the listeners, then the migration rows, the status
     * rows and the notice manager; it also runs again from onLoginUserChanged, so each
     * registration below has to tolerate a repeated call.
     */
    private void init() {
        binding.naverAccountView.setSubtitle(viewModel.getUserId());

        // Layout-level listener used by the rows: statistics are sent through the helper and
        // repeated taps are filtered by the single-click wrapper.
        binding.setOnClickListener(
                NClickBinder.bind(nClickEventHelper, OnSingleClickListener.wrap(this.onClickListener)));

        binding.settingTitle.setOnBackButtonListener(NClickBinder.bind(nClickEventHelper,
                OnSingleClickListener.wrap(v -> onBackPressed())));

        // Both storage rows share one listener; its own isAlreadySelected check tells the two
        // apart.
        binding.internalStorage.setOnClickListener(NClickBinder.bind(nClickEventHelper, onRepositoryStorageClickListener));
        binding.externalStorage.setOnClickListener(NClickBinder.bind(nClickEventHelper, onRepositoryStorageClickListener));

        initMigrationButton();
        initSettingStatus();
        initNaverNoticeManager();

        // 저장소 액세스 권한 설정 콜백 리스너 등록
        DefaultPreference.INSTANCE.getObservableSdCardRootTreeUri().removeObserver(sdCardAccessGrantedCallback);
        // The observer is removed right before it is added, so running init more than once still
        // leaves a single registration.
        DefaultPreference.INSTANCE.getObservableSdCardRootTreeUri().addObserver(sdCardAccessGrantedCallback);
    }

    /**
     * Chooses between the migration group and the download-location group from the stored flag and
     * keeps that choice in step with the preference through an observer.
     */
    private void initMigrationButton() {
        if (!VersionUtils.INSTANCE.isAPI30OrAbove()) {
            // 마이그레이션 버튼은 Android 11 이상에서만 설정한다
            return;
        }

        if (ActivityUtils.isNotValid(getActivity())) {
            return;
        }

        // The two groups are mutually exclusive: when migration is required the location rows are
        // hidden and the migration button shows.
        final boolean migrationRequired = DefaultPreference.INSTANCE.isMigrationRequired();
        binding.downloadRepositoryGroup.setVisibility(migrationRequired ? View.GONE : View.VISIBLE);
        binding.migrationGroup.setVisibility(migrationRequired ? View.VISIBLE : View.GONE);

        binding.migrationButton.setOnClickListener(new OnSingleClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSingleClick(View v) {
                // Migration starts only when shouldMigrateNow accepts the reported state and sync
                // flag; the callback returns Unit.INSTANCE because the callback type expects it.
                MigrationStatusManager.checkMigration(requireActivity(), MigrationStatusManager.RequestType.USER_CLICK, (migrationState, needDownloadListSync) -> {
                    if (MigrationStatusManager.shouldMigrateNow(migrationState, needDownloadListSync)) {
                        FileMigrationManager.INSTANCE.start();
                    }
                    return Unit.INSTANCE;
                });
            }
        });

        // Drops the observer from an earlier call so a login change doesn't leave two observers
        // toggling the same views.
        if (migrationRequiredObserver != null) {
            DefaultPreference.INSTANCE.removeObserverMigrationRequired(migrationRequiredObserver);
        }
        // Applies the same exclusive visibility rule as above whenever the stored flag changes.
        migrationRequiredObserver = required -> {
            binding.migrationGroup.setVisibility(required ? View.VISIBLE : View.GONE);
            binding.downloadRepositoryGroup.setVisibility(required ? View.GONE : View.VISIBLE);
        };
        DefaultPreference.INSTANCE.addObserverMigrationRequired(migrationRequiredObserver);
    }

    /**
     * Sends the screen-view statistic, then builds the helper that init needs for wrapping
     * listeners.
     */
    private void initNClick() {
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_SETTING);
        nClickEventHelper = createNClickEventHelper();
    }

    /**
     * Called from init, so it runs again on every login change.
     */
    @Deprecated
    private void initNaverNoticeManager() {
        NaverNoticeManager.getInstance().init(
                0, "YOUR_NOTICE_SERVICE_ID", NGlobalApplication.getUserAgent(), "client://androidapp.tv");
    }

    /**
     * 현재 설정 상태를 보여주는 부분에 표시한다.
     */
    private void initSettingStatus() {
        // The switch starts from the stored preference; the click handler later writes it back.
        binding.allowMobileNetworkSwitchView.setChecked(DefaultPreference.INSTANCE.isAllowableMobileTelecommunication());
        // Subtitle text is the version format string filled with the app's version name.
        binding.programInfoView.setSubtitle(
                getString(R.string.format_current_version, AppGlobal.INSTANCE.getVersionName()));

        updateStorageType();
    }

    private void showSetPushAlarmFragment() {
        // Each show* method hands a new fragment to the activity view model with the same second
        // argument, true.
        mainActivityViewModel.requestAddTargetFragment(SetPushAlarmFragment.newInstance(), true);
    }

    private void showCustomerInquiryFragment() {
        // The inquiry fragment is made through the module contract locator's CS contract, with
        // false and null arguments.
        BaseFragment targetFragment =
                ModuleContractLocator.INSTANCE.getCS().createCustomerInquiryFragment(false, null);
        mainActivityViewModel.requestAddTargetFragment(targetFragment, true);
    }

    private void showNoticeListFragment() {
        mainActivityViewModel.requestAddTargetFragment(NoticeListFragment.newInstance(NoticeType.NOTICE), true);
    }

    private void showProgramInformationFragment() {
        mainActivityViewModel.requestAddTargetFragment(ProgramInformationFragment.newInstance(), true);
    }

    /**
     * Asks for confirmation first; both buttons send a statistics event, and only the positive one
     * starts the update behind a loading dialog.
     */
    private void showLicenseUpdateDialog() {
        final FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isNotValid(fragmentManager)) {
            return;
        }

        new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setMessage(R.string.confirm_update_all_authority)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull ConfirmDialog dialog) {
                        AceClientManager.INSTANCE
                                .sendNClick(NewScreen.MY_SETTING, NewCategory.UPDATE_RIGHT_POPUP, NewAction.CANCEL);
                    }

                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                        AceClientManager.INSTANCE
                                .sendNClick(NewScreen.MY_SETTING, NewCategory.UPDATE_RIGHT_POPUP, NewAction.OK);
                        // The fragment manager is fetched again because the button may be pressed
                        // long after the dialog opened, when the earlier manager may no longer be
                        // usable.
                        final FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(SettingFragment.this);
                        if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                            return;
                        }

                        // Not cancelable, so the user can't leave mid-update; the timeout caps how
                        // long the screen stays blocked.
                        final LoadingDialog loadingDialog = new LoadingDialog.Builder()
                                .setMessage(R.string.license_update_state)
                                .setCancelable(false)
                                .setTimeoutMills(UI_BLOCKING_MAXIMUM_TIME_MS)
                                .build();
                        loadingDialog.show(fragmentManager, LoadingDialog.TAG);
                        // The dialog is shown before the update starts so that either callback can
                        // dismiss it.
                        updateLicense(loadingDialog);
                    }
                })
                .build()
                .show(fragmentManager, ConfirmDialog.TAG);
    }

    /**
     * Shows the storage sync dialog in the parent fragment manager; called after the storage
     * location is stored and from the sync row.
     */
    private void syncStorage() {
        StorageSyncDialogFragment.newInstance()
                .show(FragmentUtils.getParentFragmentManagerOrNull(this), StorageSyncDialogFragment.TAG);
    }

    /**
     * Both outcomes dismiss the dialog with state loss allowed, since the result can arrive after
     * the fragment's state was saved, and then show a short result toast.
     */
    private void updateLicense(final LoadingDialog loadingDialog) {
        LicenseUpdateManager.INSTANCE.updateAllLicenseAsync(true,
                new OnLicenseUpdateListener() {
                    @Override
                    public void onUpdateFinish() {
                        NLogger.i(TAG, "updateLicense", "license update success");

                        if (loadingDialog != null) {
                            loadingDialog.dismissAllowingStateLoss();
                        }

                        NToast.showShort(R.string.license_update_state_finish);
                    }

                    @Override
                    public void onUpdateFailed(@Nullable Throwable exception) {
                        NLogger.e(TAG, "updateLicense", "license update failed.", exception);

                        if (loadingDialog != null) {
                            loadingDialog.dismissAllowingStateLoss();
                        }

                        NToast.showShort(R.string.license_update_state_fail);
                    }
                });
    }

    /**
     * Exactly one row is selected: any stored type other than INTERNAL marks the external row.
     */
    private void updateStorageType() {
        final boolean isInternalStorage = DefaultPreference.INSTANCE.getStorageLocation() == StorageType.INTERNAL;

        binding.internalStorage.setSelected(isInternalStorage);
        binding.externalStorage.setSelected(!isInternalStorage);
    }

    /**
     * Single tap handler for every row bound through the layout; it returns early when the view
     * has no id, the activity is not valid or no valid fragment manager is found.
     */
    private final View.OnClickListener onClickListener = OnSingleClickListener.wrap(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == View.NO_ID) {
                return;
            }

            final FragmentActivity activity = getActivity();
            if (ActivityUtils.isNotValid(activity)) {
                return;
            }

            final FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(SettingFragment.this);
            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                return;
            }

            // Account row: while a migration is running only the in-progress dialog is shown.
            if (id == binding.naverAccountView.getId()) {
                if (VersionUtils.INSTANCE.isAPI30OrAbove() && FileMigrationManager.INSTANCE.isMigrationExecuting()) {
                    // 저장소 이동 중에는 안내 다이얼로그만 띄운다
                    MigrationStatusManager.showMigrationInProgressDialog(fragmentManager);
                    return;
                }

                // The cast requires the host to be a BaseLoginActivity.
                final BaseLoginActivity baseActivity = (BaseLoginActivity) activity;
                // A logged-in user opens the login info screen, otherwise a non-blocking SSO login
                // starts; both paths pass the same request code, 1100.
                if (NidLoginManager.INSTANCE.isLoggedIn()) {
                    NidLoginManager.INSTANCE.startLoginInfoActivityForResult(activity, 1100);
                } else {
                    baseActivity.processNonBlockingSsoLogin(1100);
                }
            } else if (id == binding.setAlarmView.getId()) {
                showSetPushAlarmFragment();
            } else if (id == binding.serviceCenterFaq.getId()) {
                BrowserUtils.launchBrowserWithAppId(activity,
                        "https://help.tvapp.example/service/5625/category/bookmark?lang=ko");
            } else if (id == binding.registerCustomerInquiry.getId()) {
                showCustomerInquiryFragment();
            } else if (id == binding.serviceNoticeView.getId()) {
                showNoticeListFragment();
            } else if (id == binding.privacyPolicyView.getId()) {
                BrowserUtils.launchBrowserWithAppId(activity, "https://policy.tvapp.example/policy-mobile/privacy.html");
            } else if (id == binding.programInfoView.getId()) {
                showProgramInformationFragment();
            } else if (id == binding.licenseUpdate.getId()) {
                // With no network a toast is shown instead of the confirmation dialog.
                if (NetworkUtils.isNetworkNotConnected()) {
                    NToast.showShort(R.string.check_your_network_connection);
                }  else {
                    showLicenseUpdateDialog();
                }
            } else if (id == binding.allowMobileNetworkSwitchView.getId()) {
                // The new value is computed from the switch, set on it and then stored, so the
                // view and the preference end up equal.
                final boolean newValueIsChecked = !binding.allowMobileNetworkSwitchView.isChecked();
                binding.allowMobileNetworkSwitchView.setChecked(newValueIsChecked);
                DefaultPreference.INSTANCE.setAllowableMobileTelecommunication(newValueIsChecked);
            } else if (id == binding.dbSync.getId()) {
                // Sync row follows the same rule as the account row: no sync while a migration
                // runs, and none without a network.
                if (VersionUtils.INSTANCE.isAPI30OrAbove() && FileMigrationManager.INSTANCE.isMigrationExecuting()) {
                    // 저장소 이동 중에는 안내 다이얼로그만 띄운다
                    MigrationStatusManager.showMigrationInProgressDialog(fragmentManager);
                    return;
                }

                if (NetworkUtils.isNetworkNotConnected()) {
                    NToast.showShort(R.string.check_your_network_connection);
                }  else {
                    syncStorage();
                }
            } else if (id == binding.developerOptionView.getId()) {
                // DeveloperOptions may return null, and then nothing is added; otherwise the
                // fragment is stacked over rootContainer, put on the back stack under this
                // fragment's key and committed with state loss allowed.
                final Fragment fragment = DeveloperOptions.getFragment();
                if (fragment != null) {
                    fragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right)
                            .add(binding.rootContainer.getId(), fragment, "DEVELOPER_OPTION")
                            .addToBackStack(getKey())
                            .commitAllowingStateLoss();
                }
            }
        }
    });

    // 저장소 설정 변경
    private final View.OnClickListener onRepositoryStorageClickListener =
            OnSingleClickListener.wrap(new View.OnClickListener() {
                // True when the tapped row is the one already selected, e.g. tapping internal
                // while internal is selected, so the listener returns without writing or syncing.
                private boolean isAlreadySelected(View v) {
                    return (binding.internalStorage.isSelected() && v.getId() == binding.internalStorage.getId())
                            || (binding.externalStorage.isSelected() && v.getId() == binding.externalStorage.getId());
                }

                @Override
                public void onClick(View v) {
                    if (isAlreadySelected(v)) {
                        return;
                    }

                    // 다운로드 중에는 스토리지 경로 변경이 불가능하다.
                    final DownloadManager downloadManager = DownloadManager.INSTANCE;
                    // A running download and a paused one each block the change with their own
                    // long toast.
                    if (downloadManager.isDownloading()) {
                        NToast.showLong(R.string.not_allowed_storage_change_on_downloading);
                        return;
                    }
                    if (downloadManager.isPausedDownload()) {
                        NToast.showLong(R.string.not_allowed_storage_change_on_download_paused);
                        return;
                    }

                    // Internal storage is always available: store it and sync.
                    if (v.getId() == binding.internalStorage.getId()) {
                        DefaultPreference.INSTANCE.setStorageLocation(StorageType.INTERNAL);
                        syncStorage();
                    } else if (StorageType.hasSecondary()) {
                        // When access must first be granted, MainActivity is asked for it and the
                        // method returns; the choice is stored later by
                        // sdCardAccessGrantedCallback.
                        if (SdCardUtils.shouldRequestAccess()) {
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).requestSdCardRootAccessPermission();
                                return;
                            }
                        } else {
                            DefaultPreference.INSTANCE.setStorageLocation(StorageType.EXTERNAL);
                            syncStorage();
                        }
                    } else {
                        NToast.showLong(R.string.no_external_storage_title);
                    }
                    // Redraws from the stored value, so when nothing was stored the selection
                    // stays where it was.
                    updateStorageType();
                }
            });

    /**
     * The external row is enabled only when the volume is mounted and a secondary volume exists;
     * the selection is then redrawn from the stored value.
     */
    private final MountStateObserver mountStateObserver = new MountStateObserver() {
        @Override
        public void onChanged(@NonNull MountState mountState) {
            binding.externalStorage.setEnabled(mountState == MountState.MOUNTED && StorageType.hasSecondary());
            updateStorageType();
        }
    };

    /**
     * Runs when a new tree URI is published after access was granted: stores EXTERNAL and redraws
     * the selection.
     */
    private final Observer<String> sdCardAccessGrantedCallback = treeUri -> {
        DefaultPreference.INSTANCE.setStorageLocation(StorageType.EXTERNAL);
        updateStorageType();
    };

    // region lifecycle methods
    @Override
    protected void saveBundle(@Nullable Bundle outState) {

    }

    /**
     * Nothing is saved or restored; all shown state is read again in init.
     */
    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned root.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the preference observers added in init so they no longer act on this view after
        // it is destroyed.
        DefaultPreference.INSTANCE.getObservableSdCardRootTreeUri().removeObserver(sdCardAccessGrantedCallback);
        if (migrationRequiredObserver != null) {
            DefaultPreference.INSTANCE.removeObserverMigrationRequired(migrationRequiredObserver);
        }
    }

    @Override
    public void onLoginUserChanged() {
        // A login change can arrive before onViewCreated has set binding and viewModel; then there
        // is nothing to refresh.
        if (binding == null || viewModel == null) {
            return;
        }

        // Re-running init refreshes the user id subtitle and the status rows, and re-registers the
        // observers without duplicates.
        init();
    }
    // endregion

    // region base class
    @Override
    public void onStart() {
        super.onStart();
        // Mount events are observed only while the fragment is started.
        MountEventPublisher.INSTANCE.addObserver(mountStateObserver);
    }

    @Override
    public void onStop() {
        // The observer is removed before super.onStop so no mount event is handled after the
        // fragment stops.
        MountEventPublisher.INSTANCE.removeObserver(mountStateObserver);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // View models are needed before init, which reads the user id from viewModel.
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        // Must come before init, which wraps every listener with the helper built here.
        initNClick();
        init();
    }
    // endregion
}
