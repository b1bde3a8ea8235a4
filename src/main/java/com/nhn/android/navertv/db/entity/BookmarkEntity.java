/*
 * Room row for the bookmark table, holding one user's playback position in one content item plus
 * two optional save times. Rows are keyed by user, purchase and content together, and equals and
 * hashCode use exactly those three values, so two objects for the same row count as equal. Room
 * rebuilds rows through the one constructor without @Ignore and then fills the other columns,
 * including the stored uuid, through the setters.
 */
package com.nhn.android.navertv.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.nhn.android.navertv.db.converter.DateTimeConverter;

import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * The key spans three columns, so one user can hold separate rows for several content items under
 * the same purchase, e.g. (u1, 5, 7) and (u1, 5, 8).
 */
@Entity(tableName = "bookmark", primaryKeys = {"custId", "liqidSeq", "cntsSeq"})
public class BookmarkEntity implements BaseEntity {

    // Not part of the key; each constructor with arguments fills it with a random UUID, which Room
    // replaces through setUuid when it reads a stored row.
    @ColumnInfo(name = "_id")
    @NonNull
    private String uuid;

    // @NonNull is required because Room rejects a nullable String in a primary key column.
    @ColumnInfo(name = "custId")
    @NonNull
    private String userId;

    @ColumnInfo(name = "liqidSeq")
    private int purchaseId;

    @ColumnInfo(name = "cntsSeq")
    private int contentsSeq;

    @ColumnInfo(name = "lastPlayTpnt")
    private int lastPlayedTimeInSeconds;

    // Both save times start as null, and only their setters change them.
    @Nullable
    @ColumnInfo(name = "local_saved_time")
    @TypeConverters(DateTimeConverter.class)
    private DateTime localSavedTime;

    @Nullable
    @ColumnInfo(name = "server_saved_time")
    @TypeConverters(DateTimeConverter.class)
    private DateTime serverSavedTime;

    // Room's constructor: its parameter names match the userId, purchaseId and contentsSeq fields,
    // and lastPlayedTimeInSeconds stays 0 until set.
    public BookmarkEntity(@NonNull String userId, int purchaseId, int contentsSeq) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.purchaseId = purchaseId;
        this.contentsSeq = contentsSeq;
    }

    // @Ignore keeps Room from choosing this constructor; uuid and userId stay null until their
    // setters run.
    @VisibleForTesting
    @Ignore
    BookmarkEntity() {
    }

    // Also hidden from Room by @Ignore, so Room has a single constructor to pick; it sets the
    // playback position directly.
    @Ignore
    public BookmarkEntity(@NonNull String userId, int purchaseId, int contentsSeq, int lastPlayedTimeInSeconds) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.purchaseId = purchaseId;
        this.contentsSeq = contentsSeq;
        this.lastPlayedTimeInSeconds = lastPlayedTimeInSeconds;
    }

    // Compares only the three key values, so (u1, 5, 7) at 30 seconds equals (u1, 5, 7) at 120
    // seconds despite different uuids; instanceof also lets subclasses compare equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarkEntity)) return false;
        BookmarkEntity that = (BookmarkEntity) o;
        return purchaseId == that.purchaseId &&
                contentsSeq == that.contentsSeq &&
                Objects.equals(userId, that.userId);
    }

    public int getContentsSeq() {
        return contentsSeq;
    }

    public int getLastPlayedTimeInSeconds() {
        return lastPlayedTimeInSeconds;
    }

    @Nullable
    public DateTime getLocalSavedTime() {
        return localSavedTime;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    @Nullable
    public DateTime getServerSavedTime() {
        return serverSavedTime;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getUuid() {
        return uuid;
    }

    // Hashes the same three values as equals, so changing userId, purchaseId or contentsSeq
    // through a setter changes the hash of an object already held in a hash-based set or map.
    @Override
    public int hashCode() {
        return Objects.hash(userId, purchaseId, contentsSeq);
    }

    public void setContentsSeq(int contentsSeq) {
        this.contentsSeq = contentsSeq;
    }

    public void setLastPlayedTimeInSeconds(int lastPlayedTimeInSeconds) {
        this.lastPlayedTimeInSeconds = lastPlayedTimeInSeconds;
    }

    public void setLocalSavedTime(@Nullable DateTime localSavedTime) {
        this.localSavedTime = localSavedTime;
    }

    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setServerSavedTime(@Nullable DateTime serverSavedTime) {
        this.serverSavedTime = serverSavedTime;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setUuid(@NonNull String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "BookmarkEntity{" +
                "uuid='" + uuid + '\'' +
                ", userId='" + userId + '\'' +
                ", purchaseId=" + purchaseId +
                ", contentsSeq=" + contentsSeq +
                ", lastPlayedTimeInSeconds=" + lastPlayedTimeInSeconds +
                ", localSavedTime=" + localSavedTime +
                ", serverSavedTime=" + serverSavedTime +
                '}';
    }
}
