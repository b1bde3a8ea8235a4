/*
 * Holds one device's push settings as Gson reads them from JSON: a push token, a coupon-issued
 * flag and five consent flags, each paired with a nullable change date. Callers read the values
 * through plain getters. toEntity turns the five consents into a PushEntity for the local
 * database, bundling each flag with its date into a PushAttribute under the signed-in user's id
 * and the app version code. The token and the coupon flag stay only in this object.
 */
package com.nhn.android.navertv.base.network.client.model.push;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.AppGlobal;
import com.nhn.android.navertv.base.db.Persistable;
import com.nhn.android.navertv.base.db.entity.PushAttribute;
import com.nhn.android.navertv.base.db.entity.PushEntity;
import com.nhn.android.navertv.base.utils.StringUtils;

import org.joda.time.DateTime;

/**
 * The Persistable type argument fixes toEntity's return type to PushEntity.
 */
public class MobilePushInfo implements Persistable<PushEntity> {

    /**
     * toEntity does not copy this value, so it lives only here; it is null when the response has
     * no token key.
     */
    @Expose
    @SerializedName("token")
    private String token;

    /**
     * Starts true, so a response without this key reads as already issued; Gson keeps field
     * initializers because the class has an implicit no-arg constructor. toEntity does not carry
     * this flag over.
     */
    @Expose
    @SerializedName("issuedEventCoupon")
    private boolean issuedEventCoupon = true;

    /**
     * 방송 및 이벤트 전송 기기 동의 여부
     */
    @Expose
    @SerializedName("agreeCoupon")
    private boolean agreeAd = false;

    /**
     * Change date for the flag read from the agreeCoupon key; the JSON key and the field name
     * differ. It is null when absent and goes unchanged into the ad PushAttribute.
     */
    @Nullable
    @Expose
    @SerializedName("agreeCouponModifyDate")
    private DateTime agreeAdModifyDate;

    /**
     * 소장 상품 만료 전송 기기 동의 여부
     */
    @Expose
    @SerializedName("agreeExpired")
    private boolean agreeExpiredProduct = true;

    /**
     * Change date for the flag read from agreeExpired; it travels with that flag into the
     * expired-product PushAttribute, null included.
     */
    @Nullable
    @Expose
    @SerializedName("agreeExpiredModifyDate")
    private DateTime agreeExpiredProductModifyDate;

    /**
     * 공지사항 전송 기기 동의 여부
     */
    @Expose
    @SerializedName("agreeNotice")
    private boolean agreeNotice = true;

    /**
     * Change date for the notice flag, null when the response leaves it out.
     */
    @Nullable
    @Expose
    @SerializedName("agreeNoticeModifyDate")
    private DateTime agreeNoticeModifyDate;

    /**
     * Night-time ad consent, read from the agreeNight key; it defaults to false like agreeAd,
     * while the other three consent flags default to true.
     */
    @Expose
    @SerializedName("agreeNight")
    private boolean agreeNightAd = false;

    /**
     * Paired with agreeNightAd in the night ad PushAttribute.
     */
    @Nullable
    @Expose
    @SerializedName("agreeNightModifyDate")
    private DateTime agreeNightAdModifyDate;

    /**
     * Reservation consent, which stays true when the key is missing.
     */
    @Expose
    @SerializedName("agreeReserve")
    private boolean agreeReserve = true;

    @Nullable
    @Expose
    @SerializedName("agreeReserveModifyDate")
    private DateTime agreeReserveModifyDate;

    /**
     * Each of the five date getters can return null, so callers must check before formatting or
     * comparing.
     */
    @Nullable
    public DateTime getAgreeAdModifyDate() {
        return agreeAdModifyDate;
    }

    @Nullable
    public DateTime getAgreeExpiredProductModifyDate() {
        return agreeExpiredProductModifyDate;
    }

    @Nullable
    public DateTime getAgreeNightAdModifyDate() {
        return agreeNightAdModifyDate;
    }

    @Nullable
    public DateTime getAgreeNoticeModifyDate() {
        return agreeNoticeModifyDate;
    }

    @Nullable
    public DateTime getAgreeReserveModifyDate() {
        return agreeReserveModifyDate;
    }

    public String getToken() {
        return token;
    }

    public boolean hasIssuedEventCoupon() {
        return issuedEventCoupon;
    }

    public boolean agreeAd() {
        return agreeAd;
    }

    public boolean agreeExpiredProduct() {
        return agreeExpiredProduct;
    }

    public boolean agreeNotice() {
        return agreeNotice;
    }

    public boolean agreeNightAd() {
        return agreeNightAd;
    }

    public boolean agreeReserve() {
        return agreeReserve;
    }

    /**
     * Lists every field for logging, the token included.
     */
    @Override
    public String toString() {
        return "MobilePushInfo{" +
                "token='" + token +
                "'," + " issuedEventCoupon=" + issuedEventCoupon +
                ", agreeAd=" + agreeAd + ", agreeAdModifyDate=" + agreeAdModifyDate +
                "', agreeExpiredProduct=" + agreeExpiredProduct +
                ", agreeExpiredProductModifyDate=" + agreeExpiredProductModifyDate +
                "', agreeNotice=" + agreeNotice + ", agreeNoticeModifyDate=" + agreeNoticeModifyDate +
                "', agreeNightAd=" + agreeNightAd + ", agreeNightAdModifyDate=" + agreeNightAdModifyDate +
                "', agreeReserve=" + agreeReserve + ", agreeReserveModifyDate=" + agreeReserveModifyDate +
                "'}";
    }

    /**
     * Builds a fresh PushEntity on each call; the token and issuedEventCoupon are not part of it.
     */
    @NonNull
    @Override
    public PushEntity toEntity() {
        // Keys the entity by the signed-in user's full id from the login manager, passed through
        // StringUtils.emptyIfNull before it reaches the constructor.
        PushEntity pushEntity = new PushEntity(StringUtils.emptyIfNull(NidLoginManager.INSTANCE.getNaverFullId()));

        // Stamps the entity with the current app version code, cast to int.
        pushEntity.setVersionCode((int) AppGlobal.INSTANCE.getVersionCode());
        // Each consent becomes a flag-plus-date PushAttribute; for example, agreeAd=false with no
        // date yields PushAttribute(false, null) as the ad alarm.
        pushEntity.setAdAlarm(new PushAttribute(agreeAd, agreeAdModifyDate));
        pushEntity.setNightAdAlarm(new PushAttribute(agreeNightAd, agreeNightAdModifyDate));
        pushEntity.setExpiredProductAlarm(new PushAttribute(agreeExpiredProduct, agreeExpiredProductModifyDate));
        pushEntity.setReservationAlarm(new PushAttribute(agreeReserve, agreeReserveModifyDate));
        pushEntity.setNoticeAlarm(new PushAttribute(agreeNotice, agreeNoticeModifyDate));

        return pushEntity;
    }
}
