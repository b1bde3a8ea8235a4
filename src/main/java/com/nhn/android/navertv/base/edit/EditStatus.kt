package com.nhn.android.navertv.base.edit

/**
 * The edit tasks shown here resume only with Success or Failure.
 */
sealed class EditStatus {
    /**
     * 진행 중
     */
    object InProgress: EditStatus()

    /**
     * 성공
     */
    object Success: EditStatus()

    /**
     * 실패
     * @param throwable optional
     */
    data class Failure(val throwable: Throwable? = null): EditStatus()
}
