/*
 * Exposes two constants, both taken from AccountTypeConstants.NAVER_ACCOUNT_TYPE, so the account
 * type and the auth token type always carry the same text; the private constructor blocks
 * instances.
 */
package com.naver.login.core.account;

import com.navercorp.nid.account.AccountTypeConstants;

/**
 * The Android account type NaverAuthenticatorActivity stores accounts under (the sign-in SDK's), and the
 * auth token type it hands the password back as.
 */
public final class AccountConstants {
    public static final String ACCOUNT_TYPE = AccountTypeConstants.NAVER_ACCOUNT_TYPE;
    public static final String AUTH_TOKEN_TYPE = AccountTypeConstants.NAVER_ACCOUNT_TYPE;

    private AccountConstants() {
    }
}
