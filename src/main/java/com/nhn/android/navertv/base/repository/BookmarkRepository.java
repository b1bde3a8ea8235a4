/*
 * Keeps per-user resume positions in the local Room database and pushes them to the server through
 * McmsApiClient. insertOrUpdateBookmark builds an entity for the signed-in user and writes it
 * locally with a local saved time. It then sends the entity through syncBookmarks and, on server
 * success, writes it again with a server saved time. getBookmark reads one row through the same
 * RoomQueryExecutor. A blank user id or a purchase id of zero or less is rejected before any
 * database or network work.
 */
package com.nhn.android.navertv.base.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.asynctask.callback.CompletableCallback;
import com.nhn.android.navertv.base.db.AppDatabase;
import com.nhn.android.navertv.base.db.RoomQueryExecutor;
import com.nhn.android.navertv.base.db.dao.BookmarkDao;
import com.nhn.android.navertv.base.db.entity.BookmarkEntity;
import com.nhn.android.navertv.base.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.base.network.client.McmsApiClient;
import com.nhn.android.navertv.base.network.client.model.continuewatching.SaveLastPlayRequestBody;
import com.nhn.android.navertv.base.network.client.model.continuewatching.SaveLastPlayResult;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Media 의 '이어보기'의 Repository
 *
 * {@link BookmarkEntity} 이어보기 정보를 관리한다.
 */
public class BookmarkRepository implements Repository {

    public static final String TAG = "BookmarkRepository";

    /**
     * Taken from the AppDatabase singleton when the repository is constructed; every read and
     * write here goes through this dao.
     */
    private final BookmarkDao dao = AppDatabase.getInstance().getBookmarkDao();
    /**
     * Runs both the Callable reads and the Runnable writes of this class.
     */
    private final RoomQueryExecutor queryExecutor = new RoomQueryExecutor();

    protected BookmarkRepository() {
    }

    /**
     * 이어보기 정보를 DB에서 조회한다.
     * <p>
     * {@link #insertOrUpdateBookmark(int, int, int)} 참고
     *
     * @param purchaseId 구매번호
     * @param contentsSeq 콘텐츠 번호
     * @return 이어서보기 대상
     */
    @Nullable
    public BookmarkEntity getBookmark(final int purchaseId, final int contentsSeq) {
        // The user comes from the current login rather than a parameter, so lookups are scoped to
        // whoever is signed in at call time.
        String userId = NidLoginManager.INSTANCE.getNaverFullId();
        // Only userId and purchaseId are checked; contentsSeq is passed to the query as given.
        if (isNotValid(userId, purchaseId)) {
            NLogger.e(TAG, "getBookmark", "isNotValid Parameters. userId : " + userId + ", purchaseId : " + purchaseId
                    + ", contentsSeq : " + contentsSeq);
            return null;
        }

        Callable<BookmarkEntity> query = () -> dao.getBookmark(userId, purchaseId, contentsSeq);
        // Returns whatever the executor yields for the query, which is null when no row matches.
        return queryExecutor.execute(query);
    }

    /**
     * 이어서본 시간을 서버와 동기화하고 Local DB 에 저장한다.
     *
     * @param purchaseId   구매번호
     * @param contentsSeq  콘텐츠 번호
     * @param lastPlayedTimeInSeconds 이어본 시간
     */
    public void insertOrUpdateBookmark(int purchaseId, int contentsSeq, int lastPlayedTimeInSeconds) {
        insertOrUpdateBookmark(purchaseId, contentsSeq, lastPlayedTimeInSeconds, null);
    }

    /**
     * 이어서본 시간을 서버와 동기화 한다.
     *
     * @param bookmarks 동기화 대상
     * @param callback  이어서보기 시간 동기화 결과
     */
    public void syncBookmarks(@NonNull List<BookmarkEntity> bookmarks, @Nullable CompletableCallback callback) {
        // Invalid entries are dropped first; if none are left, for example a single bookmark with
        // purchaseId 0, the callback gets INVALID_PARAMETER and no request is sent.
        List<SaveLastPlayRequestBody> saveLastPlayRequestBodies = createSaveLastPlayRequestBodies(bookmarks);

        if (CollectionUtils.isEmpty(saveLastPlayRequestBodies)) {
            if (callback != null) {
                callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            }
            return;
        }

        // All remaining bookmarks are serialised as one JSON array and sent in a single request.
        McmsApiClient.INSTANCE.getApi().saveLastPlay(new Gson().toJson(saveLastPlayRequestBodies))
                .enqueue(new RetrofitCallableCallback<SaveLastPlayResult>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }

            @Override
            public void onResponse(@NonNull SaveLastPlayResult saveLastPlayResult) {
                // A response that arrives but reports failure is turned into a ResponseException
                // carrying the server result code.
                if (saveLastPlayResult.isSuccess()) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                } else {
                    if (callback != null) {
                        ResponseCode responseCode = ResponseCode.toResponseCode(saveLastPlayResult.getResult());
                        callback.onFailure(new ResponseException(responseCode,
                                "result code: " + saveLastPlayResult.getResult()));
                    }
                }
            }
        });
    }

    @NonNull
    private List<SaveLastPlayRequestBody> createSaveLastPlayRequestBodies(@NonNull List<BookmarkEntity> bookmarkEntities) {
        // The empty list returned here is immutable; the caller only checks it for emptiness.
        if (CollectionUtils.isEmpty(bookmarkEntities)) {
            return Collections.emptyList();
        }

        List<SaveLastPlayRequestBody> saveLastPlayRequestBodies = new ArrayList<>();
        for (BookmarkEntity entity : bookmarkEntities) {
            if (isNotValid(entity)) {
                continue;
            }

            SaveLastPlayRequestBody saveLastPlayRequestBody =
                    SaveLastPlayRequestBody.newInstance(entity.getUserId(), entity.getPurchaseId(),
                            entity.getLastPlayedTimeInSeconds(), entity.getContentsSeq());
            saveLastPlayRequestBodies.add(saveLastPlayRequestBody);
        }

        return saveLastPlayRequestBodies;
    }

    /**
     * Invalid when the user id is blank or purchaseId is zero or negative.
     */
    private boolean isNotValid(String userId, int purchaseId) {
        return StringUtils.isBlank(userId) || purchaseId <= 0;
    }

    private boolean isNotValid(BookmarkEntity bookmarkEntity) {
        // A null entity is invalid as well, so syncBookmarks skips nulls inside the list.
        return bookmarkEntity == null || isNotValid(bookmarkEntity.getUserId(), bookmarkEntity.getPurchaseId());
    }

    /**
     * 이어서본 시간을 서버와 동기화하고 Local DB 에 저장한다.
     *
     * @param purchaseId   구매번호
     * @param contentsSeq  콘텐츠 번호
     * @param lastPlayedTimeInSeconds 이어본 시간
     * @param callback     이어서보기 서버 동기화 결과
     */
    public void insertOrUpdateBookmark(int purchaseId, int contentsSeq, int lastPlayedTimeInSeconds, @Nullable CompletableCallback callback) {
        String userId = NidLoginManager.INSTANCE.getNaverFullId();
        if (isNotValid(userId, purchaseId)) {
            NLogger.e(TAG, "insertOrUpdateBookmark", "isNotValid Parameters. userId : " + userId + ", purchaseId : " + purchaseId
                    + " , contentsSeq : " + contentsSeq);
            return;
        }

        // The same entity instance is used for both the local write and the later server-time
        // write.
        BookmarkEntity bookmarkEntity = new BookmarkEntity(userId, purchaseId, contentsSeq, lastPlayedTimeInSeconds);
        // One timestamp is captured, so the local and server saved times of this write are
        // identical when both succeed.
        DateTime now = DateTime.now();

        // The local write is queued before the network call and happens whatever the server
        // outcome is.
        updateLocalSavedTime(bookmarkEntity, now);

        // On failure only the caller's callback is told; the server saved time is not written by
        // this call.
        syncBookmarks(Collections.singletonList(bookmarkEntity), new CompletableCallback() {
            @Override
            public void onComplete() {
                // Rewrites the whole entity, so the row also carries the local saved time set
                // earlier.
                updateServerSavedTime(bookmarkEntity, now);

                if (callback != null) {
                    callback.onComplete();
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

    private void updateLocalSavedTime(final BookmarkEntity bookmarkEntity, DateTime now) {
        // The timestamp is set inside the runnable, so the entity is changed only when the
        // executor runs the write.
        Runnable runnable = () -> {
            bookmarkEntity.setLocalSavedTime(now);
            dao.insertOrUpdate(bookmarkEntity);
        };

        queryExecutor.execute(runnable);
    }

    private void updateServerSavedTime(final BookmarkEntity bookmarkEntity, DateTime now) {
        // Mirrors updateLocalSavedTime but sets the server field and issues another insertOrUpdate
        // of the same entity.
        Runnable runnable = () -> {
            bookmarkEntity.setServerSavedTime(now);
            dao.insertOrUpdate(bookmarkEntity);
        };

        queryExecutor.execute(runnable);
    }
}
