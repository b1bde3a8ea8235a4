package com.navercorp.nid.login.cookie;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.navercorp.nid.login.cookie.interfaces.INidCookieManager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The sign-in cookies, kept in the system WebView cookie store so that web pages and the app's
 * requests share them. Sign-in cookies are those named NID_*, on the sign-in host; NNB is the
 * browser id cookie and sAuto the auto-login cookie, both on the portal domain.
 */
public final class NidCookieManager implements INidCookieManager {

    private static final String NID_URL = "https://nid.naver.com";
    private static final String NAVER_URL = "https://naver.com";
    private static final String COOKIE_DOMAIN = ".naver.com";
    private static final String NID_COOKIE_PREFIX = "NID_";
    private static final String NNB_COOKIE = "NNB";
    private static final String SAUTO_COOKIE = "sAuto";

    private static final NidCookieManager INSTANCE = new NidCookieManager();

    private NidCookieManager() {
    }

    public static NidCookieManager getInstance() {
        return INSTANCE;
    }

    private CookieManager cookieManager() {
        return CookieManager.getInstance();
    }

    /** Makes the store accept cookies. */
    public void init() {
        cookieManager().setAcceptCookie(true);
    }

    /** The NID_* cookies of the sign-in host as one "name=value; name=value" string ("" when none). */
    public String getAllNidCookie() {
        List<String> nidCookies = new ArrayList<>();
        for (String cookie : splitCookies(getCookie(NID_URL))) {
            if (cookie.startsWith(NID_COOKIE_PREFIX)) {
                nidCookies.add(cookie);
            }
        }
        return TextUtils.join("; ", nidCookies);
    }

    /** The sign-in cookies, with the browser id cookie NNB in front when withNNB. */
    public String getNidCookie(boolean withNNB) {
        String nid = getAllNidCookie();
        String nnb = getCookieValue(NAVER_URL, NNB_COOKIE);
        if (withNNB && !TextUtils.isEmpty(nnb)) {
            return TextUtils.isEmpty(nid) ? NNB_COOKIE + "=" + nnb : NNB_COOKIE + "=" + nnb + "; " + nid;
        }
        return nid;
    }

    /** The cookies are kept in the WebView cookie store. */
    public boolean isWebkit() {
        return true;
    }

    public String getNaverCookie() {
        return getCookie(NAVER_URL);
    }

    public boolean hasNidCookie() {
        return !TextUtils.isEmpty(getAllNidCookie());
    }

    public boolean isExistNidCookie() {
        return hasNidCookie();
    }

    public boolean isExistNNBCookie() {
        return !TextUtils.isEmpty(getCookieValue(NAVER_URL, NNB_COOKIE));
    }

    /** Sets the browser id cookie, a new random id for the given service, unless one is already there. */
    public void setNNBCookie(Context context, String svc) {
        if (isExistNNBCookie()) {
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        setCookie(NAVER_URL, NNB_COOKIE + "=" + id + "; domain=" + COOKIE_DOMAIN + "; path=/");
        flush();
    }

    public String getSAutoCookie() {
        return getCookieValue(NAVER_URL, SAUTO_COOKIE);
    }

    public void setSAutoCookie(String value) {
        setCookie(NAVER_URL, SAUTO_COOKIE + "=" + value + "; domain=" + COOKIE_DOMAIN + "; path=/");
        flush();
    }

    /** Expires every NID_* cookie of the sign-in host. */
    public void removeNidCookie() {
        for (String cookie : splitCookies(getCookie(NID_URL))) {
            if (cookie.startsWith(NID_COOKIE_PREFIX)) {
                String name = cookie.substring(0, cookie.indexOf('=') < 0 ? cookie.length() : cookie.indexOf('='));
                setCookie(NID_URL, name + "=; domain=" + COOKIE_DOMAIN + "; path=/; expires=Thu, 01 Jan 1970 00:00:00 GMT");
            }
        }
        flush();
    }

    /** Stores each cookie string under the URL. */
    public void setCookie(String url, List<String> cookies) {
        for (String cookie : cookies) {
            setCookie(url, cookie);
        }
        flush();
    }

    /** The Set-Cookie values of response headers. */
    public List<String> getCookieFromHeader(Map<String, List<String>> headers) {
        List<String> cookies = new ArrayList<>();
        if (headers == null) {
            return cookies;
        }
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() != null && header.getKey().equalsIgnoreCase("Set-Cookie") && header.getValue() != null) {
                cookies.addAll(header.getValue());
            }
        }
        return cookies;
    }

    /** The app uses the system WebView only, so its store already holds the cookies; this flushes it. */
    public void copyNidCookiesFromXwalkToNative() {
        flush();
    }

    private String getCookieValue(String url, String name) {
        for (String cookie : splitCookies(getCookie(url))) {
            if (cookie.startsWith(name + "=")) {
                return cookie.substring(name.length() + 1);
            }
        }
        return "";
    }

    private static List<String> splitCookies(String cookieString) {
        List<String> cookies = new ArrayList<>();
        if (TextUtils.isEmpty(cookieString)) {
            return cookies;
        }
        for (String cookie : cookieString.split(";")) {
            String trimmed = cookie.trim();
            if (!trimmed.isEmpty()) {
                cookies.add(trimmed);
            }
        }
        return cookies;
    }

    @Override
    public boolean acceptCookie() {
        return cookieManager().acceptCookie();
    }

    @Override
    public boolean acceptThirdPartyCookies(WebView webView) {
        return cookieManager().acceptThirdPartyCookies(webView);
    }

    @Override
    public boolean allowFileSchemeCookies() {
        return CookieManager.allowFileSchemeCookies();
    }

    @Override
    public void flush() {
        cookieManager().flush();
    }

    @Override
    public String getCookie(String url) {
        return cookieManager().getCookie(url);
    }

    @Override
    public boolean hasCookies() {
        return cookieManager().hasCookies();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void removeAllCookie() {
        cookieManager().removeAllCookie();
    }

    @Override
    public void removeAllCookies(@Nullable ValueCallback<Boolean> callback) {
        cookieManager().removeAllCookies(callback);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void removeExpiredCookie() {
        cookieManager().removeExpiredCookie();
    }

    @Override
    public void removeSessionCookie() {
        cookieManager().removeSessionCookies(null);
    }

    @Override
    public void removeSessionCookies(@Nullable ValueCallback<Boolean> callback) {
        cookieManager().removeSessionCookies(callback);
    }

    @Override
    public void setAcceptCookie(boolean accept) {
        cookieManager().setAcceptCookie(accept);
    }

    @Override
    public void setAcceptFileSchemeCookies(boolean accept) {
        CookieManager.setAcceptFileSchemeCookies(accept);
    }

    @Override
    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        cookieManager().setAcceptThirdPartyCookies(webView, accept);
    }

    @Override
    public void setCookie(String url, String value) {
        cookieManager().setCookie(url, value);
    }

    @Override
    public void setCookie(String url, String value, @Nullable ValueCallback<Boolean> callback) {
        cookieManager().setCookie(url, value, callback);
    }
}
