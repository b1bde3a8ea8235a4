/*
 * Holds the MediaFile entries found under one MediaFiles element.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * strict keeps its default here, unlike in the other models.
 */
@Root(name = "MediaFiles")
data class VastMediaFiles(
    @field:ElementList(inline = true)
    var mediaFileList: MutableList<VastMediaFile>? = null,
)
