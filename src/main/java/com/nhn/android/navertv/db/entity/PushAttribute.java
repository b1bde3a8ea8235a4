/*
 * Holds one push-notification consent flag and the local time it was saved; it is embedded into
 * the push table under a per-alarm column prefix. PushEntity.sync tries the three sync-target
 * checks in order: a missing time on either side, then a newer server time, then a differing flag.
 */
package com.nhn.android.navertv.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;

import com.nhn.android.navertv.db.converter.DateTimeConverter;

import org.joda.time.DateTime;

public class PushAttribute {

    /**
     * Year limit used by PushEntity.getInitTime; server times older than this are replaced with
     * now.
     */
    public static final int SERVER_DEFAULT_DIFF_YEARS = 30;

    @Nullable
    @ColumnInfo(name = "local_saved_time")
    @TypeConverters(DateTimeConverter.class)
    private DateTime localSavedTime;

    // 푸쉬 수신 동의 여부
    @ColumnInfo(name = "agreed")
    private boolean agreed;

    public PushAttribute(boolean agreed, @Nullable DateTime localSavedTime) {
        this.agreed = agreed;
        this.localSavedTime = localSavedTime;
    }

    @Nullable
    public DateTime getLocalSavedTime() {
        return localSavedTime;
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * True when either side has no saved time, as with a freshly created PushEntity.
     */
    boolean isInitialSyncTarget(@NonNull PushAttribute serverPushAttribute) {
        return this.localSavedTime == null || serverPushAttribute.localSavedTime == null;
    }

    /**
     * Requires both times and a strictly later server time; equal times give false.
     */
    boolean isLocalSyncTarget(@NonNull PushAttribute serverPushAttribute) {
        return this.localSavedTime != null
                && serverPushAttribute.localSavedTime != null
                && serverPushAttribute.localSavedTime.isAfter(this.localSavedTime);
    }

    boolean isServerSyncTarget(@NonNull PushAttribute serverPushAttribute) {
        return this.agreed != serverPushAttribute.agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setLocalSavedTime(@Nullable DateTime localSavedTime) {
        this.localSavedTime = localSavedTime;
    }

    @Override
    public String toString() {
        return "PushAttribute{" +
                "agreed=" + agreed +
                ", localSavedTime=" + localSavedTime +
                "'}";
    }

    void update(boolean agreed, @NonNull DateTime localSavedTime) {
        this.agreed = agreed;
        this.localSavedTime = localSavedTime;
    }
}
