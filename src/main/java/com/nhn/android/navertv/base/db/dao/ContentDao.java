package com.nhn.android.navertv.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.nhn.android.navertv.base.db.entity.ContentEntity;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.List;

/**
 * 컨텐츠 관련 DB
 *
 */
@Dao
public interface ContentDao extends BaseDao<ContentEntity> {

    /**
     * 콘텐츠 정보 조회<p>
     * 
     * @param userId 사용자 아이디
     * @param purchaseId 구매 시퀀스
     * @return 콘텐츠 엔티티
     */
    @Query("SELECT * FROM content WHERE userId = :userId AND liqidSeq = :purchaseId")
    @Nullable
    ContentEntity getContent(String userId, int purchaseId);

    /**
     * 콘텐츠 리스트 조회<p>
     * 
     * @return 콘텐츠 리스트
     */
    @VisibleForTesting
    @Transaction
    @Query("SELECT * FROM content")
    List<ContentEntity> getContents();
    
    /**
     * 콘텐츠 리스트 조회<p>
     *
     * @param userId 사용자 아이디
     * @return 콘텐츠 리스트
     */
    @Transaction
    @Query("SELECT * FROM content WHERE userId = :userId")
    List<ContentEntity> getContents(String userId);

    /**
     * 다운로드 정보를 포함한 전체 콘텐츠 리스트
     * 
     * @param userId 회원 ID
     * @return 다운로드 엔티티를 포함한 콘텐츠 리스트
     */
    @Transaction
    @Query("SELECT * FROM content WHERE userId = :userId")
    List<DownloadedContent> getDownloadedContents(String userId);
    
    /**
     * 다운로드 아이템 조회
     * 
     * @param userId 회원 ID
     * @param purchaseId 구매 시퀀스 번호
     * @return 다운로드 아이템
     */
    @Transaction
    @Query("SELECT * FROM content, download WHERE userId = :userId AND liqidSeq = :purchaseId AND category= :category")
    @Nullable
    DownloadedContent getDownloadedContent(String userId, int purchaseId, int category);
    
    /**
     * 다운로드 아이템 조회<p>
     * @param userId 회원 ID
     * @param purchaseId 구매 시퀀스 번호
     * @return 다운로드 아이템
     */
    @Transaction
    @Query("SELECT * FROM content WHERE userId = :userId AND liqidSeq = :purchaseId")
    @Nullable
    DownloadedContent getDownloadedContent(String userId, int purchaseId);
    
    /**
     * 다운로드 아이템 조회
     * 
     * @param userId 회원 ID
     * @param purchaseId 구매 시퀀스 번호
     * @param fileIdentifier 식별자
     * @return 다운로드 아이템
     */
    @Transaction
    @Nullable
    DownloadedContent getDownloadedContent(String userId, int purchaseId, String fileIdentifier);

    /**
     * 다운로드 아이템 조회
     *
     * @param userId 회원 ID
     * @param purchaseId 구매 시퀀스 번호
     * @param fileIdentifier 식별자
     * @param category 콘텐츠 분류
     * @return 다운로드 아이템
     */
    @Transaction
    @Nullable
    DownloadedContent getDownloadedContent(String userId, int purchaseId, String fileIdentifier, int category);
    
    /**
     * 다운로드 메타 정보 및 다운로드 정보 삽입 또는 갱신<p>
     * "하나의 콘텐츠" 안의 "하나의 파일" 에 대한 다운로드 정보
     * 
     * @param contentEntity 콘텐츠 엔티티
     * @param downloadEntity 다운로드 엔티티
     */
    @Insert(onConflict = 1)
    void insertOrUpdateDownloadedContent(@NonNull ContentEntity contentEntity,
                                         @NonNull DownloadEntity downloadEntity);
}
