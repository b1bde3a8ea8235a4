/*
 * Copies the direct children of a DRM document tree into a fresh destination directory, then
 * rewrites the copied ".mpd" manifest so that its BaseURL entries point into that directory.
 * migrate runs the steps in a fixed order: wipe and recreate the destination, copy the children,
 * find the manifest, rewrite it, then report the destination's size. modifyMpdConfiguration
 * records the change in manifest length in modifiedSizeByte, which is exposed as
 * modifiedBytesWhileInMigration. deleteDestination removes the whole destination directory.
 */
package com.nhn.android.navertv.base.storage.migration

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.ProtectionType
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.base.utils.extensions.isNull
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

@RequiresApi(Build.VERSION_CODES.O)
class WidevineDocumentFileMigration(
    documentFile: DocumentFile
) : DocumentFileMigration(documentFile) {
    override val sourceType: SourceType
        get() = SourceType.WIDEVINE_DOCUMENT_FILE

    /**
     * Sums only the direct children, which is the same set that copyChildren copies.
     */
    override val migrationSizeByte: Long
        get() = documentFile.listFiles().sumOf { it.length() }

    override val modifiedBytesWhileInMigration: Long
        get() = modifiedSizeByte

    override val protectionType: ProtectionType
        get() = ProtectionType.DRM

    override suspend fun migrate(): Long {
        val destinationDirectoryPath = this.destinationPath
        val destinationDirectory = File(destinationDirectoryPath)

        // Clearing the destination first stops files from an earlier attempt from surviving into
        // this copy, and mkdirs also creates any missing parents.
        if (destinationDirectory.exists()) {
            destinationDirectory.deleteRecursively()
        }
        destinationDirectory.mkdirs()

        copyChildren(destinationDirectory)

        // The manifest is found and rewritten only after the copy, so only the destination copy
        // changes and the source manifest is left untouched.
        val destinationMpdFile = getDestinationMpdFile()
        if (null != destinationMpdFile) {
            this.modifyMpdConfiguration(destinationMpdFile)
        }

        // The destination size includes the rewritten manifest, so it can differ from
        // migrationSizeByte by modifiedSizeByte.
        return FileUtils.getFileSizeByte(destinationDirectory.absolutePath)
    }

    override suspend fun deleteDestination(): Boolean {
        val destinationDirectoryPath = this.destinationPath
        val destinationDirectory = File(destinationDirectoryPath)

        // A destination that is already missing counts as success, so repeating the call returns
        // true.
        return if (destinationDirectory.exists()) {
            destinationDirectory.deleteRecursively()
        } else {
            true
        }
    }

    /**
     * Opens each child through contentResolver. A null stream throws and ends the whole copy, and
     * children copied before that point stay in the destination.
     */
    private fun copyChildren(destinationFile: File) {
        val copyMap = createCopyMap(destinationFile)
        copyMap.forEach { (source, destination) ->
            val inputStream = contentResolver.openInputStream(source.uri)

            if (inputStream.isNull()) {
                throw IllegalStateException("cannot open inputStream")
            }

            inputStream.use { input ->
                NLogger.i(
                    getSimpleNameTag(), "copyChildren",
                    "COPY. source: ${source.toLogInfo()} -> " +
                        "destination: $destination, " +
                        "fileMigrationInfo: ${this.info}"
                )

                // Map keys are DocumentFiles, not names. If two children have the same display
                // name, the later copy replaces the earlier file at that destination.
                val copiedBytes = Files.copy(input, destination, StandardCopyOption.REPLACE_EXISTING)

                NLogger.i(
                    getSimpleNameTag(), "copyChildren",
                    "COPIED. source: ${source.toLogInfo()} -> " +
                        "destination: $destination, " +
                        "copiedBytes : $copiedBytes, " +
                        "sourceSize:${source.length()}, " +
                        "fileMigrationInfo: ${this.info}"
                )
            }
        }
    }

    /**
     * Skips children with a null or blank name, because no destination file name can be built for
     * them.
     */
    private fun createCopyMap(destinationDir: File): Map<DocumentFile, Path> {
        return documentFile.listFiles().mapNotNull {
            val displayName = it.name
            if (displayName.isNullOrBlank()) {
                return@mapNotNull null
            }

            it to File(destinationDir, displayName).toPath()
        }.toMap()
    }

    /**
     * Returns the first direct child named exactly ".mpd". It returns null if the directory cannot
     * be listed or no such child exists.
     */
    private fun getDestinationMpdFile(): File? {
        val destinationDirectoryPath = this.destinationPath
        val destinationDirectory = File(destinationDirectoryPath)

        val files = destinationDirectory.listFiles() ?: return null

        var destinationMpdFile: File? = null
        for (file in files) {
            if (file.name == MPD_FILE_NAME) {
                destinationMpdFile = file
                break
            }
        }

        return if (null != destinationMpdFile && destinationMpdFile.exists()) {
            destinationMpdFile
        } else {
            null
        }
    }

    /**
     * Only BaseURL elements that are direct children of a Representation are rewritten, and nested
     * ones are left alone. With destinationPath "/d/x", the first Representation in document order
     * gets "/d/x/sonv" and every later one gets "/d/x/sona".
     */
    private fun modifyMpdConfiguration(mpd: File) {
        val previousMpdSize = mpd.length()

        val destinationPath = this.destinationPath
        val videoConcatUri = "$destinationPath/sonv"
        val audioConcatUri = "$destinationPath/sona"

        val fileInputStream = FileInputStream(mpd)
        // The whole manifest is parsed into memory and the input is closed before the same file is
        // reopened for writing, because opening the output truncates it.
        val domSource = fileInputStream.use {
            val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(fileInputStream)

            // The first representation's BaseURL points to sonv, all others to sona.
            val representationNodes = document.getElementsByTagName(MPD_ELEMENT_REPRESENTATION)
            val representationLen = representationNodes.length
            for (i in 0 until representationLen) {
                val adaptationNode = representationNodes.item(i)
                val adaptationNodeChildren = adaptationNode.childNodes
                val adaptationNodeChildrenLen = adaptationNodeChildren.length

                for (j in 0 until adaptationNodeChildrenLen) {
                    val representationNodeChild = adaptationNodeChildren.item(j)

                    if (representationNodeChild.nodeName == MPD_ELEMENT_BASE_URL) {
                        val baseUrl = representationNodeChild
                        if (i == 0) {
                            baseUrl.textContent = videoConcatUri
                        } else {
                            baseUrl.textContent = audioConcatUri
                        }
                    }
                }
            }

            DOMSource(document)
        }

        // Truncates the manifest, and the transformer then serializes the entire edited DOM back
        // into it.
        val fileOut = FileOutputStream(mpd)
        fileOut.use {
            val outputStreamResult = StreamResult(fileOut)
            val transformer = TransformerFactory.newInstance().newTransformer()
            transformer.transform(domSource, outputStreamResult)
        }

        // Can be negative. For example, a manifest that grows from 1000 to 1040 bytes gives 40.
        modifiedSizeByte = mpd.length() - previousMpdSize
    }

    /**
     * Stays 0 when no manifest is found, because modifyMpdConfiguration is then never called.
     */
    var modifiedSizeByte = 0.toLong()

    companion object {
        // Compared with the whole file name, so a file that only ends in ".mpd" does not match.
        private const val MPD_FILE_NAME = ".mpd"
        private const val MPD_ELEMENT_REPRESENTATION = "Representation"
        private const val MPD_ELEMENT_BASE_URL = "BaseURL"

        private const val SMI_FILE_EXTENSION = ".smi"
    }
}
