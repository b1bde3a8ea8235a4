/*
 * Sends a GET to adschedule under the base URL, with the schedule id, policy, channel type and
 * content duration as query parameters; Gson parses the reply into a VideoAdSchedule. Retrofit
 * leaves a null string parameter out of the query.
 */
package com.naver.gfpsdk.service;

import com.naver.gfpsdk.VideoAdSchedule;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Asks the ad server for the video ad schedule of a content.
 */
public interface VideoAdScheduleApiService {
    @GET("adschedule")
    Call<VideoAdSchedule> getAdSchedule(@Query("adScheduleId") String adScheduleId,
                                        @Query("policy") String adSchedulePolicy,
                                        @Query("channelType") String channelType,
                                        @Query("duration") long duration);
}
