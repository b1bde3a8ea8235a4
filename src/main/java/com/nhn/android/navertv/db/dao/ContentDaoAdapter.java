/*
 * Wraps a ContentDao and passes most calls straight through. It drops any DownloadedContent that
 * has no download entities, so callers see only contents that have downloads. Because it overrides
 * the two-argument getDownloadedContent, the inherited category and age default methods, when
 * called on this adapter, go through that filtered version. The same dao is also handed to
 * BaseDaoAdapter.
 */
package com.nhn.android.navertv.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentDaoAdapter extends BaseDaoAdapter<ContentEntity> implements ContentDao {

	private final ContentDao dao;

	public ContentDaoAdapter(ContentDao dao) {
		super(dao);
		this.dao = dao;
	}

	@WorkerThread
	@Override
	public @Nullable ContentEntity getContent(String userId, int purchaseId) {
    	return dao.getContent(userId, purchaseId);
    }

	@Override
	public @VisibleForTesting List<ContentEntity> getContents() {
		return dao.getContents();
	}

	@WorkerThread
	@Override
	public @Nullable DownloadedContent getDownloadedContent(String userId, int purchaseId) {
    	DownloadedContent downloadedContent = dao.getDownloadedContent(userId, purchaseId);
    	// Content with an empty download list is reported as null, just as if no row existed.
    	if (downloadedContent == null || !downloadedContent.areDownloadEntitiesNotEmpty()) {
    		return null;
    	}
    	return downloadedContent;
    }

	@WorkerThread
	@Override
	public @NonNull List<DownloadedContent> getDownloadedContents(String userId) {
    	List<DownloadedContent> downloadedContents = dao.getDownloadedContents(userId);
    	// An empty result returns Collections.emptyList(), which cannot be modified; otherwise a
    	// new ArrayList keeps only the contents that have downloads.
    	if (CollectionUtils.isEmpty(downloadedContents)) {
    		return Collections.emptyList();
    	}
    	List<DownloadedContent> result =  new ArrayList<>();
    	for (DownloadedContent downloadedContent : downloadedContents) {
			if (downloadedContent.areDownloadEntitiesNotEmpty()) {
				result.add(downloadedContent);
			}
		}
		return result;
	}

	@Override
	public void insertOrUpdateDownloadedContent(@NonNull ContentEntity contentEntity, @NonNull DownloadEntity downloadEntity) {
    	dao.insertOrUpdateDownloadedContent(contentEntity, downloadEntity);
    }

	@WorkerThread
	@Override
	public @NonNull List<ContentEntity> getContents(String userId) {
    	return dao.getContents(userId);
    }

	@WorkerThread
	@Override
	public @Nullable DownloadedContent getDownloadedContent(String userId, int purchaseId, int category) {
		DownloadedContent downloadedContent = dao.getDownloadedContent(userId, purchaseId, category);
		// Besides requiring downloads, the content's own category must have the requested mcms
		// value, otherwise the result is null.
		if (downloadedContent != null && !downloadedContent.areDownloadEntitiesEmpty()) {
			ContentEntity contentEntity = downloadedContent.getContentEntity();
			boolean isSameCategory = (contentEntity.getCategory().getMcmsValue() == category);
			return isSameCategory ? downloadedContent : null;
		}
		return null;
	}
}
