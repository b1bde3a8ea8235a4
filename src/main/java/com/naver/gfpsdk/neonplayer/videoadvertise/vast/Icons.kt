/*
 * Maps a VAST Icons element to the list of its inline icon children.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Icons", strict = false)
data class Icons (
        @field:ElementList(inline = true) var icons: List<VastIcon>? = null
)
