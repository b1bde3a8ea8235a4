/*
 * Finds the total byte size of a downloadable video file. call uses the file model's download URL.
 * When that URL is blank, call first asks the DRM proxy for a content URL built from the purchase
 * id, file id and file service id. It then sends a two-byte Range request and reads the total size
 * from the Content-Range header. Any failure reaches the caller as an exception.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.network.NOkHttpClient
import com.nhn.android.navertv.base.network.RetrofitUtils
import com.nhn.android.navertv.base.network.client.DrmProxyClient
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.apache.NumberUtils
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.Callable

class FileSizeCallable(private val parameter: Parameter) : Callable<Long> {

    /**
     * Holds the inputs for one size lookup: the purchase the file belongs to and the file model
     * whose URL or ids are used.
     */
    data class Parameter(
        val purchaseId: Int,
        val fileModel: FileModel,
    )

    /**
     * 다운로드할 전체 파일의 크기를 구한다.
     * Range Request 요청 이후 Response header Content-Range 값(Range unit / Total size) 에서 전체 크기를 반환
     */
    @Throws(IOException::class)
    private fun fetchTotalVideoSize(url: String): Long {
        val request = Request.Builder()
            .url(url)
            .addHeader("Range", "bytes=0-1")
            .build()

        /**
         * use closes the response whether the block returns or throws.
         */
        return NOkHttpClient.DEFAULT_WITHOUT_HMAC.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("Invalid response : $response")
            }

            val contentRange = response.header("Content-Range")
            val videoSize = if (StringUtils.isNotBlank(contentRange)) {
                // Takes the part after the slash. For Content-Range "bytes 0-1/52428800" this
                // yields 52428800, and a non-numeric total falls back to 0L.
                NumberUtils.toLong(contentRange!!.split("/")
                    .toTypedArray()[1], 0L)
            } else {
                0L
            }

            // A missing header or a zero total is treated as a failure instead of being returned
            // as size 0.
            if (videoSize <= 0L) {
                throw IllegalStateException("Invalid response : contentRange : $contentRange, response : $response")
            }

            videoSize
        }
    }

    private fun fetchVideoUrl(purchaseId: Int, fileId: Int, fileServiceId: Int): String {
        val call = DrmProxyClient.INSTANCE.api
            .getContentsUrl(
                "cms",
                fileId,
                fileServiceId,
                "HTTP",
                purchaseId,
                0,
                DeviceManager.INSTANCE.getDeviceId()
            )

        // A null result or a blank URL throws, so call never goes on with an empty URL.
        val urlModel = RetrofitUtils.execute(call) ?: throw IllegalStateException("UrlModel is null")

        if (!StringUtils.isNotBlank(urlModel.url)) {
            throw IllegalStateException("Url is blank")
        }

        return urlModel.url!!
    }

    @Throws(IOException::class)
    override fun call(): Long {
        var downloadUrl = parameter.fileModel.downloadUrl

        if (StringUtils.isBlank(downloadUrl)) {
            downloadUrl = fetchVideoUrl(
                parameter.purchaseId,
                parameter.fileModel.fileId,
                parameter.fileModel.fileServiceId
            )
        }

        return fetchTotalVideoSize(downloadUrl!!)
    }
}
