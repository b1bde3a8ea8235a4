/*
 * Holds shared helpers for storage sync callables that run on a worker thread. Two overloads post
 * an id body to McmsApiClient and return content detail models. requestRangeList splits a total
 * count into index ranges of PAGE_SIZE so subclasses can request details in batches.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.network.RetrofitUtils
import com.nhn.android.navertv.base.network.client.McmsApiClient
import com.nhn.android.navertv.base.network.client.model.my.FileIdentifiers
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.base.network.client.model.my.PurchaseIds
import androidx.annotation.WorkerThread
import java.util.concurrent.Callable

abstract class BaseStorageSyncCallable : Callable<List<StorageSyncUnit>>  {

    companion object {
        private const val PAGE_SIZE = 10
    }

    @WorkerThread
    fun fetchDetailInfos(body: FileIdentifiers): List<MyContentDetailModel> {
        val call = McmsApiClient.INSTANCE.api.getContentsDetailInfos(body)
        // Any exception, or a null result from RetrofitUtils.execute, yields an empty list, so
        // callers cannot tell a failed request from no matches.
        return try {
            RetrofitUtils.execute(call) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    @WorkerThread
    fun fetchDetailInfos(body: PurchaseIds): List<MyContentDetailModel> {
        val call = McmsApiClient.INSTANCE.api.getContentsDetailInfos(body)
        return try {
            RetrofitUtils.execute(call) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun requestRangeList(totalSize: Int): List<IntRange> {
        val rangeList = mutableListOf<IntRange>()
        // For totalSize 25 this gives 0..10, 10..20 and 20..25; for 20 it gives 0..10 and 10..20,
        // with the break stopping at 20; for 0 it returns an empty list.
        for (startIndex in 0..totalSize step PAGE_SIZE) {
            if (startIndex == totalSize) {
                break
            }
            var endIndex = startIndex + PAGE_SIZE
            endIndex = if (endIndex > totalSize) totalSize else endIndex
            rangeList.add(IntRange(startIndex, endIndex))
        }
        return rangeList
    }

}
