/*
 * Fetches the profile with a fixed svc query baked into the path and a static Referer header on
 * every request.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.profile.ProfileResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ProfileApi {
    @GET("getProfile.nhn?svc=m_nstore_vod_app")
    @Headers({"Referer: https://store.example/"})
    Call<ProfileResult> getProfileResult();
}
