/*
 * Maps a VAST Icon element onto a mutable data class through Simple XML annotations. XML
 * attributes become fields. The nested StaticResource and IconClicks elements become child
 * objects. Repeated IconViewTracking entries are gathered into a list.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Every property has a default, so Kotlin emits a no-argument constructor for the deserializer.
 * Absent attributes keep their defaults, with -1 marking a missing duration or offset. strict =
 * false lets unrecognised children pass.
 */
@Root(name = "Icon", strict = false)
data class VastIcon(
    @field:Attribute(name = "program", required = false)
    var program: String = "",

    @field:Attribute(name = "width", required = false)
    var width: String = "",

    @field:Attribute(name = "height", required = false)
    var height: String = "",

    @field:Attribute(name = "xPosition", required = false)
    var xPosition: String = "",

    @field:Attribute(name = "yPosition", required = false)
    var yPosition: String = "",

    @field:Attribute(name = "duration", required = false)
    var duration: Long = -1L,

    @field:Attribute(name = "offset", required = false)
    var offset: Long = -1L,

    @field:Attribute(name = "apiFramework", required = false)
    var apiFramework: String = "",

    @field:Element(name = "StaticResource", required = false)
    var staticResource: VastStaticResource? = null,

    @field:Element(name = "IFrameResource", required = false)
    var iFrameResource: String = "",

    @field:Element(name = "HTMLResource", required = false)
    var htmlResource: String = "",

    @field:Element(name = "IconClicks", required = false)
    var iconClicks: VastIconClicks? = null,

    @field:ElementList(
        data = true, inline = true, required = false, entry = "IconViewTracking"
    )
    var iconViewTrackingList: MutableList<String>? = null
)
