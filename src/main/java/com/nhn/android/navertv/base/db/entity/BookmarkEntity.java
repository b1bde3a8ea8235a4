/*
 * Stores one row of a Room table named bookmark that records a user's last play position in
 * seconds for a purchase and content number, plus two optional save timestamps. The three key
 * columns form a composite primary key. equals and hashCode compare only those three values, so
 * identity in memory matches row identity in the table. Room builds rows through the one
 * constructor not marked @Ignore and fills the other columns through setters.
 */
package com.nhn.android.navertv.base.db.entity;

import androidx.room.Ignore;
import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;
import androidx.room.Entity;

import com.nhn.android.navertv.base.db.converter.DateTimeConverter;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * The primary key lists column names: custId, liqidSeq and cntsSeq are the columns behind userId,
 * purchaseId and contentsSeq, so a second row with the same three values clashes on the key.
 */
@Entity(
    tableName = "bookmark",
    primaryKeys = { "custId", "liqidSeq", "cntsSeq" }
)
public class BookmarkEntity implements BaseEntity {

    // Random UUID string set at construction; it is a stored column but is outside the key and
    // ignored by equals.
    @ColumnInfo(name = "_id")
    @NonNull
    private String uuid;

    @ColumnInfo(name = "custId")
    @NonNull
    private String userId;

    @ColumnInfo(name = "liqidSeq")
    private int purchaseId;

    @ColumnInfo(name = "cntsSeq")
    private int contentsSeq;

    @ColumnInfo(name = "lastPlayTpnt")
    private int lastPlayedTimeInSeconds;

    @ColumnInfo(name = "local_saved_time")
    @TypeConverters(DateTimeConverter.class)
    @Nullable
    private DateTime localSavedTime;

    @ColumnInfo(name = "server_saved_time")
    @TypeConverters(DateTimeConverter.class)
    @Nullable
    private DateTime serverSavedTime;

    // Room uses this constructor because the other two carry @Ignore; when a row is loaded, uuid
    // is not a parameter here, so the random value made here is then replaced through setUuid.
    public BookmarkEntity(@NonNull String userId, int purchaseId, int contentsSeq) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.purchaseId = purchaseId;
        this.contentsSeq = contentsSeq;
    }

    // Leaves every field at its Java default, so uuid and userId stay null until their setters
    // run.
    @VisibleForTesting
    @Ignore
    BookmarkEntity() {
    }

    @Ignore
    public BookmarkEntity(@NonNull String userId, int purchaseId, int contentsSeq, int lastPlayedTimeInSeconds) {
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.purchaseId = purchaseId;
        this.contentsSeq = contentsSeq;
        this.lastPlayedTimeInSeconds = lastPlayedTimeInSeconds;
    }

    // Example: ("a", 5, 7) with last play 30 and ("a", 5, 7) with last play 90 are equal, since
    // play position, timestamps and uuid are not compared.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarkEntity)) {
            return false;
        }
        BookmarkEntity that = (BookmarkEntity) o;
        return purchaseId == that.purchaseId
                && contentsSeq == that.contentsSeq
                && Objects.equals(userId, that.userId);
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

    // Hashes the same three fields equals compares; changing any of them on an object held in a
    // hash set or used as a map key changes its hash.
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
