/*
 * Turns a NoticeDetailApiModel into display values and answers whether a given user won a prize.
 * All values are computed once in the constructor, and each public winner method runs the same
 * first-match search over the gift groups.
 */
package com.nhn.android.navertv.base.network.client.model.notice

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import org.joda.time.DateTime

class NoticeDetailUiModel(noticeDetailApiModel: NoticeDetailApiModel) : UiModel {
    /**
     * A null gift list becomes empty, so every winner lookup then finds nothing.
     */
    val winnerGiftUiModelList: List<WinnerGiftUiModel> =
        noticeDetailApiModel.winnerGiftList?.map { it.toUiModel() } ?: emptyList()
    val imageUrl = noticeDetailApiModel.imageUrl ?: ""
    val title = noticeDetailApiModel.title ?: ""
    val startDate: DateTime? = noticeDetailApiModel.startDate
    val contents = noticeDetailApiModel.contents ?: ""
    /**
     * A missing label falls back to the external_link resource text, while a missing linkUrl
     * becomes an empty string.
     */
    val linkText: String =
        noticeDetailApiModel.linkText ?: ResourceUtils.getString(R.string.external_link)
    val linkUrl = noticeDetailApiModel.linkUrl ?: ""
    /**
     * This must stay below startDate, because property initializers run in declaration order.
     */
    val formattedDate: String = DateTimeUtils.formattedDotFull(startDate)

    /**
     * Returns the first group whose winnerList contains userId. With groups A=[u1] and B=[u1,u2],
     * u1 gets A only.
     */
    private fun getWinnerGiftUiModel(userId: String?): WinnerGiftUiModel? {
        return winnerGiftUiModelList.firstOrNull { winnerGiftUiModel ->
            winnerGiftUiModel.winnerList.any { winnerUserId ->
                winnerUserId == userId
            }
        }
    }

    /**
     * Uses the celebration text with the matched giftName, or the not-winning text when no group
     * matches.
     */
    fun getWinnerGiftDescription(userId: String?): String {
        return getWinnerGiftUiModel(userId)?.let {
            ResourceUtils.getString(R.string.event_prize_celebration_text, it.giftName)
        } ?: ResourceUtils.getString(R.string.event_not_winning_text)
    }

    fun getWinningEventGiftUrl(userId: String?): String {
        return getWinnerGiftUiModel(userId)?.giftUrl.orEmpty()
    }

    fun hasWinningPrize(userId: String?): Boolean {
        return getWinnerGiftUiModel(userId) != null
    }
}
