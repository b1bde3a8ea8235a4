/*
 * Fetches a single notice by number, or a page of notices filtered by noticeType and platformType;
 * each reply is parsed into a BaseModel-wrapped result.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.notice.NoticeDetailResult;
import com.nhn.android.navertv.network.client.model.notice.NoticeListResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NoticeApi {
    @GET("vodAppNoticeDetails.json")
    Call<BaseModel<NoticeDetailResult>> getNoticeDetail(@Query("noticeNo") int noticeNo);

    /**
     * start and countPerPage select the page window; both are ints and are always sent.
     */
    @GET("vodAppNoticeList.json")
    Call<BaseModel<NoticeListResult>> getNoticeList(@Query("start") int start, @Query("countPerPage") int countPerPage, @Query("noticeType") String noticeType, @Query("platformType") String platformType);
}
