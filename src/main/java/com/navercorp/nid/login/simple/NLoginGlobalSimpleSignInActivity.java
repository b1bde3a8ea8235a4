/*
 * A simple-login screen that lists the accounts already stored on the device and lets the user
 * pick one or add another. onCreate inflates the layout, lets an optional global UI handler act,
 * builds the views and reads the "check_userstatus" extra. Each onResume reloads the account views
 * and opens the normal sign-in screen when no accounts can be read. Only on the first resume it
 * may check for an existing login cookie. Picking an account goes to tryAddSharedAccount, a
 * successful login hands off to the callback handler or finishes, and any returning child activity
 * closes this screen once no accounts remain.
 */
package com.navercorp.nid.login.simple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.activity.NidActivityResultCode;
import com.navercorp.nid.legacy.activity.NLoginGlobalDefaultActivity;
import com.navercorp.nid.legacy.handler.NLoginTabletListViewClickHandler;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.LoginGlobalState;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.simple.widget.NLoginTabletSimpleIdListView;
import com.navercorp.nid.login.widget.NLoginTabletSimpleIdAddButtonView;
import com.navercorp.nid.login.widget.NLoginTabletSimpleIdDescriptionView;
import com.navercorp.nid.login.widget.NLoginTabletTitleView;
import com.navercorp.nid.nclicks.NClickCode;
import com.navercorp.nid.nclicks.NidNClicks;

import java.util.ArrayList;

import logging.Logger;

public class NLoginGlobalSimpleSignInActivity extends NLoginGlobalDefaultActivity {

    private NLoginTabletSimpleIdListView idListView;
    private NLoginTabletSimpleIdAddButtonView addButtonView;
    private NLoginTabletSimpleIdDescriptionView descriptionView;

    private boolean isLoginActivityStarted = false;

    /**
     * Set from the "check_userstatus" intent extra, default false, and decides whether the first
     * resume runs the cookie check.
     */
    private boolean checkUserStatus = false;
    /**
     * Time in milliseconds of the last add tap that was handled, and 0 lets the first tap through.
     */
    private long lastAddClickTime = 0l;

    private void refreshAccountViews() {
        ArrayList<String> accountList = null;
        // Any exception from getAccountList is treated the same as an empty list.
        try {
            accountList = NidAccountManager.getAccountList();
        } catch (Exception e) {
        }
        // When there are no accounts, the normal sign-in screen is started, but the views below
        // are still refreshed and this screen stays open.
        if (accountList == null || accountList.size() <= 0) {
            NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
        }

        idListView.onResume(null);
        addButtonView.onResume();
        descriptionView.onResume();
    }

    @Override
    protected void onResume() {
        // The views are reloaded before super.onResume, so they reflect accounts added or removed
        // while paused.
        refreshAccountViews();
        super.onResume();
        // onRestoreInstanceState runs before onResume, so a recreated screen that has already done
        // its first resume skips the cookie check.
        if (!isLoginActivityStarted) {
            isLoginActivityStarted = true;
            if (checkUserStatus) {
                checkExistLoginCookieOnActivityStarted((Activity) mContext);
            }
        }
    }

    protected void setUpViews() {
        idListView = (NLoginTabletSimpleIdListView) findViewById(LoginResourceIds.IdRes.simpleIdListView);
        idListView.setConfig(this, getResources().getString(LoginResourceIds.Messages.simpleIdListLabel), null, false, false);
        // The first handler logs in with the chosen account, and the second reloads all three
        // views.
        idListView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String selectedAccount) {
                onAccountSelected(selectedAccount);
            }
        }, new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String account) {
                refreshAccountViews();
            }
        });

        addButtonView = (NLoginTabletSimpleIdAddButtonView) findViewById(LoginResourceIds.IdRes.simpleIdAddButton);
        addButtonView.setOnAddBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the debounce check, so ignored taps are still
                // counted.
                NidNClicks.send(NClickCode.SSI_NEW_ACCOUNT);
                // ignore repeated taps within 1.5 seconds
                if (System.currentTimeMillis() > (lastAddClickTime + 1500)) {
                    if (NidAccountManager.isAbleAddingSimpleLoginAccount(NLoginGlobalSimpleSignInActivity.this.mContext)) {
                        startNormalSignIn();
                    } else {
                        NLoginGlobalSimpleSignInActivity.this.showCannotAddSimpleIdPopup(false);
                    }
                    // The timestamp is updated after both the sign-in path and the popup path.
                    lastAddClickTime = System.currentTimeMillis();
                }
            }
        });

        descriptionView = (NLoginTabletSimpleIdDescriptionView) findViewById(LoginResourceIds.IdRes.simpleIdDescription);

        NLoginTabletTitleView titleView = (NLoginTabletTitleView) this.findViewById(LoginResourceIds.IdRes.titleView);
        titleView.setBackButtonVisible(LoginDefine.SHOW_TITLE_BACKBTN);

    }


    protected void onAccountSelected(String id) {
        tryAddSharedAccount(id, true, mNaverLoginConnectionCallBack);
    }

    protected void startNormalSignIn() {
        NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
    }

    protected void initData() {
        checkUserStatus = getIntent().getBooleanExtra("check_userstatus", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A SecurityException while counting accounts is treated like having none, which also
            // closes the screen.
            if(NidAccountManager.getAccountCount() <= 0) {
                finish();
            }
        } catch (SecurityException e) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LoginResourceIds.LayoutIds.simpleSignInActivity);
        // The handler acts before the views exist, and setUpViews and initData still run
        // afterwards.
        if (LoginGlobalState.loginUiHandler != null && LoginGlobalState.loginUiHandler.shouldHandle()) {
            LoginGlobalState.loginUiHandler.handle(mContext);
        }
        setUpViews();

        initData();
    }

    @Override
    protected void onLoginEventDefaultHandlerForSignInActivity(boolean isSignIn,
                                                               LoginType loginType, String id, LoginResult naverLoginResult) {
        super.onLoginEventDefaultHandlerForSignInActivity(isSignIn, loginType, id, naverLoginResult);

        Logger.debug("NLoginGlobalSimpleSignInActivity", "called onLoginEventDefaultHandlerForSignInActivity(isSigningIn, loginType, fullId, result)");

        // Unlike the add-account screen, every login type may be passed to the callback handler.
        if (naverLoginResult.isLoginSuccess()) {
            setResult(NidActivityResultCode.COMMON_LOGIN);
            if (LoginGlobalState.loginUiCallbackHandler != null && LoginGlobalState.loginUiCallbackHandler.shouldHandle()) {
                LoginGlobalState.loginUiCallbackHandler.handle(mContext);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // This restores the flag that stops the cookie check from running again after
            // recreation.
            isLoginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IsLoginActivityStarted", isLoginActivityStarted);
    }


}
