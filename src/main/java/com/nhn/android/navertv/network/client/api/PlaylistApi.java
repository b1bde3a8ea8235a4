/*
 * Requests playlist and license URLs for playback, with getPlaylistUrl overloaded so the vid query
 * can be left out entirely.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.widevine.LicenseUrlResponse;
import com.nhn.android.navertv.network.client.model.widevine.PlaylistUrlResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlaylistApi {
    /**
     * offlinePlayback is a primitive boolean, so the query always carries true or false.
     */
    @GET("getPlaylistUrl")
    Call<PlaylistUrlResponse> getPlaylistUrl(@Query("cid") int cid, @Query("vid") int vid, @Query("drmType") String drmType, @Query("oid") int oid, @Query("deviceId") String deviceId, @Query("deviceType") String deviceType, @Query("offlinePlayback") boolean offlinePlayback);

    @GET("getPlaylistUrl")
    Call<PlaylistUrlResponse> getPlaylistUrl(@Query("cid") int cid, @Query("drmType") String drmType, @Query("oid") int oid, @Query("deviceId") String deviceId, @Query("deviceType") String deviceType, @Query("offlinePlayback") boolean offlinePlayback);

    /**
     * Only pl and drmType are sent; a null value for either is dropped from the query.
     */
    @GET("getLicenseUrl")
    Call<LicenseUrlResponse> licenseUrl(@Query("pl") String pl, @Query("drmType") String drmType);
}
