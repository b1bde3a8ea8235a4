/*
 * Maps product labels and content ratings to drawable resource IDs for badges, returning 0 when no
 * badge applies. Each drawable lookup takes a flag that picks the poster-overlay drawable or the
 * list drawable shown under the title.
 */
package com.nhn.android.navertv.base.utils

import androidx.annotation.DrawableRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.ui.model.ContentRatingUiModel
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel

object BadgeVender {
    /**
     * Only membership in this list is checked, so the order of the labels passed in, not this
     * list's order, decides which badge wins.
     */
    private val CAPTION_DUBBING_BADGES_PRIORITY = arrayListOf(Badge.CAPTION, Badge.DUBBING)

    /**
     * True when any label carries the exclusive badge; false for an empty list.
     */
    fun hasExclusiveBadge(productLabelUiModelList: List<ProductLabelUiModel>): Boolean {
        return productLabelUiModelList.any { it.badge == Badge.EXCLUSIVE }
    }

    @DrawableRes
    fun getAdultBadgeResourceId(
            contentRatingUiModel: ContentRatingUiModel?,
            abovePoster: Boolean = false // 포스터 위 (true) or 제목 아래 (false)
    ): Int {
        // A missing rating model counts as all ages, which yields 0.
        val seeingGradeCodeType: SeeingGradeCodeType = contentRatingUiModel?.seeingGradeCodeType
                ?: SeeingGradeCodeType.GRADE_ALL
        if (seeingGradeCodeType.isAdultGrade.not()) return 0
        return when (seeingGradeCodeType) {
            // GRADE_18 gets its own drawable; every other adult grade falls back to the 19
            // drawables.
            SeeingGradeCodeType.GRADE_18 -> {
                if (abovePoster) R.drawable.aos_bullet_poster_adult
                else R.drawable.aos_bullet_list_adult
            }
            else -> {
                if (abovePoster) R.drawable.aos_bullet_poster_19
                else R.drawable.aos_bullet_list_19
            }
        }
    }

    /**
     * 더빙 혹은 자막 뱃지 아이콘 리소스 아이디 가져오는 메소드.
     * 더빙 혹은 자막 여부는 productLabelList를 기반으로 판단한다.
     *
     * @param abovePoster 포스터 위에 표시하는 경우 true,
     *                    카드 하단에 표시하는 경우 false
     */
    @DrawableRes
    fun getCaptionOrDubbingBadgeResourceIdByPriority(
        productLabelUiModelList: List<ProductLabelUiModel>,
        abovePoster: Boolean = false // 포스터 위 (true) or 제목 아래 (false)
    ): Int {
        // e.g. labels [DUBBING, CAPTION] yield the dubbing drawable, because the first matching
        // label is taken.
        val badge =
            productLabelUiModelList.firstOrNull { CAPTION_DUBBING_BADGES_PRIORITY.contains(it.badge) }?.badge
                    ?: Badge.DEFAULT
        return when (badge) {
            Badge.CAPTION -> {
                if (abovePoster) R.drawable.membership_bullet_poster_caption
                else R.drawable.aos_bullet_list_caption
            }
            Badge.DUBBING -> {
                if (abovePoster) R.drawable.membership_bullet_poster_dubbing
                else R.drawable.aos_bullet_list_dubbing
            }
            else -> 0
        }
    }
}
