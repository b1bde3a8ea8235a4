/*
 * Retrofit declarations for the user's coupons: the details of one coupon by its number, the full
 * coupon list, and registering a coupon by code.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCoupon;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCouponInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CouponInfoApi {

    @GET("myCouponInfo.json")
    Call<BaseModel<MyCouponInfo>> getMyCouponInfo(@Query("couponNo") long couponNo);

    @GET("myCouponList.json")
    Call<BaseModel<List<MyCoupon>>> getMyCouponList();

    /**
     * encoded = true sends couponCode without Retrofit encoding it, so the caller must pass an
     * already URL-encoded value.
     */
    @GET("giveCouponByCode.json")
    Call<BaseModel> giveCouponByCode(@Query(value = "couponCode", encoded = true) String couponCode);
}
