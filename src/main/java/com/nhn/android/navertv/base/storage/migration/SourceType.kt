package com.nhn.android.navertv.base.storage.migration

import com.nhn.android.navertv.base.network.client.model.integratedlog.File

/**
 * Each protection kind has a VOD_FILE and a DOCUMENT_FILE variant, one per source kind.
 */
enum class SourceType {
    /***
     * 기존에 다운로드 되었던 *nonDrm* MP4파일
     */
    MP4_VOD_FILE,

    MP4_DOCUMENT_FILE,

    /***
     * 기존에 다운로드 되었던 NCG 방식으로 암호화된 *DRM* MP4파일
     */
    NCG_VOD_FILE,

    NCG_DOCUMENT_FILE,

    /***
     * 기존에 다운로드 되었던 Widevine 방식으로 암호화된 *DRM* MP4파일
     */
    WIDEVINE_VOD_FILE,

    WIDEVINE_DOCUMENT_FILE;

    /**
     * Exactly one of isMp4, isNcg and isWidevine is true for each value.
     */
    val isMp4: Boolean
        get() = this == MP4_VOD_FILE || this == MP4_DOCUMENT_FILE

    val isNcg: Boolean
        get() = this == NCG_VOD_FILE || this == NCG_DOCUMENT_FILE

    val isWidevine:Boolean
        get() = this == WIDEVINE_VOD_FILE || this == WIDEVINE_DOCUMENT_FILE

    companion object {
        fun SourceType.toDrmType(): File.DrmType {
            // MP4 sources map to NONE; only NCG and Widevine carry a DRM type.
            return if(isNcg) File.DrmType.NCG else if(isWidevine) File.DrmType.WIDEVINE else File.DrmType.NONE
        }
    }
}
