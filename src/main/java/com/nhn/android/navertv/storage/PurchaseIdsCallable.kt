/*
 * Builds storage sync units for downloaded files that carry a purchase id. call() groups the files
 * by purchase id and fetches detail models for the distinct ids in batches of at most ten through
 * fetchDetailInfos. It then pairs each group with the detail found for its id. Each group becomes
 * a non-DRM or NCG unit according to its first file's format type, and groups of any other type
 * are dropped.
 */
package com.nhn.android.navertv.storage

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.network.RetrofitUtils
import com.nhn.android.navertv.network.client.McmsApiClient
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.network.client.model.my.PurchaseIds
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.storage.file.PurchaseIdFormat
import com.nhn.android.navertv.storage.file.PurchaseIdFormatType
import com.nhn.android.navertv.storage.file.VodFile
import java.util.concurrent.Callable

/**
 * 구매 식별자로 통신한다.
 * 10개 단위로 요청한다. (동기인 상태)
 */
class PurchaseIdsCallable(
    private val userId: String,
    private val vodFiles: List<VodFile>
) : Callable<List<StorageSyncUnit>> {
    companion object {
        private val TAG = "[SYNC]::${PurchaseIdsCallable::class.simpleName}"
    }

    /**
     * An exception or a null body gives an empty list, so a failed batch leaves its ids without
     * details instead of aborting the whole sync.
     */
    private fun fetchDetailInfos(ids: PurchaseIds): List<MyContentDetailModel> {
        val request = McmsApiClient.api.getContentsDetailInfos(ids)
        return try {
            RetrofitUtils.execute(request) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    override fun call(): List<StorageSyncUnit> {
        // Every file's format must be a PurchaseIdFormat, or this cast throws.
        val map = vodFiles
            .groupBy { (it.format as PurchaseIdFormat).purchaseId }
        // 일련번호로 상세정보를 획득한다.
        val ids = map
            .keys
            .toList()
        val size = ids.size
        val details = hashMapOf<Int?, MyContentDetailModel>()
        // For 23 ids the batches start at 0, 10 and 20 and end at 10, 20 and 23. The range
        // includes size itself, so the break below skips an empty batch, for example at start 20
        // with exactly 20 ids, or at start 0 with none.
        for (start in 0..size step 10) {
            if (start == size) break
            val end =
                if (start + 10 > size)
                    size
                else start + 10
            val subset = ids.subList(start, end)
            val infos = fetchDetailInfos(
                PurchaseIds(userId, subset)
            )
            if (infos.isNotEmpty()) {
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "call", McmsLogType.STORAGE_SYNC_INFO)
                        .addBaseInfo("succeed to fetch detail models by purchaseIds. request count: ${subset.size}, success count: ${infos.size}")
                        .build()
                )
                // 성공한 결과만 포함
                details.putAll(infos.asSequence().map { it.purchaseId to it })
            }
        }
        return map.map {
            val formatType = it.value[0].purchaseIdFormatType
            when (formatType) {
                // A group whose id got no detail still gets a unit, with a null detail.
                PurchaseIdFormatType.NON_DRM -> NonDrmSyncUnit(userId, it.value, details[it.key])
                PurchaseIdFormatType.NCG -> NcgSyncUnit(userId, it.value, details[it.key])
                else -> null
            }
        }.filterNotNull()
    }
}
