package com.nhn.android.navertv.ui.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.scheme.command.LaunchScheme;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;

import org.parceler.Parcels;

/**
 *  - 중개 역할만을 수행하는 ViewModel
 */
public class DelegationViewModel extends ViewModel {
    private static final String TAG = DelegationViewModel.class.getSimpleName();

    public static final String ARGS_NVOD_SCHEME = "argsNvodScheme";

    private LoadingDialog loginLoadingDialog;

    /**
     * 전달 받은 intent 에서 스키마를 판별합니다. intent 가 완전 처음 실행 (안드 icon) 이면 SchemeType.LAUNCH를 반환합니다.
     *
     * @return NScheme
     */
    @NonNull
    public NScheme resolveScheme(@Nullable Intent intent) {
        // No intent, or an intent without a data URI, is treated as a plain launch.
        if (intent == null || intent.getData() == null) {
            return new LaunchScheme();
        }

        return SchemeCommander.INSTANCE.createScheme(intent.getData());
    }

    @NonNull
    public Intent getMainActivityIntent(@NonNull final Activity launcherActivity, @Nullable final NScheme scheme) {
        final Intent intent = new Intent(launcherActivity, MainActivity.class);
        // If a MainActivity already exists in the task, CLEAR_TOP finishes the activities above
        // it. NEW_TASK allows the start from a context outside an existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (scheme != null) {
            // The scheme is wrapped with Parceler, so the receiver must unwrap it with
            // Parcels.unwrap under ARGS_NVOD_SCHEME. A null scheme adds no extra.
            intent.putExtra(ARGS_NVOD_SCHEME, Parcels.wrap(scheme));
        }

        return intent;
    }

    public boolean isAppLaunch(@Nullable NScheme scheme) {
        // A logged-out user always counts as an app launch, whatever the scheme.
        if (!NLoginManager.isLoggedIn()) {
            return true;
        }

        if (scheme == null) {
            return true;
        }

        return scheme.getSchemeType() == SchemeType.LAUNCH;
    }

    /**
     * 네이버 ID 로그인 과정에 사용되는 로딩 다이얼로그를 닫습니다.
     */
    public void dismissLoginLoadingDialog() {
        if (loginLoadingDialog != null) {
            // After the activity is recreated this is the destroyed instance, which has no
            // FragmentManager to dismiss through; the restored copy dismisses itself.
            if (loginLoadingDialog.isAdded()) {
                loginLoadingDialog.dismissAllowingStateLoss();
            }
        } else {
            NLogger.e(TAG, "dismissLoginLoadingDialog", "loginLoadingDialog is null");
        }
    }

    /**
     * 네이버 ID 로그인 중 로딩 다이얼로그를 표시합니다.
     */
    public void showLoginLoadingDialog(@NonNull FragmentManager fragmentManager) {
        // Any previous dialog still added is dismissed first, so only the newest one is tracked.
        // Dismissing with state loss avoids an IllegalStateException after the state has been saved.
        if(loginLoadingDialog != null && loginLoadingDialog.isAdded()) {
            loginLoadingDialog.dismissAllowingStateLoss();
        }

        loginLoadingDialog = new LoadingDialog.Builder().setMessage(R.string.processing_login).setCancelable(false).build();
        loginLoadingDialog.show(fragmentManager, LoadingDialog.TAG);
    }
}
