/*
 * Binds a VAST Impression element. Its id attribute is optional and keeps an empty string when
 * absent, and the tracking URL is read from the element's CDATA text.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "Impression", strict = false)
data class Impression(
    @field:Attribute(name = "id", required = false) var id: String = "",
    @field:Text(data = true) var impressionUrl: String = ""
)
