/*
 * Builds an intent that opens the system folder picker at a SeriesOn folder on the root of a given
 * storage volume.
 */
package com.nhn.android.navertv.base.storage

import android.content.Intent
import android.net.Uri
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi

object StorageAccessFrameworkUtils {
    private const val SERIES_ON_FOLDER_NAME = "SeriesOn"

    @RequiresApi(30)
    fun createOpenSeriesOnIntent(storageVolume: StorageVolume): Intent? {
        // Reads the initial URI that the platform puts in the volume's own tree-picker intent.
        // Returns null if that extra is missing or is not a Uri.
        val documentUri = (storageVolume.createOpenDocumentTreeIntent().extras?.get(DocumentsContract.EXTRA_INITIAL_URI)
            as? Uri).let { it ?: return null }

        // The document id is the volume's root id followed by :SeriesOn, so the picker starts at
        // that folder directly under the root.
        return DocumentsContract.buildDocumentUri(documentUri.authority,
            "${DocumentsContract.getRootId(documentUri)}:$SERIES_ON_FOLDER_NAME")
            .let { seriesOnFolderUri ->
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra(DocumentsContract.EXTRA_INITIAL_URI, seriesOnFolderUri)
        }
    }
}
