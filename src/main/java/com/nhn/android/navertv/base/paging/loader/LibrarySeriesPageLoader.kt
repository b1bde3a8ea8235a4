/*
 * Loads one page of items from a library group over the network and turns each entry into a
 * MyContent, attaching the user's downloaded copy of that content from the local content DAO when
 * there is one. doLoadPage first requires a logged-in user id, then calls
 * fetchLibraryGroupResultBaseModel, which builds the request through createCall and waits for it.
 * The server timestamp is saved to preferences before the body is checked. runBlocking makes the
 * suspend fetch behave as a synchronous call for the paging base class.
 */
package com.nhn.android.navertv.base.paging.loader

import annotation.ExposedApi
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.constants.LibraryFilter
import com.nhn.android.navertv.base.db.AppDatabase
import com.nhn.android.navertv.base.db.dao.ContentDao
import com.nhn.android.navertv.base.db.dao.ContentDaoAdapter
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.MyApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.my.LibraryGroupResult
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.network.exception.ResponseException
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import com.nhn.android.navertv.base.preference.DefaultPreference
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import java.io.IOException

class LibrarySeriesPageLoader(
    private val libraryGroupSeq: Int,
    val sort: LibraryFilter.Sort
) : NBasePageLoader<MyContent>(DEFAULT_PAGE_SIZE) {

    companion object {
        const val INITIAL_PAGE_KEY = 1
        const val DEFAULT_PAGE_SIZE = 20
        const val ORDER_ASC = "ASC"
        const val ORDER_DESC = "DESC"
    }

    private val dao: ContentDao = ContentDaoAdapter(AppDatabase.getInstance().contentDao)

    /**
     * Builds the request for one page: the start is getStartItemIndexFrom(pageKey) plus one, and
     * the page size is always DEFAULT_PAGE_SIZE.
     */
    private fun createCall(pageKey: Int): Call<BaseModel<LibraryGroupResult>> {
        return MyApiClient.api.let {
            it.getLibraryItem(
                libraryGroupSeq,
                getStartItemIndexFrom(pageKey) + 1,
                DEFAULT_PAGE_SIZE,
                true,
                sort.getParamValue(),
                if (sort == LibraryFilter.Sort.NEWEST) ORDER_ASC else ORDER_DESC,
                false
            )
        }
    }

    override fun getInitialLoadKey(): Int = INITIAL_PAGE_KEY

    override fun getPagingType(): PagingType = PagingType.POSITION_KEY

    private suspend fun fetchLibraryGroupResultBaseModel(pageKey: Int): BaseModel<LibraryGroupResult> {
        createCall(pageKey).let {
            return it.awaitBaseModel()
        }
    }

    @ExposedApi
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, MyContent>? = runBlocking {
        // A missing login id becomes "", so both null and blank ids fail here before any request
        // is made.
        val userId = NidLoginManager.getNaverFullId() ?: ""
        if (userId.isBlank()) {
            throw ResponseException(ResponseCode.INVALID_PARAMETER)
        }
        // The key must be non-null.
        val result = fetchLibraryGroupResultBaseModel(param.key!!)
        // The server time is stored even if the body turns out to be null on the next line.
        result.timestamp?.let { DefaultPreference.INSTANCE.setLastUpdateTimeWithServer(it.millis) }
        // A response without a result is raised as an IOException that wraps
        // RESPONSE_BODY_IS_NULL.
        val libraryItems = result.result ?: throw IOException(ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL))
        // A null item list makes the whole page result null, while items whose MyContent is not
        // valid are only dropped.
        libraryItems.libraryItems?.mapNotNull { item ->
            MyContent(
                item,
                item.rightContext?.liquidationSeq.let { liquidationSeq ->
                    if ((liquidationSeq ?: 0) > 0) {
                        dao.getDownloadedContent(userId, liquidationSeq!!)
                    } else null
                }
            ).takeIf { it.isValid }
        }?.let {
            // The reported position is the start index without the plus one that was sent in the
            // request.
            PageLoadResult(it, getStartItemIndexFrom(param.key!!), libraryItems.totalCount)
        }
    }

}
