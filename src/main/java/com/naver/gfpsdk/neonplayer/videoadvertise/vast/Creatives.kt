/*
 * Maps Creatives, gathering its inline Creative children; the list starts empty rather than null.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.util.ArrayList

@Root(name = "Creatives", strict = false)
data class Creatives(
    @field:ElementList(inline = true, required = false) var creativeList: List<Creative>? = ArrayList()
)
