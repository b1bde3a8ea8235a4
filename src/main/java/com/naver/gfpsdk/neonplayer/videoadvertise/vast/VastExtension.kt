/*
 * Binds one VAST Extension element; both the type attribute and the CDATA body are optional, so an
 * Extension with neither still reads.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "Extension", strict = false)
data class VastExtension(
    @field:Attribute(name = "type", required = false)
    var type: String? = "",

    @field:Text(required = false, data = true)
    var data: String? = ""

)
