/*
 * Queries download rows by user, optionally narrowed by purchase and file identifier, alongside
 * BaseDao's writes. The nullable single-row lookups return null when nothing matches, and the list
 * queries return an empty list.
 */
package com.nhn.android.navertv.db.dao;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.nhn.android.navertv.db.entity.DownloadEntity;

import java.util.List;

@Dao
public interface DownloadDao extends BaseDao<DownloadEntity> {

    @VisibleForTesting
    @Transaction
    @Query("SELECT * FROM download")
    List<DownloadEntity> getDownloads();

    @Transaction
    @Query("SELECT * FROM download WHERE download_userId = :userId")
    List<DownloadEntity> getDownloads(String userId);

    @Nullable
    @Query("SELECT * FROM download WHERE download_userId = :userId AND fileIdentifier = :fileIdentifier")
    DownloadEntity getDownload(String userId, String fileIdentifier);

    /**
     * Narrower than the two-argument lookup: the file identifier must also belong to the given
     * purchase.
     */
    @Nullable
    @Query("SELECT * FROM download WHERE download_userId = :userId AND download_liqidSeq = :purchaseId AND fileIdentifier = :fileIdentifier")
    DownloadEntity getDownload(String userId, int purchaseId, String fileIdentifier);

    @Query("SELECT * FROM download WHERE download_userId = :userId AND download_liqidSeq = :purchaseId")
    List<DownloadEntity> getDownloads(String userId, int purchaseId);
}
