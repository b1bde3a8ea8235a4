/*
 * Chooses which device context drives the rights check for one content item. It keeps only the
 * mobile entries, then finds the one whose right type matches the request. It then returns the
 * next step, RightVerificationValidation, built from the request, the right context and that
 * entry. Otherwise it returns a Fail state that says which case was hit. Each call reads only
 * constructor values, so repeated calls give the same outcome.
 */
package com.nhn.android.navertv.base.play.validation

import com.nhn.android.navertv.base.constants.DeviceType
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightType
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState

/**
 * 컨텐츠의 rightDeviceContext 중 모바일용이면서 요청한 rightType 과 일치하는 항목을 찾아
 * 해당 컨텐츠에 대한 권한 검증 단계로 넘김
 */
class RightDeviceContextValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
) : Validation {

    override suspend fun validate(): ValidationState {
        // 권한 검증에 사용할 rightDeviceContext 중 mobile 만 필터
        val rightDeviceContextList =
            rightContext.rightDeviceContext?.filter { it.deviceType == DeviceType.MOBILE.param }
        // A missing rightDeviceContext gives null, and a list with no mobile entries gives an
        // empty list. Both fail here, before any right type is looked up.
        if (rightDeviceContextList.isNullOrEmpty()) {
            return ValidationState.Fail(RightVerificationErrorState.RIGHT_DEVICE_CONTEXTS_FOR_MOBILE_IS_NULL_OR_EMPTY)
        }

        val itemRightType = validationRequest.rightType
        // The request's enum constant name is compared with the entry's rightType string, so the
        // match is exact and case-sensitive. If several entries match, find keeps the first one in
        // list order.
        val rightDeviceContext = rightDeviceContextList.find { itemRightType.name == it.rightType }

        return if (rightDeviceContext != null) {
            ValidationState.OnGoing(
                RightVerificationValidation(
                    validationRequest = validationRequest,
                    rightContext = rightContext,
                    rightDeviceContext = rightDeviceContext,
                )
            )
        } else {
            // Any requested type other than STREAMING falls through to the download error state.
            when (itemRightType) {
                RightType.STREAMING -> ValidationState.Fail(RightVerificationErrorState.RIGHT_DEVICE_CONTEXT_FOR_STREAMING_IS_NULL)
                else -> ValidationState.Fail(RightVerificationErrorState.RIGHT_DEVICE_CONTEXT_FOR_DOWNLOAD_IS_NULL)
            }
        }
    }
}
