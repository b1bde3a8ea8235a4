/*
 * Casts a video file stored on the device by serving it through ProxyCastManager. create builds
 * the base queue item and then sizes the proxy's buffer from the file size and runtime.
 * getVideoUrl asks the proxy to reserve a URL for the purchase and file path.
 */
package com.nhn.android.navertv.chromecast.source

import com.google.android.gms.cast.MediaQueueItem
import com.nhn.android.navertv.chromecast.ProxyCastManager
import com.nhn.android.navertv.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.storage.FileUtils
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.utils.StringUtils

/**
 * 자동 캐스트 동영상 소스
 */
class ProxyCastSource(
    private val playableModel: MyPlayableContentModel,
    rightRequestContext: RightRequestContext,
    contentsConfigUiModel: ContentsConfigUiModel
) : MyCastSource(playableModel, rightRequestContext, contentsConfigUiModel) {

    override fun create(): MediaQueueItem {
        val itemBase = super.create()

        val fileSize = FileUtils.getFileSizeByte(playableModel.videoPath, WidevineHiddenFileExcludeFilter)
        // The guard avoids dividing by zero and leaves the proxy's buffer size unchanged when the
        // runtime is unknown or the file is empty or missing.
        if (playableModel.runtimeInSeconds > 0 && fileSize > 0) {
            // 초당 바이트 수의 1/4
            val bufferSize = fileSize / playableModel.runtimeInSeconds / 4
            ProxyCastManager.setBufferSize(bufferSize)
        }

        return itemBase
    }

    /**
     * Throws IllegalStateException when the proxy returns a blank URL, so a blank URL is never
     * sent to the receiver.
     */
    override fun getVideoUrl(): String {
        return ProxyCastManager.reserveUrl(playableModel.purchaseId, playableModel.videoPath)
            .also { check(StringUtils.isNotBlank(it)) { "VideoUrl is blank." } }
    }

    /**
     * The proxied file is served as MP4.
     */
    override fun getContentType(): String {
        return "video/mp4"
    }

}
