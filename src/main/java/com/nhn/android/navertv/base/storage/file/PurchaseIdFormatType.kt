/*
 * Tries NonDrmFormat and then NcgFormat, and returns the first one that is valid. If both would
 * accept a name, NonDrmFormat wins.
 */
package com.nhn.android.navertv.base.storage.file

import kotlin.jvm.JvmStatic

enum class PurchaseIdFormatType {
    NON_DRM, NCG, INVALID;

    companion object {
        /**
         * New candidate objects are built for each lookup, and each is checked with isValid.
         */
        private fun createFormats(fileName: String?, ignoreUserId: Boolean): List<Format> {
            return listOf(
                NonDrmFormat(fileName),
                NcgFormat(fileName, ignoreUserId)
            )
        }

        @JvmStatic
        fun of(fileName: String, ignoreUserId: Boolean = false): Format {
            createFormats(fileName, ignoreUserId).forEach {
                if (it.isValid()) {
                    return it
                }
            }

            return InvalidFormat(fileName)
        }

        @JvmStatic
        fun of(format: Format): PurchaseIdFormatType {
            return when (format) {
                is NonDrmFormat -> NON_DRM
                is NcgFormat -> NCG
                else -> INVALID
            }
        }
    }
}
