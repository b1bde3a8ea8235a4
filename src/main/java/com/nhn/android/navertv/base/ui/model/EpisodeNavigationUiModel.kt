/*
 * Wraps an episode navigation entry for a diffing list and exposes its view sequence, a key built
 * from it, and the date and name taken from its meta. Rows match on the view sequence, and
 * contents count as unchanged only on full equality.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeNavigation
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import org.joda.time.DateTime

data class EpisodeNavigationUiModel(
    val item: EpisodeNavigation
) : UiModel, DiffItem<EpisodeNavigationUiModel> {
    val viewSeq: Int
        get() = item.viewSeq
    /**
     * A new key is built on every read.
     */
    val productKey: ProductKey
        get() = ProductKey.newInstanceFromViewSeq(item.viewSeq)
    val broadcastDate: DateTime?
        get() = item.meta?.broadcastDate
    /**
     * Gives an empty string when either meta or its name is null.
     */
    val name: String
        get() = item.meta?.name.orEmpty()

    override fun areContentsTheSame(target: EpisodeNavigationUiModel): Boolean {
        return this == target
    }

    override fun areItemsTheSame(target: EpisodeNavigationUiModel): Boolean {
        return item.viewSeq == target.item.viewSeq
    }
}
