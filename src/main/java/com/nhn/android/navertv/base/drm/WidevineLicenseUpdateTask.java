/*
 * Renews the Widevine license of a downloaded video through a chain of remote calls. It reads the
 * stored download record for the signed-in user, fetches usage info and rejects other-device or
 * refunded purchases, then fetches the content detail to map the downloaded file to a file service
 * id. With that id it requests a playlist URL and then a license URL. Any null, blank or
 * non-positive result logs a warning with the models gathered so far and returns at once, so later
 * calls are skipped. Only when every step succeeds does it register a log listener, set the login
 * cookie and start the proxy license download; onPostUpdated later removes that listener.
 */
package com.nhn.android.navertv.base.drm;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.network.CookieHelper;
import com.nhn.android.navertv.base.network.RetrofitUtils;
import com.nhn.android.navertv.base.network.client.McmsApiClient;
import com.nhn.android.navertv.base.network.client.PlaylistApiClient;
import com.nhn.android.navertv.base.network.client.api.McmsApi;
import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.base.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.base.network.client.model.widevine.LicenseUrlResponse;
import com.nhn.android.navertv.base.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.base.repository.DownloadRepository;
import com.nhn.android.navertv.base.repository.RepositoryProvider;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.storage.file.VodFile;
import com.nhn.android.navertv.base.ui.model.my.constants.Transfer;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import annotation.ExposedApi;
import annotation.NonNull;
import annotation.Nullable;

@ExposedApi
public class WidevineLicenseUpdateTask implements LicenseUpdateTask<Void> {

    private static final String TAG = "WidevineLicenseUpdateTask";
    /**
     * The downloaded file whose identifier keys the download record lookup; it is also returned by
     * getVodFile.
     */
    private final VodFile vodFile;

    /**
     * Assigned only once update reaches the license download step, so it stays null when update
     * returns early and onPostUpdated then removes nothing.
     */
    @Nullable
    private WidevineManager.WidevineLogListener widevineLogListener = null;

    WidevineLicenseUpdateTask(@NonNull VodFile vodFile) {
        this.vodFile = vodFile;
    }

    @Nullable
    private MyContentDetailModel fetchDetailModel(final int purchaseId) {
        final McmsApi mcmsApi = McmsApiClient.INSTANCE.getApi();
        return RetrofitUtils.execute(mcmsApi.getContentsDetailInfo(
            NidLoginManager.INSTANCE.getNaverFullId(),
            purchaseId
        ));
    }

    @Nullable
    private LicenseUrlResponse fetchLicenseUrl(final String pl) {
        return RetrofitUtils.execute(PlaylistApiClient.INSTANCE.getApi().licenseUrl(pl, "WIDEVINE"));
    }

    @Nullable
    private PlaylistUrlResponse fetchPlaylistUrl(final int contentsId, final int purchaseId, final int fileServiceId) {
        return RetrofitUtils.execute(PlaylistApiClient.INSTANCE.getApi().getPlaylistUrl(
            contentsId,
            fileServiceId,
            "WIDEVINE",
            purchaseId,
            DeviceManager.INSTANCE.getDeviceId(),
            "ANDROID",
            true
        ));
    }

    @Nullable
    private MyContentUsageModel fetchUsageModel(final int purchaseId) {
        return RetrofitUtils.execute(
            McmsApiClient.INSTANCE.getApi().getContentsUseInfo(
                NidLoginManager.INSTANCE.getNaverFullId(),
                purchaseId,
                DeviceManager.INSTANCE.getDeviceId(),
                "",
                DeviceManager.INSTANCE.getDeviceModel(),
                Transfer.DOWNLOAD.getMcmsValue()
            ));
    }

    /**
     * Scans the DASH files in order and returns the service id of the first whose identifier
     * equals the downloaded file's; e.g. files "a"→101 and "b"→102 with "b" give 102. It returns 0
     * when nothing matches, which update treats as failure.
     */
    private int findMappedFileServiceId(final MyContentDetailModel detailModel, final String dlFileIdentifier) {
        for (FileModel file : detailModel.getDashFiles()) {
            if (StringUtils.equals(file.getFileIdentifier(), dlFileIdentifier)) {
                return file.getFileServiceId();
            }
        }

        return 0;
    }

    @Nullable
    private DownloadEntity getDownloadEntity() {
        final DownloadRepository downloadRepository = RepositoryProvider.INSTANCE.get(DownloadRepository.class);
        return downloadRepository.getDownload(
            NidLoginManager.INSTANCE.getNaverFullId(),
            vodFile.getIdentifier()
        );
    }

    @Override
    public VodFile getVodFile() {
        return vodFile;
    }

    @Override
    public void onPostUpdated() {
        if (widevineLogListener != null) {
            WidevineManager.INSTANCE.removeWidevineLogListener(widevineLogListener);
        }
    }

    @ExposedApi
    @Override
    public Void update() throws Exception {
        final DownloadEntity downloadEntity = getDownloadEntity();
        // Without a stored record or a positive purchase id there is nothing to query, so this
        // returns before any network call.
        if (downloadEntity == null || downloadEntity.getPurchaseId() <= 0) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "getDownloadEntity", McmsLogType.LICENSE_INFO)
                .addBaseInfo("DownloadEntity is null or purchaseId <= 0")
                .parseModel(vodFile)
                .build()
            );
            return null;
        }

        final int purchaseId = downloadEntity.getPurchaseId();

        MyContentUsageModel usageModel = fetchUsageModel(purchaseId);
        if (usageModel == null || usageModel.getContentsId() <= 0) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchUsageModel", McmsLogType.LICENSE_INFO)
                .addBaseInfo("license update failed. usageModel is null or contentId <=0")
                .parseModel(downloadEntity)
                .parseModel(usageModel)
                .build()
            );
            return null;
        }

        // A license bound to another device is not renewed here.
        if (usageModel.isDifferentDeviceId()) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "isDifferentDeviceId", McmsLogType.LICENSE_INFO)
                .addBaseInfo("license update failed. different deviceId")
                .parseModel(downloadEntity)
                .parseModel(usageModel)
                .build()
            );
            return null;
        }

        // A refunded purchase gets no new license.
        if (usageModel.isRefunded()) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "isRefunded", McmsLogType.LICENSE_INFO)
                .addBaseInfo("license update failed. already refunded")
                .parseModel(downloadEntity)
                .parseModel(usageModel)
                .build()
            );
            return null;
        }

        MyContentDetailModel detailModel = fetchDetailModel(purchaseId);
        if (detailModel == null || detailModel.getContentsId() <= 0) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchDetailModel", McmsLogType.LICENSE_INFO)
                .addBaseInfo("license update failed. detailModel is null or contentsId <= 0")
                .parseModel(downloadEntity)
                .parseModel(detailModel)
                .build()
            );
            return null;
        }

        // The record's file identifier must match one of the detail's DASH files, because the
        // playlist request needs that file's service id.
        final int dlFileServiceId = findMappedFileServiceId(detailModel, downloadEntity.getFileIdentifier());
        if (dlFileServiceId <= 0) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "findMappedFileServiceId", McmsLogType.LICENSE_INFO)
                    .addBaseInfo("license update failed. not found mapping file")
                    .parseModel(downloadEntity)
                    .parseModel(detailModel)
                    .build()
            );
            return null;
        }

        // The contents id comes from the detail model, which has just been checked to be positive.
        PlaylistUrlResponse playlistUrlResponse = fetchPlaylistUrl(detailModel.getContentsId(), purchaseId, dlFileServiceId);

        if (playlistUrlResponse == null || StringUtils.isBlank(playlistUrlResponse.getUrl()) || StringUtils.isBlank(playlistUrlResponse.getPl())) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchPlaylistUrl", McmsLogType.LICENSE_INFO)
                .addBaseInfo("license update failed. playlistUrlResponse : " + playlistUrlResponse)
                .parseModel(downloadEntity)
                .parseModel(detailModel)
                .build()
            );
            return null;
        }

        // The license URL depends on the pl token from the playlist response, so this call must
        // follow the playlist request.
        LicenseUrlResponse licenseUrlResponse = fetchLicenseUrl(playlistUrlResponse.getPl());
        if (licenseUrlResponse == null || StringUtils.isBlank(licenseUrlResponse.getLicenseUrl())) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "fetchLicenseUrl", McmsLogType.LICENSE_INFO)
                .addBaseInfo("license update failed. licenseUrlResponse : " + licenseUrlResponse)
                .parseModel(downloadEntity)
                .parseModel(detailModel)
                .build()
            );
            return null;
        }

        // 일 시작 전, 로그 리스너 추가
        widevineLogListener = new WidevineManager.DefaultWidevineLogListener(TAG, purchaseId);
        // The listener is tagged with the purchase id, and onPostUpdated removes it.
        WidevineManager.INSTANCE.addWidevineLogListener(widevineLogListener);
        WidevineManager.INSTANCE.setCookie(CookieHelper.getNaverCookie());
        // Passes the Widevine scheme UUID, the license URL, the playlist URL parsed as the
        // manifest Uri, and the contents id as a string.
        WidevineManager.INSTANCE.downloadLicenseByProxy(
            C.WIDEVINE_UUID,
            licenseUrlResponse.getLicenseUrl(),
            Uri.parse(playlistUrlResponse.getUrl()),
            String.valueOf(detailModel.getContentsId())
        );
        return null;
    }
}
