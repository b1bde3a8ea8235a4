/*
 * Reads and writes downloaded-content records and builds the list of downloads that are complete
 * on disk. getDownloadCompletedContents gathers VOD files from the given directories on the query
 * executor. It resolves each file to a DownloadedContent, either through the content DAO for
 * purchase-id names or through DownloadRepository for file-id names. It keeps only files whose
 * recorded video size matches the bytes found on disk. Results and failures are handed to
 * CallableCallback, and the user id always comes from the current login.
 */
package com.nhn.android.navertv.repository;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.db.AppDatabase;
import com.nhn.android.navertv.db.CallableQuery;
import com.nhn.android.navertv.db.RoomQueryExecutor;
import com.nhn.android.navertv.db.dao.ContentDao;
import com.nhn.android.navertv.db.dao.ContentDaoAdapter;
import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.storage.DirectoryType;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.file.PurchaseIdFormat;
import com.nhn.android.navertv.storage.file.VodFile;
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentRepository implements Repository {

    public static final String TAG = "ContentRepository";
    /**
     * The Room DAO is wrapped in ContentDaoAdapter, and every call in this class goes through the
     * wrapper.
     */
    private final ContentDao dao = new ContentDaoAdapter(AppDatabase.getInstance().getContentDao());

    private final RoomQueryExecutor queryExecutor = new RoomQueryExecutor();

    /**
     * DownloadRepository is fetched from RepositoryProvider once, when this repository is
     * constructed.
     */
    private final DownloadRepository downloadRepository = RepositoryProvider.INSTANCE.get(DownloadRepository.class);

    protected ContentRepository() {
    }

    private void saveContent(ContentEntity contentEntity) {
        dao.insertOrUpdate(contentEntity);
    }

    public void insertOrUpdateContent(@NonNull ContentEntity contentEntity) {
        queryExecutor.execute(() -> saveContent(contentEntity));
    }

    private void saveDownloadedContentLocal(DownloadedContent downloadedContent) {
        // Writes the content entity together with only the first download entity of the
        // DownloadedContent.
        dao.insertOrUpdateDownloadedContent(downloadedContent.getContentEntity(), downloadedContent.getDownloadEntityAtFirst());
    }

    private void saveDownloadedContentServer(DownloadedContent downloadedContent) {
        // Makes the same DAO call as saveDownloadedContentLocal.
        dao.insertOrUpdateDownloadedContent(downloadedContent.getContentEntity(), downloadedContent.getDownloadEntityAtFirst());
    }

    public void insertOrUpdateDownloadedContent(@NonNull DownloadedContent downloadedContent) {
        queryExecutor.execute(() -> saveDownloadedContentLocal(downloadedContent));
    }

    public void insertOrUpdateDownloadedContentSync(@NonNull DownloadedContent downloadedContent) throws IllegalStateException {
        // Goes through the same executor call as the non-Sync variant. Only the method it
        // delegates to differs.
        queryExecutor.execute(() -> saveDownloadedContentServer(downloadedContent));
    }

    @SuppressLint("UseSparseArrays")
    @NonNull
    @WorkerThread
    private List<DownloadedContent> getMyContentListUiModels(String userId, int category, List<VodFile> vodFiles) {
        List<DownloadedContent> downloadedContents = new ArrayList<>();
        DefaultPreference preference = DefaultPreference.INSTANCE;
        boolean isStorageSyncSuccessful = preference.isStorageSyncSuccess();
        for (VodFile vodFile : vodFiles) {
            DownloadedContent downloadedContent = getDownloadedContent(userId, vodFile, category);
            if (downloadedContent == null) {
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, McmsLogType.DB_INFO)
                        .addBaseInfo("DownloadedContent does not exist. "
                                + "isStorageSyncSuccessful ? " + isStorageSyncSuccessful)
                        .parseModel(vodFile)
                        .build(), true);
                continue;
            }

            DownloadEntity downloadEntity = downloadedContent.findDownloadEntityWithFile(vodFile.getStorageType());
            // The size is summed with WidevineHiddenFileExcludeFilter, so files that filter
            // rejects do not count toward the comparison.
            long fileSizeByte = FileUtils.getFileSizeByte(vodFile.getAbsolutePath(), WidevineHiddenFileExcludeFilter.INSTANCE);
            if (downloadEntity != null && downloadEntity.getVideoSize() == fileSizeByte && fileSizeByte > 0) {
                downloadEntity.setVideoCompleted(true);
                // Marks the storage where this file was found as the preferred one for the
                // content.
                downloadedContent.setPriorityStorageType(vodFile.getStorageType());
                downloadedContents.add(downloadedContent);
            }
        }

        return downloadedContents;
    }

    @WorkerThread
    @Nullable
    private DownloadedContent getDownloadedContent(String userId, @NonNull VodFile vodFile, int category) {
        // Purchase-id names are looked up directly by purchase id and identifier, and file-id
        // names go through the download record. Any other format returns null, which the caller
        // logs.
        if (vodFile.isPurchaseIdFormat()) {
            final int purchaseId = ((PurchaseIdFormat) vodFile.getFormat()).getPurchaseId();
            // category 0 means no category filter
            if (category == 0) {
                return dao.getDownloadedContent(userId, purchaseId, vodFile.getIdentifier());
            } else {
                return dao.getDownloadedContent(userId, purchaseId, vodFile.getIdentifier(), category);
            }
        } else if (vodFile.isFileIdFormat()) {
            return getDownloadedContent(userId, vodFile.getIdentifier(), category);
        } else {
            return null;
        }
    }

    @WorkerThread
    @Nullable
    private DownloadedContent getDownloadedContent(String userId, String fileIdentifier, int category) {
        // Fails when either the user id or the file identifier is blank.
        if (isNotValid(userId, fileIdentifier)) {
            NLogger.e(TAG, "getDownloadedContent(String userId, String fileIdentifier, int category)",
                    "isNotValid Parameters. userId : " + userId + ", " + "fileIdentifier : " + fileIdentifier);
            return null;
        }

        DownloadEntity downloadEntity = downloadRepository.getDownload(userId, fileIdentifier);
        if (downloadEntity == null) {
            return null;
        }

        ContentEntity contentEntity = dao.getContent(userId, downloadEntity.getPurchaseId());
        if (contentEntity == null) {
            return null;
        }

        // Category 0 means no filter. Otherwise the content's MCMS value must match, so category 3
        // against content with value 5 returns null.
        if (category != 0 && category != contentEntity.getCategory().getMcmsValue()) {
            return null;
        }

        return new DownloadedContent(contentEntity, downloadEntity);
    }

    public void getDownloadCompletedContents(@NonNull List<DirectoryType> directoryTypes, @NonNull final CallableCallback<List<DownloadedContent>> callback) {
        // Category 0 returns completed downloads of every category.
        getDownloadCompletedContents(directoryTypes, 0, callback);
    }

    public void getDownloadCompletedContents(@NonNull List<DirectoryType> directoryTypes, int category, @NonNull final CallableCallback<List<DownloadedContent>> callback) {
        final String userId = NLoginManager.getNaverFullId();

        // Invalid input fails the callback right away on the calling thread, before any query is
        // queued.
        if (isNotValid(userId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            return;
        }

        if (CollectionUtils.isEmpty(directoryTypes)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            return;
        }

        queryExecutor.execute(new CallableQuery<List<DownloadedContent>>() {
            @Override
            public List<DownloadedContent> executeQuery() {
                List<VodFile> vodFiles = new ArrayList<>();
                // Directories whose file list is null or empty add nothing.
                for (DirectoryType directoryType : directoryTypes) {
                    List<VodFile> files = directoryType.getVodFiles();
                    if (CollectionUtils.isNotEmpty(files)) {
                        vodFiles.addAll(files);
                    }
                }
                if (CollectionUtils.isEmpty(vodFiles)) {
                    return Collections.emptyList();
                }

                return getMyContentListUiModels(userId, category, vodFiles);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(@Nullable List<DownloadedContent> response) {
                // An empty or null result is replaced with a new empty list, so callers receive a
                // non-null list instead of a failure.
                if (CollectionUtils.isEmpty(response)) {
                    NLogger.i(CallableQuery.TAG, "getDownloadCompletedContents", "DownloadCompletedContests does not exist.");
                    callback.onResponse(CollectionUtils.newArrayList());
                } else {
                    callback.onResponse(response);
                }
            }
        });
    }

    /**
     * Looks up the downloaded content for a purchase id on the query executor. A missing row is
     * reported as an IllegalStateException through onFailure, not as a null response.
     */
    public void getDownloadedContent(int purchaseId, @NonNull final CallableCallback<DownloadedContent> callback) {
        final String userId = NLoginManager.getNaverFullId();

        if (isNotValid(userId, purchaseId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER, "userId : " + userId + ", purchaseId : " + purchaseId));
            return;
        }

        queryExecutor.execute(new CallableQuery<DownloadedContent>() {
            @Override
            public DownloadedContent executeQuery() {
                return dao.getDownloadedContent(userId, purchaseId);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(@Nullable DownloadedContent response) {
                if (response == null) {
                    callback.onFailure(new IllegalStateException("DownloadedContent does not exist."));
                } else {
                    callback.onResponse(response);
                }
            }
        });
    }

    private boolean isNotValid(int purchaseId) {
        return purchaseId <= 0;
    }

    /**
     * Returns true if any argument is null or blank. A call with no arguments returns false.
     */
    private boolean isNotValid(@NonNull String... strings) {
        for (String string : strings) {
            if (StringUtils.isBlank(string)) {
                return true;
            }
        }
        return false;
    }

    private boolean isNotValid(String userId, int purchaseId) {
        // Invalid when the user id is blank or the purchase id is zero or negative.
        return isNotValid(userId) || isNotValid(purchaseId);
    }

}
