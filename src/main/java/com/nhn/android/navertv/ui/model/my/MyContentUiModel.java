/*
 * Holds the display fields of one content item, optionally with its DownloadEntity. It implements
 * ContentUiModel, so setContentUiModel can copy another model into it field by field. It converts
 * outward into a ContentEntity for storage, a DownloadItem and a ProductKey. It answers expiry and
 * pre-order questions from its dates, its product type and the server download state. Equality is
 * keyed on purchaseId, falling back to seasonId. For parcels, the class annotation routes Parceler
 * through the nested ParcelsConverter, and the generated MyContentUiModel$$Parcelable calls that
 * converter for its payload.
 */
package com.nhn.android.navertv.ui.model.my;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.ui.model.PushAgreePromotionKey;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.my.constants.Acquisition;
import com.nhn.android.navertv.ui.model.my.constants.Category;
import com.nhn.android.navertv.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.ui.model.my.constants.PlayState;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.ui.model.my.constants.Rating;
import com.nhn.android.navertv.ui.model.my.constants.ServerDownloadState;
import com.nhn.android.navertv.ui.model.my.constants.Translation;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

import java.util.Objects;

import org.joda.time.DateTime;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelConverter;
import org.parceler.Parcels;

/**
 * 콘텐츠 UI 필드 정보와 DownloadEntity를 가진다.
 */
@Parcel(converter = MyContentUiModel.ParcelsConverter.class)
public class MyContentUiModel implements ContentUiModel, PushAgreePromotionKey, McmsParsable {

    /**
     * Primary id: equals uses it whenever it is positive, and isSeason reads a non-positive value
     * as a season-level entry.
     */
    int purchaseId;
    /**
     * Used for identity only when purchaseId is not positive; see equals and isSeason.
     */
    int seasonId;
    String title;
    String subTitle;
    int episodeNumber;
    @Nullable
    String episodeInfo;
    String posterUrl;
    int runtimeInSeconds;

    @NonNull
    PlayState playState = PlayState.NONE;
    @NonNull
    Acquisition acquisition = Acquisition.NONE;
    @NonNull
    Rating rating = Rating.NONE;
    @NonNull
    Quality quality = Quality.NONE;
    @NonNull
    Product product = Product.NONE;
    @NonNull
    Delivery delivery = Delivery.NONE;

    @Nullable
    DateTime serviceStartDate;
    @Nullable
    DateTime serviceEndDate;
    /**
     * Raw flag as received; the isPreOrder() getter also requires serviceStartDate to lie in the
     * future, while toEntity stores this raw value.
     */
    boolean isPreOrder;
    @NonNull
    Translation translation = Translation.NONE;
    boolean isAdditional;

    @NonNull
    ServerDownloadState serverDownloadState = ServerDownloadState.NONE;

    int temporaryDownloadHours;
    int temporaryDownloadDays;
    String specialState;
    @Nullable
    DateTime openDate;
    @NonNull
    Category category = Category.NONE;
    int episodeCount;
    @Nullable
    String epNoExpression;
    /**
     * Copied by setContentUiModel and printed by toString, but toEntity does not write it.
     */
    @Nullable
    DownloadEntity downloadEntity;
    /**
     * Copied by setContentUiModel but not written by toEntity.
     */
    boolean dashAvailable;
    boolean isOverseaPurchasable;
    @Nullable
    DateTime movieOpenDate;
    boolean externalCaption;
    @Nullable
    DateTime broadCastDate;
    /**
     * Separate from temporaryDownloadHours. setContentUiModel does not copy it, toEntity does not
     * write it and toString omits it, so only setTempDownloadHour changes it.
     */
    int tempDownloadHour;


    /**
     * Sets only purchaseId. All other fields keep their defaults: NONE enums, zero numbers, false
     * flags and null references.
     */
    public MyContentUiModel(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setContentUiModel(ContentUiModel model) {
        this.purchaseId = model.getPurchaseId();
        this.seasonId = model.getSeasonId();
        this.title = model.getTitle();
        this.subTitle = model.getSubTitle();
        this.episodeNumber = model.getEpisodeNumber();
        this.episodeInfo = model.getEpisodeInfo();
        this.posterUrl = model.getPosterUrl();
        this.runtimeInSeconds = model.getRuntimeInSeconds();
        this.playState = ObjectUtils.defaultIfNull(model.getPlayState(), PlayState.NONE);
        this.acquisition = ObjectUtils.defaultIfNull(model.getAcquisition(), Acquisition.NONE);
        this.rating = ObjectUtils.defaultIfNull(model.getRating(), Rating.NONE);
        this.quality = ObjectUtils.defaultIfNull(model.getQuality(), Quality.NONE);
        this.product = ObjectUtils.defaultIfNull(model.getProduct(), Product.NONE);
        this.delivery = ObjectUtils.defaultIfNull(model.getDelivery(), Delivery.NONE);
        this.serviceStartDate = model.getServiceStartDate();
        this.serviceEndDate = model.getServiceEndDate();
        // Copies the source's isPreOrder() result rather than its raw flag. With a
        // MyContentUiModel source whose serviceStartDate has already passed, this stores false
        // even if that source's field is true.
        this.isPreOrder = model.isPreOrder();
        this.translation = ObjectUtils.defaultIfNull(model.getTranslation(), Translation.NONE);
        this.isAdditional = model.isAdditional();
        this.serverDownloadState = ObjectUtils.defaultIfNull(model.getServerDownloadState(), ServerDownloadState.NONE);
        this.temporaryDownloadHours = model.getTemporaryDownloadHours();
        this.temporaryDownloadDays = model.getTemporaryDownloadDays();
        this.specialState = model.getSpecialState();
        this.dashAvailable = model.isDashAvailable();
        this.openDate = model.getOpenDate();
        this.category = ObjectUtils.defaultIfNull(model.getCategory(), Category.NONE);
        this.episodeCount = model.getEpisodeCount();
        this.epNoExpression = model.getEpNoExpression();
        this.downloadEntity = model.getDownloadEntity();
        this.isOverseaPurchasable = model.isOverseaPurchasable();
        this.movieOpenDate = model.getMovieOpenDate();
        this.externalCaption = model.isExternalCaption();
        this.broadCastDate = model.getBroadCastDate();
    }

    /**
     * Copy constructor; a null model fails at the first getter call inside setContentUiModel.
     */
    public MyContentUiModel(@NonNull ContentUiModel model) {
        setContentUiModel(model);
    }

    /**
     * No-argument constructor marked for Parceler; every field keeps its default.
     */
    @ParcelConstructor
    MyContentUiModel() {

    }

    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    @Override
    public int getPurchaseId() {
        return purchaseId;
    }

    @Override
    public boolean isSeason() {
        // True only when there is no positive purchase id but there is a positive season id. For
        // example, purchaseId 0 with seasonId 12 gives true, while purchaseId 5 with seasonId 12
        // gives false.
        return purchaseId <= 0 && seasonId > 0;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    @Override
    public int getSeasonId() {
        return seasonId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    @Override
    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeInfo(@Nullable String episodeInfo) {
        this.episodeInfo = episodeInfo;
    }

    @Nullable
    @Override
    public String getEpisodeInfo() {
        return episodeInfo;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    @Override
    public String getPosterUrl() {
        return posterUrl;
    }

    public void setRuntimeInSeconds(int runtimeInSeconds) {
        this.runtimeInSeconds = runtimeInSeconds;
    }

    @Override
    public int getRuntimeInSeconds() {
        return runtimeInSeconds;
    }

    /**
     * Unlike setContentUiModel, this and the other enum setters store the argument as given and do
     * not turn null into NONE, so callers must pass a value.
     */
    public void setPlayState(@NonNull PlayState playState) {
        this.playState = playState;
    }

    @Override
    @NonNull
    public PlayState getPlayState() {
        return playState;
    }

    public void setAcquisition(@NonNull Acquisition acquisition) {
        this.acquisition = acquisition;
    }

    @Override
    @NonNull
    public Acquisition getAcquisition() {
        return acquisition;
    }

    public void setRating(@NonNull Rating rating) {
        this.rating = rating;
    }

    @Override
    @NonNull
    public Rating getRating() {
        return rating;
    }

    public void setQuality(@NonNull Quality quality) {
        this.quality = quality;
    }

    @Override
    @NonNull
    public Quality getQuality() {
        return quality;
    }

    public void setProduct(@NonNull Product product) {
        this.product = product;
    }

    @Override
    @NonNull
    public Product getProduct() {
        return product;
    }

    public void setDelivery(@NonNull Delivery delivery) {
        this.delivery = delivery;
    }

    @Override
    @NonNull
    public Delivery getDelivery() {
        return delivery;
    }

    public void setServiceStartDate(@Nullable DateTime serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
    }

    @Nullable
    @Override
    public DateTime getServiceStartDate() {
        return serviceStartDate;
    }

    public void setServiceEndDate(@Nullable DateTime serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    @Nullable
    @Override
    public DateTime getServiceEndDate() {
        return serviceEndDate;
    }

    public void setPreOrder(boolean isPreOrder) {
        this.isPreOrder = isPreOrder;
    }

    /**
     * Returns true only while the raw flag is set and the current time is before serviceStartDate.
     * With the flag set and a start of tomorrow this gives true; with a start of yesterday it
     * gives false. Joda's isBefore treats a null argument as now, so a null start date gives
     * false.
     */
    @Override
    public boolean isPreOrder() {
        if (isPreOrder) {
            DateTime now = DateTime.now();
            return now.isBefore(serviceStartDate);
        } else {
            return false;
        }
    }

    public void setTranslation(@NonNull Translation translation) {
        this.translation = translation;
    }

    @Override
    @NonNull
    public Translation getTranslation() {
        return translation;
    }

    public void setAdditional(boolean isAdditional) {
        this.isAdditional = isAdditional;
    }

    @Override
    public boolean isAdditional() {
        return isAdditional;
    }

    public void setServerDownloadState(@NonNull ServerDownloadState serverDownloadState) {
        this.serverDownloadState = serverDownloadState;
    }

    @Override
    @NonNull
    public ServerDownloadState getServerDownloadState() {
        return serverDownloadState;
    }

    public void setTemporaryDownloadHours(int temporaryDownloadHours) {
        this.temporaryDownloadHours = temporaryDownloadHours;
    }

    @Override
    public int getTemporaryDownloadHours() {
        return temporaryDownloadHours;
    }

    public void setTemporaryDownloadDays(int temporaryDownloadDays) {
        this.temporaryDownloadDays = temporaryDownloadDays;
    }

    @Override
    public int getTemporaryDownloadDays() {
        return temporaryDownloadDays;
    }

    public void setSpecialState(String specialState) {
        this.specialState = specialState;
    }

    @Override
    public String getSpecialState() {
        return specialState;
    }


    public void setDashAvailable(boolean dashAvailable) {
        this.dashAvailable = dashAvailable;
    }

    @Override
    public boolean isDashAvailable() {
        return dashAvailable;
    }

    public void setOpenDate(@Nullable DateTime openDate) {
        this.openDate = openDate;
    }

    @Nullable
    @Override
    public DateTime getOpenDate() {
        return openDate;
    }

    public void setCategory(@NonNull Category category) {
        this.category = category;
    }

    @Override
    @NonNull
    public Category getCategory() {
        return category;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    @Override
    public int getEpisodeCount() {
        return episodeCount;
    }

    public void setEpNoExpression(@Nullable String epNoExpression) {
        this.epNoExpression = epNoExpression;
    }

    @Nullable
    @Override
    public String getEpNoExpression() {
        return epNoExpression;
    }

    public void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
    }

    @Nullable
    @Override
    public DownloadEntity getDownloadEntity() {
        return downloadEntity;
    }

    public void setOverseaPurchasable(boolean overseaPurchasable) {
        isOverseaPurchasable = overseaPurchasable;
    }

    @Override
    public boolean isOverseaPurchasable() {
        return isOverseaPurchasable;
    }

    public void setMovieOpenDate(DateTime movieOpenDate) {
        this.movieOpenDate = movieOpenDate;
    }

    @Nullable
    @Override
    public DateTime getMovieOpenDate() {
        return movieOpenDate;
    }

    public void setExternalCaption(boolean externalCaption) {
        this.externalCaption = externalCaption;
    }

    @Override
    public boolean isExternalCaption() {
        return externalCaption;
    }

    public void setBroadCastDate(DateTime broadCastDate) {
        this.broadCastDate = broadCastDate;
    }

    @Nullable
    @Override
    public DateTime getBroadCastDate() {
        return broadCastDate;
    }

    public void setTempDownloadHour(int tempDownloadHour) {
        this.tempDownloadHour = tempDownloadHour;
    }

    @Override
    public int getTempDownloadHour() {
        return tempDownloadHour;
    }

    /**
     * Derived from purchaseId alone; seasonId plays no part.
     */
    @Override
    @NonNull
    public ProductKey getProductKey() {
        return ProductKey.newInstanceFromPurchaseId(purchaseId);
    }

    /**
     * Wraps this model in a MyPlayableContentModel and builds the item through buildForKey.
     */
    @Override
    @NonNull
    public DownloadItem toDownloadItem() {
        return DownloadItem.newBuilder(new MyPlayableContentModel(this))
                           .buildForKey();
    }

    /**
     * The order of checks matters. For any product other than RENTAL_DRM, an existing downloaded
     * file means not expired, even if the server state is EXPIRED; rental DRM skips that shortcut.
     * Next, an EXPIRED server state means expired. Last, a service end date earlier than the last
     * server update time stored in DefaultPreference means expired. For example, with an end of
     * 10:00 and a last update at 09:00, the result is false even if the clock reads 11:00.
     */
    @Override
    public boolean isExpired(DownloadState downloadState) {
        if (product != Product.RENTAL_DRM) {
            if (DownloadState.isExistDownloadedFile(downloadState)) {
                return false;
            }
        }
        if (serverDownloadState == ServerDownloadState.EXPIRED) {
            return true;
        }

        if (serviceEndDate != null) {
            DateTime lastUpdateTime = DefaultPreference.INSTANCE.getLastUpdateTimeWithServer();
            if (this.serviceEndDate.isBefore(lastUpdateTime)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the same server-state test, but compares serviceEndDate with the current clock instead
     * of the last server update time. It ignores downloaded files and product type.
     */
    @Override
    public boolean isExpired() {
        if (serverDownloadState == ServerDownloadState.EXPIRED) {
            return true;
        }

        if (serviceEndDate != null && this.serviceEndDate.isBeforeNow()) {
            return true;
        }

        return false;
    }

    public boolean isNotExpired(DownloadState downloadState) {
        return !isExpired(downloadState);
    }

    /**
     * Builds the entity with the id from NLoginManager.getNaverFullId and purchaseId, then copies
     * the other fields. downloadEntity, dashAvailable and tempDownloadHour are not carried over.
     * isPreOrder goes in as the raw field rather than the date-filtered getter result.
     */
    @Override
    @NonNull
    public ContentEntity toEntity() {
        ContentEntity entity = new ContentEntity(NLoginManager.getNaverFullId(), purchaseId);
        entity.setSeasonId(seasonId);
        entity.setTitle(title);
        entity.setSubTitle(subTitle);
        entity.setEpisodeNumber(episodeNumber);
        entity.setEpisodeInfo(episodeInfo);
        entity.setEpNoExpression(epNoExpression);
        entity.setPosterUrl(posterUrl);
        entity.setRuntimeInSeconds(runtimeInSeconds);
        entity.setPlayState(playState);
        entity.setAcquisition(acquisition);
        entity.setRating(rating);
        entity.setQuality(quality);
        entity.setProduct(product);
        entity.setDelivery(delivery);
        entity.setServiceStartDate(serviceStartDate);
        entity.setServiceEndDate(serviceEndDate);
        entity.setPreOrder(isPreOrder);
        entity.setTranslation(translation);
        entity.setAdditional(isAdditional);
        // The model's serverDownloadState is stored through the entity's setDownloadState.
        entity.setDownloadState(serverDownloadState);
        entity.setTemporaryDownloadHours(temporaryDownloadHours);
        entity.setTemporaryDownloadDays(temporaryDownloadDays);
        entity.setSpecialState(specialState);
        entity.setOpenDate(openDate);
        entity.setCategory(category);
        entity.setEpisodeCount(episodeCount);
        entity.setOverseaPurchasable(isOverseaPurchasable);
        entity.setMovieOpenDate(movieOpenDate);
        entity.setExternalCaption(externalCaption);
        entity.setBroadCastDate(broadCastDate);

        return entity;
    }

    /**
     * With a positive purchaseId, only the purchase ids are compared, so two models with
     * purchaseId 7 and different titles are equal. Otherwise a positive seasonId compares season
     * ids. With neither id positive, a distinct instance is never equal, even to a copy of itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MyContentUiModel that = (MyContentUiModel) o;
        if (purchaseId > 0) {
            return purchaseId == that.purchaseId;
        } else if (seasonId > 0) {
            return seasonId == that.seasonId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines both ids.
        return Objects.hash(purchaseId, seasonId);
    }

    /**
     * Prints every field except tempDownloadHour.
     */
    @Override
    public String toString() {
        return "MyContentUiModel{" +
                "purchaseId=" + purchaseId +
                ", seasonId=" + seasonId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", episodeNumber=" + episodeNumber +
                ", episodeInfo='" + episodeInfo + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", runtimeInSeconds=" + runtimeInSeconds +
                ", playState=" + playState +
                ", acquisition=" + acquisition +
                ", rating=" + rating +
                ", quality=" + quality +
                ", product=" + product +
                ", delivery=" + delivery +
                ", serviceStartDate=" + serviceStartDate +
                ", serviceEndDate=" + serviceEndDate +
                ", isPreOrder=" + isPreOrder +
                ", translation=" + translation +
                ", isAdditional=" + isAdditional +
                ", serverDownloadState=" + serverDownloadState +
                ", temporaryDownloadHours=" + temporaryDownloadHours +
                ", temporaryDownloadDays=" + temporaryDownloadDays +
                ", specialState='" + specialState + '\'' +
                ", openDate=" + openDate +
                ", category=" + category +
                ", episodeCount=" + episodeCount +
                ", epNoExpression='" + epNoExpression + '\'' +
                ", downloadEntity=" + downloadEntity +
                ", dashAvailable=" + dashAvailable +
                ", isOverseaPurchasable=" + isOverseaPurchasable +
                ", movieOpenDate=" + movieOpenDate +
                ", externalCaption=" + externalCaption +
                ", broadCastDate=" + broadCastDate +
                '}';
    }

    public static class ParcelsConverter implements ParcelConverter<MyContentUiModel> {

        /**
         * Must read exactly what toParcel wrote: one nested Parcelable, loaded with this class's
         * class loader and then unwrapped through Parcels.
         */
        @Override
        public MyContentUiModel fromParcel(android.os.Parcel parcel) {
            android.os.Parcelable parcelable = parcel.readParcelable(MyContentUiModel.class.getClassLoader());
            return Parcels.unwrap(parcelable);
        }

        /**
         * Writes Parcels.wrap of the model as a single nested Parcelable with flags 0, which
         * fromParcel reads back.
         */
        @Override
        public void toParcel(MyContentUiModel input, android.os.Parcel parcel) {
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

    }
}
