/*
 * Contract for one file migration: a source URI and type, a destination path and an expected size,
 * a migrate step that returns a Long and may throw I/O or XML errors, and deletion of either side.
 */
package com.nhn.android.navertv.base.storage.migration

import android.net.Uri
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import javax.xml.transform.TransformerException
import org.xml.sax.SAXException

interface FileMigration {

    val name: String

    val sourceUri: Uri
    val sourceType: SourceType

    val destinationPath: String

    val migrationSizeByte: Long

    @Throws(IOException::class, ParserConfigurationException::class, TransformerException::class, SAXException::class)
    suspend fun migrate(): Long

    suspend fun deleteSource(): Boolean
    suspend fun deleteDestination(): Boolean

    val info: FileMigrationInfo

    val tag: String get() = getSimpleNameTag(this)
    /**
     * Zero unless an implementation overrides it.
     */
    val modifiedBytesWhileInMigration: Long get() = 0L
}
