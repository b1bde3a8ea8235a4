/*
 * Holds a static resource's required creativeType attribute and its text body in extraInfo,
 * written back as CDATA.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Text

@Element
data class VastStaticResource(
    @field:Attribute(name = "creativeType") var creativeType: String = "",
    @field:Text(data = true) var extraInfo: String = ""
)
