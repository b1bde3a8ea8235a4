/*
 * Reads and writes download records for the logged-in user through a DownloadDao and a
 * RoomQueryExecutor, and deletes downloaded video and subtitle files before removing their rows.
 * Callback-based methods hand a CallableQuery or CompletableQuery to the executor and pass its
 * result or error on to the caller's callback, while the @WorkerThread methods return the
 * executor's result directly. Lookups check their user and ID arguments first and either fail with
 * INVALID_PARAMETER or return null instead of querying. Deletion handles each model in turn: it
 * deletes its files, removes its row only when every file delete succeeded, and logs each step
 * through a DownloadedFileDeleteCallback.
 */
package com.nhn.android.navertv.base.repository;

import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.asynctask.callback.CompletableCallback;
import com.nhn.android.navertv.base.db.AppDatabase;
import com.nhn.android.navertv.base.db.CallableQuery;
import com.nhn.android.navertv.base.db.CompletableQuery;
import com.nhn.android.navertv.base.db.RoomQueryExecutor;
import com.nhn.android.navertv.base.db.dao.DownloadDao;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.storage.DirectoryType;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.file.VodFile;
import com.nhn.android.navertv.base.storage.file.VodFileException;
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.FileDeletePermissionException;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;
import com.nhn.android.navertv.base.utils.apache.ObjectUtils;

import androidx.annotation.WorkerThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The constructor is protected, so instances are made from this package or a subclass, as
 * PlayableContentRepository does through RepositoryProvider.
 */
public class DownloadRepository implements Repository {

    public static final String TAG = "DownloadRepository";

    private final DownloadDao dao;
    private final RoomQueryExecutor queryExecutor;

    protected DownloadRepository() {
        // The DAO comes from the AppDatabase singleton and the executor is created once, so every
        // query of this instance shares both.
        dao = AppDatabase.getInstance().getDownloadDao();
        queryExecutor = new RoomQueryExecutor();
    }

    /**
     * 각 row 를 하나씩 DB 에서 삭제하고, 삭제 결과를 로그로 남긴다.
     */
    public void deleteDownloadEntities(final List<DownloadEntity> downloadEntities) {
        // Each entity is deleted and logged on its own, with the DAO's deleted-row count beside
        // the entity, so a logged count of 0 marks a row that was not found.
        queryExecutor.execute(new CompletableQuery() {
            @Override
            public void executeQuery() {
                for (DownloadEntity entity : downloadEntities) {
                    int removeDB = removeDB(entity);

                    NLogger.print(
                        McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "deleteDownloadEntities", McmsLogType.REMOVE_DB)
                                     .addBaseInfo("removed DB count: " + removeDB)
                                     .parseModel(entity)
                                     .build()
                    );
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * purchaseId로 다운로드 정보를 조회한다.
     * 여러개의 결과가 있을 수 있다.
     */
    public void getDownload(final int purchasedId, @NonNull final CallableCallback<List<DownloadEntity>> callback) {
        // A blank login ID or a purchasedId of 0 or less fails at once on the caller's thread,
        // before anything is queued.
        final String userId = NidLoginManager.INSTANCE.getNaverFullId();

        if (isNotValid(userId, purchasedId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            return;
        }

        queryExecutor.execute(new CallableQuery<List<DownloadEntity>>() {
            @Nullable
            @Override
            public List<DownloadEntity> executeQuery() {
                return dao.getDownloads(userId, purchasedId);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                callback.onFailure(throwable);
            }

            @Override
            public void onResponse(@Nullable List<DownloadEntity> result) {
                // A null DAO result is passed on as an empty list, so the caller gets a list even
                // when nothing matches.
                callback.onResponse(ObjectUtils.valueOrDefault(result, Collections.emptyList()));
            }
        });
    }

    /**
     * purchaseId로 다운로드 정보를 조회한다.
     * 여러개의 결과가 있을 수 있다.
     */
    @WorkerThread
    @Nullable
    public List<DownloadEntity> getDownloads(final String userId, final int purchasedId) {
        // This lookup does no validation, unlike the other worker-thread lookups, so a blank
        // userId or non-positive purchasedId reaches the DAO as given.
        return queryExecutor.execute(() -> dao.getDownloads(userId, purchasedId));
    }

    /**
     * 로그인한 유저의 contentSeq에 해당하는 다운로드 정보를 조회한다.
     * @param contentSeq 컨텐츠 시퀀스
     * @param callback 조회 결과 콜백
     */
    public void getDownloadsWithContentSeq(final int contentSeq, @NonNull final CallableCallback<List<DownloadEntity>> callback) {
        final String userId = NidLoginManager.INSTANCE.getNaverFullId();

        // Only the user ID is checked here; contentSeq is passed to the DAO as given, including 0
        // or negative values.
        if (isNotValid(userId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            return;
        }

        queryExecutor.execute(new CallableQuery<List<DownloadEntity>>() {
            @Nullable
            @Override
            public List<DownloadEntity> executeQuery() {
                return dao.getDownloadsWithContentSeq(userId, contentSeq);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                callback.onFailure(throwable);
            }

            @Override
            public void onResponse(@Nullable List<DownloadEntity> result) {
                callback.onResponse(ObjectUtils.valueOrDefault(result, Collections.emptyList()));
            }
        });
    }

    /**
     * purchaseId와 fileIdentifier로 다운로드 정보를 조회한다.
     */
    @WorkerThread
    @Nullable
    public DownloadEntity getDownload(final String userId, final int purchasedId, final String fileIdentifier) {
        // A blank userId or a purchasedId of 0 or less returns null without a query;
        // fileIdentifier itself is not checked here.
        if (isNotValid(userId, purchasedId)) {
            return null;
        }
        return queryExecutor.execute(() -> dao.getDownload(userId, purchasedId, fileIdentifier));
    }

    /**
     * contentSeq에 해당하는 다운로드 정보를 조회한다.
     * @param userId 조회 할 유저
     * @param contentSeq 컨텐츠 시퀀스
     */
    @WorkerThread
    @Nullable
    public List<DownloadEntity> getDownloadsWithContentSeq(String userId, final int contentSeq) {
        if (isNotValid(userId)) {
            return null;
        }

        return queryExecutor.execute(() -> dao.getDownloadsWithContentSeq(userId, contentSeq));
    }

    /**
     * fileIdentifier로 다운로드 정보를 조회한다.
     */
    @WorkerThread
    @Nullable
    public DownloadEntity getDownload(final String userId, final String fileIdentifier) {
        // Two Strings resolve to the varargs check, so both must be non-blank; for example
        // ("user", " ") returns null without a query.
        if (isNotValid(userId, fileIdentifier)) {
            return null;
        }
        return queryExecutor.execute(() -> dao.getDownload(userId, fileIdentifier));
    }

    /**
     * 하나의 컨텐츠에 대한 다운로드 파일과 다운로드 정보를 삭제한다.
     */
    public void deleteDownload(final ContentUiModel model, @NonNull final DownloadedFileDeleteCallback callback) {
        // Wraps the single model in a one-element list and uses the list version, so the same
        // logging and permission handling apply.
        deleteDownload(Collections.singletonList(model), callback);
    }

    /**
     * 다운로드 정보에 해당하는 파일들(비디오 + 자막)을 삭제하고,
     * 파일 삭제에 성공한 경우 다운로드 정보를 DB 에서 삭제한다.
     */
    public void deleteDownload(final List<? extends ContentUiModel> models, @NonNull final DownloadedFileDeleteCallback callback) {
        // An empty list fails at once on the caller's thread and nothing is queued.
        if (CollectionUtils.isEmpty(models)) {
            callback.onFailure(new IllegalArgumentException("ContentUiModels are empty"));
            return;
        }

        queryExecutor.execute(new CompletableQuery() {
            @Override
            public void executeQuery() {

                // 삭제 하려는 다운로드 ID 에 대한 파일 삭제 실패시 임시로 담아두고, 마지막에 쓰레드 예외 처리.
                final List<DownloadEntity> failedDownloadEntities = new ArrayList<>();

                for (ContentUiModel model : models) {
                    final DownloadEntity downloadEntity = model.getDownloadEntity();

                    // One base log builder per model; each later log is derived from it with
                    // buildUpon, so every entry carries the model and entity fields.
                    McmsLogEvent2.Builder commonLogBuilder = McmsLogEvent2.newBuilder(NLogLevel.INFO , TAG, "deleteDownload", McmsLogType.REMOVE_FILE)
                                                                          .parseModel(model)
                                                                          .parseModel(downloadEntity);

                    // Skips the model without deleting anything when its purchaseId is 0 or less,
                    // its entity is null or its video file is missing; the reason is logged and
                    // the loop moves on.
                    try {
                        checkExistVideoFile(model);
                    } catch (Exception e) {
                        callback.printMcmsLog(commonLogBuilder.buildUpon().addBaseInfo(e.getMessage()));
                        continue;
                    }

                    final String videoPath = downloadEntity.getVideoPath();

                    boolean isRemovedVideo;
                    // removeFile throws for a blank path or for a file that is gone since the
                    // check; either way the model is logged and skipped, and its row stays.
                    try {
                        isRemovedVideo = removeFile(videoPath);
                    } catch (Exception e) {
                        callback.printMcmsLog(commonLogBuilder.buildUpon().addBaseInfo("Failed to remove video file. cause: " + e.getMessage()).setThrowable(e));
                        continue;
                    }

                    // Non-DRM 디렉터리의 비디오 삭제에 실패한 경우, 권한 문제로 보고 따로 모아둔다.
                    if (!isRemovedVideo) {
                        DirectoryType videoDirType = DirectoryType.of(videoPath);

                        // Only these three non-DRM directory types are collected; a failed delete
                        // anywhere else falls through, still tries the subtitle, and keeps the row
                        // because the result stays false.
                        if (videoDirType == DirectoryType.INTERNAL_NON_DRM_V3 || videoDirType == DirectoryType.EXTERNAL_NON_DRM_V3 || videoDirType == DirectoryType.INTERNAL_NON_DRM_V1) {
                            failedDownloadEntities.add(downloadEntity);
                            continue;
                        }
                    }

                    final String subtitlePath = downloadEntity.getSubtitlePath();

                    // A subtitle is optional: with no subtitle file, the outcome depends on the
                    // video delete alone.
                    if (FileUtils.isExistFile(subtitlePath)) {
                        try {
                            // Combines both results; for example, video true and subtitle false
                            // gives false, so the row is kept even though the video file is gone.
                            isRemovedVideo &= removeFile(subtitlePath);
                        } catch (Exception e) {
                            callback.printMcmsLog(commonLogBuilder.buildUpon().addBaseInfo("Failed to remove subtitle file. cause: " + e.getMessage()).setThrowable(e));
                            continue;
                        }
                    }

                    callback.printMcmsLog(commonLogBuilder.buildUpon().addBaseInfo("files remove result: " + isRemovedVideo));

                    // A row is deleted only when every file delete for it succeeded, so a record
                    // is never dropped while one of its files failed to delete.
                    if (isRemovedVideo) {
                        int removedCount = removeDB(downloadEntity);

                        // buildUpon with the REMOVE_DB value switches this entry's log type from
                        // file removal to DB removal.
                        callback.printMcmsLog(commonLogBuilder.buildUpon(McmsLogType.REMOVE_DB.getValue()).addBaseInfo("DB remove count: " + removedCount));
                    }
                }

                // Thrown only after the loop, so every other model is still processed first; the
                // exception carries the collected entities, and below API 30 they raise no
                // exception.
                if (VersionUtils.INSTANCE.isAPI30OrAbove() && CollectionUtils.isNotEmpty(failedDownloadEntities)) {
                    throw new FileDeletePermissionException("Cannot delete files ( count: "+failedDownloadEntities.size()+"). Permission denied.", failedDownloadEntities);
                }
            }

            @Override
            public void onComplete() {
                // Passes completion on to the caller's callback.
                callback.onComplete();
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // Passes the failure on to the caller's callback unchanged.
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * 다운로드 정보를 삽입하거나 갱신하고, 결과를 콜백으로 전달한다.
     */
    public void insertOrUpdateDownload(@NonNull final DownloadEntity downloadEntity, @NonNull CompletableCallback callback) {
        // Queues the upsert and reports the outcome through the given callback.
        queryExecutor.execute(new CompletableQuery() {
            @Override
            public void executeQuery() {
                dao.insertOrUpdate(downloadEntity);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * 다운로드 정보를 삽입하거나 갱신한다.
     */
    public void insertOrUpdateDownload(@NonNull final DownloadEntity downloadEntity) {
        // Variant with no callback, so the caller is told nothing about success or failure;
        // PlayableContentRepository uses it for the contentsId backfill.
        queryExecutor.execute(() -> dao.insertOrUpdate(downloadEntity));
    }

    @WorkerThread
    private int removeDB(@NonNull DownloadEntity downloadEntity) {
       // Returns the DAO's deleted-row count, which deleteDownloadEntities and deleteDownload log.
       return dao.delete(downloadEntity);
    }

    @WorkerThread
    private boolean removeFile(String path) throws VodFileException, IllegalStateException {
        if (StringUtils.isBlank(path)) {
            throw new IllegalArgumentException("file path must not be blank");
        }

        final VodFile vodFile = new VodFile(path);
        // 파일이 없을 때에는 예외를 던져 호출부에서 로그를 남기게 한다.
        if (!vodFile.exists()) {
            throw new IllegalStateException("File does not exist in " + path);
        }

        return vodFile.delete();
    }

    private boolean isNotValid(String userId, int purchaseId) {
        // True for a blank userId or a purchaseId of 0 or less; for example ("id", 0) is invalid.
        return StringUtils.isBlank(userId) || purchaseId <= 0;
    }

    private boolean isNotValid(@NonNull String... params) {
        // True as soon as any given string is blank; with no arguments it returns false.
        for (String param : params) {
            if (StringUtils.isBlank(param)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Throws instead of returning, so deleteDownload can log the message and skip the model; the
     * checks run in order and the first failure is the one reported.
     */
    private void checkExistVideoFile(ContentUiModel model) {
        if (model == null) {
            throw new IllegalArgumentException("model must not be null");
        }

        int purchaseId = model.getPurchaseId();
        if (purchaseId <= 0) {
            throw new IllegalStateException("PurchaseId must be greater than 0 ");
        }

        final DownloadEntity targetDownloadEntity = model.getDownloadEntity();
        if(targetDownloadEntity == null) {
            throw new IllegalStateException("targetDownloadEntity must not be null");
        }

        final String videoFile = targetDownloadEntity.getVideoPath();
        if (FileUtils.isNotExistFile(videoFile)) {
            throw new IllegalStateException("File does not exist in " + videoFile);
        }
    }
}
