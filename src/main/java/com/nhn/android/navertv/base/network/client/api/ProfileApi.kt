/*
 * Fetches the profile with a fixed svc query and a static Referer header, and the result is not
 * wrapped in BaseModel.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.profile.ProfileResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface ProfileApi {

    @Headers("Referer: https://store.example/")
    @GET ("getProfile.nhn?svc=m_nstore_vod_app")
    fun getProfileResult(
    ): Call<ProfileResult>?
}
