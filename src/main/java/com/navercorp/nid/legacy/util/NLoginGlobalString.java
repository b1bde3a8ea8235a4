/*
 * Each constant keeps a string resource id and resolves it only in getValue, through the context
 * given, so the text follows that context's configuration.
 */
package com.navercorp.nid.legacy.util;

import android.content.Context;

import com.navercorp.nid.login.LoginResourceIds;

/** Texts of the sign-in dialogs, read from the SDK's string resources. */
public enum NLoginGlobalString {
    CONFIRM(LoginResourceIds.Messages.dialog_positive_button),
    OTN_NEED_SESSION(LoginResourceIds.Messages.otnNeedLogin);

    private final int resId;

    NLoginGlobalString(int resId) {
        this.resId = resId;
    }

    public String getValue(Context context) {
        return context.getString(resId);
    }
}
