/*
 * Enumerates login modes. Each mode carries a fixed name and four flags that tell the login flow
 * whether to invalidate the token on auth failure, save the result, treat the login as a simple
 * login, and save its simple token. fromString maps stored text back to a constant.
 */
package com.navercorp.nid.login.api;

import androidx.annotation.Keep;

@Keep
public enum LoginType {
    /**
     * The flags follow the constructor order: make-token-invalid, save result, simple login, save
     * simple token. For example, GET_TOKEN saves the result and the simple token but keeps the
     * token on failure.
     */
    NONE("NONE", false, false, false, false),
    AUTO("AUTO", false, true, false, false),
    GET_TOKEN("GET_TOKEN", false, true, true, true),
    TOKEN("TOKEN", true, true, true, false),
    GET_TOKEN_NOCOOKIE("GET_TOKEN_NOCOOKIE", false, false, true, true),

    NORMAL("NORMAL", false, true, false, false),
    OTN("OTN", false, true, false, false),
    THIRD_PARTY_LOGIN("THIRD_PARTY_LOGIN", false, false, false, false),
    SNS_LOGIN("SNS_LOGIN", false, true, true, true),
    BS_TOKEN_LOGIN("BS_TOKEN_LOGIN", false, true, true, true),

    @Deprecated
    XID("XID", false, true, false, false),
    ;

    private boolean mMakeTokenInvalidWhenAuthFail;
    private boolean mSaveResult;
    private boolean mIsSimpleLogin;
    private boolean mSaveSimpleToken;
    private String mTypeName;

    private LoginType(String name, boolean makeTokenInvalidWhenAuthFail, boolean saveResult, boolean
            isSimpleLogin, boolean saveSimpleToken) {
        mTypeName = name;
        mMakeTokenInvalidWhenAuthFail = makeTokenInvalidWhenAuthFail;
        mSaveResult = saveResult;
        mIsSimpleLogin = isSimpleLogin;
        mSaveSimpleToken = saveSimpleToken;
    }

    /**
     * Matches ignoring case, so "get_token" yields GET_TOKEN. A null or unknown value falls back
     * to NONE instead of throwing as valueOf would.
     */
    public static LoginType fromString(String value) {
        if (value != null) {
            for (LoginType loginType : LoginType.values()) {
                if (value.equalsIgnoreCase(loginType.mTypeName)) {
                    return loginType;
                }
            }
        }
        return LoginType.NONE;
    }

    public String getValue() {
        return mTypeName;
    }

    /**
     * Compares names rather than identity. Every constant has a distinct name, so only AUTO
     * answers true.
     */
    public boolean isAutoLogin() {
        return mTypeName.equals(LoginType.AUTO.getValue());
    }

    public boolean isMakeTokenInvalidWhenAuthFail() {
        return mMakeTokenInvalidWhenAuthFail;
    }

    public boolean isSaveResult() {
        return mSaveResult;
    }

    public boolean isSimpleLogin() {
        return mIsSimpleLogin;
    }

    public boolean isSaveSimpleToken() {
        return mSaveSimpleToken;
    }
}
