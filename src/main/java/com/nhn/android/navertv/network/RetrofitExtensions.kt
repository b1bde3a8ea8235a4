/*
 * Turns a Retrofit Call of BaseModel into a suspending call: it enqueues the request, and the
 * callback resumes the waiting coroutine with the model or rethrows the failure.
 */
package com.nhn.android.navertv.network

import com.nhn.android.navertv.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.utils.ResponseErrorManager
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Awaits the result of a BaseModel Call, unwrapping the callback.
 */
suspend fun <T> Call<BaseModel<T>>.awaitBaseModel(
    responseErrorListener: ResponseErrorManager.OnErrorListener? = null
): BaseModel<T> = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation {
        // Cancelling the waiting coroutine also cancels the in-flight Retrofit call.
        cancel()
    }

    enqueue(object : OnRetrofitCallback<BaseModel<T>>(responseErrorListener) {
        override fun onResponse(baseModel: BaseModel<T>) {
            continuation.resume(baseModel)
        }

        override fun onFailure(t: Throwable) {
            // The failure comes out as an exception thrown from awaitBaseModel.
            continuation.resumeWithException(t)
        }
    })
}
