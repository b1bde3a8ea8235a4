/*
 * Presents the coupons received from a download-coupon response. The first coupon in the list
 * stands for the whole set and supplies the name, coupack number and end date, while the list size
 * decides between a single-coupon message and a multiple-coupon one. Validity combines the stored
 * response code with a non-empty list. The episode and season flags and the response code are set
 * after construction, and the wrapper keeps them across parceling.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.CouponInfoResult;
import com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DateTimeUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import com.nhn.android.navertv.base.ui.model.UiModel;

@Parcel
public class ReceivedDownloadCouponUiModel implements UiModel {
    public static final int INVALID_COUPACK_NO = -1;

    @NonNull
    final ReceivedDownloadCoupon receivedDownloadCoupon;

    boolean onlyUseEpisode;
    boolean onlyUseSeason;

    /**
     * Defaults to the SUCCESS code, so a model whose code is never set is valid as soon as it has
     * coupons.
     */
    int responseCode = ResponseCode.SUCCESS.getCode();

    @ParcelConstructor
    public ReceivedDownloadCouponUiModel(@NonNull ReceivedDownloadCoupon receivedDownloadCoupon) {
        this.receivedDownloadCoupon = receivedDownloadCoupon;
    }

    private List<CouponInfoResult> getDownloadedCouponList() {
        return receivedDownloadCoupon.getDownloadedCouponList();
    }

    @NonNull
    public String getReceivedDownloadCouponMessage() {
        List<CouponInfoResult> couponList = getDownloadedCouponList();

        if (CollectionUtils.isEmpty(couponList)) {
            return "";
        }

        String representativeCouponMessage = getRepresentativeCouponName();

        // With three coupons the message is the multiple-coupon string formatted with the first
        // coupon's name and 3; with one coupon it is just that name.
        if (couponList.size() > 1) {
            return ResourceUtils.getString(R.string.multiple_coupon_giveaway, representativeCouponMessage, couponList.size());
        }

        return representativeCouponMessage;
    }

    public int getRepresentativeCoupackNo() {
        List<CouponInfoResult> couponList = getDownloadedCouponList();

        if (CollectionUtils.isEmpty(couponList)) {
            return INVALID_COUPACK_NO;
        }

        // The first coupon is the representative; an empty list gives INVALID_COUPACK_NO, which is
        // -1.
        return couponList.get(0).getCoupackNo();
    }

    @NonNull
    public String getRepresentativeCouponName() {
        List<CouponInfoResult> couponList = getDownloadedCouponList();

        if (CollectionUtils.isEmpty(couponList)) {
            return "";
        }

        String couponTitle = couponList.get(0).getCouponTitle();

        // A blank title is replaced by an empty string.
        return StringUtils.isBlank(couponTitle) ? "" : couponTitle;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getUsageEndDate() {
        List<CouponInfoResult> couponList = getDownloadedCouponList();

        if (CollectionUtils.isEmpty(couponList)) {
            return "";
        }

        // Only the first coupon's end date is formatted; an empty list gives an empty string.
        return DateTimeUtils.formattedDotShortYearFullDate(couponList.get(0).getUseValidEndDate());
    }

    public boolean isNotValid() {
        return !isValid();
    }

    public boolean isOnlyUseEpisode() {
        return onlyUseEpisode;
    }

    public boolean isOnlyUseSeason() {
        return onlyUseSeason;
    }

    public boolean isValid() {
        // The stored code must map back to SUCCESS and the list must be non-empty; failing either
        // makes the model invalid.
        return ResponseCode.toResponseCode(responseCode) == ResponseCode.SUCCESS && CollectionUtils.isNotEmpty(getDownloadedCouponList());
    }

    public void setOnlyUseEpisode(boolean onlyUseEpisode) {
        this.onlyUseEpisode = onlyUseEpisode;
    }

    public void setOnlyUseSeason(boolean onlyUseSeason) {
        this.onlyUseSeason = onlyUseSeason;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
