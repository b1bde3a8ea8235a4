/*
 * Final streaming step of the validation chain. It rejects any request whose right type is not
 * STREAMING, then picks the default file from the playable model's available files and stores it
 * as the selected file. It finishes with Success only if device storage has room for streaming. It
 * ends the chain with Success or Fail and never hands on an OnGoing next step.
 */
package com.nhn.android.navertv.base.play.validation

import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightType
import com.nhn.android.navertv.base.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.player.EpisodeConfiguration
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel

class StreamingValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
    private val rightUsageResult: RightUsageResult,
    private val rightRequestContext: RightRequestContext,
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
    private val episodeConfiguration: EpisodeConfiguration?
) : Validation {
    // 스트리밍에 필요한 최소 여유 공간: 5MB
    private fun checkEnoughStorageForStreaming(): Boolean {
        // 5242880 bytes is 5 × 1024 × 1024; the result comes straight from
        // StorageType.isEnoughSpace with this byte count.
        return StorageType.isEnoughSpace(5242880L)
    }

    /**
     * Packs the playable model (with the file chosen in validate()), request context, config,
     * viewSeq and the nullable episode configuration into one Success result; a null
     * episodeConfiguration is passed through as is.
     */
    private fun getValidationSuccessState() : ValidationState.Success {
        return ValidationState.Success(
            ValidationResult.Success(
                playableContentModel = playableModel,
                rightRequestContext = rightRequestContext,
                contentsConfigUiModel = contentsConfigUiModel,
                viewSeq = validationRequest.viewSeq,
                episodeConfiguration = episodeConfiguration
            )
        )
    }

    override suspend fun validate(): ValidationState {
        // The IllegalStateException is only carried inside Fail, never thrown, and its message
        // records the actual right type received.
        if (validationRequest.rightType != RightType.STREAMING) {
            return ValidationState.Fail(
                rightVerificationErrorState = RightVerificationErrorState.UNKNOWN,
                throwable = IllegalStateException("StreamingValidation.validate() called. but rightType is not correct. validationRequest.rightType:${validationRequest.rightType}")
            )
        }

        // This must run before getValidationSuccessState, which hands playableModel on with this
        // selection; the selection also stays set when the storage check fails.
        val defaultFileModel = FileModel.getDefaultFileModel(playableModel.availableFileModels)
        playableModel.setSelectedFileModel(defaultFileModel)

        if (checkEnoughStorageForStreaming()) {
            return getValidationSuccessState()
        } else {
            // Fail without a throwable, unlike the right-type mismatch above.
            return ValidationState.Fail(RightVerificationErrorState.NOT_ENOUGH_STORAGE)
        }
    }

}
