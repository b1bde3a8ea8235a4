/*
 * Lists completed downloads from device storage for one library category, delivered as a single
 * page. getItems blocks with runBlocking while suspendCoroutine bridges the repository's callback
 * API. Contents from internal and external directory types are sorted with the NEWEST comparator.
 * Each one is wrapped in MyContent, and only valid ones are kept. A repository failure surfaces as
 * an IllegalStateException thrown from getItems.
 */
package com.nhn.android.navertv.base.paging.loader

import com.nhn.android.navertv.base.asynctask.callback.CallableCallback
import com.nhn.android.navertv.base.constants.LibraryFilter
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.network.client.model.my.DownloadedContentComparators
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.repository.ContentRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.storage.DirectoryType
import com.nhn.android.navertv.base.utils.CollectionUtils
import annotation.ExposedApi
import kotlinx.coroutines.runBlocking
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class StoragePageLoader(val category: LibraryFilter.Category) : SinglePageLoader<MyContent>() {
    /**
     * The repository is looked up once, when the loader is constructed.
     */
    private val contentRepository = RepositoryProvider.INSTANCE.get(ContentRepository::class.java)

    /**
     * Internal directory types are listed first, followed by external ones, and this combined list
     * is what the repository searches.
     */
    private fun getDirectoryTypes(): List<DirectoryType> =
        CollectionUtils.newArrayList<DirectoryType>().apply {
            addAll(DirectoryType.getInternals())
            addAll(DirectoryType.getExternals())
        }

    @Throws(Exception::class)
    @ExposedApi
    override fun getItems(param: PageLoadParam<Int>): List<MyContent> = runBlocking {
        // Blocks the loading thread until the repository callback delivers the contents
        val directoryTypes = getDirectoryTypes()
        val contents = getDownloadCompletedContents(directoryTypes)
        // mapNotNull drops contents whose MyContent is not valid while keeping the sorted order.
        contents.mapNotNull {
            MyContent(downloadedContent = it).run {
                if (this.isValid) {
                    this
                } else {
                    null
                }
            }
        }
    }

    /**
     * suspendCoroutine allows only one resume, so the repository must call exactly one of
     * onFailure or onResponse exactly once.
     */
    private suspend fun getDownloadCompletedContents(directoryTypes: List<DirectoryType>) =
        suspendCoroutine<List<DownloadedContent>> { continuation ->
            contentRepository.getDownloadCompletedContents(directoryTypes, category.mcmsValue, object : CallableCallback<List<DownloadedContent>> {
                override fun onFailure(t: Throwable) {
                    // The original throwable becomes the cause. runBlocking rethrows this
                    // exception, so it leaves getItems and then loadPage.
                    continuation.resumeWithException(IllegalStateException(t))
                }

                override fun onResponse(response: List<DownloadedContent>) {
                    // The delivered list is sorted in place before it is handed back to the
                    // waiting coroutine.
                    Collections.sort(response, DownloadedContentComparators.getComparator(LibraryFilter.Sort.NEWEST.mcmsValue))
                    continuation.resume(response)
                }
            })
        }
}
