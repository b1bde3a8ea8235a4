package com.nhn.android.navertv.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.storage.DirectoryType;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.model.Visual;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.ui.model.my.MyContentUiModel;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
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

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public class DownloadedContent implements Visual<MyContentUiModel>, ContentUiModel {

    public static final String TAG = "DownloadedContent";

    /**
     * Room flattens the ContentEntity columns into this object. setContentEntity can replace it,
     * which also changes the result of equals and hashCode.
     */
    @Embedded
    @NonNull
    private ContentEntity contentEntity;

    /**
     * Room fills this with every DownloadEntity row whose download_liqidSeq equals this content's
     * liqidSeq. The constructor stores the given list by reference, and setDownloadEntity edits it
     * in place.
     */
    @Relation(entity = DownloadEntity.class, parentColumn = "liqidSeq", entityColumn = "download_liqidSeq")
    @NonNull
    private final List<DownloadEntity> downloadEntities;

    /**
     * Ignored by Room, so every loaded instance starts with INTERNAL until setPriorityStorageType
     * is called. It is left out of equals and hashCode.
     */
    @NonNull
    @Ignore
    private StorageType priorityStorageType = StorageType.INTERNAL;

    @Ignore
    public DownloadedContent(@NonNull ContentEntity contentEntity, @NonNull DownloadEntity downloadEntity) {
        this(contentEntity, CollectionUtils.newArrayList(downloadEntity));
    }

    public DownloadedContent(@NonNull ContentEntity contentEntity, @NonNull List<DownloadEntity> downloadEntities) {
        this.contentEntity = contentEntity;
        this.downloadEntities = downloadEntities;
    }

    public boolean areDownloadEntitiesEmpty() {
        return CollectionUtils.isEmpty(downloadEntities);
    }

    public boolean areDownloadEntitiesNotEmpty() {
        return !areDownloadEntitiesEmpty();
    }

    /**
     * Compares file identifiers with StringUtils.equals and stops at the first match; an empty
     * list gives false.
     */
    public boolean containDownloadEntity(String downloadEntityFileIdentifier) {
        for (DownloadEntity de : downloadEntities) {
            if (StringUtils.equals(de.getFileIdentifier(), downloadEntityFileIdentifier)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DownloadedContent that = (DownloadedContent) o;
        // Two instances with the same content and download list are equal even when their
        // preferred storage types differ.
        return Objects.equals(contentEntity, that.contentEntity) &&
                Objects.equals(downloadEntities, that.downloadEntities);
    }

    /**
     * Returns the first entity, in list order, whose video path resolves to a directory on the
     * given storage and whose file still exists on disk. Paths for which DirectoryType.of returns
     * null are skipped, and null means nothing matched.
     */
    @Nullable
    public DownloadEntity findDownloadEntityWithFile(@NonNull StorageType storageType) {
        for (DownloadEntity de : downloadEntities) {
            DirectoryType directoryType = DirectoryType.of(de.getVideoPath());
            if (directoryType != null && directoryType.getStorageType() == storageType) {
                if (FileUtils.isExistFile(de.getVideoPath())) {
                    return de;
                }
            }
        }

        return null;
    }

    @Override
    @NonNull
    public Acquisition getAcquisition() {
        return contentEntity.getAcquisition();
    }

    @Override
    @Nullable
    public DateTime getBroadCastDate() {
        return contentEntity.getBroadCastDate();
    }

    @Override
    @NonNull
    public Category getCategory() {
        return contentEntity.getCategory();
    }

    @NonNull
    public ContentEntity getContentEntity() {
        return contentEntity;
    }

    @Override
    @NonNull
    public Delivery getDelivery() {
        return contentEntity.getDelivery();
    }

    @NonNull
    public List<DownloadEntity> getDownloadEntities() {
        return downloadEntities;
    }

    /**
     * Resolves against the current preferred storage, so the result can change after
     * setPriorityStorageType or after a file is deleted. It is null when no download file exists
     * on either storage.
     */
    @Override
    @Nullable
    public DownloadEntity getDownloadEntity() {
        return getDownloadEntityWithFileByPriority(priorityStorageType);
    }

    /**
     * Returns the first row whether or not its file exists. On an empty list, List.get throws
     * IndexOutOfBoundsException, so callers check areDownloadEntitiesNotEmpty first.
     */
    @NonNull
    public DownloadEntity getDownloadEntityAtFirst() {
        return downloadEntities.get(0);
    }

    /**
     * Tries the given storage first and only then its opposite. For example, with INTERNAL
     * preferred and the internal file deleted, an existing file on the opposite storage is
     * returned instead of null.
     */
    @Nullable
    public DownloadEntity getDownloadEntityWithFileByPriority(@NonNull StorageType priorityStorageType) {
        DownloadEntity downloadEntity = findDownloadEntityWithFile(priorityStorageType);
        return downloadEntity != null ? downloadEntity : findDownloadEntityWithFile(priorityStorageType.opposite());
    }

    @Override
    @Nullable
    public String getEpNoExpression() {
        return contentEntity.getEpNoExpression();
    }

    @Override
    public int getEpisodeCount() {
        return contentEntity.getEpisodeCount();
    }

    @Override
    @Nullable
    public String getEpisodeInfo() {
        return contentEntity.getEpisodeInfo();
    }

    @Override
    public int getEpisodeNumber() {
        return contentEntity.getEpisodeNumber();
    }

    @Override
    @Nullable
    public DateTime getMovieOpenDate() {
        return contentEntity.getMovieOpenDate();
    }

    @Override
    @Nullable
    public DateTime getOpenDate() {
        return contentEntity.getOpenDate();
    }

    @Override
    @NonNull
    public PlayState getPlayState() {
        return contentEntity.getPlayState();
    }

    @Override
    public String getPosterUrl() {
        return contentEntity.getPosterUrl();
    }

    @NonNull
    public StorageType getPriorityStorageType() {
        return priorityStorageType;
    }

    @Override
    @NonNull
    public Product getProduct() {
        return contentEntity.getProduct();
    }

    @Override
    public int getPurchaseId() {
        return contentEntity.getPurchaseId();
    }

    @Override
    @NonNull
    public Quality getQuality() {
        return contentEntity.getQuality();
    }

    @Override
    @NonNull
    public Rating getRating() {
        return contentEntity.getRating();
    }

    @Override
    public int getRuntimeInSeconds() {
        return contentEntity.getRuntimeInSeconds();
    }

    @Override
    public int getSeasonId() {
        return contentEntity.getSeasonId();
    }

    /**
     * Reads the entity's download state field, which is the server-side state, not the local
     * DownloadState.
     */
    @Override
    @NonNull
    public ServerDownloadState getServerDownloadState() {
        return contentEntity.getDownloadState();
    }

    @Override
    @Nullable
    public DateTime getServiceEndDate() {
        return contentEntity.getServiceEndDate();
    }

    @Override
    @Nullable
    public DateTime getServiceStartDate() {
        return contentEntity.getServiceStartDate();
    }

    @Override
    public String getSpecialState() {
        return contentEntity.getSpecialState();
    }

    @Override
    public String getSubTitle() {
        return contentEntity.getSubTitle();
    }

    /**
     * Returns the same value as getTemporaryDownloadHours.
     */
    @Override
    public int getTempDownloadHour() {
        return contentEntity.getTemporaryDownloadHours();
    }

    @Override
    public int getTemporaryDownloadDays() {
        return contentEntity.getTemporaryDownloadDays();
    }

    @Override
    public int getTemporaryDownloadHours() {
        return contentEntity.getTemporaryDownloadHours();
    }

    @Override
    public String getTitle() {
        return contentEntity.getTitle();
    }

    @Override
    @NonNull
    public Translation getTranslation() {
        return contentEntity.getTranslation();
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances always share a hash.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(contentEntity, downloadEntities);
    }

    @Override
    public boolean isAdditional() {
        return contentEntity.isAdditional();
    }

    /**
     * False when neither storage holds an existing file; otherwise it reports whether that
     * download is Widevine content.
     */
    @Override
    public boolean isDashAvailable() {
        if (getDownloadEntity() == null) {
            return false;
        }
        return getDownloadEntity().isWidevineContents();
    }

    /**
     * Unlike findDownloadEntityWithFile, checks every path regardless of storage type and returns
     * true at the first file found.
     */
    public boolean isExistFiles() {
        for (DownloadEntity de : downloadEntities) {
            if (FileUtils.isExistFile(de.getVideoPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Expired when the server marks it EXPIRED or the service end date has passed by the device
     * clock; a null end date alone never expires. && binds tighter than ||, so the null check
     * guards only the date comparison.
     */
    @Override
    public boolean isExpired() {
        return this.getServerDownloadState() == ServerDownloadState.EXPIRED
                || this.getServiceEndDate() != null && this.getServiceEndDate().isBeforeNow();
    }

    /**
     * For non-RENTAL_DRM products, a local state that shows a downloaded file means never expired
     * here. Otherwise the server state is checked first. Then the end date is compared with the
     * last update time with the server, held in DefaultPreference, rather than with the current
     * time.
     */
    @Override
    public boolean isExpired(DownloadState downloadState) {
        if (getProduct() != Product.RENTAL_DRM && DownloadState.isExistDownloadedFile(downloadState)) {
            return false;
        }

        if (this.getServerDownloadState() == ServerDownloadState.EXPIRED) {
            return true;
        }
        return this.getServiceEndDate() != null && this.getServiceEndDate().isBefore(DefaultPreference.INSTANCE.getLastUpdateTimeWithServer());
    }

    @Override
    public boolean isExternalCaption() {
        return contentEntity.isExternalCaption();
    }

    public boolean isNotExpired(DownloadState downloadState) {
        return !isExpired(downloadState);
    }

    @Override
    public boolean isOverseaPurchasable() {
        return contentEntity.isOverseaPurchasable();
    }

    @Override
    public boolean isPreOrder() {
        return contentEntity.isPreOrder();
    }

    /**
     * now holds the service start date, not the current time. The result is true only when both
     * dates exist and the span reaches the threshold. That threshold counts 365-day years, so 100
     * calendar years, over 876,500 hours with leap days, also passes.
     */
    public boolean isRightPeriod100years() {
        DateTime now = getServiceStartDate();
        DateTime end = getServiceEndDate();

        if (now != null && end != null) {
            Hours hours = Hours.hoursBetween(now, end);
            // 100년을 시간으로 환산한 값
            return hours.getHours() >= 876000;
        }
        return false;
    }

    /**
     * Counts as a season when there is no positive purchase id but there is a season id. For
     * example, purchaseId 0 with seasonId 12 gives true, while any positive purchaseId gives
     * false.
     */
    @Override
    public boolean isSeason() {
        return getPurchaseId() <= 0 && getSeasonId() > 0;
    }

    public void setContentEntity(@NonNull ContentEntity contentEntity) {
        this.contentEntity = contentEntity;
    }

    /**
     * Leaves exactly this one entity in the list. The list must be mutable, and because it is
     * shared by reference, anyone holding getDownloadEntities sees the change.
     */
    public void setDownloadEntity(DownloadEntity downloadEntity) {
        downloadEntities.clear();
        downloadEntities.add(downloadEntity);
    }

    public void setPriorityStorageType(@NonNull StorageType priorityStorageType) {
        this.priorityStorageType = priorityStorageType;
    }

    /**
     * Builds the model from the whole content, then sets its download entity to the
     * priority-resolved one, which is null when no file exists.
     */
    @Override
    public DownloadItem toDownloadItem() {
        MyPlayableContentModel model = new MyPlayableContentModel(this);
        model.setDownloadEntity(getDownloadEntity());
        return model.toDownloadItem();
    }

    /**
     * {@link DownloadItem} 을 생성한다.
     * 재생 가능한 콘텐츠가 아닌 키값 조회를 위한 경우에 사용한다.
     *
     * @return {@link DownloadItem}
     */
    public DownloadItem toDownloadItemForKey() {
        // Only the purchase id is carried into the model here.
        return DownloadItem.newBuilder(new MyPlayableContentModel(getPurchaseId())).buildForKey();
    }

    /**
     * Attaches the same download pick as getDownloadEntity to a fresh UI model built by the
     * content entity.
     */
    @Override
    public MyContentUiModel toUiModel() {
        MyContentUiModel model = contentEntity.toUiModel();
        model.setDownloadEntity(getDownloadEntityWithFileByPriority(priorityStorageType));
        return model;
    }

    @NonNull
    @Override
    public String toString() {
        return "DownloadedContent{" +
                "contentEntity=" + contentEntity +
                "', downloadEntities=" + downloadEntities +
                "'}";
    }

    /**
     * Returns the embedded entity itself, so changes made to it show through this object.
     */
    @NonNull
    @Override
    public ContentEntity toEntity() {
        return contentEntity;
    }
}
