/*
 * Holds one purchased content item as Gson parses it from a server response, with each value kept
 * in its raw wire form as an int or a code string. The @Parcel annotation lets it cross Parcels
 * through MyPurchasedContentModel$$Parcelable, which reads and writes the package-private fields
 * directly. Equality and hashing depend only on purchaseId and seasonId, and a non-positive id
 * never matches another instance. toEntity turns the raw codes into typed values through the
 * constants' ofMcms lookups and Mcms.toBoolean. It builds a ContentEntity from the current login
 * id and purchaseId.
 */
package com.nhn.android.navertv.network.client.model.my;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.navercorp.nid.login.NLoginManager;
import com.nhn.android.navertv.base.db.Persistable;
import com.nhn.android.navertv.base.db.entity.ContentEntity;
import com.nhn.android.navertv.base.network.constants.Mcms;
import com.nhn.android.navertv.base.ui.model.my.constants.Acquisition;
import com.nhn.android.navertv.base.ui.model.my.constants.Category;
import com.nhn.android.navertv.base.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.base.ui.model.my.constants.PlayState;
import com.nhn.android.navertv.base.ui.model.my.constants.Product;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.ui.model.my.constants.Rating;
import com.nhn.android.navertv.base.ui.model.my.constants.ServerDownloadState;

import java.util.Objects;

import org.joda.time.DateTime;
import org.parceler.Parcel;

/**
 * The implicit no-argument constructor is what the parcel wrapper's read calls before filling
 * fields. Adding a constructor with parameters would also require keeping a no-argument one.
 */
@Parcel
public class MyPurchasedContentModel implements Persistable<ContentEntity> {

    /**
     * Fields are package-private and non-final so Gson and the wrapper in this package can assign
     * them; renaming or adding one needs matching lines in both write and read of the wrapper.
     */
    @SerializedName("liqidSeq")
    @Expose
    int purchaseId;

    @SerializedName("sesnCntsSeq")
    @Expose
    int seasonId;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("subTitle")
    @Expose
    String subTitle;

    @SerializedName("epsdNo")
    @Expose
    int episodeNumber;

    /**
     * Absent in a response, it stays null and is copied into the entity unchanged.
     */
    @SerializedName("epsdSubTitle")
    @Expose
    @Nullable
    String episodeInfo;

    @SerializedName("pstrUrl")
    @Expose
    String posterUrl;

    @SerializedName("runtime")
    @Expose
    int runtimeInSeconds;

    /**
     * Raw int code, converted with PlayState.ofMcms only when toEntity runs.
     */
    @SerializedName("playStat")
    @Expose
    int playState;

    /**
     * Raw int code, mapped through Category.ofMcms in toEntity.
     */
    @SerializedName("category")
    @Expose
    int category;

    /**
     * Code strings such as this one, rating, quality, product and delivery stay raw here; toEntity
     * maps each through its matching constants type.
     */
    @SerializedName("acqrCd")
    @Expose
    String acquisition;

    @SerializedName("grdCd")
    @Expose
    String rating;

    @SerializedName("repScrqlCd")
    @Expose
    String quality;

    @SerializedName("prodCd")
    @Expose
    String product;

    @SerializedName("ofrCd")
    @Expose
    String delivery;

    /**
     * Nullable; a null survives parcelling, since writeSerializable and readSerializable carry
     * null through, and is copied to the entity as is.
     */
    @SerializedName("dnldStrtYmdt")
    @Expose
    @Nullable
    DateTime serviceStartDate;

    @SerializedName("dnldEndYmdt")
    @Expose
    @Nullable
    DateTime serviceEndDate;

    @SerializedName("lnchYmd")
    @Expose
    @Nullable
    DateTime openDate;

    /**
     * Flag string that toEntity turns into a boolean with Mcms.toBoolean; additional is handled
     * the same way.
     */
    @SerializedName("preOrdrYn")
    @Expose
    String preOrder;

    @SerializedName("additionalYn")
    @Expose
    String additional;

    @SerializedName("dnldState")
    @Expose
    String downloadState;

    @SerializedName("specialState")
    @Expose
    String specialState;

    /**
     * Copied into the entity without conversion.
     */
    @SerializedName("subCntsQty")
    @Expose
    int episodeCount;

    @SerializedName("svcDvcCd")
    @Expose
    String availableDevice;

    @Override
    public boolean equals(Object o) {
        // The same instance is equal even when its ids are invalid, which keeps equals reflexive.
        if (this == o) return true;
        // getClass instead of instanceof, so an instance of a subclass never equals a base
        // instance.
        if (o == null || getClass() != o.getClass()) return false;
        // Models without valid ids are only equal to themselves
        if (purchaseId <= 0 || seasonId <= 0) return false;

        MyPurchasedContentModel model = (MyPurchasedContentModel) o;
        // Two models with purchaseId 7 and seasonId 3 are equal whatever their titles or dates.
        // With seasonId 0 they are unequal even if every field matches.
        return purchaseId == model.purchaseId && seasonId == model.seasonId;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }


    @Nullable
    public String getEpisodeInfo() {
        return episodeInfo;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getRuntimeInSeconds() {
        return runtimeInSeconds;
    }

    public int getPlayState() {
        return playState;
    }

    public int getCategory() {
        return category;
    }

    public String getAcquisition() {
        return acquisition;
    }

    public String getRating() {
        return rating;
    }

    public String getQuality() {
        return quality;
    }

    public String getProduct() {
        return product;
    }

    public String getDelivery() {
        return delivery;
    }

    @Nullable
    public DateTime getServiceStartDate() {
        return serviceStartDate;
    }

    @Nullable
    public DateTime getServiceEndDate() {
        return serviceEndDate;
    }

    @Nullable
    public DateTime getOpenDate() {
        return openDate;
    }

    public String getPreOrder() {
        return preOrder;
    }

    public String getAdditional() {
        return additional;
    }

    public String getDownloadState() {
        return downloadState;
    }

    public String getSpecialState() {
        return specialState;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public String getAvailableDevice() {
        return availableDevice;
    }

    @Override
    public int hashCode() {
        // Hashes the same two ids equals compares, so equal models share a hash. Models with
        // invalid ids may share a hash yet stay unequal.
        return Objects.hash(purchaseId, seasonId);
    }

    @Override
    public String toString() {
        return "MyPurchasedContentModel{" +
                "purchaseId=" + purchaseId +
                ", seasonId=" + seasonId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", episodeNumber=" + episodeNumber +
                ", episodeInfo='" + episodeInfo + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", runtimeInSeconds=" + runtimeInSeconds +
                ", playState=" + playState +
                ", category=" + category +
                ", acquisition='" + acquisition + '\'' +
                ", rating='" + rating + '\'' +
                ", quality='" + quality + '\'' +
                ", product='" + product + '\'' +
                ", delivery='" + delivery + '\'' +
                ", serviceStartDate=" + serviceStartDate +
                "', serviceEndDate=" + serviceEndDate +
                "', preOrder='" + preOrder + '\'' +
                ", additional='" + additional + '\'' +
                ", downloadState='" + downloadState + '\'' +
                ", specialState='" + specialState + '\'' +
                ", openDate=" + openDate +
                "', episodeCount=" + episodeCount +
                ", availableDevice='" + availableDevice + '\'' +
                '}';
    }

    @NonNull
    @Override
    public ContentEntity toEntity() {
        // The constructor takes the login id and purchaseId. The login id is read from
        // NLoginManager at the moment of conversion, not stored on the model, so the result
        // depends on who is signed in when this runs.
        ContentEntity entity = new ContentEntity(NLoginManager.getNaverFullId(), purchaseId);
        entity.setSeasonId(seasonId);
        entity.setTitle(title);
        entity.setSubTitle(subTitle);
        entity.setEpisodeNumber(episodeNumber);
        entity.setEpisodeInfo(episodeInfo);
        entity.setPosterUrl(posterUrl);
        entity.setRuntimeInSeconds(runtimeInSeconds);
        // Raw codes become typed values from here on; what ofMcms gives back for an unrecognised
        // code is decided by each constants type.
        entity.setPlayState(PlayState.ofMcms(playState));
        entity.setAcquisition(Acquisition.ofMcms(acquisition));
        entity.setRating(Rating.ofMcms(rating));
        entity.setQuality(Quality.ofMcms(quality));
        entity.setProduct(Product.ofMcms(product));
        entity.setDelivery(Delivery.ofMcms(delivery));
        // Dates, specialState and the counts pass through unconverted, keeping nulls.
        entity.setServiceStartDate(serviceStartDate);
        entity.setServiceEndDate(serviceEndDate);
        entity.setPreOrder(Mcms.toBoolean(preOrder));
        entity.setAdditional(Mcms.toBoolean(additional));
        entity.setDownloadState(ServerDownloadState.ofMcms(downloadState));
        entity.setSpecialState(specialState);
        entity.setOpenDate(openDate);
        // category is the only int code besides playState that goes through a lookup; episodeCount
        // stays a plain number.
        entity.setCategory(Category.ofMcms(category));
        entity.setEpisodeCount(episodeCount);

        return entity;
    }
}
