/*
 * Two overloads of one POST to the same relative path, split by body type: file identifiers or
 * purchase ids. Kotlin picks the overload from the argument's static type, and both return a raw
 * list of MyContentDetailModel without BaseModel.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.my.FileIdentifiers
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.base.network.client.model.my.PurchaseIds
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TestApi{

    // 같은 경로에 요청 body 타입별로 분리
    @POST ("contentsDetailInfos.json")
    fun getContentsDetailInfos(
        @Body fileIdentifiers: FileIdentifiers?
    ): Call<MutableList<MyContentDetailModel>>

    @POST ("contentsDetailInfos.json")
    fun getContentsDetailInfos(
        @Body purchaseIds: PurchaseIds?
    ): Call<MutableList<MyContentDetailModel>>

}
