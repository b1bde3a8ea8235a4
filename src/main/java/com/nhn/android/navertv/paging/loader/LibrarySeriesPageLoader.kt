/*
 * Loads one page of a library group's series items for paging. Each call blocks on a Retrofit
 * request for the page and records the server timestamp. It then pairs every returned item with
 * any downloaded content stored locally and drops items that fail validation. The base loader
 * supplies the page key, starting at 1. The same start-index helper sets both the request's start
 * and the result's offset.
 */
package com.nhn.android.navertv.paging.loader

import androidx.annotation.WorkerThread

import com.nhn.android.login.NLoginManager
import com.nhn.android.navertv.constants.LibraryFilter
import com.nhn.android.navertv.db.AppDatabase
import com.nhn.android.navertv.db.dao.ContentDao
import com.nhn.android.navertv.db.dao.ContentDaoAdapter
import com.nhn.android.navertv.network.awaitBaseModel
import com.nhn.android.navertv.network.client.MyApiClient
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.my.LibraryGroupResult
import com.nhn.android.navertv.network.client.model.my.MyContent
import com.nhn.android.navertv.network.exception.ResponseCode
import com.nhn.android.navertv.network.exception.ResponseException
import com.nhn.android.navertv.paging.NBasePageLoader
import com.nhn.android.navertv.paging.PageLoadParam
import com.nhn.android.navertv.paging.PageLoadResult
import com.nhn.android.navertv.paging.PagingType
import com.nhn.android.navertv.preference.DefaultPreference

import java.io.IOException

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class LibrarySeriesPageLoader(
    private val libraryGroupSeq: Int,
    val sort: LibraryFilter.Sort,
) : NBasePageLoader<MyContent>(DEFAULT_PAGE_SIZE) {

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
        const val INITIAL_PAGE_KEY = 1

        const val ORDER_ASC = "ASC"
        const val ORDER_DESC = "DESC"
    }

    /**
     * Built once per loader from the shared database instance; it is only used to look up
     * downloaded content for the signed-in user.
     */
    private val dao: ContentDao = ContentDaoAdapter(AppDatabase.getInstance().contentDao)

    override fun getPagingType(): PagingType = PagingType.POSITION_KEY

    override fun getInitialLoadKey(): Int = INITIAL_PAGE_KEY

    @WorkerThread
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, MyContent>? {
        // runBlocking lets the suspend request run inside this synchronous override. It blocks the
        // calling thread until the response arrives, which is why the method is marked for worker
        // threads.
        return runBlocking {
            val userId = NLoginManager.getNaverFullId()

            // A missing or blank user id fails before any network call, since the id is needed for
            // the download lookup below.
            if (userId.isNullOrBlank()) {
                throw ResponseException(ResponseCode.INVALID_PARAMETER)
            }

            val result = fetchLibraryGroupResultBaseModel(page = param.key)

            // The server time is stored before the body is checked, so it is saved even when the
            // body is null and an IOException follows.
            result.timestamp?.millis?.let {
                DefaultPreference.setLastUpdateTimeWithServer(it)
            }

            val libraryPlayListGroup = result.result
                ?: throw IOException(ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL))

            // If the response has no item list, groupList is null and the method returns null
            // instead of a result. Only a positive liquidationSeq triggers a database lookup.
            // Items failing isValid are dropped, so a page can hold fewer than DEFAULT_PAGE_SIZE
            // items.
            val groupList = libraryPlayListGroup.libraryItems?.mapNotNull {
                val timestamp = it.rightContext?.liquidationSeq?.takeIf { id -> id > 0 }?.let { id ->
                    dao.getDownloadedContent(userId, id)
                }
                MyContent(libraryGroup = it, content = timestamp).takeIf { myContent ->
                    myContent.isValid()
                }
            }

            // The offset comes from the same helper as the request's start, without the 1-based
            // shift, so positions stay aligned with what was fetched.
            groupList?.let {
                PageLoadResult(
                    data = it,
                    offset = getStartItemIndexFrom(param.key),
                    totalCount = libraryPlayListGroup.totalCount
                )
            }
        }
    }

    private suspend fun fetchLibraryGroupResultBaseModel(
        page: Int,
    ): BaseModel<LibraryGroupResult> {
        // The API expects a 1-based start item index
        val apiPage = getStartItemIndexFrom(page) + 1
        return createCall(page = apiPage).awaitBaseModel()
    }

    private fun createCall(page: Int): Call<BaseModel<LibraryGroupResult>> =
        MyApiClient.api.getLibraryItem(
            libraryGroupSeq = libraryGroupSeq,
            start = page,
            pageSize = DEFAULT_PAGE_SIZE,
            isFast = true,
            sort = sort.paramValue,
            order = when (sort) {
                // NEWEST is sent with ASC order; every other sort value uses DESC.
                LibraryFilter.Sort.NEWEST -> ORDER_ASC
                else -> ORDER_DESC
            },
            isCount = false,
        )
}
