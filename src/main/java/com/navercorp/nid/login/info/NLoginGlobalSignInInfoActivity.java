/*
 * Shows the signed-in account screen: sign-out and one-time-number buttons, a my-info id list, a
 * simple-id list, an add-id button and a description. onCreate sets the layout, reads the intent
 * in initData, binds views in bindViews and then runs the start handler. refreshUi is the shared
 * path that every resume, list-handler callback and login event goes through. It sets button
 * visibility from login state, reloads each child view, and either launches the login screen once
 * or closes the activity when nobody is logged in. Logging out shows a progress dialog and closes
 * the activity when the result arrives.
 */
package com.navercorp.nid.login.info;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.legacy.activity.NLoginGlobalDefaultActivity;
import com.navercorp.nid.legacy.handler.AutoLoginHandler;
import com.navercorp.nid.legacy.handler.NLoginTabletListViewClickHandler;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.LoginGlobalState;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.navercorp.nid.login.NLoginManager;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.simple.widget.NLoginTabletSimpleIdListView;
import com.navercorp.nid.login.widget.NLoginGlobalCopyrightView;
import com.navercorp.nid.login.widget.NLoginTabletSimpleIdAddButtonView;
import com.navercorp.nid.login.widget.NLoginTabletSimpleIdDescriptionView;
import com.navercorp.nid.nclicks.NClickCode;
import com.navercorp.nid.nclicks.NidNClicks;

public class NLoginGlobalSignInInfoActivity extends NLoginGlobalDefaultActivity
        implements View.OnClickListener {
    /**
     * Holds the intent extra key; initData reads it only while logged out.
     */
    public class IntentExtras {
        public static final String EXTRA_RUN_LOGIN_ACTIVITY = "run_login_activity";
    }

    private ScrollView scrollView;
    private Button signOutButton;
    private Button oneTimeNumberButton;
    private NLoginTabletSimpleIdListView myInfoIdListView;
    private NLoginTabletSimpleIdListView simpleIdListView;
    private NLoginTabletSimpleIdAddButtonView addIdButtonView;
    private NLoginTabletSimpleIdDescriptionView descriptionView;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set from the intent extra in initData and cleared once the login screen starts. A later
     * logged-out refresh, such as returning from login without signing in, therefore finishes the
     * activity instead of launching login again.
     */
    private boolean shouldRunLoginActivity = false;

    /**
     * Only the positive button gets a listener, so cancelling just closes the dialog; confirming
     * adds the chosen id through the inherited connection callback.
     */
    private void confirmAddSharedAccount(final String id) {
        showConfirmDlgNoTitle2Btn(mContext, LoginResourceIds.Messages.addSharedAccountConfirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tryAddSharedAccount(id, true, mNaverLoginConnectionCallBack);
            }
        }, null);
    }

    /**
     * Drives the progress dialog across an asynchronous logout started by performLogout.
     */
    private LogoutEventCallback logoutEventCallback = new LogoutEventCallback() {
        @Override
        public void onLogoutResult(boolean isSuccess) {
            hideProgressDlg();
            // Closes the activity whether or not the logout succeeded.
            finish();
        }

        @Override
        public void onLogoutStart() {
            if (LoginDefine.DEVELOPER_VERSION) {
                int value = DEFAULT_VALUE;
            }

            showProgressDlg(mContext, LoginResourceIds.Messages.logoutProgress, null);
        }
    };

    /**
     * Called from onResume, from the list-view refresh handlers and after login events.
     * forceClearCache reaches only the my-info list; the other views are reloaded without it.
     */
    private void refreshUi(boolean forceClearCache) {
        if (NLoginManager.isLoggedIn()) {
            // Group ids get no one-time-number button, so a logged-in group id shows only
            // sign-out.
            if (NLoginManager.isGroupId()) {
                oneTimeNumberButton.setVisibility(View.GONE);
            } else {
                oneTimeNumberButton.setVisibility(View.VISIBLE);
            }

            signOutButton.setVisibility(View.VISIBLE);
        } else {
            oneTimeNumberButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.GONE);
        }

        // Passes the id current at refresh time, so the list follows account switches made since
        // bindViews.
        simpleIdListView.onResume(NLoginManager.getEffectiveId());
        myInfoIdListView.onResume(null, forceClearCache);
        addIdButtonView.onResume();
        descriptionView.onResume();

        // Runs after the child views are refreshed, so they show logged-out state before login
        // starts or the activity finishes.
        if (!NLoginManager.isLoggedIn()) {
            if (shouldRunLoginActivity) {
                // Uses request code 100 so the result comes back through the activity-result path.
                NLoginManager.startLoginActivityFullSpec(NLoginGlobalSignInInfoActivity.this,
                        100, -1, true, true, true,
                        false);

                shouldRunLoginActivity = false;
            } else {
                finish();
            }
        }
    }

    /**
     * Must run after setContentView, since every view comes from the inflated layout; onCreate
     * keeps that order.
     */
    protected void bindViews() {
        scrollView = findViewById(LoginResourceIds.IdRes.scrollView);

        signOutButton = findViewById(LoginResourceIds.IdRes.signOutButton);
        // A null transformation method shows the button text as written instead of the platform's
        // default all-caps.
        signOutButton.setTransformationMethod(null);
        signOutButton.setOnClickListener(this);

        oneTimeNumberButton = findViewById(LoginResourceIds.IdRes.oneTimeNumberButton);
        oneTimeNumberButton.setTransformationMethod(null);
        oneTimeNumberButton.setOnClickListener(this);

        myInfoIdListView = findViewById(LoginResourceIds.IdRes.myInfoIdList);
        myInfoIdListView.setConfigForMyInfo(NLoginGlobalSignInInfoActivity.this, null);
        // No item-click handler is set here; only the second handler, which refreshes the screen,
        // is given.
        myInfoIdListView.setListViewClickHandler(null, new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String id) {
                refreshUi(false);
            }
        });

        simpleIdListView = findViewById(LoginResourceIds.IdRes.simpleIdList);
        simpleIdListView.setConfig(NLoginGlobalSignInInfoActivity.this, getResources().
                getString(LoginResourceIds.Messages.simpleIdListTitle), NLoginManager.getEffectiveId(), true, true);
        // Tapping an id asks for confirmation before adding it as a shared account; the second
        // handler refreshes the screen.
        simpleIdListView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {
                                                     @Override
                                                     public void run(final String id) {
                                                         onIdItemClicked(id);
                                                     }
                                                 },
                new NLoginTabletListViewClickHandler() {
                    @Override
                    public void run(String id) {
                        refreshUi(false);
                    }
                });

        addIdButtonView = findViewById(LoginResourceIds.IdRes.addIdButton);
        addIdButtonView.setOnAddBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NidNClicks.send(NClickCode.SSO_NEW_ACCOUNT);

                // When the device cannot take another simple-login account, a popup explains this
                // instead of opening sign-in.
                if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
                    startSignIn();
                } else {
                    showCannotAddSimpleIdPopup(false);
                }
            }
        });

        NLoginGlobalCopyrightView copyrightView = findViewById(LoginResourceIds.IdRes.copyrightView);
        copyrightView.setLinksVisible(true);

        descriptionView = findViewById(LoginResourceIds.IdRes.descriptionView);
    }

    /**
     * Protected hook so a subclass can change what tapping a simple-id item does; by default it
     * shows the confirmation dialog.
     */
    protected void onIdItemClicked(final String id) {
        confirmAddSharedAccount(id);
    }

    /**
     * Non-blocking, so progress and completion are reported through logoutEventCallback.
     */
    protected void performLogout(Context context) {
        NLoginManager.nonBlockingLogout(context, true, logoutEventCallback);
    }

    protected void startSignIn() {
        NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false,
                false);
    }

    /**
     * When already logged in the extra is ignored and shouldRunLoginActivity stays false.
     */
    protected void initData() {
        mPassActivityResultCode = false;

        if (!NLoginManager.isLoggedIn()) {
            shouldRunLoginActivity = getIntent().getBooleanExtra(IntentExtras.EXTRA_RUN_LOGIN_ACTIVITY,
                    false);
        }
    }

    @Override
    public void onClick(View v) {
        // Compares by reference against the bound button instances, so only these two views are
        // handled.
        if (signOutButton == v) {
            NidNClicks.send(NClickCode.SSO_SIGN_OUT);
            performLogout(mContext);
        } else if (oneTimeNumberButton == v) {
            NidNClicks.send(NClickCode.SSO_ONE_TIME_NUMBER);
            NLoginGlobalUIManager.startOtnViewActivity(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LoginResourceIds.LayoutIds.signInInfoActivity);

        // initData must come first so shouldRunLoginActivity is set before refreshUi first runs
        // from onResume.
        initData();
        bindViews();

        // 가장 마지막에 auto login uri handler 실행
        AutoLoginHandler handler = LoginGlobalState.startHandler;
        // Checked for null and availability first; if either check fails, nothing runs.
        if (handler != null && handler.isAvailable()) {
            LoginGlobalState.startHandler.execute(mContext);
        }
    }

    /**
     * Refreshes with cache clearing after each sign-in activity event, then handles success only.
     */
    @Override
    protected void onLoginEventDefaultHandlerForSignInActivity(boolean isSignIn,
                                                               LoginType loginType,
                                                               String id,
                                                               LoginResult loginResult) {
        super.onLoginEventDefaultHandlerForSignInActivity(isSignIn, loginType, id, loginResult);

        refreshUi(true);

        // A null loginResult counts as not successful, so neither the handler nor the scroll runs.
        if (loginResult != null && loginResult.isLoginSuccess()) {
            AutoLoginHandler handler = LoginGlobalState.loginSuccessHandler;
            if (handler != null && handler.isAvailable()) {
                LoginGlobalState.loginSuccessHandler.execute(mContext);
            }

            // Scrolls to the top so the newly signed-in account is in view.
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume, including the first one after onCreate and the return from
        // the login screen.
        refreshUi(false);
    }
}
