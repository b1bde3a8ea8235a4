/*
 * The two type names are public and mutable. They start equal to NAVER_ACCOUNT_TYPE and are shared
 * by every reader in the process.
 */
package com.navercorp.nid.account;

/**
 * The Android account type the sign-in accounts are stored under (NAVER_ACCOUNT_TYPE), and the
 * type names the host app may configure for them.
 */
public class AccountTypeConstants {
    public static final String NAVER_ACCOUNT_TYPE = "com.nhn.android.login";
    public static String typeName = NAVER_ACCOUNT_TYPE;
    public static String typeNameSecondary = NAVER_ACCOUNT_TYPE;
}
