/*
 * Turns a Retrofit call that returns a BaseModel into a suspending call: it enqueues the request
 * with an OnRetrofitCallback, then resumes with the model on a response or throws the failure.
 */
package com.nhn.android.navertv.base.network

import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

suspend fun <T> Call<BaseModel<T>>.awaitBaseModel(
        errorListener: ResponseErrorManager.OnErrorListener? = null
): BaseModel<T> {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }

        // Wrapping the caller's error listener lets it also end the suspension with an exception;
        // with no listener, null is passed to OnRetrofitCallback.
        val listener = if (errorListener != null) {
            ResumeErrorListener(continuation, errorListener)
        } else {
            null
        }

        enqueue(object : OnRetrofitCallback<BaseModel<T>>(listener) {
            override fun onFailure(t: Throwable) {
                continuation.resumeWithException(t)
            }

            override fun onResponse(baseModel: BaseModel<T>) {
                continuation.resume(baseModel)
            }
        })
    }
}
