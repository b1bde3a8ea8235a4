/*
 * Shows the settings screen: a single click listener handles the account, alarm, help, notice,
 * policy, program-info, license, mobile-network, sync and developer rows, and every bound click is
 * also reported as a statistics event. onViewCreated gets the view model, builds the statistics
 * helper, then init() wires the listeners and copies stored preferences into the widgets; init()
 * runs again whenever the logged-in user changes. The storage location lives in DefaultPreference,
 * and updateStorageType() redraws the internal/external selection from it after a storage tap, an
 * SD-card access grant, or a mount change received between onStart and onStop. License updates and
 * storage sync run behind dialogs shown on the parent fragment manager.
 */
package com.nhn.android.navertv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.constants.MountState;
import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.databinding.FragmentSettingBinding;
import com.nhn.android.navertv.download.DownloadManager;
import com.nhn.android.navertv.drm.LicenseUpdateManager;
import com.nhn.android.navertv.listener.OnLicenseUpdateListener;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickBinder;
import com.nhn.android.navertv.statistics.ace.NClickEventHelper;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.MountEventPublisher;
import com.nhn.android.navertv.storage.MountStateObserver;
import com.nhn.android.navertv.storage.StorageSyncDialogFragment;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.BaseLoginActivity;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.viewmodel.SettingViewModel;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.SdCardUtils;

public class SettingFragment extends BaseFragment {

    public static final String TAG = SettingFragment.class.getSimpleName();

    /**
     * Used as the license-update loading dialog's timeout: 120 * 1000 = 120000 ms, two minutes.
     */
    private static final long UI_BLOCKING_MAXIMUM_TIME_MS = 120 * 1000;


    private FragmentSettingBinding binding;
    private NClickEventHelper nClickEventHelper;
    private SettingViewModel viewModel;

    /**
     * Active only between onStart and onStop. On each change the external button is enabled only
     * when the state is MOUNTED and a secondary storage exists, then the selection is redrawn from
     * the stored preference.
     */
    private final MountStateObserver mountStateObserver = new MountStateObserver() {
        @Override
        public void onChanged(@NonNull MountState state) {
            binding.externalStorage.setEnabled(state == MountState.MOUNTED && StorageType.hasSecondary());
            updateStorageType();
        }
    };

    /**
     * Shared by both storage buttons. The checks run in order: tapping the current choice does
     * nothing; an active or paused download blocks the change with a toast; otherwise the new
     * location is stored and the sync dialog opens. For external storage that still needs SD-card
     * access, the request goes to MainActivity and the method returns early; the preference is set
     * later by sdCardAccessGrantedCallback.
     */
    private final View.OnClickListener onRepositoryStorageClickListener = OnSingleClickListener.wrap(new View.OnClickListener() {
        // 이미 선택된 저장위치의 view를 눌렀는지 여부
        private boolean isAlreadySelected(@NonNull final View view) {
            return (binding.internalStorage.isSelected() && view.getId() == binding.internalStorage.getId())
                    || binding.externalStorage.isSelected() && view.getId() == binding.externalStorage.getId();
        }

        @Override
        public void onClick(View view) {

            if (isAlreadySelected(view)) {
                return;
            }

            final DownloadManager downloadManager = DownloadManager.INSTANCE;
            if (downloadManager.isDownloading()) {
                NToast.showLong(R.string.not_allowed_storage_change_on_downloading);
                return;
            } else if (downloadManager.isPausedDownload()) {
                NToast.showLong(R.string.not_allowed_storage_change_on_download_paused);
                return;
            }

            // Internal storage needs no access check, so the preference is written and the sync
            // starts at once.
            if (view.getId() == binding.internalStorage.getId()) {
                DefaultPreference.INSTANCE.setStorageLocation(StorageType.INTERNAL);
                syncStorage();
            } else {
                // 외부 저장소로 변경시 외부 저장소 사용 가능여부와 sdcard 접근권 부여여부를 먼저 확인함.
                if (StorageType.hasSecondary()) {
                    // If access is still needed but the host is not MainActivity, nothing is
                    // stored and control falls through to redraw the unchanged selection.
                    if (SdCardUtils.shouldRequestAccess()) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity)getActivity()).requestSdCardRootAccessPermission();
                            return;
                        }
                    } else {
                        DefaultPreference.INSTANCE.setStorageLocation(StorageType.EXTERNAL);
                        syncStorage();
                    }
                } else {
                    NToast.showLong(R.string.no_external_storage_title);
                }
            }

            // Reached on every path that did not return, including the no-secondary-storage toast,
            // so the buttons show whatever location is now stored.
            updateStorageType(); // 선택여부 ui 반영
        }
    });

    /**
     * Runs when the stored SD-card tree URI changes, meaning access was granted. It is registered
     * in init() and removed in onDestroyView, so it only redraws while the view exists. Unlike a
     * direct tap, it stores EXTERNAL without opening the sync dialog.
     */
    private final Observable.OnPropertyChangedCallback sdCardAccessGrantedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // sdcard 접근권 승인시 저장경로를 변경한 뒤 view를 그려야함.
            DefaultPreference.INSTANCE.setStorageLocation(StorageType.EXTERNAL);
            updateStorageType();
        }
    };

    /**
     * Dispatcher for the settings rows, bound in init() through NClickBinder so that statistics
     * are sent as well. Views without an id, and clicks that arrive after the fragment has left
     * its activity, are ignored.
     */
    private final View.OnClickListener onClickListener = OnSingleClickListener.wrap(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            final int viewId = v.getId();
            if (viewId == View.NO_ID) {
                return;
            }

            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            if (viewId == binding.naverAccountView.getId()) {
                // The host must be a BaseLoginActivity; otherwise this cast throws
                // ClassCastException.
                final BaseLoginActivity baseLoginActivity = (BaseLoginActivity)activity;
                // Logged-in users open the account info screen and others start login; both paths
                // pass request code 1100.
                if (NLoginManager.isLoggedIn()) {
                    NLoginManager.startLoginInfoActivityForResult(activity, 1100);
                } else {
                    baseLoginActivity.processNonBlockingSsoLogin(1100);
                }
            } else if (viewId == binding.setAlarmView.getId()) {
                showSetPushAlarmFragment();
            } else if (viewId == binding.serviceCenterFaq.getId()) {
                BrowserUtils.launchBrowser(activity, "https://help.portal.example/support/service/main.help?serviceNo=5625");
            } else if (viewId == binding.registerCustomerInquiry.getId()) {
                showCustomerInquiryFragment();
            } else if (viewId == binding.serviceNoticeView.getId()) {
                showNoticeListFragment();
            } else if (viewId == binding.privacyPolicyView.getId()) {
                BrowserUtils.launchBrowser(activity, "https://member.portal.example/mobile/policies/privacy/");
            } else if (viewId == binding.programInfoView.getId()) {
                showProgramInformationFragment();
            } else if (viewId == binding.licenseUpdate.getId()) {
                // 라이선스 갱신 전 네트워크 연결 여부 확인
                if (NetworkUtils.isNetworkNotConnected()) {
                    NToast.showShort(R.string.check_your_network_connection);
                } else {
                    showLicenseUpdateDialog();
                }
            } else if (viewId == binding.allowMobileNetworkSwitchView.getId()) {
                // The switch is flipped by hand and the new value is persisted in the same step,
                // so the stored flag and the shown state change together.
                final boolean on = binding.allowMobileNetworkSwitchView.isChecked();
                binding.allowMobileNetworkSwitchView.setChecked(!on);
                DefaultPreference.INSTANCE.setAllowableMobileTelecommunication(!on);
            } else if (viewId == binding.dbSync.getId()) {
                // Like the license update, a sync needs a network connection; without one it only
                // shows a toast.
                if (NetworkUtils.isNetworkNotConnected()) {
                    NToast.showShort(R.string.check_your_network_connection);
                } else {
                    syncStorage();
                }
            } else if (viewId == binding.developerOptionView.getId()) {
                final Fragment fragment = DeveloperOptions.getFragment();
                // DeveloperOptions may return null, and then this row does nothing.
                if (fragment != null) {
                    getParentFragmentManager()
                            .j()
                            .N(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_right,
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_right
                            )
                            .g(binding.rootContainer.getId(), fragment, "DEVELOPER_OPTION")
                            .o(getKey())
                            .r();
                }
            }
        }
    });

    private void handleBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Builds the hook that NClickBinder runs for each bound click. It maps the clicked view to a
     * category and an action and sends them for the MY_SETTING screen. A detached fragment, a null
     * binding, a view with no id, or an unmapped view such as the developer row sends nothing.
     */
    private NClickEventHelper createNClickEventHelper() {
        return new NClickEventHelper() {
            @Override
            public void handleViewClickEvent(View v, @Nullable String key) {

                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                if (binding == null) {
                    return;
                }

                final int viewId = v.getId();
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
                    // The action reflects the switch's checked state at the moment this helper
                    // runs. Whether that is before or after onClickListener toggles it depends on
                    // the order NClickBinder calls them.
                    action = binding.allowMobileNetworkSwitchView.isChecked() ? NewAction.ON : NewAction.OFF;
                } else if (viewId == binding.serviceCenterFaq.getId()) {
                    category = NewCategory.CUSTOMER_GUIDE;
                    action = NewAction.CLICK;
                } else if (viewId == binding.registerCustomerInquiry.getId()) {
                    category = NewCategory.REGISTER_CUSTOMER_INQUIRY;
                    action = NewAction.CLICK;
                } else if (viewId == binding.serviceNoticeView.getId())  {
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
                    return;
                }

                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING, category, action);
            }
        };
    }

    /**
     * Reads viewModel and nClickEventHelper, so onViewCreated must set both first.
     * onLoginUserChanged reruns it to refresh the user-id subtitle and the stored settings; the
     * setters replace the earlier listeners.
     */
    private void init() {

        binding.naverAccountView.setSubtitle(viewModel.getUserId());
        // Each row click goes through NClickBinder, so one tap both logs statistics and runs
        // onClickListener.
        binding.setOnClickListener(NClickBinder.bind(nClickEventHelper, OnSingleClickListener.wrap(onClickListener)));

        binding.settingTitle.setOnBackButtonListener(NClickBinder.bind(nClickEventHelper, OnSingleClickListener.wrap(this::handleBackButtonClick)));

        // 저장위치
        binding.internalStorage.setOnClickListener(NClickBinder.bind(nClickEventHelper, onRepositoryStorageClickListener));
        // Both storage buttons share one listener; that listener tells them apart by view id.
        binding.externalStorage.setOnClickListener(NClickBinder.bind(nClickEventHelper, onRepositoryStorageClickListener));

        // 최초 진입시 또는 로그인 사용자 변경시마다 설정상태값 반영.
        initSettingStatus();

        initNaverNoticeManager();

        // sdcard에 대한 접근권한 부여시 callback 처리해서 갱신해야함.
        DefaultPreference.INSTANCE.getObservableSdCardRootTreeUri().addOnPropertyChangedCallback(sdCardAccessGrantedCallback);
    }

    /**
     * Sends the screen-view statistic once per view creation and creates the helper that init()
     * binds into every listener.
     */
    private void initNClick() {
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_SETTING);
        nClickEventHelper = createNClickEventHelper();
    }

    @Deprecated
    private void initNaverNoticeManager() {
        NaverNoticeManager.getInstance().init(0, "naverscreen", NGlobalApplication.getUserAgent(), "client://androidapp.tv");
    }

    /**
     * Copies persisted values into the widgets: the mobile-network switch, the version subtitle
     * and the storage selection.
     */
    private void initSettingStatus() {
        binding.allowMobileNetworkSwitchView.setChecked(DefaultPreference.INSTANCE.isAllowableMobileTelecommunication());
        binding.programInfoView.setSubtitle(getString(R.string.format_current_version, "1.8.19"));
        updateStorageType();
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * Sub-screens open only when the host is MainActivity. In any other host, all four show*
     * methods silently do nothing.
     */
    private void showCustomerInquiryFragment() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).addFragment(CustomerInquiryFragment.newInstance(false));
        }
    }

    /**
     * Runs in two steps. A confirm dialog logs cancel or OK. On OK, a non-cancelable loading
     * dialog with the two-minute timeout is shown and handed to updateLicense, which dismisses it
     * when the update ends.
     */
    private void showLicenseUpdateDialog() {
        new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setMessage(R.string.confirm_update_all_authority)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull ConfirmDialog dialog) {
                        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING, NewCategory.UPDATE_RIGHT_POPUP, NewAction.CANCEL);
                    }

                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING, NewCategory.UPDATE_RIGHT_POPUP, NewAction.OK);

                        final LoadingDialog loadingDialog = new LoadingDialog.Builder()
                                .setMessage(R.string.license_update_state)
                                .setCancelable(false)
                                .setTimeoutMills(UI_BLOCKING_MAXIMUM_TIME_MS)
                                .build();

                        loadingDialog.show(getParentFragmentManager(), LoadingDialog.TAG);
                        updateLicense(loadingDialog);
                    }
                })
                .build()
                .show(getParentFragmentManager(), ConfirmDialog.TAG);
    }

    private void showNoticeListFragment() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).addFragment(NoticeListFragment.newInstance(NoticeType.NOTICE));
        }
    }

    private void showProgramInformationFragment() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).addFragment(ProgramInformationFragment.newInstance());
        }
    }

    private void showSetPushAlarmFragment() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).addFragment(SetPushAlarmFragment.newInstance());
        }
    }

    /**
     * Shared by the storage change and the sync row, so both open the same sync dialog on the
     * parent fragment manager.
     */
    private void syncStorage() {
        StorageSyncDialogFragment.newInstance().show(getParentFragmentManager(), StorageSyncDialogFragment.TAG);
    }

    /**
     * Starts the asynchronous update of all licenses with true as the first argument. Both
     * outcomes log, dismiss the loading dialog and show a toast. dismissAllowingStateLoss still
     * works if the fragment state has already been saved by the time the callback arrives.
     */
    private void updateLicense(final LoadingDialog loadingDialog) {
        LicenseUpdateManager.INSTANCE.updateAllLicenseAsync(true, new OnLicenseUpdateListener() {
            @Override
            public void onUpdateFailed(@Nullable Throwable t) {
                NLogger.e(TAG, "updateLicense", "license update failed.", t);
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                NToast.showShort(R.string.license_update_state_fail);
            }

            @Override
            public void onUpdateFinish() {
                NLogger.i(TAG, "updateLicense", "license update success");
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                NToast.showShort(R.string.license_update_state_finish);
            }
        });
    }

    private void updateStorageType() {
        // 저장위치 선택상태 반영
        final boolean isInternal = DefaultPreference.INSTANCE.getStorageLocation() == StorageType.INTERNAL;
        binding.internalStorage.setSelected(isInternal);
        binding.externalStorage.setSelected(!isInternal);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every listener and callback in this class reads this binding, so none of them may run
        // before this point.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in init(), so an access grant that arrives after the view
        // is gone does not touch the binding.
        DefaultPreference.INSTANCE.getObservableSdCardRootTreeUri().removeOnPropertyChangedCallback(sdCardAccessGrantedCallback);
    }

    @Override
    public void onLoginUserChanged() {
        // The login callback can arrive before onViewCreated has set the binding and view model.
        // In that case init() waits for that first call instead.
        if (binding == null || viewModel == null) {
            return;
        }
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so mount changes update the storage buttons only
        // while the fragment is started.
        MountEventPublisher.INSTANCE.addObserver(mountStateObserver);
    }

    @Override
    public void onStop() {
        MountEventPublisher.INSTANCE.removeObserver(mountStateObserver);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        initNClick();
        init();
    }

    /**
     * Nothing is saved or restored here; init() re-reads all shown state from preferences.
     */
    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // do nothing
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        // do nothing
    }
}
