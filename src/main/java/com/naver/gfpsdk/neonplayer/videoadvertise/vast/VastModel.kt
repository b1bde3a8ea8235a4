/*
 * Binds the root VAST element through Simple XML, gathering child ad elements inline into adPods.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Non-strict, so unmapped children are skipped.
 */
@Root(name = "VAST", strict = false)
data class VastModel(
    @field:Attribute(name = "version", required = false) var version: String = "",
    @field:ElementList(inline = true, required = false) var adPods: List<VastAdModel>? = null
)
