package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.org.simpleframework.xml.ElementList
import com.naver.gfpsdk.org.simpleframework.xml.Root

/**
 * Extension elements are direct children. The list stays null when none exist.
 */
@Root(name = "Extensions", strict = false)
data class VastExtensions(
    @field:ElementList(inline = true, required = false)
    var extensionList: List<VastExtension>? = null
)
