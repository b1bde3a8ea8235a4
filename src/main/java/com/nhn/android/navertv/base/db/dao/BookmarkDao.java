/*
 * Room read queries over the bookmark table: all rows, one user's rows by custId, or a single row
 * matched on custId, liqidSeq and cntsSeq together.
 */
package com.nhn.android.navertv.base.db.dao;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.nhn.android.navertv.base.db.entity.BookmarkEntity;

import java.util.List;

@Dao
public interface BookmarkDao extends BaseDao<BookmarkEntity> {
    /**
     * Returns every user's rows unfiltered and is marked as meant for tests; app code reads
     * through the userId overload.
     */
    @VisibleForTesting
    @Transaction
    @Query("SELECT * FROM bookmark")
    List<BookmarkEntity> getBookmarks();

    @Transaction
    @Query("SELECT * FROM bookmark WHERE custId = :userId")
    List<BookmarkEntity> getBookmarks(String userId);

    /**
     * Room returns null when no row matches all three columns, and only the first row if several
     * match.
     */
    @Nullable
    @Query("SELECT * FROM bookmark WHERE custId = :userId AND liqidSeq = :purchaseId AND cntsSeq = :contentsSeq")
    BookmarkEntity getBookmark(String userId, int purchaseId, int contentsSeq);
}
