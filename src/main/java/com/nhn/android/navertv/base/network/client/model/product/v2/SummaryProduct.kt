/*
 * Describes a product summary that Gson builds from JSON, that can be turned into a
 * SummaryProductUiModel for display, and that can be parcelled. The parcel layout is viewSeq, type
 * and supportVoucher, followed by three optional parts, each behind a 0/1 flag. Those parts are
 * seasonProductNo, then meta in SummaryMeta's own encoding, then labels as a count followed by
 * each label. createFromParcel must mirror this order exactly.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.ui.model.Visual

/**
 * 영역: 축약
 */
data class SummaryProduct(
    /**
     * 콘텐츠 노출 no
     */
    @Expose
    @SerializedName("viewSeq")
    val viewSeq: Int,

    /**
     * 상품 타입
     */
    @Expose
    @SerializedName("type")
    val type: String?,

    /**
     * 할인권 지원 여부
     */
    @Expose
    @SerializedName("supportVoucher")
    val supportVoucher: Boolean,

    /**
     * 시즌 상품 번호
     */
    @Expose
    @SerializedName("seasonProductNo")
    val seasonProductNo: Int?,

    /**
     * 시즌/콘텐츠 - 기본 데이터
     */
    @Expose
    @SerializedName("meta")
    val meta: SummaryMeta?,

    @Expose
    @SerializedName("labels")
    val labels: List<ProductLabel>?,
) : Parcelable, Visual<SummaryProductUiModel> {
    /**
     * The UI model is built from this whole instance rather than from selected fields.
     */
    override fun toUiModel(): SummaryProductUiModel = SummaryProductUiModel(this)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(viewSeq)
        out.writeString(type)
        out.writeInt(if (supportVoucher) 1 else 0)

        // A nullable Int needs its own flag, so 42 is written as 1 followed by 42, while null is
        // written as a single 0.
        if (seasonProductNo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasonProductNo)
        }

        if (meta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            meta.writeToParcel(out, flags)
        }

        // Labels are written as a flag, the size, then each label's fields back to back. For
        // example, two labels give 1, 2, label0, label1. An empty list gives 1, 0 and reads back
        // as an empty list, not null.
        if (labels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(labels.size)
            for (i in labels.indices) {
                labels[i].writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SummaryProduct> {
        override fun createFromParcel(parcel: Parcel): SummaryProduct {
            return SummaryProduct(
                viewSeq = parcel.readInt(),
                type = parcel.readString(),
                supportVoucher = parcel.readInt() != 0,
                seasonProductNo = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                meta = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Calls SummaryMeta's CREATOR companion directly, which continues reading from
                    // the current parcel position.
                    SummaryMeta.createFromParcel(parcel)
                },
                labels = if (parcel.readInt() == 0) {
                    null
                } else {
                    // MutableList runs its init lambda once per index, in ascending order, so each
                    // call reads the next label in sequence.
                    MutableList(size = parcel.readInt()) {
                        ProductLabel.createFromParcel(parcel)
                    }
                },
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcel to fill.
         */
        override fun newArray(size: Int): Array<SummaryProduct?> {
            return arrayOfNulls(size)
        }
    }
}
