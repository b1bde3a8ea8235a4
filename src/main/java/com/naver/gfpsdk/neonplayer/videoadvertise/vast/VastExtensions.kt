/*
 * Gathers the inline Extension children of an Extensions element into a list, left null if none
 * appear.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Extensions", strict = false)
data class VastExtensions(
    @field:ElementList(inline = true, required = false)
    var extensionList: List<VastExtension>? = null
)
