package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.org.simpleframework.xml.ElementList
import com.naver.gfpsdk.org.simpleframework.xml.Root

/**
 * Strict by default, so an unknown child fails parsing. The list is required.
 */
@Root(name = "MediaFiles")
internal data class VastMediaFiles(
    @field:ElementList(inline = true)
    var mediaFileList: MutableList<VastMediaFile>? = null,
)
