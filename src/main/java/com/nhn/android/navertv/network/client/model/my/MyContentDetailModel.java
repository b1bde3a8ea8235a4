/*
 * Holds the detail record for one content entry, filled by Gson from the JSON keys in
 * @SerializedName and copied to and from parcels by the generated
 * MyContentDetailModel$$Parcelable. The list getters replace any list that CollectionUtils.isEmpty
 * reports as empty with an immutable empty list. getAvailableFiles chooses dashFiles or files from
 * the dashAvailable flag and two WidevineManager checks. Identity rests on purchaseId and seasonId
 * through equals and hashCode, and toUiModel wraps the model in a MyPlayableContentModel.
 */
package com.nhn.android.navertv.network.client.model.my;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.drm.WidevineManager;
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.ui.model.Visual;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.parceler.Parcel;

/**
 * The generated parcel class in this package calls new MyContentDetailModel() and assigns fields
 * directly. The implicit no-arg constructor and the package-private fields must therefore stay.
 */
@Parcel
public class MyContentDetailModel implements Visual<ContentUiModel>, McmsParsable {

    /**
     * Together with seasonId, this field decides equals and hashCode. It is also the key passed to
     * MyPlayableContentModel in toUiModel.
     */
    @SerializedName("liqidSeq")
    @Expose
    int purchaseId;
    @SerializedName("sesnCntsSeq")
    @Expose
    int seasonId;

    @SerializedName("cntsSeq")
    @Expose
    int contentsId;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("subTitle")
    @Expose
    String subTitle;

    @SerializedName("pstrUrl")
    @Expose
    String posterUrl;

    @SerializedName("runtime")
    @Expose
    int runtimeInSeconds;

    @SerializedName("playStat")
    @Expose
    int playState;

    @SerializedName("category")
    @Expose
    int category;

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
     * Stays null when the JSON lacks the key. Null passes through the parcel via
     * writeSerializable/readSerializable.
     */
    @Nullable
    @SerializedName("dnldStrtYmdt")
    @Expose
    DateTime serviceStartDate;

    @Nullable
    @SerializedName("dnldEndYmdt")
    @Expose
    DateTime serviceEndDate;

    @SerializedName("preOrdrYn")
    @Expose
    String preOrder;

    @SerializedName("translationCode")
    @Expose
    String translation;

    @SerializedName("additionalYn")
    @Expose
    String additional;

    @SerializedName("specialState")
    @Expose
    String specialState;

    @SerializedName("mcode")
    @Expose
    String mcode;

    @SerializedName("cpSeq")
    @Expose
    int cpId;

    @SerializedName("lastPlayTpnt")
    @Expose
    int lastPlayedTimeInSeconds;

    @SerializedName("ntwkCd")
    @Expose
    String network;

    @SerializedName("shownYn")
    @Expose
    String shown;

    @SerializedName("serviceUrl")
    @Expose
    String serviceUrl;

    /**
     * Only true lets getAvailableFiles consider dashFiles. False sends it straight to getFiles().
     */
    @SerializedName("dashAvailable")
    @Expose
    boolean dashAvailable;

    @SerializedName("avodSupport")
    @Expose
    boolean avodSupport;

    @SerializedName("epNoExpression")
    @Expose
    String epNoExpression;

    @SerializedName("svcDvcCd")
    @Expose
    String availableDevice;

    /**
     * The raw lists can be null after parsing, so reading them through their getters gives a
     * non-null list.
     */
    @SerializedName("files")
    @Expose
    List<FileModel> files;

    @SerializedName("captionFiles")
    @Expose
    List<CaptionFile> captionFiles;

    @SerializedName("dashFiles")
    @Expose
    List<FileModel> dashFiles;

    @SerializedName("skipIntroTime")
    @Expose
    int skipIntroTime;

    @SerializedName("skipOutroTime")
    @Expose
    int skipOutroTime;


    public int getPurchaseId() {
        return purchaseId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getContentsId() {
        return contentsId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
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

    public String getPreOrder() {
        return preOrder;
    }

    public String getTranslation() {
        return translation;
    }

    public String getAdditional() {
        return additional;
    }

    public String getSpecialState() {
        return specialState;
    }

    public String getMcode() {
        return mcode;
    }

    public int getCpId() {
        return cpId;
    }

    public int getLastPlayedTimeInSeconds() {
        return lastPlayedTimeInSeconds;
    }

    public String getNetwork() {
        return network;
    }

    public String getShown() {
        return shown;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public boolean isAvodSupport() {
        return avodSupport;
    }

    @Nullable
    public String getEpNoExpression() {
        return epNoExpression;
    }

    public String getAvailableDevice() {
        return availableDevice;
    }

    @NonNull
    public List<FileModel> getFiles() {
        // When the list is non-empty, the field itself is returned, so a caller's edits change
        // this model. In the empty case the list is immutable, and adding to it throws
        // UnsupportedOperationException.
        if (CollectionUtils.isEmpty(files)) {
            return Collections.emptyList();
        }

        return files;
    }

    // DASH files only when L1 Widevine is available and supports this content
    @NonNull
    public List<FileModel> getAvailableFiles() {
        // Both WidevineManager checks must pass, the second one for this contentsId. Once the dash
        // path is taken, there is no fallback to files. For example, dashAvailable true, both
        // checks true and dashFiles null returns an empty list even when files has entries.
        if (dashAvailable) {
            WidevineManager manager = WidevineManager.INSTANCE;
            if (manager.isL1WidevineAvailable() && manager.isAvailableContents(contentsId)) {
                return getDashFiles();
            }
        }

        return getFiles();
    }

    @NonNull
    public List<FileModel> getDashFiles() {
        // Follows the same rule as getFiles: an empty or missing list becomes the shared immutable
        // empty list.
        if (CollectionUtils.isEmpty(dashFiles)) {
            return Collections.emptyList();
        }

        return dashFiles;
    }

    @NonNull
    public List<CaptionFile> getCaptionFiles() {
        // Caption lists get the same empty-list substitution as the file lists.
        if (CollectionUtils.isEmpty(captionFiles)) {
            return Collections.emptyList();
        }

        return captionFiles;
    }

    public int getSkipIntroTime() {
        return skipIntroTime;
    }

    public int getSkipOutroTime() {
        return skipOutroTime;
    }

    public boolean isDashAvailable() {
        return dashAvailable;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        // If this model's purchaseId or seasonId is zero or negative, it equals only itself. Two
        // separate models with purchaseId 5 and seasonId 0 are unequal even though their hashCode
        // values match.
        if (purchaseId <= 0 || seasonId <= 0) {
            return false;
        }

        MyContentDetailModel other = (MyContentDetailModel) object;
        return purchaseId == other.purchaseId && seasonId == other.seasonId;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal models always produce equal hashes.
        return Objects.hash(purchaseId, seasonId);
    }

    @Override
    public ContentUiModel toUiModel() {
        // Each call creates a new MyPlayableContentModel that holds a reference to this model
        // rather than a copy.
        MyPlayableContentModel uiModel = new MyPlayableContentModel(purchaseId);
        uiModel.setDetailModel(this);
        return uiModel;
    }

    @Override
    public String toString() {
        // Reads the raw fields, so files prints as null when unset, not as the empty list that
        // getFiles would return.
        return "MyContentDetailModel{" +
                "purchaseId=" + purchaseId +
                ", seasonId=" + seasonId +
                ", contentsId=" + contentsId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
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
                ", translation='" + translation + '\'' +
                ", additional='" + additional + '\'' +
                ", specialState='" + specialState + '\'' +
                ", mcode='" + mcode + '\'' +
                ", cpId=" + cpId +
                ", lastPlayedTimeInSeconds=" + lastPlayedTimeInSeconds +
                ", network='" + network + '\'' +
                ", shown='" + shown + '\'' +
                ", serviceUrl='" + serviceUrl + '\'' +
                ", availableDevice='" + availableDevice + '\'' +
                ", files=" + files + '\'' +
                '}';
    }
}
