/*
 * Holds one row of a Room table named content that describes an item a user has purchased: titles,
 * episode data, poster link, enum-typed codes, service period dates and download-related values.
 * Each enum and DateTime column passes through its own type converter. Enum fields start at NONE,
 * so a new entity holds no null in those columns. Rows are keyed by user and purchase id, and
 * equals and hashCode compare only those two values. As a Visual, the entity turns itself into a
 * MyContentUiModel by copying its column values, leaving out only uuid and userId.
 */
package com.nhn.android.navertv.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;
import androidx.room.Entity;

import com.nhn.android.navertv.base.constants.VideoType;
import com.nhn.android.navertv.base.db.converter.AcquisitionConverter;
import com.nhn.android.navertv.base.db.converter.CategoryConverter;
import com.nhn.android.navertv.base.db.converter.DateTimeConverter;
import com.nhn.android.navertv.base.db.converter.DeliveryConverter;
import com.nhn.android.navertv.base.db.converter.DownloadStateConverter;
import com.nhn.android.navertv.base.db.converter.PlayStateConverter;
import com.nhn.android.navertv.base.db.converter.ProductConverter;
import com.nhn.android.navertv.base.db.converter.QualityConverter;
import com.nhn.android.navertv.base.db.converter.RatingConverter;
import com.nhn.android.navertv.base.db.converter.TranslationConverter;
import com.nhn.android.navertv.base.db.converter.VideoTypeConverter;
import com.nhn.android.navertv.base.ui.model.Visual;
import com.nhn.android.navertv.base.ui.model.my.MyContentUiModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Acquisition;
import com.nhn.android.navertv.base.ui.model.my.constants.Category;
import com.nhn.android.navertv.base.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.base.ui.model.my.constants.PlayState;
import com.nhn.android.navertv.base.ui.model.my.constants.Product;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.ui.model.my.constants.Rating;
import com.nhn.android.navertv.base.ui.model.my.constants.ServerDownloadState;
import com.nhn.android.navertv.base.ui.model.my.constants.Translation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Composite key over the userId and liqidSeq columns, which back userId and purchaseId; two rows
 * for the same user and purchase collide on this key even if every other column differs.
 */
@Entity(
        tableName = "content",
        primaryKeys = {"userId", "liqidSeq"}
)
public class ContentEntity implements BaseEntity, Visual<MyContentUiModel> {

    // Random UUID string assigned in the constructor; a stored column outside the key, and ignored
    // by equals, hashCode and toUiModel.
    @ColumnInfo(name = "_id")
    @NonNull
    private String uuid;

    @ColumnInfo(name = "userId")
    @NonNull
    private String userId;

    @ColumnInfo(name = "liqidSeq")
    private int purchaseId;

    // Stored in the sesnCntsSeq column and not part of the key, so several rows for one user can
    // share the same value.
    @ColumnInfo(name = "sesnCntsSeq")
    private int seasonId;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "subTitle")
    private String subTitle;

    @ColumnInfo(name = "epsdNo")
    private int episodeNumber;

    @ColumnInfo(name = "epsdSubTitle")
    private String episodeInfo;

    @ColumnInfo(name = "epNoExpression")
    private String epNoExpression;

    @ColumnInfo(name = "pstrUrl")
    private String posterUrl;

    @ColumnInfo(name = "lnchYmd")
    @TypeConverters(DateTimeConverter.class)
    @Nullable
    private DateTime openDate;

    @ColumnInfo(name = "runtime")
    private int runtimeInSeconds;

    // Each @NonNull enum column starts at its NONE constant, so an entity built from only userId
    // and purchaseId already has a value for every non-null enum column; the matching converter
    // decides how the enum is written to the row.
    @ColumnInfo(name = "playStat")
    @TypeConverters(PlayStateConverter.class)
    @NonNull
    private PlayState playState = PlayState.NONE;

    @ColumnInfo(name = "category")
    @TypeConverters(CategoryConverter.class)
    @NonNull
    private Category category = Category.NONE;

    @ColumnInfo(name = "grdCd")
    @TypeConverters(RatingConverter.class)
    @NonNull
    private Rating rating = Rating.NONE;

    @ColumnInfo(name = "repScrqlCd")
    @TypeConverters(QualityConverter.class)
    @NonNull
    private Quality quality = Quality.NONE;

    @ColumnInfo(name = "prodCd")
    @TypeConverters(ProductConverter.class)
    @NonNull
    private Product product = Product.NONE;

    @ColumnInfo(name = "ofrCd")
    @TypeConverters(DeliveryConverter.class)
    @NonNull
    private Delivery delivery = Delivery.NONE;

    @ColumnInfo(name = "dnldStrtYmdt")
    @TypeConverters(DateTimeConverter.class)
    @Nullable
    private DateTime serviceStartDate;

    @ColumnInfo(name = "dnldEndYmdt")
    @TypeConverters(DateTimeConverter.class)
    @Nullable
    private DateTime serviceEndDate;

    @ColumnInfo(name = "acqrCd")
    @TypeConverters(AcquisitionConverter.class)
    @NonNull
    private Acquisition acquisition = Acquisition.NONE;

    @ColumnInfo(name = "subCntsQty")
    private int episodeCount;

    // Stored in the preOrdrYn column; it starts false and reaches the UI model through
    // setPreOrder.
    @ColumnInfo(name = "preOrdrYn")
    private boolean isPreOrder;

    @ColumnInfo(name = "translationCode")
    @TypeConverters(TranslationConverter.class)
    @NonNull
    private Translation translation = Translation.NONE;

    @ColumnInfo(name = "additionalYn")
    private boolean isAdditional;

    @ColumnInfo(name = "dnldState")
    @TypeConverters(DownloadStateConverter.class)
    @NonNull
    private ServerDownloadState downloadState = ServerDownloadState.NONE;

    // Days and hours are two separate int columns, both 0 until set, and both pass to the UI model
    // unchanged.
    @ColumnInfo(name = "temporaryDownloadDays")
    private int temporaryDownloadDays;

    @ColumnInfo(name = "temporaryDownloadHours")
    private int temporaryDownloadHours;

    @ColumnInfo(name = "specialState")
    private String specialState;

    // Room stores booleans as integers, so the SQL default of "0" reads back as false;
    // externalCaption below uses the same default.
    @ColumnInfo(name = "isOverseaPurchasable", defaultValue = "0")
    private boolean isOverseaPurchasable;

    // Unlike openDate and the service dates, this field and broadCastDate carry no nullability
    // annotation and have no default, so both stay null until set.
    @ColumnInfo(name = "movieReleaseDate")
    @TypeConverters(DateTimeConverter.class)
    private DateTime movieOpenDate;

    @ColumnInfo(name = "externalCaption", defaultValue = "0")
    private boolean externalCaption;

    @ColumnInfo(name = "broadCastDate")
    @TypeConverters(DateTimeConverter.class)
    private DateTime broadCastDate;

    // Left null by the constructor, unlike the enum columns above, which default to NONE.
    @ColumnInfo(name = "videoType")
    @TypeConverters(VideoTypeConverter.class)
    private VideoType videoType;

    // The only constructor, so Room uses it when reading rows as well; every other column, uuid
    // included, is then filled through its setter, which replaces the random uuid made here with
    // the stored one.
    public ContentEntity(@NonNull String userId, int purchaseId) {
        this.uuid              = UUID.randomUUID().toString();
        this.userId            = userId;
        this.purchaseId        = purchaseId;
    }

    // Compares only userId and purchaseId, matching the primary key. Because it uses getClass
    // rather than instanceof, a subclass instance never equals a plain ContentEntity, and final
    // stops subclasses from overriding it. Example: ("a", 10) with title "X" equals ("a", 10) with
    // title "Y".
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContentEntity that = (ContentEntity) o;
        return purchaseId == that.purchaseId
                && Objects.equals(userId, that.userId);
    }

    @NonNull
    public Acquisition getAcquisition() {
        return acquisition;
    }

    public DateTime getBroadCastDate() {
        return broadCastDate;
    }

    @NonNull
    public Category getCategory() {
        return category;
    }

    @NonNull
    public Delivery getDelivery() {
        return delivery;
    }

    @NonNull
    public ServerDownloadState getDownloadState() {
        return downloadState;
    }

    public String getEpNoExpression() {
        return epNoExpression;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public String getEpisodeInfo() {
        return episodeInfo;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public DateTime getMovieOpenDate() {
        return movieOpenDate;
    }

    // May return null, since the constructor does not set openDate and the field has no default.
    @Nullable
    public DateTime getOpenDate() {
        return openDate;
    }

    @NonNull
    public PlayState getPlayState() {
        return playState;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    @NonNull
    public Product getProduct() {
        return product;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    @NonNull
    public Quality getQuality() {
        return quality;
    }

    @NonNull
    public Rating getRating() {
        return rating;
    }

    public int getRuntimeInSeconds() {
        return runtimeInSeconds;
    }

    public int getSeasonId() {
        return seasonId;
    }

    @Nullable
    public DateTime getServiceEndDate() {
        return serviceEndDate;
    }

    @Nullable
    public DateTime getServiceStartDate() {
        return serviceStartDate;
    }

    public String getSpecialState() {
        return specialState;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTemporaryDownloadDays() {
        return temporaryDownloadDays;
    }

    public int getTemporaryDownloadHours() {
        return temporaryDownloadHours;
    }

    public String getTitle() {
        return title;
    }

    @NonNull
    public Translation getTranslation() {
        return translation;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getUuid() {
        return uuid;
    }

    public VideoType getVideoType() {
        return videoType;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal entities share a hash; changing
        // userId or purchaseId while the object sits in a hash set or serves as a map key changes
        // its hash.
        return Objects.hash(userId, purchaseId);
    }

    public boolean isAdditional() {
        return isAdditional;
    }

    public boolean isExternalCaption() {
        return externalCaption;
    }

    public boolean isOverseaPurchasable() {
        return isOverseaPurchasable;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setAcquisition(@NonNull Acquisition acquisition) {
        this.acquisition = acquisition;
    }

    public void setAdditional(boolean additional) {
        isAdditional = additional;
    }

    public void setBroadCastDate(DateTime broadCastDate) {
        this.broadCastDate = broadCastDate;
    }

    public void setCategory(@NonNull Category category) {
        this.category = category;
    }

    public void setDelivery(@NonNull Delivery delivery) {
        this.delivery = delivery;
    }

    public void setDownloadState(@NonNull ServerDownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public void setEpNoExpression(String epNoExpression) {
        this.epNoExpression = epNoExpression;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setEpisodeInfo(String episodeInfo) {
        this.episodeInfo = episodeInfo;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setExternalCaption(boolean externalCaption) {
        this.externalCaption = externalCaption;
    }

    public void setMovieOpenDate(DateTime movieOpenDate) {
        this.movieOpenDate = movieOpenDate;
    }

    public void setOpenDate(@Nullable DateTime openDate) {
        this.openDate = openDate;
    }

    public void setOverseaPurchasable(boolean overseaPurchasable) {
        isOverseaPurchasable = overseaPurchasable;
    }

    public void setPlayState(@NonNull PlayState playState) {
        this.playState = playState;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
    }

    public void setProduct(@NonNull Product product) {
        this.product = product;
    }

    // purchaseId is a key column and the id the UI model is built from, so changing it makes the
    // entity match a different row key and changes what equals and hashCode report.
    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setQuality(@NonNull Quality quality) {
        this.quality = quality;
    }

    public void setRating(@NonNull Rating rating) {
        this.rating = rating;
    }

    public void setRuntimeInSeconds(int runtimeInSeconds) {
        this.runtimeInSeconds = runtimeInSeconds;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setServiceEndDate(@Nullable DateTime serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public void setServiceStartDate(@Nullable DateTime serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
    }

    public void setSpecialState(String specialState) {
        this.specialState = specialState;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTemporaryDownloadDays(int temporaryDownloadDays) {
        this.temporaryDownloadDays = temporaryDownloadDays;
    }

    public void setTemporaryDownloadHours(int temporaryDownloadHours) {
        this.temporaryDownloadHours = temporaryDownloadHours;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranslation(@NonNull Translation translation) {
        this.translation = translation;
    }

    // userId is part of the key but never reaches the UI model; changing it moves the entity to
    // another user's key and changes its equals and hashCode results.
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setUuid(@NonNull String uuid) {
        this.uuid = uuid;
    }

    public void setVideoType(VideoType videoType) {
        this.videoType = videoType;
    }

    // Lists every column, including uuid and userId, which toUiModel leaves out, so logged
    // entities that equals treats as the same can still be told apart.
    @Override
    public String toString() {
        return "ContentEntity{" +
                "uuid='" + uuid + '\'' +
                ", userId='" + userId + '\'' +
                ", purchaseId=" + purchaseId +
                ", seasonId=" + seasonId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", episodeNumber=" + episodeNumber +
                ", episodeInfo='" + episodeInfo + '\'' +
                ", epNoExpression='" + epNoExpression + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", openDate=" + openDate +
                ", runtimeInSeconds=" + runtimeInSeconds +
                ", playState=" + playState +
                ", category=" + category +
                ", rating=" + rating +
                ", quality=" + quality +
                ", product=" + product +
                ", delivery=" + delivery +
                ", serviceStartDate=" + serviceStartDate +
                ", serviceEndDate=" + serviceEndDate +
                ", acquisition=" + acquisition +
                ", episodeCount=" + episodeCount +
                ", isPreOrder=" + isPreOrder +
                ", translation=" + translation +
                ", isAdditional=" + isAdditional +
                ", downloadState=" + downloadState +
                ", temporaryDownloadDays=" + temporaryDownloadDays +
                ", temporaryDownloadHours=" + temporaryDownloadHours +
                ", specialState='" + specialState + '\'' +
                ", isOverseaPurchasable=" + isOverseaPurchasable +
                ", movieOpenDate=" + movieOpenDate +
                ", externalCaption=" + externalCaption +
                ", broadCastDate=" + broadCastDate +
                ", videoType=" + videoType +
                '}';
    }

    // Builds the UI model from purchaseId, then copies every other column one call at a time
    // except uuid and userId. A column added to this entity reaches the UI model only if a
    // matching setter call is added here too.
    @Override
    public MyContentUiModel toUiModel() {
        // purchaseId goes in through the constructor rather than a setter, so it is the one value
        // the UI model holds from creation.
        MyContentUiModel uiModel = new MyContentUiModel(purchaseId);
        uiModel.setSeasonId(seasonId);
        uiModel.setTitle(title);
        uiModel.setSubTitle(subTitle);
        uiModel.setEpisodeNumber(episodeNumber);
        uiModel.setEpisodeInfo(episodeInfo);
        uiModel.setEpNoExpression(epNoExpression);
        uiModel.setPosterUrl(posterUrl);
        uiModel.setRuntimeInSeconds(runtimeInSeconds);
        uiModel.setPlayState(playState);
        uiModel.setAcquisition(acquisition);
        uiModel.setRating(rating);
        uiModel.setQuality(quality);
        uiModel.setProduct(product);
        uiModel.setDelivery(delivery);
        uiModel.setServiceStartDate(serviceStartDate);
        uiModel.setServiceEndDate(serviceEndDate);
        uiModel.setPreOrder(isPreOrder);
        uiModel.setTranslation(translation);
        uiModel.setAdditional(isAdditional);
        // The download state goes to setServerDownloadState, a setter named after the
        // ServerDownloadState type rather than after this field.
        uiModel.setServerDownloadState(downloadState);
        uiModel.setTemporaryDownloadHours(temporaryDownloadHours);
        uiModel.setTemporaryDownloadDays(temporaryDownloadDays);
        uiModel.setSpecialState(specialState);
        uiModel.setOpenDate(openDate);
        uiModel.setCategory(category);
        uiModel.setEpisodeCount(episodeCount);
        uiModel.setOverseaPurchasable(isOverseaPurchasable);
        uiModel.setMovieOpenDate(movieOpenDate);
        uiModel.setExternalCaption(externalCaption);
        uiModel.setBroadCastDate(broadCastDate);
        uiModel.setVideoType(videoType);
        return uiModel;
    }
}
