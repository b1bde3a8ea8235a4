/*
 * Maps a VAST NonLinearAds element onto its inline NonLinear children and optional TrackingEvents;
 * strict false lets Simple XML skip unmapped content.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "NonLinearAds", strict = false)
data class NonLinearAds(
    @field:ElementList(inline = true, required = false)
    var nonLinearAdList: List<NonLinear>? = null,

    @field:Element(name = "TrackingEvents", required = false)
    var trackingEvents: TrackingEvents? = null
)
