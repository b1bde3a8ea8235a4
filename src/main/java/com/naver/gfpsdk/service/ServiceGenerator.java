/*
 * Lazily creates one instance holding three Retrofit services. They share a single OkHttp client
 * with the SDK's connect and read timeouts in milliseconds, and a Gson converter. The server URL
 * is read only on first creation, so a later change to it does not reach these services.
 */
package com.naver.gfpsdk.service;

import com.naver.gfpsdk.Gfp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services once, on one HTTP client with the SDK's timeouts, against the ad server
 * of the build phase.
 */
public final class ServiceGenerator {

    /**
     * volatile makes a fully built instance visible to other threads before they skip the lock.
     */
    private static volatile ServiceGenerator instance;

    private final LogApiService logApiService;
    private final VideoAdScheduleApiService videoAdScheduleApiService;
    private final WaterfallApiService waterfallApiService;

    private ServiceGenerator() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Gfp.Api.DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Gfp.Api.DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Gfp.Api.getGfpServerUrl() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        logApiService = retrofit.create(LogApiService.class);
        videoAdScheduleApiService = retrofit.create(VideoAdScheduleApiService.class);
        waterfallApiService = retrofit.create(WaterfallApiService.class);
    }

    public static ServiceGenerator getInstance() {
        // The first check skips locking once the instance exists, so later calls cost only a
        // volatile read.
        if (instance == null) {
            synchronized (ServiceGenerator.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new ServiceGenerator();
                }
            }
        }
        return instance;
    }

    public LogApiService getLogApiService() {
        return logApiService;
    }

    public VideoAdScheduleApiService getVideoAdScheduleApiService() {
        return videoAdScheduleApiService;
    }

    public WaterfallApiService getWaterfallApiService() {
        return waterfallApiService;
    }
}
