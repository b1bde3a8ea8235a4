/*
 * Retrofit overloads posting either file identifiers or purchase ids to one content detail
 * endpoint.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.my.FileIdentifiers;
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.network.client.model.my.PurchaseIds;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TestApi {

    /**
     * The body is serialized by the configured converter, and the reply is read as a bare list
     * rather than a BaseModel wrapper.
     */
    @POST("contentsDetailInfos.json")
    Call<List<MyContentDetailModel>> getContentsDetailInfos(@Body FileIdentifiers body);

    @POST("contentsDetailInfos.json")
    Call<List<MyContentDetailModel>> getContentsDetailInfos(@Body PurchaseIds body);

}
