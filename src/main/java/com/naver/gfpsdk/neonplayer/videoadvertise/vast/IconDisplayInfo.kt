/*
 * Holds one VAST icon's display timing, click target, click and view tracking URLs, API framework
 * and resource, with offset and duration defaulting to -1.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.model.type.VastApiFrameworkType

data class IconDisplayInfo @JvmOverloads constructor(
    var offset: Long = -1,
    var duration: Long = -1,
    var clickThrough: String? = null,
    var clickTrackingList: List<String>? = null,
    var viewTrackingList: List<String>? = null,
    var apiFrameworkType: VastApiFrameworkType? = null,
    var resource: IconResource? = null,
)
