/*
 * Holds an icon's click-through URL and the IconClickTracking entries that Simple XML reads
 * inline. The list stays null when no tracking entry appears.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Icon", strict = false)
data class VastIconClicks(
    @field:Element(name = "IconClickThrough", required = false)
    var iconClickThrough: String = "",

    @field:ElementList(
        data = true, inline = true, required = false, entry = "IconClickTracking"
    )
    var iconClickTracking: MutableList<String>? = null
)
