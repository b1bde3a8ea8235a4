/*
 * Groups the given VOD files by file identifier and asks the server for content detail models in
 * batches of identifiers. It then wraps each group in a FileSyncUnit together with the detail
 * model whose regular or DASH file list contains that identifier. A group with no matching model
 * still gets a unit, with a null detail model.
 */
package com.nhn.android.navertv.base.storage

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.network.client.model.my.FileIdentifiers
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.storage.file.VodFile

/**
 * fileIdentifiers 로 Detail 정보 조회 후, 다운로드 콘텐츠 정보 업데이트
 */
class FileIdsCallable(
    private val userId: String,
    private val vodFiles: List<VodFile>
) : BaseStorageSyncCallable() {
    companion object {
        /**
         * Every sync log from this class shares the [SYNC]:: prefix in its tag.
         */
        private val TAG = "[SYNC]::" + FileIdsCallable::class.simpleName
    }

    override fun call(): List<StorageSyncUnit> {
        val videoFileMap = mutableMapOf<String, MutableList<VodFile>>()
        for (file in vodFiles) {
            // Files that share an identifier, such as a video and its subtitle, end up in one
            // list. mutableMapOf keeps insertion order, so groups stay in first-seen order.
            videoFileMap.getOrPut(file.identifier) { mutableListOf() }.add(file)
        }

        val fileIdentifiers = videoFileMap.keys.toMutableList()
        // fileId와 response detail 모델 매칭
        val fileIdentifierMappedDetailInfoMap = mutableMapOf<String, MyContentDetailModel>()
        // Each range selects the slice of fileIdentifiers sent in one request, so a long
        // identifier list becomes several server calls.
        val requestRange = requestRangeList(fileIdentifiers.size)
        for (range in requestRange) {
            val reqFileIdentifiers = fileIdentifiers.subList(range.first, range.last)
            val responseModels =
                fetchDetailInfos(FileIdentifiers(userId, reqFileIdentifiers))
            // When a batch returns nothing, its identifiers are left out of the map, and their
            // units later get a null detail model.
            if (responseModels.isNotEmpty()) {
                NLogger.print(
                    McmsLogEvent2.newBuilder(
                        NLogLevel.INFO,
                        TAG,
                        "call",
                        McmsLogType.STORAGE_SYNC_INFO
                    )
                        .addBaseInfo("succeed to fetch detail models by fileIdentifiers. request count: ${reqFileIdentifiers.size}, success count: ${responseModels.size}")
                        .build()
                )
                // Every identifier in the batch is compared with every file of every returned
                // model. If several models contain the same identifier, the last one scanned wins.
                for (fileIdentifier in reqFileIdentifiers) {
                    for (responseModel in responseModels) {

                        for (fileModel in responseModel.getFiles()) {
                            if (fileModel.fileIdentifier == fileIdentifier) {
                                fileIdentifierMappedDetailInfoMap[fileIdentifier] = responseModel
                            }
                        }

                        // DASH entries are checked too, so an identifier that appears only among a
                        // model's DASH files still maps to that model.
                        for (fileModel in responseModel.getDashFiles()) {
                            if (fileModel.fileIdentifier == fileIdentifier) {
                                fileIdentifierMappedDetailInfoMap[fileIdentifier] = responseModel
                            }
                        }
                    }
                }
            }
        }

        // Builds one unit per identifier group, in the order the groups were first seen.
        return mutableListOf<StorageSyncUnit>().apply {
            for (entry in videoFileMap.entries) {
                add(
                    FileSyncUnit(
                        userId = userId,
                        vodFiles = entry.value,
                        detailInfo = fileIdentifierMappedDetailInfoMap[entry.key]
                    )
                )
            }
        }
    }
}
