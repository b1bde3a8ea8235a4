/*
 * Handles V2 directory files on API 30+: deletion goes through a DocumentFile lookup, while
 * directory creation and output streams always throw UnsupportedOperationException.
 */
package com.nhn.android.navertv.base.storage

import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File
import java.io.OutputStream

/**
 * V2 디렉토리에 쓰기를 허용하지 않는 전략. 삭제만 지원한다.
 */
@RequiresApi(Build.VERSION_CODES.R)
class V2DocumentFileAccessStrategyAPI30 : StorageAccessStrategy {
    override fun delete(file: File): Boolean {
        // Returns false when no DocumentFile is found for the path.
        return DocumentFileUtilsAPI30.findDocumentFile(file)?.delete() ?: false
    }

    override fun makeDirectories(file: File): Boolean {
        throw UnsupportedOperationException("Invalid makeDirectories call. API 30+ does not support write operation to V2 directory.")
    }

    override fun openOutputStream(file: File): OutputStream {
        throw UnsupportedOperationException("Invalid openOutputStream call. API 30+ does not support write operation to V2 directory.")
    }
}
