/*
 * Base for parsed navertv-scheme links: subclasses fill their own fields from the URI in init, and
 * the base reads the optional userId query parameter. A link can be flagged used, and its userId
 * is compared with the logged-in account.
 */
package com.nhn.android.navertv.base.scheme

import android.net.Uri
import android.os.Parcelable
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.utils.StringUtils

abstract class NScheme(
    private val uri: Uri,
    open val schemeId: String
) : Parcelable {

    companion object {
        const val SCHEME = "navertv"
        const val PARAM_USER_ID = "userId"

        @JvmStatic
        fun isNScheme(uriString: String): Boolean =
            if (StringUtils.isEmpty(uriString)) false
            else isNScheme(Uri.parse(uriString))

        @JvmStatic
        fun isNScheme(uri: Uri): Boolean =
            StringUtils.equalsIgnoreCase(uri.scheme, SCHEME)
    }

    var isUsed: Boolean = false
        private set

    protected abstract fun init(uri: Uri)
    abstract fun isValid(): Boolean
    abstract val schemeType: SchemeType

    var userId: String? = null

    /**
     * init runs inside the base constructor, before subclass property initializers, so overrides
     * can't rely on subclass fields.
     */
    init {
        init(uri)
        parseUserId(uri)
    }

    private fun parseUserId(uri: Uri) {
        userId = uri.getQueryParameter(PARAM_USER_ID)
    }

    fun isUserIdDifferent(): Boolean {
        val curUserId = NidLoginManager.getNaverFullId()
        // A blank or missing id on either side is never treated as a mismatch.
        if (userId.isNullOrBlank() || curUserId.isNullOrBlank()) return false
        return StringUtils.notEqualsIgnoreCase(userId, curUserId)
    }

    fun setUsed() {
        isUsed = true
    }

    override fun toString(): String {
        return "NScheme{" +
            "used=" + isUsed +
            ", uri=" + uri +
            ", userId=" + userId +
            '}'
    }
}
