/*
 * Holds the inline CreativeExtension children of a CreativeExtensions element, null when none are
 * present, with unknown content skipped.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "CreativeExtensions", strict = false)
data class VastCreativeExtensions(
    @field:ElementList(inline = true, required = false)
    var extensions: List<VastCreativeExtension>? = null
)
