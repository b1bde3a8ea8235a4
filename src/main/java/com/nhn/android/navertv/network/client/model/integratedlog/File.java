/*
 * Serializable description of the media file behind a playback log: file and service-file sequence
 * numbers, screen quality, DRM type name and local path. The factory method of builds it from a
 * playable content model. It prefers download data, then the selected file model, and otherwise
 * records only the DRM type. The nested DrmType enum derives the DRM name from the source type and
 * formats it for the log.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.Serializable;

public class File implements Serializable {

    private static final long serialVersionUID = 6618813158968841500L;

    @SerializedName("fileSeq")
    @Expose
    Integer fileSeq;

    @SerializedName("svcFileSeq")
    @Expose
    Integer svcFileSeq;

    @SerializedName("screenQuality")
    @Expose
    String screenQuality;

    @SerializedName("drmType")
    @Expose
    String drmType;

    @SerializedName("localPath")
    @Expose
    String localPath;

    public File(Integer fileSeq, Integer svcFileSeq, String screenQuality, String drmType, String localPath) {
        this.fileSeq = fileSeq;
        this.svcFileSeq = svcFileSeq;
        this.screenQuality = screenQuality;
        this.drmType = drmType;
        this.localPath = localPath;
    }

    public File(String drmType) {
        this.drmType = drmType;
    }

    public static File of(MyPlayableContentModel video) {
        // The DRM type is computed first because every return path below carries it.
        String drmType = DrmType.of(SourceType.of(video)).getLogName();
        FileModel fileModel = video.getSelectedFileModel();
        DownloadEntity download = video.getDownloadEntity();
        // A download takes precedence over the selected file model. Service id, quality and video
        // path come from the download entity, and only fileSeq comes from the file model, which is
        // null when none is selected.
        if (download != null) {
            return new File(
                    fileModel == null ? null : fileModel.getFileId(),
                    download.getFileServiceId(),
                    download.getQuality().getMcmsValue(),
                    drmType,
                    download.getVideoPath());
        }

        // No download: ids and quality come from the file model, and localPath stays null.
        if (fileModel != null) {
            return new File(
                    fileModel.getFileId(),
                    fileModel.getFileServiceId(),
                    fileModel.getQuality(),
                    drmType,
                    null
            );
        }
        // Neither source is present, so only drmType is set and every other field is null.
        return new File(drmType);
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getDrmType() {
        return drmType;
    }

    public Integer getFileSeq() {
        return fileSeq;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getScreenQuality() {
        return screenQuality;
    }

    public Integer getSvcFileSeq() {
        return svcFileSeq;
    }

    @Override
    public String toString() {
        return "File{" +
                "fileSeq=" + fileSeq +
                ", screenQuality='" + screenQuality + '\'' +
                ", drmType='" + drmType + '\'' +
                ", localPath='" + localPath + '\'' +
                '}';
    }

    public enum DrmType {
        NONE,
        NCG,
        WIDEVINE;

        /**
         * NCG is checked before Widevine, so a source reporting both is logged as NCG; anything
         * else is NONE.
         */
        public static DrmType of(@NonNull SourceType sourceType) {
            if (sourceType.isNcg()) {
                return NCG;
            }

            if (sourceType.isWidevine()) {
                return WIDEVINE;
            }

            return NONE;
        }

        /**
         * Passes the constant name through StringUtils.toCamelCase, so the logged string depends
         * on that helper rather than on name() directly.
         */
        public String getLogName() {
            return StringUtils.toCamelCase(name());
        }
    }
}
