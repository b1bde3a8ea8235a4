/*
 * Wraps one EpisodeNavigation for list display and reads its sequence, date and name through on
 * each access, giving an empty name when meta is absent. Diffing matches rows by viewSeq and
 * compares contents with data-class equality, which compares item.
 */
package com.nhn.android.navertv.ui.model

import com.nhn.android.navertv.network.client.model.episodes.EpisodeNavigation
import com.nhn.android.navertv.ui.model.end.ProductKey
import org.joda.time.DateTime

data class EpisodeNavigationUiModel(val item: EpisodeNavigation) : UiModel, DiffItem<EpisodeNavigationUiModel> {

    val viewSeq: Int
        get() = item.viewSeq

    val broadcastDate: DateTime?
        get() = item.meta?.broadcastDate

    val productKey: ProductKey
        get() = ProductKey.newInstanceFromViewSeq(item.viewSeq)

    val name: String
        get() = item.meta?.name ?: ""

    override fun areItemsTheSame(target: EpisodeNavigationUiModel): Boolean {
        return item.viewSeq == target.item.viewSeq
    }

    override fun areContentsTheSame(target: EpisodeNavigationUiModel): Boolean {
        return this == target
    }
}
