/*
 * Finds downloaded videos that are complete by scanning VOD files in the requested directories and
 * matching each file to database rows. It also offers single lookups and saves of downloaded
 * content. getDownloadCompletedContents runs on the query executor: it gathers VodFile objects
 * from each DirectoryType and resolves each one by its purchase-id or file-id name format. It
 * keeps only files whose size on disk equals the recorded video size. Download rows come from
 * DownloadRepository through RepositoryProvider, content rows from ContentDao wrapped in
 * ContentDaoAdapter. The public asynchronous queries take the user id from the current login,
 * while getDownloadedContentWithContentSeq receives it as a parameter.
 */
package com.nhn.android.navertv.base.repository;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.db.AppDatabase;
import com.nhn.android.navertv.base.db.CallableQuery;
import com.nhn.android.navertv.base.db.RoomQueryExecutor;
import com.nhn.android.navertv.base.db.dao.ContentDao;
import com.nhn.android.navertv.base.db.dao.ContentDaoAdapter;
import com.nhn.android.navertv.base.db.entity.ContentEntity;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.storage.DirectoryType;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.file.PurchaseIdFormat;
import com.nhn.android.navertv.base.storage.file.VodFile;
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Media 의 '시청 완료' 콘텐츠를 관리하는 Repository
 * <p>
 * {@link ContentEntity Content DB}에 시청 완료 콘텐츠에 대한 데이터를 관리한다.
 */
public class ContentRepository implements Repository {

    public static final String TAG = "ContentRepository";

    /**
     * Room's dao is wrapped in ContentDaoAdapter; every content and downloaded-content query in
     * this class goes through the wrapper.
     */
    private final ContentDao dao = new ContentDaoAdapter(AppDatabase.getInstance().getContentDao());
    private final RoomQueryExecutor queryExecutor = new RoomQueryExecutor();
    /**
     * Resolved once at construction and used for download-row lookups by file identifier and by
     * contentSeq.
     */
    private final DownloadRepository downloadRepository = RepositoryProvider.INSTANCE.get(DownloadRepository.class);

    protected ContentRepository() {
    }

    /**
     * 리스트 페이지에서 '시청 완료' 콘텐츠를 그리기 위한 UI 데이터를 조회한다.
     * <p>
     * {@link #getDownloadCompletedContents(List, CallableCallback)}
     *
     * @param userId 로그인 사용자
     * @param category 다운로드 카테고리
     * @param downloadCompletedVodFiles 파일 감지 결과
     * @return UI 그리기 위한 데이터
     */
    @WorkerThread
    @SuppressLint("UseSparseArrays")
    @NonNull
    private List<DownloadedContent> getMyContentListUiModels(String userId, int category,
                                                             List<VodFile> downloadCompletedVodFiles) {
        // A fresh list, left empty when no file passes the checks below.
        List<DownloadedContent> result = new ArrayList<>();

        // Read once per call and used only in the error log for files without a database match.
        boolean isStorageSyncSuccessful = DefaultPreference.INSTANCE.isStorageSyncSuccess();

        for (VodFile vodFile : downloadCompletedVodFiles) {
            DownloadedContent downloadedContent = getDownloadedContent(userId, vodFile, category);

            // Files without a matching database row are logged with their details and skipped;
            // they are not deleted or reported to the caller.
            if (downloadedContent == null) {
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, McmsLogType.DB_INFO)
                        .addBaseInfo("DownloadedContent does not exist. isStorageSyncSuccessful ? " + isStorageSyncSuccessful)
                        .parseModel(vodFile)
                        .build(), true);

                continue;
            }

            // Picks the download row that belongs to the file's storage type, since one content
            // can have downloads in more than one storage.
            DownloadEntity downloadEntity = downloadedContent.findDownloadEntityWithFile(vodFile.getStorageType());
            // The size on disk is measured with WidevineHiddenFileExcludeFilter applied, so the
            // files that filter excludes are not counted against the recorded video size.
            long downloadedContentSizeInByte = FileUtils.getFileSizeByte(vodFile.getAbsolutePath(),
                    WidevineHiddenFileExcludeFilter.INSTANCE);

            // download success
            if (downloadEntity != null && downloadEntity.getVideoSize() == downloadedContentSizeInByte
                    && downloadedContentSizeInByte > 0) {
                // Reached only when the recorded size equals the measured size and is positive; a
                // recorded 1000 against 1000 on disk passes, while 999 on disk (partial) or 0
                // against 0 is left out. The completion flag is set on the in-memory entity only;
                // nothing is written to the database here.
                downloadEntity.setVideoCompleted(true);
                // Marks which storage this list entry should be played from, taken from the file
                // that was matched.
                downloadedContent.setPriorityStorageType(vodFile.getStorageType());
                result.add(downloadedContent);
            }
        }

        return result;
    }

    /**
     * 다운로드 완료 콘텐츠 목록 요청
     *
     * @param directoryTypes 조회할 디렉토리 종류
     * @param callback  요청 결과
     */
    public void getDownloadCompletedContents(
            @NonNull final List<DirectoryType> directoryTypes,
            @NonNull final CallableCallback<List<DownloadedContent>> callback) {
        // Category 0 means no category filter; both lookup paths below treat 0 that way.
        getDownloadCompletedContents(directoryTypes, 0, callback);
    }

    /**
     * 다운로드 완료 콘텐츠 목록 요청
     *
     * @param directoryTypes 조회할 디렉토리 종류
     * @param category 다운로드 카테고리
     * @param callback  요청 결과
     */
    public void getDownloadCompletedContents(
            @NonNull final List<DirectoryType> directoryTypes, final int category,
            @NonNull final CallableCallback<List<DownloadedContent>> callback) {

        final String userId = NidLoginManager.INSTANCE.getNaverFullId();
        // Validation failures are reported to the callback at once, on the caller's thread, before
        // anything is queued.
        if (isNotValid(userId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            return;
        }

        if (CollectionUtils.isEmpty(directoryTypes)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            return;
        }

        // executeQuery runs through the query executor; its result or exception reaches the caller
        // only through the overridden onResponse and onFailure.
        CallableQuery<List<DownloadedContent>> query = new CallableQuery<List<DownloadedContent>>() {

            @Override
            public List<DownloadedContent> executeQuery() {
                List<VodFile> vodFiles = new ArrayList<>();
                for (DirectoryType directoryType : directoryTypes) {
                    // Each directory is scanned in list order; a null or empty result from one
                    // directory is skipped so the others still count.
                    List<VodFile> tempVodFiles = directoryType.getVodFiles();

                    if (CollectionUtils.isNotEmpty(tempVodFiles)) {
                        vodFiles.addAll(tempVodFiles);
                    }
                }

                // No files in any directory ends the query with an empty list, which onResponse
                // then replaces with a new mutable list.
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
            public void onResponse(@Nullable List<DownloadedContent> downloadedContents) {
                // Null or empty results are normalised, so the callback always receives a
                // non-null, mutable list.
                if (CollectionUtils.isEmpty(downloadedContents)) {
                    NLogger.i(TAG, "getDownloadCompletedContents", "DownloadCompletedContests does not exist.");
                    callback.onResponse(CollectionUtils.newArrayList());
                } else {
                    callback.onResponse(downloadedContents);
                }
            }

        };

        queryExecutor.execute(query);
    }

    /**
     * Combines the blank-string check with the positive-number check; used for both contentSeq and
     * purchaseId.
     */
    private boolean isNotValid(String userId, int contentSeq) {
        return isNotValid(userId) || isNotValid(contentSeq);
    }

    /**
     * Zero and negative numbers are rejected.
     */
    private boolean isNotValid(int contentSeq) {
        return contentSeq <= 0;
    }

    /**
     * True as soon as any argument is blank; the two-string call for userId and fileIdentifier
     * resolves to this varargs overload. Called with no arguments it returns false.
     */
    private boolean isNotValid(@NonNull String... userIds) {
        for (String userId : userIds) {
            if (StringUtils.isBlank(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * '다운로드한 영상' 콘텐츠를 읽기 위한 다운로드한 파일정보를 조회한다.
     * '다운로드한 영상'의 콘텐츠를 재생하기 위해서는 다운로드시 처리한 Format에 따라 조회방법이 달라진다.
     */
    @WorkerThread
    @Nullable
    private DownloadedContent getDownloadedContent(String userId, @NonNull VodFile vodFile, int category) {
        // The way a file is resolved depends on its name format; a file in neither format gives
        // null and is then logged and skipped by the caller.
        if (vodFile.isPurchaseIdFormat()) {
            // The cast relies on the isPurchaseIdFormat check just above.
            PurchaseIdFormat format = (PurchaseIdFormat) vodFile.getFormat();
            int purchaseId = format.getPurchaseId();

            // Category 0 uses the dao overload without a category argument, so all categories
            // match.
            if (category == 0) {
                return dao.getDownloadedContent(userId, purchaseId, vodFile.getIdentifier());
            } else {
                return dao.getDownloadedContent(userId, purchaseId, vodFile.getIdentifier(), category);
            }
        } else if (vodFile.isFileIdFormat()) {
            // File-id names carry no purchase id, so the lookup goes through the download row
            // first.
            return getDownloadedContent(userId, vodFile.getIdentifier(), category);
        }
        return null;
    }

    /**
     * '다운로드한 영상' 콘텐츠를 읽기 위한 콘텐츠 정보와 다운로드한 파일정보를 조회한다.<p>
     * 다운로드에 사용된 파일이름은 '영상의 고유번호(fileId)'로 이루어진 FileIdFormat 정보를 활용한다.
     */
    @WorkerThread
    @Nullable
    private DownloadedContent getDownloadedContent(String userId, String fileIdentifier, int category) {
        if (isNotValid(userId, fileIdentifier)) {
            NLogger.e(TAG, "getDownloadedContent(String userId, String fileIdentifier, int category)",
                    "isNotValid Parameters. userId : " + userId + ", fileIdentifier : " + fileIdentifier);
            return null;
        }

        // The download row is found by the file identifier, and its purchase id then locates the
        // content row.
        DownloadEntity downloadEntity = downloadRepository.getDownload(userId, fileIdentifier);
        if (downloadEntity == null) {
            return null;
        }

        ContentEntity contentEntity = dao.getContent(userId, downloadEntity.getPurchaseId());
        if (contentEntity != null
                && (category == 0 || category == contentEntity.getCategory().getMcmsValue())) {
            return new DownloadedContent(contentEntity, downloadEntity);
        }
        return null;
    }

    /**
     * DownloadedContent를 Local DB 에 저장한다.
     *
     * @param downloadedContent {@link DownloadedContent}
     */
    public void insertOrUpdateDownloadedContent(@NonNull final DownloadedContent downloadedContent) {
        // Queued on the executor without a result callback; only the first download entity of the
        // content is saved with it.
        Runnable runnable = () -> dao.insertOrUpdateDownloadedContent(
                downloadedContent.getContentEntity(), downloadedContent.getDownloadEntityAtFirst());
        queryExecutor.execute(runnable);
    }

    /**
     * DownloadedContent를 Local DB 에 저장한다.
     *
     * @param downloadedContent {@link DownloadedContent}
     */
    public void insertOrUpdateDownloadedContentSync(@NonNull final DownloadedContent downloadedContent)
            throws IllegalStateException {
        // Same write as insertOrUpdateDownloadedContent, but on the caller's thread; the declared
        // IllegalStateException lets callers handle a failing write themselves.
        dao.insertOrUpdateDownloadedContent(
                downloadedContent.getContentEntity(), downloadedContent.getDownloadEntityAtFirst());
    }

    /**
     * 다운로드된 콘텐츠를 조회한다.
     *
     * @param purchaseId 구매번호
     * @param callback   조회 결과
     */
    public void getDownloadedContent(final int purchaseId, @NonNull final CallableCallback<DownloadedContent> callback) {
        final String userId = NidLoginManager.INSTANCE.getNaverFullId();

        // purchaseId goes through the same check as contentSeq, so zero or a negative value fails
        // with INVALID_PARAMETER and the values in the message.
        if (isNotValid(userId, purchaseId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER, "userId : " + userId +
                    ", purchaseId : " + purchaseId));
            return;
        }

        CallableQuery<DownloadedContent> query = new CallableQuery<DownloadedContent>() {
            @Override
            public DownloadedContent executeQuery() {
                return dao.getDownloadedContent(userId, purchaseId);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(@Nullable DownloadedContent downloadedContent) {
                // A missing row is turned into a failure with IllegalStateException, unlike the
                // list query, which answers an empty list.
                if (downloadedContent == null) {
                    Throwable throwable = new IllegalStateException("DownloadedContent does not exist.");
                    callback.onFailure(throwable);
                } else {
                    callback.onResponse(downloadedContent);
                }
            }

        };

        queryExecutor.execute(query);
    }

    /**
     * ContentSeq 로 다운로드된 콘텐츠를 조회한다.
     *
     * @return 다운로드된 콘텐츠
     */
    @WorkerThread
    @Nullable
    public DownloadedContent getDownloadedContentWithContentSeq(final String userId, final int contentSeq) {
        // Runs on the caller's thread and returns null instead of calling back on any miss.
        if (isNotValid(userId, contentSeq)) {
            NLogger.w(TAG, "getDownloadedContent", "invalid parameters. userId: " + userId + ", contentSeq: "
                    + contentSeq);
            return null;
        }

        List<DownloadEntity> downloadEntities = downloadRepository.getDownloadsWithContentSeq(userId, contentSeq);
        if (CollectionUtils.isEmpty(downloadEntities)) {
            return null;
        }

        // Only the first download row's purchase id is used to find the content, but all rows are
        // passed on to the DownloadedContent.
        DownloadEntity downloadEntity = downloadEntities.get(0);
        // A first row without a positive purchase id ends the lookup without querying content.
        if (downloadEntity.getPurchaseId() <= 0) {
            return null;
        }
        ContentEntity contentEntity = dao.getContent(userId, downloadEntity.getPurchaseId());
        if (contentEntity == null) {
            return null;
        }
        return new DownloadedContent(contentEntity, downloadEntities);
    }

    /**
     * ContentEntity 를 Local DB 에 저장한다.
     *
     * @param contentEntity {@link ContentEntity}
     */
    public void insertOrUpdateContent(@NonNull final ContentEntity contentEntity) {
        // Queued on the executor without a callback, so a failed write is not reported to the
        // caller.
        Runnable runnable = () -> dao.insertOrUpdate(contentEntity);
        queryExecutor.execute(runnable);
    }
}
