/*
 * Holds one content entry of a list response, filled by Gson from the JSON keys given in
 * @SerializedName and marked @Parcel for the Parceler wrapper. Fields stay package-private so
 * MyContentModel$$Parcelable in the same package can read and write them directly. toUiModel turns
 * the raw numeric and string codes into typed MyContentListUiModel values through each constants
 * type's ofMcms and Mcms.toBoolean. equals and hashCode identify an entry by purchaseId and
 * seasonId alone.
 */
package com.nhn.android.navertv.network.client.model.my;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.constants.Mcms;
import com.nhn.android.navertv.ui.model.Visual;
import com.nhn.android.navertv.ui.model.my.MyContentListUiModel;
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

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class MyContentModel implements Visual<MyContentListUiModel> {
    /**
     * Together with seasonId, the only field equality and hashing look at; a value of zero or
     * below makes the instance unequal to every other instance.
     */
    @Expose
    @SerializedName("liqidSeq")
    int purchaseId;

    @Expose
    @SerializedName("sesnCntsSeq")
    int seasonId;

    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("subTitle")
    String subTitle;

    @Expose
    @SerializedName("epsdNo")
    int episodeNumber;

    @Expose
    @SerializedName("epsdSubTitle")
    @Nullable
    String episodeInfo;

    @Expose
    @SerializedName("pstrUrl")
    String posterUrl;

    @Expose
    @SerializedName("runtime")
    int runtimeInSeconds;

    /**
     * Raw int code, turned into a PlayState only in toUiModel, so JSON and parcel carry the number
     * unchanged.
     */
    @Expose
    @SerializedName("playStat")
    int playState;

    /**
     * Raw int code that toUiModel maps through Category.ofMcms.
     */
    @Expose
    @SerializedName("category")
    int category;

    /**
     * This and the four code fields after it are raw strings that toUiModel maps through
     * Acquisition, Rating, Quality, Product and Delivery ofMcms respectively.
     */
    @Expose
    @SerializedName("acqrCd")
    String acquisition;

    @Expose
    @SerializedName("grdCd")
    String rating;

    @Expose
    @SerializedName("repScrqlCd")
    String quality;

    @Expose
    @SerializedName("prodCd")
    String product;

    @Expose
    @SerializedName("ofrCd")
    String delivery;

    /**
     * May be null; toUiModel passes this and the end date to the UI model without conversion.
     */
    @Expose
    @SerializedName("dnldStrtYmdt")
    @Nullable
    DateTime serviceStartDate;

    @Expose
    @SerializedName("dnldEndYmdt")
    @Nullable
    DateTime serviceEndDate;

    /**
     * String flag that toUiModel turns into a boolean through Mcms.toBoolean; additional is
     * converted the same way.
     */
    @Expose
    @SerializedName("preOrdrYn")
    String preOrder;

    @Expose
    @SerializedName("translationCode")
    String translation;

    @Expose
    @SerializedName("additionalYn")
    String additional;

    /**
     * Raw string mapped to a ServerDownloadState in toUiModel.
     */
    @Expose
    @SerializedName("dnldState")
    String downloadState;

    @Expose
    @SerializedName("temporaryDownloadHours")
    int temporaryDownloadHours;

    @Expose
    @SerializedName("temporaryDownloadDays")
    int temporaryDownloadDays;

    /**
     * Unlike the other code strings, copied to the UI model as the raw string.
     */
    @Expose
    @SerializedName("specialState")
    String specialState;

    @Expose
    @SerializedName("lnchYmd")
    @Nullable
    DateTime openDate;

    @Expose
    @SerializedName("subCntsQty")
    int episodeCount;

    @Expose
    @SerializedName("epNoExpression")
    String epNoExpression;

    /**
     * Gson and MyContentModel$$Parcelable.read both create instances through this no-arg
     * constructor and then assign the fields directly.
     */
    public MyContentModel() {}

    /**
     * Two distinct instances are equal only when both carry the same positive purchaseId and
     * seasonId: 5/7 against 5/7 is equal, while 0/7 against 0/7 is not, though a reference still
     * equals itself.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // Only this instance's ids are checked; since the other's ids must match them, they are
        // then positive too.
        if (purchaseId <= 0 || seasonId <= 0) {
            return false;
        }

        final MyContentModel other = (MyContentModel) obj;
        return purchaseId == other.purchaseId && seasonId == other.seasonId;
    }

    public String getAcquisition() {
        return acquisition;
    }

    public String getAdditional() {
        return additional;
    }

    public int getCategory() {
        return category;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getDownloadState() {
        return downloadState;
    }

    @Nullable
    public String getEpNoExpression() {
        return epNoExpression;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    @Nullable
    public String getEpisodeInfo() {
        return episodeInfo;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    @Nullable
    public DateTime getOpenDate() {
        return openDate;
    }

    public int getPlayState() {
        return playState;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPreOrder() {
        return preOrder;
    }

    public String getProduct() {
        return product;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public String getQuality() {
        return quality;
    }

    public String getRating() {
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

    public String getTranslation() {
        return translation;
    }

    /**
     * Hashes the same two ids equals compares, so Objects.hash(5, 7) gives 31 * (31 * 1 + 5) + 7 =
     * 1123. Instances that are unequal because of non-positive ids may still share a hash, which
     * the hash contract allows.
     */
    @Override
    public int hashCode() {
        return Objects.hash(purchaseId, seasonId);
    }

    /**
     * Builds a fresh MyContentListUiModel keyed by purchaseId on every call. Ints, strings and
     * dates are copied as they are, while code fields become enum-like values through ofMcms and
     * yes/no strings become booleans.
     */
    @Override
    public MyContentListUiModel toUiModel() {
        MyContentListUiModel uiModel = new MyContentListUiModel(purchaseId);
        uiModel.setSeasonId(seasonId);
        uiModel.setTitle(title);
        uiModel.setSubTitle(subTitle);
        uiModel.setEpisodeNumber(episodeNumber);
        uiModel.setEpisodeInfo(episodeInfo);
        uiModel.setPosterUrl(posterUrl);
        uiModel.setRuntimeInSeconds(runtimeInSeconds);
        // Each ofMcms call converts the raw code stored above; the model fields themselves are
        // left unchanged.
        uiModel.setPlayState(PlayState.ofMcms(playState));
        uiModel.setAcquisition(Acquisition.ofMcms(acquisition));
        uiModel.setRating(Rating.ofMcms(rating));
        uiModel.setQuality(Quality.ofMcms(quality));
        uiModel.setProduct(Product.ofMcms(product));
        uiModel.setDelivery(Delivery.ofMcms(delivery));
        uiModel.setServiceStartDate(serviceStartDate);
        uiModel.setServiceEndDate(serviceEndDate);
        // preOrder and additional become booleans here; the raw strings stay on this model.
        uiModel.setPreOrder(Mcms.toBoolean(preOrder));
        uiModel.setTranslation(Translation.ofMcms(translation));
        uiModel.setAdditional(Mcms.toBoolean(additional));
        uiModel.setServerDownloadState(ServerDownloadState.ofMcms(downloadState));
        uiModel.setTemporaryDownloadHours(temporaryDownloadHours);
        uiModel.setTemporaryDownloadDays(temporaryDownloadDays);
        uiModel.setSpecialState(specialState);
        uiModel.setOpenDate(openDate);
        // category is the only int code besides playState that gets converted here; episodeCount
        // and the download counts are copied as numbers.
        uiModel.setCategory(Category.ofMcms(category));
        uiModel.setEpisodeCount(episodeCount);
        uiModel.setEpNoExpression(epNoExpression);
        return uiModel;
    }

    /**
     * Debug text of the fields from purchaseId through episodeCount; epNoExpression is not
     * printed.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MyContentModel{");
        sb.append("purchaseId=").append(purchaseId);
        sb.append(", seasonId=").append(seasonId);
        sb.append(", title='").append(title).append('\'');
        sb.append(", subTitle='").append(subTitle).append('\'');
        sb.append(", episodeNumber=").append(episodeNumber);
        sb.append(", episodeInfo='").append(episodeInfo).append('\'');
        sb.append(", posterUrl='").append(posterUrl).append('\'');
        sb.append(", runtimeInSeconds=").append(runtimeInSeconds);
        sb.append(", playState=").append(playState);
        sb.append(", category=").append(category);
        sb.append(", acquisition='").append(acquisition).append('\'');
        sb.append(", rating='").append(rating).append('\'');
        sb.append(", quality='").append(quality).append('\'');
        sb.append(", product='").append(product).append('\'');
        sb.append(", delivery='").append(delivery).append('\'');
        sb.append(", serviceStartDate=").append(serviceStartDate);
        sb.append("', serviceEndDate=").append(serviceEndDate);
        sb.append("', preOrder='").append(preOrder).append('\'');
        sb.append(", translation='").append(translation).append('\'');
        sb.append(", additional='").append(additional).append('\'');
        sb.append(", downloadState='").append(downloadState).append('\'');
        sb.append(", temporaryDownloadHours=").append(temporaryDownloadHours);
        sb.append(", temporaryDownloadDays=").append(temporaryDownloadDays);
        sb.append(", specialState='").append(specialState).append('\'');
        sb.append(", openDate=").append(openDate);
        sb.append("', episodeCount=").append(episodeCount);
        sb.append('}');
        return sb.toString();
    }
}
