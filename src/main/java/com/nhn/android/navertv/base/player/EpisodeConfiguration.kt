/*
 * Holds parcelable season and episode settings and narrows the purchase type to a sell type.
 */
package com.nhn.android.navertv.base.player

import android.os.Parcelable
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.constants.PurchaseType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeConfiguration(
    val seasonName: String,
    val seasonViewSeq: Int,
    val episodeViewSeq: Int,
    val purchaseType: PurchaseType,
    val initialEpisodeOrderBy: EpisodeOrderBy
) : Parcelable {
    fun getAdjustedSellType() =
        when (purchaseType) {
            // Only purchase and rental yield a sell type; every other purchase type returns null.
            PurchaseType.PURCHASE,
            PurchaseType.RENTAL,
            -> purchaseType.sellType

            else -> null
        }
}
