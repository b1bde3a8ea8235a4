/*
 * Parses a notice-detail scheme uri into a notice type string and a notice number. The type is
 * kept raw and turned into a NoticeType on each read, while the number is parsed once in init.
 * isValid requires both a recognised type and a positive number.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.NoticeType
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.apache.NumberUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class NoticeDetailScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    val noticeNo: Int
        get() = _noticeNo

    @IgnoredOnParcel
    private var _noticeNo: Int = 0

    val noticeType: NoticeType
        get() = NoticeType.of(_noticeTypeString)

    @IgnoredOnParcel
    private var _noticeTypeString: String? = null

    override val schemeType: SchemeType get() = SchemeType.NOTICE_DETAIL

    override fun init(uri: Uri) {
        _noticeTypeString = uri.getQueryParameter(PARAM_NOTICE_TYPE)
        // Missing or non-numeric values become 0, which isValid then rejects; e.g. noticeNo=15
        // gives 15, while noticeNo=abc gives 0.
        _noticeNo = NumberUtils.toInt(uri.getQueryParameter(PARAM_NOTICE_NO), 0)
    }

    override fun isValid(): Boolean {
        return isValidNoticeType() && isValidNoticeNo()
    }

    private fun isValidNoticeNo(): Boolean = noticeNo > 0

    /**
     * Matches case-insensitively against either the enum name or its param value for the three
     * accepted types, so noticeType=notice passes while any other text or a missing parameter
     * fails.
     */
    private fun isValidNoticeType(): Boolean =
        StringUtils.equalsIgnoreCase(_noticeTypeString, "MOVIE_WINNER")
                || StringUtils.equalsIgnoreCase(_noticeTypeString, NoticeType.MOVIE_WINNER.param)
                || StringUtils.equalsIgnoreCase(_noticeTypeString, "BROADCASTING_WINNER")
                || StringUtils.equalsIgnoreCase(_noticeTypeString, NoticeType.BROADCASTING_WINNER.param)
                || StringUtils.equalsIgnoreCase(_noticeTypeString, "NOTICE")
                || StringUtils.equalsIgnoreCase(_noticeTypeString, NoticeType.NOTICE.param)

    companion object {
        private const val PARAM_NOTICE_TYPE = "noticeType"
        private const val PARAM_NOTICE_NO = "noticeNo"
    }
}
