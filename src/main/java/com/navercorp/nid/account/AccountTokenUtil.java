/*
 * Reads an account's stored token through NidAccountManager and treats it as valid unless its
 * validity flag says otherwise.
 */
package com.navercorp.nid.account;

import android.text.TextUtils;

public class AccountTokenUtil {
    public static String getToken(String id) {
        return NidAccountManager.getUserData(id, "key_token");
    }

    public static boolean isValidToken(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        String token = getToken(id);
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        String validToken = NidAccountManager.getUserData(id, "key_tokenvalid");
        // A missing flag counts as valid, and the check against "invalid" is case-sensitive.
        return TextUtils.isEmpty(validToken) || !validToken.equals("invalid");
    }
}
