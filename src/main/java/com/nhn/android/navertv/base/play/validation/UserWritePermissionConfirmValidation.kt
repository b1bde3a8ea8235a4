/*
 * Waits for a single permission result from the channel and turns it into a ValidationState.
 * GRANTED gives a success that carries the playable model, the right context, the config and the
 * request's viewSeq. DENIED gives the specific write-permission failure. Any other outcome fails
 * as UNKNOWN.
 */
package com.nhn.android.navertv.base.play.validation

import com.nhn.android.navertv.base.constants.PermissionType
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import kotlinx.coroutines.channels.ReceiveChannel

// 사용자 쓰기 권한 결과를 받아 확인
class UserWritePermissionConfirmValidation(
    private val validationRequest: ValidationRequest,
    private val rightRequestContext: RightRequestContext,
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
    private val permissionChannel: ReceiveChannel<PermissionType?>
) : Validation {

    override suspend fun validate(): ValidationState {
        val permissionResult = runCatching {
            // receive suspends until a value arrives and takes one element per validate call; if
            // it throws, for example on a closed channel, runCatching holds the exception.
            permissionChannel.receive()
        }

        // getOrNull yields null when receive threw, so a failed receive and a null element both
        // fall to the UNKNOWN branch; only the failed receive attaches its exception.
        return when (permissionResult.getOrNull()) {
            PermissionType.GRANTED -> ValidationState.Success(
                ValidationResult.Success(
                    playableModel,
                    rightRequestContext,
                    contentsConfigUiModel,
                    validationRequest.viewSeq
                )
            )
            PermissionType.DENIED -> ValidationState.Fail(RightVerificationErrorState.USER_WRITE_PERMISSION_DENIED)
            else -> ValidationState.Fail(RightVerificationErrorState.UNKNOWN, null, permissionResult.exceptionOrNull())
        }
    }
}
