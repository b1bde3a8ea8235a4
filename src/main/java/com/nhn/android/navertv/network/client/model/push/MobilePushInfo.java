/*
 * Holds the push-notification consent state that Gson reads from JSON, and turns it into a
 * PushEntity for storage. Each consent flag has a matching nullable modify date. toEntity pairs
 * every flag with its date in a PushAttribute and writes all five pairs onto an entity keyed by
 * the login manager's full id. The token and issuedEventCoupon have getters, but toEntity does not
 * copy them into the entity.
 */
package com.nhn.android.navertv.network.client.model.push;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.db.Persistable;
import com.nhn.android.navertv.db.entity.PushAttribute;
import com.nhn.android.navertv.db.entity.PushEntity;

import org.joda.time.DateTime;

public class MobilePushInfo implements Persistable<PushEntity> {

    /**
     * The defaults below are set by the implicit no-arg constructor, so each one stays in place
     * whenever Gson finds no matching key. For example, a reply without "agreeNotice" leaves
     * agreeNotice true.
     */
    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("issuedEventCoupon")
    @Expose
    private boolean issuedEventCoupon = true;

    /**
     * Filled from the "agreeCoupon" key; toEntity stores it as the ad alarm.
     */
    @SerializedName("agreeCoupon")
    @Expose
    private boolean agreeAd = false;
    @SerializedName("agreeExpired")
    @Expose
    private boolean agreeExpiredProduct = true;
    @SerializedName("agreeNotice")
    @Expose
    private boolean agreeNotice = true;
    @SerializedName("agreeNight")
    @Expose
    private boolean agreeNightAd = false;
    @SerializedName("agreeReserve")
    @Expose
    private boolean agreeReserve = true;

    /**
     * Stays null when the key is absent, and toEntity passes that null into the PushAttribute
     * unchanged.
     */
    @SerializedName("agreeCouponModifyDate")
    @Expose
    @Nullable
    private DateTime agreeAdModifyDate;

    @SerializedName("agreeExpiredModifyDate")
    @Expose
    @Nullable
    private DateTime agreeExpiredProductModifyDate;

    @SerializedName("agreeNoticeModifyDate")
    @Expose
    @Nullable
    private DateTime agreeNoticeModifyDate;

    @SerializedName("agreeNightModifyDate")
    @Expose
    @Nullable
    private DateTime agreeNightAdModifyDate;

    @SerializedName("agreeReserveModifyDate")
    @Expose
    @Nullable
    private DateTime agreeReserveModifyDate;

    public boolean agreeAd() {
        return agreeAd;
    }

    public boolean agreeExpiredProduct() {
        return agreeExpiredProduct;
    }

    public boolean agreeNightAd() {
        return agreeNightAd;
    }

    public boolean agreeNotice() {
        return agreeNotice;
    }

    public boolean agreeReserve() {
        return agreeReserve;
    }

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

    @Override
    public String toString() {
        return "MobilePushInfo{" +
                "token='" + token + '\'' +
                ", issuedEventCoupon=" + issuedEventCoupon +
                ", agreeAd=" + agreeAd +
                ", agreeAdModifyDate=" + agreeAdModifyDate + '\'' +
                ", agreeExpiredProduct=" + agreeExpiredProduct +
                ", agreeExpiredProductModifyDate=" + agreeExpiredProductModifyDate + '\'' +
                ", agreeNotice=" + agreeNotice +
                ", agreeNoticeModifyDate=" + agreeNoticeModifyDate + '\'' +
                ", agreeNightAd=" + agreeNightAd +
                ", agreeNightAdModifyDate=" + agreeNightAdModifyDate + '\'' +
                ", agreeReserve=" + agreeReserve +
                ", agreeReserveModifyDate=" + agreeReserveModifyDate + '\'' +
                '}';
    }

    @NonNull
    @Override
    public PushEntity toEntity() {
        // A new entity is built on every call, and the full id is read at call time, not when this
        // object was parsed.
        final PushEntity entity = new PushEntity(NLoginManager.getNaverFullId());

        // The same fixed version code is written on every entity, whatever data was parsed.
        entity.setVersionCode(1081900);

        // Each alarm gets a PushAttribute built from its flag and its modify date, so a flag
        // parsed as false with no date yields PushAttribute(false, null).
        entity.setAdAlarm(new PushAttribute(this.agreeAd, this.agreeAdModifyDate));
        entity.setNightAdAlarm(new PushAttribute(this.agreeNightAd, this.agreeNightAdModifyDate));
        entity.setExpiredProductAlarm(new PushAttribute(this.agreeExpiredProduct, this.agreeExpiredProductModifyDate));
        entity.setReservationAlarm(new PushAttribute(this.agreeReserve, this.agreeReserveModifyDate));
        entity.setNoticeAlarm(new PushAttribute(this.agreeNotice, this.agreeNoticeModifyDate));

        return entity;
    }
}
