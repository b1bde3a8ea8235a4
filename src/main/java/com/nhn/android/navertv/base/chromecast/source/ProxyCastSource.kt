/*
 * Casts a locally stored video through ProxyCastManager. getVideoUrl reserves a proxy URL for the
 * file path, and the content type is always video/mp4. create() lets the base class build the item
 * first, then sets the proxy's shared buffer size from the file size and runtime.
 */
package com.nhn.android.navertv.base.chromecast.source

import com.google.android.gms.cast.MediaQueueItem
import com.nhn.android.navertv.base.chromecast.ProxyCastManager
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.utils.StringUtils

class ProxyCastSource(
    private val playableModel: MyPlayableContentModel,
    rightRequestContext: RightRequestContext,
    contentsConfigUiModel: ContentsConfigUiModel
) : MyCastSource(
    playableModel,
    rightRequestContext,
    contentsConfigUiModel
) {
    override fun create(): MediaQueueItem {
        val mediaQueueItem = super.create()

        // WidevineHiddenFileExcludeFilter is passed with the video path when the size is measured.
        val fileSizeByte: Long = FileUtils.getFileSizeByte(playableModel.videoPath, WidevineHiddenFileExcludeFilter)

        // Buffer a quarter of the average bytes per second of the file.
        if (playableModel.runtimeInSeconds > 0 && fileSizeByte > 0) {
            // Example: 720,000,000 bytes over 3600 s is 200,000 bytes per second, so the buffer
            // becomes 50,000 bytes (integer division). If either value is zero the earlier buffer
            // size stays.
            ProxyCastManager.bufferSize = (fileSizeByte / playableModel.runtimeInSeconds) / 4
        }
        return mediaQueueItem
    }

    override fun getVideoUrl(): String {
        // The base create() calls this after its content-type check, so a URL is reserved only
        // once that check has passed.
        val videoUrl = ProxyCastManager.reserveUrl(playableModel.purchaseId, playableModel.videoPath)

        check(StringUtils.isNotBlank(videoUrl)) { "VideoUrl is blank." }

        return videoUrl
    }

    override fun getContentType(): String {
        return "video/mp4"
    }
}
