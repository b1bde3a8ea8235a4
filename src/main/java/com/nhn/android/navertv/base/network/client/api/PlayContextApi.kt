/*
 * Retrofit endpoints for playback rights: reading a view's right context and its flags by viewSeq,
 * and checking or using a right for one device, content and right type. The two device calls share
 * one URL template and differ only in HTTP method.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.right.RightContextResult
import com.nhn.android.navertv.base.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.network.client.model.right.contents.RightContextFlagResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

// 콘텐츠 재생 컨텍스트 정보(Play Context) 를 조회하기 위한 api
interface PlayContextApi  {

    @GET ("v2/playContexts/views/{viewSeq}")
    fun getRightContext(
        @Path("viewSeq") viewSeq: Int
    ): Call<BaseModel<RightContextResult>>

    @GET ("v2/playContexts/devices/{encryptedDeviceKey}/contents/{contentsSeq}/{rightType}")
    fun verifyRightByDevice(
        @Path("encryptedDeviceKey") deviceId: String,
        @Path("contentsSeq") contentSeq: Int,
        @Path("rightType") rightType: String
    ): Call<BaseModel<RightVerificationResult>>

    @POST ("v2/playContexts/devices/{encryptedDeviceKey}/contents/{contentsSeq}/{rightType}")
    fun useRightByDevice(
        @Path("encryptedDeviceKey") deviceId: String,
        @Path("contentsSeq") contentSeq: Int,
        @Path("rightType") rightType: String
    ): Call<BaseModel<RightUsageResult>>

    @GET ("v2/playContexts/views/{viewSeq}/flags")
    fun getRightContextFlags(
        @Path("viewSeq") viewSeq: Int
    ): Call<BaseModel<RightContextFlagResult>>
}
