/*
 * Holds one user's push consent settings as a single Room row in the push table, keyed by user_id.
 * The row has five PushAttribute values, each an agreed flag with a local save time. sync
 * reconciles them with the server's push info and returns the parameters the server must be told.
 * update applies such a parameter map locally, stamped with the current time. Both methods rely on
 * getPushAttributes and getPushParameters listing the five settings in the same order, so index i
 * in one always matches index i in the other.
 */
package com.nhn.android.navertv.base.db.entity;

import androidx.room.Ignore;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.nhn.android.navertv.base.DeveloperOptions;
import com.nhn.android.navertv.base.network.client.model.push.MobilePushInfo;
import com.nhn.android.navertv.base.network.constants.Parameters;
import com.nhn.android.navertv.base.preference.DefaultPreference;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.Years;

@Entity(tableName = "push", primaryKeys = {"user_id"})
public class PushEntity implements BaseEntity {
    public static final int INIT_VERSION_CODE = 0;

    @ColumnInfo(name = "_id")
    @NonNull
    private String uuid;

    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId;

    @ColumnInfo(name = "version_code")
    private int versionCode;

    // Each embedded PushAttribute is stored as two columns under its prefix, for example
    // ad_alarm_agreed and ad_alarm_local_saved_time.
    @Embedded(prefix = "ad_alarm_")
    @NonNull
    private PushAttribute adAlarm;
    @Embedded(prefix = "night_ad_alarm_")
    @NonNull
    private PushAttribute nightAdAlarm;
    @Embedded(prefix = "expired_product_alarm_")
    @NonNull
    private PushAttribute expiredProductAlarm;
    @Embedded(prefix = "reservation_alarm_")
    @NonNull
    private PushAttribute reservationAlarm;
    @Embedded(prefix = "notice_alarm_")
    @NonNull
    private PushAttribute noticeAlarm;

    // Not stored in the database. It is true after construction, including when Room loads a row
    // through the only constructor, and takes the server value on each sync.
    @Ignore
    private boolean issuedEventCoupon;

    // Ad and night-ad consents default to off and the other three to on. None has a save time, so
    // the first sync treats every setting as an initial sync.
    public PushEntity(@NonNull String userId) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.versionCode = INIT_VERSION_CODE;
        this.adAlarm = new PushAttribute(false, null);
        this.nightAdAlarm = new PushAttribute(false, null);
        this.expiredProductAlarm = new PushAttribute(true, null);
        this.reservationAlarm = new PushAttribute(true, null);
        this.noticeAlarm = new PushAttribute(true, null);
        this.issuedEventCoupon = true;
    }

    // Keeps the server time only when it is present and no more than 30 whole years before now;
    // otherwise uses now. Example: a time 31 years old becomes now, and a time 2 years old is
    // kept.
    @NonNull
    private DateTime getInitTime(@Nullable DateTime savedTime) {
        return savedTime != null && Years.yearsBetween(savedTime, DateTime.now()).getYears() <= PushAttribute.SERVER_DEFAULT_DIFF_YEARS ? savedTime : DateTime.now();
    }

    @NonNull
    private PushAttribute[] getPushAttributes() {
        return new PushAttribute[]{this.adAlarm, this.nightAdAlarm, this.expiredProductAlarm, this.reservationAlarm, this.noticeAlarm};
    }

    @NonNull
    private String[] getPushParameters() {
        return new String[]{Parameters.Device.Push.AD, Parameters.Device.Push.NIGHT_AD, Parameters.Device.Push.EXPIRED_PRODUCT, Parameters.Device.Push.RESERVE, Parameters.Device.Push.NOTICE};
    }

    // Used by the branch where the server time is newer than the local one. That branch runs only
    // when the server time is non-null.
    @NonNull
    private DateTime getUpdateTime(@Nullable DateTime serverSavedTime) {
        return serverSavedTime == null ? DateTime.now() : serverSavedTime;
    }

    @NonNull
    public PushAttribute getAdAlarm() {
        return this.adAlarm;
    }

    @NonNull
    public PushAttribute getExpiredProductAlarm() {
        return this.expiredProductAlarm;
    }

    @NonNull
    public PushAttribute getNightAdAlarm() {
        return this.nightAdAlarm;
    }

    @NonNull
    public PushAttribute getNoticeAlarm() {
        return this.noticeAlarm;
    }

    @NonNull
    public PushAttribute getReservationAlarm() {
        return this.reservationAlarm;
    }

    @NonNull
    public String getUserId() {
        return this.userId;
    }

    @NonNull
    public String getUuid() {
        return this.uuid;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public boolean hasIssuedEventCoupon() {
        return this.issuedEventCoupon;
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

    // Returns false until the ad setting has a save time. monthDiff is the number of whole months
    // since that time, or a developer test value. The result is true when previously is 0 and at
    // least 23 months have passed, when more than previously plus 23 have passed, or at an exact
    // multiple of 23 above previously. Example with previously 23: 30 gives false, 46 gives true
    // by the multiple rule, and 47 gives true by the second rule.
    public boolean shouldRemindAdPush() {
        DateTime savedTime = this.adAlarm.getLocalSavedTime();

        if (savedTime == null) {
            return false;
        }

        int localDiff = Months.monthsBetween(savedTime, DateTime.now()).getMonths();
        int monthDiff = DeveloperOptions.isPushReAgreeTestActivated() ? DeveloperOptions.getPushReAgreeTestDiffMonth() : localDiff;
        int previously = DefaultPreference.INSTANCE.getShownAdPushRemindDuration();

        if (previously == 0 && monthDiff >= 23) {
            return true;
        }
        if (monthDiff > previously + 23) {
            return true;
        }
        if (monthDiff > previously && monthDiff % 23 == 0)  {
            return true;
        }
        return false;
    }

    /**
     * 현재 로컬 상태와 모바일 푸시 종합 서비스 정보와의 동기화 수행
     * <p>
     * 1. 로컬 또는 서버의 저장 시간이 없는 경우 (초기 상태) - 서버의 수신동의 값으로 로컬을 갱신하고 서버에도 반영 { Room Sync, Network Sync }
     * 2. 서버의 저장 시간이 로컬보다 최신인 경우 - 서버의 수신동의 값으로 로컬을 갱신 { Room Sync }
     * 3. 수신동의 값이 서로 다른 경우 - 로컬의 수신동의 값을 서버에 반영 { Network Sync }
     *
     * @param service 모바일 푸시정보 종합 서비스 데이터
     * @return 서버에 반영되어야할 필요한 동기화 데이터
     */
    @NonNull
    public Map<String, String> sync(@NonNull MobilePushInfo service) {
        PushAttribute[] attrs = this.getPushAttributes();
        // toEntity turns the server data into an entity, so its attributes line up index by index
        // with this entity's attributes.
        PushAttribute[] serviceAttrs = service.toEntity().getPushAttributes();
        String[] params = this.getPushParameters();
        Map<String, String> updateParamMap = new HashMap<>();

        for (int i = 0; i < params.length; i++) {
            PushAttribute attr = attrs[i];
            PushAttribute serviceAttr = serviceAttrs[i];
            String param = params[i];

            // The branch order sets priority: a missing time on either side wins over a newer
            // server time, which wins over a plain value difference. Example: when the server is
            // newer and holds a different value, the second branch runs, local follows the server
            // and nothing is sent.
            if (attr.isInitialSyncTarget(serviceAttr)) {
                // 서버의 수신 동의 값으로 로컬을 업데이트하고 서버에도 반영한다.
                attr.update(serviceAttr.isAgreed(), this.getInitTime(serviceAttr.getLocalSavedTime()));
                updateParamMap.put(param, Boolean.toString(serviceAttr.isAgreed()));
            } else if (attr.isLocalSyncTarget(serviceAttr)) {
                // 서버의 수신 동의 값으로 로컬을 업데이트 처리. 서버 업데이트 불필요 (서버 값이 최신이므로)
                attr.update(serviceAttr.isAgreed(), this.getUpdateTime(serviceAttr.getLocalSavedTime()));
            } else if (attr.isServerSyncTarget(serviceAttr)) {
                // 로컬의 수신 동의 값으로 서버를 업데이트 처리. 로컬 업데이트 불필요.
                updateParamMap.put(param, Boolean.toString(attr.isAgreed()));
            }
        }

        // 이벤트 쿠폰 발급 여부를 갱신한다.
        this.issuedEventCoupon = service.hasIssuedEventCoupon();
        // Values are the strings true or false, keyed by parameter name; an empty map means the
        // server needs no change.
        return updateParamMap;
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

    // Takes a map shaped like the result of sync. Each of the five known names present sets that
    // setting and stamps it with now, and other keys are ignored. Any value other than true,
    // compared ignoring case, reads as false.
    public void update(@NonNull Map<String, String> params) {
        PushAttribute[] attrs = this.getPushAttributes();
        String[] paramNames = this.getPushParameters();

        for (int i = 0; i < paramNames.length; i++) {
            String attrName = paramNames[i];
            String updateParam = params.get(attrName);
            if (updateParam != null) {
                attrs[i].update(Boolean.parseBoolean(updateParam), DateTime.now());
            }
        }
    }
}
