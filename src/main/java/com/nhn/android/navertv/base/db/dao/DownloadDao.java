package com.nhn.android.navertv.base.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.nhn.android.navertv.base.db.entity.DownloadEntity;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.List;

/**
 * 다운로드 관련 DB
 *
 */
@Dao
public interface DownloadDao extends BaseDao<DownloadEntity> {
    
    /**
     * 다운로드 리스트 조회<p>
     *
     * @return 다운로드 리스트
     */
    @VisibleForTesting
    @Transaction
    @Query("SELECT * FROM download")
    List<DownloadEntity> getDownloads();

    /**
     * 다운로드 리스트 조회<p>
     *
     * @return 다운로드 리스트
     */
    @Transaction
    @Query("SELECT * FROM download WHERE download_userId = :userId")
    List<DownloadEntity> getDownloads(String userId);

    /**
     * 다운로드 리스트 조회<p>
     * @return 다운로드 리스트
     */
    @Query("SELECT * FROM download WHERE download_userId = :userId AND download_liqidSeq = :purchaseId")
    List<DownloadEntity> getDownloads(String userId, int purchaseId);
    
    /**
     * 다운로드 리스트 조회<p>
     * 
     * @return 다운로드 리스트
     */
    @Query("SELECT * FROM download WHERE download_userId = :userId AND download_cntsSeq = :contentSeq")
    List<DownloadEntity> getDownloadsWithContentSeq(String userId, int contentSeq);

    /**
     * 다운로드 조회<p>
     * 
     * @param userId 회원 ID
     * @param fileIdentifier 콘텐츠 ID
     * @return 다운로드 엔티티
     */
    @Query("SELECT * FROM download WHERE download_userId = :userId AND fileIdentifier = :fileIdentifier")
    @Nullable
    DownloadEntity getDownload(String userId, String fileIdentifier);
    
    /**
     * 다운로드 조회<p>
     * 
     * @param userId 회원 ID
     * @param purchaseId 구매 시퀀스 번호
     * @param fileIdentifier 콘텐츠 ID
     * @return 다운로드 엔티티
     */
    @Query("SELECT * FROM download WHERE download_userId = :userId AND download_liqidSeq = :purchaseId AND fileIdentifier = :fileIdentifier")
    @Nullable
    DownloadEntity getDownload(String userId, int purchaseId, String fileIdentifier);
}
