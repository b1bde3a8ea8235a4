/*
 * Maps a CompanionAd element, reading only its StaticResource text and ignoring other children.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "CompanionAd", strict = false)
data class CompanionAd(
    @field:Element(name = "StaticResource", required = false) var staticResource: String = ""
)
