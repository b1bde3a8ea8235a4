/*
 * Holds only string constants for push code: a broadcast action name, key names for data carried
 * with a push, and the project id that PushManager.register passes to GcmMessaging.register.
 */
package com.nhn.android.navertv.push;

public class PushConstants {

    public static final String ACTION_SEND_PUSH_CLICK = "com.nhn.android.navertv.action.PUSH_CLICK";

    public final static String MESSAGE_ID = "messageId";
    public final static String URL = "url";

    public static final String GCM_PROJECT_ID = "YOUR_GCM_PROJECT_ID";

    /**
     * Keys with the ARGS_ prefix are names for values carried with a push click rather than fields
     * of the payload.
     */
    public static final String ARGS_PUSH_MESSAGE_ID = "argsPushMessageId";

    public static final String ARGS_PUSH_TYPE = "argsPushType";

    public static final String ARGS_PUSH_ISSUE_ID = "argsPushIssueId";

    public static final String ARGS_PUSH_INTENT = "argsPushIntent";

    public static final String APS = "aps";

    public static final String ALERT = "alert";

    public static final String LOC_KEY = "loc-key";

    public static final String LOC_ARGS = "loc-args";

    public static final String LIQID_SEQ = "liqidSeq";

    public static final String COUNT = "count";
}
