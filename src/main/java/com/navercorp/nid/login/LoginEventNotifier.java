/*
 * Static pass-throughs to LoginProcess.INSTANCE: notifyLoginStart calls notifyLoginStarted and
 * notifyLoginResult calls handleLoginResult, each with the same arguments in the same order.
 */
package com.navercorp.nid.login;

import android.content.Context;

import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;

/**
 * Tells the rest of the SDK that a login the manager sent itself (SSO, token relogin) started or
 * ended, the same way the default connection callback does.
 */
public class LoginEventNotifier {

    public static void notifyLoginStart(Context context, LoginType loginType, String tryId) {
        LoginProcess.INSTANCE.notifyLoginStarted(context, loginType, tryId);
    }

    public static void notifyLoginResult(Context context, LoginType loginType, String tryId, LoginResult result) {
        LoginProcess.INSTANCE.handleLoginResult(context, loginType, tryId, result);
    }
}
