/*
 * Base type for app deep links using the navertv scheme. The constructor keeps the Uri, lets the
 * subclass parse its own query parameters in init, then reads the userId parameter. Subclasses
 * report their SchemeType and whether the parsed values are usable; the used flag records that a
 * link has been handled.
 */
package com.nhn.android.navertv.scheme;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.utils.StringUtils;

public abstract class NScheme {

    public static final String SCHEME = "navertv";
    public static final String PARAM_USER_ID = "userId";

    protected @Nullable String userId;
    boolean used = false;
    final Uri uri;

    public NScheme(@NonNull Uri uri) {
        this.uri = uri;
        // init runs inside the super constructor, before subclass field initializers; a subclass
        // field with an initializer would overwrite what init set.
        this.init(uri);
        parseUserId(uri);
    }

    public static boolean isNScheme(@NonNull Uri uri) {
        return StringUtils.equalsIgnoreCase(uri.getScheme(), SCHEME);
    }

    public static boolean isNScheme(@NonNull String url) {
        // Null or empty strings are rejected before parsing.
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        return isNScheme(Uri.parse(url));
    }

    protected abstract void init(@NonNull Uri uri);

    @NonNull
    public abstract SchemeType getSchemeType();

    public abstract boolean isValid();

    private void parseUserId(@NonNull Uri uri) {
        this.userId = uri.getQueryParameter(PARAM_USER_ID);
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * True only when the link and the login both carry a user id and the two differ ignoring case;
     * a missing id on either side gives false.
     */
    public boolean isUserIdDifferent() {
        String myUserId = NLoginManager.getNaverFullId();
        if (StringUtils.isBlank(userId) || StringUtils.isBlank(myUserId)) {
            return false;
        }

        return StringUtils.notEqualsIgnoreCase(userId, myUserId);
    }

    public void setUsed() {
        this.used = true;
    }

    @Override
    public String toString() {
        return "NScheme{" +
                "used=" + used +
                ", uri=" + uri +
                ", userId=" + userId +
                '}';
    }
}
