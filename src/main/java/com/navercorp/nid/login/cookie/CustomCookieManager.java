package com.navercorp.nid.login.cookie;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The process's default cookie handler for plain HTTP connections, on the same WebView cookie store
 * as the sign-in cookies, so that requests and web pages share them.
 */
public class CustomCookieManager extends CookieHandler {

    public static void setDefaultCookieManager() {
        if (!(CookieHandler.getDefault() instanceof CustomCookieManager)) {
            CookieHandler.setDefault(new CustomCookieManager());
        }
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        Map<String, List<String>> cookies = new HashMap<>();
        String cookie = NidCookieManager.getInstance().getCookie(uri.toString());
        if (cookie != null && !cookie.isEmpty()) {
            cookies.put("Cookie", Collections.singletonList(cookie));
        }
        return cookies;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        List<String> cookies = NidCookieManager.getInstance().getCookieFromHeader(responseHeaders);
        if (cookies != null && !cookies.isEmpty()) {
            NidCookieManager.getInstance().setCookie(uri.toString(), cookies);
        }
    }
}
