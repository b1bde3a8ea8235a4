/*
 * Removes a batch of library content items by sending their view sequence numbers to the library
 * edit endpoint for one group, then suspends until the asynchronous callback answers. The request
 * is enqueued, and the callback resumes the coroutine exactly once. It resumes with success when
 * the response carries a status that reports success, and otherwise with a failure holding the
 * cause. Both outcomes are logged with the group number and request parameters: info level on
 * success, error level on failure.
 */
package com.nhn.android.navertv.base.edit

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.MyApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.my.LibraryEditParam
import com.nhn.android.navertv.base.network.client.model.my.LibraryEditStatusResult
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.network.exception.ResponseException
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LibrarySeriesEditTask(private val libraryGroupSeq: Int) : MyEditTask {
    /**
     * Builds the request from each item's viewSeq in list order; an empty list yields an empty
     * sequence list, and the request is still sent.
     */
    private fun createRequestBody(items: List<MyContent>) = LibraryEditParam(items.map { it.viewSeq }, true)

    override suspend fun removeItems(items: List<MyContent>): EditStatus =
        suspendCoroutine { continuation ->
            val requestParam = createRequestBody(items)
            MyApiClient.api.editLibraries(libraryGroupSeq, requestParam)
                .enqueue(object : OnRetrofitCallback<BaseModel<LibraryEditStatusResult>>() {
                    override fun onFailure(throwable: Throwable) {
                        NLogger.print(
                            McmsLogEvent2.newBuilder(
                                NLogLevel.ERROR,
                                getSimpleNameTag(this@LibrarySeriesEditTask),
                                "content_remove"
                            )
                                .addBaseInfo("content remove result: failed. libraryGroupSeq : $libraryGroupSeq")
                                .addMessage("<br>[LibraryEditParam]", "requestParam : $requestParam")
                                .setThrowable(throwable).build()
                        )
                        continuation.resume(EditStatus.Failure(throwable))
                    }

                    override fun onResponse(response: BaseModel<LibraryEditStatusResult>) {
                        val result = response.result
                        val statusModel = result?.status?.toUiModel()
                        // A missing result, a missing status, or a status with no UI model all end
                        // up as a null statusModel. These go through onFailure, so they are logged
                        // and reported the same way as any failure the callback receives.
                        if (statusModel == null) {
                            onFailure(
                                ResponseException(
                                    ResponseCode.UNKNOWN_ERROR,
                                    "cannot find LibraryEditStatusUiModel. response : $response"
                                )
                            )
                            // This return is required because the continuation may be resumed only
                            // once; falling through would resume it again with Success, which
                            // throws IllegalStateException.
                            return
                        }

                        // A status that parses but does not report success is also treated as a
                        // failure, so the caller never sees Success for a rejected edit.
                        if (statusModel.isSuccess().not()) {
                            onFailure(
                                IllegalStateException(
                                    "libraryEditStatus is not success. response : $response"
                                )
                            )
                            return
                        }

                        NLogger.print(
                            McmsLogEvent2.newBuilder(
                                NLogLevel.INFO,
                                getSimpleNameTag(this@LibrarySeriesEditTask),
                                "content_remove"
                            )
                                .addBaseInfo("content remove result: $statusModel, libraryGroupSeq : $libraryGroupSeq")
                                .addMessage("<br>[LibraryEditParam]", "requestParam : $requestParam").build()
                        )
                        continuation.resume(EditStatus.Success)
                    }
                })
        }
}
