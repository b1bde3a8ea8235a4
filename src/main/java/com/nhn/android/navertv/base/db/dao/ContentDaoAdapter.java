package com.nhn.android.navertv.base.db.dao;

import com.nhn.android.navertv.base.db.entity.ContentEntity;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import annotation.ExposedApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An adapter for the {@link ContentDao} object, which adds
 * null-safety to return values.
 * 
 * <p>Note that null-checking done by this layer performs only a shallow
 * check to make sure the expected top-level entity is not null. However, if
 * you are using strange data that contains null-values where there should
 * not be, this may not work as expected, and may result in deeper-level
 * NullPointerExceptions being unintentionally thrown.
 * 
 * <p>Every operation should be performed on a thread on which it is safe
 * to access the disk, as every operation can cause a disk access of some
 * kind. Additionally, since SQL operations are often computationally
 * expensive, these operations should run on a background thread.
 */
public class ContentDaoAdapter extends BaseDaoAdapter<ContentEntity>
    implements ContentDao {
  
  /**
   * Kept as ContentDao so the content-specific queries can be reached; the superclass gets the
   * same instance for the shared operations.
   */
  private final ContentDao dao;
  
  public ContentDaoAdapter(final ContentDao dao) {
    super(dao);
    this.dao = dao;
  }
  
  @ExposedApi
  @Nullable
  @Override
  public ContentEntity getContent(String userId,  int purchaseId) {
    // Unlike the download lookups, this passes the result through unchanged, so a missing row
    // still returns null.
    return dao.getContent(userId, purchaseId);
  }

  @VisibleForTesting
  @Override
  public List<ContentEntity> getContents() {
    return dao.getContents();
  }

  @ExposedApi
  @Nullable
  @Override
  public DownloadedContent getDownloadedContent(String userId, int purchaseSeq, int category) {
    final DownloadedContent entity = dao.getDownloadedContent(userId, purchaseSeq, category);

    // A content row with no download rows counts as not found, so callers never receive a content
    // without files.
    if ((entity == null) || entity.areDownloadEntitiesEmpty()) { return null; }

    // The row's own category, in its mcms form, must equal the requested value; any mismatch also
    // returns null.
    if (entity.getContentEntity().getCategory().getMcmsValue() != category) {
      return null;
    } else {
      return entity;
    }
  }
  
  @ExposedApi
  @Nullable
  @Override
  public DownloadedContent getDownloadedContent(String userId, int purchaseSeq) {
    final DownloadedContent entity = dao.getDownloadedContent(userId, purchaseSeq);

    // Same rule as the category variant: null when the content has no download rows.
    if ((entity == null) || !entity.areDownloadEntitiesNotEmpty()) {
      return null;
    }
    
    return entity;
  }
  
  @Override
  public DownloadedContent getDownloadedContent(String userId,
                                                            int purchaseSeq,
                                                            String fileIdentifier) {
    // The lookup helper receives this adapter, not the raw dao.
    return DownloadedContentLookup.findContentWithFile(this,
                                                       userId,
                                                       purchaseSeq,
                                                       fileIdentifier);
  }

  @Override
  public DownloadedContent getDownloadedContent(String userId,
                                                int purchaseSeq,
                                                String fileIdentifier,
                                                int category) {
    return DownloadedContentLookup.findContentWithFileAndCategory(this,
                                                                  userId,
                                                                  purchaseSeq,
                                                                  fileIdentifier,
                                                                  category);
  }

  @ExposedApi
  @NonNull
  @Override
  public List<DownloadedContent> getDownloadedContents(String userId) {
    final List<DownloadedContent> entities = dao.getDownloadedContents(userId);
    
    // A null or empty query result becomes an empty list, so this method never returns null.
    if (CollectionUtils.isEmpty(entities)) {
      return Collections.emptyList();
    }
    
    // Keeps only contents with at least one download row; each element is assumed non-null, since
    // only the list itself is checked. Example: 5 contents of which 2 have downloads yields a list
    // of 2.
    final List<DownloadedContent> notNullEntities = new ArrayList<DownloadedContent>();
    for (final DownloadedContent entity : entities) {
      if (entity.areDownloadEntitiesNotEmpty()) {
        notNullEntities.add(entity);
      }
    }
    
    return notNullEntities;
  }

  @Override
  public void insertOrUpdateDownloadedContent(@NonNull ContentEntity contentEntity,
                                              @NonNull DownloadEntity downloadEntity) {
    dao.insertOrUpdateDownloadedContent(contentEntity, downloadEntity);
  }

  @ExposedApi
  @NonNull
  @Override
  public List<ContentEntity> getContents(String userId) {
    return dao.getContents(userId);
  }

}
