/*
 * Static wrapper over NidCookieManager.getInstance() for checking, storing, clearing and reading
 * cookies; each method fetches the manager afresh and forwards to it. The writing methods flush
 * after their change.
 */
package com.nhn.android.navertv.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.login.core.cookie.NidCookieManager;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

public class CookieHelper {
    /**
     * Private so the helper cannot be instantiated; only the static methods are used.
     */
    private CookieHelper() {
    }

    public static boolean hasCookies() {
        return NidCookieManager.getInstance().hasCookies();
    }

    public static void setCookies(@Nullable String url, @Nullable List<String> headers) {
        // A blank URL or a null or empty header list returns early, so nothing is set or flushed.
        if (StringUtils.isBlank(url) || CollectionUtils.isEmpty(headers)) {
            return;
        }
        NidCookieManager cookieManager = NidCookieManager.getInstance();
        // Each header string is stored as one cookie for the same URL.
        for (String header : headers) {
            cookieManager.setCookie(url, header);
        }
        // Flushed once after the whole loop rather than once per header.
        cookieManager.flush();
    }

    public static void clearCookies() {
        // Passes no completion callback; the flush runs right after the removal request.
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
}
