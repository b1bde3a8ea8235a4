/*
 * Keeps app state in step with the login module. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, reacts to the login-finished and logout-finished actions. A
 * preference callback forwards membership support changes to onMembershipRightStateChanged. SSO
 * login results and login-screen results lead either to notifyLogin or to releaseLoginInfo.
 * notifyLogin stores the new user id, sets up logging, push and vouchers, then calls
 * onLoginSucceed. releaseLoginInfo cancels downloads, stops the popup player, releases push and
 * clears the stored user id. Subclasses react through the two empty hooks.
 */
package com.nhn.android.navertv.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.callback.SSOLoginCallBack;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.download.DownloadManager;
import com.nhn.android.navertv.membership.MembershipManager;
import com.nhn.android.navertv.player.popup.PopupPlayerServiceManager;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.push.PushManager;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.nelo.NeloManager;
import com.nhn.android.navertv.utils.NeloUtils;
import com.nhn.android.navertv.utils.StringUtils;

/**
 * 로그인 작업이 필요한 Activity 의 Base class<br>
 */
public abstract class BaseLoginActivity extends BasePermissionActivity {
    private static final String TAG = BaseLoginActivity.class.getSimpleName();

    /**
     * Request codes handed to the login screen by processNonBlockingSsoLogin; onActivityResult
     * treats only these two as login results.
     */
    public static final int REQ_LOGIN_INFO_ACTIVITY_BY_MAIN = 1100;

    public static final int REQ_LOGIN_INFO_ACTIVITY_BY_TUTORIAL = 1200;

    /**
     * Actions are compared ignoring case, and any other action is ignored. The receiver path never
     * calls updateUser, so after a broadcast login the stored user id is left as it was.
     */
    private final BroadcastReceiver loginBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();

            if (StringUtils.equalsIgnoreCase(intentAction, "com.nhn.android.nid.login.finished")) {
                initLoginInfo(isUserChanged());
            } else if (StringUtils.equalsIgnoreCase(intentAction, "com.nhn.android.nid.logout.finished")) {
                releaseLoginInfo();
            }
        }
    };

    /**
     * The property id argument is ignored; the current value is read again from the preference on
     * each change.
     */
    private final Observable.OnPropertyChangedCallback membershipRightStateChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            onMembershipRightStateChanged(DefaultPreference.INSTANCE.getSupportMembership());
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerLoginBroadcastReceiver();
        // Removed in onDestroy before super runs, so the callback does not outlive this activity.
        DefaultPreference.INSTANCE.getObservableSupportMembership().addOnPropertyChangedCallback(this.membershipRightStateChangedCallback);
    }

    @Override
    protected void onDestroy() {
        DefaultPreference.INSTANCE.getObservableSupportMembership().removeOnPropertyChangedCallback(this.membershipRightStateChangedCallback);
        releaseLoginBroadcastReceiver();

        super.onDestroy();
    }

    public void processNonBlockingSsoLogin(int requestCode) {
        // Once SSO finishes, a logged-in state runs notifyLogin. Otherwise login state is cleared
        // and the login screen opens with requestCode, whose result returns through
        // onActivityResult.
        NLoginManager.nonBlockingSsoLogin(this, new SSOLoginCallBack() {
            @Override
            public void onSSOLoginFinished(boolean bVaildServiceCodes, LoginResult loginResult) {
                if (NLoginManager.isLoggedIn()) {
                    notifyLogin();
                } else {
                    notifyLogout(requestCode);
                }
            }

            @Override
            public void onSSOLoginStarted() {
                // 노 처리 입니다.
            }
        });
    }

    private boolean isValidRequestCode(int requestCode) {
        return REQ_LOGIN_INFO_ACTIVITY_BY_MAIN == requestCode || REQ_LOGIN_INFO_ACTIVITY_BY_TUTORIAL == requestCode;
    }

    private boolean isNotValidRequestCode(int requestCode) {
        return false == isValidRequestCode(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes only dismiss the login loading dialog and skip all login
        // handling.
        if (isNotValidRequestCode(requestCode)) {
            hideLoadingDialog();
            return;
        }

        // If the main screen's request comes back still logged out, login state is cleared and the
        // app restarts. If the tutorial's request comes back logged in, notifyLogin runs; a
        // tutorial result that is still logged out does nothing more.
        switch (requestCode) {
            case REQ_LOGIN_INFO_ACTIVITY_BY_MAIN:
                if (!NLoginManager.isLoggedIn()) {
                    releaseLoginInfo();
                    restartApp();
                }
                break;
            case REQ_LOGIN_INFO_ACTIVITY_BY_TUTORIAL:
                if (NLoginManager.isLoggedIn()) {
                    notifyLogin();
                }
        }

        hideLoadingDialog();
    }

    /**
     * A blank current id always counts as a change. Otherwise the stored and current ids are
     * compared ignoring case: stored "abc" with current "ABC" is no change, while stored "" with
     * current "abc" is a change.
     */
    private boolean isUserChanged() {
        String previousUserId = DefaultPreference.INSTANCE.getUserId();
        String currentFullId = NLoginManager.getNaverFullId();
        boolean userChanged = true;
        if (StringUtils.isBlank(currentFullId)) {
            userChanged = true;
        } else {
            userChanged = StringUtils.notEqualsIgnoreCase(previousUserId, currentFullId);
        }

        return userChanged;
    }

    private void registerLoginBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nhn.android.nid.login.finished");
        intentFilter.addAction("com.nhn.android.nid.logout.finished");

        // Registered with the application context's LocalBroadcastManager, so only broadcasts sent
        // inside this process reach the receiver.
        LocalBroadcastManager.getInstance(NGlobalApplication.getContext()).registerReceiver(loginBroadCastReceiver, intentFilter);
    }

    private void releaseLoginBroadcastReceiver() {
        LocalBroadcastManager.getInstance(NGlobalApplication.getContext()).unregisterReceiver(loginBroadCastReceiver);
    }

    /**
     * The logging user id and push registration are set only when logged in. Download cancel,
     * popup player stop and the storage-sync reset run only on a user change. Vouchers are checked
     * every time. Clearing the sync flag makes DelegationActivity queue a STORAGE_SYNC job on its
     * next loading.
     */
    private void initLoginInfo(boolean isUserChanged) {
        // NELO 로그인 세팅
        if (NLoginManager.isLoggedIn()) {
            NeloManager.INSTANCE.setUserID(NeloUtils.getNaverUserId());
            NLogger.flush();
            PushManager.INSTANCE.register();
        }

        if (isUserChanged) {
            DownloadManager.INSTANCE.requestDownloadAllCancel("BaseLoginActivity::onLoginFinished");
            // 백그라운드 플레이어 중지
            PopupPlayerServiceManager.INSTANCE.stop();
            DefaultPreference.INSTANCE.setStorageSyncSuccess(false);
        }

        MembershipManager.INSTANCE.checkVouchers();
    }

    private void hideLoadingDialog() {
        // Only DelegationActivity owns a login loading dialog; other subclasses skip the dismiss.
        if (this instanceof DelegationActivity) {
            ((DelegationActivity) this).dismissLoginLoadingDialog();
        }
    }

    private void releaseLoginInfo() {
        DownloadManager.INSTANCE.requestDownloadAllCancel("BaseLoginActivity::onLogoutFinished");
        // 백그라운드 플레이어 중지
        PopupPlayerServiceManager.INSTANCE.stop();
        PushManager.INSTANCE.release();
        // With the stored id cleared, the next login with any non-blank id counts as a user
        // change.
        DefaultPreference.INSTANCE.setUserId("");
    }

    /**
     * The launch intent with CLEAR_TOP and NEW_TASK starts the app's entry point afresh. This
     * activity finishes even when the package has no launch intent.
     */
    protected void restartApp() {
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        finish();
    }

    protected void onLoginSucceed(boolean isUserChanged) {
    }

    protected void onMembershipRightStateChanged(boolean supportMembership) {
    }

    /**
     * isUserChanged must be read before updateUser overwrites the stored id; in the other order
     * the comparison would see the new id on both sides and report no change. The same flag is
     * then passed to initLoginInfo and onLoginSucceed.
     */
    private void notifyLogin() {
        boolean isUserChanged = isUserChanged();
        if (isUserChanged) {
            updateUser();
        }
        initLoginInfo(isUserChanged);
        onLoginSucceed(isUserChanged);
    }

    private void notifyLogout(int requestCode) {
        releaseLoginInfo();
        NLoginManager.startLoginActivityForResult(this, requestCode);
    }

    private void updateUser() {
        String naverFullId = NLoginManager.getNaverFullId();
        // A blank id is stored as an empty string.
        if (StringUtils.isBlank(naverFullId)) {
            naverFullId = "";
        }
        DefaultPreference.INSTANCE.setUserId(naverFullId);
    }
}
