/*
 * Binds one CreativeExtension element, keeping its CDATA body as raw text in data.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "CreativeExtension", strict = false)
data class VastCreativeExtension(
    @field:Attribute(name = "name", required = false)
    var name: String = "",

    @field:Attribute(name = "type")
    var type: String = "",

    @field:Text(data = true)
    var data: String = ""
)
