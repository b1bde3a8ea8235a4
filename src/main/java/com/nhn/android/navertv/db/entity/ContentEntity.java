/*
 * Room row for the content table, describing one purchased item for one user: titles, episode
 * data, poster, dates, runtime and enum codes for play state, category, rating, quality, product,
 * delivery, acquisition, translation and download state. Rows are keyed by user and purchase id,
 * and equals and hashCode use only those two values. Room builds each row through the two-argument
 * constructor and fills every other column through the setters, turning enums and dates into
 * column values with the listed type converters. toUiModel copies the stored values into a
 * MyContentUiModel, leaving out uuid and userId.
 */
package com.nhn.android.navertv.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.nhn.android.navertv.db.converter.AcquisitionConverter;
import com.nhn.android.navertv.db.converter.CategoryConverter;
import com.nhn.android.navertv.db.converter.DateTimeConverter;
import com.nhn.android.navertv.db.converter.DeliveryConverter;
import com.nhn.android.navertv.db.converter.DownloadStateConverter;
import com.nhn.android.navertv.db.converter.PlayStateConverter;
import com.nhn.android.navertv.db.converter.ProductConverter;
import com.nhn.android.navertv.db.converter.QualityConverter;
import com.nhn.android.navertv.db.converter.RatingConverter;
import com.nhn.android.navertv.db.converter.TranslationConverter;
import com.nhn.android.navertv.ui.model.Visual;
import com.nhn.android.navertv.ui.model.my.MyContentUiModel;
import com.nhn.android.navertv.ui.model.my.constants.Acquisition;
import com.nhn.android.navertv.ui.model.my.constants.Category;
import com.nhn.android.navertv.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.ui.model.my.constants.PlayState;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.ui.model.my.constants.Rating;
import com.nhn.android.navertv.ui.model.my.constants.ServerDownloadState;
import com.nhn.android.navertv.ui.model.my.constants.Translation;

import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Unlike the bookmark table, the user column here is named userId and the key has no content
 * sequence, so one row stands for one purchase of one user; implementing Visual ties the entity to
 * its MyContentUiModel through toUiModel.
 */
@Entity(tableName = "content", primaryKeys = {"userId", "liqidSeq"})
public class ContentEntity implements BaseEntity, Visual<MyContentUiModel> {

    // Not part of the key; the constructor fills it with a random UUID, which Room replaces
    // through setUuid with the stored value when it reads a row.
    @ColumnInfo(name = "_id")
    @NonNull
    private String uuid;

    // @NonNull is required because Room rejects a nullable String in a primary key column.
    @ColumnInfo(name = "userId")
    @NonNull
    private String userId;

    @ColumnInfo(name = "liqidSeq")
    private int purchaseId;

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

    // Kept as a separate string next to episodeNumber; the two are set and copied independently,
    // and nothing here derives one from the other.
    @ColumnInfo(name = "epNoExpression")
    private String epNoExpression;

    @ColumnInfo(name = "pstrUrl")
    private String posterUrl;

    // A null open date is stored as null and passed unchanged to the UI model.
    @Nullable
    @ColumnInfo(name = "lnchYmd")
    @TypeConverters(DateTimeConverter.class)
    private DateTime openDate;

    @ColumnInfo(name = "runtime")
    private int runtimeInSeconds;

    // Each enum column starts at its NONE constant, so a row built only from userId and purchaseId
    // already meets the @NonNull rule on these columns; the named converter decides how the
    // constant is written to and read from the table.
    @ColumnInfo(name = "playStat")
    @TypeConverters(PlayStateConverter.class)
    @NonNull
    private PlayState playState = PlayState.NONE;

    @ColumnInfo(name = "category")
    @TypeConverters(CategoryConverter.class)
    @NonNull
    private Category category = Category.NONE;

    @ColumnInfo(name = "grdCd")
    @NonNull
    @TypeConverters(RatingConverter.class)
    private Rating rating = Rating.NONE;

    @ColumnInfo(name = "repScrqlCd")
    @TypeConverters(QualityConverter.class)
    @NonNull
    private Quality quality = Quality.NONE;

    @ColumnInfo(name = "prodCd")
    @NonNull
    @TypeConverters(ProductConverter.class)
    private Product product = Product.NONE;

    @ColumnInfo(name = "ofrCd")
    @NonNull
    @TypeConverters(DeliveryConverter.class)
    private Delivery delivery = Delivery.NONE;

    // The start and end of the service window are set independently, and either one may be null.
    @Nullable
    @ColumnInfo(name = "dnldStrtYmdt")
    @TypeConverters(DateTimeConverter.class)
    private DateTime serviceStartDate;

    @Nullable
    @ColumnInfo(name = "dnldEndYmdt")
    @TypeConverters(DateTimeConverter.class)
    private DateTime serviceEndDate;

    @ColumnInfo(name = "acqrCd")
    @NonNull
    @TypeConverters(AcquisitionConverter.class)
    private Acquisition acquisition = Acquisition.NONE;

    @ColumnInfo(name = "subCntsQty")
    private int episodeCount;

    // Room stores boolean columns as the integers 0 and 1.
    @ColumnInfo(name = "preOrdrYn")
    private boolean isPreOrder;

    @NonNull
    @ColumnInfo(name = "translationCode")
    @TypeConverters(TranslationConverter.class)
    private Translation translation = Translation.NONE;

    @ColumnInfo(name = "additionalYn")
    private boolean isAdditional;

    @NonNull
    @ColumnInfo(name = "dnldState")
    @TypeConverters(DownloadStateConverter.class)
    private ServerDownloadState downloadState = ServerDownloadState.NONE;

    // Hours and days live in two columns and are set and copied one by one, never combined into a
    // single duration here.
    @ColumnInfo(name = "temporaryDownloadHours")
    private int temporaryDownloadHours;

    @ColumnInfo(name = "temporaryDownloadDays")
    private int temporaryDownloadDays;

    @ColumnInfo(name = "specialState")
    private String specialState;

    // defaultValue gives the SQL column a default of 0, so existing rows that gain this column
    // through a schema change read as false.
    @ColumnInfo(name = "isOverseaPurchasable", defaultValue = "0")
    private boolean isOverseaPurchasable;

    // Carries no nullability annotation, so Room treats the column as nullable; broadCastDate
    // below is the same.
    @ColumnInfo(name = "movieReleaseDate")
    @TypeConverters(DateTimeConverter.class)
    private DateTime movieOpenDate;

    // Uses the same 0 (false) column default as isOverseaPurchasable.
    @ColumnInfo(name = "externalCaption", defaultValue = "0")
    private boolean externalCaption;

    @ColumnInfo(name = "broadCastDate")
    @TypeConverters(DateTimeConverter.class)
    private DateTime broadCastDate;

    // The only constructor, so Room uses it; its parameter names match the userId and purchaseId
    // fields, and every other field keeps its default (0, false, null or NONE) until a setter
    // runs.
    public ContentEntity(@NonNull String userId, int purchaseId) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.purchaseId = purchaseId;
    }

    // Final and based on getClass, so only exact ContentEntity instances can be equal, and only
    // userId and purchaseId are compared: two entities made with (u1, 10) are equal even though
    // their uuids, titles and states differ.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ContentEntity entity = (ContentEntity) o;
        return purchaseId == entity.purchaseId &&
               Objects.equals(userId, entity.userId);
    }

    @NonNull
    public Acquisition getAcquisition() {
        return acquisition;
    }

    // No nullability annotation; returns null when the date was never set.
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

    // Hashes the same two values as equals, so calling setUserId or setPurchaseId on an object
    // held in a hash-based set or map changes its hash.
    @Override
    public final int hashCode() {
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
        this.isAdditional = additional;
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
        this.isOverseaPurchasable = overseaPurchasable;
    }

    public void setPlayState(@NonNull PlayState playState) {
        this.playState = playState;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPreOrder(boolean preOrder) {
        this.isPreOrder = preOrder;
    }

    public void setProduct(@NonNull Product product) {
        this.product = product;
    }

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

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setUuid(@NonNull String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Lists every field, including uuid and the key values; unset strings and dates print as
        // null.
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
                '}';
    }

    // Passes purchaseId through the model's constructor and copies every other column except uuid
    // and userId through setters. Joda DateTime values are immutable, so sharing the same date
    // objects with the model cannot let either side change the other's dates.
    @Override
    public MyContentUiModel toUiModel() {
        MyContentUiModel model = new MyContentUiModel(this.purchaseId);
        model.setSeasonId(this.seasonId);
        model.setTitle(this.title);
        model.setSubTitle(this.subTitle);
        model.setEpisodeNumber(this.episodeNumber);
        model.setEpisodeInfo(this.episodeInfo);
        model.setEpNoExpression(this.epNoExpression);
        model.setPosterUrl(this.posterUrl);
        model.setRuntimeInSeconds(this.runtimeInSeconds);
        model.setPlayState(this.playState);
        model.setAcquisition(this.acquisition);
        model.setRating(this.rating);
        model.setQuality(this.quality);
        model.setProduct(this.product);
        model.setDelivery(this.delivery);
        model.setServiceStartDate(this.serviceStartDate);
        model.setServiceEndDate(this.serviceEndDate);
        model.setPreOrder(this.isPreOrder);
        model.setTranslation(this.translation);
        model.setAdditional(this.isAdditional);
        // The entity field downloadState goes to the model's setServerDownloadState.
        model.setServerDownloadState(this.downloadState);
        model.setTemporaryDownloadHours(this.temporaryDownloadHours);
        model.setTemporaryDownloadDays(this.temporaryDownloadDays);
        model.setSpecialState(this.specialState);
        model.setOpenDate(this.openDate);
        model.setCategory(this.category);
        model.setEpisodeCount(this.episodeCount);
        model.setOverseaPurchasable(this.isOverseaPurchasable);
        model.setMovieOpenDate(this.movieOpenDate);
        model.setExternalCaption(this.externalCaption);
        model.setBroadCastDate(this.broadCastDate);
        return model;
    }
}
