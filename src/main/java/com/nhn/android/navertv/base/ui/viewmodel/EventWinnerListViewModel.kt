/*
 * Masks winner names for display by keeping a leading part and replacing the rest with asterisks,
 * and joins a gift's masked winners into one newline-separated string.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.nhn.android.navertv.base.network.client.model.notice.WinnerGiftUiModel

class EventWinnerListViewModel : ViewModel() {

    private fun refineWinnerNameList(winnerGiftUiModel: WinnerGiftUiModel): String {
        // Each entry is masked before joining, so an empty winner list yields an empty string.
        return winnerGiftUiModel.winnerList.joinToString(transform = { refineWinnerName(it) }, separator = "\n")
    }

    fun getWinnerNameListString(winnerGiftUiModel: WinnerGiftUiModel): String {
        return refineWinnerNameList(winnerGiftUiModel)
    }

    /**
     * 우승자 이름 일부 가리기 처리
     */
    fun refineWinnerName(winnerName: String?): String {
        winnerName?.let {
            if (it.isBlank()) {
                return ""
            }
            val length = it.length
            // Names of up to four characters keep only the first, as "abc" becomes "a**"; longer
            // names keep all but the last four, as "abcdef" becomes "ab****".
            return when {
                length == 1 -> ASTERISK
                length <= 4 -> "${it[0]}${ASTERISK.repeat(length - 1)}"
                else -> "${it.substring(0, length - 4)}$HIDING_SUB_STRING"
            }
        }
        return ""
    }

    companion object {

        private const val ASTERISK = "*"
        private const val HIDING_SUB_STRING = "****"

    }
}
