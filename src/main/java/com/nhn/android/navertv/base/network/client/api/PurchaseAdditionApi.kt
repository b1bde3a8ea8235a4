/*
 * Retrofit GET that lists the additional contents for a liquidation number, which fills the
 * {liquidSeq} path segment, and returns them as a list in BaseModel.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.product.v2.AdditionalContent
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface PurchaseAdditionApi {
    @GET("v2/purchaseAdditions/liquidations/{liquidSeq}")
    fun getAdditionalContents(
        @Path("liquidSeq") liquidSeq: Int,
    ): Call<BaseModel<List<AdditionalContent>>>
}
