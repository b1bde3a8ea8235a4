/*
 * Declares a cookie store built on android.webkit types: reading and writing cookies for a URL,
 * accept policies for cookies in general, for file-scheme cookies and for third-party cookies per
 * WebView, flushing, and removing all, session or expired cookies. The overloads that take a
 * nullable ValueCallback report a Boolean outcome to the caller.
 */
package com.navercorp.nid.login.cookie.interfaces;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

@Keep
public interface INidCookieManager {
    boolean acceptCookie();

    boolean acceptThirdPartyCookies(WebView webView);

    boolean allowFileSchemeCookies();

    void flush();

    String getCookie(String url);

    boolean hasCookies();

    void removeAllCookie();

    void removeAllCookies(@Nullable ValueCallback<Boolean> callback);

    void removeExpiredCookie();

    void removeSessionCookie();

    void removeSessionCookies(@Nullable ValueCallback<Boolean> callback);

    void setAcceptCookie(boolean accept);

    void setAcceptFileSchemeCookies(boolean accept);

    void setAcceptThirdPartyCookies(WebView webView, boolean accept);

    void setCookie(String url, String value);

    void setCookie(String url, String value, @Nullable ValueCallback<Boolean> callback);
}
