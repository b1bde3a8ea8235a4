/*
 * Keeps per-user playback positions (bookmarks) in the local Room database and pushes them to the
 * server. A write first stores the entity with a local saved time through the query executor. It
 * then sends the entity with syncBookmarks. Only after the server reports success does it store
 * that same time as the server saved time. The user id always comes from the current login, and
 * calls with a blank id or a non-positive purchase id are dropped.
 */
package com.nhn.android.navertv.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.asynctask.callback.CompletableCallback;
import com.nhn.android.navertv.db.AppDatabase;
import com.nhn.android.navertv.db.RoomQueryExecutor;
import com.nhn.android.navertv.db.dao.BookmarkDao;
import com.nhn.android.navertv.db.entity.BookmarkEntity;
import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.model.continuewatching.SaveLastPlayRequestBody;
import com.nhn.android.navertv.network.client.model.continuewatching.SaveLastPlayResult;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class BookmarkRepository implements Repository {

    public static final String TAG = "BookmarkRepository";

    private final BookmarkDao dao = AppDatabase.getInstance().getBookmarkDao();
    private final RoomQueryExecutor queryExecutor = new RoomQueryExecutor();

    /**
     * Protected, so code outside this package can only create it through a subclass.
     */
    protected BookmarkRepository() {
    }

    private BookmarkEntity loadBookmark(String userId, int purchaseId, int contentsSeq) throws Exception {
        return dao.getBookmark(userId, purchaseId, contentsSeq);
    }

    @Nullable
    public BookmarkEntity getBookmark(int purchaseId, int contentsSeq) {
        final String userId = NLoginManager.getNaverFullId();

        // contentsSeq is not checked, so zero or negative values still reach the query.
        if (isNotValid(userId, purchaseId)) {
            NLogger.e(TAG, "getBookmark", "isNotValid Parameters. "
                    + "userId : " + userId + ", purchaseId : " + purchaseId + ", contentsSeq : " + contentsSeq);
            return null;
        }

        return queryExecutor.execute(() -> loadBookmark(userId, purchaseId, contentsSeq));
    }

    public void insertOrUpdateBookmark(int purchaseId, int contentsSeq, int lastPlayedTimeInSeconds) {
        // Same as the four-argument overload with no callback, so sync success or failure is not
        // reported to anyone.
        insertOrUpdateBookmark(purchaseId, contentsSeq, lastPlayedTimeInSeconds, null);
    }

    /**
     * Keeps only valid entries, serializes them all with Gson into one JSON string, and sends them
     * in a single saveLastPlay call. If no entry survives, it fails with INVALID_PARAMETER and
     * makes no network request. For example, a list holding one entity with purchaseId 0 ends up
     * empty and fails at once.
     */
    public void syncBookmarks(@NonNull List<BookmarkEntity> bookmarks, @Nullable CompletableCallback callback) {
        List<SaveLastPlayRequestBody> saveLastPlayRequestBodies = createSaveLastPlayRequestBodies(bookmarks);
        if (CollectionUtils.isEmpty(saveLastPlayRequestBodies)) {
            if (callback != null) {
                callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            }
            return;
        }

        McmsApiClient.INSTANCE.getApi()
                .saveLastPlay(new Gson().toJson(saveLastPlayRequestBodies))
                .enqueue(new RetrofitCallableCallback<SaveLastPlayResult>() {
                    @Override
                    public void onResponse(@NonNull SaveLastPlayResult result) {
                        // A response that arrives but reports no success becomes a
                        // ResponseException. It carries the code mapped from the result, with the
                        // raw result code in the message.
                        if (result.isSuccess()) {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(new ResponseException(ResponseCode.toResponseCode(result.getResult()),
                                        "result code: " + result.getResult()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                    }
                });
    }

    @NonNull
    private List<SaveLastPlayRequestBody> createSaveLastPlayRequestBodies(@NonNull List<BookmarkEntity> bookmarks) {
        // A null or empty input returns an immutable empty list, which the caller treats as
        // invalid.
        if (CollectionUtils.isEmpty(bookmarks)) {
            return Collections.emptyList();
        }

        List<SaveLastPlayRequestBody> saveLastPlayRequestBodies = new ArrayList<>();
        for (BookmarkEntity bookmarkEntity : bookmarks) {
            // Null entities and entities with a blank user id or a non-positive purchase id are
            // skipped without logging.
            if (isNotValid(bookmarkEntity)) {
                continue;
            }
            saveLastPlayRequestBodies.add(
                    SaveLastPlayRequestBody.newInstance(
                            bookmarkEntity.getUserId(),
                            bookmarkEntity.getPurchaseId(),
                            bookmarkEntity.getLastPlayedTimeInSeconds(),
                            bookmarkEntity.getContentsSeq()
                    )
            );
        }

        return saveLastPlayRequestBodies;
    }

    public void insertOrUpdateBookmark(int purchaseId,
                                       int contentsSeq,
                                       int lastPlayedTimeInSeconds,
                                       @Nullable CompletableCallback callback) {
        final String userId = NLoginManager.getNaverFullId();

        if (isNotValid(userId, purchaseId)) {
            NLogger.e(TAG, "insertOrUpdateBookmark", "isNotValid Parameters. "
                    + "userId : " + userId
                    + ", purchaseId : " + purchaseId
                    + " , contentsSeq : " + contentsSeq);
            return;
        }

        BookmarkEntity updatedBookmarkEntity = new BookmarkEntity(userId, purchaseId, contentsSeq, lastPlayedTimeInSeconds);
        // One timestamp is taken here and reused for the server saved time, so after a successful
        // sync both times on the row are equal.
        DateTime localSavedTime = DateTime.now();
        // The local save is queued before the network call, so the row is written even when the
        // sync fails. In that case only the local time is written.
        updateLocalSavedTime(updatedBookmarkEntity, localSavedTime);

        syncBookmarks(Collections.singletonList(updatedBookmarkEntity), new CompletableCallback() {
            @Override
            public void onComplete() {
                // Saves the same entity object, which still carries the local time, so the stored
                // row ends up with both timestamps.
                updateServerSavedTime(updatedBookmarkEntity, localSavedTime);
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                if (callback != null) callback.onFailure(t);
            }
        });
    }

    private void updateLocalSavedTime(BookmarkEntity bookmarkEntity, DateTime localSavedTime) {
        queryExecutor.execute(() -> saveLocalSavedTime(bookmarkEntity, localSavedTime));
    }

    private void saveLocalSavedTime(BookmarkEntity bookmarkEntity, DateTime localSavedTime) {
        bookmarkEntity.setLocalSavedTime(localSavedTime);
        // insertOrUpdate writes the whole entity, not just the timestamp field.
        dao.insertOrUpdate(bookmarkEntity);
    }

    private void updateServerSavedTime(BookmarkEntity bookmarkEntity, DateTime serverSavedTime) {
        queryExecutor.execute(() -> saveServerSavedTime(bookmarkEntity, serverSavedTime));
    }

    private void saveServerSavedTime(BookmarkEntity bookmarkEntity, DateTime serverSavedTime) {
        bookmarkEntity.setServerSavedTime(serverSavedTime);
        dao.insertOrUpdate(bookmarkEntity);
    }

    private boolean isNotValid(String userId, int purchaseId) {
        // Only the user id and purchase id decide validity. For example, userId "a" with
        // purchaseId 0 is invalid.
        return StringUtils.isBlank(userId) || purchaseId <= 0;
    }

    private boolean isNotValid(BookmarkEntity bookmarkEntity) {
        return bookmarkEntity == null || isNotValid(bookmarkEntity.getUserId(), bookmarkEntity.getPurchaseId());
    }

}
