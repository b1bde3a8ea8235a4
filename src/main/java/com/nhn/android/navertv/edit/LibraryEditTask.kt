/*
 * Removes library groups by sending their group sequence numbers in one edit request, and turns
 * the callback reply into a suspending result. removeItems builds the request parameter and
 * enqueues the call. It then suspends until the callback resumes it once, with Success or Failure.
 * A reply whose status cannot be mapped, or whose status is not a success, is passed into this
 * object's own onFailure. Those replies are therefore logged as errors and returned as Failure
 * instead of thrown. A confirmed success logs an info event that carries the request parameter.
 */
package com.nhn.android.navertv.edit

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.network.client.MyApiClient
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.my.LibraryEditStatusResult
import com.nhn.android.navertv.network.client.model.my.LibraryGroupEditParam
import com.nhn.android.navertv.network.client.model.my.MyContent
import com.nhn.android.navertv.network.exception.ResponseCode
import com.nhn.android.navertv.network.exception.ResponseException
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.utils.extensions.ObjectExtensions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LibraryEditTask : MyEditTask {

    /**
     * Maps each item to its libraryGroupSeq in the same order; an empty list gives an empty
     * sequence list, and that request is still sent.
     */
    private fun createRequestBody(items: List<MyContent>): LibraryGroupEditParam {
        val libraryGroupSeqList = items.map { it.libraryGroupSeq }
        return LibraryGroupEditParam(libraryGroupSeqList, true)
    }

    override suspend fun removeItems(items: List<MyContent>): EditStatus =
        suspendCoroutine { continuation ->
            val requestParam = createRequestBody(items)
            // The call runs asynchronously, and the coroutine stays suspended until one of the
            // callback methods below resumes it. Because suspendCoroutine is not cancellable,
            // cancelling the caller does not end this wait.
            MyApiClient.api.editLibraryGroups(requestParam)
                .enqueue(object : OnRetrofitCallback<BaseModel<LibraryEditStatusResult>>() {
                    override fun onResponse(response: BaseModel<LibraryEditStatusResult>) {
                        val libraryEditStatus = response.result?.status?.toUiModel()
                        if (libraryEditStatus == null) {
                            // Calls this object's own onFailure, so a missing status goes through
                            // the same logging and Failure result as any other failure passed
                            // there.
                            onFailure(
                                ResponseException(
                                    ResponseCode.UNKNOWN_ERROR,
                                    "cannot find LibraryEditStatusUiModel. response : $response"
                                )
                            )
                            // Returning is required: falling through would resume the continuation
                            // a second time, which suspendCoroutine rejects with an
                            // IllegalStateException.
                            return
                        }

                        if (!libraryEditStatus.isSuccess) {
                            onFailure(IllegalStateException("libraryEditStatus is not success. response : $response"))
                            // Same reason as above: onFailure has already resumed the
                            // continuation.
                            return
                        }

                        NLogger.print(
                            McmsLogEvent2.newBuilder(
                                NLogLevel.INFO,
                                ObjectExtensions.getSimpleNameTag(this@LibraryEditTask),
                                "content_remove"
                            )
                                .addBaseInfo("content remove result: $libraryEditStatus")
                                .addMessage("<br>[LibraryGroupEditParam]", "requestParam : $requestParam")
                                .build()
                        )

                        // Reached only when the status was mapped and reported success, after the
                        // info event is logged.
                        continuation.resume(EditStatus.Success)
                    }

                    override fun onFailure(throwable: Throwable) {
                        NLogger.print(
                            McmsLogEvent2.newBuilder(
                                NLogLevel.ERROR,
                                ObjectExtensions.getSimpleNameTag(this@LibraryEditTask),
                                "content_remove"
                            )
                                .addBaseInfo("content remove result: failed.")
                                .addMessage("<br>[LibraryGroupEditParam]", "requestParam : $requestParam")
                                .setThrowable(throwable)
                                .build()
                        )
                        // Every failure passed here ends the suspension as a result value;
                        // removeItems never throws it to the caller.
                        continuation.resume(EditStatus.Failure(throwable))
                    }
                })
        }
}
