/*
 * Maps a VAST NonLinear element to its id, width, height and apiFramework attributes, its static,
 * iframe or HTML resource, and its click-through and click-tracking URLs. Width and height stay
 * strings, so callers must parse them.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Every attribute and element is optional, so a missing one keeps its default: an empty string, or
 * null for the static resource.
 */
@Root(name = "NonLinear", strict = false)
data class NonLinear (
    @field:Attribute(name = "id", required = false) var id: String = "",
    @field:Attribute(name = "width", required = false) var width: String = "",
    @field:Attribute(name = "height", required = false) var height: String = "",
    @field:Attribute(name = "apiFramework", required = false) var apiFramework: String = "",
    @field:Element(name = "StaticResource", required = false) var staticResource : VastStaticResource? = null,
    @field:Element(name = "IFrameResource", required = false) var iFrameResource: String = "",
    @field:Element(name = "HTMLResource", required = false) var htmlResource: String = "",
    @field:Element(name = "NonLinearClickThrough", required = false) var nonLinearClickThrough: String = "",
    @field:Element(name = "NonLinearClickTracking", required = false) var nonLinearClickTracking: String = ""
)
