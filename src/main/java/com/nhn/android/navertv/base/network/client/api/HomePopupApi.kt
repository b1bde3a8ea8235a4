/*
 * Fetches the home popup list with one GET.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.homepopup.HomePopupApiModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface HomePopupApi {

    /**
     * A MediaType is sent under the categoryType key. Either argument may be null and is then
     * omitted from the query.
     */
    @GET("v1/homepopup/list")
    fun getHomePopupList(
        @Query("platformType") platformType: String?,
        @Query("categoryType") mediaType: MediaType?
    ): Call<BaseModel<List<HomePopupApiModel>>>
}
