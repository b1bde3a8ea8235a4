/*
 * Deletes the downloaded files behind a list of selected items and reports the outcome as an
 * EditStatus. removeItems collects each item's downloadedContent and passes the list to the
 * download repository with a callback. It then suspends until that callback reports completion or
 * failure, and failures are logged as errors before the coroutine resumes. The repository is
 * fetched from RepositoryProvider once, when the task is constructed.
 */
package com.nhn.android.navertv.base.edit

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.repository.DownloadRepository
import com.nhn.android.navertv.base.repository.DownloadedFileDeleteCallback
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownloadEditTask : MyEditTask {
    private val downloadRepository: DownloadRepository =
            RepositoryProvider.INSTANCE.get(DownloadRepository::class.java)

    override suspend fun removeItems(items: List<MyContent>): EditStatus {
        // suspendCoroutine turns the repository's callback into a suspend result, so the callback
        // must resume exactly once; a second resume on the same continuation throws
        // IllegalStateException.
        return suspendCoroutine { coroutine ->
            val downloadedContentList = mutableListOf<DownloadedContent>()
            // Items without downloadedContent are skipped, so three selected items with one null
            // entry give a list of two; if no item has one, an empty list is still passed to
            // deleteDownload.
            items.forEach { item ->
                item.downloadedContent?.let {
                    downloadedContentList.add(it)
                }
            }
            downloadRepository.deleteDownload(
                downloadedContentList,
                object: DownloadedFileDeleteCallback() {
                    override fun onComplete() {
                        // Success is reported for the whole batch and carries no count of deleted
                        // files.
                        coroutine.resume(EditStatus.Success)
                    }

                    override fun onFailure(t: Throwable) {
                        NLogger.print(McmsLogEvent2
                                .newBuilder(NLogLevel.ERROR, this@DownloadEditTask.getSimpleNameTag(), "remove_file")
                                .addBaseInfo("source: ${this@DownloadEditTask.getSimpleNameTag()}::removeSelectedItems")
                                .addBaseInfo("cause: USER_REQUEST")
                                .setThrowable(t)
                                .build())
                        // The throwable is kept in Failure so the caller can inspect it after the
                        // error log above.
                        coroutine.resume(EditStatus.Failure(t))
                    }

                    // Adds the same source and cause lines that onFailure uses to a builder
                    // supplied by the repository, so logs from both paths carry matching tags.
                    override fun printMcmsLog(logBuilder: McmsLogEvent2.Builder) {
                        NLogger.print(logBuilder
                                .addBaseInfo("source: ${this@DownloadEditTask.getSimpleNameTag()}::removeSelectedItems")
                                .addBaseInfo("cause: USER_REQUEST")
                                .build())
                    }
                }
            )
        }
    }
}
