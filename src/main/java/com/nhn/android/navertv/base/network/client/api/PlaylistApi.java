/*
 * Retrofit interface for Widevine playback. getPlaylistUrl fetches a playlist URL through two
 * overloads that differ only by vid, and licenseUrl fetches a license URL for a pl value and DRM
 * type.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.network.client.model.widevine.LicenseUrlResponse;
import com.nhn.android.navertv.base.network.client.model.widevine.PlaylistUrlResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * API service for widevine security
 */
public interface PlaylistApi {
    /**
     * Overload without vid. The boolean is sent as true or false under offlinePlayback, and a null
     * String drops its parameter.
     */
    @GET("getPlaylistUrl")
    Call<PlaylistUrlResponse> getPlaylistUrl(
            @Query("cid") int cid,
            @Query("drmType") String drmType,
            @Query("oid") int oid,
            @Query("deviceId") String deviceId,
            @Query("deviceType") String deviceType,
            @Query("offlinePlayback") boolean isOfflinePlayback
    );

    /**
     * Adds vid to the same request. Because an int is always sent, callers without a vid must use
     * the other overload.
     */
    @GET("getPlaylistUrl")
    Call<PlaylistUrlResponse> getPlaylistUrl(
            @Query("cid") int cid,
            @Query("vid") int vid,
            @Query("drmType") String drmType,
            @Query("oid") int oid,
            @Query("deviceId") String deviceId,
            @Query("deviceType") String deviceType,
            @Query("offlinePlayback") boolean isOfflinePlayback
    );

    /**
     * Calls getLicenseUrl with pl and drmType as query parameters and parses the reply into
     * LicenseUrlResponse.
     */
    @GET("getLicenseUrl")
    Call<LicenseUrlResponse> licenseUrl(
            @Query("pl") String pl,
            @Query("drmType") String drmType
    );
}
