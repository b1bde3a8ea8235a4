/*
 * Finds video files that still need moving to newer storage locations, checks that each
 * destination volume has room, and hands the work to a bound FileMigrationService while passing
 * its callbacks on to registered listeners. getFileMigrations builds the target list from
 * directory types on legacy external storage, or from the DRM and NONDRM folders under each
 * volume's granted tree URI plus older directory types. start() runs on GlobalScope and handles
 * one case per call: it sends any pending delete paths collected by
 * hasFilesThatAreOnlyDeletedByUserPermission, or stops on low space, or starts the service,
 * binding it on first use. On cancel, internalListener marks every volume COMPLETED locally and
 * remotely.
 */
package com.nhn.android.navertv.base.storage.migration

import android.app.RecoverableSecurityException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.receiver.RequestFileDeleteReceiver
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.storage.DirectoryType
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.MigrationRemoteConfigClient
import com.nhn.android.navertv.base.storage.MigrationStatus
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.storage.StorageUtils
import com.nhn.android.navertv.base.storage.VodFileUtils
import com.nhn.android.navertv.base.storage.file.FormatCompat
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.storage.file.VodFileException
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.base.utils.extensions.name
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Every member needs API 30 (R), so callers must check the SDK version before touching this
 * object.
 */
@RequiresApi(Build.VERSION_CODES.R)
object FileMigrationManager {
    /**
     * Maps a file to a valid VodFile, or null when the path is blank, construction throws
     * VodFileException, or the result fails isValid.
     */
    internal val MIGRATABLE_FILE_MAPPER = fun(file: File): VodFile? {
        if (file.absolutePath.isBlank()) {
            return null
        }

        val vodFile = try {
            VodFile(file, FormatCompat.type(file.name, true))
        } catch (e: VodFileException) {
            NLogger.e(
                FileMigrationManager.getSimpleNameTag(),
                "MIGRATABLE_FILE_MAPPER",
                "mapping failed. filePath: ${file.absolutePath}",
                e
            )
            null
        }

        val isValid = vodFile != null && vodFile.isValid()
        // When construction failed, vodFile is null, so the safe-call chain yields null, which is
        // not equal to false; that case was already logged in the catch. Invalid files inside the
        // package-private movies directory are also left unlogged.
        if (isValid.not() && vodFile?.absolutePath?.contains(StorageType.getPackagePrivateMoviesDir()) == false) {
            NLogger.e(
                FileMigrationManager.getSimpleNameTag(),
                "MIGRATABLE_FILE_MAPPER",
                "mapping failed. invalid VodFile. filePath: ${file.absolutePath}"
            )
        }

        // Returns null for any invalid file, even one that was built successfully.
        return vodFile.takeIf { isValid }
    }

    /**
     * 마이그레이션 대상이 되는 파일들 조회
     *
     * @return 마이그레이션 대상이되는 파일 목록
     */
    private suspend fun getFileMigrations(
        vararg storageTypes: StorageType = arrayOf(StorageType.INTERNAL, StorageType.EXTERNAL)
    ): List<FileMigration> = withContext(Dispatchers.IO) {
        // Used only by the scoped-storage branch to find the volume that holds each storage type's
        // header path.
        val storageManager = NGlobalApplication.getContext()
            .getSystemService(Context.STORAGE_SERVICE) as StorageManager

        //1. 레거시 스토리지인 경우 디렉토리 타입별 파일들로 마이그레이션 대상을 작성합니다.
        val legacyStorageFiles = if (StorageUtils.isExternalStorageLegacy()) {
            // The legacy branch passes 2 to getDirectoryTypesAtMost, while the scoped branch below
            // passes 1, so the two branches scan different sets of directory types.
            DirectoryType.getDirectoryTypesAtMost(2, *storageTypes)
                .fold(mutableListOf<VodFile>()) { acc, type ->
                    acc.apply { addAll(with(VodFileUtils) { type.getFiles().toVodFiles(MIGRATABLE_FILE_MAPPER) }) }
                }
                .mapNotNull { FileMigrationFactory.createOrNull(it) }
        } else {
            //2. 스코프드 스토리지의 볼륨들 중에 DRM, NONDRM 디렉토리들 조회
            val directories =
                storageTypes.asSequence()
                    .mapNotNull { storageManager.getStorageVolume(File(it.headerPath)) }
                    .mapNotNull { it.name() }
                    .mapNotNull { DefaultPreference.INSTANCE.getStorageAccessUri(it) }
                    .mapNotNull { DocumentFile.fromTreeUri(NGlobalApplication.getContext(), it) }
                    .toList()
                    .fold(mutableListOf<DocumentFile>()) { acc, documentFile ->
                        acc.apply {
                            // Only the DRM and NONDRM children of each granted tree are kept.
                            // Volumes without a resolvable volume, name or saved access URI are
                            // silently dropped by the mapNotNull steps above.
                            addAll(documentFile.listFiles().filter { file ->
                                file.name == "DRM" || file.name == "NONDRM"
                            })
                        }
                    }

            //3. 스코프드 스토리지 + 레거시 스토리지 합쳐서 마이그레이션 대상을 작성합니다.
            directories.fold(mutableListOf<DocumentFile>()) { acc, documentFile ->
                acc.apply { addAll(documentFile.listFiles()) }
            }.mapNotNull { FileMigrationFactory.createOrNull(it) }.plus(
                DirectoryType.getDirectoryTypesAtMost(1, *storageTypes)
                    .fold(mutableListOf<VodFile>()) { acc, type ->
                        acc.apply {
                            // On scoped storage, files of INTERNAL_NON_DRM_V1 are only logged and
                            // never become migrations; isMigrationTargetFile applies the same
                            // rule.
                            if (type == DirectoryType.INTERNAL_NON_DRM_V1) {
                                NLogger.i(
                                    this@withContext.getSimpleNameTag(),
                                    "getFileMigrations",
                                    "excluding files in {primaryVolumeRoot}/NaverTvapp when migration. files : ${
                                        type.getFiles().joinToString { it.absolutePath }
                                    }"
                                )
                            } else {
                                addAll(with(VodFileUtils) { type.getFiles().toVodFiles(MIGRATABLE_FILE_MAPPER) })
                            }
                        }
                    }.mapNotNull { FileMigrationFactory.createOrNull(it) }
            )
        }

        // Despite its name, this value holds the list from either branch; it is sorted by name,
        // and each item is passed through decorateFileMigration only when the developer option
        // asks for it.
        legacyStorageFiles.sortedBy { it.name }.let {
            if (DeveloperOptions.needFileMigrationDecoration()) {
                it.map(DeveloperOptions::decorateFileMigration)
            } else {
                it
            }
        }
    }

    /**
     * Groups migrations by destination storage type and compares only the largest single
     * migrationSizeByte in each group, not their sum, with that volume's free space. For example,
     * migrations of 300 and 500 bytes to a volume with 400 free give 500 > 400, so the entry is
     * that type mapped to 100. Destinations with no StorageType are skipped, and an empty map
     * means every volume has room.
     */
    private fun getStorageSpaceToFreeUpSizeInfoMap(totalFileMigrations: List<FileMigration>): Map<StorageType, Long> {
        val ret = mutableListOf<Pair<StorageType, Long>>()
        totalFileMigrations
            .groupBy { StorageType.of(it.destinationPath) }
            .forEach { (storageType, migrations) ->
                val savePathSpaceInfo = migrations.maxByOrNull { it.migrationSizeByte }
                if (storageType != null && savePathSpaceInfo != null) {
                    val availableSpace = StorageType.getAvailableSpaceByte(storageType.headerPath)
                    val targetMigrationTotalSize = savePathSpaceInfo.migrationSizeByte
                    if (targetMigrationTotalSize > availableSpace) {
                        ret.add(storageType to (targetMigrationTotalSize - availableSpace))
                    }
                }
            }
        return ret.toMap()
    }

    /**
     * Acts only when the migration was canceled; a finished, uncanceled run leaves both configs
     * untouched.
     */
    private fun updateMigrationConfigs(isCanceled: Boolean) {
        // 서버쪽 설정과 로컬 설정에 볼륨별 마이그레이션 상태를 COMPLETED로 업데이트합니다.
        if (isCanceled) {
            // Null volumes and volumes without a name are dropped, so only named volumes get a
            // COMPLETED entry.
            val result = StorageUtils.getStorageVolumes().toList().asSequence().mapNotNull {
                it?.name()
            }.associateWith { MigrationStatus.COMPLETED }

            val scope = fileMigrationCoroutineScope
            scope.launch {
                // The remote update runs first, and local preferences are written afterwards
                // whatever the remote result was.
                val remoteResult = MigrationRemoteConfigClient.updateMigrationConfigs(result)
                result.forEach { (volumeName, status) ->
                    DefaultPreference.INSTANCE.setMigrationStatus(volumeName, status)
                }
                NLogger.i(
                    getSimpleNameTag(),
                    "updateMigrationStatus", "migration status update.\n" +
                            "deviceId: ${DeviceManager.INSTANCE.getRawDeviceId()}\n" +
                            "remote: $remoteResult\n" +
                            "result: $result"
                )
            }
        }
    }

    /**
     * Runs the same full scan as start(), including IO and any decoration, just to test for
     * emptiness.
     */
    suspend fun hasFileMigration(vararg storageTypes: StorageType): Boolean {
        return getFileMigrations(*storageTypes).isNotEmpty()
    }

    /**
     * Copy-on-write lets a listener add or remove itself inside a callback without breaking the
     * loop that is currently running.
     */
    private val listeners = CopyOnWriteArrayList<FileMigrationListener>()

    /**
     * The only listener bound to the service; it relays each event to every registered listener.
     */
    private val internalListener = object : FileMigrationListener {
        override fun onFinish(
            success: Boolean,
            isCanceled: Boolean,
            taskUuid: UUID
        ) {
            listeners.forEach { it.onFinish(success, isCanceled, taskUuid) }
            // Registered listeners are notified before the config update is launched.
            updateMigrationConfigs(isCanceled)
        }

        override fun onProgressChanged(
            progress: FileMigrationProgress,
            latestFinished: FileMigrationInfo,
            latestMigrationResult: FileMigrationResult,
            overallProcessingMs: Long,
            taskUuid: UUID
        ) {
            listeners.forEach {
                it.onProgressChanged(
                    progress,
                    latestFinished,
                    latestMigrationResult,
                    overallProcessingMs,
                    taskUuid,
                )
            }
        }

        override fun onStart(targets: List<FileMigrationInfo>, taskUuid: UUID) {
            listeners.forEach { it.onStart(targets, taskUuid) }
        }

        override fun onStorageSpaceNotAvailable(spaceToFreeUpMap: Map<StorageType, Long>) {
            listeners.forEach { it.onStorageSpaceNotAvailable(spaceToFreeUpMap) }
        }

    }

    fun addListener(listener: FileMigrationListener) {
        // addIfAbsent keeps a listener that registers twice from getting each event twice.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: FileMigrationListener) {
        listeners.remove(listener)
    }

    /**
     * Written by hasFilesThatAreOnlyDeletedByUserPermission and consumed, then cleared, by the
     * next start().
     */
    private var pendingDeletableFilePaths: ArrayList<String>? = null

    /**
     * This check really attempts deleteDestination for every MP4 migration. A successful delete,
     * or any other failure, yields null; only paths whose delete throws
     * RecoverableSecurityException are kept. Each call replaces the pending list, even with an
     * empty one.
     */
    suspend fun hasFilesThatAreOnlyDeletedByUserPermission(): Boolean {
        // MP4 대상 파일 삭제 시 RecoverableSecurityException이 발생하는 경로들(사용자 권한으로만 삭제 가능)을 모아 둡니다.
        val deletableFilePaths = getFileMigrations().mapNotNull {
            if (it.sourceType.isMp4 && runCatching {
                    NLogger.i(
                        FileMigrationManager.getSimpleNameTag(),
                        "hasFilesThatAreOnlyDeletedByUserPermission",
                        "request to delete destination. fileMigrationInfo: ${it.info}"
                    )
                    withContext(Dispatchers.IO) { it.deleteDestination() }
                }.exceptionOrNull() is RecoverableSecurityException) {
                it.destinationPath
            } else {
                null
            }
        }

        pendingDeletableFilePaths = ArrayList(deletableFilePaths)
        return deletableFilePaths.isNotEmpty()
    }

    /**
     * Null until the service has been bound, and again after it disconnects.
     */
    fun getCurrentProgress() = service?.getCurrentProgress()

    /**
     * Reports false whenever no service is bound.
     */
    fun isMigrationExecuting() = service?.isExecuting() ?: false

    private val fileMigrationCoroutineScope: CoroutineScope
        get() = GlobalScope

    /**
     * Returns the launched Job. A call that sends pending deletions or finds too little space ends
     * without starting a migration, so the caller must call start again afterwards.
     */
    fun start() = fileMigrationCoroutineScope.launch {
        if (isMigrationExecuting()) {
            return@launch
        }

        // Read into a local and cleared before use, so the next start skips this step and goes on
        // to migrate.
        val filePathsToBeDeleted: ArrayList<String>? = pendingDeletableFilePaths
        if (!filePathsToBeDeleted.isNullOrEmpty()) {
            pendingDeletableFilePaths = null
            NLogger.print(
                McmsLogEvent2.newBuilder(
                    NLogLevel.INFO,
                    getSimpleNameTag(),
                    McmsLogType.FILE_MIGRATION_INFO
                ).addBaseInfo("request delete files through mediaStore")
                    .addMessage("<br>[filePaths]", filePathsToBeDeleted.joinToString(prefix = "<br>", separator = "<br>", postfix = "<br>"))
                    .build()
            )
            // The actual delete request is left to RequestFileDeleteReceiver, which gets the paths
            // over a local broadcast.
            LocalBroadcastManager.getInstance(NGlobalApplication.getContext()).sendBroadcast(
                RequestFileDeleteReceiver.createIntentByPaths(filePathsToBeDeleted)
            )
            return@launch
        }

        val fileMigrations = getFileMigrations()

        getStorageSpaceToFreeUpSizeInfoMap(fileMigrations).let {
            if (it.isNotEmpty()) {
                NLogger.print(
                    McmsLogEvent2.newBuilder(
                        NLogLevel.WARN,
                        getSimpleNameTag(),
                        McmsLogType.FILE_MIGRATION_INFO
                    ).addBaseInfo("not enough storage space to migrate files.")
                        .addMessage(
                            "<br>[storageSpaceInfo]",
                            it.entries.joinToString(prefix = "<br>", separator = "<br>", postfix = "<br>") { (storageType, sizeToFreeUp) ->
                                "StorageType:${storageType}, sizeToFreeUp:${sizeToFreeUp}(${
                                    FileUtils.getHumanReadableSize(sizeToFreeUp)
                                })"
                            }
                        ).build()
                )
                // Listeners learn how many bytes to free per storage type, and the service is
                // neither bound nor started.
                internalListener.onStorageSpaceNotAvailable(it)
                return@launch
            }
        }

        // A new scope with an empty context is handed to the service, which runs the migration
        // within it.
        val scope = CoroutineScope(EmptyCoroutineContext)
        service.let {
            if (it != null) {
                it.start(scope, fileMigrations)
            } else {
                // On first use this suspends until the service connects, stores it, and binds
                // internalListener before calling start, so the first onStart already reaches
                // listeners.
                val binder = bindService()
                service = binder.getService()
                binder.bind(internalListener)
                binder.getService().start(scope, fileMigrations)
            }
        }
    }

    /**
     * Suspends until ServiceConnectionImpl passes the binder to onConnected. Each call replaces
     * that callback, and if the connection delivers no usable binder, the coroutine never resumes.
     */
    private suspend fun bindService(): FileMigrationService.FileMigrationServiceBinder {
        return suspendCancellableCoroutine { cont ->
            serviceConnection.onConnected = {
                cont.resume(it)
            }
            val context = NGlobalApplication.getContext()
            val intent = Intent(context, FileMigrationService::class.java)
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private val serviceConnection = ServiceConnectionImpl()

    /**
     * Set after the first bind and cleared on disconnect; isMigrationExecuting and
     * getCurrentProgress read it.
     */
    private var service: FileMigrationService? = null

    private class ServiceConnectionImpl : ServiceConnection {
        var onConnected: ((FileMigrationService.FileMigrationServiceBinder) -> Unit)? = null

        override fun onServiceDisconnected(componentName: ComponentName?) {
            // Clearing the reference makes the next start() bind again instead of using a dead
            // service.
            service = null
            NLogger.e(
                getSimpleNameTag(),
                "onServiceDisconnected",
                "service disconnected. componentName:$componentName"
            )
        }

        override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
            val serviceBinder = binder as? FileMigrationService.FileMigrationServiceBinder

            // A binder of another type, or a connection with no waiting callback, is logged and
            // ignored.
            if (serviceBinder == null || onConnected == null) {
                NLogger.e(
                    getSimpleNameTag(),
                    "onServiceConnected",
                    "service not found. componentName:$componentName, IBinder:$binder"
                )
                return
            }

            onConnected?.invoke(serviceBinder)
        }
    }

    /**
     * Returns false for paths with no DirectoryType or of a V3 type. On legacy storage every other
     * type is a target; on scoped storage all of them are, except INTERNAL_NON_DRM_V1. For
     * example, an INTERNAL_NON_DRM_V1 file returns true on legacy storage but false otherwise.
     */
    fun isMigrationTargetFile(file: File): Boolean {
        val type = DirectoryType.of(file.absolutePath) ?: return false

        if (type.isV3()) {
            return false
        }

        // 레거시 스토리지가 아니면서 타입 자체가 마이그레이션 대상 아닌 경우는 체크하지 않습니다.
        if (StorageUtils.isExternalStorageLegacy() || type != DirectoryType.INTERNAL_NON_DRM_V1) {
            return true
        }

        return false
    }
}
