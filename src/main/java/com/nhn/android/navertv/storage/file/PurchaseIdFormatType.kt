/*
 * Picks the first valid format among non-DRM and NCG for a file name, so non-DRM wins when both
 * match. It also maps those formats back to enum values, with any other format giving INVALID.
 */
package com.nhn.android.navertv.storage.file

enum class PurchaseIdFormatType {
    NON_DRM,
    NCG,
    INVALID;

    companion object {
        @JvmStatic
        fun of(fileName: String): Format =
            arrayOf<Format>(
                NonDrmFormat(fileName),
                NcgFormat(fileName)
            ).firstOrNull { it.isValid() }
                ?: InvalidFormat(fileName)

        @JvmStatic
        fun of(format: Format): PurchaseIdFormatType =
            when(format) {
                is NonDrmFormat -> NON_DRM
                is NcgFormat -> NCG
                else -> INVALID
            }

    }
}
