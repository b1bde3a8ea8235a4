/*
 * Reads the contentId query parameter of a scheme uri into liquidSeqId as an integer, taking the
 * first entry of a comma-separated list; isValid accepts every uri whatever the parsing produced.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.StringUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class MyListScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    /**
     * Left out of the parcel, which carries only uri and schemeId; stays 0 when the parameter is
     * absent, blank or not a number.
     */
    @IgnoredOnParcel
    var liquidSeqId: Int = 0 // 컨텐츠 아이디

    override val schemeType: SchemeType get() = SchemeType.MY_LIST

    override fun init(uri: Uri) {
        setContentsId(uri)
    }


    override fun isValid(): Boolean {
        return true
    }


    // "a,b" 형태면 첫 번째 값을 사용
    private fun setContentsId(uri: Uri) {
        // A parse failure is caught and logged instead of thrown, e.g. "12,34" gives 12 while
        // "abc" leaves the previous value untouched.
        kotlin.runCatching {
            uri.getQueryParameter(PARAM_CONTENT_ID)?.let {
                if (StringUtils.isNotBlank(it)) {
                    liquidSeqId = if (it.contains(",")) {
                        it.split(",").firstOrNull()?.toInt() ?: it.toInt()
                    } else {
                        it.toInt()
                    }
                }
            }
        }
            .onFailure {
                NLogger.e(TAG, "setContentsId", "Uri : $uri", it)
            }
    }

    companion object {
        private val TAG = MyListScheme::class.java.simpleName

        private const val PARAM_CONTENT_ID = "contentId"
    }
}
