/*
 * Models a contents deep link. init copies the mediaType, productNo and viewSeq query parameters
 * into private fields, and the public getters turn those fields into a MediaType and an optional
 * ProductKey. isValid needs a media type that matches MOVIE or BROADCASTING, ignoring case, plus a
 * product key the getter can build. Only the Uri and the scheme id go into a Parcel, and CREATOR
 * reads them back in the order writeToParcel writes them.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.apache.NumberUtils
import java.util.UUID

data class ContentsScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {
    companion object {
        const val PARAM_MEDIA_TYPE = "mediaType"
        const val PARAM_PRODUCT_NO = "productNo"
        const val PARAM_VIEW_SEQ = "viewSeq"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentsScheme> {
            override fun createFromParcel(parcel: Parcel) =
                ContentsScheme(
                    uri = parcel.readParcelable<Uri>(ContentsScheme::class.java.classLoader)!!,
                    schemeId = parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<ContentsScheme>(size)
        }
    }

    override val schemeType = SchemeType.CONTENTS

    val mediaType: MediaType
        get() = MediaType.of(_mediaType)
    val productKey: ProductKey?
        get() = when {
            isValidProductNo(_productNo) -> ProductKey.newInstanceFromProductNo(_productNo)
            isValidViewSeq(_viewSeq) -> ProductKey.newInstanceFromViewSeq(_viewSeq)
            else -> null
        }

    private var _mediaType: String? = null
    private var _productNo = 0
    private var _viewSeq = 0

    /**
     * Other MediaType values that MediaType.of can return still fail this check.
     */
    private val isValidMediaType: Boolean
        get() = StringUtils.equalsIgnoreCase(_mediaType, MediaType.MOVIE.name) ||
                StringUtils.equalsIgnoreCase(_mediaType, MediaType.BROADCASTING.name)
    private val isValidProductKey: Boolean
        get() = productKey != null

    private fun isValidProductNo(productNo: Int): Boolean {
        return productNo > 0
    }

    private fun isValidViewSeq(viewSeq: Int): Boolean {
        return viewSeq > 0
    }

    override fun init(uri: Uri) {
        _mediaType = uri.getQueryParameter(PARAM_MEDIA_TYPE)
        // A missing or non-numeric parameter becomes 0, which isValidProductNo and isValidViewSeq
        // reject.
        _productNo = NumberUtils.toInt(uri.getQueryParameter(PARAM_PRODUCT_NO), 0)
        _viewSeq = NumberUtils.toInt(uri.getQueryParameter(PARAM_VIEW_SEQ), 0)
    }

    override fun isValid(): Boolean {
        return isValidMediaType && isValidProductKey
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri,flags)
        out.writeString(schemeId)
    }
}
