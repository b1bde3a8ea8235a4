/*
 * Turns local VOD files into per-purchase sync units. Files are grouped by the purchaseId in their
 * format, the ids are fetched from the server in ranges, and the returned detail models are
 * indexed by purchaseId. Each group then becomes a NonDrmSyncUnit or NcgSyncUnit according to its
 * first file's format type, with its detail model or null if none came back. Groups of any other
 * type produce no unit.
 */
package com.nhn.android.navertv.base.storage

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.base.network.client.model.my.PurchaseIds
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.storage.file.PurchaseIdFormat
import com.nhn.android.navertv.base.storage.file.PurchaseIdFormatType
import com.nhn.android.navertv.base.storage.file.VodFile

internal class PurchaseIdsCallable(private val userId: String,
                                   private val vodFiles: List<VodFile>) : BaseStorageSyncCallable() {

    companion object {
        private val TAG = "[SYNC]::${PurchaseIdsCallable::class.simpleName}"
    }

    override fun call(): List<StorageSyncUnit> {
        // VodFile을 purchaseId 별로 묶는다.
        val vodFilesByPurchaseId = vodFiles
            .groupBy { (it.format as PurchaseIdFormat).purchaseId }
        // groupBy keeps insertion order, so keys follow the first appearance of each purchaseId in
        // vodFiles.
        val purchaseIds = vodFilesByPurchaseId.keys.toList()

        // purchaseId 목록을 구간별로 나눠 상세 정보를 요청한다.
        val detailInfos: Map<Int?, MyContentDetailModel> = requestRangeList(purchaseIds.size).let { requestRangeList ->
            mutableMapOf<Int?, MyContentDetailModel>().apply {
                // Each range supplies the start and end indices given to subList, whose end index
                // is exclusive.
                requestRangeList.forEach { rangeIndicatable ->
                    val requestPurchaseIds =
                        purchaseIds.subList(rangeIndicatable.first, rangeIndicatable.last)
                    val responsePurchaseIds: List<MyContentDetailModel> =
                        fetchDetailInfos(PurchaseIds(userId = userId, purchaseIds = requestPurchaseIds))

                    // An empty response is skipped without logging. Ids it left out simply have no
                    // entry in the map.
                    if (responsePurchaseIds.isNotEmpty()) {
                        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "call", McmsLogType.STORAGE_SYNC_INFO)
                            .addBaseInfo("succeed to fetch detail models by purchaseIds. request count: ${requestPurchaseIds.size}, success count: ${responsePurchaseIds.size}")
                            .build())

                        // A later response carrying the same purchaseId replaces the earlier
                        // model.
                        putAll(responsePurchaseIds.map { it.purchaseId to it })
                    }
                }
            }
        }

        return mutableListOf<StorageSyncUnit>().apply {
            // Only the first file's format type is read, so every file in a group is handled by
            // that one unit type.
            vodFilesByPurchaseId.forEach { (purchaseId, vodFiles) ->
                val purchaseIdFormatType = vodFiles[0].purchaseIdFormatType
                val syncManager: StorageSyncUnit? =
                    when (purchaseIdFormatType) {
                        PurchaseIdFormatType.NON_DRM ->
                            NonDrmSyncUnit(userId, vodFiles, detailInfos[purchaseId])
                        PurchaseIdFormatType.NCG ->
                            NcgSyncUnit(userId, vodFiles, detailInfos[purchaseId])
                        else -> null
                    }

                syncManager?.run { add(this) }
            }
        }
    }
}
