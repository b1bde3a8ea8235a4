/*
 * Entry activity that resolves the launch intent into an NScheme. It either runs the app-launch
 * flow or forwards the scheme straight to the main activity. Both paths check permissions first: a
 * missing permission shows a guide and stops, and onPermissionAllowed later resumes the same path.
 * On app launch, a logged-out user sees the tutorial and a logged-in user sees the splash. The
 * splash animation's start seeds a set of loading jobs that loadingHandler works through, and the
 * main activity opens once the set is empty. A login from the tutorial re-enters
 * showScreenBySituation.
 */
package com.nhn.android.navertv.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ActivityDelegationBinding;
import com.nhn.android.navertv.membership.MembershipManager;
import com.nhn.android.navertv.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.storage.StorageSyncDialogFragment;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.fragment.SplashFragment;
import com.nhn.android.navertv.ui.fragment.TutorialFragment;
import com.nhn.android.navertv.ui.viewmodel.DelegationViewModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.FragmentSupportUtils;
import com.nhn.android.navertv.utils.PermissionManager;
import com.nhn.android.navertv.utils.StringUtils;

import io.branch.referral.Branch;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Delegation Activity
 * <p>딥 링크 등의 상황에 대한 실행 부분 입니다.<p/>
 */
public class DelegationActivity extends BaseLoginActivity implements LoadingJobListener {
    private static final String TAG = DelegationActivity.class.getSimpleName();
    /**
     * 120000 ms, two minutes, used both for the loading TIMEOUT message and for the storage sync
     * dialog.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 120000L;
    /**
     * One second given to the voucher check run by the CHECK_MEMBERSHIP_RIGHT job.
     */
    private static final long MEMBERSHIP_CHECK_TIMEOUT_MILLIS = 1000L;

    private ActivityDelegationBinding binding;
    private DelegationViewModel viewModel;

    private NScheme nScheme;
    /**
     * Jobs still pending; the main activity starts as soon as this empties. The synchronized
     * wrapper makes each single add, remove or contains call atomic.
     */
    private final Set<LoadingJob> loadingJobs = Collections.synchronizedSet(new HashSet<>());
    /// for print log
    private final Branch.BranchReferralInitListener branchReferralInitListener = (referringParams, error) -> {
        NLogger.i(TAG,
                "onInitFinished",
                error != null ? error.getMessage() : Objects.toString(referringParams));
    };
    private final LoadingHandler loadingHandler = new LoadingHandler(new LoadingHandler.Callback() {

        // A job that LoadingJob counts as normal but that is no longer pending is dropped. This
        // keeps late or repeated messages for finished jobs from doing anything.
        private boolean isInvalidState(LoadingJob job) {
            return LoadingJob.isNormalJob(job) && !loadingJobs.contains(job);
        }

        private void onCheckVouchersFinished(List vouchers) {
            onEnd(LoadingJob.CHECK_MEMBERSHIP_RIGHT);
        }

        // A message whose job is not completed starts that job's work. A completed message, sent
        // through onEnd, removes the job from the pending set.
        @Override
        public void handle(@NonNull LoadingJob job) {
            if (isInvalidState(job)) {
                return;
            }

            switch (job) {
                case SPLASH_ANIMATION:
                    break;

                case STORAGE_SYNC:
                    if (!job.isCompleted()) {
                        // Returns early because the job is still pending; the dialog is expected
                        // to report its end through onEnd.
                        syncStorage();
                        return;
                    }
                    break;

                case CHECK_MEMBERSHIP_RIGHT:
                    if (!job.isCompleted()) {
                        // The voucher list is not used. The callback only reports the end, which
                        // comes back as a completed CHECK_MEMBERSHIP_RIGHT message.
                        MembershipManager.INSTANCE.checkVouchers(MEMBERSHIP_CHECK_TIMEOUT_MILLIS, vouchers -> onCheckVouchersFinished(vouchers));
                    }
                    break;

                default:
                    NLogger.e(TAG, "loadingHandler.handle()", "loading error. job : " + job);
                    // Any job that reaches this branch clears the pending set, so the emptiness
                    // check below starts the main activity at once.
                    loadingJobs.clear();
                    break;
            }

            if (job.isCompleted()) {
                loadingJobs.remove(job);
            }
            // The queued TIMEOUT message is removed before launching, so it cannot arrive after
            // the main activity has been started.
            if (CollectionUtils.isEmpty(loadingJobs)) {
                loadingHandler.remove(LoadingJob.TIMEOUT);
                startMainActivity();
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme must run before super.onCreate to apply to the window. On API 26 the activity
        // keeps its default theme.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_App_Transparent_FullScreen);
        }
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_delegation);
        viewModel = ViewModelProviders.of(this).get(DelegationViewModel.class);

        // The scheme is kept in a field so onPermissionAllowed can resume the same branch after
        // the permission guide.
        nScheme = viewModel.resolveScheme(getIntent());
        if (viewModel.isAppLaunch(nScheme)) {
            getWindow().setBackgroundDrawableResource(R.drawable.splash_background);
            showScreenBySituation();
        } else {
            processScheme(nScheme);
        }
    }

    private void processScheme(@NonNull NScheme scheme) {
        if (shouldShowPermissionGuideAfterCheckPermissions()) {
            return;
        }
        loadDeviceId();
        startMainActivityByScheme(scheme);
    }

    @Override
    protected void onPermissionAllowed() {
        if (viewModel.isAppLaunch(nScheme)) {
            showScreenBySituation();
        } else {
            processScheme(nScheme);
        }
    }

    @Override
    protected void onLoginSucceed(boolean isUserChanged) {
        super.onLoginSucceed(isUserChanged);
        showScreenBySituation();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // When there is no intent, null is passed in place of its data URI.
        Branch.B2(this).e(branchReferralInitListener).g(getIntent() != null ? getIntent().getData() : null).b();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets later getIntent calls, such as the one in the next onStart,
        // see the new intent.
        setIntent(intent);

        Branch.B2(this).e(branchReferralInitListener).d();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the splash is visible, so the loading flow cannot be cut
        // short.
        if (isShownSplash()) {
            return;
        }

        finish();
    }

    @Override
    public void onStart(@NonNull LoadingJob loadingJob) {
        // Only the splash animation's start seeds the job set; starts of other jobs are ignored.
        if (loadingJob == LoadingJob.SPLASH_ANIMATION) {
            initLoadingJobs();
        }
    }

    @Override
    public void onEnd(@NonNull LoadingJob loadingJob) {
        // Each known job end becomes a completed message for loadingHandler; any other job's end
        // is ignored.
        switch (loadingJob) {
            case SPLASH_ANIMATION:
                sendLoadingJob(LoadingJob.SPLASH_ANIMATION, true);
                break;

            case STORAGE_SYNC:
                sendLoadingJob(LoadingJob.STORAGE_SYNC, true);
                break;

            case CHECK_MEMBERSHIP_RIGHT:
                sendLoadingJob(LoadingJob.CHECK_MEMBERSHIP_RIGHT, true);
                break;

            default:
                break;
        }
    }

    private void loadDeviceId() {
        DeviceManager.INSTANCE.loadDeviceIdFromFile();

        /// 런치 로그는 반드시 DeviceId 가 셋팅된 이후에 찍어야 함
        NLogger.print(IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                .addEvent(Event.create(Event.Group.APP, Event.Type.LAUNCH_APP, Objects.toString(nScheme)))
                .build()
        );
    }

    private boolean isShownSplash() {
        SplashFragment fragment = (SplashFragment) getSupportFragmentManager().findFragmentByTag(SplashFragment.TAG);
        return fragment != null && fragment.isVisible();
    }

    private void showSplash() {
        FragmentSupportUtils.replaceFragment(getSupportFragmentManager(), binding.delegationFragmentContainer.getId(), SplashFragment.newInstance(), false);
    }

    private void showTutorial() {
        FragmentSupportUtils.replaceFragment(getSupportFragmentManager(), binding.delegationFragmentContainer.getId(), TutorialFragment.newInstance(), false);
    }

    /**
     * Jobs are added to the set before their messages are sent, so isInvalidState accepts them.
     * For example, if storage sync already succeeded, the set is {SPLASH_ANIMATION,
     * CHECK_MEMBERSHIP_RIGHT}, and the main activity starts once both have sent completed
     * messages. The TIMEOUT message is queued 120000 ms later in any case.
     */
    private void initLoadingJobs() {
        loadingJobs.add(LoadingJob.SPLASH_ANIMATION);

        if (!DefaultPreference.INSTANCE.isStorageSyncSuccess()) {
            loadingJobs.add(LoadingJob.STORAGE_SYNC);
            sendLoadingJob(LoadingJob.STORAGE_SYNC, false);
        }
        loadingJobs.add(LoadingJob.CHECK_MEMBERSHIP_RIGHT);
        sendLoadingJob(LoadingJob.CHECK_MEMBERSHIP_RIGHT, false);

        loadingHandler.sendDelayed(LoadingJob.TIMEOUT, DEFAULT_TIMEOUT_MILLIS);
    }

    private void sendLoadingJob(LoadingJob job, boolean isCompleted) {
        // The flag is stored on the shared job constant, so the handler reads whatever value was
        // last set for that job at the time it handles the message.
        job.setCompleted(isCompleted);
        loadingHandler.send(job);
    }

    private void syncStorage() {
        // The mount point is seeded before the sync dialog opens; the dialog gets the same
        // two-minute timeout.
        initMountPointPathIfNeeded();
        StorageSyncDialogFragment.newInstance(DEFAULT_TIMEOUT_MILLIS).show(getSupportFragmentManager(), StorageSyncDialogFragment.TAG);
    }

    private void initMountPointPathIfNeeded() {
        DefaultPreference defaultPreference = DefaultPreference.INSTANCE;
        // Set only when no path is stored yet and a secondary storage exists.
        if (StringUtils.isBlank(defaultPreference.getLatestMountPointPath()) && StorageType.hasSecondary()) {
            defaultPreference.setLatestMountPointPath(StorageType.EXTERNAL.getHeaderPath());
        }
    }

    private boolean shouldShowPermissionGuideAfterCheckPermissions() {
        boolean hasNotPermissions = PermissionManager.hasNotPermissions(getBaseContext());

        if (hasNotPermissions) {
            PermissionManager.showPermissionGuide(this, getSupportFragmentManager());
            return true;
        }
        return false;
    }

    /**
     * The permission check comes first. The device id is then loaded, which also prints the launch
     * log, before either the tutorial or the splash is shown.
     */
    private void showScreenBySituation() {
        if (shouldShowPermissionGuideAfterCheckPermissions()) {
            return;
        }

        loadDeviceId();
        if (!NLoginManager.isLoggedIn()) {
            //로그인 되어 있지 않음
            showTutorial();
        } else {
            showSplash();
        }
    }

    private void startMainActivity() {
        // The loading flow launches the main activity without a scheme.
        startMainActivityByScheme(null);
    }

    private void startMainActivityByScheme(@Nullable NScheme nScheme) {
        /// 이벤트를 순차적으로 처리하기 위해 메시지큐 에 넣음
        new Handler().post(() -> launchMainActivity(nScheme));
    }

    private void launchMainActivity(NScheme nScheme) {
        // Finishing right after starting removes this entry activity from the back stack.
        startActivity(viewModel.getMainActivityIntent(this, nScheme));
        finish();
    }

    public void showLoginLoadingDialog() {
        viewModel.showLoginLoadingDialog(getSupportFragmentManager());
    }

    /**
     * Called from BaseLoginActivity when a login result arrives, whether or not it was handled.
     */
    public void dismissLoginLoadingDialog() {
        viewModel.dismissLoginLoadingDialog();
    }
}
