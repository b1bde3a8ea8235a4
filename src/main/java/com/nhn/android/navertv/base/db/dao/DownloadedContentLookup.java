/*
 * Looks up a user's downloaded content by purchase id through the given ContentDao and returns it
 * only when it holds an entry for the file identifier. Callers get null both when no record exists
 * and when the record lacks that file.
 */
package com.nhn.android.navertv.base.db.dao;

import androidx.room.Transaction;

import com.nhn.android.navertv.base.db.entity.DownloadedContent;

import androidx.annotation.Nullable;

public final class DownloadedContentLookup {

    @Transaction
    @Nullable
    public static DownloadedContent findContentWithFile(final ContentDao dao, final String userId, final int purchaseId, final String fileIdentifier) {
        DownloadedContent content = dao.getDownloadedContent(userId, purchaseId);
        if (content != null) {
            if (content.containDownloadEntity(fileIdentifier)) {
                return content;
            }
        }
        return null;
    }

    @Transaction
    @Nullable
    public static DownloadedContent findContentWithFileAndCategory(final ContentDao dao, final String userId, final int purchaseId, final String fileIdentifier, final int category) {
        // Same check, except that the DAO query also filters by category.
        DownloadedContent content = dao.getDownloadedContent(userId, purchaseId, category);
        if (content != null) {
            if (content.containDownloadEntity(fileIdentifier)) {
                return content;
            }
        }
        return null;
    }

}
