/*
 * Stores the raw mediaType and period query strings read by init and checks them
 * case-insensitively against fixed values. Media must be MOVIE or BROADCASTING, and the period
 * must be the DAILY or WEEKLY code. Typed getters convert the raw strings on each read, and the
 * raw strings are excluded from the parcel.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.MorePeriodType
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.utils.StringUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class Top100Scheme @JvmOverloads constructor(
        private val uri: Uri,
        override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    @IgnoredOnParcel
    private var _mediaType: String? = null
    @IgnoredOnParcel
    private var _period: String? = null

    /**
     * Compares against enum names, so "movie" or "Broadcasting" both pass.
     */
    private fun isValidMediaType(): Boolean = (StringUtils.equalsIgnoreCase(_mediaType, MediaType.MOVIE.name)
            || StringUtils.equalsIgnoreCase(_mediaType, MediaType.BROADCASTING.name))

    /**
     * Compares against the period codes rather than the enum names.
     */
    private fun isValidPeriodType(): Boolean = StringUtils.equalsIgnoreCase(_period, MorePeriodType.DAILY.code)
            || StringUtils.equalsIgnoreCase(_period, MorePeriodType.WEEKLY.code)

    val mediaType: MediaType
        get() = MediaType.of(_mediaType)

    val period: MorePeriodType
        get() = MorePeriodType.of(_period.orEmpty())

    override val schemeType: SchemeType get() = SchemeType.TOP_100

    override fun init(uri: Uri) {
        _mediaType = uri.getQueryParameter(PARAM_MEDIA_TYPE)
        _period = uri.getQueryParameter(PARAM_PERIOD)
    }

    override fun isValid(): Boolean {
        // A valid media type with a missing period still fails.
        return isValidMediaType() && isValidPeriodType()
    }

    companion object {

        private const val PARAM_MEDIA_TYPE = "mediaType"
        private const val PARAM_PERIOD = "period"

    }

}
