/*
 * Copies a VodFile directory and its direct children to the destination with java.nio, then
 * rewrites the copied ".mpd" manifest so its BaseURL entries point into the destination. migrate
 * runs these steps in order: remove any old destination, copy, find the manifest, rewrite it, then
 * return the destination's size. The change in manifest length is kept in modifiedSizeByte and
 * reported as modifiedBytesWhileInMigration. sourceMoved is never set here, so the inherited
 * deleteSource deletes the VodFile.
 */
package com.nhn.android.navertv.base.storage.migration

import android.os.Build
import androidx.annotation.RequiresApi
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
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
class WidevineVodFileMigration(
        vodFile: VodFile
) : VodFileMigration(vodFile) {
    override val sourceType: SourceType
        get() = SourceType.WIDEVINE_VOD_FILE

    override val modifiedBytesWhileInMigration: Long
        get() = modifiedSizeByte

    override suspend fun migrate(): Long {
        val destinationDirectoryPath = this.destinationPath
        val destinationDirectory = File(destinationDirectoryPath)

        if (destinationDirectory.exists()) {
            destinationDirectory.deleteRecursively()
        }

        // Only the parent is created. The walk's first entry is the source directory itself, and
        // copying that entry creates the destination directory before its children are copied in.
        destinationDirectory.parentFile?.mkdirs()

        val destinationPath = destinationDirectory.toPath()
        val sourcePath = vodFile.toPath()

        copyDirectory(sourcePath, destinationPath)

        val destinationMpdFile = getDestinationMpdFile()
        if (null != destinationMpdFile) {
            this.modifyMpdConfiguration(destinationMpdFile)
        }

        return FileUtils.getFileSizeByte(destinationDirectory.absolutePath)
    }

    /**
     * A destination that is already missing counts as success, so repeating the call returns true.
     */
    override suspend fun deleteDestination(): Boolean {
        val destinationDirectoryPath = this.destinationPath
        val destinationDirectory = File(destinationDirectoryPath)

        return if (destinationDirectory.exists()) {
            destinationDirectory.deleteRecursively()
        } else {
            true
        }
    }

    // Copies the source directory itself and its direct children.
    private fun copyDirectory(sourceDirectoryPath: Path, destinationDirectoryPath: Path) {
        // With source "/a/v" and destination "/d/v", the child "/a/v/seg1" relativizes to "seg1"
        // and lands at "/d/v/seg1". The source directory relativizes to an empty path, which
        // resolves to "/d/v" itself.
        Files.walk(sourceDirectoryPath, 1).forEach { sourcePath ->
            val destinationPath = destinationDirectoryPath.resolve(sourceDirectoryPath.relativize(sourcePath))

            NLogger.i(
                getSimpleNameTag(), "copyDirectory",
                "COPY. source: $sourcePath -> " +
                    "destination: $destinationPath, " +
                    "fileMigrationInfo: ${this.info}"
            )

            // Copying a directory entry creates only the directory and not its contents, so a
            // subdirectory at depth one arrives empty.
            val copiedPath = Files.copy(sourcePath, destinationPath, StandardCopyOption.REPLACE_EXISTING)

            NLogger.i(
                getSimpleNameTag(), "copyDirectory",
                "COPIED. source: $sourcePath -> " +
                    "destination: $destinationPath, " +
                    "copiedBytes : ${Files.size(copiedPath)}, " +
                    "sourceSize:${Files.size(sourcePath)}, " +
                    "fileMigrationInfo: ${this.info}"
            )
        }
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
     * Only BaseURL elements that are direct children of a Representation change. With
     * destinationPath "/d/v", the first Representation in document order gets "/d/v/sonv" and
     * every later one gets "/d/v/sona".
     */
    private fun modifyMpdConfiguration(mpd: File) {
        val previousMpdSize = mpd.length()

        val destinationPath = this.destinationPath
        val videoConcatUri = "$destinationPath/sonv"
        val audioConcatUri = "$destinationPath/sona"

        val fileInputStream = FileInputStream(mpd)
        // The manifest is fully parsed into memory and the input is closed before the same file is
        // reopened, because opening the output truncates it.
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

        // Truncates the manifest, and the transformer then writes the whole edited DOM back into
        // it.
        val fileOut = FileOutputStream(mpd)
        fileOut.use {
            val outputStreamResult = StreamResult(fileOut)
            val transformer = TransformerFactory.newInstance().newTransformer()
            transformer.transform(domSource, outputStreamResult)
        }

        // Can be negative. For example, a manifest that shrinks from 900 to 880 bytes gives -20.
        modifiedSizeByte = mpd.length() - previousMpdSize
    }

    /**
     * Stays 0 when migrate finds no manifest.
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
