/*
 * Groups VOD files by identifier, looks up detail models for those identifiers in batches of ten,
 * and returns one sync unit per identifier. call() builds the groups, requests each batch through
 * fetchDetailInfos, and matches each identifier to a model whose files or dash files carry it. It
 * then wraps every group with its model. Logging happens only for batches that return results.
 */
package com.nhn.android.navertv.storage

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.network.RetrofitUtils
import com.nhn.android.navertv.network.client.McmsApiClient
import com.nhn.android.navertv.network.client.model.my.FileIdentifiers
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.storage.file.VodFile
import java.util.concurrent.Callable

class FileIdsCallable(
    private val userId: String,
    private val vodFiles: List<VodFile>,
) : Callable<List<StorageSyncUnit>> {

    companion object {
        private val TAG = "[SYNC]::" + FileIdsCallable::class.simpleName
    }

    /**
     * Any exception and a null body both yield an empty list, so a failed batch is treated like a
     * batch with no matches.
     */
    private fun fetchDetailInfos(fileIdentifiers: FileIdentifiers): List<MyContentDetailModel> {

        return try {
            RetrofitUtils.execute(
                McmsApiClient.getApi().getContentsDetailInfos(fileIdentifiers),
            ) ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
    }

    override fun call(): List<StorageSyncUnit> {

        // 1. 파일 게시물 아이디를 기준으로 배치
        val vodFileList = vodFiles
        // LinkedHashMap keeps first-seen order, so the returned units follow the input order, and
        // files sharing an identifier end up in one list.
        val map = LinkedHashMap<String, MutableList<VodFile>>()
        for (vodFile in vodFileList) {
            map.getOrPut(vodFile.identifier) { mutableListOf() }.add(vodFile)
        }
        val keys = map.keys.toList()

        // 2. API 한번 호출 당 묶어서 배치 작업
        val chunkSize = 10
        val requests = mutableMapOf<String, MyContentDetailModel>()
        for (i in keys.indices step chunkSize) {
            // For 23 keys, the chunks cover indices 0-9, 10-19 and 20-22; minOf keeps the last
            // subList within bounds.
            val endIndex = minOf(i + chunkSize, keys.size)
            val chunkKeys = keys.subList(i, endIndex)

            // 3. 묶어진 게시물 아이디 리스트로 상세 정보 조회
            val result = fetchDetailInfos(FileIdentifiers(userId, chunkKeys))
            if (result.isNotEmpty()) {
                NLogger.print(
                    McmsLogEvent2.newBuilder(
                        NLogLevel.INFO,
                        TAG, "call",
                        McmsLogType.STORAGE_SYNC_INFO,
                    )
                        .addBaseInfo(
                            "succeed to fetch detail models by fileIdentifiers. " +
                                    "request count: ${chunkKeys.size}, " +
                                    "success count: ${result.size}",
                        )
                        .build(),
                )

                // 4. 본인의 파일 아이디가, 결과에 있다면, 본인의 파일 아이디, 결과 오브젝트.
                for (key in chunkKeys) {
                    for (model in result) {
                        // A later model or a dash-file match overwrites an earlier entry for the
                        // same key, so the last match wins.
                        model.files.firstOrNull { it.fileIdentifier == key }?.let {
                            requests[key] = model
                        }
                        model.dashFiles.firstOrNull { it.fileIdentifier == key }?.let {
                            requests[key] = model
                        }
                    }
                }
            }
        }


        // 5. 각각 유닛 리턴

        return mutableListOf<StorageSyncUnit>().apply {
            // Identifiers with no match get a null model rather than being dropped.
            map.forEach { (identifier, files) ->
                this.add(FileSyncUnit(userId, files, requests[identifier]))
            }
        }
    }
}
