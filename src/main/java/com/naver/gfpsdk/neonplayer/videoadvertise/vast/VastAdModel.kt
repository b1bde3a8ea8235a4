/*
 * Binds one VAST Ad element; its InLine and Wrapper children are both optional and stay null when
 * absent.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Ad", strict = false)
data class VastAdModel(
    @field:Attribute(name = "id")
    var id: String = "",

    @field:Attribute(name = "sequence", required = false)
    var sequence: Int = 0,

    @field:Element(name = "InLine", required = false)
    var inline: VastInlineModel? = null,

    @field:Element(name = "Wrapper", required = false)
    var wrapper: VastWrapperModel? = null
)
