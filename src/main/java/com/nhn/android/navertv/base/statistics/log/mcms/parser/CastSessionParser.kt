package com.nhn.android.navertv.base.statistics.log.mcms.parser

import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser
import com.nhn.android.navertv.base.utils.apache.NumberUtils

/**
 * Copies a cast session's title, subtitle and purchase id onto an MCMS event builder, then adds
 * one message with the content id and the cast device's details. Any field that is blank is
 * skipped, so the builder keeps whatever value it already had.
 */
class CastSessionParser : McmsLogParser<CastSessionParsable>() {

    override fun parse(dest: McmsLogEvent2.Builder, source: CastSessionParsable?) {
        // A null source leaves the builder untouched.
        if (source == null) return

        if (source.title.isNotBlank()) {
            dest.setContentTitle(source.title)
        }

        if (source.subtitle.isNotBlank()) {
            dest.setContentSubtitle(source.subtitle)
        }

        if (source.purchaseId.isNotBlank()) {
            // A non-numeric id becomes -1 instead of throwing: "12" gives 12, "abc" gives -1.
            dest.setPurchaseId(NumberUtils.toInt(source.purchaseId, -1))
        }

        // The message is added even when it is empty; with no content id and no device it is just
        // "<br>".
        StringBuilder().also { message ->
            if (source.contentId.isNotBlank()) {
                appendFormattedLogMessage(message, "contentId", source.contentId)
            }

            // Device fields are wrapped as "{ castDevice: ... }" so they stand apart from the
            // content id.
            source.castDevice?.let { castDevice ->
                message.append("{ castDevice: ")
                appendFormattedLogMessage(message, "deviceId", castDevice.deviceId)
                appendFormattedLogMessage(message, "deviceVersion", castDevice.deviceVersion)
                appendFormattedLogMessage(message, "friendlyName", castDevice.friendlyName)
                appendFormattedLogMessage(message, "inetAddress", castDevice.inetAddress)
                appendFormattedLogMessage(message, "isOnLocalNetwork", castDevice.isOnLocalNetwork)
                appendFormattedLogMessage(message, "modelName", castDevice.modelName)
                appendFormattedLogMessage(message, "servicePort", castDevice.servicePort)
                message.append(" }")
            }
            dest.addMessage("<br>[CastSession]", "$message<br>")
        }
    }
}
