/*
 * Loads the signed-in user's library for one category in pages of 20, position-keyed from 1, using
 * the newest sort. doLoadPage blocks with runBlocking and checks for a Naver full id before
 * fetching the page through fetchLibraryGroupResultBaseModel. It records the server timestamp,
 * then joins each item with its locally stored download record from the content DAO and keeps only
 * the valid entries.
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
import java.io.IOException
import kotlinx.coroutines.runBlocking

class LibraryPageLoader(val category: LibraryFilter.Category) :
        NBasePageLoader<MyContent>(DEFAULT_PAGE_SIZE) {
    companion object {
        const val DEFAULT_PAGE_SIZE = 20
        const val INITIAL_PAGE_KEY = 1
    }

    /**
     * The DAO is built once per loader from the shared database instance and is read for every
     * item on every page.
     */
    private val dao : ContentDao = ContentDaoAdapter(AppDatabase.getInstance().contentDao)

    override fun getInitialLoadKey(): Int {
        return INITIAL_PAGE_KEY
    }

    override fun getPagingType(): PagingType {
        return PagingType.POSITION_KEY
    }

    private suspend fun fetchLibraryGroupResultBaseModel(pageKey: Int): BaseModel<LibraryGroupResult> {
        // The request's start is the page's start index plus one, while the returned result uses
        // the index without that addition.
        return MyApiClient.api.getLibraries(
                getStartItemIndexFrom(pageKey) + 1,
                DEFAULT_PAGE_SIZE,
                true,
                LibraryFilter.Sort.NEWEST.getParamValue(),
                category.getParamValue(),
                false
            )
            .awaitBaseModel()
    }

    @ExposedApi
    @Throws(Exception::class)
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, MyContent>? {
        return runBlocking {
            // 로컬에 다운로드 정보를 불러오기 위해 fullId 필요
            val naverId = NidLoginManager.getNaverFullId() ?: ""

            // A missing id becomes an empty string, so both null and blank ids throw before any
            // request is sent.
            if (naverId.isBlank()) {
                throw ResponseException(ResponseCode.INVALID_PARAMETER)
            }

            val loadKey = param.getKey()
            val libraryGroupResultBaseModel : BaseModel<LibraryGroupResult>  =
                fetchLibraryGroupResultBaseModel(loadKey)


            // The timestamp is saved before the body is checked, so it is stored even when the
            // body turns out to be null.
            libraryGroupResultBaseModel.getTimestamp()?.let { time ->
                DefaultPreference.INSTANCE.setLastUpdateTimeWithServer(time.millis)
            }

            // A null body surfaces as an IOException wrapping a ResponseException.
            val libraryGroupResult = libraryGroupResultBaseModel.result
                ?: throw IOException(
                    ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL)
                )


            val result = libraryGroupResult.libraryItems?.mapNotNull { libraryItem ->
                val rightContext = libraryItem.rightContext
                // Items without a rightContext or a positive liquidationSeq skip the lookup and
                // carry a null download.
                val liquidation = rightContext?.liquidationSeq?:0
                val download = if (liquidation > 0) {
                    dao.getDownloadedContent(naverId, liquidation)
                } else null
                // Invalid entries are dropped, so a page can hold fewer than 20 items.
                MyContent(libraryItem, download).takeIf { it.isValid }
            }

            // A null libraryItems gives a null page, while an empty list still yields a result
            // carrying the server's total.
            result?.let {
                PageLoadResult(
                    it,
                    getStartItemIndexFrom(param.getKey()),
                    libraryGroupResult.totalCount
                )
            }
        }
    }
}
