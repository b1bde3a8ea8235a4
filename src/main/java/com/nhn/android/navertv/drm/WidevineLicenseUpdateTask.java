/*
 * Renews the Widevine license of one downloaded DASH file. It runs the same record lookup (by
 * identifier only) and the same usage and detail checks as the NCG task. It then maps the
 * identifier to a file service id among the DASH files, requests a playlist URL with a pl token,
 * trades pl for a license URL, and passes both to WidevineManager.downloadLicenseByProxy. update
 * returns null on success and on every logged failure, so outcomes show only in logs or as a
 * thrown exception. The log listener registered before the download is kept in a field so
 * onPostUpdated can remove it.
 */
package com.nhn.android.navertv.drm;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.w0;

import com.google.android.exoplayer2.C;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.network.CookieHelper;
import com.nhn.android.navertv.network.RetrofitUtils;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.PlaylistApiClient;
import com.nhn.android.navertv.network.client.api.McmsApi;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.network.client.model.widevine.LicenseUrlResponse;
import com.nhn.android.navertv.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.repository.DownloadRepository;
import com.nhn.android.navertv.repository.RepositoryProvider;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.storage.file.VodFile;
import com.nhn.android.navertv.ui.model.my.constants.Transfer;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.StringUtils;

@w0
public class WidevineLicenseUpdateTask implements LicenseUpdateTask<Void> {
	private static final String TAG = WidevineLicenseUpdateTask.class.getSimpleName();

	private final VodFile vodFile;
	/**
	 * Stays null unless update reaches the download step, so onPostUpdated removes nothing after
	 * an early failure.
	 */
	@Nullable
	private WidevineManager.WidevineLogListener widevineLogListener = null;

	WidevineLicenseUpdateTask(@NonNull VodFile vodFile) {
		this.vodFile = vodFile;
	}

	@Override
	public VodFile getVodFile() {
		return vodFile;
	}

	@Nullable
	private DownloadEntity getDownloadEntity() {
		DownloadRepository downloadRepository = RepositoryProvider.INSTANCE.get(DownloadRepository.class);
		// Unlike the NCG task, the record is always looked up by the file identifier, whatever the
		// file's format.
		return downloadRepository.getDownload(NLoginManager.getNaverFullId(), vodFile.getIdentifier());
	}

	@Override
	public void onPostUpdated() {
		// This only has an effect after update has registered a listener. It unregisters that
		// listener from the shared WidevineManager.
		if (widevineLogListener != null) {
			WidevineManager.INSTANCE.removeWidevineLogListener(widevineLogListener);
		}
	}

	@w0
	@Override
	public Void update() throws Exception {

		// DownloadEntity로 usageModel, detailModel 가져오기용 purchaseId 얻기
		DownloadEntity downloadEntity = getDownloadEntity();
		if (downloadEntity == null || downloadEntity.getPurchaseId() <= 0) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "getDownloadEntity", McmsLogType.LICENSE_INFO)
				.addBaseInfo("DownloadEntity is null or purchaseId <= 0")
				.parseModel(vodFile)
				.build());
			return null;
		}
		// Cached once because the usage, detail and playlist requests and the log listener all use
		// this value.
		int purchaseId = downloadEntity.getPurchaseId();

		// 서버에서 usageInfo 요청
		MyContentUsageModel usageModel = fetchUsageModel(purchaseId);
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
			// The device mismatch is only logged here, since a Void result cannot carry a state
			// the way the NCG task does.
			return null;
		}

		// 서비스 환불상태일 경우
		if (usageModel.isRefunded()) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "isRefunded", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. already refunded")
				.parseModel(downloadEntity)
				.parseModel(usageModel)
				.build());
			return null;
		}

		// 서버에서 detailInfo 요청
		MyContentDetailModel detailModel = fetchDetailModel(purchaseId);
		if (detailModel == null || detailModel.getContentsId() <= 0) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchDetailModel", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. detailModel is null or contentsId <= 0")
				.parseModel(downloadEntity)
				.parseModel(detailModel)
				.build());
			return null;
		}

		// fileIdentifier -> fileServiceId(widevine 용 file id)로 매핑
		int fileServiceId = findMappedFileServiceId(detailModel, downloadEntity.getFileIdentifier());
		// The search covers getDashFiles rather than getFiles and returns the file service id, not
		// the file id used by NCG.
		if (fileServiceId <= 0) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "findMappedFileServiceId", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. not found mapping file")
				.parseModel(downloadEntity)
				.parseModel(detailModel)
				.build());
			return null;
		}

		// 서버에서 widevine playlist 요청
		PlaylistUrlResponse playlistUrlResponse = fetchPlaylistUrl(detailModel.getContentsId(), purchaseId, fileServiceId);
		// Both fields are required: url becomes the playlist Uri for the download, and pl is the
		// key for the license URL request.
		if (playlistUrlResponse == null || StringUtils.isBlank(playlistUrlResponse.getUrl()) || StringUtils.isBlank(playlistUrlResponse.getPl())) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchPlaylistUrl", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. playlistUrlResponse : " + playlistUrlResponse)
				.parseModel(downloadEntity)
				.parseModel(detailModel)
				.build());
			return null;
		}

		// 서버에서 widevine license url 요청
		LicenseUrlResponse licenseUrlResponse = fetchLicenseUrl(playlistUrlResponse.getPl());
		if (licenseUrlResponse == null || StringUtils.isBlank(licenseUrlResponse.getLicenseUrl())) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchLicenseUrl", McmsLogType.LICENSE_INFO)
				.addBaseInfo("license update failed. licenseUrlResponse : " + licenseUrlResponse)
				.parseModel(downloadEntity)
				.parseModel(detailModel)
				.build());
			return null;
		}

		// license 업데이트
		this.widevineLogListener = new WidevineManager.DefaultWidevineLogListener(TAG, purchaseId);
		WidevineManager.INSTANCE.addWidevineLogListener(widevineLogListener);
		// The cookie is set on the shared WidevineManager just before the request. Any exception
		// from downloadLicenseByProxy propagates out of update.
		WidevineManager.INSTANCE.setCookie(CookieHelper.getNaverCookie());
		WidevineManager.INSTANCE.downloadLicenseByProxy(
			C.WIDEVINE_UUID,
			licenseUrlResponse.getLicenseUrl(),
			Uri.parse(playlistUrlResponse.getUrl()),
			String.valueOf(detailModel.getContentsId())
		);

		return null;
	}

	@Nullable
	private MyContentDetailModel fetchDetailModel(int purchaseId) {
		McmsApi api = McmsApiClient.INSTANCE.getApi();
		return RetrofitUtils.execute(api.getContentsDetailInfo(NLoginManager.getNaverFullId(), purchaseId));
	}

	@Nullable
	private MyContentUsageModel fetchUsageModel(int purchaseId) {
		McmsApi api = McmsApiClient.INSTANCE.getApi();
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

	@Nullable
	private PlaylistUrlResponse fetchPlaylistUrl(int contentsId, int purchaseId, int fileServiceId) {
		// Requests the playlist with the fixed values WIDEVINE and ANDROID, the device id, and a
		// final flag of true.
		return RetrofitUtils.execute(
			PlaylistApiClient.INSTANCE.getApi().getPlaylistUrl(contentsId, fileServiceId, "WIDEVINE", purchaseId, DeviceManager.INSTANCE.getDeviceId(), "ANDROID", true)
		);
	}

	@Nullable
	private LicenseUrlResponse fetchLicenseUrl(String pl) {
		// The pl token from the playlist response is the only input besides the fixed WIDEVINE
		// type.
		return RetrofitUtils.execute(PlaylistApiClient.INSTANCE.getApi().licenseUrl(pl, "WIDEVINE"));
	}

	private int findMappedFileServiceId(MyContentDetailModel detailModel, String fileIdentifier) {
		// Returns the first DASH file whose identifier matches, or 0 when there is none, which
		// update treats as failure.
		for (FileModel file : detailModel.getDashFiles()) {
			if (StringUtils.equals(file.getFileIdentifier(), fileIdentifier)) {
				return file.getFileServiceId();
			}
		}

		return 0;
	}
}
