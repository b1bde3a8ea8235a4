/*
 * Sorts how content is played into none, plain or DRM streaming, downloaded file variants and
 * trailers, where DRM means NCG or Widevine DASH. The tests group the constants, and of works out
 * a type from a content model by checking downloads before streaming.
 */
package com.nhn.android.navertv.player.constants;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.drm.WidevineManager;
import com.nhn.android.navertv.player.PlaybackInfoDataSource;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.ui.model.my.constants.Product;

public enum SourceType {
    /**
     * NONE belongs to none of the groups below, and trailers count as neither DRM, file nor
     * streaming.
     */
    NONE,
    NON_DRM_STREAMING,
    NON_DRM_FILE,
    DRM_NCG_STREAMING,
    DRM_NCG_FILE,
    DRM_DASH_STREAMING,
    DRM_DASH_FILE,
    TRAILER_MP4,
    TRAILER_HLS;

    public boolean isDrm() {
        return this == DRM_NCG_STREAMING || this == DRM_NCG_FILE ||
                this == DRM_DASH_STREAMING || this == DRM_DASH_FILE;
    }

    public boolean isFile() {
        return this == DRM_NCG_FILE || this == NON_DRM_FILE || this == DRM_DASH_FILE;
    }

    public boolean isNcg() {
        return this == DRM_NCG_STREAMING || this == DRM_NCG_FILE;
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
        return this == DRM_DASH_STREAMING || this == DRM_NCG_STREAMING || this == NON_DRM_STREAMING;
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
     * Never returns NONE or a trailer type.
     */
    @NonNull
    public static SourceType of(@NonNull MyPlayableContentModel contentModel) {
        DownloadEntity downloadEntity = contentModel.getDownloadEntity();
        boolean playableDownloadEntity = contentModel.isDownloaded() && downloadEntity != null;
        boolean drm = Product.isDrm(contentModel);

        // A download counts only if the entity is non-null as well. The entity's Widevine flag
        // wins over the product DRM check, so a downloaded DRM item with Widevine contents gives
        // DRM_DASH_FILE, not DRM_NCG_FILE.
        if (playableDownloadEntity) {
            if (downloadEntity.isWidevineContents()) {
                return DRM_DASH_FILE;
            }

            if (drm) {
                return DRM_NCG_FILE;
            } else {
                return NON_DRM_FILE;
            }
        }

        // DASH streaming needs all three conditions: DASH offered by the model, L1 Widevine on the
        // device, and the content id accepted by WidevineManager. If any one fails, the product
        // DRM flag chooses between NCG and non-DRM streaming.
        if (contentModel.isDashAvailable() &&
                WidevineManager.INSTANCE.isL1WidevineAvailable() &&
                WidevineManager.INSTANCE.isAvailableContents(contentModel.getContentsId())) {
            return DRM_DASH_STREAMING;
        }

        if (drm) {
            return DRM_NCG_STREAMING;
        } else {
            return NON_DRM_STREAMING;
        }
    }

    @NonNull
    public static SourceType of(@NonNull PlaybackInfoDataSource playbackInfoDataSource) {
        return of(playbackInfoDataSource.getPlayableModel());
    }

}
