/*
 * Entry screen that routes a launch to the main activity. onCreate turns the intent into an
 * NScheme. A plain app launch goes through the permission check and the device-id load, then shows
 * the tutorial or the splash depending on login state; any other scheme opens the main activity
 * with that scheme directly. When the splash reports its start through onStart, a set of
 * LoadingJobs is filled and each job is posted through loadingHandler, whose callback starts
 * pending work, removes jobs that onEnd reports finished, and opens the main activity once the set
 * is empty. A TIMEOUT message, sent 120 s after that start, empties the set, which also ends in
 * the main activity.
 */
package com.nhn.android.navertv.base.ui;

import static com.naver.android.nlog.NLogLevel.INFO;
import static com.nhn.android.navertv.base.ui.LoadingJob.CHECK_MEMBERSHIP_RIGHT;
import static com.nhn.android.navertv.base.ui.LoadingJob.SPLASH_ANIMATION;
import static com.nhn.android.navertv.base.ui.LoadingJob.STORAGE_SYNC;
import static com.nhn.android.navertv.base.ui.LoadingJob.TIMEOUT;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ActivityDelegationBinding;
import com.nhn.android.navertv.base.membership.MembershipManager;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.scheme.NScheme;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.base.storage.StorageSyncDialogFragment;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.ui.fragment.SplashFragment;
import com.nhn.android.navertv.base.ui.fragment.TutorialFragment;
import com.nhn.android.navertv.base.ui.viewmodel.DelegationViewModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.PermissionManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * App Entry Activity
 */
public class DelegationActivity extends BaseLoginActivity implements LoadingJobListener {
    private static final String TAG = DelegationActivity.class.getSimpleName();
    /**
     * Wait limit passed to MembershipManager.checkVouchers; its callback reports
     * CHECK_MEMBERSHIP_RIGHT as ended whatever vouchers it gets.
     */
    private static final long MEMBERSHIP_CHECK_TIMEOUT_MILLIS = 1000L;
    /**
     * 120 000 ms, two minutes; used as the delay of the TIMEOUT message and as the storage sync
     * dialog's timeout.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 120_000L;
    /**
     * Jobs still pending. Loading ends when this becomes empty, and TIMEOUT or ERROR clears it at
     * once.
     */
    private final Set<LoadingJob> loadingJobs = Collections.synchronizedSet(new HashSet<>());
    private final LoadingHandler loadingHandler = new LoadingHandler(new LoadingHandler.Callback() {
        // True for a job that isNormalJob accepts but that is no longer in the set, e.g. a
        // completion arriving after TIMEOUT cleared everything; such messages are dropped before
        // any work starts.
        private boolean isInvalidState(LoadingJob job) {
            // 1. Finished 됐거나, 2. 취소됐거나.
            return LoadingJob.isNormalJob(job) && !loadingJobs.contains(job);
        }

        @Override
        public void handle(@NonNull LoadingJob job) {
            if (isInvalidState(job)) {
                return;
            }

            // Trigger job if it is not triggered.
            switch (job) {
                case SPLASH_ANIMATION:
                    // Do nothing.
                    break;
                case STORAGE_SYNC:
                    // An unfinished STORAGE_SYNC opens the sync dialog and returns early, skipping
                    // the end check; the job leaves the set only after onEnd resends it as
                    // completed.
                    if (!job.isCompleted()) {
                        syncStorage();
                        return;
                    }
                    break;

                case CHECK_MEMBERSHIP_RIGHT:
                    // The job is not completed, so it stays in the set and the end check below
                    // cannot fire on this message.
                    if (!job.isCompleted()) {
                        MembershipManager.INSTANCE.checkVouchers(
                                MEMBERSHIP_CHECK_TIMEOUT_MILLIS,
                                // 추가 처리 필요 없음.
                                vouchers -> onEnd(CHECK_MEMBERSHIP_RIGHT));

                    }
                    break;
                // After the clear, the end check below finds the set empty, so a timeout still
                // opens the main activity.
                case TIMEOUT:
                    // 타임아웃. 이 때는 로딩을 취소.
                    NLogger.e(TAG, "loadingHandler.handle()", "loading error. job : " + job);
                    loadingJobs.clear();
                    break;
                // LoadingHandler delivers ERROR for any message whose obj is not a LoadingJob.
                case ERROR:
                default:
                    // 지원하지 않는 Loadingjob 이 처리된거임.
                    NLogger.e(TAG, "loadingHandler.handle()", "loading error. job : " + job);
                    loadingJobs.clear();
                    break;
            }
            if (job.isCompleted()) {
                loadingJobs.remove(job);
            }

            // Check end.
            if (CollectionUtils.isEmpty(loadingJobs)) {
                // Cancels the queued TIMEOUT so it cannot fire after the main activity was
                // started.
                loadingHandler.remove(TIMEOUT);
                startMainActivity();
            }
        }
    });

    private NScheme nScheme;
    private ActivityDelegationBinding binding;
    private DelegationViewModel viewModel;

    /** 로딩 필요한 작업 초기화. */
    private void initLoadingJobs() {
        // No message is sent for it here; it reaches the handler only when onEnd sends it as
        // completed.
        loadingJobs.add(SPLASH_ANIMATION);

        // Storage sync is a job only while the preference records no successful sync.
        if (!DefaultPreference.INSTANCE.isStorageSyncSuccess()) {
            loadingJobs.add(STORAGE_SYNC);
            sendLoadingJob(STORAGE_SYNC, false);
        }

        loadingJobs.add(CHECK_MEMBERSHIP_RIGHT);
        sendLoadingJob(CHECK_MEMBERSHIP_RIGHT, false);

        // 시간 초과 처리를 위한 메시지.
        loadingHandler.sendDelayed(TIMEOUT, DEFAULT_TIMEOUT_MILLIS);
    }

    private void initMountPointPathIfNeeded() {
        // A stored path is kept; the external header path is stored only when none is set and a
        // secondary storage exists.
        if (StringUtils.isBlank(DefaultPreference.INSTANCE.getLatestMountPointPath())
                && StorageType.hasSecondary()) {
            DefaultPreference.INSTANCE.setLatestMountPointPath(StorageType.EXTERNAL.getHeaderPath());
        }
    }

    private boolean isShownSplash() {
        SplashFragment fragment = (SplashFragment) getSupportFragmentManager().findFragmentByTag(SplashFragment.TAG);

        // False when no fragment carries SplashFragment.TAG or it is not visible, e.g. while the
        // tutorial shows.
        return fragment != null && fragment.isVisible();
    }

    /**
     * 디바이스 ID 를 로드한다.
     */
    private void loadDeviceId() {
        DeviceManager.INSTANCE.loadDeviceId();

        // The launch event carries Objects.toString(nScheme), which gives "null" when no scheme
        // was resolved.
        NLogger.print(IntegratedLogEvent.newBuilder(INFO, TAG)
                .addEvent(Event.create(Event.Group.APP, Event.Type.LAUNCH_APP, Objects.toString(nScheme)))
                .build());
    }

    private void processScheme(@NonNull NScheme nScheme) {
        // Missing permissions show the guide and stop here; onPermissionAllowed calls back into
        // this method later.
        if (shouldShowPermissionGuideAfterCheckPermissions()) {
            return;
        }

        loadDeviceId();
        // Non-launch schemes skip the splash and loading jobs entirely.
        startMainActivityByScheme(nScheme);
    }

    private void sendLoadingJob(LoadingJob loadingJob, boolean isCompleted) {
        // The flag is set on the shared enum constant before posting.
        loadingJob.setCompleted(isCompleted);
        loadingHandler.send(loadingJob);
    }

    private boolean shouldShowPermissionGuideAfterCheckPermissions() {
        if (PermissionManager.hasNotPermissions(getBaseContext())) {
            PermissionManager.showPermissionGuide(this, getSupportFragmentManager());
            return true;
        }

        return false;
    }

    /**
     * This runs from onCreate, after login and, for a plain launch, after permissions are granted.
     * A logged-out user sees the tutorial; otherwise the splash starts, and its onStart kicks off
     * the loading jobs.
     */
    private void showScreenBySituation() {
        if (shouldShowPermissionGuideAfterCheckPermissions()) {
            return;
        }

        // 디바이스 ID 를 로드한다.
        loadDeviceId();

        // A logged-out user gets the tutorial; onLoginSucceed runs this method again, which then
        // reaches the splash.
        if (!NidLoginManager.INSTANCE.isLoggedIn()) {
            showTutorial();
        } else {
            showSplash();
        }
    }

    private void showSplash() {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), binding.delegationFragmentContainer.getId(),
                SplashFragment.newInstance(), false);
    }

    private void showTutorial() {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), binding.delegationFragmentContainer.getId(),
                TutorialFragment.newInstance(), false);
    }

    private void startMainActivity() {
        // Called when loading ends; the main activity is opened without a scheme.
        startMainActivityByScheme(null);
    }

    private void startMainActivityByScheme(@Nullable NScheme nScheme) {
        // Posts to a Handler on the current thread's looper, so the start and finish run after the
        // current message, e.g. after the loadingHandler callback returns.
        new Handler().post(() -> {
            startActivity(viewModel.getMainActivityIntent(DelegationActivity.this, nScheme));
            finish();
        });
    }

    private void syncStorage() {
        // MainActivity 로 가기 전에 마지막으로 mount path 설정 변수들을 초기화 해준다.
        initMountPointPathIfNeeded();

        // Storage Sync 를 위한 Dialog Fragment 를 띄운다.
        final StorageSyncDialogFragment storageSyncDialogFragment = StorageSyncDialogFragment.newInstance(DEFAULT_TIMEOUT_MILLIS);
        // The dialog gets the same 120 s timeout as the loading as a whole.
        storageSyncDialogFragment.show(getSupportFragmentManager(), StorageSyncDialogFragment.TAG);
    }

    public void dismissLoginLoadingDialog() {
        viewModel.dismissLoginLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        if (isShownSplash()) {
            // 스플래시가 보여졌을 때는 백키를 막는다.
            return;
        }

        // Otherwise back finishes this activity directly, without super.onBackPressed.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Oreo 에서는 투명 테마를 적용하지 않는다.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_App_Transparent_FullScreen);
        }

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_delegation);
        viewModel = new ViewModelProvider(this).get(DelegationViewModel.class);

        // Resolved only here; onNewIntent does not resolve it again.
        nScheme = viewModel.resolveScheme(getIntent());

        if (viewModel.isAppLaunch(nScheme)) {
            // Only the app-launch branch sets the splash background on the window.
            getWindow().setBackgroundDrawableResource(R.drawable.splash_background);

            showScreenBySituation();
        } else {
            processScheme(nScheme);
        }
    }

    @Override
    public void onEnd(@NonNull LoadingJob loadingJob) {
        // Each of the three jobs is resent as completed, so handle removes it and checks for the
        // end; TIMEOUT and other values are ignored.
        switch (loadingJob) {
            case SPLASH_ANIMATION:
                sendLoadingJob(SPLASH_ANIMATION, true);
                break;
            case STORAGE_SYNC:
                sendLoadingJob(STORAGE_SYNC, true);
                break;
            case CHECK_MEMBERSHIP_RIGHT:
                sendLoadingJob(CHECK_MEMBERSHIP_RIGHT, true);
                break;

            case TIMEOUT:
            default:
                break;
        }
    }

    @Override
    protected void onLoginSucceed(boolean isUserChanged) {
        super.onLoginSucceed(isUserChanged);

        // After login the same route is taken again, now as a logged-in user.
        showScreenBySituation();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces what getIntent returns; nScheme keeps the value resolved in onCreate.
        this.setIntent(intent);
    }

    @Override
    protected void onPermissionAllowed() {
        // Uses the nScheme from onCreate to resume the same branch onCreate chose.
        if (viewModel.isAppLaunch(nScheme)) {
            showScreenBySituation();
        } else {
            processScheme(nScheme);
        }
    }

    @Override
    public void onStart(@NonNull LoadingJob loadingJob) {
        switch (loadingJob) {
            // Each splash start calls initLoadingJobs, so a repeated start adds the jobs again and
            // queues another TIMEOUT.
            case SPLASH_ANIMATION:
                // Splash 가 start 될 경우 로딩 job 초기화를 한다.
                initLoadingJobs();
                break;
            case STORAGE_SYNC: // fall-thru
            case CHECK_MEMBERSHIP_RIGHT:
                // Do nothing.
                break;
        }
    }

    public void showLoginLoadingDialog() {
        viewModel.showLoginLoadingDialog(getSupportFragmentManager());
    }
}
