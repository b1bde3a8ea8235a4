/*
 * Declares a single Retrofit GET that fetches the user's voucher list, returned as a list wrapped
 * in BaseModel.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.voucher.VouchersResult
import retrofit2.Call
import retrofit2.http.GET

interface MembershipApi {
  @GET("v2/user/vouchers")
  fun getVouchersV2(
  ): Call<BaseModel<List<VouchersResult>>>

}
