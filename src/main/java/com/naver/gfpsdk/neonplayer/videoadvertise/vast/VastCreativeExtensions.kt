package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.org.simpleframework.xml.ElementList
import com.naver.gfpsdk.org.simpleframework.xml.Root

/**
 * Extensions are direct children. The list stays null when none are present.
 */
@Root(name = "CreativeExtensions", strict = false)
data class VastCreativeExtensions(
    @field:ElementList(inline = true, required = false)
    var extensions: List<VastCreativeExtension>? = null
)
