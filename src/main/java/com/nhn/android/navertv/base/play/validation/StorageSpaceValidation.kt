/*
 * Checks that storage can hold what is still left to download, counting bytes of an earlier
 * partial download already on disk. If space is short, it fails with NOT_ENOUGH_STORAGE. If there
 * is enough, it either hands off to MigrationFileValidation or ends the chain with a Success. Only
 * the request, request context, playable model and config reach migration. The verification and
 * usage results stop here.
 */
package com.nhn.android.navertv.base.play.validation

import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.utils.VersionUtils
import com.nhn.android.navertv.base.utils.extensions.isNull

class StorageSpaceValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
    private val rightUsageResult: RightUsageResult,
    private val rightRequestContext: RightRequestContext,
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
    private val selectedFileModel: FileModel
) : Validation {

    // Remaining bytes to download plus 10 MB of headroom
    private fun checkEnoughStorageForDownload() = StorageType.isEnoughSpace(
        (playableModel.downloadEntity?.takeIf { FileUtils.isExistFile(it.videoPath) }?.let { downloadEntity ->
            selectedFileModel.size - FileUtils.getFileSizeByte(
                downloadEntity.videoPath,
                WidevineHiddenFileExcludeFilter
            )
        } ?: selectedFileModel.size) + 10L * 1024 * 1024
    )

    /**
     * Success carries the playable model, request context, config and the request's viewSeq, which
     * the rest of the flow receives as the chain's final result.
     */
    private fun getValidationSuccessState() = ValidationState.Success(
        validationResult = ValidationResult.Success(
            playableModel,
            rightRequestContext,
            contentsConfigUiModel,
            validationRequest.viewSeq
        )
    )

    override suspend fun validate(): ValidationState {
        // Example: a 500 MB file with 200 MB already at the existing video path (files matched by
        // WidevineHiddenFileExcludeFilter not counted) asks for 310 MB. If that path does not
        // exist or there is no download entity, 510 MB is asked.
        if (!checkEnoughStorageForDownload()) {
            return ValidationState.Fail(RightVerificationErrorState.NOT_ENOUGH_STORAGE)
        }

        // The space check runs first, so migration is reached only after storage is confirmed.
        // Migration needs both isUnderAPI30 returning false and an existing download entity; any
        // other combination ends with Success directly.
        return if (!VersionUtils.isUnderAPI30() && !playableModel.downloadEntity.isNull) {
            ValidationState.OnGoing(
                MigrationFileValidation(
                    validationRequest,
                    rightRequestContext,
                    playableModel,
                    contentsConfigUiModel
                )
            )
        } else {
            getValidationSuccessState()
        }
    }
}
