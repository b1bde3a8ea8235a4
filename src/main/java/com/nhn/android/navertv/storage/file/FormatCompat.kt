/*
 * Classifies a file name or a Format. A name is tried as a purchase-id format first and then as a
 * file-id format, and it becomes an InvalidFormat when neither reports valid.
 */
package com.nhn.android.navertv.storage.file

enum class FormatCompat {
    PURCHASE_ID,
    FILE_ID,
    INVALID;

    companion object {
        @JvmStatic
        fun type(fileName: String): Format =
            PurchaseIdFormatType
                .of(fileName)
                .let {
                    if (it.isValid()) {
                        it
                    } else {
                        FileIdFormat(fileName).run {
                            if (!isValid()) {
                                InvalidFormat(fileName)
                            } else {
                                this
                            }
                        }
                    }
                }

        /**
         * Maps a Format back to its category; any type other than the two id formats counts as
         * INVALID.
         */
        @JvmStatic
        fun type(format: Format): FormatCompat =
            when(format) {
                is PurchaseIdFormat -> PURCHASE_ID
                is FileIdFormat -> FILE_ID
                else -> INVALID
            }
    }
}
