/*
 * Binds one VAST Tracking element, with optional event and offset attributes and the CDATA body
 * kept verbatim as the URL to call.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "Tracking", strict = false)
data class Tracking(
    @field:Attribute(name = "event", required = false)
    var event: String = "",

    @field:Attribute(name = "offset", required = false)
    var offset: String = "",

    @field:Text(data = true)
    var trackingUrl: String = ""
)
