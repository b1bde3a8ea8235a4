package com.navercorp.nid.account;

/** The Android account type the sign-in accounts are kept under; the configurator can rename it. */
public class AccountTypeConstants {
    public static String typeName = "com.nhn.android.login";
    public static String typeNameSecondary = "com.nhn.android.login";
    public static String NAVER_ACCOUNT_TYPE = typeName;
}
