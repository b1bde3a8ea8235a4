/*
 * Holds one series content entry as Gson parses it, with each value kept in its raw wire form. The
 * @Parcel annotation lets it cross Parcels through MySeriesContentModel$$Parcelable, which
 * accesses the package-private fields directly. Equality and hashing use only purchaseId and
 * seasonId, and non-positive ids never match another instance. toUiModel builds a
 * MyContentListUiModel, mapping code strings and ints through the constants' ofMcms lookups and
 * Mcms.toBoolean and passing the remaining values through. Compared with the purchased-content
 * model, it also carries translation, temporary download limits and an episode-number expression,
 * and it turns into a UI model instead of a stored entity.
 */
package com.nhn.android.navertv.network.client.model.my;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.constants.Mcms;
import com.nhn.android.navertv.ui.model.Visual;
import com.nhn.android.navertv.ui.model.my.MyContentListUiModel;
import com.nhn.android.navertv.ui.model.my.constants.Acquisition;
import com.nhn.android.navertv.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.ui.model.my.constants.PlayState;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.ui.model.my.constants.Rating;
import com.nhn.android.navertv.ui.model.my.constants.ServerDownloadState;
import com.nhn.android.navertv.ui.model.my.constants.Translation;

import java.util.Objects;

import org.joda.time.DateTime;
import org.parceler.Parcel;

/**
 * The wrapper's read creates instances through the implicit no-argument constructor, so one must
 * remain available.
 */
@Parcel
public class MySeriesContentModel implements Visual<MyContentListUiModel> {

    /**
     * Package-private, non-final fields let Gson and the parcel wrapper assign them; each new
     * field needs matching lines in both wrapper methods.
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
     * Nullable text copied unchanged into the UI model; toString does not print it.
     */
    @SerializedName("epNoExpression")
    @Expose
    @Nullable
    String epNoExpression;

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
     * Raw int code, converted with PlayState.ofMcms in toUiModel.
     */
    @SerializedName("playStat")
    @Expose
    int playState;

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
     * The three dates are nullable; nulls survive parcelling and reach the UI model unchanged.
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

    @SerializedName("preOrdrYn")
    @Expose
    String preOrder;

    /**
     * Raw code string, mapped through Translation.ofMcms in toUiModel.
     */
    @SerializedName("translationCode")
    @Expose
    String translation;

    @SerializedName("additionalYn")
    @Expose
    String additional;

    @SerializedName("dnldState")
    @Expose
    String downloadState;

    /**
     * The hours and days values are separate ints copied as is; nothing here converts one into the
     * other.
     */
    @SerializedName("temporaryDownloadHours")
    @Expose
    int temporaryDownloadHours;

    @SerializedName("temporaryDownloadDays")
    @Expose
    int temporaryDownloadDays;

    @SerializedName("specialState")
    @Expose
    String specialState;


    @Override
    public boolean equals(Object o) {
        // The same instance is equal even with invalid ids, so equals stays reflexive.
        if (this == o) return true;
        // Exact class match: a subclass instance never equals this type.
        if (o == null || getClass() != o.getClass()) return false;
        // Models without valid ids are only equal to themselves
        if (purchaseId <= 0 || seasonId <= 0) return false;

        MySeriesContentModel model = (MySeriesContentModel) o;
        // For example, two entries with purchaseId 9 and seasonId 4 are equal even if their titles
        // differ; if either id is 0 or negative, they are not.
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
    public String getEpNoExpression() {
        return epNoExpression;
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

    public String getTranslation() {
        return translation;
    }

    public String getAdditional() {
        return additional;
    }

    public String getDownloadState() {
        return downloadState;
    }

    public int getTemporaryDownloadHours() {
        return temporaryDownloadHours;
    }

    public int getTemporaryDownloadDays() {
        return temporaryDownloadDays;
    }

    public String getSpecialState() {
        return specialState;
    }

    @Override
    public int hashCode() {
        // Uses the same two ids as equals, so equal models hash alike.
        return Objects.hash(purchaseId, seasonId);
    }

    @Override
    public String toString() {
        return "MySeriesContentModel{" +
                "purchaseId=" + purchaseId +
                ", seasonId=" + seasonId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", episodeNumber=" + episodeNumber +
                ", episodeInfo='" + episodeInfo + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", runtimeInSeconds=" + runtimeInSeconds +
                ", playState=" + playState +
                ", acquisition='" + acquisition + '\'' +
                ", rating='" + rating + '\'' +
                ", quality='" + quality + '\'' +
                ", product='" + product + '\'' +
                ", delivery='" + delivery + '\'' +
                ", serviceStartDate=" + serviceStartDate +
                "', serviceEndDate=" + serviceEndDate +
                "', preOrder='" + preOrder + '\'' +
                ", translation='" + translation + '\'' +
                ", additional='" + additional + '\'' +
                ", downloadState='" + downloadState + '\'' +
                ", temporaryDownloadHours=" + temporaryDownloadHours +
                ", temporaryDownloadDays=" + temporaryDownloadDays +
                ", specialState='" + specialState + '\'' +
                '}';
    }

    @Override
    public MyContentListUiModel toUiModel() {
        // The UI model is built around purchaseId; the other values are set one by one afterwards.
        MyContentListUiModel model = new MyContentListUiModel(purchaseId);

        model.setSeasonId(seasonId);
        model.setTitle(title);
        model.setSubTitle(subTitle);
        model.setEpisodeNumber(episodeNumber);
        model.setEpisodeInfo(episodeInfo);
        model.setPosterUrl(posterUrl);
        model.setRuntimeInSeconds(runtimeInSeconds);
        // Int and string codes become typed values here; each constants type's ofMcms decides the
        // result for unknown codes.
        model.setPlayState(PlayState.ofMcms(playState));
        model.setAcquisition(Acquisition.ofMcms(acquisition));
        model.setRating(Rating.ofMcms(rating));
        model.setQuality(Quality.ofMcms(quality));
        model.setProduct(Product.ofMcms(product));
        model.setDelivery(Delivery.ofMcms(delivery));
        model.setServiceStartDate(serviceStartDate);
        model.setServiceEndDate(serviceEndDate);
        // preOrder and additional become booleans through Mcms.toBoolean.
        model.setPreOrder(Mcms.toBoolean(preOrder));
        model.setTranslation(Translation.ofMcms(translation));
        model.setAdditional(Mcms.toBoolean(additional));
        // The raw download state is mapped with ServerDownloadState.ofMcms and set through
        // setServerDownloadState.
        model.setServerDownloadState(ServerDownloadState.ofMcms(downloadState));
        model.setTemporaryDownloadHours(temporaryDownloadHours);
        model.setTemporaryDownloadDays(temporaryDownloadDays);
        // specialState, the temporary download limits, openDate and epNoExpression are passed
        // through without conversion.
        model.setSpecialState(specialState);
        model.setOpenDate(openDate);
        model.setEpNoExpression(epNoExpression);

        return model;
    }
}
