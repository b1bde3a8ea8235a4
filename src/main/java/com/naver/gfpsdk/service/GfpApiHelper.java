/*
 * enqueueWithRetry starts with the SDK's default retry count, and each failed attempt enqueues a
 * clone with one fewer. With 2 retries, for example, a call runs at most three times. Any
 * response, including an HTTP error status, goes straight to the callback without a retry.
 */
package com.naver.gfpsdk.service;

import com.naver.gfpsdk.Gfp;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues a call and, on a transport failure, retries it up to the SDK's retry count before the
 * callback hears of the failure. A cancelled call is not retried.
 */
public class GfpApiHelper {

    public <T> void enqueueWithRetry(Call<T> call, Callback<T> callback) {
        enqueue(call, callback, Gfp.Api.DEFAULT_RETRIES);
    }

    private <T> void enqueue(Call<T> call, final Callback<T> callback, final int retriesLeft) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Only an IOException counts as a retryable transport failure; other throwables, a
                // cancelled call and a count of zero reach the callback at once.
                if (retriesLeft > 0 && t instanceof IOException && !call.isCanceled()) {
                    // A Retrofit call can be executed only once, so a clone is needed to send it
                    // again.
                    enqueue(call.clone(), callback, retriesLeft - 1);
                } else {
                    callback.onFailure(call, t);
                }
            }
        });
    }
}
