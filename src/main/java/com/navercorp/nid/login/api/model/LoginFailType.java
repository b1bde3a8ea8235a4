/*
 * Records how the last login attempt ended; fromString reads a stored name back and
 * isAutoLoginAbled judges it.
 */
package com.navercorp.nid.login.api.model;

import androidx.annotation.Keep;

/**
 * How the last login attempt failed, stored by the name given here.
 */
@Keep
public enum LoginFailType {
    NONE("NONE"),
    AUTHFAIL("AUTHFAIL"),
    CANCEL("CANCEL"),
    INTERNAL("INTERNAL");

    /**
     * Each value equals its constant's name.
     */
    private final String mValue;

    LoginFailType(String value) {
        mValue = value;
    }

    /** The type stored under that name, or NONE. */
    public static LoginFailType fromString(String value) {
        if (value != null) {
            for (LoginFailType type : values()) {
                // Case is ignored, so "authfail" reads as AUTHFAIL.
                if (value.equalsIgnoreCase(type.mValue)) {
                    return type;
                }
            }
        }
        // Null or unknown names give NONE, which allows an automatic login: "xyz" gives NONE, and
        // isAutoLoginAbled returns true.
        return NONE;
    }

    /** An automatic login may be tried again unless the last one was refused or cancelled by the user. */
    public boolean isAutoLoginAbled() {
        return this == NONE || this == INTERNAL;
    }

    public String getValue() {
        return mValue;
    }
}
