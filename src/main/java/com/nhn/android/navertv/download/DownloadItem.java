/*
 * Models one download of a purchased title by tying the playable content model to a persisted
 * download entity, the chosen file and live progress. The Builder either resumes from an existing
 * entity whose video file is still on disk, or starts a new entity with storage paths it computes.
 * In both cases it checks the paths and seeds sizes before construction. Callers then set state,
 * exception, URL and downloaded size as the download runs, completion flags and sizes pass through
 * to the entity, and toEntity turns the item back into a database row. Identity rests only on the
 * purchase id, through getKey.
 */
package com.nhn.android.navertv.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.db.Persistable;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.download.exception.DownloadException;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.network.client.model.right.RightRequestContext;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.storage.DirectoryType;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.ProtectionType;
import com.nhn.android.navertv.storage.file.FileIdFormatType;
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.File;

public class DownloadItem implements DownloadInfo, Persistable<DownloadedContent>, McmsParsable {

    private static final String TAG = "com.nhn.android.navertv.download.DownloadItem";

    /**
     * Starting point for both build and buildForKey. The auth token and right request context keep
     * their empty defaults unless the setters are called before building.
     */
    public static DownloadItem.Builder newBuilder(@NonNull MyPlayableContentModel playableModel) {
        return new DownloadItem.Builder(playableModel);
    }

    public static class Builder {

        @NonNull
        private final MyPlayableContentModel playableModel;
        /**
         * Starts as an empty string so build and buildForKey never receive a null token.
         */
        @NonNull
        private String authToken = "";
        @NonNull
        private RightRequestContext rightRequestContext = RightRequestContext.EMPTY;

        private Builder(@NonNull MyPlayableContentModel playableModel) {
            this.playableModel = playableModel;
        }

        /**
         * Returns an empty string when there is no writable directory for the stored storage
         * location and protection type, when that directory's path is blank, or when the format is
         * unknown. build turns that blank result into an exception. The path is the directory plus
         * separator plus titleId. A video gets the format's extension. An MP4 subtitle becomes
         * titleId + ".smi", while any other format keeps its extension before ".smi".
         */
        private String makePath(@NonNull String titleId, DownloadType downloadType) {
            // DRM products resolve to a different writable directory than non-DRM ones, so the DRM
            // flag decides where the file is written.
            ProtectionType protectionType = Product.isDrm(playableModel) ? ProtectionType.DRM : ProtectionType.NON_DRM;
            DirectoryType directoryType = DirectoryType.getWritable(DefaultPreference.INSTANCE.getStorageLocation(), protectionType);
            if (directoryType == null) {
                return "";
            }

            String directoryPath = directoryType.getPath();
            if (StringUtils.isBlank(directoryPath)) {
                return "";
            }
            FileIdFormatType formatType = FileIdFormatType.of(playableModel);
            if (formatType.isUnknown()) {
                return "";
            }

            String filePath = directoryPath + File.separator + titleId;
            // A DownloadType other than VIDEO or SUBTITLE falls through and returns an empty
            // string.
            switch (downloadType) {
                case VIDEO:
                    return filePath + formatType.getExtension();
                case SUBTITLE:
                    if (formatType == FileIdFormatType.MP4) {
                        filePath = filePath + ".smi";
                    } else {
                        filePath = filePath + formatType.getExtension() + ".smi";
                    }
                    return filePath;
            }

            return "";
        }

        /**
         * Throws IllegalArgumentException when the needed file model is missing or a required path
         * is blank. The resulting item always has a non-null entity and file model.
         */
        public DownloadItem build() {
            DownloadEntity existingDownloadEntity = playableModel.getDownloadEntity();
            String videoPath;
            String subtitlePath;
            boolean internalCdnContents;
            FileModel selectedFileModel;

            DownloadEntity newDownloadEntity;
            // An existing entity is reused only while its video file still exists. If the file is
            // gone, the entity is ignored and new paths are computed, so the download starts over.
            if (existingDownloadEntity != null && !FileUtils.isNotExistFile(existingDownloadEntity.getVideoPath())) {
                // When resuming, the item takes the file model recorded as downloaded rather than
                // the one currently selected.
                selectedFileModel = playableModel.getDownloadedFileModel();
                if (selectedFileModel == null) {
                    throw new IllegalArgumentException("DownloadedFileModel is null");
                }
                newDownloadEntity = new DownloadEntity(existingDownloadEntity);

                videoPath = newDownloadEntity.getVideoPath();
                subtitlePath = newDownloadEntity.getSubtitlePath();

            } else {
                selectedFileModel = playableModel.getSelectedFileModel();
                if (selectedFileModel == null) {
                    throw new IllegalArgumentException("SelectedFileModel is null");
                }
                // A fresh entity is keyed to the logged-in account's full id together with the
                // content model and the selected file.
                newDownloadEntity = new DownloadEntity(NLoginManager.getNaverFullId(), playableModel, selectedFileModel);

                videoPath = makePath(selectedFileModel.getFileName(), DownloadType.VIDEO);

                // Without a subtitle the path stays empty, which the subtitle check below allows
                // because it only applies when hasSubtitle is true.
                if (selectedFileModel.hasSubtitle()) {
                    subtitlePath = makePath(selectedFileModel.getFileName(), DownloadType.SUBTITLE);
                } else {
                    subtitlePath = "";
                }
            }

            // no download URL means the file is served from the internal CDN
            internalCdnContents = StringUtils.isBlank(selectedFileModel.getDownloadUrl());


            // A blank result from makePath ends here, so no item is ever built without a place to
            // write the video.
            if (StringUtils.isBlank(videoPath)) {
                throw new IllegalArgumentException("Video path is blank");
            }

            if (selectedFileModel.hasSubtitle() && StringUtils.isBlank(subtitlePath)) {
                throw new IllegalArgumentException("Subtitle path is blank");
            }

            // Zero is treated as an unknown size. A size already stored on a resumed entity is
            // kept, and only an unknown size is filled from the file model.
            if (newDownloadEntity.getVideoSize() == 0) {
                newDownloadEntity.setVideoSize(selectedFileModel.getSize());
            }
            // On the resume branch these setters write back the same paths that were just read.
            newDownloadEntity.setVideoPath(videoPath);
            newDownloadEntity.setSubtitlePath(subtitlePath);

            // Counts the bytes already on disk at the video path, skipping files matched by the
            // Widevine hidden-file filter. This seeds downloadedVideoSize so progress continues
            // from the partial file.
            long downloadedSize = FileUtils.getFileSizeByte(videoPath, WidevineHiddenFileExcludeFilter.INSTANCE);

            NLogger.i(TAG, "build", "videoPath: " + videoPath + ", subtitlePath: " + subtitlePath);

            return new DownloadItem(playableModel, newDownloadEntity, selectedFileModel, authToken, rightRequestContext, internalCdnContents, downloadedSize);
        }

        /**
         * Builds a light item with no entity and no file model, useful mainly for its purchase-id
         * key in equals and hashCode. Most getters return 0, -1, false or "" for it, and isValid
         * fails no later than the fileModel check.
         */
        public DownloadItem buildForKey() {
            return new DownloadItem(playableModel, null, null, authToken, rightRequestContext, false, 0);
        }

        public DownloadItem.Builder setAuthToken(@NonNull String authToken) {
            this.authToken = authToken;
            return this;
        }

        public DownloadItem.Builder setRightRequestContext(@NonNull RightRequestContext rightRequestContext) {
            this.rightRequestContext = rightRequestContext;
            return this;
        }
    }

    @NonNull
    private final MyPlayableContentModel playableModel;
    @Nullable
    private final MyContentUsageModel usageModel;
    @Nullable
    private DownloadEntity downloadEntity;
    @Nullable
    private final FileModel fileModel;
    @NonNull
    private final String authToken;
    @NonNull
    private final RightRequestContext rightRequestContext;
    private final boolean isInternalCdnContents;

    /**
     * downloadingUrl, state and downloadException are never set by the Builder. They stay null
     * until the setters are called while the download runs.
     */
    private String downloadingUrl;

    private DownloadState state;

    private DownloadException downloadException;

    /**
     * Starts as the on-disk size counted in build, or 0 from buildForKey, and is then updated
     * through setDownloadedVideoSize.
     */
    private long downloadedVideoSize;

    private DownloadItem(@NonNull MyPlayableContentModel myContentModel, @Nullable DownloadEntity downloadEntity,
                         @Nullable FileModel fileModel, @NonNull String authToken,
                         @NonNull RightRequestContext rightRequestContext,
                         boolean isInternalCdnContents,
                         long downloadedVideoSize) {
        this.playableModel = myContentModel;
        this.downloadEntity = downloadEntity;
        this.fileModel = fileModel;
        this.usageModel = myContentModel.getUsageModel();
        this.authToken = authToken;
        this.rightRequestContext = rightRequestContext;
        this.isInternalCdnContents = isInternalCdnContents;
        this.downloadedVideoSize = downloadedVideoSize;
    }

    @NonNull
    public String getAuthToken() {
        return authToken;
    }

    /**
     * The usage model's contents id takes priority, and the playable model's id is the fallback
     * when there is no usage model.
     */
    public int getContentsId() {
        if (usageModel != null) {
            return usageModel.getContentsId();
        }
        return playableModel.getContentsId();
    }

    @NonNull
    public MyPlayableContentModel getPlayableModel() {
        return playableModel;
    }

    @Nullable
    public MyContentUsageModel getUsageModel() {
        return usageModel;
    }

    @Nullable
    public FileModel getFileModel() {
        return fileModel;
    }

    @NonNull
    public RightRequestContext getRightRequestContext() {
        return rightRequestContext;
    }

    public boolean isDashAvailable() {
        return playableModel.isDashAvailable();
    }

    public DownloadException getDownloadException() {
        return downloadException;
    }

    /**
     * A positive cached size wins. Otherwise the size is read from disk on each call. For example,
     * with a cached 0 and an entity whose file holds 2048 bytes, the result is 2048.
     */
    public long getDownloadedVideoSize() {
        if (downloadedVideoSize > 0) {
            return downloadedVideoSize;
        }
        if (downloadEntity != null) {
            return FileUtils.getFileSizeByte(downloadEntity.getVideoPath(), WidevineHiddenFileExcludeFilter.INSTANCE);
        }
        return 0;
    }

    @Nullable
    public DownloadEntity getDownloadEntity() {
        return downloadEntity;
    }

    public String getDownloadingUrl() {
        return downloadingUrl;
    }

    /**
     * Returns -1 when there is no file model, as for items made by buildForKey.
     */
    public int getFileId() {
        if (fileModel == null) {
            return INVALID_RETURN_VALUE;
        }
        return fileModel.getFileId();
    }

    public int getFileServiceId() {
        if (fileModel == null) {
            return INVALID_RETURN_VALUE;
        }
        return fileModel.getFileServiceId();
    }

    /**
     * Returns the purchase id, or -1 when it is zero or negative. It gives the same value as
     * getPurchaseId, and equals and hashCode both depend on it.
     */
    @Override
    public int getKey() {
        if (playableModel.getPurchaseId() <= 0) {
            return INVALID_RETURN_VALUE;
        }
        return playableModel.getPurchaseId();
    }

    /**
     * @return 구매 ID
     */
    public int getPurchaseId() {
        if (playableModel.getPurchaseId() <= 0) {
            return INVALID_RETURN_VALUE;
        }
        return playableModel.getPurchaseId();
    }

    public String getServiceEndDateString() {
        return DateTimeUtils.getServerDateTimeString(playableModel.getServiceEndDate());
    }

    public String getServiceStartDateString() {
        return DateTimeUtils.getServerDateTimeString(playableModel.getServiceStartDate());
    }

    /**
     * @return DownloadState
     */
    public DownloadState getState() {
        return state;
    }

    public String getSubtitleFilePath() {
        if (downloadEntity != null) {
            return downloadEntity.getSubtitlePath();
        }
        return "";
    }

    public int getSubtitleFileServiceId() {
        if (fileModel == null) {
            return INVALID_RETURN_VALUE;
        }
        return fileModel.getSubtitleFileServiceId();
    }

    public long getTotalAudioSize() {
        if (downloadEntity != null) {
            return downloadEntity.getAudioSize();
        }
        return 0;
    }

    public long getTotalSubtitleSize() {
        if (downloadEntity != null) {
            return downloadEntity.getSubtitleSize();
        }
        return 0;
    }

    /**
     * A positive size stored on the entity wins, then the file model's size. For example, an
     * entity size of 0 with a file model size of 500 returns 500, and with neither present the
     * result is 0.
     */
    public long getTotalVideoSize() {
        if (downloadEntity != null && downloadEntity.getVideoSize() > 0) {
            return downloadEntity.getVideoSize();
        }
        if (fileModel != null) {
            return fileModel.getSize();
        }
        return 0;
    }

    public String getVideoFilePath() {
        if (downloadEntity != null) {
            return downloadEntity.getVideoPath();
        }
        return "";
    }

    public boolean hasSubtitle() {
        return fileModel != null && fileModel.hasSubtitle();
    }

    public boolean isDrm() {
        return Product.isDrm(playableModel);
    }

    public boolean isInternalCdnContents() {
        return isInternalCdnContents;
    }

    public boolean isSubtitleDownloadCompleted() {
        if (downloadEntity != null) {
            return downloadEntity.isSubtitleCompleted();
        }
        return false;
    }

    /**
     * Matches equals by hashing the key. All items with an invalid purchase id hash to -1.
     */
    @Override
    public int hashCode() {
        return getKey();
    }

    /**
     * The checks run in a fixed order, and only the first failure is logged before returning
     * false. The usage model comes from the playable model at construction, so content without one
     * is always invalid.
     */
    public boolean isValid() {
        if (playableModel.getPurchaseId() <= 0) {
            printMcmsLog("purchaseId is invalid");
            return false;
        }
        if (fileModel == null) {
            printMcmsLog("fileModel is null");
            return false;
        }
        if (fileModel.getFileId() <= 0) {
            printMcmsLog("fileId is invalid");
            return false;
        }
        if (StringUtils.isBlank(fileModel.getFileName())) {
            printMcmsLog("file name is blank");
            return false;
        }
        if (StringUtils.isBlank(fileModel.getFileIdentifier())) {
            printMcmsLog("file identifier is blank");
            return false;
        }
        if (usageModel == null) {
            printMcmsLog("UsageModel is null");
            return false;
        }
        if (usageModel.getContentsId() <= 0) {
            printMcmsLog("contentsId is invalid");
            return false;
        }

        return true;
    }

    /**
     * Sentinel returned by the id getters when the backing model is missing or the id is not
     * positive.
     */
    private static final int INVALID_RETURN_VALUE = -1;

    public boolean isNotValid() {
        return !isValid();
    }

    public boolean isVideoDownloadCompleted() {
        if (downloadEntity != null) {
            return downloadEntity.isVideoCompleted();
        }
        return false;
    }

    public boolean isWidevineContents() {
        if (downloadEntity != null) {
            return downloadEntity.isWidevineContents();
        }
        return false;
    }

    public boolean notEquals(Object obj) {
        return !equals(obj);
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof DownloadItem)) {
            return false;
        }

        DownloadItem item = (DownloadItem) obj;
        // Equality needs a positive key on this item and the same key on the other. An item whose
        // key is -1 therefore equals no item.
        if (getKey() > 0 && getKey() == item.getKey()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the entity. While it is null, the setters below that write through to the entity do
     * nothing, and the getters that read from it fall back to 0, false or "".
     */
    public void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
    }

    public void setDownloadException(DownloadException downloadException) {
        this.downloadException = downloadException;
    }

    public void setDownloadedVideoSize(long currentDownloadedSize) {
        this.downloadedVideoSize = currentDownloadedSize;
    }

    public void setDownloadingUrl(String downloadUrl) {
        this.downloadingUrl = downloadUrl;
    }

    /**
     * Writes the downloaded flag onto the shared playable model, not onto the download entity.
     */
    public void setDownloaded(boolean isCompleted) {
        playableModel.setDownloaded(isCompleted);
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    /**
     * Does nothing when there is no entity, so a completion flag set on an item from buildForKey
     * is lost.
     */
    public void setSubtitleDownloadCompleted(boolean isCompleted) {
        if (downloadEntity != null) {
            downloadEntity.setSubtitleCompleted(isCompleted);
        }
    }


    public void setTotalAudioSize(long audioSize) {
        if (downloadEntity != null) {
            downloadEntity.setAudioSize(audioSize);
        }
    }

    public void setTotalSubtitleSize(long subtitleSize) {
        if (downloadEntity != null) {
            downloadEntity.setSubtitleSize(subtitleSize);
        }
    }

    /**
     * Like the other size setters, this writes only to the entity. getTotalVideoSize reads the new
     * value back only while it is positive.
     */
    public void setTotalVideoSize(long videoSize) {
        if (downloadEntity != null) {
            downloadEntity.setVideoSize(videoSize);
        }
    }

    public void setVideoDownloadCompleted(boolean isCompleted) {
        if (downloadEntity != null) {
            downloadEntity.setVideoCompleted(isCompleted);
        }
    }

    @Override
    public String toString() {
        return "DownloadItem{" +
                "playableModel=" + playableModel +
                ", usageModel=" + usageModel +
                ", fileModel=" + fileModel +
                ", isInternalCdnContents=" + isInternalCdnContents +
                ", downloadEntity=" + downloadEntity +
                ", downloadingUrl='" + downloadingUrl + '\'' +
                ", state=" + state +
                ", downloadException=" + downloadException +
                ", downloadedVideoSize=" + downloadedVideoSize +
                '}';
    }

    /**
     * Logs at ERROR level under the isValid tag, attaching the failure text and this item's data
     * through parseModel.
     */
    private void printMcmsLog(String logText) {
        NLogger.print(
                McmsLogEvent2
                        .newBuilder(NLogLevel.ERROR, TAG + "::isValid", "error_log")
                        .addBaseInfo(logText)
                        .parseModel(this)
                        .build()
        );
    }


    /**
     * DB Entity 로 변경한다.
     *
     * @return DownloadedContent
     */
    @NonNull
    @Override
    public DownloadedContent toEntity() {
        // Quality is derived from the file model through Quality.ofMcms, or set to NONE without
        // one, and is stored on the entity just before it is persisted.
        if (downloadEntity != null) {
            FileModel fileModel = getFileModel();
            Quality quality = fileModel == null ? Quality.NONE : Quality.ofMcms(fileModel.getQuality());
            downloadEntity.setQuality(quality);
        }

        // The entity, which may be null, is attached to the playable model before that model is
        // converted below.
        playableModel.setDownloadEntity(downloadEntity);

        DownloadedContent downloadedContent = new DownloadedContent(
                playableModel.toEntity(),
                downloadEntity
        );

        return downloadedContent;
    }
}
