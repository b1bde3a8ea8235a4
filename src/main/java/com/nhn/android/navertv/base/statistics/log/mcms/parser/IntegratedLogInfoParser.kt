/*
 * Adds one message about a player's log info to an MCMS event builder: the rights request context,
 * whether an auth token is set, and the file's sequence numbers, quality, DRM type and local path
 * when the content has a file. It sets no builder fields besides the message.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser

import com.nhn.android.navertv.base.player.player.IntegratedLogInfo
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser

class IntegratedLogInfoParser : McmsLogParser<IntegratedLogInfo>() {
    override fun parse(dest: McmsLogEvent2.Builder, source: IntegratedLogInfo?) {
        // A null source adds no message.
        if (source == null) return

        StringBuilder().also { message ->
            appendFormattedLogMessage(message, "rightRequestContext", source.rightRequestContext)
            // The token itself is a credential; only its presence is logged
            appendFormattedLogMessage(message, "authToken", source.authToken?.let { "****" })

            // When the content has no file, the message holds only the context and token entries.
            source.contents.file?.let { file ->
                appendFormattedLogMessage(message, "fileSeq", file.fileSeq)
                appendFormattedLogMessage(message, "svcFileSeq", file.svcFileSeq)
                appendFormattedLogMessage(message, "screenQuality", file.screenQuality)
                appendFormattedLogMessage(message, "drmType", file.drmType)
                appendFormattedLogMessage(message, "localPath", file.localPath)
            }

            dest.addMessage("<br>[IntegratedLogInfo]", "$message<br>")
        }
    }
}
