/*
 * Parses a downloaded file's name into an identifier and media type, and turns the result into a
 * DownloadedContent record. The media type is fixed from the name when the object is built.
 * parseFileName removes the ".smi" suffix and the media extension, splits the rest on underscores,
 * and stores the last field as identifier. toEntity then combines that identifier with the
 * logged-in user's id, and sets flags according to the media type.
 */
package com.nhn.android.navertv.base.storage.file

import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.db.entity.ContentEntity
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.utils.StringUtils

class FileIdFormat (
    fileName: String
): Format(fileName) {
    /**
     * If no known extension is found this is UNKNOWN, and parseFileName fails at its first check.
     */
    val formatType = FileIdFormatType.of(fileName)

    override fun isValid(): Boolean = super.isValid() && StringUtils.isNotBlank(identifier)

    /**
     * For example, "a_b_c_123.mp4.smi" is cut to "a_b_c_123.mp4" and then to "a_b_c_123", which
     * splits into four fields with identifier "123". indexOf takes the first match, so an
     * extension appearing earlier in the name cuts the name there.
     */
    override fun parseFileName(): Boolean {
        try {
            check(!formatType.isUnknown) { "Format type is invalid" }

            // Subtitle files carry the media extension before ".smi", so both are stripped
            var fileFullName = if (fileName!!.contains(".smi")) {
                fileName!!.substring(0, fileName!!.indexOf(".smi")).let { fileFullName ->
                    if (fileFullName.contains(formatType.extension)) {
                        fileFullName.substring(0, fileFullName.indexOf(formatType.extension))
                    } else {
                        fileFullName
                    }
                }
            } else {
                // A name without ".smi" must contain the extension; otherwise this check throws
                // and parsing fails.
                check(fileName!!.contains(formatType.extension)) { "Extension is invalid" }
                fileName!!.substring(0, fileName!!.indexOf(formatType.extension))
            }

            fileFullName.split("_".toRegex()).also {
                // A name needs at least four underscore-separated fields, so "a_b_123" fails here.
                check(it.size > 3) { "Data size is invalid" }
                identifier = it.last()
                check(StringUtils.isNotBlank(identifier)) { "Identifier is blank" }
            }

            parsed = true
        } catch (e: Exception) {
            parsed = false
        }
        return parsed
    }

    override fun toString(): String = "FileIdFormat(formatType=${formatType})${super.toString()}"

    /**
     * Both entities take the user id, or an empty string when none is available. The identifier
     * only goes into the download entity.
     */
    override fun toEntity(): DownloadedContent {
        return DownloadedContent(
            contentEntity = ContentEntity(
                NidLoginManager.getNaverFullId() ?: "",
                0
            ).apply {
                if (formatType == FileIdFormatType.MP4) {
                    product = Product.DRM_FREE
                }
            },
            downloadEntity = DownloadEntity(
                NidLoginManager.getNaverFullId() ?: "",
                0,
                identifier
            ).apply {
                if (formatType == FileIdFormatType.DASH) {
                    isWidevineContents = true
                }
            }
        )
    }
}
