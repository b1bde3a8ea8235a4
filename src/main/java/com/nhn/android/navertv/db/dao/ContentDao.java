/*
 * Declares the Room queries for downloaded content and layers two filtering lookups on top of them
 * as default methods. Reads go through the content table, either alone or joined with download
 * rows into DownloadedContent. The default methods call the two-argument lookup and then reject
 * the result by download category or by restriction age, so an implementation that overrides that
 * lookup changes what they see.
 */
package com.nhn.android.navertv.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.nhn.android.navertv.db.entity.ClipCategory;
import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;

import java.util.List;

@Dao
public interface ContentDao extends BaseDao<ContentEntity> {

    @VisibleForTesting
    @Transaction
    @Query("SELECT * FROM content")
    List<ContentEntity> getContents();

    @Transaction
    @Query("SELECT * FROM content WHERE userId = :userId")
    List<ContentEntity> getContents(String userId);

    @Nullable
    @Query("SELECT * FROM content WHERE userId = :userId AND liqidSeq = :purchaseId")
    ContentEntity getContent(String userId, int purchaseId);
    
    @Nullable
    @Transaction
    @Query("SELECT * FROM content WHERE userId = :userId AND liqidSeq = :purchaseId")
    DownloadedContent getDownloadedContent(String userId, int purchaseId);

    /**
     * Returns the content only when its most recent download's category has the same mcms value as
     * the category resolved from the protocol string. No content or no download yields null.
     */
    @Nullable
    @Transaction
    default public DownloadedContent getDownloadedContent(String userId, int purchaseId, String category) {

    	DownloadedContent downLoadContent = getDownloadedContent(userId, purchaseId);
    	if (downLoadContent == null) {
    		return null;
    	}

    	DownloadEntity downloadEntity = downLoadContent.getLastDownloadOrNull();
    	if (downloadEntity == null) {
    		return null;
    	}
			boolean isMatched = downloadEntity.getCategory().getMcmsValue() == ClipCategory.getCategoryByProtocol(category).getMcmsValue();

    	return isMatched ? downLoadContent : null;
    }

	/**
	 * Adds an age check to the category lookup. With restrictAge 15, a last download with rstcAge
	 * 19 gives null, while one with rstcAge 15 passes.
	 */
	@Nullable
	@Transaction
	default public DownloadedContent getDownloadedContent(String userId, int purchaseId, String category, int restrictAge) {

    	DownloadedContent downloadedContent = getDownloadedContent(userId, purchaseId, category);

    	// getLastDownloadOrNull is non-null here, because the category lookup already returns null
    	// whenever it is.
    	if (downloadedContent != null) {
    		DownloadEntity downloadEntity = downloadedContent.getLastDownloadOrNull();
			boolean isRestrictedContent = !(downloadEntity.getRstcAge() <= restrictAge);
			return isRestrictedContent ? null : downloadedContent;
		}

		return null;
	}

    /**
     * Selects from content and download together and filters on the category number; returns null
     * when nothing matches.
     */
    @Nullable
    @Transaction
    @Query("SELECT * FROM content, download WHERE userId = :userId AND liqidSeq = :purchaseId AND category= :category")
    DownloadedContent getDownloadedContent(String userId, int purchaseId, int category);

    @Transaction
    @Query("SELECT * FROM content WHERE userId = :userId")
    List<DownloadedContent> getDownloadedContents(String userId);

    /**
     * Writes both entities in one call with REPLACE, so any row either one conflicts with is
     * swapped for the new data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateDownloadedContent(@NonNull ContentEntity contentEntity, @NonNull DownloadEntity downloadEntity);
}
