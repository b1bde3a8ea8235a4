/*
 * getValue is name(), so the constants' lower-camel names are the exact text sent; renaming one
 * changes the request.
 */
package com.navercorp.nid.login.api;

/** Why a login request was sent; its value goes out as the request's "statistics" parameter. */
public enum LoginRequestReasonForStatistics {
    sso,
    sso_nocookie,
    tokenRelogin,
    tokenIssuedLogin,
    tokenAutoLogin,
    limitedAccount;

    public String getValue() {
        return name();
    }
}
