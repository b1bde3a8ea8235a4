/*
 * Decides, for the internal volume and an optional external volume, whether stored videos still
 * need migrating, and collects folder access through the Storage Access Framework when it is
 * needed. The instance checkMigration runs once the activity is resumed. It reads the last local
 * statuses, re-sends them to the remote config if an earlier remote save failed, and loads the
 * remote statuses. It then checks the internal volume and then the external one, saves the
 * outcome, shows at most one dialog and passes both Results to onFinished. Every dialog and the
 * SAF picker are wrapped in suspendCancellableCoroutine, so the flow waits for the user before
 * going on. The companion's static entry points skip the check while a migration is already
 * executing.
 */
package com.nhn.android.navertv.base.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.ui.adapter.SAFGuidePagerAdapter
import com.nhn.android.navertv.base.ui.dialog.SimpleDialog
import com.nhn.android.navertv.base.ui.dialog.SimpleOnBoardingDialog
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.hasPersistedWriteUriPermission
import com.nhn.android.navertv.base.utils.extensions.name
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 마이그레이션 상태를 관리하는 클래스.
 *
 * @param activity SAF permission창을 띄울 activity
 * @param requestType 마이그레이션 확인 요청 경로(사용자 클릭 또는 SD카드 마운트)
 * @param onFinished 1. internalResult: 내부저장소 마이그레이션 결과 2. externalResult: 외부저장소 마이그레이션 결과
 */
@RequiresApi(Build.VERSION_CODES.R)
class MigrationStatusManager(
    internal val activity: FragmentActivity,
    private val requestType: RequestType,
    private val onFinished: (internalResult: Result?, externalResult: Result?) -> Unit
) {
    /**
     * Picks the dialog text and whether the in-progress dialog appears: SD_CARD_MOUNTED selects
     * the SD-card dialog in handleResultInternal, and only USER_CLICK shows the in-progress dialog
     * in the companion checkMigration.
     */
    enum class RequestType {
        USER_CLICK,
        SD_CARD_MOUNTED;

        fun isSdCardMounted(): Boolean = this == SD_CARD_MOUNTED
        fun isUserClick(): Boolean = this == USER_CLICK
    }

    /**
     * 마이그레이션 결과
     */
    sealed class Result {
        /**
         * 이미 마이그레이션을 완료한 경우
         */
        object AlreadyMigrated : Result()

        /**
         * 외부저장소 접근권한을 갖지 못한 경우
         */
        object WithoutPermissions : Result()

        /**
         * 구버전 외부저장소 호환(legacy external storage) 모드가 활성화된 경우
         */
        object WithPreserveLegacyExternalStorage : Result()

        /**
         * 영상이 저장된 디렉토리 Uri를 확인한 경우
         */
        data class WithDocumentUri(val uri: Uri?) : Result()

        /**
         * 나중에 마이그레이션 수행하기로 한 경우
         */
        object WillDoLater : Result()

        /**
         * Exception 이 발생한 경우
         */
        data class Failure(val throwable: Throwable) : Result()

        /**
         * 현재 액션을 수행해야한다면 true, 아니면 false
         */
        fun shouldMigrateNow(): Boolean {
            /**
             * True only for the three states in which migration can go ahead: a usable folder Uri,
             * legacy storage mode, or files present without SAF access. AlreadyMigrated,
             * WillDoLater and Failure all return false.
             */
            return (this is WithDocumentUri || this is WithPreserveLegacyExternalStorage || this is WithoutPermissions)
        }

        /**
         * [Result]를 [MigrationStatus]로 변경
         */
        fun toMigrationStatus(): MigrationStatus {
            // AlreadyMigrated is tested first, and anything unmatched falls through to
            // NOT_CHECKED. For example, WithoutPermissions maps to MIGRATION, and Failure maps to
            // NOT_CHECKED.
            return if (this is AlreadyMigrated) {
                MigrationStatus.COMPLETED
            } else if (this.shouldMigrateNow()) {
                MigrationStatus.MIGRATION
            } else if (this is WillDoLater) {
                MigrationStatus.WILL_DO_LATER
            } else {
                MigrationStatus.NOT_CHECKED
            }
        }

        companion object {
            /**
             * [MigrationStatus] 를 [Result]로 변경
             */
            @JvmStatic
            fun fromMigrationStatus(storageVolume: StorageVolume?, migrationStatus: MigrationStatus?): Result? {
                // The mapping loses detail, because MIGRATION does not record which migrate-now
                // state produced it. It is rebuilt from the current legacy flag or from the stored
                // Uri, so WithoutPermissions is never returned here. The result is null for
                // NOT_CHECKED, for a null or unmatched status, and for MIGRATION when the volume,
                // its name or its stored Uri is missing.
                return when (migrationStatus) {
                    MigrationStatus.NOT_CHECKED -> null
                    MigrationStatus.MIGRATION -> {
                        when {
                            StorageUtils.isExternalStorageLegacy() -> WithPreserveLegacyExternalStorage
                            // WithDocumentUri인 경우 documentUri가 null이면 안되기 때문에 체크 필요
                            else -> {
                                // Each safe call can end the chain. With no volume name or no
                                // saved Uri for that name, this branch yields null rather than a
                                // WithDocumentUri holding null.
                                storageVolume?.name()
                                    ?.let { DefaultPreference.INSTANCE.getStorageAccessUri(it) }
                                    ?.let { documentUri -> WithDocumentUri(documentUri) }
                            }
                        }
                    }
                    MigrationStatus.WILL_DO_LATER -> WillDoLater
                    MigrationStatus.COMPLETED -> AlreadyMigrated
                    else -> null
                }
            }
        }
    }

    /**
     * Assigned an empty map by reset() and then replaced with the remote statuses inside
     * checkMigration. shouldOpenSAF and updateMigrationStatus read it, so both may run only after
     * checkMigration has assigned it, or the lateinit read throws.
     */
    private lateinit var remoteMigrationStatusMap: Map<String, MigrationStatus>
    /**
     * Cleared to false by reset() at the start of each check.
     */
    private var shownFolderGuideDialog = false
    /**
     * Instance entry point. The companion checkMigration creates a new manager for each call, so
     * these fields belong to a single run.
     */
    fun checkMigration() {
        // Clears state left by any earlier run before the coroutine starts.
        reset()
        // The block runs only while the activity is at least RESUMED and pauses otherwise, which
        // the dialogs and the SAF launcher below depend on.
        activity.lifecycleScope.launchWhenResumed {
            // A missing StorageManager is reported as an internal Failure with a null external
            // result, and nothing is checked or saved.
            val storageManager = activity.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
            if (storageManager == null) {
                onFinished(Result.Failure(IllegalStateException("StorageManager must not be null")), null)
                return@launchWhenResumed
            }
            // Each volume is looked up from its storage type's header path, and getStorageVolume
            // returns null when no volume holds that path. A null external volume is tolerated
            // here and later becomes an external Failure in checkByVolume, but a null internal
            // volume ends the run.
            val internalVolume = storageManager.getStorageVolume(File(StorageType.INTERNAL.headerPath))
            val externalVolume = storageManager.getStorageVolume(File(StorageType.EXTERNAL.headerPath))
            if (internalVolume == null) {
                onFinished(Result.Failure(IllegalStateException("internalVolume must not be null")), null)
                return@launchWhenResumed
            }

            // 로컬에 저장된 이전 결과
            val lastLocalStatusMap = getMigrationStatusFromLocal(internalVolume, externalVolume)

            // 원격 저장에 실패한 적이 있고 확인된 상태가 하나라도 있다면 로컬 상태를 다시 원격으로 동기화
            if (!DefaultPreference.INSTANCE.isMigrationStatusRemoteSaveSuccess() && lastLocalStatusMap.values.any { status ->
                    status != MigrationStatus.NOT_CHECKED
                }) {
                // Runs only when the remote-save flag is false and at least one status is
                // something other than NOT_CHECKED. For example, {internal: COMPLETED, external:
                // NOT_CHECKED} after a failed save is sent again, while an all-NOT_CHECKED map is
                // not.
                MigrationRemoteConfigClient.updateMigrationConfigs(lastLocalStatusMap)
            }
            // Both values are read before updateMigrationStatus overwrites the stored statuses, so
            // isLastStatusMigration sees the previous run's state and not this one.
            val internalLastStatus = internalVolume.name()?.let { lastLocalStatusMap[it] }
            val externalLastStatus = externalVolume?.name()?.let { lastLocalStatusMap[it] }
            // Loaded after the possible resync above. shouldOpenSAF uses it per volume name, and
            // updateMigrationStatus receives it as the previous remote map.
            remoteMigrationStatusMap = MigrationRemoteConfigClient.getMigrationConfigs()

            val internalResult = checkByVolume(
                storageType = StorageType.INTERNAL,
                storageVolume = internalVolume,
                disableSAF = false
            )
            // An internal Failure stops the run before the external check, before any status is
            // saved and before any dialog is shown.
            if (internalResult is Result.Failure) {
                onFinished(internalResult, null)
                return@launchWhenResumed
            }
            // When the user postponed the internal volume, an external volume that needs SAF
            // becomes WillDoLater without a second prompt. An external Failure does not stop the
            // run, and fillResult later leaves it out of the saved map.
            val externalResult = checkByVolume(
                storageType = StorageType.EXTERNAL,
                storageVolume = externalVolume,
                disableSAF = internalResult is Result.WillDoLater
            )
            // ui팝업표시 여부가 아닌 result에 대한 서버/로컬값 처리를 위해 먼저 update 처리 수행한다.
            updateMigrationStatus(lastLocalStatusMap, internalResult, internalVolume, externalResult, externalVolume)
            // 마이그레이션을 계속 해야하는 상태
            val isLastStatusMigration = isLastStatusMigration(
                internalLastStatus = internalLastStatus,
                externalLastStatus = externalLastStatus
            )
            // The dialog is awaited, so onFinished is called only after the user has dismissed it,
            // or right away when no dialog applies.
            handleResultInternal(internalResult, externalResult, isLastStatusMigration)
            onFinished(internalResult, externalResult)
        }
    }

    /**
     * Precedence is legacy mode first, then a still-valid stored Uri, then the folder-picker or
     * file check. A null volume, for example no SD card, or a null volume name returns Failure
     * before any of these runs.
     */
    private suspend fun checkByVolume(
        storageType: StorageType,
        storageVolume: StorageVolume?,
        // 내부저장소에서 나중에 하기를 선택했다면 SAF를 열지 않는다.
        disableSAF: Boolean
    ): Result {
        storageVolume ?: return Result.Failure(IllegalStateException("StorageVolume is null"))
        val storageVolumeName = storageVolume.name() ?: return Result.Failure(IllegalStateException("StorageVolumeName is null"))
        // Each earlier check returns null when it does not apply, which passes control to the next
        // part of the elvis chain.
        return checkWithExternalStorageLegacy(storageType)
            ?: checkWithSAFUri(storageVolumeName, storageType)
            ?: run {
                // When SAF is needed, the picker flow's result is returned, or WillDoLater if SAF
                // is disabled. Otherwise the volume is WithoutPermissions if migratable files
                // remain, and AlreadyMigrated if none do.
                if (shouldOpenSAF(storageType, storageVolumeName)) {
                    if (disableSAF) {
                        Result.WillDoLater
                    } else {
                        openSAFWithGuide(storageVolume, storageVolumeName, storageType)
                    }
                } else {
                    if (hasMigrationFile(storageType)) {
                        Result.WithoutPermissions
                    } else {
                        Result.AlreadyMigrated
                    }
                }
            }
    }

    /**
     * Returns null outside legacy mode so checkByVolume can try the SAF checks.
     */
    private suspend fun checkWithExternalStorageLegacy(storageType: StorageType): Result? {
        return if (StorageUtils.isExternalStorageLegacy()) {
            if (hasMigrationFile(storageType)) {
                Result.WithPreserveLegacyExternalStorage
            } else {
                Result.AlreadyMigrated
            }
        } else {
            null
        }
    }

    private suspend fun checkWithSAFUri(volumeName: String, storageType: StorageType): Result? {
        // A saved Uri is reused only if its last path segment names the SeriesOn folder and the
        // app still holds a persisted write grant. If not, the result is null and checkByVolume
        // goes on to shouldOpenSAF.
        return DefaultPreference.INSTANCE.getStorageAccessUri(volumeName)
            ?.takeIf { isSeriesOnDirectoryUri(it) && isPersistedWriteUri(it) }
            ?.let {
                if (hasMigrationFile(storageType)) {
                    Result.WithDocumentUri(it)
                } else {
                    Result.AlreadyMigrated
                }
            }
    }

    /**
     * Null results, Failures, null volumes and null volume names add no entry. Because
     * updateMigrationStatus writes only the keys present, the stored status for such a volume
     * keeps its earlier value.
     */
    private fun fillResult(map: MutableMap<String, MigrationStatus>, result: Result?, volume: StorageVolume?) {
        if (result == null || result is Result.Failure || volume == null) {
            return
        }
        val storageVolumeName = volume.name() ?: return
        map[storageVolumeName] = result.toMigrationStatus()
    }

    /**
     * Reads the stored status for each volume that exists and has a name. If both volumes report
     * the same name, the external value replaces the internal one.
     */
    private fun getMigrationStatusFromLocal(internalVolume: StorageVolume?, externalVolume: StorageVolume?): MutableMap<String, MigrationStatus> {
        val map: MutableMap<String, MigrationStatus> = mutableMapOf<String, MigrationStatus>()
        internalVolume?.name()?.let {
            map.put(it, DefaultPreference.INSTANCE.getMigrationStatus(it))
        }
        externalVolume?.name()?.let {
            map.put(it, DefaultPreference.INSTANCE.getMigrationStatus(it))
        }
        return map
    }

    /**
     * The two branches never both fire, because shouldMigrateNow returns false whenever either
     * result is WillDoLater. At most one dialog is shown, and inside the when block the earlier
     * cases take priority.
     */
    private suspend fun handleResultInternal(internalResult: Result?, externalResult: Result?, isLastStatusMigration: Boolean) {
        // 하나라도 마이그레이션이 필요한 경우 -> 마이그레이션 시작 권유
        if (shouldMigrateNow(internalResult, externalResult)) {
            // Queried only when migration would start, so the file scan is skipped otherwise.
            val isExistFileOfUserPermissionMissing = FileMigrationManager.hasFilesThatAreOnlyDeletedByUserPermission()
            when {
                // 1. 사용자 권한으로만 삭제할 수 있는 파일이 있는 경우 Continuous를 요청
                isExistFileOfUserPermissionMissing -> {
                    showMigrationContinuousAfterDeleteFilesDialog()
                }
                // 2. 마이그레이션이 완료되지 못하여 "다시 Migration을 해야하는 경우" => Continuous케이스로 처리
                isLastStatusMigration -> {
                    showMigrationContinuousDialog()
                }
                requestType.isSdCardMounted() -> {
                    showMigrationNowForSdCardDialog()
                }
                else -> {
                    showMigrationNowDialog()
                }
            }
        }
        if (internalResult is Result.WillDoLater || externalResult is Result.WillDoLater) {
            showWillDoLaterDialog()
        }
    }

    private suspend fun hasMigrationFile(storageType: StorageType): Boolean {
        return FileMigrationManager.hasFileMigration(storageType)
    }

    // 외부저장소가 없으면 내부저장소 상태만으로 판단한다.
    private fun isAllStorageAlreadyCompleted(internalStatus: MigrationStatus?, externalStatus: MigrationStatus?, externalVolume: StorageVolume?): Boolean {
        return internalStatus == MigrationStatus.COMPLETED && (externalVolume == null || externalStatus == MigrationStatus.COMPLETED)
    }

    // 이전 마이그레이션 상태가 "다시 마이그레이션 해야하는 상태"임을 의미한다.
    private fun isLastStatusMigration(internalLastStatus: MigrationStatus?, externalLastStatus: MigrationStatus?): Boolean {
        return internalLastStatus == MigrationStatus.MIGRATION || externalLastStatus == MigrationStatus.MIGRATION
    }

    private fun isLastStatusWillDoLater(internalStatus: MigrationStatus?, externalStatus: MigrationStatus?): Boolean {
        return internalStatus == MigrationStatus.WILL_DO_LATER || externalStatus == MigrationStatus.WILL_DO_LATER
    }

    /**
     * True only for a Uri whose write permission the activity still holds as persisted, as granted
     * by takePersistableUriPermission in openSAF.
     */
    private fun isPersistedWriteUri(uri: Uri): Boolean {
        return activity.hasPersistedWriteUriPermission(uri)
    }

    /**
     * Takes the text after the last ':' in the last path segment. For example, "primary:SeriesOn"
     * gives "SeriesOn" and passes, "primary:Movies/SeriesOn" gives "Movies/SeriesOn" and fails,
     * and a null segment fails. The comparison is case-sensitive.
     */
    internal fun isSeriesOnDirectoryUri(uri: Uri): Boolean {
        val directory = uri.lastPathSegment?.split(DOCUMENT_URI_SPLIT_TOKEN)?.last()
        return directory == SERIES_ON_DIRECTORY_NAME
    }

    /**
     * Turns the Activity Result API into a suspend call. Registering through
     * activityResultRegistry.register allows registration at any point in the lifecycle, but the
     * launcher must then be unregistered by hand, which the callback does first. Cancellation and
     * a missing tree Uri both resume with an exception, which openSAFWithGuide turns into null.
     */
    private suspend fun openSAF(storageVolume: StorageVolume): Uri = suspendCancellableCoroutine<Uri> { continuation ->
        val openSeriesOnIntent = StorageAccessFrameworkUtils.createOpenSeriesOnIntent(storageVolume)
        // No intent could be built for the volume, so the caller gets an exception before anything
        // is registered.
        if (openSeriesOnIntent == null) {
            continuation.resumeWithException(IllegalStateException("openSeriesOnIntent is null"))
            return@suspendCancellableCoroutine
        }
        // Declared before the callback so the callback can unregister the very launcher it was
        // registered with.
        var registerForOpenDocument: ActivityResultLauncher<Intent>? = null
        val callback = object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                registerForOpenDocument?.unregister()
                val treeUri = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && treeUri != null) {
                    // 선택한 폴더에 대한 권한을 유지한다.
                    activity.contentResolver.takePersistableUriPermission(
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // The grant is persisted before resuming, so the isPersistedWriteUri check
                    // that follows in openSAFWithGuide can pass.
                    continuation.resume(treeUri)
                } else {
                    continuation.resumeWithException(IllegalStateException("tree uri is null"))
                }
            }
        }
        // A fixed key per class, so registering again under it replaces any earlier registration.
        registerForOpenDocument = activity.activityResultRegistry.register(
            "${this.simpleNameTag}::openSAF",
            ActivityResultContracts.StartActivityForResult(),
            callback
        )
        registerForOpenDocument.launch(openSeriesOnIntent)
    }

    /**
     * Repeats until the user declines the guide (WillDoLater) or picks a valid folder
     * (WithDocumentUri). Any picker exception becomes null and counts as a wrong pick. A wrong
     * pick shows the folder hint, and each retry is a new recursive call that starts again from
     * the guide.
     */
    private suspend fun openSAFWithGuide(storageVolume: StorageVolume, storageVolumeName: String, storageType: StorageType): Result {
        val isAccepted = showSAFOnBoardingDialog(storageType)
        if (!isAccepted) {
            return Result.WillDoLater
        }
        val treeUri = runCatching {
            openSAF(storageVolume)
        }.getOrNull()
        if (treeUri != null && isSeriesOnDirectoryUri(treeUri) && isPersistedWriteUri(treeUri)) {
            // Saved under the volume name, where checkWithSAFUri and fromMigrationStatus look it
            // up on later runs.
            DefaultPreference.INSTANCE.setStorageAccessUri(storageVolumeName, treeUri)
            return Result.WithDocumentUri(treeUri)
        } else {
            showShouldSelectSeriesOnFolderDialog()
        }
        return openSAFWithGuide(storageVolume, storageVolumeName, storageType)
    }

    private fun reset() {
        shownFolderGuideDialog = false
        remoteMigrationStatusMap = emptyMap()
    }

    /**
     * Returns true if any version-2 directory of this storage type still exists on disk, or if the
     * remote status for this volume name counts as migration required according to
     * MigrationStatus.isMigrationRequired.
     */
    private fun shouldOpenSAF(storageType: StorageType, volumeName: String): Boolean {
        val oldSeriesOnMigrationDirectoryTypes = DirectoryType.filterByVersion(2)
            .filter { directoryType: DirectoryType -> directoryType.storageType == storageType }
        val existPath = oldSeriesOnMigrationDirectoryTypes.isNotEmpty() && oldSeriesOnMigrationDirectoryTypes
            .any { directoryType: DirectoryType -> FileUtils.isExistFile(directoryType.path) }
        val remoteSeriesMigrationStatus = remoteMigrationStatusMap[volumeName]
        return existPath || MigrationStatus.isMigrationRequired(remoteSeriesMigrationStatus)
    }

    private suspend fun showMigrationContinuousAfterDeleteFilesDialog() {
        // Like the other one-button dialogs here, it suspends the flow until the positive button
        // dismisses it and resumes the continuation.
        suspendCancellableCoroutine<Unit> { continuation ->
            SimpleDialog.newOnlyPositiveDialog(
                title = ResourceUtils.getString(R.string.migration_continous_after_delete_file_dialog_title),
                message = ResourceUtils.getString(R.string.migration_continous_after_delete_file_dialog_description),
                onClick = { it.dismissAllowingStateLoss(); continuation.resume(Unit) }
            ).show(activity.supportFragmentManager, tag)
        }
    }

    private suspend fun showMigrationContinuousDialog() {
        suspendCancellableCoroutine<Unit> { continuation ->
            SimpleDialog.newOnlyPositiveDialog(
                title = ResourceUtils.getString(R.string.migration_continous_dialog_title),
                message = ResourceUtils.getString(R.string.migration_continous_dialog_description),
                onClick = { it.dismissAllowingStateLoss(); continuation.resume(Unit) }
            ).show(activity.supportFragmentManager, tag)
        }
    }

    private suspend fun showMigrationNowDialog() {
        // Read before the dialog is built. On the first showing, the full text is chosen and the
        // flag is marked at once, before the user taps, so every later showing uses the short
        // text.
        val hasExposed = DefaultPreference.INSTANCE.isMigrationStartDialogExposed()
        suspendCancellableCoroutine<Unit> { continuation ->
            val descText = if (hasExposed) {
                R.string.migration_start_dialog_simple_description
            } else {
                DefaultPreference.INSTANCE.markMigrationStartDialogExposed()
                R.string.migration_start_dialog_full_description
            }
            SimpleDialog.newOnlyPositiveDialog(
                title = ResourceUtils.getString(R.string.migration_start_dialog_title),
                message = ResourceUtils.getString(descText),
                onClick = { it.dismissAllowingStateLoss(); continuation.resume(Unit) }
            ).show(activity.supportFragmentManager, tag)
        }
    }

    private suspend fun showMigrationNowForSdCardDialog() {
        suspendCancellableCoroutine<Unit> { continuation ->
            SimpleDialog.newOnlyPositiveDialog(
                title = ResourceUtils.getString(R.string.migration_sd_card_on_mounted_dialog_title),
                message = ResourceUtils.getString(R.string.migration_sd_card_on_mounted_dialog_description),
                onClick = { it.dismissAllowingStateLoss(); continuation.resume(Unit) }
            ).show(activity.supportFragmentManager, tag)
        }
    }

    private suspend fun showSAFOnBoardingDialog(storageType: StorageType): Boolean {
        // The dialog cannot be cancelled, so the continuation is resumed only through
        // SafOnBoardingDialogListener, which receives it and supplies the Boolean that
        // openSAFWithGuide treats as accepted.
        return suspendCancellableCoroutine<Boolean> { continuation ->
            SimpleOnBoardingDialog.newInstance().apply {
                title = ResourceUtils.getString(R.string.saf_guide_title)
                pagerAdapter = SAFGuidePagerAdapter(storageType)
                width = ResourceUtils.getDimensionPixelSize(activity, R.dimen.saf_on_boarding_dialog_width)
                setCancelable(false)
                onDialogListener = SafOnBoardingDialogListener(continuation)
            }.show(activity.supportFragmentManager, tag)
        }
    }

    private suspend fun showShouldSelectSeriesOnFolderDialog() {
        suspendCancellableCoroutine<Unit> { continuation ->
            SimpleDialog.newOnlyPositiveDialog(
                title = ResourceUtils.getString(R.string.should_select_series_on_folder_dialog_title),
                message = ResourceUtils.getString(R.string.should_select_series_on_folder_dialog_description),
                onClick = { it.dismissAllowingStateLoss(); continuation.resume(Unit) }
            ).show(activity.supportFragmentManager, tag)
        }
    }

    private suspend fun showWillDoLaterDialog() {
        suspendCancellableCoroutine<Unit> { continuation ->
            SimpleDialog.newOnlyPositiveDialog(
                title = ResourceUtils.getString(R.string.will_migrate_later_dialog_title),
                message = ResourceUtils.getString(R.string.will_migrate_later_dialog_description),
                onClick = { it.dismissAllowingStateLoss(); continuation.resume(Unit) }
            ).show(activity.supportFragmentManager, tag)
        }
    }

    /**
     * Saves this run's statuses. The new map goes to the remote config together with the previous
     * remote map, and local preferences are written only when the map differs from the last local
     * one. Example: last {internal: NOT_CHECKED, external: NOT_CHECKED} and new {internal:
     * MIGRATION, external: COMPLETED} write both entries.
     */
    private suspend fun updateMigrationStatus(
        lastLocalStatusMap: Map<String, MigrationStatus?>,
        internalResult: Result?,
        internalVolume: StorageVolume?,
        externalResult: Result?,
        externalVolume: StorageVolume?
    ) {
        val migrationStatus = mutableMapOf<String, MigrationStatus>().apply {
            fillResult(this, internalResult, internalVolume)
            fillResult(this, externalResult, externalVolume)
        }
        val resultRemote = MigrationRemoteConfigClient.updateMigrationConfigs(migrationStatus, remoteMigrationStatusMap)
        // Map equality compares entries, so a volume left out by fillResult makes the maps differ.
        // In that case only the keys present are written.
        if (migrationStatus != lastLocalStatusMap) {
            migrationStatus.forEach {
                DefaultPreference.INSTANCE.setMigrationStatus(it.key, it.value)
            }
        }
        // Logs the device id, the remote update result and the new map together.
        NLogger.i(
            this.simpleNameTag, "updateMigrationStatus",
            "migration status update.\ndeviceId: ${DeviceManager.INSTANCE.getRawDeviceId()}\nremote: $resultRemote\nresult: $migrationStatus"
        )
    }

    companion object {
        private const val SERIES_ON_DIRECTORY_NAME = "SeriesOn"
        private const val DOCUMENT_URI_SPLIT_TOKEN = ":"

        /**
         * Tag for the dialogs shown by instance methods. The companion dialogs use simpleNameTag
         * instead.
         */
        private val tag: String by lazy { MigrationStatusManager::class.java.simpleName }

        /**
         * 마이그레이션 상태 확인 수행
         */
        @JvmStatic
        fun checkMigration(activity: FragmentActivity, requestType: RequestType, onFinished: (internalResult: Result?, externalResult: Result?) -> Unit) {
            // While a migration is executing, no check runs. A user click gets the in-progress
            // dialog, and an SD-card mount does nothing.
            if (FileMigrationManager.isMigrationExecuting()) {
                if (requestType.isUserClick()) {
                    showMigrationInProgressDialog(activity.supportFragmentManager)
                }
            } else {
                MigrationStatusManager(
                    activity = activity,
                    requestType = requestType,
                    onFinished = { internalResult, externalResult -> onFinished(internalResult, externalResult) }
                ).checkMigration()
            }
        }

        /**
         * 비디오 삭제 동기화를 위해 사용되는 함수
         */
        @JvmStatic
        fun checkMigrationForDelete(activity: FragmentActivity, file: File): Boolean {
            // Returns true when it showed the in-progress dialog or started a USER_CLICK check
            // whose results are ignored. It returns false when neither applies to the file.
            if (FileMigrationManager.isMigrationExecuting()) {
                showMigrationInProgressDialog(activity.supportFragmentManager)
                return true
            } else if (shouldCheckMigrationForDelete(file)) {
                checkMigration(
                    activity = activity,
                    requestType = RequestType.USER_CLICK,
                    onFinished = { _, _ -> }
                )
                return true
            } else {
                return false
            }
        }

        @JvmStatic
        fun shouldCheckMigrationForDelete(file: File): Boolean {
            if (StorageUtils.isExternalStorageLegacy()) {
                return false
            }
            val directoryType = DirectoryType.of(file.path) ?: return false
            return !directoryType.isV3() && !directoryType.isV1() && StorageUtils.getStorageAccessUri(directoryType.storageType) == null
        }

        @JvmStatic
        fun shouldMigrateNow(internalResult: Result?, externalResult: Result?): Boolean {
            // Now 이외의 케이스에 대해서는 바로 마이그레이션을 실행하지 않는다
            if (internalResult is Result.WillDoLater || externalResult is Result.WillDoLater) {
                // A postponed volume blocks an immediate start even if the other volume is ready.
                // For example, (WithoutPermissions, WillDoLater) returns false.
                return false
            }
            // A null result counts as false. For example, (WithoutPermissions, null) returns true
            // and (AlreadyMigrated, AlreadyMigrated) returns false.
            return internalResult?.shouldMigrateNow() == true || externalResult?.shouldMigrateNow() == true
        }

        @JvmStatic
        fun showMigrationFailedDialog(fragmentManager: FragmentManager) {
            SimpleDialog.newInstance().apply {
                title = ResourceUtils.getString(R.string.migration_failed_title)
                message = ResourceUtils.getString(R.string.migration_failed_description)
                show(fragmentManager, simpleNameTag)
            }
        }

        @JvmStatic
        fun showMigrationInProgressDialog(fragmentManager: FragmentManager) {
            SimpleDialog.newOnlyPositiveDialog(
                title = ResourceUtils.getString(R.string.migration_in_progress_dialog_title),
                message = ResourceUtils.getString(R.string.migration_in_progress_dialog_description),
                onClick = { it.dismissAllowingStateLoss() })
                .show(fragmentManager, simpleNameTag)
        }

        /**
         * 공간이 부족할 경우
         *
         * 각 저장소 별 확보되어야 하는 공간 크기를 맵으로 전달해야 함
         */
        @JvmStatic
        fun showStorageSpaceNotAvailableToDoMigration(fragmentManager: FragmentManager, spaceToFreeUpMap: Map<StorageType, Long>) {
            // Builds one phrase per map entry, with a label chosen by whether the key is INTERNAL
            // and the size formatted by getHumanReadableSize, then joins the phrases with ", ".
            // Two entries give two phrases, and an empty map gives an empty string.
            val spaceInfoText = spaceToFreeUpMap.map { entry ->
                "${if (entry.key == StorageType.INTERNAL) {
                    "내부저장소"
                } else {
                    "외부저장소"
                }} 저장공간이 ${FileUtils.getHumanReadableSize(entry.value)}"
            }.joinToString(separator = ", ") {
                it
            }

            SimpleDialog.newInstance().apply {
                title = ResourceUtils.getString(R.string.migration_storage_space_not_enough_title)
                // The joined text is passed as the format argument of the description string.
                message = ResourceUtils.getString(R.string.migration_storage_space_not_enough_description, spaceInfoText)
                // The dialog cannot be cancelled, so the user has to use its own button to close
                // it.
                setCancelable(false)
                show(fragmentManager, simpleNameTag)
            }
        }
    }
}
