/*
 * Keeps app state in step with login and logout. A local broadcast receiver and activity results
 * for three request codes drive the flow. The user id saved in DefaultPreference is compared with
 * the logged-in id to spot a user change. A change cancels downloads, stops the popup player and
 * resets storage sync. Logout also releases push and clears the saved id. A force-logout flag, set
 * while a forced logout runs, decides shouldRequestLogin. Subclasses react through the
 * onLoginSucceed and onMembershipRightStateChanged hooks.
 */
package com.nhn.android.navertv.base.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.callback.SSOLoginCallback;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.download.DownloadManager;
import com.nhn.android.navertv.base.listener.Observer;
import com.nhn.android.navertv.base.membership.MembershipManager;
import com.nhn.android.navertv.base.player.popup.PopupPlayerServiceManager;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.push.PushManager;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.nelo.NeloManager;
import com.nhn.android.navertv.base.utils.NeloUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.Nullable;

public abstract class BaseLoginActivity extends BasePermissionActivity {
    private static final String TAG = "BaseLoginActivity";

    /**
     * onActivityResult handles only these three request codes, and any other code just dismisses
     * the loading dialog.
     */
    public static final int REQ_LOGIN_INFO_ACTIVITY_BY_MAIN = 1100;
    public static final int REQ_LOGIN_INFO_ACTIVITY_BY_TUTORIAL = 1200;
    public static final int REQ_FORCE_LOGOUT_AND_RESTART_APP = 1300;

    /**
     * For a login broadcast this runs initLoginInfo only, so unlike notifyLogin it neither saves
     * the new id nor calls onLoginSucceed.
     */
    private final BroadcastReceiver loginBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (StringUtils.equalsIgnoreCase(action, "com.nhn.android.nid.login.finished")) {
                initLoginInfo(isUserChanged());

            } else if (StringUtils.equalsIgnoreCase(action, "com.nhn.android.nid.logout.finished")) {
                releaseLoginInfo();
            }
        }
    };
    /**
     * Stored in a field so that onDestroy removes the same observer added in onCreate.
     */
    private final Observer<Boolean> membershipRightStateChangedCallback = this::onMembershipRightStateChanged;

    /**
     * Set when a forced logout starts and cleared by releaseLoginInfo, and shouldRequestLogin
     * returns its inverse.
     */
    private boolean isForceLogoutInProgress = false;

    private void notifyLogin() {
        // The change check must run before updateUser, which overwrites the stored id that
        // isUserChanged compares against; in the other order a changed user would look unchanged.
        final boolean isUserChanged = isUserChanged();
        if (isUserChanged) {
            updateUser();
        }
        initLoginInfo(isUserChanged);
        onLoginSucceed(isUserChanged);
    }

    private void updateUser() {
        String userId = NidLoginManager.INSTANCE.getNaverFullId();
        // A blank id is stored as an empty string.
        if (StringUtils.isBlank(userId)) {
            userId = "";
        }

        DefaultPreference.INSTANCE.setUserId(userId);
    }

    private void initLoginInfo(boolean isUserChanged) {
        // Logged-in work: set the error-reporting user id, flush pending logs and register for
        // push.
        if (NidLoginManager.INSTANCE.isLoggedIn()) {
            NeloManager.INSTANCE.setUserID(NeloUtils.getNaverUserId());
            NLogger.flush();
            PushManager.INSTANCE.register();
        }
        // Per-user state is reset only when the account differs, while the voucher check below
        // runs every time.
        if (isUserChanged) {
            DownloadManager.INSTANCE.requestDownloadAllCancel("BaseLoginActivity::onLoginFinished");
            PopupPlayerServiceManager.INSTANCE.stop();
            DefaultPreference.INSTANCE.setStorageSyncSuccess(false);
        }
        MembershipManager.INSTANCE.checkVouchers();
    }

    private void releaseLoginInfo() {
        DownloadManager.INSTANCE.requestDownloadAllCancel("BaseLoginActivity::onLogoutFinished");
        PopupPlayerServiceManager.INSTANCE.stop();
        PushManager.INSTANCE.release();
        DefaultPreference.INSTANCE.setUserId("");
        // Every logout path clears the force-logout flag, so shouldRequestLogin becomes true
        // again.
        isForceLogoutInProgress = false;
    }

    /**
     * A blank current id always counts as a change; otherwise ids are compared ignoring case.
     * Stored "abc" with current "ABC" is unchanged, and stored "" with current "abc" is changed.
     */
    private boolean isUserChanged() {
        String oldStoredUserId = DefaultPreference.INSTANCE.getUserId();
        String newUserId = NidLoginManager.INSTANCE.getNaverFullId();

        if (StringUtils.isBlank(newUserId)) {
            return true;
        }

        if (StringUtils.notEqualsIgnoreCase(oldStoredUserId, newUserId)) {
            return true;
        }
        return false;
    }

    private void notifyLogoutAndRequestLogin(final int requestCode) {
        releaseLoginInfo();
        // The same request code is passed on, so the login screen's result comes back into
        // onActivityResult.
        NidLoginManager.INSTANCE.startLoginActivityForResult(this, requestCode);
    }

    private void notifyLogoutAndRestartApp() {
        releaseLoginInfo();
        restartApp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Unknown request codes only dismiss the loading dialog.
        if (isNotValidRequestCode(requestCode)) {
            hideLoadingDialog();
            return;
        }

        switch (requestCode) {
            case REQ_LOGIN_INFO_ACTIVITY_BY_TUTORIAL:
                if (NidLoginManager.INSTANCE.isLoggedIn()) {
                    notifyLogin();
                }
                break;

            // A forced logout runs only on RESULT_OK, and this branch returns without
            // hideLoadingDialog because the callback restarts the app.
            case REQ_FORCE_LOGOUT_AND_RESTART_APP:
                if (resultCode == RESULT_OK) {
                    isForceLogoutInProgress = true;

                    NidLoginManager.INSTANCE.nonBlockingLogout(this, false, new LogoutEventCallback() {
                        @Override
                        public void onLogoutResult(boolean result) {
                            // restartApp finishes this activity, and releaseLoginInfo has already
                            // cleared the flag that the next line clears again.
                            notifyLogoutAndRestartApp();
                            isForceLogoutInProgress = false;
                        }

                        @Override
                        public void onLogoutStart() {
                        }
                    });
                }
                return;
            case REQ_LOGIN_INFO_ACTIVITY_BY_MAIN:
                // If the user left the login screen still logged out, state is cleared and the app
                // restarts.
                if (!NidLoginManager.INSTANCE.isLoggedIn()) {
                    releaseLoginInfo();
                    restartApp();
                }
                break;

        }

        hideLoadingDialog();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver lives from onCreate to onDestroy and is registered through the application
        // context's LocalBroadcastManager.
        registerLoginBroadcastReceiver();
        DefaultPreference.INSTANCE.getObservableHasMembershipRights().addObserver(membershipRightStateChangedCallback);
    }

    @Override
    protected void onDestroy() {
        // The observer and the receiver are removed before super.onDestroy so no callback reaches
        // a destroyed activity.
        DefaultPreference.INSTANCE.getObservableHasMembershipRights().removeObserver(membershipRightStateChangedCallback);
        releaseLoginBroadcastReceiver();
        super.onDestroy();
    }

    private void registerLoginBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nhn.android.nid.login.finished");
        intentFilter.addAction("com.nhn.android.nid.logout.finished");

        LocalBroadcastManager.getInstance(NGlobalApplication.getContext()).registerReceiver(
                loginBroadCastReceiver, intentFilter);
    }

    private void releaseLoginBroadcastReceiver() {
        LocalBroadcastManager.getInstance(NGlobalApplication.getContext()).unregisterReceiver(loginBroadCastReceiver);
    }

    /**
     * Hook called after notifyLogin has updated state, with whether the account changed.
     */
    protected void onLoginSucceed(boolean isUserChanged) {
        // OVERRIDE
    }

    /**
     * Hook called for each change of the observable membership-rights value in DefaultPreference.
     */
    protected void onMembershipRightStateChanged(boolean hasRight) {
        // OVERRIDE
    }

    private void hideLoadingDialog() {
        // Only a DelegationActivity has a login loading dialog to dismiss.
        if (this instanceof DelegationActivity) {
            ((DelegationActivity) this).dismissLoginLoadingDialog();
        }
    }

    private boolean isValidRequestCode(int requestCode) {
        return requestCode == REQ_LOGIN_INFO_ACTIVITY_BY_MAIN ||
                requestCode == REQ_LOGIN_INFO_ACTIVITY_BY_TUTORIAL ||
                requestCode == REQ_FORCE_LOGOUT_AND_RESTART_APP;
    }

    private boolean isNotValidRequestCode(int requestCode) {
        return !isValidRequestCode(requestCode);
    }

    public void processNonBlockingSsoLogin(final int requestCode) {
        NidLoginManager.INSTANCE.nonBlockingSsoLogin(this, new SSOLoginCallback() {
            @Override
            public void onSSOLoginStarted() {
            }

            @Override
            public void onSSOLoginFinished(boolean isSuccess, LoginResult loginResult) {
                // The outcome is decided by the current login state, not by isSuccess, and a
                // failure sends the user to the login screen under requestCode.
                if (NidLoginManager.INSTANCE.isLoggedIn()) {
                    notifyLogin();
                } else {
                    notifyLogoutAndRequestLogin(requestCode);
                }
            }
        });
    }

    protected void restartApp() {
        // If the package has no launch intent, nothing restarts and the activity just finishes.
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        finish();
    }

    /**
     * Returns false only while a forced logout is in progress.
     */
    public boolean shouldRequestLogin() {
        return !isForceLogoutInProgress;
    }
}
