/*
 * Shared string keys and identifiers for push handling.
 */
package com.nhn.android.navertv.base.push;

public class PushConstants {
    /**
     * Derived from the canonical class name, giving
     * "com.nhn.android.navertv.base.push.PushConstants.action.PUSH_CLICK".
     */
    public static final String ACTION_SEND_PUSH_CLICK = PushConstants.class.getCanonicalName() + ".action.PUSH_CLICK";

    public static final String APS = "aps";
    public static final String ALERT = "alert";
    public static final String URL = "url";
    public static final String LIQID_SEQ = "liqidSeq";
    public static final String LOC_KEY = "loc-key";
    public static final String LOC_ARGS = "loc-args";
    public static final String COUNT = "count";
    public static final String MESSAGE_ID = "messageId";

    /**
     * Keys under which push data is passed along; the string values are what readers match, so
     * changing one makes data stored under the old value unreachable.
     */
    public static final String ARGS_PUSH_INTENT = "argsPushIntent";
    public static final String ARGS_PUSH_TYPE = "argsPushType";
    public static final String ARGS_PUSH_MESSAGE_ID = "argsPushMessageId";
    public static final String ARGS_PUSH_ISSUE_ID = "argsPushIssueId";

    /**
     * Sender id passed by PushManager.register to GcmMessaging.register.
     */
    public static final String GCM_PROJECT_ID = "YOUR_GCM_SENDER_ID";
}
