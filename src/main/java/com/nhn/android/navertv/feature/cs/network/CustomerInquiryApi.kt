/*
 * Declares two Retrofit multipart POSTs to the same registerUnacceptInquiry endpoint for
 * submitting a customer inquiry. One sends only text parts, and the other also attaches files.
 */
package com.nhn.android.navertv.feature.cs.network

import com.nhn.android.navertv.feature.cs.network.model.CustomerInquiryResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CustomerInquiryApi {
    /**
     * Each argument becomes a named form part, so callers must wrap plain strings as RequestBody
     * values. The userId argument is sent under the customerId name.
     */
    @Multipart
    @POST("registerUnacceptInquiry")
    fun registerInquiry(
        @Part("alternativeId") alternativeId: RequestBody,
        @Part("customerId") userId: RequestBody,
        @Part("answerType") answerType: RequestBody,
        @Part("inquiryContent") inquiryContent: RequestBody,
        @Part("seriesonEquipment") deviceName: RequestBody,
        @Part("seriesonOs") osVersion: RequestBody,
        @Part("seriesonAppVersion") appVersion: RequestBody,
        @Part("seriesonContents") inquiryContentsTitle: RequestBody
    ): Call<CustomerInquiryResult>

    /**
     * Sends the same eight named parts. The files list is added as unnamed parts, so each
     * MultipartBody.Part must carry its own name and headers. An empty list sends only the text
     * parts.
     */
    @Multipart
    @POST("registerUnacceptInquiry")
    fun registerInquiry(
        @Part("alternativeId") alternativeId: RequestBody,
        @Part("customerId") userId: RequestBody,
        @Part("answerType") answerType: RequestBody,
        @Part("inquiryContent") inquiryContent: RequestBody,
        @Part("seriesonEquipment") deviceName: RequestBody,
        @Part("seriesonOs") osVersion: RequestBody,
        @Part("seriesonAppVersion") appVersion: RequestBody,
        @Part("seriesonContents") inquiryContentsTitle: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Call<CustomerInquiryResult>
}
