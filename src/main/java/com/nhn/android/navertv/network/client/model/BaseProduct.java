/*
 * Holds one catalogue product as read from JSON by Gson, where each @Expose field takes the value
 * of the same-named key, and @Parcel lets Parceler pass it between Android components. Beyond
 * plain accessors, it maps flags to UI resources. The adult and caption/dubbing flags choose
 * drawable badge ids in a poster form and a list form, and the sale and caption flags choose
 * localised labels through ResourceUtils. equals and hashCode cover the same set of fields, so
 * products behave consistently as keys in hash collections.
 */
package com.nhn.android.navertv.network.client.model;

import androidx.annotation.DrawableRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.SeeingGradeCodeType;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class BaseProduct {

    /**
     * Gson builds the object through the no-argument constructor, so -1 remains when the JSON
     * lacks productNo.
     */
    @SerializedName("productNo")
    @Expose
    int productNo = -1;

    @SerializedName("productType")
    @Expose
    String productType;

    @SerializedName("productName")
    @Expose
    String productName;

    @SerializedName("posterUrl")
    @Expose
    String posterUrl;

    @SerializedName("sale")
    @Expose
    boolean sale = false;

    @SerializedName("lending")
    @Expose
    boolean lending = false;

    @SerializedName("caption")
    @Expose
    boolean caption = false;

    @SerializedName("dubbing")
    @Expose
    boolean dubbing = false;

    @SerializedName("adults")
    @Expose
    boolean adults = false;

    @SerializedName("supportVoucher")
    @Expose
    boolean supportVoucher;

    @SerializedName("specialState")
    @Expose
    String specialState;

    @SerializedName("seeingGradeCode")
    @Expose
    String seeingGradeCode;

    @SerializedName("repThumbnailUrl")
    @Expose
    String repThumbnailUrl;

    @SerializedName("starScore")
    @Expose
    float starScore;


    /**
     * Gson and BaseProduct$$Parcelable.read both create instances through this constructor, so the
     * field initialisers such as productNo = -1 are applied.
     */
    public BaseProduct() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BaseProduct that = (BaseProduct) o;

        // starScore uses Float.compare rather than ==, so NaN equals NaN and 0.0f differs from
        // -0.0f, in line with the boxed Float that hashCode hashes; the strings go through
        // Objects.equals, so two nulls match.
        return productNo == that.productNo
                && sale == that.sale
                && lending == that.lending
                && caption == that.caption
                && dubbing == that.dubbing
                && adults == that.adults
                && Float.compare(that.starScore, starScore) == 0
                && Objects.equals(productType, that.productType)
                && Objects.equals(productName, that.productName)
                && Objects.equals(posterUrl, that.posterUrl)
                && Objects.equals(specialState, that.specialState)
                && Objects.equals(seeingGradeCode, that.seeingGradeCode)
                && Objects.equals(repThumbnailUrl, that.repThumbnailUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal products get equal
        // hashes.
        return Objects.hash(productNo, productType, productName, posterUrl, sale, lending, caption,
                dubbing, adults, specialState, seeingGradeCode, repThumbnailUrl, starScore);
    }

    /**
     * - 성인 -> aos_bullet_poster_adult
     * - 19금 -> aos_bullet_poster_19
     * - 일반 -> 0
     */
    @DrawableRes
    public int getAdultResForPosterBadge() {
        // A product not flagged adults gets 0, meaning no badge, whatever its grade code says.
        if (!isAdults()) {
            return 0;
        }

        // A grade code that SeeingGradeCodeType reports as grade 18 picks the adult badge, and
        // every other adult product gets the 19 badge.
        if (SeeingGradeCodeType.of(seeingGradeCode).isGrade18()) {
            return R.drawable.aos_bullet_poster_adult;
        } else {
            return R.drawable.aos_bullet_poster_19;
        }
    }

    /**
     * - 성인 -> aos_bullet_list_adult
     * - 19금 -> aos_bullet_list_19
     * - 일반 -> 0
     */
    @DrawableRes
    public int getAdultResForTitleHeadDrawable() {
        // Makes the same decision as getAdultResForPosterBadge but returns the list-sized
        // drawables.
        if (!isAdults()) {
            return 0;
        }

        if (SeeingGradeCodeType.of(seeingGradeCode).isGrade18()) {
            return R.drawable.aos_bullet_list_adult;
        } else {
            return R.drawable.aos_bullet_list_19;
        }
    }

    /**
     * - 자막일 때 -> R.drawable.aos_bullet_poster_caption
     * - 더빙일 때 -> R.drawable.aos_bullet_poster_dubbing
     */
    @DrawableRes
    public int getCaptionOrDubbingResForPosterBadge() {
        // Caption is checked first, so a product flagged both caption and dubbing gets only the
        // caption badge; a product with neither flag gets 0.
        if (isCaption()) {
            return R.drawable.aos_bullet_poster_caption;
        } else if (isDubbing()) {
            return R.drawable.aos_bullet_poster_dubbing;
        }

        return 0;
    }

    /**
     * - 자막일 때 -> R.drawable.aos_bullet_list_caption
     * - 더빙일 때 -> R.drawable.aos_bullet_list_dubbing
     */
    @DrawableRes
    public int getCaptionOrDubbingResForTitleHeadDrawable() {
        // Uses the same caption-before-dubbing order as the poster badge, returning the list
        // drawables.
        if (isCaption()) {
            return R.drawable.aos_bullet_list_caption;
        } else if (isDubbing()) {
            return R.drawable.aos_bullet_list_dubbing;
        }

        return 0;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getProductName() {
        // Returns "" rather than the stored value whenever StringUtils.isEmpty flags it, so this
        // getter and the raw field can differ.
        return StringUtils.isEmpty(productName) ? "" : productName;
    }

    public int getProductNo() {
        return productNo;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * - 판매일 때 : 구매
     * - 대여일 때 : 대여
     */
    public String getPurchaseRentalToText() {
        // Any product not flagged sale gets the rental label, because the lending flag is not
        // consulted here.
        return ResourceUtils.getString((isSale()) ? R.string.purchase : R.string.rental);
    }

    public String getSeeingGradeCode() {
        return seeingGradeCode;
    }

    public float getStarScore() {
        return starScore;
    }

    /**
     * - 자막일 때 : 자막
     * - 더빙일 때 : 더빙
     */
    public String getSubtitleDubbingToText() {
        // Only caption is checked, so a product with neither caption nor dubbing still gets the
        // dubbing label.
        return ResourceUtils.getString((isCaption()) ? R.string.subtitle : R.string.dubbing);
    }

    public boolean isAdults() {
        return adults;
    }

    public boolean isCaption() {
        return caption;
    }

    public boolean isDubbing() {
        return dubbing;
    }

    public boolean isLending() {
        return lending;
    }

    public boolean isSale() {
        return sale;
    }

    public boolean isSupportVoucher() {
        return supportVoucher;
    }
}
