/*
 * Covers the cash endpoints: balance, ticket lists for a payment platform, paged purchase history,
 * ticket validation and two charge requests. Every method except getNPayChargeUrl returns an
 * unsent Call that the caller must execute or enqueue. getNPayChargeUrl is a suspend function that
 * runs the request when called from a coroutine and yields the decoded body directly. Request
 * objects passed as @Body are serialized by the converter configured on the Retrofit instance.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.billing.model.CashTicketsResponseV2
import com.nhn.android.navertv.base.billing.model.ChargeCashResponse
import com.nhn.android.navertv.base.billing.model.PurchasedCashTicketResult
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.cash.CashBalanceResult
import com.nhn.android.navertv.base.network.client.model.cash.CashChargeRequest
import com.nhn.android.navertv.base.network.client.model.cash.CashConfigsResult
import com.nhn.android.navertv.base.network.client.model.cash.NPayChargeRequestBody
import com.nhn.android.navertv.base.network.client.model.cash.RedirectUrlResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CashApiV2 {

    @GET("v2/users/cashBalance")
    fun getCashBalance(): Call<BaseModel<CashBalanceResult>>

    @GET("v2/purchase/allCashTickets")
    fun getAllCashTickets(
        @Query("paymentPlatformType") paymentPlatformType: String
    ): Call<BaseModel<List<CashTicketsResponseV2>>>

    /**
     * Takes the same paymentPlatformType query as getAllCashTickets and decodes to the same list
     * type, differing only in the path.
     */
    @GET("v2/purchase/exposureCashTickets")
    fun getExposureCashTickets(
        @Query("paymentPlatformType") paymentPlatformType: String
    ): Call<BaseModel<List<CashTicketsResponseV2>>>

    @GET("v2/purchase/cashIabTickets/configs")
    fun getCashConfigs(): Call<BaseModel<CashConfigsResult>>

    @GET("v2/purchased/cashTickets")
    fun getPurchasedCashTickets(
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): Call<BaseModel<PurchasedCashTicketResult>>

    /**
     * ticketId goes into the path and platformType into the query, so validate("A", "X") requests
     * v2/purchase/cashTickets/A/validate?platformType=X.
     */
    @GET("v2/purchase/cashTickets/{ticketId}/validate")
    fun validate(
        @Path("ticketId") ticketId: String,
        @Query("platformType") platformType: String
    ): Call<BaseModel<RedirectUrlResult>>

    @POST("v2/purchase/cashIabTickets/charge")
    fun chargeCash(@Body cashChargeRequest: CashChargeRequest): Call<BaseModel<ChargeCashResponse>>

    /**
     * There is no Call to cancel or retry here, and request failures surface as exceptions thrown
     * from the suspended call rather than through a callback.
     */
    @POST("v2/purchase/cashNPayTickets/group/{ticketId}")
    suspend fun getNPayChargeUrl(
        @Path("ticketId") ticketId: String,
        @Body body: NPayChargeRequestBody
    ): BaseModel<RedirectUrlResult>?
}
