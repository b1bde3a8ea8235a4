package com.navercorp.nid.login.callback;

import com.navercorp.nid.login.api.model.LoginResult;

/**
 * Told when a single sign-on login (with an account already on the device) starts and how it ended.
 */
public interface SSOLoginCallback {
    void onSSOLoginStarted();

    void onSSOLoginFinished(boolean isSuccess, LoginResult loginResult);
}
