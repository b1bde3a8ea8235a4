/*
 * Maps a VAST Linear element to its skip offset, duration, ad parameters, media files, tracking
 * events, video clicks and icons. Because strict is false, Simple XML ignores any child or
 * attribute not declared here.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Duration and MediaFiles are required, so parsing fails without them. Skipoffset and Duration
 * bind to Long, so their text must convert to a number. An absent skipoffset keeps -1.
 */
@Root(name = "Linear", strict = false)
data class Linear (
        @field:Attribute(name = "skipoffset", required = false) var skipoffset: Long = -1,
        @field:Element(name = "Duration") var duration: Long = -1,
        @field:Element(name = "AdParameters", required = false) var adParameters: String? = "",
        @field:Element(name = "MediaFiles") var mediafiles: VastMediaFiles? = null,
        @field:Element(name = "TrackingEvents", required = false) var trackingEvents: TrackingEvents? = null,
        @field:Element(name = "VideoClicks", required = false) var videoClicks: VastVideoClicks? = null,
        @field:Element(name = "Icons", required = false ) var icons: Icons? = null
)
