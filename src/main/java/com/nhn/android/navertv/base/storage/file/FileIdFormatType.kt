/*
 * Chooses a media type by searching for substrings in a file name. Subtitle names are checked
 * before plain extensions.
 */
package com.nhn.android.navertv.base.storage.file

import kotlin.jvm.JvmStatic

enum class FileIdFormatType(
    val extension: String
) {
    MP4(".mp4"),
    NCG(".ncg"),
    DASH(".wv"),
    UNKNOWN(".unknown");

    val isDash: Boolean
        get() = this == DASH

    val isMp4: Boolean
        get() = this == MP4

    val isNcg: Boolean
        get() = this == NCG

    val isUnknown: Boolean
        get() = this == UNKNOWN

    companion object {
        @JvmStatic
        fun of(filePath: String): FileIdFormatType {
            // This comes before the ".smi" test because every name containing "ncg.smi" also
            // contains ".smi".
            if (filePath.contains("ncg.smi")) {
                return NCG
            }

            if (filePath.contains(".smi")) {
                return MP4
            }

            // Entries are tried in declaration order and the first match wins. A name containing
            // both ".mp4" and ".wv" is therefore MP4.
            for (formatType in values()) {
                if (filePath.contains(formatType.extension)) {
                    return formatType
                }
            }
            return UNKNOWN
        }

        /**
         * The same rules as above, applied to the name of an existing Format.
         */
        fun of(format: Format): FileIdFormatType {
            return if (format.fileName.contains("ncg.smi")) {
                NCG
            } else if (format.fileName.contains(".smi")) {
                MP4
            } else {
                values().firstOrNull {
                    format.fileName.contains(it.extension)
                } ?: UNKNOWN
            }
        }
    }
}
