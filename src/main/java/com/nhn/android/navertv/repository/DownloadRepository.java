/*
 * Stores and removes the logged-in user's download records through Room, and deletes the matching
 * video and subtitle files from storage. Every lookup and save goes through a RoomQueryExecutor.
 * Some overloads report through a callback, and others block on a worker thread and return the
 * result. For each content item, deletion finds which stored row actually has a file on disk,
 * deletes that row and then its files. Every log event is handed to the caller's callback rather
 * than printed here. Rows are keyed by user id plus purchase id, and some lookups also use a seq.
 */
package com.nhn.android.navertv.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.asynctask.callback.CompletableCallback;
import com.nhn.android.navertv.db.AppDatabase;
import com.nhn.android.navertv.db.CallableQuery;
import com.nhn.android.navertv.db.CompletableQuery;
import com.nhn.android.navertv.db.RoomQueryExecutor;
import com.nhn.android.navertv.db.dao.DownloadDao;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.storage.DirectoryType;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.file.VodFile;
import com.nhn.android.navertv.storage.file.VodFileException;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Collections;
import java.util.List;

public class DownloadRepository implements Repository {
    public static final String TAG = "DownloadRepository";
    /**
     * DAO taken from the AppDatabase singleton at construction; every query in this class goes
     * through it.
     */
    private final DownloadDao dao;
    /**
     * Runs every query built here, either reporting to a callback or handing the query result back
     * to the caller.
     */
    private final RoomQueryExecutor queryExecutor;

    /**
     * Protected, so instances are obtained elsewhere; the other repositories here get one from
     * RepositoryProvider.
     */
    protected DownloadRepository() {
        dao = AppDatabase.getInstance().getDownloadDao();
        queryExecutor = new RoomQueryExecutor();
    }

    /**
     * Single-item form: wraps the item in a one-element list and follows all the rules of the list
     * overload.
     */
    public void deleteDownload(ContentUiModel content, @NonNull DownloadedFileDeleteCallback callback) {
        deleteDownload(Collections.singletonList(content), callback);
    }

    /**
     * Checks input synchronously, then does all deletions inside one query. The callback's
     * onComplete fires once after all items, even when every item was skipped, because per-item
     * problems are only logged. The user id is read once here and captured by the query.
     */
    public void deleteDownload(List<? extends ContentUiModel> contentUiModels, @NonNull DownloadedFileDeleteCallback callback) {
        String userId = NLoginManager.getNaverFullId();

        // An empty list fails at once with INVALID_PARAMETER, and no query runs.
        if (CollectionUtils.isEmpty(contentUiModels)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER, "ContentUiModels are empty"));
            return;
        }

        // A blank logged-in id also fails before any query, since every row lookup needs it.
        if (isNotValid(userId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER, "UserId is blank"));
            return;
        }

        queryExecutor.execute(new CompletableQuery() {
            @Override
            public void executeQuery() {
                for (ContentUiModel contentUiModel : contentUiModels) {
                    if (contentUiModel == null) {
                        continue;
                    }

                    // Items without a positive purchase id have no rows to match, so they are
                    // skipped silently with no log.
                    if (contentUiModel.getPurchaseId() <= 0) {
                        continue;
                    }

                    // Gets every row for this user and purchase; the loop below chooses among them
                    // when there are several.
                    List<DownloadEntity> downloadEntitiesInDB = dao.getDownloads(userId, contentUiModel.getPurchaseId());

                    if (CollectionUtils.isEmpty(downloadEntitiesInDB)) {
                        McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::executeQuery", "remove_file")
                                .addBaseInfo("downloadEntitiesInDB are empty")
                                .parseModel(contentUiModel);

                        callback.printMcmsLog(mcmsLogEvent);
                        continue;
                    }

                    // 같은 디렉토리 타입에서 파일이 존재하는 엔티티를 우선 선택
                    DownloadEntity targetDownloadEntity = contentUiModel.getDownloadEntity();

                    // The item's own entity is the starting choice. Without it there is no
                    // directory type to match, so the item is logged and skipped.
                    if (targetDownloadEntity == null) {
                        McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::executeQuery", "remove_file")
                                .addBaseInfo("DB remove fail - targetDownloadEntity is null")
                                .parseModel(contentUiModel);

                        callback.printMcmsLog(mcmsLogEvent);
                        continue;
                    }

                    // The directory type is derived from the video path; a path that maps to no
                    // type ends this item.
                    DirectoryType targetDirectoryType = DirectoryType.of(targetDownloadEntity.getVideoPath());

                    if (targetDirectoryType == null) {
                        McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::executeQuery", "remove_file")
                                .addBaseInfo("targetDownloadEntity is null")
                                .parseModel(contentUiModel)
                                .parseModel(targetDownloadEntity);

                        callback.printMcmsLog(mcmsLogEvent);
                        continue;
                    }

                    // Example: the item's entity is in type T, and the rows are E1 in another
                    // type, E2 in T with no file, and E3 in T with a file. E1 is logged and passed
                    // over, E2 is passed over, and E3 becomes the target, which stops the loop.
                    for (DownloadEntity downloadEntity : downloadEntitiesInDB) {
                        DirectoryType srcDirectoryType = DirectoryType.of(downloadEntity.getVideoPath());

                        // Rows in another directory type, or with a path that maps to no type, are
                        // logged one by one and passed over.
                        if (srcDirectoryType == null || srcDirectoryType != targetDirectoryType) {
                            McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::executeQuery", "remove_file")
                                    .addBaseInfo("Failed to map directoryType. src: " + srcDirectoryType + ", target: " + targetDirectoryType)
                                    .parseModel(contentUiModel)
                                    .parseModel(downloadEntity);

                            callback.printMcmsLog(mcmsLogEvent);
                            continue;
                        }

                        // The first same-type row whose video file exists replaces the starting
                        // choice. If there is none, the item's own entity is kept.
                        if (FileUtils.isExistFile(downloadEntity.getVideoPath())) {
                            targetDownloadEntity = downloadEntity;
                            break;
                        }
                    }

                    // If even the chosen entity has no file, nothing is deleted for this item,
                    // including its database row.
                    if (FileUtils.isNotExistFile(targetDownloadEntity.getVideoPath())) {
                        McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::executeQuery", "remove_file")
                                .addBaseInfo("Failed to remove file. because file is not exist.")
                                .parseModel(contentUiModel)
                                .parseModel(targetDownloadEntity);

                        callback.printMcmsLog(mcmsLogEvent);
                        continue;
                    }

                    // The row is deleted first and its result is only logged. removeFile runs
                    // whatever that result is, so the files are removed even when no row was
                    // deleted.
                    int updateRows = dao.delete(targetDownloadEntity);
                    McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG + "::executeQuery", "remove_db")
                            .addBaseInfo("DB remove result: " + (updateRows > 0))
                            .parseModel(contentUiModel)
                            .parseModel(targetDownloadEntity);

                    callback.printMcmsLog(mcmsLogEvent);

                    removeFile(contentUiModel, targetDownloadEntity, callback);
                }
            }

            // Runs once, after the whole loop.
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            // Failures reported by the executor are passed to the caller unchanged.
            @Override
            public void onFailure(@NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Deletes the video file, then the subtitle file, each on its own. Blank paths and files that
     * no longer exist are skipped with no log. A VodFileException on one is logged and does not
     * stop the other. Nothing is returned, so outcomes reach the caller only as log events.
     */
    @WorkerThread
    private void removeFile(@NonNull ContentUiModel contentUiModel, @NonNull DownloadEntity downloadEntity, @NonNull DownloadedFileDeleteCallback callback) {
        String videoPath = downloadEntity.getVideoPath();
        String subtitlePath = downloadEntity.getSubtitlePath();

        if (StringUtils.isNotBlank(videoPath)) {
            try {
                VodFile videoFile = new VodFile(videoPath);
                if (videoFile.exists()) {
                    // The boolean delete result is only logged; a false result neither throws nor
                    // changes the flow.
                    final boolean isRemoved = videoFile.delete();
                    McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG + "::removeFile", "remove_file")
                            .addBaseInfo("Video file remove result: " + isRemoved)
                            .parseModel(videoFile)
                            .parseModel(contentUiModel)
                            .parseModel(downloadEntity);

                    callback.printMcmsLog(mcmsLogEvent);
                }
            } catch (VodFileException e) {
                McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::removeFile", "remove_file")
                        .addBaseInfo("Video file remove fail")
                        .parseModel(contentUiModel);

                callback.printMcmsLog(mcmsLogEvent);
            }
        }

        if (StringUtils.isNotBlank(subtitlePath)) {
            try {
                VodFile subtitleFile = new VodFile(subtitlePath);
                if (subtitleFile.exists()) {
                    final boolean isRemoved = subtitleFile.delete();
                    McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG + "::removeFile", "remove_file")
                            .addBaseInfo("Subtitle file remove result: " + isRemoved)
                            .parseModel(subtitleFile)
                            .parseModel(contentUiModel)
                            .parseModel(downloadEntity);

                    callback.printMcmsLog(mcmsLogEvent);
                }
            } catch (VodFileException e) {
                McmsLogEvent2.Builder mcmsLogEvent = McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::removeFile", "remove_file")
                        .addBaseInfo("Subtitle file remove fail")
                        .parseModel(contentUiModel);

                callback.printMcmsLog(mcmsLogEvent);
            }
        }
    }

    /**
     * Async lookup for the logged-in user. A blank id or a non-positive purchase id fails with
     * INVALID_PARAMETER before any query runs.
     */
    public void getDownload(int purchaseId, @NonNull CallableCallback<List<DownloadEntity>> callback) {
        String userId = NLoginManager.getNaverFullId();
        if (isNotValid(userId, purchaseId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            return;
        }

        queryExecutor.execute(new CallableQuery<List<DownloadEntity>>() {
            @Nullable
            @Override
            public List<DownloadEntity> executeQuery() {
                return dao.getDownloads(userId, purchaseId);
            }

            @Override
            public void onResponse(@Nullable List<DownloadEntity> response) {
                // A null query result becomes an empty list, so this callback never passes null
                // on.
                if (response == null) {
                    callback.onResponse(Collections.emptyList());
                    return;
                }

                callback.onResponse(response);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Blocking call for a worker thread. The arguments go to the query unchecked, and the result
     * may be null.
     */
    @Nullable
    @WorkerThread
    public List<DownloadEntity> getDownloads(String userId, int purchaseId) {
        return queryExecutor.execute(() -> queryDownloads(userId, purchaseId));
    }

    /**
     * Returns null without querying when the user id is blank or the purchase id is not positive;
     * seq itself is not checked.
     */
    @Nullable
    @WorkerThread
    public DownloadEntity getDownload(String userId, int purchaseId, String seq) {
        if (isNotValid(userId, purchaseId)) {
            return null;
        }

        return queryExecutor.execute(() -> queryDownload(userId, purchaseId, seq));
    }

    /**
     * Both the user id and seq must be non-blank; otherwise null is returned without querying.
     */
    @Nullable
    @WorkerThread
    public DownloadEntity getDownload(String userId, String seq) {
        if (isNotValid(userId, seq)) {
            return null;
        }

        return queryExecutor.execute(() -> queryDownloadBySeq(userId, seq));
    }

    /**
     * Fire-and-forget save: the caller gets no completion or failure signal.
     */
    public void insertOrUpdateDownload(@NonNull DownloadEntity downloadEntity) {
        queryExecutor.execute(() -> saveDownload(downloadEntity));
    }

    /**
     * Same write as the overload above, but reports completion or failure to the callback.
     */
    public void insertOrUpdateDownload(@NonNull DownloadEntity downloadEntity, @NonNull CompletableCallback callback) {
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
            public void onFailure(@NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    private DownloadEntity queryDownload(String userId, int purchaseId, String seq) throws Exception {
        return dao.getDownload(userId, purchaseId, seq);
    }

    private DownloadEntity queryDownloadBySeq(String userId, String seq) throws Exception {
        return dao.getDownload(userId, seq);
    }

    private List queryDownloads(String userId, int purchaseId) throws Exception {
        return dao.getDownloads(userId, purchaseId);
    }

    private void saveDownload(DownloadEntity downloadEntity) {
        dao.insertOrUpdate(downloadEntity);
    }

    /**
     * Invalid when the id is blank or the purchase id is zero or negative; for example, purchase
     * id 0 fails even with a good user id.
     */
    private boolean isNotValid(String userId, int purchaseId) {
        return StringUtils.isBlank(userId) || purchaseId <= 0;
    }

    /**
     * Returns true as soon as any argument is blank; with no arguments it returns false.
     */
    private boolean isNotValid(@NonNull String... params) {
        for (String item : params) {
            if (StringUtils.isBlank(item)) {
                return true;
            }
        }

        return false;
    }
}
