/*
 * Retrofit GET for a paged ranking list filtered by meta type, ranking type, period and isEro.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.ranking.RankingResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RankingApi {

    /**
     * The Kotlin parameter vodType is sent under the query name rankingType.
     */
    @GET("v2/ranking")
    fun getRankingList(
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("metaType") metaType: String,
        @Query("rankingType") vodType: String,
        @Query("periodType") periodType: String,
        @Query("isEro") isEro: Boolean,
    ): Call<BaseModel<RankingResult>>

}
