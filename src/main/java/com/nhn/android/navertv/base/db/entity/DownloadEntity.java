/*
 * Stores one downloaded file of a purchased content as a Room row in the download table, keyed by
 * user, purchase and file identifier and tied to the matching content row; it also moves between
 * Android components as a Parcelable. A new row starts from the content and file models with empty
 * paths and zero sizes. setVideoInfo and setSubtitleInfo then record the local paths, measure the
 * files on disk and decide completion by comparing the measured size with the stored size.
 * writeToParcel and readParcel must keep the same field order, because the parcel carries no field
 * names.
 */
package com.nhn.android.navertv.base.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;
import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import com.nhn.android.navertv.base.db.converter.QualityConverter;
import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.ObjectUtils;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.UUID;

/**
 * The composite key lets one user and purchase hold several files, one row per fileIdentifier. The
 * foreign key ties each row to a content row with the same userId and liqidSeq.
 */
@Entity(
        tableName = "download",
        primaryKeys = {"download_userId", "download_liqidSeq", "fileIdentifier"},
        foreignKeys = @ForeignKey(
                entity = ContentEntity.class,
                parentColumns = {"userId", "liqidSeq"},
                childColumns = {"download_userId", "download_liqidSeq"},
                onUpdate = 5
        ))
public class DownloadEntity implements BaseEntity, McmsParsable, Parcelable {

    // UUID 는 DB 내부적으로 의미있게 사용되지 않는다.
    @ColumnInfo(name = "download__id")
    @NonNull
    private String uuid;


    // First part of both the primary key and the foreign key; together with download_liqidSeq it
    // must match the parent content row.
    @ColumnInfo(name = "download_userId")
    @NonNull
    private String userId;


    /**
     * 구매 정보 Id (liqidSeq)
     */
    @ColumnInfo(name = "download_liqidSeq")
    private int purchaseId;


    /**
     * 컨텐츠 Id (cntsSeq)
     */
    @ColumnInfo(name = "download_cntsSeq")
    private int contentsId;


    /**
     * 파일 식별자
     */
    @ColumnInfo(name = "fileIdentifier")
    @NonNull
    private String fileIdentifier;


    // Set from the file model in the model-based constructor; it is not part of the key, equals or
    // hashCode.
    @ColumnInfo(name = "svcFileSeq")
    private int fileServiceId;


    /**
     * 다운로드 품질
     */
    @ColumnInfo(name = "quality")
    @TypeConverters(QualityConverter.class)
    @NonNull
    private Quality quality;


    /**
     * 로컬 저장된 비디오 파일 경로. 비워둔 상태일 수 있음
     * Widevine Contents 의 경우 오디오 경로는 videoPath 하위 폴더로 "/sona"가 붙음
     */
    @ColumnInfo(name = "video_path")
    @NonNull
    private String videoPath;


    /**
     * 다운로드 완료된 비디오 파일의 사이즈.
     */
    @ColumnInfo(name = "video_size")
    private long videoSize;


    /**
     * 다운로드 완료된 오디오 파일의 사이즈.
     */
    @ColumnInfo(name = "audio_size")
    private long audioSize;


    /**
     * 비디오 다운로드 완료 여부
     */
    @ColumnInfo(name = "video_completed")
    private boolean videoCompleted;


    /**
     * 현재 다운로드 한 자막의 경로입니다.
     */
    @ColumnInfo(name = "subtitle_path")
    @NonNull
    private String subtitlePath;


    /**
     * 다운로드 완료된 자막 파일의 사이즈.
     */
    @ColumnInfo(name = "subtitle_size")
    private long subtitleSize;


    /**
     * 자막 다운로드 완료 여부
     */
    @ColumnInfo(name = "subtitle_completed")
    private boolean subtitleCompleted;


    /**
     * Widevine Contents 여부
     */
    @ColumnInfo(name = "widevine_contents")
    private boolean widevineContents;


    // Room builds rows with this constructor, the only one not marked @Ignore, and fills the other
    // columns through the setters, so on load the random uuid here is replaced by the stored one.
    // The non-null string columns start empty and quality starts as NONE, so no @NonNull column
    // begins as null.
    public DownloadEntity(@NonNull String userId, int purchaseId, @NonNull String fileIdentifier) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.purchaseId = purchaseId;
        this.fileIdentifier = fileIdentifier;

        this.quality = Quality.NONE;
        this.videoPath = "";
        this.subtitlePath = "";
    }

    // Builds a fresh row for a file about to be downloaded. Ids come from the two models, a DRM
    // product sets widevineContents, and sizes and completion flags stay zero or false until
    // setVideoInfo or setSubtitleInfo runs.
    @Ignore
    public DownloadEntity(@NonNull String userId, @NonNull MyPlayableContentModel playableContentModel, @NonNull FileModel mcmsFile) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.purchaseId = playableContentModel.getPurchaseId();
        this.contentsId = playableContentModel.getContentsId();
        this.fileIdentifier = mcmsFile.getFileIdentifier();
        this.fileServiceId = mcmsFile.getFileServiceId();
        this.widevineContents = playableContentModel.getProduct().isDrm();

        this.quality = Quality.ofMcms(mcmsFile.getQuality());

        this.videoPath = "";
        this.subtitlePath = "";
    }

    // Full-field constructor used by readParcel; a null quality falls back to NONE, so getQuality
    // can keep its non-null promise.
    @Ignore
    public DownloadEntity(@NonNull String uuid, @NonNull String userId, int purchaseId, int contentsId, @NonNull String fileIdentifier, int fileServiceId, @NonNull Quality quality, @NonNull String videoPath, long videoSize, long audioSize, boolean videoCompleted, @NonNull String subtitlePath, long subtitleSize, boolean subtitleCompleted, boolean widevineContents) {
        this.uuid = uuid;
        this.userId = userId;
        this.purchaseId = purchaseId;
        this.contentsId = contentsId;
        this.fileIdentifier = fileIdentifier;
        this.fileServiceId = fileServiceId;
        this.quality = ObjectUtils.defaultIfNull(quality, Quality.NONE);
        this.videoPath = videoPath;
        this.videoSize = videoSize;
        this.audioSize = audioSize;
        this.videoCompleted = videoCompleted;
        this.subtitlePath = subtitlePath;
        this.subtitleSize = subtitleSize;
        this.subtitleCompleted = subtitleCompleted;
        this.widevineContents = widevineContents;
    }

    // Copies every column except uuid, which is regenerated. Because equals ignores uuid, the copy
    // is a separate record that still equals src.
    @Ignore
    public DownloadEntity(DownloadEntity src) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = src.userId;
        this.purchaseId = src.purchaseId;
        this.contentsId = src.contentsId;
        this.fileIdentifier = src.fileIdentifier;
        this.fileServiceId = src.fileServiceId;
        this.quality = ObjectUtils.defaultIfNull(src.quality, Quality.NONE);
        this.videoPath = src.videoPath;
        this.videoSize = src.videoSize;
        this.audioSize = src.audioSize;
        this.videoCompleted = src.videoCompleted;
        this.subtitlePath = src.subtitlePath;
        this.subtitleSize = src.subtitleSize;
        this.subtitleCompleted = src.subtitleCompleted;
        this.widevineContents = src.widevineContents;
    }

    // Entry point used by CREATOR; reads the fields in exactly the order writeToParcel wrote them.
    static DownloadEntity fromParcel(Parcel src) {
        return readParcel(src);
    }

    private static DownloadEntity readParcel(Parcel src) {
        String uuid = src.readString();
        String userId = src.readString();
        int purchaseId = src.readInt();
        int contentsId = src.readInt();
        String fileIdentifier = src.readString();
        int fileServiceId = src.readInt();

        String qualityName = src.readString();
        // Quality travels as its enum name. A null name gives NONE, while a name with no matching
        // constant makes valueOf throw.
        Quality quality = qualityName == null ? Quality.NONE : Quality.valueOf(qualityName);

        String videoPath = src.readString();
        long videoSize = src.readLong();
        long audioSize = src.readLong();
        // Booleans are written as 1 or 0; any value other than 1 reads back as false.
        boolean videoCompleted = src.readInt() == 1;
        String subtitlePath = src.readString();
        long subtitleSize = src.readLong();
        boolean subtitleCompleted = src.readInt() == 1;
        boolean widevineContents = src.readInt() == 1;
        return new DownloadEntity(
                uuid, userId, purchaseId, contentsId, fileIdentifier, fileServiceId, quality, videoPath, videoSize,
                audioSize, videoCompleted, subtitlePath, subtitleSize, subtitleCompleted, widevineContents);
    }

    // Two rows are equal when user, purchase, content id, file identifier and video path all
    // match; uuid, sizes, quality and flags are not compared.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DownloadEntity that = (DownloadEntity) o;
        return purchaseId == that.purchaseId && contentsId == that.contentsId && userId.equals(that.userId)
                && fileIdentifier.equals(that.fileIdentifier) && StringUtils.equals(videoPath, that.videoPath);
    }

    // Only Widevine downloads have a separate audio location, the sona folder under the video
    // path: for example, videoPath /data/dl/123 gives /data/dl/123/sona. Other downloads return an
    // empty string.
    public String getAudioPath() {
        return isWidevineContents() ? videoPath + "/sona" : "";
    }

    public long getAudioSize() {
        return audioSize;
    }

    public int getContentsId() {
        return contentsId;
    }

    @NonNull
    public String getFileIdentifier() {
        return fileIdentifier;
    }

    public int getFileServiceId() {
        return fileServiceId;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    @NonNull
    public Quality getQuality() {
        return quality;
    }

    @NonNull
    public String getSubtitlePath() {
        return this.subtitlePath;
    }

    public long getSubtitleSize() {
        return this.subtitleSize;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getUuid() {
        return uuid;
    }

    @NonNull
    public String getVideoPath() {
        return videoPath;
    }

    public long getVideoSize() {
        return videoSize;
    }

    // Hashes a subset of the fields that equals compares, so equal objects always hash alike.
    // Entries that differ only in videoPath share a hash but are not equal.
    @Override
    public int hashCode() {
        return Objects.hash(userId, purchaseId, contentsId, fileIdentifier);
    }

    public boolean isSubtitleCompleted() {
        return subtitleCompleted;
    }

    // True only when the completion flag is set and a file still exists at videoPath, so a
    // finished download later removed from disk counts as invalid.
    public boolean isValidVideoFile() {
        return isVideoCompleted() && FileUtils.isExistFile(getVideoPath());
    }

    public boolean isVideoCompleted() {
        return videoCompleted;
    }

    public boolean isWidevineContents() {
        return widevineContents;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public void setContentsId(int contentsId) {
        this.contentsId = contentsId;
    }

    public void setFileIdentifier(@NonNull String fileIdentifier) {
        this.fileIdentifier = fileIdentifier;
    }

    public void setFileServiceId(int fileServiceId) {
        this.fileServiceId = fileServiceId;
    }

    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setQuality(@NonNull Quality quality) {
        this.quality = quality;
    }

    public void setSubtitleCompleted(boolean subtitleCompleted) {
        this.subtitleCompleted = subtitleCompleted;
    }

    // Records the subtitle path and measures the file. A stored size of zero means no target size
    // is known yet, so the measured size is adopted. Completion then requires a non-empty file
    // whose size equals the stored size. Example: stored 0 and a file of 2048 bytes gives size
    // 2048, completed true; stored 4096 and a file of 2048 leaves size 4096, completed false; a
    // file measuring 0 gives completed false.
    public void setSubtitleInfo(@NonNull String subtitlePath) {
        setSubtitlePath(subtitlePath);

        long fileSize = FileUtils.getFileSizeByte(subtitlePath);

        if (getSubtitleSize() == 0) {
            setSubtitleSize(fileSize);
        }
        setSubtitleCompleted(fileSize > 0 && fileSize == getSubtitleSize());
    }

    public void setSubtitlePath(@NonNull String subtitlePath) {
        this.subtitlePath = subtitlePath;
    }

    public void setSubtitleSize(long subtitleSize) {
        this.subtitleSize = subtitleSize;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setUuid(@NonNull String uuid) {
        this.uuid = uuid;
    }

    public void setVideoCompleted(boolean videoCompleted) {
        this.videoCompleted = videoCompleted;
    }

    // Applies the same rule as setSubtitleInfo to the video. A zero videoSize adopts the measured
    // size; otherwise the stored size is the target. Example: videoSize 500000 with 300000 bytes
    // measured is not completed, and a later call measuring 500000 is. Because the size is only
    // written while it is zero, the first non-zero measurement becomes the target for later calls.
    public void setVideoInfo(@NonNull String videoPath) {
        setVideoPath(videoPath);

        // Widevine 숨김 파일은 크기 계산에서 제외한다.
        long fileSize = FileUtils.getFileSizeByte(videoPath, WidevineHiddenFileExcludeFilter.INSTANCE);

        if (getVideoSize() == 0) {
            setVideoSize(fileSize);
        }
        setVideoCompleted(fileSize > 0 && fileSize == getVideoSize());
    }

    public void setVideoPath(@NonNull String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setWidevineContents(boolean widevineContents) {
        this.widevineContents = widevineContents;
    }

    @Override
    public String toString() {
        return "DownloadEntity{" +
                "uuid='" + uuid + '\'' +
                ", userId='" + userId + '\'' +
                ", purchaseId=" + purchaseId +
                ", contentsId=" + contentsId +
                ", fileIdentifier='" + fileIdentifier + '\'' +
                ", fileServiceId=" + fileServiceId +
                ", quality=" + quality +
                "', videoPath='" + videoPath + '\'' +
                ", videoSize=" + videoSize +
                ", audioSize=" + audioSize +
                ", videoCompleted=" + videoCompleted +
                ", subtitlePath='" + subtitlePath + '\'' +
                ", subtitleSize=" + subtitleSize +
                ", subtitleCompleted=" + subtitleCompleted +
                ", widevineContents=" + widevineContents +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The field order here is the format that readParcel reads back. Adding, removing or
    // reordering a field needs the same change there. A null quality is written as the name of
    // NONE.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(userId);
        dest.writeInt(purchaseId);
        dest.writeInt(contentsId);
        dest.writeString(fileIdentifier);
        dest.writeInt(fileServiceId);
        dest.writeString((quality == null ? Quality.NONE : quality).name());
        dest.writeString(videoPath);
        dest.writeLong(videoSize);
        dest.writeLong(audioSize);
        dest.writeInt(videoCompleted ? 1 : 0);
        dest.writeString(subtitlePath);
        dest.writeLong(subtitleSize);
        dest.writeInt(subtitleCompleted ? 1 : 0);
        dest.writeInt(widevineContents ? 1 : 0);
    }


    // Required by Parcelable so Android can rebuild entities, and arrays of them, from a Parcel.
    public static final Parcelable.Creator<DownloadEntity> CREATOR = new Parcelable.Creator<DownloadEntity>() {
        @Override
        public DownloadEntity createFromParcel(Parcel parcel) {
            return DownloadEntity.fromParcel(parcel);
        }

        @Override
        public DownloadEntity[] newArray(int size) {
            return new DownloadEntity[size];
        }
    };
}
