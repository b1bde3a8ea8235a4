/*
 * Refreshes the NCG license of one downloaded file by chaining a local lookup with two server
 * queries. update finds the stored download record for the file and asks the server for usage
 * information on that purchase to check device and refund status. It then fetches the purchase
 * detail, maps the download to a server file id by quality or by file identifier, and asks
 * DrmManager to acquire the license. Each failed step logs a warning and stops, mostly returning
 * null, while device mismatches return a specific LicenseState. After a batch update,
 * onPostUpdated passes the task on to LicenseUpdateHelper.
 */
package com.nhn.android.navertv.base.drm;

import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.network.RetrofitUtils;
import com.nhn.android.navertv.base.network.client.McmsApiClient;
import com.nhn.android.navertv.base.network.client.api.McmsApi;
import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.base.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.base.repository.DownloadRepository;
import com.nhn.android.navertv.base.repository.RepositoryProvider;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.storage.file.PurchaseIdFormat;
import com.nhn.android.navertv.base.storage.file.VodFile;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.ui.model.my.constants.Transfer;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import annotation.ExposedApi;
import annotation.NonNull;
import annotation.Nullable;

@ExposedApi
public class NcgLicenseUpdateTask implements LicenseUpdateTask<DrmManager.LicenseState> {

    private static final String TAG = "NcgLicenseUpdateTask";

    private final VodFile vodFile;
    /**
     * When false, any usage record flagged for a different device stops the update; when true,
     * only an exceeded device count does.
     */
    private final boolean allowDifferentDeviceId;

    /**
     * Used by the bulk path, which never tolerates a different device id.
     */
    NcgLicenseUpdateTask(@NonNull VodFile vodFile) {
        this(vodFile, false);
    }

    NcgLicenseUpdateTask(@NonNull VodFile vodFile, boolean allowDifferentDeviceId) {
        this.vodFile = vodFile;
        this.allowDifferentDeviceId = allowDifferentDeviceId;
    }

    @Override
    public VodFile getVodFile() {
        return vodFile;
    }

    @Override
    @Nullable
    public DrmManager.LicenseState update() {
        // 1. 다운로드 모델을 가져온다.
        DownloadEntity downloadEntity = getDownloadEntity();
        // A purchase id of zero or below cannot be matched on the server, so the update stops
        // before any network call.
        if (downloadEntity == null || downloadEntity.getPurchaseId() <= 0) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "getDownloadEntity", McmsLogType.LICENSE_INFO)
                    .addBaseInfo("DownloadEntity is null or purchaseId <= 0")
                    .parseModel(vodFile)
                    .build());
            return null;
        }

        // 2. usageModel 을 가져온다.
        MyContentUsageModel usageModel = fetchUsageModel(downloadEntity.getPurchaseId());
        if (usageModel == null || usageModel.getContentsId() <= 0) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchUsageModel", McmsLogType.LICENSE_INFO)
                    .addBaseInfo("license update failed. usageModel is null or contentId <=0")
                    .parseModel(downloadEntity)
                    .parseModel(usageModel)
                    .build());
            return null;
        }

        // Example: when a usage record is flagged for another device and allowDifferentDeviceId is
        // false, the result is DIFFERENT_DEVICE_KEY. When it is true, the result is
        // EXCEEDED_DEVICES if the device limit is exceeded; otherwise only a warning is logged and
        // the update continues to the refund check.
        if (usageModel.isDifferentDeviceId()) {
            if (!allowDifferentDeviceId) {
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "isDifferentDeviceId", McmsLogType.LICENSE_INFO)
                        .addBaseInfo("license update failed. different deviceId")
                        .parseModel(downloadEntity)
                        .parseModel(usageModel)
                        .build());
                return DrmManager.LicenseState.DIFFERENT_DEVICE_KEY;
            } else {
                NLogger.w(TAG, "update", "Tried to update license of ncg, but the device id is different. result: " + usageModel.getResult());
                if (usageModel.isDeviceNumberExceeded()) {
                    return DrmManager.LicenseState.EXCEEDED_DEVICES;
                }
            }
        }

        // A refunded purchase yields null rather than a distinct state, so callers cannot tell it
        // apart from other failures by the return value.
        if (usageModel.isRefunded()) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "isRefunded", McmsLogType.LICENSE_INFO)
                    .addBaseInfo("license update failed. already refunded")
                    .parseModel(downloadEntity)
                    .parseModel(usageModel)
                    .build());
            return null;
        }

        // 3. detailModel 을 가져온다.
        MyContentDetailModel detailModel = fetchDetailModel(downloadEntity.getPurchaseId());
        if (detailModel == null || detailModel.getContentsId() <= 0) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchDetailModel", McmsLogType.LICENSE_INFO)
                    .addBaseInfo("license update failed. detailModel is null or contentsId <= 0")
                    .parseModel(downloadEntity)
                    .parseModel(detailModel)
                    .build());
            return null;
        }

        // 4. fileId 를 찾는다.
        int fileId = findMappedFileId(detailModel, downloadEntity);
        // Zero is the not-found value from findMappedFileId, so a download with no matching server
        // file stops here.
        if (fileId <= 0) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "findMappedFileId", McmsLogType.LICENSE_INFO)
                    .addBaseInfo("license update failed. not found mapping file")
                    .parseModel(downloadEntity)
                    .parseModel(usageModel)
                    .build());
            return null;
        }

        // 5. 드디어 라이센스를 업데이트 한다.
        return DrmManager.INSTANCE.acquireLicenseWithoutChecking(detailModel.getContentsId(), fileId, downloadEntity.getPurchaseId());
    }

    /**
     * LicenseUpdateExecutor calls this after every update attempt, whether it succeeded or not,
     * and it hands this task to LicenseUpdateHelper.
     */
    @Override
    public void onPostUpdated() {
        LicenseUpdateHelper.runLicenseUpdate(this);
    }

    /**
     * Queries the server for how this purchase may be used by the signed-in account on this
     * device, identified by device id and model, for the download transfer type. A null result
     * means no usable response.
     */
    @Nullable
    private MyContentUsageModel fetchUsageModel(int purchaseId) {
        McmsApi api = McmsApiClient.INSTANCE.getApi();

        return RetrofitUtils.execute(api.getContentsUseInfo(
                NidLoginManager.INSTANCE.getNaverFullId(),
                purchaseId,
                DeviceManager.INSTANCE.getDeviceId(),
                "",
                DeviceManager.INSTANCE.getDeviceModel(),
                Transfer.DOWNLOAD.getMcmsValue()));
    }

    /**
     * Fetches the purchase detail, whose file list supplies the candidate file ids.
     */
    @Nullable
    private MyContentDetailModel fetchDetailModel(int purchaseId) {
        McmsApi api = McmsApiClient.INSTANCE.getApi();

        return RetrofitUtils.execute(api.getContentsDetailInfo(
                NidLoginManager.INSTANCE.getNaverFullId(),
                purchaseId));
    }

    /**
     * The file's naming format picks the matching key: purchase-id-format files match by the
     * download's quality, and file-id-format files match by its stored file identifier. Any other
     * format yields 0.
     */
    private int findMappedFileId(MyContentDetailModel detailModel, DownloadEntity downloadEntity) {
        if (vodFile.isPurchaseIdFormat()) {
            Quality quality = downloadEntity.getQuality();
            return findMappedFileId(detailModel, quality);
        }
        if (vodFile.isFileIdFormat()) {
            String fileIdentifier = downloadEntity.getFileIdentifier();
            return findMappedFileId(detailModel, fileIdentifier);
        }
        return 0;
    }

    /**
     * Returns the first file whose quality equals the quality's MCMS value. For example, if the
     * detail lists files of two qualities and the download's quality matches the second, that
     * file's id is returned; with no match the result is 0.
     */
    private int findMappedFileId(MyContentDetailModel detailModel, Quality quality) {
        for (FileModel file : detailModel.getFiles()) {
            if (StringUtils.equals(file.getQuality(), quality.getMcmsValue())) {
                return file.getFileId();
            }
        }
        return 0;
    }

    /**
     * Uses the same first-match rule but compares file identifiers, and returns 0 when none match.
     */
    private int findMappedFileId(MyContentDetailModel detailModel, String fileIdentifier) {

        for (FileModel file : detailModel.getFiles()) {
            if (StringUtils.equals(file.getFileIdentifier(), fileIdentifier)) {
                return file.getFileId();
            }
        }
        return 0;
    }

    /**
     * Looks up the stored download record for the signed-in user, either by the purchase id parsed
     * from the file's format or by the file identifier. Returns null for files in neither format.
     */
    @Nullable
    private DownloadEntity getDownloadEntity() {
        DownloadRepository repository = RepositoryProvider.INSTANCE.get(DownloadRepository.class);
        if (vodFile.isPurchaseIdFormat()) {
            // The cast relies on isPurchaseIdFormat having confirmed the format type just above.
            PurchaseIdFormat purchaseIdFormat = (PurchaseIdFormat) vodFile.getFormat();
            int purchaseId = purchaseIdFormat.getPurchaseId();
            return repository.getDownload(
                    NidLoginManager.INSTANCE.getNaverFullId(),
                    purchaseId,
                    "");

        } else if (vodFile.isFileIdFormat()) {
            return repository.getDownload(
                    NidLoginManager.INSTANCE.getNaverFullId(),
                    vodFile.getIdentifier());
        }
        return null;
    }
}
