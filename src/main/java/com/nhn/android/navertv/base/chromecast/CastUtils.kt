/*
 * Turns Cast status codes, player states, request results, media errors and sessions into readable
 * strings for log lines. The Int overload is the base: the Status overload adds its text after the
 * raw code and message, and the MediaChannelResult overload wraps the Status and MediaError
 * overloads. The MediaError and CastSession overloads format their fields directly, and
 * getReceiverAppStatus maps a player state to a short label.
 */
package com.nhn.android.navertv.base.chromecast

import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Status

object CastUtils {
    /**
     * Known codes get a fixed English sentence; any other code falls back to the library's
     * CastStatusCodes.getStatusCodeString.
     */
    fun getLogString(statusCode: Int): String {
        return when(statusCode) {
            CastStatusCodes.SUCCESS -> "Success."
            CastStatusCodes.AUTHENTICATION_FAILED -> "Authentication failure."
            CastStatusCodes.CANCELED -> "An in-progress request has been canceled, most likely because another action has preempted it."
            CastStatusCodes.INTERNAL_ERROR -> "An internal error has occurred."
            CastStatusCodes.INVALID_REQUEST -> "An invalid request was made."
            CastStatusCodes.NOT_ALLOWED -> "The request was disallowed and could not be completed."
            CastStatusCodes.APPLICATION_NOT_FOUND -> "A requested application could not be found."
            CastStatusCodes.APPLICATION_NOT_RUNNING -> "A requested application is not currently running."
            CastStatusCodes.MESSAGE_TOO_LARGE -> "A message could not be sent because it is too large."
            CastStatusCodes.MESSAGE_SEND_BUFFER_TOO_FULL -> "A message could not be sent because there is not enough room in the send buffer at this time."
            CastStatusCodes.NETWORK_ERROR -> "Network I/O error."
            CastStatusCodes.INTERRUPTED -> "A blocking call was interrupted while waiting and did not run to completion."
            CastStatusCodes.ERROR_SERVICE_CREATION_FAILED -> "The Cast Remote Display service could not be created."
            CastStatusCodes.ERROR_SERVICE_DISCONNECTED -> "The Cast Remote Display service was disconnected."
            CastStatusCodes.UNKNOWN_ERROR -> "An unknown, unexpected error has occurred."
            CastStatusCodes.FAILED -> "The in-progress request failed."
            CastStatusCodes.REPLACED -> "The request's progress is no longer being tracked because another request of the same type has been made before the first request completed."
            CastStatusCodes.TIMEOUT -> "An operation has timed out."
            else -> CastStatusCodes.getStatusCodeString(statusCode)
        }
    }

    /**
     * Takes a nullable value so a missing client's null player state maps to "UNKNOWN";
     * PLAYER_STATE_PAUSED gives "PAUSE".
     */
    fun getReceiverAppStatus(receiverAppStatus: Int?): String {
        return when(receiverAppStatus) {
            MediaStatus.PLAYER_STATE_IDLE -> "IDLE"
            MediaStatus.PLAYER_STATE_PAUSED -> "PAUSE"
            MediaStatus.PLAYER_STATE_PLAYING -> "PLAYING"
            MediaStatus.PLAYER_STATE_BUFFERING -> "BUFFERING"
            MediaStatus.PLAYER_STATE_LOADING -> "LOADING"
            else -> "UNKNOWN"
        }
    }

    /**
     * Requires a non-null status, which the !! enforces by throwing. The media error is optional,
     * so a result with success status and no error gives "status: { code: 0, message: null,
     * Success. }, MediaError is null".
     */
    fun getLogString(mediaChannelResult: RemoteMediaClient.MediaChannelResult): String {
        return "status: { ${getLogString(mediaChannelResult.status!!)} }" + (mediaChannelResult.mediaError?.let {
            ", mediaError: { ${getLogString(it)} }"
        } ?: ", MediaError is null")
    }

    /**
     * Puts the raw code and message next to the readable text from the Int overload.
     */
    fun getLogString(status: Status): String {
        return "code: ${status.statusCode}, message: ${status.statusMessage}, ${getLogString(status.statusCode)}"
    }

    fun getLogString(mediaError: MediaError): String {
        return "type: ${mediaError.type}, reason: ${mediaError.reason}, detailedErrorCode: ${mediaError.detailedErrorCode}, customData: ${mediaError.customData}"
    }

    /**
     * Lists the device fields on one line, or returns "CastDevice not found" when the session has
     * no device.
     */
    fun getLogString(castSession: CastSession): String {
        return castSession.castDevice?.let {
            "deviceId: ${it.deviceId}, deviceVersion: ${it.deviceVersion}, friendlyName: ${it.friendlyName}," +
                    " inetAddress: ${it.inetAddress}, isOnLocalNetwork: ${it.isOnLocalNetwork}, modelName: ${it.modelName}," +
                    " servicePort: ${it.servicePort}"
        } ?: "CastDevice not found"
    }
}
