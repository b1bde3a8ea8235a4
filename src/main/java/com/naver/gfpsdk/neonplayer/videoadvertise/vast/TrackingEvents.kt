/*
 * Collects every inline Tracking child of a TrackingEvents element; the list stays null if none
 * appear.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "TrackingEvents", strict = false)
data class TrackingEvents(
    @field:ElementList(inline = true, required = false)
    var trackings: List<Tracking>? = null
)
