/*
 * Bundles what a purchase flow needs about one title: view and season sequence numbers, episode
 * number, media type, optional price, and whether it is an episode or season content. Three create
 * overloads build it from a product, from an episode with a season supplied by the caller, or from
 * an adjacent episode. The Parcelable methods carry it between Android components. writeToParcel
 * and createFromParcel rely on the same field order, with a presence flag written before the
 * optional price.
 */
package com.nhn.android.navertv.base.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo

data class PurchaseMetaData( var viewSeq: Int, var episodeNo :Int, var mediaType: MediaType, var priceInfo : PriceInfo?,
                        var isEpisode :Boolean,
                        var isSeasonContents :Boolean,
                        var seasonViewSeq :Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out!!.writeInt(this.viewSeq)
        out!!.writeInt(this.episodeNo)
        out!!.writeString(this.mediaType.name)
        // A 0 or 1 flag comes before priceInfo so the reader knows whether PriceInfo's own fields
        // follow. createFromParcel reads this flag before it hands the parcel to
        // PriceInfo.CREATOR.
        if (priceInfo == null) {
            out!!.writeInt(0)
        } else {
            out!!.writeInt(1)
            priceInfo!!.writeToParcel(out, flags)
        }
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        out!!.writeInt(if (this.isEpisode) 1 else 0)
        out!!.writeInt(if (this.isSeasonContents) 1 else 0)
        out!!.writeInt(this.seasonViewSeq)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<PurchaseMetaData> = object : Parcelable.Creator<PurchaseMetaData> {
            override fun createFromParcel(`in`: Parcel): PurchaseMetaData {
                // The positional arguments rely on Kotlin evaluating arguments left to right,
                // which matches the write order, including the flag read before PriceInfo.
                return PurchaseMetaData(
                        `in`!!.readInt(),
                        `in`!!.readInt(),
                        MediaType.valueOf(`in`!!.readString()!!),
                        if (`in`!!.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(`in`),
                        `in`!!.readInt() != 0,
                        `in`!!.readInt() != 0,
                        `in`!!.readInt()
                )
            }

            override fun newArray(size: Int): Array<PurchaseMetaData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * For a product that is not episode meta, episodeNo becomes 0 and seasonViewSeq falls back
         * to the product's own viewSeq, so a season with viewSeq 500 gives seasonViewSeq 500. The
         * price depends on the purchaseType passed in.
         */
        fun create(productUiModel: ProductUiModel, purchaseType: PurchaseType ) = PurchaseMetaData(
                viewSeq = productUiModel.viewSeq,
                episodeNo = if(productUiModel.isEpisodeMeta()) productUiModel.episodeNo else 0,
                mediaType = productUiModel.mediaType,
                priceInfo = productUiModel.getPriceInfo(purchaseType),
                isEpisode = productUiModel.isEpisodeMeta(),
                isSeasonContents = productUiModel.isSeasonMeta(),
                seasonViewSeq = if (productUiModel.isEpisodeMeta()) productUiModel.seasonViewSeq else productUiModel.viewSeq
        )

        /**
         * Always marks the entry as a BROADCASTING episode outside season contents, and the caller
         * supplies the season sequence.
         */
        fun create(episodeUiModel: EpisodeUiModel,  seasonViewSeq : Int) = PurchaseMetaData(viewSeq = episodeUiModel.viewSeq,
                episodeNo = episodeUiModel.episodeNo,
                mediaType = MediaType.BROADCASTING,
                priceInfo = episodeUiModel.priceInfo,
                isEpisode = true,
                isSeasonContents = false,
                seasonViewSeq = seasonViewSeq)

        /**
         * Also marked as an episode and not season contents. The episode number, media type, price
         * and season sequence come from the adjacent episode model.
         */
        fun create(nextEpisodeUiModel: AdjacentEpisodeUiModel) =
            PurchaseMetaData(
                viewSeq = nextEpisodeUiModel.viewSeq,
                episodeNo = nextEpisodeUiModel.getEpisodeNo(),
                mediaType = nextEpisodeUiModel.mediaType,
                priceInfo = nextEpisodeUiModel.getPriceInfo(),
                isEpisode = true,
                isSeasonContents = false,
                seasonViewSeq = nextEpisodeUiModel.getSeasonViewSeq()
            )

    }
}
