/*
 * Fills an MCMS event builder from a downloaded content record and adds two messages. The first is
 * a summary with the content entity, the storage type and the download count; the second has one
 * line per download entity.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser

import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser

class DownloadedContentParser : McmsLogParser<DownloadedContent>() {
    override fun parse(dest: McmsLogEvent2.Builder, source: DownloadedContent?) {
        if (source == null) return

        // Unlike the cast parser, nothing is checked for blank here, so these values always
        // overwrite the builder's fields.
        dest.setPurchaseId(source.purchaseId)
        dest.setContentTitle(source.title)
        dest.setContentSubtitle(source.subTitle)

        StringBuilder().also { message ->
            appendFormattedLogMessage(message, "contentEntity", source.contentEntity)
            appendFormattedLogMessage(message, "priorityStorageType", source.priorityStorageType)
            appendFormattedLogMessage(message, "downloadEntities.size", source.downloadEntities.size)

            dest.addMessage("<br>[DownloadedContent]", "$message<br>")
        }

        // With two entities the text is "<br>downloadEntity[0] : …<br>downloadEntity[1] : …<br>";
        // with an empty list it is just "<br>".
        StringBuilder().also { message ->
            message.append("<br>")

            source.downloadEntities.forEachIndexed { index, downloadEntity ->
                message.append("downloadEntity[${index}] : $downloadEntity")
                message.append("<br>")
            }

            dest.addMessage("<br>[DownloadedContent.downloadEntities]", "$message")
        }
    }
}
