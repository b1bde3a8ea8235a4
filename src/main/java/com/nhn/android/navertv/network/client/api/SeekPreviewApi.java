package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.seekpreview.SeekPreviewThumbnailResult;

import j.c.a.d_2;

import kotlin.b0;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@b0(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J9\u0010\n\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\t0\b0\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u0006\u001a\u00020\u0004H'\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\f", d2 = {"Lcom/nhn/android/navertv/network/client/api/SeekPreviewApi;", "", "", "contentsId", "", "thumbnailQuality", "userId", "Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/BaseModel;", "Lcom/nhn/android/navertv/network/client/model/seekpreview/SeekPreviewThumbnailResult;", "getSeekPreviewThumbnails", "(ILjava/lang/String;Ljava/lang/String;)Lretrofit2/Call;", "app_realRelease"}, k = 1, mv = {1, 1, 15})
public interface SeekPreviewApi {
    @GET("getThumbnails")
    @d_2
    Call<BaseModel<SeekPreviewThumbnailResult>> getSeekPreviewThumbnails(@Query("cntsSeq") int contentsId, @Query("quality") @d_2 String thumbnailQuality, @Query("custId") @d_2 String userId);
}
