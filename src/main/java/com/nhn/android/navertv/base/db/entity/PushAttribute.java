package com.nhn.android.navertv.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;

import com.nhn.android.navertv.base.db.converter.DateTimeConverter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * One consent flag plus the time it was saved. It is embedded into PushEntity under a per-item
 * column prefix, so renaming a field renames its columns.
 */
public class PushAttribute {
    /**
     * Age limit in years used by PushEntity.getInitTime. A server time older than this is replaced
     * by the current time.
     */
    public static final int SERVER_DEFAULT_DIFF_YEARS = 30;
    @ColumnInfo(name = "agreed")
    private boolean agreed;
    @TypeConverters(DateTimeConverter.class)
    @ColumnInfo(name = "local_saved_time")
    @Nullable
    private DateTime localSavedTime;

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
     * 해당 항목의 초기 동기화 여부를 판단한다.
     * 로컬 또는 서버 데이터의 저장 시간이 없는 경우 true
     *
     * @param attr 서버 데이터
     * @return 초기 동기화 필요 여부
     */
    boolean isInitialSyncTarget(@NonNull PushAttribute attr) {
        // PushEntity.sync checks this first, so a missing time on either side takes precedence
        // over the other two rules.
        return this.localSavedTime == null || attr.localSavedTime == null;
    }

    // 서버의 저장 시간이 로컬 저장 시간보다 더 최신인 경우 true
    boolean isLocalSyncTarget(@NonNull PushAttribute attr) {
        // Only a strictly later server time counts. Equal times, or a null on either side, give
        // false.
        return this.localSavedTime != null && attr.localSavedTime != null && attr.localSavedTime.isAfter(this.localSavedTime);
    }

    /**
     * 현재 항목의 서버 데이터가 로컬 데이터로부터 상태가 변경됐는지 여부를 판단한다.
     * 실제 상태 갱신을 위해서는 서버에 알려줄 필요가 있다.
     *
     * @param attr 서버 데이터
     * @return 서버 데이터 갱신 여부
     */
    boolean isServerSyncTarget(@NonNull PushAttribute attr) {
        return this.agreed != attr.agreed;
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

    void update(boolean agreed, @NonNull DateTime savedTime) {
        this.agreed = agreed;
        this.localSavedTime = savedTime;
    }
}
