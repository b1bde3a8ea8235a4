/*
 * Hides the library groups of the selected items on the server and reports the result as an
 * EditStatus. createRequestBody builds the parameters, and removeItems enqueues editLibraryGroups,
 * then suspends until the Retrofit callback answers. In onResponse, a missing status or a
 * non-success status is sent to onFailure, which logs an error and resumes with Failure. Otherwise
 * it logs at info level and resumes with Success. Both log paths include the request parameters.
 */
package com.nhn.android.navertv.base.edit

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.MyApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.my.LibraryEditStatusResult
import com.nhn.android.navertv.base.network.client.model.my.LibraryGroupEditParam
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.network.exception.ResponseException
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LibraryEditTask : MyEditTask {
    /**
     * Every item's libraryGroupSeq is sent, duplicates included, always with hide set to true
     * (the request's only flag). An empty list still makes the request.
     */
    private fun createRequestBody(items: List<MyContent>): LibraryGroupEditParam {
        // map keeps the order and the count of the items.
        val libraryGroupSeqs = items.map { item -> item.libraryGroupSeq }
        return LibraryGroupEditParam(
                libraryGroupSeqs = libraryGroupSeqs,
                hide = true
        )
    }

    override suspend fun removeItems(items: List<MyContent>): EditStatus {
        // Every path below resumes the continuation exactly once, because each failure branch in
        // onResponse returns right after calling onFailure.
        return suspendCoroutine { coroutine ->
            val requestParam = createRequestBody(items)
            MyApiClient.api.editLibraryGroups(requestParam)
                    .enqueue(object : OnRetrofitCallback<BaseModel<LibraryEditStatusResult>>() {
                        // Called both by the Retrofit callback and directly from onResponse, so
                        // error logging and Failure are produced in one place.
                        override fun onFailure(throwable: Throwable) {
                            NLogger.print(McmsLogEvent2.
                                    newBuilder(NLogLevel.ERROR, this@LibraryEditTask.getSimpleNameTag(), "content_remove")
                                    .addBaseInfo("content remove result: failed.")
                                    .addMessage("<br>[LibraryGroupEditParam]", "requestParam : $requestParam")
                                    .setThrowable(throwable)
                                    .build())
                            coroutine.resume(EditStatus.Failure(throwable))
                        }

                        override fun onResponse(response: BaseModel<LibraryEditStatusResult>) {
                            // This is null if result is absent, if status is absent, or if
                            // toUiModel returns null.
                            val uiModel = response.result?.status?.toUiModel()
                            if (uiModel == null) {
                                // The return is needed because otherwise execution would continue
                                // and resume the continuation a second time.
                                onFailure(ResponseException(ResponseCode.UNKNOWN_ERROR, "cannot find LibraryEditStatusUiModel. response : $response"))
                                return
                            }

                            // A parsed status can still mean failure, so it is checked separately
                            // from the null case.
                            if (!uiModel.isSuccess()) {
                                onFailure(IllegalStateException("libraryEditStatus is not success. response : $response"))
                                return
                            }

                            NLogger.print(McmsLogEvent2
                                    .newBuilder(NLogLevel.INFO, this@LibraryEditTask.getSimpleNameTag(), "content_remove")
                                    .addBaseInfo("content remove result: $uiModel")
                                    .addMessage("<br>[LibraryGroupEditParam]", "requestParam : $requestParam")
                                    .build())

                            // Success is reported only after the server status has passed both
                            // checks.
                            coroutine.resume(EditStatus.Success)
                        }
                    })
        }
    }
}
