/*
 * Plain holder for a non-linear ad's target, offset and duration.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

data class VideoNonLinearExtension(
    var targetId: String,
    var offset: Long = -1,
    var duration: Long = 0
) {
    constructor() : this("")
}
