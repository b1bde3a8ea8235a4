/*
 * Retrofit interface that checks a product's gift history and whether a web event entry is
 * registered.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.my.PresentInfoResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 선물받은 이력 정보 확인
 */
public interface PresentApi {
    /**
     * Retrofit converts mediaType to text with its string conversion, which by default is the
     * enum's toString; liqidYmdt is sent as given.
     */
    @GET("presentInfo.json")
    Call<BaseModel<PresentInfoResult>> getPresentInfo(
            @Query("originalProductId") int id
            , @Query("productType") MediaType mediaType
            , @Query("liqidYmdt") String liqidYmdt
    );

    /**
     * 이벤트 팝업 : 웹에서 이벤트 응모하는 경우 체크
     *
     * @param id EventPopupNo
     */
    @FormUrlEncoded
    @POST("registeredContactInfo.json")
    Call<BaseModel> getRegisteredContactInfo(@Field("eventPopupNo") int id);
}
