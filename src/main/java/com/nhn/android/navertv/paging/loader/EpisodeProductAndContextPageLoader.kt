/*
 * Loads episode product-and-context items one page at a time for a single item sequence and sort
 * order. Page keys are positions starting at 1. Each key is turned into a start index and the
 * fixed page size of 5 for a blocking API call. The response is then mapped into UI models that
 * take the current allSelected flag.
 */
package com.nhn.android.navertv.paging.loader

import androidx.annotation.h0
import androidx.annotation.w0

import com.nhn.android.navertv.constants.EpisodeOrderBy
import com.nhn.android.navertv.network.client.DetailApiV2Client
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.episodes.EpisodeProductAndContextResult
import com.nhn.android.navertv.network.exception.ResponseCode
import com.nhn.android.navertv.network.exception.ResponseException
import com.nhn.android.navertv.paging.NBasePageLoader
import com.nhn.android.navertv.paging.PageLoadParam
import com.nhn.android.navertv.paging.PageLoadResult
import com.nhn.android.navertv.paging.PagingType
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel

import java.io.IOException

import retrofit2.Call

/**
 * 에피소드 상품 & 컨텍스트 리스트를 페이징 단위로 로딩하는 클래스입니다.
 */
class EpisodeProductAndContextPageLoader(val itemSeq: Int, val episodeOrderBy: EpisodeOrderBy) : NBasePageLoader<EpisodeProductAndContextUiModel>(DEFAULT_PAGE_SIZE) {

    companion object {
        const val DEFAULT_PAGE_SIZE = 5

        // 페이지 키는 1부터 시작
        const val INITIAL_PAGE_KEY = 1
    }

    /**
     * This flag is read on every page load. Changing it affects only pages loaded afterward, not
     * items already returned.
     */
    var allSelected: Boolean = false // 새로 로딩되는 항목에 적용할 선택 상태

    override fun getPagingType() = PagingType.POSITION_KEY

    @h0
    @w0
    override fun getInitialLoadKey() = INITIAL_PAGE_KEY

    private fun createCall(pageKey: Int): Call<BaseModel<EpisodeProductAndContextResult>> {
        return DetailApiV2Client.api.getEpisodes(
            itemSeq,
            getStartItemIndexFrom(pageKey),
            getPageSize(),
            episodeOrderBy.sortParameter
        )
    }

    @w0
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, EpisodeProductAndContextUiModel>? {
        // The call runs synchronously on the calling thread. A missing response body is thrown as
        // an IOException that wraps a null-body response code.
        val resultBaseModel = createCall(param.key).execute().body()?.let {
            it
        } ?: throw IOException(ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL))

        // A body without a result yields null rather than an empty page.
        val result = resultBaseModel.result ?: return null

        // The result is null if the list is null or empty, or if every element is null or maps to
        // null. Otherwise the page carries the server's offset and total count.
        val pageLoadResult = result.episodeProductAndContexts?.takeIf {
            it.isNotEmpty()
        }?.mapNotNull {
            it?.toUiModel()?.apply {
                selected = allSelected
            }
        }?.takeIf {
            it.isNotEmpty()
        }?.let {
            PageLoadResult(it, result.offset, result.totalCount)
        }

        return pageLoadResult
    }
}
