package com.nhn.android.navertv.base.utils

import kotlin.jvm.JvmStatic

object MaskingUtils {

    private const val USER_ID_MASKING_BASE_CRITERIA = 6
    private const val USER_ID_MASKING_MIN_CRITERIA = 2
    private const val USER_ID_MASKING_MAX_CRITERIA = 4

    /**
     * 아이디가 6자를 초과하면 앞쪽 4자, 그 외에는 앞쪽 2자를 노출하고 나머지 글자는 '*' 처리한다.
     *
     * 2자 이하이면 모든 글자를 '*' 처리하고, 비어 있으면 빈 문자열을 반환한다.
     */
    @JvmStatic
    fun applyMaskingUserId(userId: String?): String {

        // Null or blank IDs, including whitespace-only ones, return "". Examples: "ab" becomes
        // "**", "abcdef" becomes "ab****", "abcdefg" becomes "abcd***".
        if (!userId.isNullOrBlank()) {
            val userIdLength = userId.length

            return when {
                userIdLength <= USER_ID_MASKING_MIN_CRITERIA -> {
                    "*".repeat(userIdLength)
                }
                else -> {
                    // Exactly 6 characters still shows only 2.
                    val showUserIdLength = if (userIdLength > USER_ID_MASKING_BASE_CRITERIA) USER_ID_MASKING_MAX_CRITERIA else USER_ID_MASKING_MIN_CRITERIA
                    val userIdMaskingLength = userIdLength - showUserIdLength

                    userId.substring(0, showUserIdLength) + "*".repeat(userIdMaskingLength)
                }
            }
        }

        return ""
    }
}
