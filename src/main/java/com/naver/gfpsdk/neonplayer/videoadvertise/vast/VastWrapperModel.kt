/*
 * Binds a VAST Wrapper ad, whose VASTAdTagURI points to a further VAST document, along with its ad
 * system, error, impressions and creatives.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * AdSystem, VASTAdTagURI and Creatives are required; a missing one fails the parse.
 */
@Root(name = "Wrapper", strict = false)
data class VastWrapperModel(
        @field:Element(name = "AdSystem") var adSystem: AdSystem? = null,
        @field:Element(name = "VASTAdTagURI") var vastAdTagUri: String = "",
        @field:Element(name = "Error", required = false) var error: String = "",
        @field:ElementList(inline = true, required = false) var impressions: List<Impression>? = ArrayList(),
        @field:Element(name = "Creatives") var creatives: Creatives? = null
)
