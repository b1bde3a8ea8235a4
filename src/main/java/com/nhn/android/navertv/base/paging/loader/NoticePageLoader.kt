/*
 * Loads one page of notices of a given type for the ANDROID platform and converts the response
 * into UI models. Pages are counted from zero and are PAGE_SIZE notices long. runBlocking lets the
 * suspend fetch serve the synchronous doLoadPage.
 */
package com.nhn.android.navertv.base.paging.loader

import annotation.ExposedApi
import com.nhn.android.navertv.base.constants.NoticeType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.NoticeApiClient
import com.nhn.android.navertv.base.network.client.model.notice.NoticeListApiModel
import com.nhn.android.navertv.base.network.client.model.notice.NoticeUiModel
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import kotlinx.coroutines.runBlocking

class NoticePageLoader(private val noticeType: NoticeType) : NBasePageLoader<NoticeUiModel>(PAGE_SIZE) {

    companion object {
        const val INITIAL_LOAD_KEY = 0
        const val PAGE_SIZE = 25
        private const val PLATFORM_TYPE = "ANDROID"
    }

    override fun getInitialLoadKey(): Int = INITIAL_LOAD_KEY

    override fun getPagingType(): PagingType = PagingType.PAGE_KEY

    private suspend fun fetchNoticeList(loadKey: Int): NoticeListApiModel? {
        // A negative key returns null without a request, so doLoadPage also returns null.
        if (loadKey < 0) return null
        return NoticeApiClient.api
            .getNoticeList(loadKey * PAGE_SIZE, PAGE_SIZE, noticeType.param, PLATFORM_TYPE, "ON")
            .awaitBaseModel()
            .result
    }

    @ExposedApi
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, NoticeUiModel>? = runBlocking {
        // A null result yields a null page. The offset comes from the response rather than from
        // the key.
        fetchNoticeList(param.key!!)?.run {
            PageLoadResult(
                this.toUiModel().noticeUiModelList,
                this.offset,
                this.totalCount
            )
        }
    }
}
