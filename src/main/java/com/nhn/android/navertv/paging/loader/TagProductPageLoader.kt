/*
 * Loads one page of a tag's products from the home API and hands it to the base pager as UI
 * models. The pager starts from the initial key and calls doLoadPage with each key on a worker
 * thread. createCall turns the key into a request of pageSize items, and the response is awaited,
 * filtered and wrapped in a PageLoadResult. A missing result throws ResponseException, and a page
 * with no usable products returns null.
 */
package com.nhn.android.navertv.paging.loader

import androidx.annotation.WorkerThread
import com.nhn.android.navertv.constants.MediaType
import com.nhn.android.navertv.network.awaitBaseModel
import com.nhn.android.navertv.network.client.HomeApiV2Client
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.tag.TagCategoryType
import com.nhn.android.navertv.network.client.model.tag.TagProductListResult
import com.nhn.android.navertv.network.client.model.tag.TagSortType
import com.nhn.android.navertv.network.exception.ResponseCode
import com.nhn.android.navertv.network.exception.ResponseException
import com.nhn.android.navertv.paging.NBasePageLoader
import com.nhn.android.navertv.paging.PageLoadParam
import com.nhn.android.navertv.paging.PageLoadResult
import com.nhn.android.navertv.paging.PagingType
import com.nhn.android.navertv.ui.model.SummaryProductUiModel
import kotlinx.coroutines.runBlocking
import retrofit2.Call

class TagProductPageLoader(
    private val tagSeq: Int,
    private val mediaType: MediaType,
    private val tagCategoryType: TagCategoryType,
    private val tagSortType: TagSortType
) : NBasePageLoader<SummaryProductUiModel>(DEFAULT_PAGE_SIZE) {
    companion object {
        const val FIRST_PAGE_KEY = 1
        /**
         * Passed to the base class as pageSize, so it is also the display count sent with each
         * request.
         */
        const val DEFAULT_PAGE_SIZE = 20
    }

    override fun getPagingType(): PagingType = PagingType.POSITION_KEY

    override fun getInitialLoadKey(): Int = FIRST_PAGE_KEY

    private fun createCall(key: Int): Call<BaseModel<TagProductListResult>> {
        // The API expects a 1-based start index
        val itemIndex = getStartItemIndexFrom(key) + 1
        return HomeApiV2Client.api.getTagProducts(
            id = tagSeq, mediaType = mediaType, viewType = tagCategoryType.name, sortType = tagSortType, start = itemIndex, display = pageSize
        )
    }

    @WorkerThread
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, SummaryProductUiModel>? = runBlocking {
        val baseModel = createCall(param.key).awaitBaseModel()
        val result = baseModel.result
            ?: throw ResponseException(
                code = ResponseCode.UNKNOWN_ERROR,
                msg = "TagProductListResult is null"
            )

        val list = arrayListOf<SummaryProductUiModel>()
        // Entries whose product is null or maps to null are dropped, so a page may hold fewer than
        // pageSize items.
        result.tagProducts?.forEach { item ->
            val productUiModel = item.product?.toUiModel()
            productUiModel?.let { list.add(it) }
        }

        val items = if (list.isEmpty()) null else list
        if (items != null) {
            // prevKey is the response offset minus one, floored at zero: offset 1 gives 0, offset
            // 21 gives 20.
            PageLoadResult(
                list = items,
                prevKey = (result.offset - 1).coerceAtLeast(0),
                totalCount = result.totalCount
            )
        } else {
            null
        }
    }
}
