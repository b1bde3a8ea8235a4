/*
 * Renews the NCG license of one downloaded file. It finds the file's download record, asks the
 * content server for usage info and then detail info, maps the file to a server file id, and asks
 * DrmManager to acquire the license. Each failed step logs a WARN event and returns null, except a
 * device mismatch, which returns DIFFERENT_DEVICE_KEY. Both the record lookup and the file-id
 * matching branch on whether the file uses a purchase-id format or a file-id format.
 */
package com.nhn.android.navertv.drm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.w0;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.network.RetrofitUtils;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.api.McmsApi;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.repository.DownloadRepository;
import com.nhn.android.navertv.repository.RepositoryProvider;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.storage.file.PurchaseIdFormat;
import com.nhn.android.navertv.storage.file.VodFile;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.ui.model.my.constants.Transfer;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.StringUtils;

@w0
public class NcgLicenseUpdateTask implements LicenseUpdateTask<DrmManager.LicenseState> {
	private static final String TAG = NcgLicenseUpdateTask.class.getSimpleName();

	/**
	 * Set once at construction. Every lookup, match and log in the task is derived from this file.
	 */
	private final VodFile vodFile;

	/**
	 * Package-private, so tasks are created only within the drm package.
	 */
	NcgLicenseUpdateTask(@NonNull VodFile vodFile) {
		this.vodFile = vodFile;
	}

	@Override
	public VodFile getVodFile() {
		return vodFile;
	}

	@Nullable
	@Override
	public DrmManager.LicenseState update() {

		// DownloadEntity로 usageModel, detailModel 가져오기용 purchaseId 얻기
		DownloadEntity downloadEntity = getDownloadEntity();
		// A purchaseId of zero or less is treated like a missing record, because both server
		// requests are keyed by it.
		if (downloadEntity == null || downloadEntity.getPurchaseId() <= 0) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "getDownloadEntity", McmsLogType.LICENSE_INFO)
				.addBaseInfo("DownloadEntity is null or purchaseId <= 0")
				.parseModel(vodFile)
				.build());
			return null;
		}

		// 서버에서 usageInfo 요청
		MyContentUsageModel usageModel = fetchUsageModel(downloadEntity.getPurchaseId());
		// A response with contentsId zero or less is treated as unusable. The device and refund
		// checks below run before the detail request, so those cases never fetch details.
		if (usageModel == null || usageModel.getContentsId() <= 0) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchUsageModel", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. usageModel is null or contentId <=0")
				.parseModel(downloadEntity)
				.parseModel(usageModel)
				.build());
			return null;
		}

		// 현재 기기와 라이센스 업데이트를 시도하는 기기가 다를 경우
		if (usageModel.isDifferentDeviceId()) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "isDifferentDeviceId", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. different deviceId")
				.parseModel(downloadEntity)
				.parseModel(usageModel)
				.build());
			// This is the only failure with a non-null result, which lets callers tell a device
			// mismatch apart from other failures.
			return DrmManager.LicenseState.DIFFERENT_DEVICE_KEY;
		}

		// 서비스 환불 상태일 경우
		if (usageModel.isRefunded()) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "isRefunded", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. already refunded")
				.parseModel(downloadEntity)
				.parseModel(usageModel)
				.build());
			return null;
		}

		// 서버에서 detailInfo 요청
		MyContentDetailModel detailModel = fetchDetailModel(downloadEntity.getPurchaseId());
		if (detailModel == null || detailModel.getContentsId() <= 0) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchDetailModel", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. detailModel is null or contentsId <= 0")
				.parseModel(downloadEntity)
				.parseModel(detailModel)
				.build());
			return null;
		}

		// Zero from the matcher means no server file matched. The matched id, the detail
		// contentsId and the purchaseId are the three values passed to
		// acquireLicenseWithoutChecking.
		int fileId = findMappedFileId(detailModel, downloadEntity);
		if (fileId <= 0) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "findMappedFileId", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. not found mapping file")
				.parseModel(downloadEntity)
				.parseModel(usageModel)
				.build());
			return null;
		}

		// license 업데이트
		return DrmManager.INSTANCE.acquireLicenseWithoutChecking(detailModel.getContentsId(), fileId, downloadEntity.getPurchaseId());
	}

	@Nullable
	private DownloadEntity getDownloadEntity() {
		DownloadRepository downloadRepository = RepositoryProvider.INSTANCE.get(DownloadRepository.class);
		// A purchase-id format file is looked up by its purchase id with an empty third argument,
		// and a file-id format file by its identifier. Any other format yields null, which update
		// logs and turns into a null result.
		if (vodFile.isPurchaseIdFormat()) {
			PurchaseIdFormat purchaseIdFormat = (PurchaseIdFormat) vodFile.getFormat();
			int purchaseId = purchaseIdFormat.getPurchaseId();
			return downloadRepository.getDownload(NLoginManager.getNaverFullId(), purchaseId, "");
		} else if (vodFile.isFileIdFormat()) {
			String fileIdentifier = vodFile.getIdentifier();
			return downloadRepository.getDownload(NLoginManager.getNaverFullId(), fileIdentifier);
		}
		return null;
	}

	@Nullable
	private MyContentDetailModel fetchDetailModel(int purchaseId) {
		McmsApi api = McmsApiClient.INSTANCE.getApi();
		// Detail info is keyed only by the logged-in account id and the purchase id.
		return RetrofitUtils.execute(api.getContentsDetailInfo(NLoginManager.getNaverFullId(), purchaseId));
	}

	@Nullable
	private MyContentUsageModel fetchUsageModel(int purchaseId) {
		McmsApi api = McmsApiClient.INSTANCE.getApi();
		// Sends the account id, purchase id, device id and model, and the DOWNLOAD transfer value.
		// The server's reply drives the device-mismatch and refund checks in update.
		return RetrofitUtils.execute(
			api.getContentsUseInfo(
				NLoginManager.getNaverFullId(),
				purchaseId,
				DeviceManager.INSTANCE.getDeviceId(),
				"",
				DeviceManager.INSTANCE.getDeviceModel(),
				Transfer.DOWNLOAD.getMcmsValue()
			)
		);
	}

	/**
	 * Uses the same format branch as getDownloadEntity: purchase-id files match by quality and
	 * file-id files by identifier, with 0 meaning not found.
	 */
	private int findMappedFileId(MyContentDetailModel detailModel, DownloadEntity downloadEntity) {
		if (vodFile.isPurchaseIdFormat()) {
			return findMappedFileId(detailModel, downloadEntity.getQuality());
		} else if (vodFile.isFileIdFormat()) {
			return findMappedFileId(detailModel, downloadEntity.getFileIdentifier());
		} else {
			return 0;
		}
	}

	/**
	 * The first file whose quality string equals the entity quality's MCMS value wins. For
	 * example, with files of quality q1 (id 11) and q2 (id 12) and an entity quality mapping to
	 * q2, the result is 12.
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
	 * Returns the first server file whose identifier equals the stored one, or 0 when none does.
	 */
	private int findMappedFileId(MyContentDetailModel detailModel, String fileIdentifier) {
		for (FileModel file : detailModel.getFiles()) {
			if (StringUtils.equals(file.getFileIdentifier(), fileIdentifier)) {
				return file.getFileId();
			}
		}

		return 0;
	}

	@Override
	public void onPostUpdated() {
		// Only delegates to the interface's empty default, because this task registers nothing
		// that needs undoing.
		LicenseUpdateTask.super.onPostUpdated();
	}
}
