/*
 * Codes run from 200 to 204; NidActivityManager sets the three IDP ones, 202 to 204.
 */
package com.navercorp.nid.activity;

/** Result codes the sign-in screens finish with. */
public class NidActivityResultCode {
    public static final int COMMON_LOGIN = 200;
    public static final int NID_WEB_VIEW_AUTH_FAIL = 201;
    public static final int IDP_UPDATE_SUCCESS = 202;
    public static final int IDP_JOIN_SUCCESS = 203;
    public static final int IDP_JOIN_AND_NEED_UPDATE = 204;
}
