/*
 * Each method sets one IDP result code from NidActivityResultCode (202, 203 or 204) and then
 * finishes the activity. setResult comes first because a result set after finish may not reach the
 * caller's onActivityResult.
 */
package com.navercorp.nid.login;

import android.app.Activity;

import com.navercorp.nid.activity.NidActivityResultCode;

/** Ends a sign-in web screen with the result of an outside-provider sign-up or update. */
public class NidActivityManager {

    public static void finishActivityIDPUpdateSuccess(Activity activity) {
        activity.setResult(NidActivityResultCode.IDP_UPDATE_SUCCESS);
        activity.finish();
    }

    public static void finishActivityIDPJoinSuccess(Activity activity) {
        activity.setResult(NidActivityResultCode.IDP_JOIN_SUCCESS);
        activity.finish();
    }

    public static void finishActivityIDPJoinAndNeedUpdate(Activity activity) {
        activity.setResult(NidActivityResultCode.IDP_JOIN_AND_NEED_UPDATE);
        activity.finish();
    }
}
