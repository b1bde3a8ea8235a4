/*
 * Turns a CastSessionParsable into MCMS log fields on an McmsLogEvent2.Builder. A non-blank title,
 * subtitle and purchase id are each set as a dedicated field. The content id and Cast device
 * details are formatted into one message under the [CastSession] label. A null parsable leaves the
 * builder untouched.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser

import com.google.android.gms.cast.CastDevice
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser
import com.nhn.android.navertv.utils.apache.NumberUtils

class CastSessionParser : McmsLogParser<CastSessionParsable>() {

    override fun parse(dest: McmsLogEvent2.Builder, parsable: CastSessionParsable?) {
        parsable?.let {
            if (it.title.isNotBlank()) {
                dest.setContentTitle(it.title)
            }

            if (it.subtitle.isNotBlank()) {
                dest.setContentSubtitle(it.subtitle)
            }

            if (it.purchaseId.isNotBlank()) {
                // The purchase id arrives as text; -1 is passed to NumberUtils.toInt as the
                // fallback for text that doesn't parse as an int.
                dest.setPurchaseId(NumberUtils.toInt(it.purchaseId, -1))
            }

            val message = buildString {
                if (it.contentId.isNotBlank()) {
                    appendFormattedLogMessage("contentId", it.contentId)
                }

                // Device fields are wrapped in braces so they read as one group after the content
                // id.
                it.castDevice?.let { castDevice: CastDevice ->
                    append("{ castDevice: ")
                    appendFormattedLogMessage("deviceId", castDevice.deviceId)
                    appendFormattedLogMessage("deviceVersion", castDevice.deviceVersion)
                    appendFormattedLogMessage("friendlyName", castDevice.friendlyName)
                    appendFormattedLogMessage("inetAddress", castDevice.inetAddress)
                    appendFormattedLogMessage("isOnLocalNetwork", castDevice.isOnLocalNetwork)
                    appendFormattedLogMessage("modelName", castDevice.modelName)
                    appendFormattedLogMessage("servicePort", castDevice.servicePort)
                    append(" }")
                }
            }
            // Added even when the message is empty, so a session with no content id and no device
            // still produces a [CastSession] entry holding just the break.
            dest.addMessage("<br>[CastSession]", buildString {
                append(message)
                append("<br>")
            })
        }
    }

}
