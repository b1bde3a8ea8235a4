/*
 * Classifies how content is played: streamed or from a downloaded file, and with NCG DRM, Widevine
 * (DASH) DRM, no DRM, or as an MP4 or HLS trailer. Both of() factories derive a value from a
 * playable model, and the data-source overload just delegates to the model overload. The is*()
 * predicates let callers branch on groups of constants instead of comparing single values.
 */
package com.nhn.android.navertv.base.player.constants;

import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.player.PlaybackInfoDataSource;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Product;

import androidx.annotation.NonNull;

public enum SourceType {
    NONE,
    NON_DRM_STREAMING,
    NON_DRM_FILE,
    
    DRM_NCG_STREAMING,
    DRM_NCG_FILE,
    
    DRM_DASH_STREAMING,
    DRM_DASH_FILE,
    
    TRAILER_MP4,
    TRAILER_HLS,
    ;

    /**
     * 플레이어 데이터 소스에서 매핑함
     *
     * @param playbackInfoDataSource DataSource
     * @return SourceType
     */
    @NonNull
    public static SourceType of(@NonNull PlaybackInfoDataSource playbackInfoDataSource) {
        return of(playbackInfoDataSource.getPlayableModel());
    }

    /**
     * NONE and both trailer types count as non-DRM here.
     */
    public boolean isDrm() {
        return this == DRM_NCG_STREAMING
            || this == DRM_NCG_FILE
            || this == DRM_DASH_STREAMING
            || this == DRM_DASH_FILE
            ;
    }

    /**
     * Trailers and NONE are neither file nor streaming sources, so isFile() and isStreaming() can
     * both be false.
     */
    public boolean isFile() {
        return this == DRM_NCG_FILE
            || this == NON_DRM_FILE
            || this == DRM_DASH_FILE
            ;
    }

    public boolean isNcg() {
        return this == DRM_NCG_STREAMING
            || this == DRM_NCG_FILE
            ;
    }

    public boolean isNcgFile() {
        return this == DRM_NCG_FILE;
    }

    public boolean isNcgStreaming() {
        return this == DRM_NCG_STREAMING;
    }
    
    public boolean isNonDrmFile() {
        return this == NON_DRM_FILE;
    }
    
    public boolean isNonDrmStreaming() {
        return this == NON_DRM_STREAMING;
    }

    public boolean isNotTrailer() {
        return !isTrailer();
    }

    public boolean isStreaming() {
        return this == DRM_DASH_STREAMING
            || this == DRM_NCG_STREAMING
            || this == NON_DRM_STREAMING
            ;
    }
    
    public boolean isTrailer() {
        return this == TRAILER_MP4 || this == TRAILER_HLS;
    }

    public boolean isTrailerHls() {
        return this == TRAILER_HLS;
    }

    public boolean isTrailerMp4() {
        return this == TRAILER_MP4;
    }

    public boolean isWidevine() {
        return this == DRM_DASH_STREAMING || this == DRM_DASH_FILE;
    }

    public boolean isWidevineFile() {
        return this == DRM_DASH_FILE;
    }


    public boolean isWidevineStreaming() {
        return this == DRM_DASH_STREAMING;
    }

    /**
     * Downloaded content is checked first, and the Widevine flag wins over Product.isDrm, so a
     * Widevine download maps to DRM_DASH_FILE even when isDrm is false. Streaming DRM content
     * always maps to DRM_DASH_STREAMING, so this method never returns NONE, a trailer type or
     * DRM_NCG_STREAMING.
     */
    @NonNull
    public static SourceType of(@NonNull MyPlayableContentModel playableModel) {
    	final DownloadEntity downloadEntity = playableModel.getDownloadEntity();
        // A download flag without a DownloadEntity is treated as streaming, and the null check
        // keeps the later isWidevineContents() call from dereferencing null.
        final boolean isDownloaded = playableModel.isDownloaded()
                && downloadEntity != null;
        final boolean isDrm = Product.isDrm(playableModel);
        if(isDownloaded) {
            if(downloadEntity.isWidevineContents()) {
                return DRM_DASH_FILE;
            }
            if(isDrm) {
                return DRM_NCG_FILE;
            }
            return NON_DRM_FILE;
        }
        if(isDrm) {
            return DRM_DASH_STREAMING;
        }
        return NON_DRM_STREAMING;
    }
}
