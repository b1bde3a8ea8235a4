/*
 * Loads pages of products for one tag, filtered by media type and tag category and ordered by the
 * given sort, for a position-keyed pager. Page keys start at 1, and a key becomes a zero-based
 * start index through getStartItemIndexFrom. The API counts offsets from 1, so the request adds
 * one and the returned offset subtracts one again. A missing result body is an error, but an empty
 * product list ends paging by returning null.
 */
package com.nhn.android.navertv.base.paging.loader

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.HomeApiV2Client
import com.nhn.android.navertv.base.network.client.model.tag.TagCategoryType
import com.nhn.android.navertv.base.network.client.model.tag.TagProductListResult
import com.nhn.android.navertv.base.network.client.model.tag.TagSortType
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.network.exception.ResponseException
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import kotlinx.coroutines.runBlocking
import kotlin.ranges.coerceAtLeast

class TagProductPageLoader(
    private val tagSeq: Int,
    private val mediaType: MediaType,
    private val tagCategoryType: TagCategoryType,
    private val tagSortType: TagSortType
) : NBasePageLoader<SummaryProductUiModel>(DEFAULT_PAGE_SIZE) {

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
        /**
         * The first key is 1, not 0, because the page-to-index conversion expects it.
         */
        const val FIRST_PAGE_KEY = 1
    }

    override fun getPagingType() = PagingType.POSITION_KEY

    override fun getInitialLoadKey(): Int = FIRST_PAGE_KEY

    /**
     * pageSize here is the DEFAULT_PAGE_SIZE of 20 handed to the base loader.
     */
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, SummaryProductUiModel>? {
        return runBlocking {
            //1을 전달하면 0 부터 2를 전달하면 20부터
            val startItemIndex = getStartItemIndexFrom(param.key)

            //1이 가장 작은 수이므로 +1을 해줌
            val response = HomeApiV2Client.api.getTagProducts(
                tagSeq = tagSeq,
                mediaType = mediaType,
                categoryType = tagCategoryType.name,
                tagSortType = tagSortType,
                offset = startItemIndex + 1,
                limit = pageSize
            ).awaitBaseModel()

            // A missing result throws instead of returning null, so the caller can tell a failed
            // response apart from an empty page.
            val result = response.result
                ?: throw ResponseException(
                    ResponseCode.UNKNOWN_ERROR,
                    "TagProductListResult is null"
                )

            //상품이 nullable 할수도 있기에 null 을 제거
            val data = result.tagProducts?.mapNotNull { tagProduct -> tagProduct.product?.toUiModel() }

            //데이터가 없으면 데이터가 없다고 판단했다
            if (data.isNullOrEmpty()) {
                // A null or empty list, including one where every product was null, is treated
                // like the end of the data.
                null
            } else {
                // The 1-based server offset is turned back into a 0-based one and clamped at zero.
                // For example, server offset 21 becomes 20, and 0 stays 0.
                PageLoadResult(
                    data,
                    (result.offset - 1).coerceAtLeast(0),
                    result.totalCount
                )
            }
        }
    }
}
