/*
 * An OkHttp interceptor that replaces each request's URL with the one HMacManager builds for the
 * given ApiConsumer. newBuilder keeps the method, headers and body.
 */
package com.nhn.android.navertv.base.network.interceptor;

import com.nhn.android.navertv.base.HMacManager;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NMacEncryptInterceptor implements Interceptor {
	private final HMacManager.ApiConsumer apiConsumer;

	public NMacEncryptInterceptor(HMacManager.ApiConsumer apiConsumer) {
		this.apiConsumer = apiConsumer;
	}

	@NonNull
	@Override
	public Response intercept(@NonNull Chain chain) throws IOException {
		Request request = chain.request();
		String encryptUrl = HMacManager.getInstance().getEncryptUrl(request.url().toString(), apiConsumer);
		Request encryptRequest = request.newBuilder().url(encryptUrl).build();
		return chain.proceed(encryptRequest);
	}
}
