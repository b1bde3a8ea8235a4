/*
 * Builds sync units for a list of downloaded VOD files, then runs the unit holding a given file
 * and records a failed run in preferences. prepare must run first. It moves to the IO dispatcher,
 * groups the files by format type, and turns the purchase-id and file-id groups into units through
 * their callables. It then caches the combined list. sync looks up a unit by file membership and
 * calls it. clear empties the cache, after which sync finds no unit.
 */
package com.nhn.android.navertv.base.storage

import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.file.FormatCompat
import com.nhn.android.navertv.base.storage.file.VodFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StorageSyncClient {

    companion object {
        private val TAG = StorageSyncClient::class.simpleName
    }

    /**
     * Replaced as a whole by prepare and clear, never mutated; sync reads whatever list was set
     * last.
     */
    private var storageSyncUnits: List<StorageSyncUnit> = listOf()

    private suspend fun createSyncUnits(vodFiles: List<VodFile>): List<StorageSyncUnit> {
        return withContext(Dispatchers.IO) {
            if (vodFiles.isEmpty()) {
                return@withContext listOf()
            }

            // A null id becomes the empty string, so the one blank check rejects both cases.
            val nid = NidLoginManager.getNaverFullId() ?: ""
            if (nid.isBlank()) {
                NLogger.w(TAG, "createSyncUnits", "login id is null or blank")
                return@withContext listOf()
            }

            // Files whose format type is neither PURCHASE_ID nor FILE_ID land in groups that are
            // never read.
            val vodFilesGroupByFormatCompat = vodFiles.groupBy { it.formatType }
            val purchaseIdsGroup: List<VodFile> = vodFilesGroupByFormatCompat[FormatCompat.PURCHASE_ID] ?: listOf()
            val fileIdsGroup: List<VodFile> = vodFilesGroupByFormatCompat[FormatCompat.FILE_ID] ?: listOf()

            if (purchaseIdsGroup.isEmpty() && fileIdsGroup.isEmpty()) {
                NLogger.w(TAG, "createSyncUnits", "purchaseIdGroup and fileIdGroup are empty")
                return@withContext listOf()
            }

            val resultSyncUnit = mutableListOf<StorageSyncUnit>()

            // Each group is wrapped on its own, so a throw in one is logged and becomes an empty
            // list without losing the other group's units.
            val purchaseIdsSyncUnit: List<StorageSyncUnit> = runCatching {
                PurchaseIdsCallable(nid, purchaseIdsGroup).call()
            }.onFailure {
                NLogger.w(TAG, "createSyncUnits", "PurchaseIdsCallable.call($nid, $purchaseIdsGroup) error. cause: $it", it)
            }.getOrNull() ?: emptyList()

            val fileIdsSyncUnit: List<StorageSyncUnit> = runCatching {
                FileIdsCallable(nid, fileIdsGroup).call()
            }.onFailure {
                NLogger.w(TAG, "createSyncUnits", "FileIdsCallable.call($nid, $fileIdsGroup) error. cause: $it", it)
            }.getOrNull() ?: emptyList()

            // Purchase-id units go in first, so if a file sits in units of both kinds, sync's find
            // picks the purchase-id unit.
            if (purchaseIdsSyncUnit.isNotEmpty()) {
                resultSyncUnit.addAll(purchaseIdsSyncUnit)
            }

            if (fileIdsSyncUnit.isNotEmpty()) {
                resultSyncUnit.addAll(fileIdsSyncUnit)
            }

            resultSyncUnit
        }
    }

    fun clear() {
        storageSyncUnits = emptyList()
    }

    suspend fun prepare(vodFiles: List<VodFile>) {
        storageSyncUnits = createSyncUnits(vodFiles)
    }

    suspend fun sync(vodFile: VodFile) {
        withContext(Dispatchers.IO) {
            // Takes the first unit whose files contain this one, matched by VodFile equality.
            val syncUnit = storageSyncUnits.find { it.vodFiles.contains(vodFile) }
            // a failed call counts as an unsuccessful sync
            val result = runCatching { syncUnit?.call() }.onFailure {
                NLogger.w(TAG, "createSyncUnits", "syncUnit.call() error. syncUnit: $syncUnit, cause: $it", it)
            }.getOrDefault(false)

            // Only an explicit false writes the flag. When no unit matches, the result is null,
            // which is not false, so nothing is recorded. A true result never sets the flag back
            // to true here.
            if (result == false) {
                DefaultPreference.INSTANCE.setStorageSyncSuccess(false)
            }
            NLogger.i(TAG, "createSyncUnits", "syncUnit.call() result: $result. syncUnit: $syncUnit")
        }
    }
}
