package com.nhn.android.navertv.base.ui.model

/**
 * @description 단기구매 취소 가능 결과 정의
 */
enum class PurchaseCanceledResultState {
    /**
     * Dismissing the consent screen has its own value, CLOSED, kept apart from FAILED.
     */
    SUCCESS, //종료
    FAILED ,
    CLOSED //취소 동의 화면 종료
}
