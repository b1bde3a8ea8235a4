/*
 * Maps CompanionAds, collecting its CompanionAd children as an inline list that stays null when
 * none are present.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "CompanionAds", strict = false)
data class CompanionAds(
    @field:ElementList(inline = true, required = false) var companionAds: List<CompanionAd>? = null
)
