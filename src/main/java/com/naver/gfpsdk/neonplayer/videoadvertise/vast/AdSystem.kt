/*
 * Maps an XML element's optional version attribute and optional text content, defaulting to empty
 * strings.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Text

data class AdSystem(
    @field:Attribute(name = "version", required = false) var version: String = "",
    @field:Text(required = false) var data: String? = ""
)
