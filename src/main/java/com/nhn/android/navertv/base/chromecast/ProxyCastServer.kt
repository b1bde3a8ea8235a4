/*
 * Runs a small HTTP server on the device that streams local video files to a cast receiver.
 * reserveUrl maps an integer key to a file path and returns a URL built from the device's
 * site-local address, the listening port and a videoKey query parameter. serve looks the key up
 * again and passes the file to newRangeResponse. That method answers byte-range requests with
 * partial content of at most one buffer past the start, so the receiver pulls the file in chunks.
 * The key map is a plain HashMap shared by reserveUrl, removeUrl, clearUrls and serve, and stop
 * empties it after shutting the server down.
 */
package com.nhn.android.navertv.base.chromecast

import android.net.Uri
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.Response.Status.NOT_FOUND
import fi.iki.elonen.NanoHTTPD.Response.Status.OK
import fi.iki.elonen.NanoHTTPD.Response.Status.PARTIAL_CONTENT
import fi.iki.elonen.NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.HashMap

class ProxyCastServer(port: Int) : NanoHTTPD(port) {
    companion object {
        private val TAG = ProxyCastServer::class.java.simpleName

        const val PARAM_VIDEO_KEY = "videoKey"
        const val DEFAULT_FILE_BUFFER_SIZE = 32 * 1024L
        const val DEFAULT_FILE_BUFFER_SIZE_TO_SEC = 4
        const val DEFAULT_LOCAL_PORT = 9999
        private const val LOCAL_HOST_URL = "http://127.0.0.1"
    }

    private val castVideoPathMap = HashMap<Int, String>()
    var bufferSize: Long = DEFAULT_FILE_BUFFER_SIZE
        set(value) {
            // Values below 32768 are raised to it, so setting 1000 still yields 32768; larger
            // values are kept as given.
            field = if (value < DEFAULT_FILE_BUFFER_SIZE) {
                DEFAULT_FILE_BUFFER_SIZE
            } else {
                value
            }
        }

    private val hostUrl: String
        get() = try {
            // The address is resolved again on every read, and the loopback URL is used when
            // resolveHostAddress throws because no site-local address exists.
            resolveHostAddress()
        } catch (e: SocketException) {
            LOCAL_HOST_URL
        }

    private val uriBuilder: Uri.Builder
        get() = Uri.parse("$hostUrl:${listeningPort}").buildUpon()

    private fun newRangeResponse(session: IHTTPSession, videoFile: File): Response {
        var rangeHeader: String? = session.headers["range"]
        var rangeStart = 0L
        var rangeEnd: Long = -1

        // Only the forms bytes=start-end and bytes=start- are parsed. bytes=-500 has minusPos 0,
        // and a start that is not a number fails to parse; both leave start 0 and end -1, so the
        // reply begins at the first byte.
        if (rangeHeader?.startsWith("bytes=") == true) {
            rangeHeader = rangeHeader.substring("bytes=".length)
            val minusPos = rangeHeader.indexOf('-')

            if (minusPos > 0) {
                val startPart = rangeHeader.substring(0, minusPos).toLongOrNull()

                if (startPart != null) {
                    rangeStart = startPart
                    val endPart = rangeHeader.substring(minusPos + 1).toLongOrNull()
                    if (endPart != null) rangeEnd = endPart
                }
            }
        }

        // Opened before the case is chosen. In the 206 case it is skipped forward to rangeStart,
        // and in the 200 case it is sent from its start.
        val videoFileInputStream = FileInputStream(videoFile)
        val fileLen = videoFile.length()

        // A header with a start inside the file gives 206. A start at or past the file length
        // gives 416 with the total size. No header gives 200 with the whole file.
        val response = when {
            rangeHeader != null && rangeStart >= 0 && rangeStart < fileLen -> {
                // An open range is capped to one buffer: bufferSize 32768 and start 1000 give end
                // 33768, or fileLen - 1 if that is shorter. The end is inclusive, so part is
                // bufferSize + 1 bytes. An explicit end past the file is cut to fileLen - 1 too.
                if (rangeEnd < 0) {
                    rangeEnd = rangeStart + bufferSize
                }
                // limit the range
                if (rangeEnd >= fileLen) rangeEnd = fileLen - 1
                // An explicit end before the start, as in bytes=500-100, gives max(0, -399), so
                // part is 0.
                val part = Math.max(0, rangeEnd - rangeStart + 1)
                videoFileInputStream.skip(rangeStart)

                newFixedLengthResponse(
                    PARTIAL_CONTENT, "video/mp4",
                    videoFileInputStream, part
                ).also {
                    it.addHeader("Accept-Ranges", "bytes")
                    it.addHeader("Content-Length", part.toString())
                    it.addHeader("Content-Range", "bytes $rangeStart-$rangeEnd/$fileLen")
                }
            }
            rangeHeader != null && rangeStart >= fileLen -> {
                newFixedLengthResponse(
                    RANGE_NOT_SATISFIABLE, "text/plain", ""
                ).apply {
                    addHeader("Content-Range", "bytes */$fileLen")
                }
            }
            else -> {
                newFixedLengthResponse(
                    OK, "video/mp4", videoFileInputStream, fileLen
                ).also {
                    it.addHeader("Accept-Ranges", "bytes")
                    it.addHeader("Content-Length", fileLen.toString())
                }
            }
        }
        return response
    }

    @Throws(SocketException::class)
    private fun resolveHostAddress(): String {
        val allInterfacesEnum = NetworkInterface.getNetworkInterfaces()
        var networkInterface: NetworkInterface
        var inetAddress: InetAddress
        var inetAddressesEnum: Enumeration<InetAddress>

        while (allInterfacesEnum.hasMoreElements()) {
            networkInterface = allInterfacesEnum.nextElement()
            inetAddressesEnum = networkInterface.inetAddresses
            while (inetAddressesEnum.hasMoreElements()) {
                inetAddress = inetAddressesEnum.nextElement()
                // Returns the first address that is neither loopback nor link-local and lies in a
                // site-local range; interface order decides which one wins when several qualify.
                if (!inetAddress.isLoopbackAddress && !inetAddress.isLinkLocalAddress && inetAddress.isSiteLocalAddress) {
                    return "http://" + inetAddress.hostAddress
                }
            }
        }
        throw SocketException("Couldn't resolve HostAddress")
    }

    fun clearUrls() {
        castVideoPathMap.clear()
    }

    fun existUrls(): Boolean = !castVideoPathMap.isEmpty()

    fun removeUrl(videoKey: Int) {
        castVideoPathMap.remove(videoKey)
    }

    /**
     * An existing key is overwritten. Key 7 yields a URL of the form host:port?videoKey=7.
     */
    fun reserveUrl(key: Int, value: String): String {
        castVideoPathMap[key] = value
        return uriBuilder.appendQueryParameter(PARAM_VIDEO_KEY, key.toString()).build().toString()
    }

    override fun serve(session: IHTTPSession?): Response {
        val keySet = session?.parameters?.get(PARAM_VIDEO_KEY)
        if (keySet.isNullOrEmpty()) return newFixedLengthResponse(NOT_FOUND, "text/plain", "Invalid session parameter")

        // Each failing step falls through to its own 404 text: a key that is not a number or is 0,
        // a key with no path or a blank path, and a path with no file on disk.
        return keySet[0].toIntOrNull()?.takeIf { it != 0 }?.let { key ->
            castVideoPathMap[key].takeIf { it.isNullOrBlank().not() }?.let { videoPath ->
                File(videoPath).takeIf { it.exists() }?.let { videoFile ->
                    newRangeResponse(session!!, videoFile).also {
                        // Added to every file response, whether 200, 206 or 416.
                        it.addHeader("Access-Control-Allow-Origin", "https://cast.video.example")
                    }
                } ?: newFixedLengthResponse(NOT_FOUND, "text/plain", "File not found")
            } ?: newFixedLengthResponse(NOT_FOUND, "text/plain", "Invalid videoPath")
        } ?: newFixedLengthResponse(NOT_FOUND, "text/plain", "Invalid parameter key")
    }

    override fun stop() {
        super.stop()
        // Runs after super.stop, so keys reserved before a stop no longer resolve if the server is
        // started again.
        clearUrls()
    }
}
