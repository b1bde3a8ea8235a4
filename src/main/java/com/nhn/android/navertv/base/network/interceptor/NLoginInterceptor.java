/*
 * An OkHttp interceptor that adds a Cookie header and a User-Agent header to each request, then
 * passes the response's Set-Cookie values to CookieHelper, keyed by the request URL. getCookie
 * picks the cookie in a fixed order of fallbacks. Whatever the server sets is stored for later
 * requests.
 */
package com.nhn.android.navertv.base.network.interceptor;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.network.CookieHelper;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NLoginInterceptor implements Interceptor {
	private static final String TAG = NLoginInterceptor.class.getSimpleName();

	private static final String HEADER_COOKIE = "Cookie";
	private static final String HEADER_SET_COOKIE = "Set-Cookie";
	private static final String HEADER_USER_AGENT = "User-Agent";

	@NonNull
	private String getCookie(String domain) {
		String cookie = CookieHelper.getCookie(domain);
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
	@Override public Response intercept(@NonNull Chain chain) throws IOException {
		Request request = chain.request();
		// The Cookie header is added even when its value is empty.
		request = request.newBuilder()
			.addHeader(HEADER_COOKIE, getCookie(request.url().toString()))
			.addHeader(HEADER_USER_AGENT, NGlobalApplication.getUserAgent())
			.build();

		Response response = chain.proceed(request);

		// Stores the Set-Cookie values against the full request URL, the same key getCookie reads
		// on later calls.
		CookieHelper.setCookies(request.url().toString(), response.headers(HEADER_SET_COOKIE));

		return response;
	}
}
