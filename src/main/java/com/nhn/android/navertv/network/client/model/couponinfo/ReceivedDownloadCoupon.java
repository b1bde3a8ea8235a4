/*
 * Holds the coupons the server returns after a download, filled from JSON by Gson, made Parcelable
 * through ReceivedDownloadCoupon$$Parcelable, and turned into a ReceivedDownloadCouponUiModel for
 * display.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.ui.model.ReceivedDownloadCouponUiModel;
import com.nhn.android.navertv.base.ui.model.Visual;

import java.util.List;

import org.parceler.Parcel;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.CouponInfoResult;

/**
 * 이용권 다운로드 후, 서버로부터 받는 데이터.
 *  (다운 받은, 혹은 현재 유효한)이용권 정보들이 담겨 있다.
 */
@Parcel
public class ReceivedDownloadCoupon
implements Visual<ReceivedDownloadCouponUiModel> {
    /**
     * Read from the JSON key usableCoupons. It is package-private so the wrapper in this package
     * can read and set it directly, and it may be null.
     */
    @SerializedName("usableCoupons")
    @Expose
    List<CouponInfoResult> downloadedCouponList;
    
    public List<CouponInfoResult> getDownloadedCouponList() {
        return downloadedCouponList;
    }
    
    @Override
    public String toString() {
        return "DownloadCouponResult{" +
               "downloadedCouponList=" + downloadedCouponList +
               "'}";
    }
    
    
    @Override
    public ReceivedDownloadCouponUiModel toUiModel() {
        return new ReceivedDownloadCouponUiModel(this);
    }
}
