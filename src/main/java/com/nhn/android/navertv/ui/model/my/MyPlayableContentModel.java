/*
 * Represents one purchased or downloaded item in the user's list and answers the questions
 * playback screens ask about it: which files and qualities exist, and whether it can play, stream,
 * cast or resume. Its data comes from up to three sources. A detail model and a usage model have
 * setters that also copy their values into inherited fields, and a download entity is inherited
 * from the parent. Several answers prefer one source and fall back to another, in orders that
 * differ per method. The three availability flags sit in AtomicBoolean fields and reach the parcel
 * reader through the annotated constructor and getters.
 */
package com.nhn.android.navertv.ui.model.my;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.network.client.model.integratedlog.Contents;
import com.nhn.android.navertv.network.client.model.integratedlog.File;
import com.nhn.android.navertv.network.client.model.my.CaptionFile;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.network.constants.Mcms;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.ui.model.FileInfoUiModel;
import com.nhn.android.navertv.ui.model.my.constants.Acquisition;
import com.nhn.android.navertv.ui.model.my.constants.Category;
import com.nhn.android.navertv.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.ui.model.my.constants.PlayState;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.ui.model.my.constants.Rating;
import com.nhn.android.navertv.ui.model.my.constants.ServerDownloadState;
import com.nhn.android.navertv.ui.model.my.constants.Translation;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public class MyPlayableContentModel extends MyContentUiModel {

    private final AtomicBoolean isDownloaded = new AtomicBoolean(false);
    private final AtomicBoolean isStreamingAvailable = new AtomicBoolean(false);
    private final AtomicBoolean isDownloadAvailable = new AtomicBoolean(false);
    @Nullable
    MyContentDetailModel detailModel;
    @Nullable
    MyContentUsageModel usageModel;
    String videoDownloadUrl;

    @ParcelConstructor
    MyPlayableContentModel(@ParcelProperty("isDownloaded") boolean isDownloaded,
                           @ParcelProperty("isStreamingAvailable") boolean isStreamingAvailable,
                           @ParcelProperty("isDownloadAvailable") boolean isDownloadAvailable) {
        this.isDownloaded.set(isDownloaded);
        this.isStreamingAvailable.set(isStreamingAvailable);
        this.isDownloadAvailable.set(isDownloadAvailable);
    }

    public MyPlayableContentModel(ContentUiModel contentModel) {
        super(contentModel);
    }

    public MyPlayableContentModel(int purchaseId) {
        super(purchaseId);
    }


    /**
     * Qualities come from the detail model's available files via Quality.toList, and the list is
     * empty until a detail model is set.
     */
    @NonNull
    private List<Quality> getAvailableQualityList() {
        return (detailModel == null) ? Collections.emptyList() : Quality.toList(detailModel.getAvailableFiles());
    }

    @NonNull
    private List<FileModel> getDashFileModels() {
        return (detailModel == null) ? Collections.emptyList() : detailModel.getDashFiles();
    }

    /**
     * A downloaded item offers exactly one quality, the one stored in its download entity.
     */
    @NonNull
    private List<Quality> getDownloadedQuality() {
        if (downloadEntity == null) {
            return Collections.emptyList();
        } else {
            return Collections.singletonList(downloadEntity.getQuality());
        }
    }

    @NonNull
    private List<FileModel> getFileModels() {
        return (detailModel == null) ? Collections.emptyList() : detailModel.getFiles();
    }

    /**
     * Only the exact same class can be equal, so subclasses never equal this class. Inherited
     * fields are checked through super.equals before this class's own fields.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (this == obj) {
            isEquals = true;
        } else if (obj != null && getClass() == obj.getClass()) {
            if (!super.equals(obj)) {
                return false;
            } else {
                MyPlayableContentModel that = (MyPlayableContentModel) obj;
                // AtomicBoolean has no value equality, so the held values are compared
                return (this.isDownloaded.get() == that.isDownloaded.get() &&
                        this.isStreamingAvailable.get() == that.isStreamingAvailable.get() &&
                        this.isDownloadAvailable.get() == that.isDownloadAvailable.get() &&
                        Objects.equals(this.detailModel, that.detailModel) &&
                        Objects.equals(this.usageModel, that.usageModel) &&
                        Objects.equals(this.videoDownloadUrl, that.videoDownloadUrl));
            }
        } else {
            isEquals = false;
        }

        return isEquals;
    }

    /**
     * DASH files come before plain files. The selection methods and the identifier match in
     * getDownloadedFileModel all scan in this order and stop at the first hit.
     */
    @NonNull
    public List<FileModel> getAllFileModels() {
        if (detailModel == null) {
            return Collections.emptyList();
        }

        List<FileModel> list = new ArrayList<>();
        list.addAll(detailModel.getDashFiles());
        list.addAll(detailModel.getFiles());
        return list;
    }

    @NonNull
    public List<FileModel> getAvailableFileModels() {
        if (detailModel == null) {
            return Collections.emptyList();
        }
        return detailModel.getAvailableFiles();
    }

    public List<CaptionFile> getCaptionFiles() {
        return (detailModel == null) ? Collections.emptyList() : detailModel.getCaptionFiles();
    }

    /**
     * Looks first in the usage model, then the detail model, then the download entity, and returns
     * 0 when none is set.
     */
    public int getContentsId() {
        if (usageModel != null) {
            return usageModel.getContentsId();
        } else if (detailModel != null) {
            return detailModel.getContentsId();
        } else if (downloadEntity != null) {
            return downloadEntity.getContentsId();
        } else {
            return 0;
        }
    }

    @Nullable
    public MyContentDetailModel getDetailModel() {
        return detailModel;
    }

    /**
     * Returns null unless a download entity exists and its video file is on disk. With a blank
     * file identifier it first matches plain, non-DASH files by the entity quality's MCMS value.
     * If that finds nothing, or the identifier is present, it matches any file, DASH included, by
     * identifier.
     */
    @Nullable
    public FileModel getDownloadedFileModel() {
        if (downloadEntity == null) {
            return null;
        }

        if (FileUtils.isNotExistFile(downloadEntity.getVideoPath())) {
            return null;
        }

        if (StringUtils.isBlank(downloadEntity.getFileIdentifier())) {
            for (FileModel file : getFileModels()) {
                if (StringUtils.equals(downloadEntity.getQuality().getMcmsValue(), file.getQuality())) {
                    return file;
                }
            }
        }

        for (FileModel file : getAllFileModels()) {
            if (StringUtils.equals(downloadEntity.getFileIdentifier(), file.getFileIdentifier())) {
                return file;
            }
        }

        return null;
    }

    /**
     * Unlike getContentsId, the detail model is preferred here. The -1 fallback makes isContinued
     * report false.
     */
    public int getLastPlayedTimeInSeconds() {
        if (detailModel != null) {
            return detailModel.getLastPlayedTimeInSeconds();
        } else if (usageModel != null) {
            return usageModel.getLastPlayedTimeInSeconds();
        }
        return -1;
    }

    /**
     * Wraps each available file as a FileInfoUiModel of quality and size, sorts them by that
     * class's own ordering and returns the first entry. The result is null when no files are
     * available.
     */
    @Nullable
    public FileInfoUiModel getMaxResolutionFileInfo() {
        List<FileModel> files = getAvailableFileModels();
        if (CollectionUtils.isEmpty(files)) {
            return null;
        } else {
            List<FileInfoUiModel> list = CollectionUtils.newArrayList();

            for (FileModel file : files) {
                Quality quality = Quality.ofMcms(file.getQuality());
                long videoSize = file.getSize();
                list.add(new FileInfoUiModel(quality, videoSize));
            }

            Collections.sort(list);
            return list.get(0);
        }
    }

    /**
     * Once downloaded, only the saved quality is offered, even if the detail model lists more.
     */
    @NonNull
    public List<Quality> getQualityList() {
        return isDownloaded() ? getDownloadedQuality() : getAvailableQualityList();
    }

    /**
     * The first selected file in DASH-then-plain order, or null if none is marked or no detail
     * model is set.
     */
    @Nullable
    public FileModel getSelectedFileModel() {
        for (FileModel fileModel : getAllFileModels()) {
            if (fileModel.isSelected()) {
                return fileModel;
            }
        }

        return null;
    }

    public int getSkipIntroTime() {
        return detailModel != null ? detailModel.getSkipIntroTime() : 0;
    }

    @Nullable
    public MyContentUsageModel getUsageModel() {
        return usageModel;
    }

    public String getVideoDownloadUrl() {
        return this.videoDownloadUrl;
    }

    /**
     * Returns an empty string rather than null when there is no entity or no path.
     */
    public String getVideoPath() {
        return (downloadEntity != null && !StringUtils.isEmpty(downloadEntity.getVideoPath()))
                ? downloadEntity.getVideoPath()
                : "";
    }

    public long getVideoSize() {
        if (downloadEntity == null) {
            return 0L;
        } else {
            return downloadEntity.getVideoSize();
        }
    }

    public boolean hasAd() {
        return detailModel != null && detailModel.isAvodSupport();
    }

    /**
     * A subtitle counts only when the entity marks it completed and the file exists on disk.
     */
    public boolean hasDownloadSubtitle() {
        return downloadEntity != null
                && downloadEntity.isSubtitleCompleted()
                && FileUtils.isExistFile(downloadEntity.getSubtitlePath());
    }

    @Override
    public int hashCode() {
        // Hashes the same values equals compares, plus super.hashCode, so objects that are equal
        // hash equally.
        return Objects.hash(new Object[]{(super.hashCode()), this.isDownloaded.get(), this.isStreamingAvailable.get(), this.isDownloadAvailable.get(), this.detailModel, this.usageModel, this.videoDownloadUrl});
    }

    public boolean isCastAvailable() {
        return isStreamingCastAvailable() || isProxyCastAvailable();
    }

    /**
     * Worked examples for a runtime of 600: last played 300 gives true; 600 or more gives false;
     * 599 gives false through the one-second tolerance; 0 or -1 (no models) gives false. Because
     * the first check already excludes positions at or past the runtime, the tolerance only
     * catches a position one second short.
     */
    public boolean isContinued() {
        if (getRuntimeInSeconds() <= getLastPlayedTimeInSeconds()) {
            return false;
        } else if (Math.abs(getLastPlayedTimeInSeconds() - getRuntimeInSeconds()) <= 1) {
            return false;
        } else {
            return getLastPlayedTimeInSeconds() > 0;
        }
    }

    @ParcelProperty("isDownloadAvailable")
    public boolean isDownloadAvailable() {
        return isDownloadAvailable.get();
    }

    /**
     * Requires both the downloaded flag and the entity's own video-completed mark. Either one
     * alone is not enough.
     */
    public boolean isDownloadCompleted() {
        return isDownloaded() && downloadEntity != null && downloadEntity.isVideoCompleted();
    }

    @ParcelProperty("isDownloaded")
    public boolean isDownloaded() {
        return isDownloaded.get();
    }

    /**
     * Judged from the first available file only: a non-blank streaming URL on it counts as
     * external.
     */
    public boolean isExternalCdnContents() {
        List<FileModel> files = getAvailableFileModels();
        if (CollectionUtils.isEmpty(files)) {
            return false;
        }
        return StringUtils.isNotBlank(files.get(0).getStreamingUrl());
    }

    public boolean isNotDownloaded() {
        return !isDownloaded();
    }

    public boolean isNotPlayable() {
        return !isPlayable();
    }


    /**
     * Either a local download or streaming access makes the item playable.
     */
    public boolean isPlayable() {
        return isDownloaded.get() || isStreamingAvailable.get();
    }

    /**
     * Proxy casting needs a non-DRM product, a completed download and no downloaded subtitle file.
     */
    public boolean isProxyCastAvailable() {
        return this.product.isNonDrm() && isDownloadCompleted() && !hasDownloadSubtitle();
    }

    @ParcelProperty("isStreamingAvailable")
    public boolean isStreamingAvailable() {
        return isStreamingAvailable.get();
    }

    /**
     * Expired items never cast, and delivery must allow streaming. A DRM product also needs
     * dashAvailable and at least one DASH file; a non-DRM product needs at least one plain file. A
     * DRM product without dashAvailable falls through to false.
     */
    public boolean isStreamingCastAvailable() {
        if (isExpired())
            return false;
        if (delivery.isStreamingAvailable()) {
            if (product.isDrm() && dashAvailable) {
                return CollectionUtils.isNotEmpty(getDashFileModels());
            } else if (product.isNonDrm()) {
                return CollectionUtils.isNotEmpty(getFileModels());
            }
        }

        return false;
    }

    /**
     * 0 counts as valid; only negative purchase ids are rejected.
     */
    public boolean isValid() {
        return purchaseId >= 0;
    }

    /**
     * Keeps the detail model and overwrites the inherited display and state fields with its
     * values, converting MCMS strings through the ofMcms factories and Mcms.toBoolean. Values set
     * earlier, for example by the ContentUiModel constructor, are replaced, so read those fields
     * only after this call.
     */
    public void setDetailModel(@NonNull MyContentDetailModel detailModel) {
        this.detailModel = detailModel;

        setSeasonId(detailModel.getSeasonId());

        setTitle(detailModel.getTitle());

        setSubTitle(detailModel.getSubTitle());
        setPosterUrl(detailModel.getPosterUrl());
        setRuntimeInSeconds(detailModel.getRuntimeInSeconds());

        setPlayState(PlayState.ofMcms(detailModel.getPlayState()));
        setCategory(Category.ofMcms(detailModel.getCategory()));
        setAcquisition(Acquisition.ofMcms(detailModel.getAcquisition()));
        setRating(Rating.ofMcms(detailModel.getRating()));
        setQuality(Quality.ofMcms(detailModel.getQuality()));
        setProduct(Product.ofMcms(detailModel.getProduct()));
        setDelivery(Delivery.ofMcms(detailModel.getDelivery()));
        setServiceStartDate(detailModel.getServiceStartDate());
        setServiceEndDate(detailModel.getServiceEndDate());
        setPreOrder(Mcms.toBoolean(detailModel.getPreOrder()));
        setTranslation(Translation.ofMcms(detailModel.getTranslation()));
        setAdditional(Mcms.toBoolean(detailModel.getAdditional()));
        setSpecialState(detailModel.getSpecialState());

        setEpNoExpression(detailModel.getEpNoExpression());

        setDashAvailable(detailModel.isDashAvailable());
    }

    public void setDownloadAvailable(boolean downloadAvailable) {
        this.isDownloadAvailable.set(downloadAvailable);
    }

    public void setDownloaded(boolean downloaded) {
        this.isDownloaded.set(downloaded);
    }

    /**
     * Marks only files whose non-blank identifier equals the given file's and clears every other
     * one. If the given identifier is blank, nothing stays selected. The flags live on the detail
     * model's FileModel objects, so the change is visible through it too.
     */
    public void setSelectedFileModel(@NonNull FileModel fileModel) {
        for (FileModel m : getAllFileModels()) {
            m.setSelected(StringUtils.isNotBlank(m.getFileIdentifier()) && StringUtils.equals(m.getFileIdentifier(), fileModel.getFileIdentifier()));
        }
    }

    public void setStreamingAvailable(boolean streamingAvailable) {
        this.isStreamingAvailable.set(streamingAvailable);
    }

    /**
     * Keeps the usage model and copies its download state and temporary-download values into the
     * inherited fields, overwriting earlier values.
     */
    public void setUsageModel(@NonNull MyContentUsageModel usageModel) {
        this.usageModel = usageModel;
        setServerDownloadState(ServerDownloadState.ofMcms(usageModel.getDownloadState()));
        setTemporaryDownloadDays(usageModel.getTemporaryDownloadDays());
        setTemporaryDownloadHours(usageModel.getTemporaryDownloadHours());
        setTempDownloadHour(usageModel.getTempDownloadHour());
    }

    public void setVideoDownloadUrl(String videoDownloadUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
    }

    /**
     * Uses getContentsId, so the usage, detail and download-entity fallback chain decides the id.
     */
    public Contents toContents() {
        return new Contents(getContentsId(), ContentTextUtils.getContentFullTitle(this), null, File.of(this));
    }

    @Override
    @NonNull
    public DownloadItem toDownloadItem() {
        return DownloadItem.newBuilder(this).buildForKey();
    }

    @Override
    @NonNull
    public String toString() {
        return "MyPlayableContentModel{isDownloaded=" + this.isDownloaded + ", isStreamingAvailable=" + this.isStreamingAvailable + ", isDownloadAvailable=" + this.isDownloadAvailable + ", detailModel=" + this.detailModel + ", usageModel=" + this.usageModel + ", videoDownloadUrl='" + this.videoDownloadUrl + '\'' + '}';
    }
}
