/*
 * Static wrappers over the NidCookieManager singleton for reading, checking, writing and clearing
 * cookies; the methods that change cookies call flush afterwards.
 */
package com.nhn.android.navertv.base.network;

import com.navercorp.nid.login.cookie.NidCookieManager;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class CookieHelper {

    private CookieHelper() {

    }

    public static void clearCookies() {
        // Passes no completion callback, and flush follows right after the removal request.
        NidCookieManager.getInstance().removeAllCookies(null);
        NidCookieManager.getInstance().flush();
    }

    @Nullable
    public static String getCookie(@NonNull String url) {
        return NidCookieManager.getInstance().getCookie(url);
    }

    @Nullable
    public static String getNaverCookie() {
        return NidCookieManager.getInstance().getNaverCookie();
    }

    public static boolean hasCookies() {
        return NidCookieManager.getInstance().hasCookies();
    }

    public static void setCookies(@Nullable String url, @Nullable List<String> cookies) {
        // A blank url or a null or empty list makes this a no-op, with no flush.
        if (!StringUtils.isBlank(url) && !CollectionUtils.isEmpty(cookies)) {
            NidCookieManager cookieManager = NidCookieManager.getInstance();

            for (final String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }

            // Flushes once after the whole list rather than once per cookie.
            cookieManager.flush();
        }
    }
}
