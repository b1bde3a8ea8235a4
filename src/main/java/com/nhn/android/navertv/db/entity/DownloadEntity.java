/*
 * Holds the record of one downloaded file: a row of the download table that is tied to a
 * ContentEntity row by user and purchase, and that Parceler can also carry through its parcel
 * constructor. Instances are created empty by Room's constructor, from a content model and file
 * model, or as a copy with a fresh uuid. setVideoInfo and setSubtitleInfo then measure the files
 * on disk to fill in sizes and completion flags, which isValidVideoFile reads. equals and hashCode
 * ignore uuid, quality, paths, sizes and flags.
 */
package com.nhn.android.navertv.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.nhn.android.navertv.db.converter.QualityConverter;
import com.nhn.android.navertv.drm.WidevineManager;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

import java.util.Objects;
import java.util.UUID;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * The primary key is userId, purchaseId and fileIdentifier, while equals also compares contentsId.
 * Equal objects therefore always share a key, but two rows with the same key and different
 * contentsId compare unequal.
 */
@Parcel(Parcel.Serialization.BEAN)
@Entity(
        tableName = "download",
        foreignKeys = @ForeignKey(
                entity = ContentEntity.class,
                parentColumns = {"userId", "liqidSeq"},
                childColumns = {"download_userId", "download_liqidSeq"},
                onUpdate = ForeignKey.CASCADE),
        primaryKeys = {"download_userId", "download_liqidSeq", "fileIdentifier"})
public class DownloadEntity implements BaseEntity, McmsParsable {
    // 다운로드 고유 id (UUID)
    @NonNull
    @ColumnInfo(name = "download__id")
    private String uuid;

    // DB 식별자 (ContentEntity 참조)
    @NonNull
    @ColumnInfo(name = "download_userId")
    private String userId;

    // Mcms 다중제품 번호
    @ColumnInfo(name = "download_liqidSeq")
    private int purchaseId;

    // Mcms 컨텐츠 번호
    @ColumnInfo(name = "download_cntsSeq")
    private int contentsId;
    // Mcms 파일 name
    @NonNull
    @ColumnInfo(name = "fileIdentifier")
    private String fileIdentifier;
    // Mcms 파일 seq
    @ColumnInfo(name = "svcFileSeq")
    private int fileServiceId;
    // 화질
    @ColumnInfo(name = "quality")
    @TypeConverters({QualityConverter.class})
    @NonNull
    private Quality quality;

    // 비디오 파일 경로
    @NonNull
    @ColumnInfo(name = "video_path")
    private String videoPath;
    // 비디오 파일 사이즈
    @ColumnInfo(name = "video_size")
    private long videoSize;
    // 오디오 파일 사이즈
    @ColumnInfo(name = "audio_size")
    private long audioSize;
    // 비디오 다운로드 완료 상태
    @ColumnInfo(name = "video_completed")
    private boolean videoCompleted;

    // 자막 파일 경로
    @NonNull
    @ColumnInfo(name = "subtitle_path")
    private String subtitlePath;
    // 자막 파일 사이즈
    @ColumnInfo(name = "subtitle_size")
    private long subtitleSize;
    // 자막 다운로드 완료 상태
    @ColumnInfo(name = "subtitle_completed")
    private boolean subtitleCompleted;
    // 와이드바인 컨텐츠 여부
    @ColumnInfo(name = "widevine_contents")
    private boolean widevineContents;

    // Room uses this constructor, then fills the remaining columns through the setters. Quality
    // starts at NONE and both paths start empty so the non-null columns hold values, while ids,
    // sizes and flags keep their zero or false defaults.
    public DownloadEntity(@NonNull String userId, int purchaseId, @NonNull String fileIdentifier) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.purchaseId = purchaseId;
        this.fileIdentifier = fileIdentifier;
        this.quality = Quality.NONE;
        this.videoPath = "";
        this.subtitlePath = "";
    }

    // Parceler rebuilds entities through this constructor, and the Room annotation keeps Room from
    // choosing it.
    @ParcelConstructor
    @Ignore
    public DownloadEntity(@NonNull String uuid, @NonNull String userId,
                          int purchaseId, int contentsId,
                          @NonNull String fileIdentifier, int fileServiceId, @NonNull Quality quality,
                          @NonNull String videoPath, long videoSize, long audioSize,
                          boolean videoCompleted,
                          @NonNull String subtitlePath, long subtitleSize, boolean subtitleCompleted,
                          boolean widevineContents) {
        this.uuid = uuid;
        this.userId = userId;
        this.purchaseId = purchaseId;
        this.contentsId = contentsId;
        this.fileIdentifier = fileIdentifier;
        this.fileServiceId = fileServiceId;

        // Quality is the only argument given a fallback; a null from the parcel becomes
        // Quality.NONE.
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

    @Ignore
    public DownloadEntity(@NonNull String userId, MyPlayableContentModel activeDownload, FileModel fileModel) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.purchaseId = activeDownload.getPurchaseId();
        this.contentsId = activeDownload.getContentsId();
        this.fileIdentifier = fileModel.getFileIdentifier();
        this.fileServiceId = fileModel.getFileServiceId();
        // All three checks must pass; because && short-circuits, WidevineManager is not consulted
        // when DASH is unavailable. The contents id is read from this.contentsId, so it must be
        // assigned first.
        this.widevineContents = activeDownload.isDashAvailable()
                && WidevineManager.INSTANCE.isL1WidevineAvailable()
                && WidevineManager.INSTANCE.isAvailableContents(this.contentsId);

        this.quality = Quality.ofMcms(fileModel.getQuality());
        this.videoPath = "";
        this.subtitlePath = "";
    }

    @Ignore
    public DownloadEntity(DownloadEntity origin) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = origin.userId;
        this.purchaseId = origin.purchaseId;
        this.contentsId = origin.contentsId;
        this.fileIdentifier = origin.fileIdentifier;
        this.fileServiceId = origin.fileServiceId;
        this.quality = ObjectUtils.defaultIfNull(origin.quality, Quality.NONE);

        this.videoPath = origin.videoPath;
        this.videoSize = origin.videoSize;
        this.audioSize = origin.audioSize;
        this.videoCompleted = origin.videoCompleted;
        this.subtitlePath = origin.subtitlePath;
        this.subtitleSize = origin.subtitleSize;
        this.subtitleCompleted = origin.subtitleCompleted;

        this.widevineContents = origin.widevineContents;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DownloadEntity that = (DownloadEntity) o;
        // Identity is user, purchase, contents and file identifier. A null userId or
        // fileIdentifier would throw here, which the NonNull contract rules out.
        return purchaseId == that.purchaseId
                && contentsId == that.contentsId
                && userId.equals(that.userId)
                && fileIdentifier.equals(that.fileIdentifier);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so the setters for them change the hash of
        // an instance already placed in a hash-based collection.
        return Objects.hash(userId, purchaseId, contentsId, fileIdentifier);
    }

    public String getAudioPath() {
        // Only Widevine downloads have an audio path, derived from the video path. For example,
        // "/d/abc" gives "/d/abc/sona"; other downloads get an empty string.
        return isWidevineContents()
                ? getVideoPath() + "/sona"
                : "";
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
        return subtitlePath;
    }

    public long getSubtitleSize() {
        return subtitleSize;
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

    public boolean isSubtitleCompleted() {
        return subtitleCompleted;
    }

    public boolean isValidVideoFile() {
        // Both the stored flag and a file that still exists at videoPath are required; a completed
        // download whose file was deleted counts as invalid.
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
        // Unlike the constructors, this applies no NONE fallback.
        this.quality = quality;
    }

    public void setSubtitleCompleted(boolean subtitleCompleted) {
        this.subtitleCompleted = subtitleCompleted;
    }

    // Records the path. The stored size acts as the expected total and is taken from disk only
    // while it is still 0; completion needs a non-zero measured size equal to it.
    public void setSubtitleInfo(@NonNull String subtitlePath) {
        setSubtitlePath(subtitlePath);

        // For example, with a stored size of 0 and 4096 bytes on disk, the size becomes 4096 and
        // the subtitle is complete. With a stored 8192, the same read leaves it incomplete. A
        // missing or empty file measures 0 and is never complete.
        long subtitleSize = FileUtils.getFileSizeByte(subtitlePath);
        if (getSubtitleSize() == 0) {
            setSubtitleSize(subtitleSize);
        }
        setSubtitleCompleted(subtitleSize > 0 && subtitleSize == this.getSubtitleSize());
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
        // uuid is not part of equals or hashCode, so replacing it does not change identity.
        this.uuid = uuid;
    }

    public void setVideoCompleted(boolean videoCompleted) {
        this.videoCompleted = videoCompleted;
    }

    // Works like setSubtitleInfo, but measures videoPath with WidevineHiddenFileExcludeFilter
    // passed to the size lookup.
    public void setVideoInfo(@NonNull String videoPath) {
        setVideoPath(videoPath);

        long videoSize = FileUtils.getFileSizeByte(videoPath, WidevineHiddenFileExcludeFilter.INSTANCE);
        if (getVideoSize() == 0) {
            setVideoSize(videoSize);
        }
        // The measured size must be non-zero and match the stored expected size, which was either
        // set earlier or just copied from this measurement.
        setVideoCompleted(videoSize > 0 && videoSize == this.getVideoSize());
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
        // Lists every field, uuid included, unlike equals.
        return "DownloadEntity{" +
                "uuid='" + uuid + '\'' +
                ", userId='" + userId + '\'' +
                ", purchaseId=" + purchaseId +
                ", contentsId=" + contentsId +
                ", fileIdentifier='" + fileIdentifier + '\'' +
                ", fileServiceId=" + fileServiceId +
                ", quality=" + quality + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", videoSize=" + videoSize +
                ", audioSize=" + audioSize +
                ", videoCompleted=" + videoCompleted +
                ", subtitlePath='" + subtitlePath + '\'' +
                ", subtitleSize=" + subtitleSize +
                ", subtitleCompleted=" + subtitleCompleted +
                ", widevineContents=" + widevineContents +
                '}';
    }

}
