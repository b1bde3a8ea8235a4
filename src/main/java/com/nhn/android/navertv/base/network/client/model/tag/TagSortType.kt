/*
 * Sort orders for a tag's product list; each constant pairs a string resource for its label with
 * the NewCategory used for statistics.
 */
package com.nhn.android.navertv.base.network.client.model.tag

import android.content.Context
import androidx.annotation.StringRes
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
 * 태그 상품 리스트 정렬 기준
 */
enum class TagSortType(
    @StringRes private val labelTextResId: Int,
    val aceCategory: NewCategory
) {
    // 업데이트 기준
    SERVICE_DATE(R.string.order_by_update, NewCategory.SORTING_UPDATE),
    // 출시일 기준
    LAUNCH_DATE(R.string.order_by_release, NewCategory.SORTING_PROD),
    // 점수 기준
    RATING(R.string.order_by_score, NewCategory.SORTING_POINT),
    // 제목 기준
    TITLE(R.string.sorting_title_order, NewCategory.SORTING_SEQ);

    /**
     * Resolves the label through ResourceUtils; when no context is passed, the application context
     * is used, and it is fetched again on each call.
     */
    fun toText(context: Context? = NGlobalApplication.getContext()): String {
        return ResourceUtils.getString(context, labelTextResId)
    }
}
