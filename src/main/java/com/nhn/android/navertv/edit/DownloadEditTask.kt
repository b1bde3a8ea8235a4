/*
 * Deletes the downloaded files behind a list of content items and suspends until the repository
 * reports the outcome. removeItems keeps the items that have downloaded content and passes them to
 * deleteDownload. The callback then resumes with Success on completion, or logs an error event and
 * resumes with Failure carrying the throwable. printMcmsLog adds the same source and cause lines
 * to log builders the repository hands back.
 */
package com.nhn.android.navertv.edit

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.db.entity.DownloadedContent
import com.nhn.android.navertv.network.client.model.my.MyContent
import com.nhn.android.navertv.repository.DownloadRepository
import com.nhn.android.navertv.repository.DownloadedFileDeleteCallback
import com.nhn.android.navertv.repository.RepositoryProvider
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.utils.extensions.getSimpleNameTag
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownloadEditTask : MyEditTask {
    /**
     * Resolved once per task instance from RepositoryProvider and reused for every removeItems
     * call.
     */
    private val downloadRepository: DownloadRepository = RepositoryProvider.get(DownloadRepository::class.java)

    /**
     * Resuming this continuation a second time throws IllegalStateException, so for each call only
     * one of onComplete and onFailure may fire.
     */
    override suspend fun removeItems(items: List<MyContent>): EditStatus = suspendCoroutine {
        // Items without downloaded content are dropped; for example, three items with one null
        // entry leave two for deletion, and if none have content an empty list is passed on.
        val downloadedItems: List<DownloadedContent> = items.mapNotNull { it.downloadedContent.takeIf { content -> content != null } }
        downloadRepository.deleteDownload(downloadedItems, object : DownloadedFileDeleteCallback() {

            override fun onComplete() {
                it.resume(EditStatus.Success)
            }

            override fun onFailure(t: Throwable) {
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.ERROR, this@DownloadEditTask.getSimpleNameTag(), "remove_file")
                        .addBaseInfo("source: " + this@DownloadEditTask.getSimpleNameTag() + "::removeSelectedItems")
                        .addBaseInfo("cause: USER_REQUEST")
                        .setThrowable(t)
                        .build()
                )
                it.resume(EditStatus.Failure(t))
            }

            override fun printMcmsLog(logBuilder: McmsLogEvent2.Builder) {
                NLogger.print(logBuilder
                    .addBaseInfo("source: " + this@DownloadEditTask.getSimpleNameTag() + "::removeSelectedItems")
                    .addBaseInfo("cause: USER_REQUEST")
                    .build())
            }
        })
    }
}
