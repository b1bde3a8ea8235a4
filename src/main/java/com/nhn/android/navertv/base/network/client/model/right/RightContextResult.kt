package com.nhn.android.navertv.base.network.client.model.right

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.ErrorResult
import com.nhn.android.navertv.base.ui.model.Visual

/**
 * 해당 컨텐츠의 유효성을 판단하기 위한 정보.
 * 사용자가 구매한 정보를 VOD 플레이시 결제 유효성 확인를 위한 정보 제공
 */
data class RightContextResult(
        @Expose @SerializedName("rightContext") val rightContext: RightContext?,
        @Expose @SerializedName("usableRightContexts") val usableRightContexts: List<RightContext>?
) : ErrorResult(), Visual<RightContextResultUiModel> {
    /**
     * Each call builds a new UI model, which reads only rightContext and usableRightContexts.
     */
    override fun toUiModel(): RightContextResultUiModel = RightContextResultUiModel(this)
}
