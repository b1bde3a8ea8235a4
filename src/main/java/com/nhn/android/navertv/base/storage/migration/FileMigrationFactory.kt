/*
 * Picks the FileMigration for one stored video, given either a VodFile or a DocumentFile, and
 * returns null when the file is skipped or can't be classified. Both overloads first sort by
 * naming scheme, file id or purchase id, and then by format. MP4 and NON_DRM go to an Mp4
 * migration, DASH to Widevine and NCG to Ncg. Names ending in .smi under the unprotected types are
 * dropped with a warning. Unrecognised formats are logged as errors.
 */
package com.nhn.android.navertv.base.storage.migration

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.file.FileIdFormatType
import com.nhn.android.navertv.base.storage.file.FormatCompat
import com.nhn.android.navertv.base.storage.file.PurchaseIdFormatType
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag

@RequiresApi(Build.VERSION_CODES.R)
object FileMigrationFactory {
    /**
     * Relies on VodFile's own checks, and the file-id check runs first, so a file passing both is
     * treated as file id.
     */
    fun createOrNull(vodFile: VodFile): FileMigration? {
        return when {
            vodFile.isFileIdFormat() -> when (val formatType = vodFile.fileIdFormatType) {
                // A name ending in .smi returns null instead of an Mp4 migration. endsWith is
                // case-sensitive here, so a name ending in .SMI is not caught.
                FileIdFormatType.MP4 -> if (vodFile.name.endsWith(".smi")) {
                    NLogger.w(
                        getSimpleNameTag(this),
                        "createOrNull",
                        "NON_DRM SMI file won't be migrated. formatType: $formatType, vodFile: $vodFile"
                    )
                    null
                } else {
                    Mp4VodFileMigration(vodFile)
                }
                // Only the file-id scheme has a DASH case, so Widevine migrations come only from
                // file-id names.
                FileIdFormatType.DASH -> WidevineVodFileMigration(vodFile)
                FileIdFormatType.NCG -> NcgVodFileMigration(vodFile)
                // UNKNOWN means the file passed isFileIdFormat but no type was found, which the
                // code logs as an error rather than a warning.
                FileIdFormatType.UNKNOWN -> {
                    NLogger.e(
                        getSimpleNameTag(this),
                        "createOrNull",
                        "Even though we figured out vodFile is fileIdFormat, we cannot find FileIdFormatType. vodFile: $vodFile"
                    )
                    null
                }
            }
            // Purchase-id NON_DRM reuses the same Mp4 migration as file-id MP4, and NCG reuses the
            // same Ncg migration.
            vodFile.isPurchaseIdFormat() -> when (val formatType = vodFile.purchaseIdFormatType) {
                PurchaseIdFormatType.NON_DRM -> if (vodFile.name.endsWith(".smi")) {
                    NLogger.w(
                        getSimpleNameTag(this),
                        "createOrNull",
                        "NON_DRM SMI file won't be migrated. formatType: $formatType, vodFile: $vodFile"
                    )
                    null
                } else {
                    Mp4VodFileMigration(vodFile)
                }
                PurchaseIdFormatType.NCG -> NcgVodFileMigration(vodFile)
                PurchaseIdFormatType.INVALID -> {
                    NLogger.e(
                        getSimpleNameTag(this),
                        "createOrNull",
                        "Even though we figured out vodFile is purchaseIdFormat, we cannot find PurchaseIdFormatType. vodFile: $vodFile"
                    )
                    null
                }
            }
            else -> {
                // Neither naming scheme matched.
                NLogger.e(
                    getSimpleNameTag(this),
                    "createOrNull",
                    "cannot create FileMigration because of invalid format. vodFile: $vodFile"
                )
                null
            }
        }
    }

    /**
     * Mirrors the VodFile overload but classifies from the document's name through FormatCompat,
     * and builds the DocumentFile-based migration classes.
     */
    fun createOrNull(documentFile: DocumentFile): FileMigration? {
        val name = documentFile.name

        // A missing or blank name can't be classified, so it returns null without any log.
        if (name.isNullOrBlank()) {
            return null
        }

        // The format derived from the name is used twice: once for its naming scheme, then by
        // FileIdFormatType.of or PurchaseIdFormatType.of for the exact type.
        val format = FormatCompat.type(name, true)

        // This when has no else branch, so adding another scheme to FormatCompat stops this from
        // compiling until it is handled.
        return when (FormatCompat.type(format)) {

            FormatCompat.FILE_ID -> when (val formatType = FileIdFormatType.of(format)) {
                FileIdFormatType.MP4 -> if (name.endsWith(".smi")) {
                    NLogger.w(
                        getSimpleNameTag(this),
                        "createOrNull",
                        "NON_DRM SMI file won't be migrated. formatType: $formatType, documentFile: ${documentFile.toLogInfo()}"
                    )
                    null
                } else {
                    Mp4DocumentFileMigration(documentFile)
                }
                FileIdFormatType.DASH -> WidevineDocumentFileMigration(documentFile)
                FileIdFormatType.NCG-> NcgDocumentFileMigration(documentFile)
                FileIdFormatType.UNKNOWN -> {
                    NLogger.e(
                        getSimpleNameTag(this),
                        "createOrNull",
                        "Even though we figured out documentFile is fileIdFormat, we cannot find FileIdFormatType. documentFile: ${documentFile.toLogInfo()}"
                    )
                    null
                }
            }
            FormatCompat.PURCHASE_ID -> when (val formatType = PurchaseIdFormatType.of(format)) {
                PurchaseIdFormatType.NON_DRM -> if (name.endsWith(".smi")) {
                    NLogger.w(
                        getSimpleNameTag(this),
                        "createOrNull",
                        "NON_DRM SMI file won't be migrated. formatType: $formatType, documentFile: ${documentFile.toLogInfo()}"
                    )
                    null
                } else {
                    Mp4DocumentFileMigration(documentFile)
                }
                PurchaseIdFormatType.NCG -> NcgDocumentFileMigration(documentFile)
                PurchaseIdFormatType.INVALID -> {
                    NLogger.e(
                        getSimpleNameTag(this),
                        "createOrNull",
                        "Even though we figured out documentFile is purchaseIdFormat, we cannot find PurchaseIdFormatType. documentFile: ${documentFile.toLogInfo()}"
                    )
                    null
                }
            }
            // The error carries toLogInfo, so the rejected document's URI, size and access flags
            // appear in the log.
            FormatCompat.INVALID -> {
                NLogger.e(
                    getSimpleNameTag(this),
                    "createOrNull",
                    "cannot create FileMigration because of invalid format. documentFile: ${documentFile.toLogInfo()}"
                )
                null
            }
        }
    }
}
