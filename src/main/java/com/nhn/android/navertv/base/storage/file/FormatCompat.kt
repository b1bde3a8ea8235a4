/*
 * Picks a Format for a file name by trying the purchase-id formats first, then FileIdFormat, and
 * otherwise returns InvalidFormat. The second overload maps a Format instance back to its
 * category.
 */
package com.nhn.android.navertv.base.storage.file

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

enum class FormatCompat {
    PURCHASE_ID, FILE_ID, INVALID;

    companion object {
        @JvmStatic
        @JvmOverloads
        fun type(fileName: String, ignoreUserId: Boolean = false): Format {
            // ignoreUserId only affects the purchase-id formats, not FileIdFormat.
            PurchaseIdFormatType.of(fileName, ignoreUserId).apply {
                if (this.isValid()) {
                    return this
                }
            }

            FileIdFormat(fileName).apply {
                return if (this.isValid()) {
                    this
                } else {
                    InvalidFormat(fileName)
                }
            }
        }

        @JvmStatic
        fun type(format: Format): FormatCompat {
            return when (format) {
                is PurchaseIdFormat -> PURCHASE_ID
                is FileIdFormat -> FILE_ID
                else -> INVALID
            }
        }
    }
}
