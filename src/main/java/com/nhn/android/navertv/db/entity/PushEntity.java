/*
 * Stores one user's five push consent settings as a row keyed by user id, each setting an embedded
 * PushAttribute with its own column prefix. getPushAttributes and getPushParameters are parallel
 * arrays: index i of one names the request parameter for index i of the other, and both sync and
 * update rely on that order. sync merges server settings into this object and returns only the
 * parameters the server should be sent, while update applies values keyed by those parameter
 * names. shouldRemindAdPush decides from the ad consent's saved time whether to ask again.
 */
package com.nhn.android.navertv.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.network.client.model.push.MobilePushInfo;
import com.nhn.android.navertv.preference.DefaultPreference;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.Years;

@Entity(tableName = "push", primaryKeys = {"user_id"})
public class PushEntity implements BaseEntity {

    public static final int INIT_VERSION_CODE = 0;

    @ColumnInfo(name = "version_code")
    private int versionCode;

    // Random UUID kept in the _id column; the primary key is user_id, not this.
    @NonNull
    @ColumnInfo(name = "_id")
    private String uuid;

    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    @NonNull
    @Embedded(prefix = "ad_alarm_")
    private PushAttribute adAlarm;

    @NonNull
    @Embedded(prefix = "night_ad_alarm_")
    private PushAttribute nightAdAlarm;

    @NonNull
    @Embedded(prefix = "expired_product_alarm_")
    private PushAttribute expiredProductAlarm;

    @NonNull
    @Embedded(prefix = "reservation_alarm_")
    private PushAttribute reservationAlarm;

    @NonNull
    @Embedded(prefix = "notice_alarm_")
    private PushAttribute noticeAlarm;

    // Not persisted. It is true for a new entity and is overwritten by the server's value on each
    // sync.
    @Ignore
    private boolean issuedEventCoupon;

    /**
     * NOTE: 푸쉬 엔티티의 PK 는 "user_id" 이다.
     */
    public PushEntity(@NonNull String userId) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.versionCode = INIT_VERSION_CODE;

        // Ad and night-ad consent default to off and the rest to on. All saved times start null,
        // so the first sync takes the initial-sync branch for every setting.
        this.adAlarm = new PushAttribute(false, null);
        this.nightAdAlarm = new PushAttribute(false, null);
        this.expiredProductAlarm = new PushAttribute(true, null);
        this.reservationAlarm = new PushAttribute(true, null);
        this.noticeAlarm = new PushAttribute(true, null);

        this.issuedEventCoupon = true;
    }

    // A null time becomes now, and so does a time more than SERVER_DEFAULT_DIFF_YEARS years in the
    // past. For example, a server time 40 years old gives 40 > 30 and yields now, while one 30
    // years old is kept. A future time gives a negative count and is also kept.
    @NonNull
    private DateTime getInitTime(@Nullable DateTime time) {
        if (time == null) {
            return DateTime.now();
        }

        Years diffYears = Years.yearsBetween(time, DateTime.now());
        return diffYears.getYears() <= PushAttribute.SERVER_DEFAULT_DIFF_YEARS ? time : DateTime.now();
    }

    // The order here must match getPushParameters index for index.
    @NonNull
    private PushAttribute[] getPushAttributes() {
        return new PushAttribute[]{
                adAlarm,
                nightAdAlarm,
                expiredProductAlarm,
                reservationAlarm,
                noticeAlarm
        };
    }

    // Parameter names in the same order as getPushAttributes; the trailing comma adds no element.
    @NonNull
    private String[] getPushParameters() {
        return new String[]{
                "agreeCoupon",
                "agreeNight",
                "agreeExpired",
                "agreeReserve",
                "agreeNotice",
        };
    }

    // Falls back to now only when time is null.
    @NonNull
    private DateTime getUpdateTime(@Nullable DateTime time) {
        return time == null ? DateTime.now() : time;
    }

    @NonNull
    public PushAttribute getAdAlarm() {
        return adAlarm;
    }

    @NonNull
    public PushAttribute getExpiredProductAlarm() {
        return expiredProductAlarm;
    }

    @NonNull
    public PushAttribute getNightAdAlarm() {
        return nightAdAlarm;
    }

    @NonNull
    public PushAttribute getNoticeAlarm() {
        return noticeAlarm;
    }

    @NonNull
    public PushAttribute getReservationAlarm() {
        return reservationAlarm;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getUuid() {
        return uuid;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean hasIssuedEventCoupon() {
        return issuedEventCoupon;
    }

    public void setAdAlarm(@NonNull PushAttribute adAlarm) {
        this.adAlarm = adAlarm;
    }

    public void setExpiredProductAlarm(@NonNull PushAttribute expiredProductAlarm) {
        this.expiredProductAlarm = expiredProductAlarm;
    }

    public void setNightAdAlarm(@NonNull PushAttribute nightAdAlarm) {
        this.nightAdAlarm = nightAdAlarm;
    }

    public void setNoticeAlarm(@NonNull PushAttribute noticeAlarm) {
        this.noticeAlarm = noticeAlarm;
    }

    public void setReservationAlarm(@NonNull PushAttribute reservationAlarm) {
        this.reservationAlarm = reservationAlarm;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setUuid(@NonNull String uuid) {
        this.uuid = uuid;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    // Returns false when ad consent was never saved. The elapsed count holds whole months since
    // that save, and a developer-option test value can replace it.
    public boolean shouldRemindAdPush() {
        DateTime adPushLastSavedTime = this.adAlarm.getLocalSavedTime();
        if (adPushLastSavedTime == null) {
            return false;
        }

        int adPushElapsedDays = Months.monthsBetween(adPushLastSavedTime, DateTime.now()).getMonths();

        if (DeveloperOptions.isPushReAgreeTestActivated()) {
            adPushElapsedDays = DeveloperOptions.getPushReAgreeTestDiffMonth();
        }

        // With a remind duration of 0, it reminds once 23 or more months have passed. For
        // remindCount 5, 29 months (over 28) reminds. 23 months also reminds, being above 5 and
        // divisible by 23, while 24 months does not.
        final int remindCount = DefaultPreference.INSTANCE.getShownAdPushRemindDuration();

        if (remindCount == 0) {
            if (adPushElapsedDays >= 23) {
                return true;
            }
        } else if (adPushElapsedDays > (23 + remindCount)) {
            // 23 + remindCount 을 초과하면 항상 리마인드.
            return true;
        } else if (adPushElapsedDays > remindCount && adPushElapsedDays % 23 == 0) {
            // remindCount 을 초과하면서 23 으로 나뉘는 경우 리마인드.
            return true;
        }

        return false;
    }

    // 원본 객체를 직접 수정하고, 서버로 보낼 파라미터만 리턴한다.
    @NonNull
    public Map<String, String> sync(@NonNull MobilePushInfo mobilePushInfo) {
        // Walks the five settings alongside the server's copy, converted to a PushEntity, and
        // collects only what the server must be sent.
        final Map<String, String> paramMap = new HashMap<>();

        final PushAttribute[] thisPushAttributes = this.getPushAttributes();
        final PushAttribute[] serverPushAttributes = mobilePushInfo.toEntity().getPushAttributes();
        final String[] pushParameters = this.getPushParameters();

        for (int i = 0; i < pushParameters.length; i++) {
            PushAttribute thisPushAttribute = thisPushAttributes[i];
            PushAttribute serverPushAttribute = serverPushAttributes[i];
            String pushParameter = pushParameters[i];

            // Initial sync adopts the server flag with a sanitized time and also sends that flag
            // back. Local sync, where the server time is later, takes the server flag and time and
            // sends nothing. Otherwise the local time is not older, so a differing local flag is
            // sent to the server.
            if (thisPushAttribute.isInitialSyncTarget(serverPushAttribute)) {
                thisPushAttribute.update(serverPushAttribute.isAgreed(), this.getInitTime(serverPushAttribute.getLocalSavedTime()));
                paramMap.put(pushParameter, Boolean.toString(serverPushAttribute.isAgreed()));
            } else if (thisPushAttribute.isLocalSyncTarget(serverPushAttribute)) {
                thisPushAttribute.update(serverPushAttribute.isAgreed(), this.getUpdateTime(serverPushAttribute.getLocalSavedTime()));
            } else if (thisPushAttribute.isServerSyncTarget(serverPushAttribute)) {
                paramMap.put(pushParameter, Boolean.toString(thisPushAttribute.isAgreed()));
            }
        }

        // Copied from the server info on every sync, whatever happened to the settings.
        this.issuedEventCoupon = mobilePushInfo.hasIssuedEventCoupon();

        return paramMap;
    }

    @Override
    public String toString() {
        return "PushEntity{" +
                "uuid='" + uuid + '\'' +
                ", userId='" + userId + '\'' +
                ", versionCode=" + versionCode +
                ", adAlarm=" + adAlarm +
                "', nightAdAlarm=" + nightAdAlarm +
                "', expiredProductAlarm=" + expiredProductAlarm +
                "', reservationAlarm=" + reservationAlarm +
                "', noticeAlarm=" + noticeAlarm +
                "', issuedEventCoupon=" + issuedEventCoupon +
                '}';
    }

    // Applies only keys present in the map and leaves missing settings untouched. Each value goes
    // through Boolean.parseBoolean, so anything other than a case-insensitive "true" becomes
    // false. Every updated setting is stamped with now.
    public void update(@NonNull Map<String, String> pushInfo) {
        PushAttribute[] pushAttributes = this.getPushAttributes();
        String[] pushParameters = this.getPushParameters();

        for (int i = 0; i < pushParameters.length; i++) {
            String agreed = pushInfo.get(pushParameters[i]);

            if (agreed != null) {
                pushAttributes[i].update(Boolean.parseBoolean(agreed), DateTime.now());
            }
        }
    }
}
