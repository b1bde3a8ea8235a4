/*
 * Fetches configuration values from v2/config endpoints, each decoded inside BaseModel; every
 * method returns an unsent Call that does nothing until executed or enqueued.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.config.AppConfig
import com.nhn.android.navertv.base.network.client.model.config.AppReviewCheckState
import com.nhn.android.navertv.base.network.client.model.config.SvodRankingExposure

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AppConfigApi {

    @GET("v2/config/AppAppirator")
    fun getAppReviewCheckState(): Call<BaseModel<AppReviewCheckState>>

    @GET("v2/config/rankingExposure")
    fun getSvodRankingExposure(): Call<BaseModel<SvodRankingExposure>>

    /**
     * configKey fills the last path segment, so getConfig("rankingExposure") reaches the same URL
     * as getSvodRankingExposure but decodes the body as AppConfig.
     */
    @GET("v2/config/{configKey}")
    fun getConfig(@Path("configKey") configKey: String): Call<BaseModel<AppConfig>>

}
