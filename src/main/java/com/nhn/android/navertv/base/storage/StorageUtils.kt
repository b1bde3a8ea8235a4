/*
 * Maps a StorageType to its StorageVolume through the system StorageManager, then uses the volume
 * name as the key for preferences stored in DefaultPreference: the saved storage access Uri and
 * the per-volume migration status. Most helpers require API 30. haveAllStorageTriedMigrating
 * combines the internal and external volumes into one answer.
 */
package com.nhn.android.navertv.base.storage

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import androidx.annotation.RequiresApi
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.base.utils.extensions.name
import java.io.File
import kotlin.jvm.JvmStatic

object StorageUtils {

    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun getStorageAccessUri(storageType: StorageType): Uri? {
        // If no volume matches, the result is null and the preference is not read.
        val storageVolumeName = getStorageVolumeName(storageType)
        return storageVolumeName?.let {
            DefaultPreference.INSTANCE.getStorageAccessUri(it)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun getStorageVolume(storageType: StorageType): StorageVolume? {
        val context = NGlobalApplication.getContext()
        val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        // StorageManager returns the volume that contains this path, or null if there is none.
        return sm.getStorageVolume(File(storageType.headerPath))
    }

    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun getStorageVolumeName(storageType: StorageType): String? {
        return getStorageVolume(storageType)?.name()
    }

    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun getStorageVolumes(): Pair<StorageVolume?, StorageVolume?> {
        val context = NGlobalApplication.getContext()
        val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val internal = sm.getStorageVolume(File(StorageType.INTERNAL.headerPath))
        val externalPrimary = sm.getStorageVolume(File(StorageType.EXTERNAL.headerPath))

        return internal to externalPrimary
    }

    /**
     * 하나라도 시도하지 않았거나 시도를 나중에 하려는 경우 false 를 반환한다.
     * 반대의 경우 true 를 반환한다.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun haveAllStorageTriedMigrating(): Boolean {
        // Null volumes are dropped, so if one volume is missing only the other is checked.
        val names = getStorageVolumes().toList().mapNotNull { volume ->
            volume?.name()
        }

        val statuses = names.map { name ->
            DefaultPreference.INSTANCE.getMigrationStatus(name)
        }

        // 아무 Storage 가 없는 최특수의 경우, true 를 반환한다.
        if (statuses.isEmpty()) return true

        // Example: statuses [NOT_CHECKED] give false. The result is true only when no volume is
        // WILL_DO_LATER or NOT_CHECKED.
        return statuses.none { status ->
            status == MigrationStatus.WILL_DO_LATER || status == MigrationStatus.NOT_CHECKED
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun isExternalStorageLegacy(): Boolean {
        // If the platform call throws, a warning is logged and the result is treated as not
        // legacy.
        val isLegacy = runCatching {
            Environment.isExternalStorageLegacy()
        }.onFailure { exception ->
            NLogger.w(
                this@StorageUtils.getSimpleNameTag(),
                "isExternalStorageLegacy",
                "cannot figure out whether the external storage is legacy or not",
                exception
            )
        }

        return isLegacy.getOrNull() ?: false
    }
}
