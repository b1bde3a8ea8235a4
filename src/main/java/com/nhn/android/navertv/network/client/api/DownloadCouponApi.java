/*
 * Declares one Retrofit call that issues a download coupon from the coupon pack coupackNo to
 * userId, both sent as query parameters, returning the received coupon inside a BaseModel.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DownloadCouponApi {

    @GET("downloadCoupon.json")
    Call<BaseModel<ReceivedDownloadCoupon>> giveDownloadCoupon(@Query("coupackNo") int coupackNo,
                                                               @Query("userId") String userId);

}
