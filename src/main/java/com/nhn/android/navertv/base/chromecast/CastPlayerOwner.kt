package com.nhn.android.navertv.base.chromecast

/**
 * <pre>
 * Description : CastPlayer 소유자.
 * ==============================================
 * </pre>
 */
interface CastPlayerOwner {
    /**
     * Nullable, so callers must handle an owner that has no cast player.
     */
    val castPlayer: CastPlayerManager?
}
