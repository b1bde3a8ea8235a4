/*
 * Writes selected fields of an IntegratedLogInfo into one [IntegratedLogInfo] message on the MCMS
 * log builder. The request context, a masked token marker and the playback file details are
 * appended only when present. The message is still added when none of them are. A null info adds
 * nothing.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser

import com.nhn.android.navertv.player.player.IntegratedLogInfo
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser

class IntegratedLogInfoParser : McmsLogParser<IntegratedLogInfo>() {

    override fun parse(dest: McmsLogEvent2.Builder, info: IntegratedLogInfo?) {
        info?.let {

            val message = buildString {
                it.rightRequestContext?.let { rightRequestContext ->
                    appendFormattedLogMessage("rightRequestContext", rightRequestContext)
                }

                // only the presence of the token is logged, never its value
                if (it.authToken != null) {
                    appendFormattedLogMessage("authToken", "****")
                }

                // File details need both contents and its file to be non-null; otherwise none of
                // the five file fields are logged.
                it.contents?.let { contents ->

                    contents.file?.let { file ->
                        appendFormattedLogMessage("fileSeq", file.fileSeq)
                        appendFormattedLogMessage("svcFileSeq", file.svcFileSeq)
                        appendFormattedLogMessage("screenQuality", file.screenQuality)
                        appendFormattedLogMessage("drmType", file.drmType)
                        appendFormattedLogMessage("localPath", file.localPath)
                    }

                }
            }

            dest.addMessage("<br>[IntegratedLogInfo]", "$message<br>")
        }
    }

}
