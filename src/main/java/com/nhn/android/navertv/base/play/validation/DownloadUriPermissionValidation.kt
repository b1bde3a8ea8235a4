/*
 * Checks whether the app can still write to a downloaded video's MediaStore entry and turns the
 * outcome into a ValidationState. validate() returns Success straight away in three cases: DRM
 * content, a file with no MediaStore URI, or an append-mode open that succeeds. A
 * RecoverableSecurityException yields OnGoing instead. In that case one rendezvous channel is
 * shared by the next step, UserWritePermissionConfirmValidation, and by the intermediate result,
 * whose callback sends the user's answer into it. Any other exception fails with UNKNOWN.
 */
package com.nhn.android.navertv.base.play.validation

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Build
import androidx.annotation.RequiresApi
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.constants.PermissionType
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.utils.MediaStoreUtils
import java.io.File
import kotlinx.coroutines.channels.Channel

/**
 * The annotation restricts this class to Android 11 and above, so callers must check the SDK level
 * before constructing it.
 */
@RequiresApi(Build.VERSION_CODES.R)
internal class DownloadUriPermissionValidation(
    private val validationRequest: ValidationRequest,
    private val rightRequestContext: RightRequestContext,
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
) : Validation {

    private fun createWritePermissionIntermediateResult(
        intentSender: IntentSender,
        channel: Channel<PermissionType?>
    ): ValidationResult.Intermediate.RequestWritePermission {
        // The channel has default rendezvous capacity, so trySend succeeds only while the next
        // validation is suspended receiving on it. Otherwise getOrThrow throws inside this
        // callback.
        val onPermissionGranted: (PermissionType?) -> Unit = { type ->
            channel.trySend(type).getOrThrow()
        }
        return ValidationResult.Intermediate.RequestWritePermission(
            intentSender = intentSender,
            onPermissionGranted = onPermissionGranted
        )
    }

    private fun getValidationSuccessState(): ValidationState.Success {
        return ValidationState.Success(
            ValidationResult.Success(
                playableContentModel = playableModel,
                rightRequestContext = rightRequestContext,
                contentsConfigUiModel = contentsConfigUiModel,
                viewSeq = validationRequest.viewSeq
            )
        )
    }

    /**
     * Returns Success, Fail, or OnGoing with a permission-confirmation step.
     */
    override suspend fun validate(): ValidationState {
        // The double negation reduces to Product.isDrm(playableModel), so DRM content skips the
        // write check and succeeds at once.
        if (!Product.isDrm(playableModel).not()) {
            return getValidationSuccessState()
        }
        val downloadEntity = playableModel.downloadEntity
            ?: return ValidationState.Fail(RightVerificationErrorState.DOWNLOAD_ENTITY_IS_NULL)

        // A file with no matching MediaStore URI has nothing to confirm, so it counts as success.
        val videoUri = MediaStoreUtils.getVideoUriFromFile(File(downloadEntity.videoPath))
            ?: return getValidationSuccessState()

        // Opening the file in append mode checks whether the app may still write to it
        val exceptionOrNull = runCatching {
            // Mode "wa" opens for writing without truncating, and the stream is closed
            // immediately. A null stream throws nothing and therefore counts as success.
            NGlobalApplication.getContext().contentResolver.openOutputStream(videoUri, "wa")?.close()
        }.exceptionOrNull() ?: return getValidationSuccessState()

        if (exceptionOrNull is RecoverableSecurityException) {
            // RecoverableSecurityException carries a user action whose IntentSender can show the
            // system prompt asking the user to grant write access.
            val intentSender = exceptionOrNull.userAction.actionIntent.intentSender
            val permissionResultFlowChannel = Channel<PermissionType?>()
            return ValidationState.OnGoing(
                UserWritePermissionConfirmValidation(
                    validationRequest = validationRequest,
                    rightRequestContext = rightRequestContext,
                    playableModel = playableModel,
                    contentsConfigUiModel = contentsConfigUiModel,
                    permissionChannel = permissionResultFlowChannel
                ),
                createWritePermissionIntermediateResult(intentSender, permissionResultFlowChannel)
            )
        }
        return ValidationState.Fail(
            RightVerificationErrorState.UNKNOWN,
            throwable = exceptionOrNull
        )
    }
}
