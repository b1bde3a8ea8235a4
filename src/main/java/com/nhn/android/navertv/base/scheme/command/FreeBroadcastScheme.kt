/*
 * Turns a free-broadcast list deep link into request parameters. init stores the raw orderType and
 * freeType query strings. orderType and the private freeBroadcastYnType convert those strings
 * through their enums on each read. createCategoryRequestParams combines both into a request for
 * free broadcasting products. Parceling keeps only uri and schemeId.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.constants.FreeBroadcastYnType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.OrderType
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import java.util.UUID

/**
 * 무료방송 목록별 분기
 */
data class FreeBroadcastScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    private val freeBroadcastYnType: FreeBroadcastYnType
        get() = FreeBroadcastYnType.of(freeTypeParam)

    companion object {
        const val PARAM_ORDER_TYPE = "orderType"

        const val PARAM_FREE_TYPE = "freeType"

        @JvmField
        val CREATOR: Parcelable.Creator<FreeBroadcastScheme> = Creator()
    }

    fun createCategoryRequestParams(): CategoryProductRequestParams {
        // Media type, FREE category and isAdult are fixed; only orderType and the two free flags
        // come from the uri. The flags are true or null, never false. When freeType resolves to
        // EPISODE_FREE only isEpisodeFree is set, with SEASON_FREE only isSeasonFree is set, and
        // with any other type both stay null.
        return CategoryProductRequestParams(
            mediaType = MediaType.BROADCASTING,
            categoryType = CategoryProductType.FREE.param,
            orderType = orderType,
            isAdult = true,
            isEpisodeFree = if (freeBroadcastYnType == FreeBroadcastYnType.EPISODE_FREE) true else null,
            isSeasonFree = if (freeBroadcastYnType == FreeBroadcastYnType.SEASON_FREE) true else null
        )
    }

    private var orderTypeParam: String? = null

    private var freeTypeParam: String? = null

    /**
     * 정렬 타입
     */
    val orderType: OrderType
        get() = OrderType.of(orderTypeParam)

    override fun init(uri: Uri) {
        orderTypeParam = uri.getQueryParameter(PARAM_ORDER_TYPE)

        freeTypeParam = uri.getQueryParameter(PARAM_FREE_TYPE)
    }

    override fun isValid(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeParcelable(uri, flags)
            // Written in the same order that Creator.createFromParcel reads back: the uri first,
            // then schemeId.
            writeString(schemeId)
        }
    }

    override val schemeType: SchemeType
        get() = SchemeType.FREE_BROADCAST

    private class Creator : Parcelable.Creator<FreeBroadcastScheme> {
        override fun createFromParcel(parcel: Parcel): FreeBroadcastScheme {
            return FreeBroadcastScheme(
                parcel.readParcelable(FreeBroadcastScheme::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FreeBroadcastScheme?> {
            return arrayOfNulls(size)
        }
    }
}
