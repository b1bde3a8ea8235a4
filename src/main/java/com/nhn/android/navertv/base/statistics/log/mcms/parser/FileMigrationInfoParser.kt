/*
 * Turns a file migration record into one MCMS message. The formatting lives in a companion
 * function, so other code can build the same text without a builder and can leave out the
 * destination path.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser

import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.migration.FileMigrationInfo

class FileMigrationInfoParser : McmsLogParser<FileMigrationInfo>() {
    override fun parse(dest: McmsLogEvent2.Builder, source: FileMigrationInfo?) {
        // A null record adds no message.
        if (source == null) return

        dest.addMessage("<br>[FileMigrationInfo]", getFormattedMessage(source))
    }

    companion object {
        /**
         * Appends tag, sourceUri, destinationPath when asked for, and the size, then appends
         * "<br>", so every result ends with that tag.
         */
        fun getFormattedMessage(
            fileMigrationInfo: FileMigrationInfo,
            includingDestinationPath: Boolean = true
        ): String {
            return StringBuilder().also { message ->
                appendFormattedLogMessage(message, "tag", fileMigrationInfo.tag)
                appendFormattedLogMessage(message, "sourceUri", fileMigrationInfo.sourceUri)

                if (includingDestinationPath) {
                    appendFormattedLogMessage(message, "destinationPath", fileMigrationInfo.destinationPath)
                }

                // The size is shown twice: the raw byte count first, then FileUtils' readable form
                // in parentheses.
                appendFormattedLogMessage(
                    message,
                    "migrationSizeByte",
                    "${fileMigrationInfo.migrationSizeByte} (${FileUtils.getHumanReadableSize(fileMigrationInfo.migrationSizeByte)})"
                )
            }.let { "$it<br>" }
        }
    }
}
