/*
 * Binds the VideoClicks element: one optional ClickThrough and any number of inline ClickTracking
 * and CustomClick entries, each read as text.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Absent lists stay null rather than empty, so callers must null-check.
 */
@Root(name = "VideoClicks", strict = false)
data class VastVideoClicks(
    @field:Element(data = true, name = "ClickThrough", required = false)
    var clickThrough: String = "",
    @field:ElementList(data = true, entry = "ClickTracking", inline = true, required = false)
    var clickTracking: List<String>? = null,
    @field:ElementList(data = true, entry = "CustomClick", inline = true, required = false)
    var customClick: List<String>? = null
)
