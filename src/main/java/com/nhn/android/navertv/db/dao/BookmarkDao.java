package com.nhn.android.navertv.db.dao;

import androidx.annotation.Nullable;
import androidx.annotation.v0;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.m0;

import com.nhn.android.navertv.db.entity.BookmarkEntity;

import java.util.List;

/**
 * Queries name columns literally, so they must match Schema.Bookmark.Columns, where custId is
 * USER_ID.
 */
@Dao
public interface BookmarkDao extends BaseDao<BookmarkEntity> {
    @v0
    @m0
    @Query("SELECT * FROM bookmark")
    List<BookmarkEntity> getBookmarks();

    @m0
    @Query("SELECT * FROM bookmark WHERE custId = :userId")
    List<BookmarkEntity> getBookmarks(String userId);

    /**
     * Returns null when no bookmark matches all three keys.
     */
    @Nullable
    @Query("SELECT * FROM bookmark WHERE custId = :userId AND liqidSeq = :purchaseId AND cntsSeq = :contentsSeq")
    BookmarkEntity getBookmark(String userId, int purchaseId, int contentsSeq);
}
