/*
 * Decides whether a downloaded item can go on to URI permission checks, based on which storage
 * directory its video path belongs to. It fails when the model has no download entity or when the
 * path matches no DirectoryType. A path under a V3 directory hands off to
 * DownloadUriPermissionValidation with the same four inputs. Any other directory fails with an
 * in-progress or a must-migrate state, chosen from FileMigrationManager.
 */
package com.nhn.android.navertv.base.play.validation

import androidx.annotation.RequiresApi
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.storage.DirectoryType
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel

@RequiresApi(30)
class MigrationFileValidation(
    private val validationRequest: ValidationRequest,
    private val rightRequestContext: RightRequestContext,
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel
) : Validation {
    override suspend fun validate(): ValidationState {
        val downloadEntity = playableModel.downloadEntity
            ?: return ValidationState.Fail(RightVerificationErrorState.DOWNLOAD_ENTITY_IS_NULL)

        val videoFilePath = downloadEntity.videoPath

        val directoryType = DirectoryType.of(videoFilePath)
            ?: return ValidationState.Fail(RightVerificationErrorState.UNSPECIFIED_DIRECTORY)

        return if (directoryType.isV3) {
            ValidationState.OnGoing(
                DownloadUriPermissionValidation(validationRequest, rightRequestContext, playableModel, contentsConfigUiModel)
            )
        } else {
            // The two failure states let the caller tell a migration that is already running apart
            // from one that still has to start.
            if (FileMigrationManager.isMigrationExecuting()) {
                ValidationState.Fail(RightVerificationErrorState.IS_MIGRATION_EXECUTING)
            } else {
                ValidationState.Fail(RightVerificationErrorState.SHOULD_MIGRATE)
            }
        }
    }
}
