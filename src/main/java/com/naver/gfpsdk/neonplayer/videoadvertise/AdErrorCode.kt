/*
 * Each constant holds one Int. The VAST ones lie between 100 and 901 and the player's own start at
 * 1005, so a code above 901 marks a player error.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * Why an ad failed. The VAST ones carry the VAST error number (100 to 901), which is reported to
 * the VAST error URL; the others are the player's own.
 */
enum class AdErrorCode(val errorCode: Int) {
    VAST_MALFORMED_RESPONSE(100),
    VAST_LOAD_TIMEOUT(301),
    VAST_EMPTY_RESPONSE(303),
    VAST_MEDIA_LOAD_TIMEOUT(402),
    VIDEO_PLAY_ERROR(405),
    VPAID_GENERAL_ERROR(901),
    FAILED_TO_REQUEST_ADS(1005),
    INVALID_ARGUMENTS(1101),
    INTERNAL_ERROR(1102)
}
