package com.navercorp.nid.login.cookie.interfaces;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;

import annotation.Nullable;

@Keep
public interface INidCookieManager {
    boolean acceptCookie();

    boolean acceptThirdPartyCookies(WebView paramWebView);

    boolean allowFileSchemeCookies();

    void flush();

    String getCookie(String paramString);

    boolean hasCookies();

    void removeAllCookie();

    /**
     * The callback may be null when the caller does not need the result.
     */
    void removeAllCookies(@Nullable ValueCallback<Boolean> paramValueCallback);

    void removeExpiredCookie();

    void removeSessionCookie();

    void removeSessionCookies(@Nullable ValueCallback<Boolean> paramValueCallback);

    void setAcceptCookie(boolean paramBoolean);

    void setAcceptFileSchemeCookies(boolean paramBoolean);

    void setAcceptThirdPartyCookies(WebView paramWebView, boolean paramBoolean);

    void setCookie(String paramString1, String paramString2);

    void setCookie(String paramString1, String paramString2, @Nullable ValueCallback<Boolean> paramValueCallback);
}
