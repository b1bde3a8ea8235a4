/*
 * Adds the login cookie and the app User-Agent to each outgoing OkHttp request, then stores any
 * Set-Cookie headers from the response back through CookieHelper. intercept() picks the cookie
 * with getCookie(), sends the rebuilt request, and saves the returned cookies under the same URL
 * so the next request can send them.
 */
package com.nhn.android.navertv.network.interceptor;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.network.CookieHelper;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 로그인에 사용하는 쿠키를 헤더에 설정하는 내부 인터셉터
 */
public class NLoginInterceptor implements Interceptor {

    private static final String TAG = NLoginInterceptor.class.getSimpleName();

    private static final String HEADER_COOKIE = "Cookie";
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_SET_COOKIE = "Set-Cookie";

    @NonNull
    private String getCookie(String url) {
        // A cookie stored for this URL wins. Otherwise the general Naver cookie is used, and if
        // both are blank an error is logged and an empty string is returned, so the Cookie header
        // is still added, just empty.
        String cookie = CookieHelper.getCookie(url);
        if (StringUtils.isNotBlank(cookie)) {
            return cookie;
        }

        cookie = CookieHelper.getNaverCookie();
        if (StringUtils.isNotBlank(cookie)) {
            return cookie;
        }

        NLogger.e(TAG, "getCookie", "naverLoginCookie is null", true);
        return "";
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        String url = request.url().toString();
        String cookie = getCookie(url);

        // addHeader appends rather than replaces, so any Cookie or User-Agent already on the
        // request stays alongside these.
        Request newRequest = request.newBuilder()
                .addHeader(HEADER_COOKIE, cookie)
                .addHeader(HEADER_USER_AGENT, NGlobalApplication.getUserAgent())
                .build();

        Response response = chain.proceed(newRequest);

        // Runs only after proceed returns, so cookies are saved just for requests that got a
        // response; an IOException from proceed skips this step.
        CookieHelper.setCookies(newRequest.url().toString(), response.headers(HEADER_SET_COOKIE));

        return response;
    }
}
