/*
 * Fetches search results one page at a time, using a synchronous API call on the loading thread,
 * and turns them into UI models. doLoadPage builds the request with createCall and runs it with
 * execute(). It returns an empty result when no product groups come back. On the initial load it
 * also posts a total count to the shared LiveData. It then converts the group whose type matches
 * searchType and attaches previous and next page keys.
 */
package com.nhn.android.navertv.base.paging.loader

import androidx.lifecycle.MutableLiveData
import com.nhn.android.navertv.base.constants.SearchOrderBy
import com.nhn.android.navertv.base.constants.SearchType
import com.nhn.android.navertv.base.network.client.SearchApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.search.v2.SearchProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.search.v2.SearchProductGroup
import com.nhn.android.navertv.base.network.client.model.search.v2.SearchResult
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageKeyInfo
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import com.nhn.android.navertv.base.utils.extensions.isNull
import annotation.ExposedApi
import androidx.annotation.VisibleForTesting
import retrofit2.Call

class SearchResultPageLoader(
    private val searchType: SearchType,
    private val searchText: String,
    private val searchOrderBy: SearchOrderBy,
    private val observableTotalCount: MutableLiveData<Int>
) : NBasePageLoader<SearchProductDataUiModel>(PAGE_SIZE) {

    /**
     * Worked example: pageKey 3 gives start index (2 * 25) + 1 = 51, asking for items 51 to 75.
     */
    private fun createCall(pageKey: Int): Call<BaseModel<SearchResult>> {
        // Start index is 1-based: page 1 starts at 1, page 2 at PAGE_SIZE + 1, ...
        return SearchApiClient.api.getSearchResult(
            searchType.param,
            searchText,
            searchOrderBy.param,
            ((pageKey - 1) * PAGE_SIZE) + 1,
            PAGE_SIZE
        )
    }

    override fun getPagingType(): PagingType {
        return PagingType.PAGE_KEY
    }

    override fun getInitialLoadKey(): Int {
        return INITIAL_PAGE_KEY
    }

    /**
     * The key is always incremented; the only stop signal produced by this class is the empty
     * result that doLoadPage returns when a response has no groups.
     */
    private fun getNextKey(param: PageLoadParam<Int>) = param.key + 1

    /**
     * The initial load reports no previous page, so only later pages can page backwards.
     */
    private fun getPreviousKey(param: PageLoadParam<Int>) = if (param.isInitialPageLoadParam) null else param.key - 1

    @ExposedApi
    private fun updateTotalCount(list: List<SearchProductGroup?>?) {
        // postValue lets this run from the background loading thread. The count is read from the
        // first group whatever its type, and falls back to 0 for a null or empty list or a null
        // totalCount.
        observableTotalCount.postValue(list?.firstOrNull()?.totalCount ?: 0)
    }

    @Throws(Exception::class)
    @ExposedApi
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, SearchProductDataUiModel> {
        val isInitial = param.isInitialPageLoadParam
        val key = param.key

        // execute() blocks until the response arrives, and any exception it throws propagates to
        // the caller. A null body, result or group list all collapse to an empty list.
        val searchProductGroups = createCall(key).execute()?.body()?.result?.searchProductGroups
            ?: emptyList<SearchProductGroup>()

        if (searchProductGroups.isEmpty()) {
            return PageLoadResult.emptyResult()
        }

        // The total count is published only once per search, on the first page.
        if (isInitial) {
            updateTotalCount(searchProductGroups)
        }

        val searchProductDataUiModelList = getSearchProductDataUiModelList(searchProductGroups)
        // For example, the initial load with key 1 yields previous null and next 2, and key 2
        // yields previous 1 and next 3.
        val pageKeyInfo = PageKeyInfo<Int>(getPreviousKey(param), getNextKey(param))
        return PageLoadResult(searchProductDataUiModelList, pageKeyInfo)
    }

    @VisibleForTesting
    fun getSearchProductDataUiModelList(searchProductGroups: List<SearchProductGroup?>): List<SearchProductDataUiModel> {
        if (searchProductGroups.isEmpty()) {
            return ArrayList()
        }

        // Null entries in the list never match, because of the safe call on the group type.
        val searchProductGroup = searchProductGroups.firstOrNull { it?.searchProductGroupType == searchType.param }
        return if (searchProductGroup.isNotNull()) {
            val totalCount = searchProductGroup?.totalCount ?: 0
            val searchProductDataList = searchProductGroup?.searchProductDataList

            // A group reporting totalCount 0 yields nothing, even if it carries data items.
            if (totalCount == 0 || searchProductDataList.isNullOrEmpty()) {
                return ArrayList()
            }

            val searchProductDataUiModelList = ArrayList<SearchProductDataUiModel>()

            searchProductDataList.forEach { searchProductData ->
                val searchProductUiModel = if (searchProductData.isNull()) null else searchProductData!!.toUiModel()
                searchProductUiModel?.let { uiModel ->
                    searchProductDataUiModelList.add(uiModel)
                }
            }
            searchProductDataUiModelList
        } else {
            ArrayList()
        }
    }

    companion object {
        private const val INITIAL_PAGE_KEY = 1
        const val PAGE_SIZE = 25
    }
}
