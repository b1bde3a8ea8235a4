/*
 * Copies a DownloadedContent entity into an McmsLogEvent2.Builder for MCMS logging. Purchase id,
 * title and subtitle are set directly, without the blank checks used for Cast sessions. Then two
 * messages are added: a summary of the content and a list with one line per download entity. A
 * null content adds nothing.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser

import com.nhn.android.navertv.db.entity.DownloadedContent
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser

class DownloadedContentParser : McmsLogParser<DownloadedContent>() {

    override fun parse(dest: McmsLogEvent2.Builder, content: DownloadedContent?) {
        content?.let {
            dest.setPurchaseId(it.purchaseId)
            dest.setContentTitle(it.title)
            dest.setContentSubtitle(it.subTitle)

            val contentMessage = buildString {
                appendFormattedLogMessage("contentEntity", it.contentEntity)
                appendFormattedLogMessage("priorityStorageType", it.priorityStorageType)
                appendFormattedLogMessage("downloadEntities.size", it.downloadEntities.size)
            }
            dest.addMessage("<br>[DownloadedContent]", buildString {
                append(contentMessage)
                append("<br>")
            })

            // Each entity gets one indexed line; with two entities the text reads
            // <br>downloadEntity[0] : …<br>downloadEntity[1] : …<br>, and an empty list leaves
            // only the leading break.
            val downloadEntitiesMessage = buildString {
                append("<br>")
                it.downloadEntities.forEachIndexed { index, downloadEntity ->
                    append("downloadEntity[$index] : $downloadEntity")
                    append("<br>")
                }
            }
            dest.addMessage("<br>[DownloadedContent.downloadEntities]", downloadEntitiesMessage)
        }
    }

}
