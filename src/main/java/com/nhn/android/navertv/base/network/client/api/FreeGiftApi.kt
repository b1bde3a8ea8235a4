/*
 * Fetches the free-gift product list with a parameterless GET to v2/free-gift, returned as an
 * unsent Call.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProduct

import retrofit2.Call
import retrofit2.http.GET

interface FreeGiftApi {

    @GET("v2/free-gift")
    fun getFreeGiftList(): Call<BaseModel<List<GiftProduct>>>
}
