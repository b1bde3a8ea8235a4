/*
 * Holds the outcome of one login attempt as public fields: a result type, an error code, tokens,
 * URLs and RSA key parts. Only the result type and the two timestamps round-trip through text.
 * toStringForSerialization writes them joined by '|', and the String constructor splits that text
 * back. The boolean queries all defer to the result type.
 */
package com.navercorp.nid.login.api.model;

import androidx.annotation.Keep;

import login.StringBuilderUtil;

@Keep
public class LoginResultInfo {
    public String mServerTimestamp;
    public String mDeviceTimestamp;
    public String mResultText;

    public LoginResult.LoginResultType mResultCode;

    public LoginErrorCode mErrorMsgCode;
    public String mResultToken;
    public String mResultTokenSecret;
    public String mResultTitle;
    public String mInAppViewUrl;
    public String mRedirectUrl;
    public String mInfoName;
    public String mInfoURL;
    public String mSubInfoName;
    public String mSubInfoURL;
    public String mRsaEvalue;
    public String mRsaKeyName;
    public String mRsaNvalue;

    /**
     * Starts as UNKNOWN_FAIL with COMMON_ERROR_NONE, and every other field stays null until
     * something fills it.
     */
    public LoginResultInfo() {
        mResultCode = LoginResult.LoginResultType.UNKNOWN_FAIL;
        mErrorMsgCode = LoginErrorCode.COMMON_ERROR_NONE;
    }

    public LoginResultInfo(String buf) {

        // The regex escapes the pipe, and split drops trailing empty pieces, so "X|12|34|" gives
        // three parts while "X||" gives only one, which leaves both timestamps as "". This
        // constructor leaves mErrorMsgCode null.
        String[] tmp = buf.split("\\|");

        mResultCode = LoginResult.LoginResultType.fromString(tmp[0]);

        mServerTimestamp = tmp.length > 1 ? tmp[1] : "";

        mDeviceTimestamp = tmp.length > 2 ? tmp[2] : "";

    }

    public boolean isInternalErrorOccured() {
        return mResultCode.isInternalErrorOccured();
    }

    /**
     * Counts as failure only when the result is neither a success nor an internal error.
     */
    public boolean isLoginFail() {
        return !mResultCode.isLoginSuccess() && !mResultCode.isInternalErrorOccured();
    }

    public boolean isLoginSuccess() {
        return mResultCode.isLoginSuccess();
    }

    public boolean isNeedShowWebView() {
        return mResultCode.isNeedShowWebView();
    }

    @Override
    public String toString() {
        return StringBuilderUtil.newStringBuilder("mResultCode:")
                .append(mResultCode)
                .append(",mServerTimestamp:")
                .append(mServerTimestamp)
                .append(",mDeviceTimeStamp:")
                .append(mDeviceTimestamp)
                .toString();

    }

    /**
     * A null timestamp is written as an empty slot, so the constructor reads it back as "".
     * mResultCode must be non-null here.
     */
    public String toStringForSerialization() {
        StringBuilder sb = new StringBuilder();

        sb.append(mResultCode.toString())
                .append("|")
                .append(mServerTimestamp == null ? "" : mServerTimestamp)
                .append("|")
                .append(mDeviceTimestamp == null ? "" : mDeviceTimestamp)
                .append("|");
        return sb.toString();
    }

}
