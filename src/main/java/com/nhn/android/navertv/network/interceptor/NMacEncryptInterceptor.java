/*
 * Rewrites each request's URL into the form HMacManager produces for the ApiConsumer given at
 * construction, then sends the rewritten request. Method, headers and body are kept, since only
 * the URL is changed on the builder.
 */
package com.nhn.android.navertv.network.interceptor;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.HMacManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Mac 암호화 인터셉터
 */
public class NMacEncryptInterceptor implements Interceptor {

    /**
     * Chooses which consumer HMacManager uses for every request through this interceptor.
     */
    private final HMacManager.ApiConsumer apiConsumer;

    public NMacEncryptInterceptor(HMacManager.ApiConsumer apiConsumer) {
        this.apiConsumer = apiConsumer;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        String encryptUrl = HMacManager.getInstance().getEncryptUrl(url, apiConsumer);
        Request newRequest = request.newBuilder()
                .url(encryptUrl)
                .build();

        return chain.proceed(newRequest);
    }
}
