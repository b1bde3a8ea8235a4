/*
 * Loads one page of the signed-in user's library for one content category from the server,
 * blocking a worker thread on a coroutine. doLoadPage checks the login id, fetches the page
 * through createCall, and saves the server timestamp. It then maps each library item to MyContent,
 * attaching a local downloaded record when the item has a positive video id, and drops invalid
 * items. The result carries the page's start position and the server's total count. Pages are
 * addressed by position keys starting at 1, with 20 items per page.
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
import java.util.ArrayList

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class LibraryPageLoader(
    val category: LibraryFilter.Category
) : NBasePageLoader<MyContent>(DEFAULT_PAGE_SIZE) {
    
    companion object {
        /**
         * Keys count from 1, not 0.
         */
        const val INITIAL_PAGE_KEY = 1
        const val DEFAULT_PAGE_SIZE = 20
    }
    
    override fun getInitialLoadKey(): Int = INITIAL_PAGE_KEY
    
    override fun getPagingType(): PagingType = PagingType.POSITION_KEY
    
    /**
     * key는 index 시작값 1.
     * createCall(page=1), startItemIndex=0이 같은 데이터임.
     */
    private fun createCall(page: Int): Call<BaseModel<LibraryGroupResult>> {
        // 서버에서는 타겟 데이터의 시작값 인덱스를 요구함. startItemIndex = 0 이면 startIndex=1로 요청해야 함.
        val pageStartItemIndex = getStartItemIndexFrom(page) + 1
        // Only startIndex and contentType vary between requests; each request asks for
        // DEFAULT_PAGE_SIZE items sorted ascending on the NEWEST field, with fullContext off.
        return MyApiClient.api.getLibraries(
            startIndex = pageStartItemIndex,
            loadCount = DEFAULT_PAGE_SIZE,
            asc = true,
            orderField = LibraryFilter.Sort.NEWEST.paramValue,
            contentType = category.paramValue,
            fullContext = false
        )
    }
    
    private suspend fun fetchLibraryGroupResultBaseModel(key: Int): BaseModel<LibraryGroupResult> {
        return createCall(key).awaitBaseModel()
    }
    
    /**
     * Used only to look up a downloaded copy by user id and video id.
     */
    private val dao: ContentDao = ContentDaoAdapter(AppDatabase.getInstance().contentDao)
    
    @WorkerThread
    @Throws(Exception::class)
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, MyContent>? {
        // runBlocking makes the suspend fetch synchronous, so this must not run on the main
        // thread.
        return runBlocking {
            val fullId = NLoginManager.getNaverFullId()
            // fullId keys the downloaded-content lookup below; a null or blank id fails the load
            // before any request is sent.
            if (fullId.isNullOrBlank()) {
                throw ResponseException(ResponseCode.INVALID_PARAMETER)
            }
            val baseModel = fetchLibraryGroupResultBaseModel(param.key)
            
            // The timestamp is saved whenever present, even if the result turns out to be null
            // below.
            baseModel.timestamp?.let {
                DefaultPreference.setLastUpdateTimeWithServer(it.millis)
            }
            
            val item = baseModel.result ?: throw IOException(ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL))
            
            val resultList = item.libraryItems?.map { data ->
                val videoId = data.rightContext?.liquidationSeq ?: 0
                val downloadedContent = if (videoId > 0) dao.getDownloadedContent(fullId, videoId) else null
                MyContent(data, downloadedContent)
            }?.filter { it.isValid() }?.toCollection(ArrayList())
            
            
            // ref. key=1 -> position=0
            val pageLoadResult =
                resultList?.let { PageLoadResult(it, getStartItemIndexFrom(param.key) , item.totalCount) }
            // If libraryItems is null, the page result is null rather than an empty list.
            return@runBlocking pageLoadResult
        }
    }
}
