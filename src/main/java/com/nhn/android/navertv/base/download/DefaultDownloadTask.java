/*
 * Downloads one item in a fixed order: the DRM license if needed, then the subtitle, then the
 * video. For each file it gets a URL, asks the server for the total size and compares it with the
 * bytes already on disk. A complete file is skipped, a larger one is deleted and fetched from byte
 * 0, and a shorter one is resumed from its current size. The needed byte ranges then go to the
 * inherited downloadFile. Any failure is thrown as an exception out of executeInBackground, which
 * stops the later steps.
 */
package com.nhn.android.navertv.base.download;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.base.download.exception.DownloadException;
import com.nhn.android.navertv.base.download.exception.DownloadNcgLicenseException;
import com.nhn.android.navertv.base.drm.DrmManager;
import com.nhn.android.navertv.base.network.RetrofitUtils;
import com.nhn.android.navertv.base.network.client.DrmProxyClient;
import com.nhn.android.navertv.base.network.client.McmsApiClient;
import com.nhn.android.navertv.base.network.client.api.McmsApi;
import com.nhn.android.navertv.base.network.client.model.navertv.McmsResultResponse;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * Default implementation of download task
 */
public class DefaultDownloadTask extends BaseDownloadTask {

    private static final String TAG = DefaultDownloadTask.class.getName();

    public DefaultDownloadTask(@NonNull DownloadItem downloadItem, @NonNull DownloadCallback downloadCallback) {
        super(downloadItem, downloadCallback);
    }

    /**
     * NCG 인증
     */
    private void acquireDrmLicense() {
        // Throws instead of returning a status, so no subtitle or video request is made when the
        // DRM manager is not initialized or the license is not acquired.
        final DrmManager drmManager = DrmManager.INSTANCE;

        if (drmManager.isNotInitialized()) {
            throw new DownloadException(DownloadErrorCode.NCG_NOT_INITIALIZED);
        }

        // The license is requested for the item's contents id, file id and purchase id together.
        DrmManager.LicenseState licenseState = drmManager.acquireLicenseWithoutChecking(downloadItem.getContentsId(), downloadItem.getFileId(), downloadItem.getPurchaseId());
        if (licenseState.isNotAcquiredLicense()) {
            throw new DownloadNcgLicenseException(downloadItem, licenseState);
        }
    }

    /**
     * Builds the DRM proxy request but does not run it; callers run it synchronously through
     * RetrofitUtils.execute. The only argument that depends on the type is the service id:
     * SUBTITLE uses the subtitle file service id and every other type uses the file service id.
     */
    private Call<UrlModel> createUrlModelRetrofitCall(DownloadType downloadType) {
        return DrmProxyClient.INSTANCE.getApi()
                                      .getContentsUrl(
                                              "cms",
                                              downloadItem.getFileId(),
                                              downloadType == DownloadType.SUBTITLE ? downloadItem.getSubtitleFileServiceId()
                                                                                    : downloadItem.getFileServiceId(),
                                              "HTTP",
                                              downloadItem.getPurchaseId(),
                                              0,
                                              DeviceManager.INSTANCE.getDeviceId()
                                      );
    }

    /**
     * Fetches the subtitle into the item's subtitle path, using only local size variables; unlike
     * downloadVideo it leaves the task's own size fields untouched.
     */
    private void downloadSubtitle() {

        final UrlModel ccsSubtitleUrlModel = RetrofitUtils.execute(createUrlModelRetrofitCall(DownloadType.SUBTITLE));
        final String subtitlePath = downloadItem.getSubtitleFilePath();

        if (!isValidUrl(ccsSubtitleUrlModel)) {
            throw new DownloadException(DownloadErrorCode.INVALID_CONTENTS_URL, "invalid subtitle url. UrlModel : " + ccsSubtitleUrlModel);
        }

        if (!isValidFilePath(subtitlePath)) {
            throw new DownloadException(DownloadErrorCode.INVALID_FILE_PATH, "invalid subtitle path : " + subtitlePath);
        }

        // Only a positive server size is stored on the item, but the local totalSize is still used
        // for the size checks below whatever its value.
        final long totalSize = getTotalFileSizeFromServer(ccsSubtitleUrlModel.getUrl());
        if (totalSize > 0) {
            downloadItem.setTotalSubtitleSize(totalSize);
        }

        final long downloadedSize = FileUtils.getFileSizeByte(subtitlePath);

        // 자막 다운로드 완료
        if (downloadedSize == totalSize) {
            // Equal local and server sizes mean the subtitle is already complete, so no request is
            // made.
            return;
        }

        // fromIncl is the first byte still needed; it stays 0 after a deletion, so the whole file
        // is fetched again.
        long fromIncl = 0;
        // 잘못 다운로드 받았으면 파일 삭제 후 처음부터 다시 받음.
        if (downloadedSize > totalSize) {

            NLogger.w(TAG, "downloadSubtitle",
                    "invalid downloaded subtitle size." +
                    "subtitleDownloadedSize : " + downloadedSize + ", totalSize : " + totalSize);

            if (!FileUtils.delete(subtitlePath)) {
                throw new DownloadException(DownloadErrorCode.FILE_IO_ERROR, "Failed to delete subtitle file. path : " + subtitlePath);
            }

        } else { // 이어 받기
            // For example, 400 bytes on disk out of 1000 gives fromIncl 400, so the download
            // resumes at byte 400.
            fromIncl = downloadedSize;
        }

        final String rangesStr = ccsSubtitleUrlModel.getRanges();
        final List<Range> subtitleRanges;

        // 범위별 파일 구간이 지정되어 있지 않다면 모두 하나의 범위로 처리한다.
        if (StringUtils.isBlank(rangesStr)) {
            // The end is inclusive, so a total of 1000 resumed from 400 gives bytes 400 to 999;
            // the order is -1, unlike the 1-based orders from parseRanges.
            subtitleRanges = Collections.singletonList(Range.partial(-1, fromIncl, totalSize - 1));

        } else {
            subtitleRanges = parseRanges(rangesStr, fromIncl);
        }

        // The last argument is false here, while downloadVideo passes true.
        downloadFile(ccsSubtitleUrlModel.getUrl(), subtitlePath, subtitleRanges, false);
    }

    /**
     * Same size and resume logic as downloadSubtitle, but the results go into the inherited
     * totalSize and downloadedSize fields and onto the item's video fields.
     */
    private void downloadVideo() {

        final String videoPath = downloadItem.getVideoFilePath();
        final UrlModel mediaUrlModel;

        // NOTE.
        // 내부 CDN이면 API를 통해서 URL을 받아야 한다.
        // 외부 서비스이면 API를 호출할 필요가 없다. fileModel에서 downloadUrl을 가져와서 사용한다.

        // 내부 CDN 콘텐츠
        if (downloadItem.isInternalCdnContents()) {
            // Internal CDN video gets its URL and ranges from the DRM proxy API.
            mediaUrlModel = RetrofitUtils.execute(createUrlModelRetrofitCall(DownloadType.VIDEO));

        // 외부 서비스 콘텐츠
        } else {
            // External content must first register device usage; if that fails,
            // FAILED_REGISTER_DEVICE is thrown before any URL is used.
            registerDeviceUsageWithServer();
            mediaUrlModel = new UrlModel(downloadItem.getFileModel().getDownloadUrl());
        }

        if (!isValidUrl(mediaUrlModel)) {
            throw new DownloadException(DownloadErrorCode.INVALID_CONTENTS_URL, "invalid video url. UrlModel : " + mediaUrlModel);
        }

        if (!isValidFilePath(videoPath)) {
            throw new DownloadException(DownloadErrorCode.INVALID_FILE_PATH, "invalid video path : " + videoPath);
        }

        // The URL is recorded on the item before the size request, so it is set even if the later
        // steps throw.
        downloadItem.setDownloadingUrl(mediaUrlModel.getUrl());

        final long totalSize = getTotalFileSizeFromServer(mediaUrlModel.getUrl());

        if (totalSize > 0) {
            // If the server size is not positive, the task field and the item keep their previous
            // values, while the local totalSize still drives the checks below.
            this.totalSize = totalSize;
            downloadItem.setTotalVideoSize(totalSize);
        }

        // The item receives this on-disk size before the checks below, so after a deletion it
        // still holds the old, too-large value.
        downloadedSize = FileUtils.getFileSizeByte(videoPath);
        downloadItem.setDownloadedVideoSize(downloadedSize);

        // 비디오 다운로드 완료
        if (downloadedSize == totalSize) {
            return;
        }

        // 잘못 다운로드 받았으면 파일 삭제 후 처음부터 다시 받음.
        if (downloadedSize > totalSize) {

            NLogger.w(TAG, "downloadVideo",
                      "invalid downloaded video size." +
                      "downloadedSize : " + downloadedSize + ", totalSize : " + totalSize);

            if (!FileUtils.delete(videoPath)) {
                throw new DownloadException(DownloadErrorCode.FILE_IO_ERROR, "Failed to delete video file. path : " + videoPath);
            }

            // Reset so the ranges built below start at byte 0.
            downloadedSize = 0;
        }

        final String rangesStr = mediaUrlModel.getRanges();
        final List<Range> mediaRanges;

        // 범위별 파일 구간이 지정되어 있지 않다면 모두 하나의 범위로 처리한다.
        if (StringUtils.isBlank(rangesStr)) {
            // The end comes from the item's total video size, which is only updated when the
            // server reports a positive size.
            mediaRanges = Collections.singletonList(
                    Range.partial(-1, downloadedSize, downloadItem.getTotalVideoSize() - 1)
            );

        } else {
            mediaRanges = parseRanges(rangesStr, downloadedSize);
        }

        downloadFile(mediaUrlModel.getUrl(), videoPath, mediaRanges, true);
    }

    /**
     * Only rejects null or blank paths; it does not check whether the file or its directory
     * exists.
     */
    private boolean isValidFilePath(String filePath) {
        return StringUtils.isNotBlank(filePath);
    }

    /**
     * Rejects a null model, a blank URL, or a URL that is exactly "-".
     */
    private boolean isValidUrl(UrlModel urlModel) {
        if (urlModel == null) {
            return false;
        }

        if (StringUtils.isBlank(urlModel.getUrl())) {
            return false;
        }

        if (StringUtils.equals("-", urlModel.getUrl())) {
            return false;
        }

        return true;
    }

    /**
     * Each comma-separated value is an inclusive end offset, and the ranges run back to back from
     * downloadedSize. For example, "1028,2054,3080" with downloadedSize 1500 skips the first entry
     * and gives order 2 for bytes 1500 to 2054 and order 3 for bytes 2055 to 3080. A value that is
     * not a number makes Long.parseLong throw NumberFormatException.
     */
    private List<Range> parseRanges(String rangesStr, long downloadedSize) {
        final List<Range> mediaRanges = new ArrayList<>();
        if (StringUtils.isBlank(rangesStr)) {
            return mediaRanges;
        }

        //  ex) 1028,2054,3080,4106....
        final String[] splitRanges = rangesStr.split(",");
        long fromIncl = downloadedSize;
        int order = 0;

        for (String range : splitRanges) {
            // The counter goes up before the check, so skipped entries still use up a number and
            // each order matches the entry's position in the string.
            order++;
            final long end = Long.parseLong(range);

            if (fromIncl <= end) {
                mediaRanges.add(Range.partial(order, fromIncl, end));
                fromIncl = end + 1;
            }
        }

        return mediaRanges;
    }

    /**
     * Sends the logged-in user's full id, the purchase id, the device id and the literal "Android"
     * in one synchronous call.
     */
    private void registerDeviceUsageWithServer() {
        McmsApi mcmsApi = McmsApiClient.INSTANCE.getApi();
        NidLoginManager loginManager = NidLoginManager.INSTANCE;
        String naverFullId = loginManager.getNaverFullId();
        int purchaseId = downloadItem.getPurchaseId();
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        String deviceId = deviceManager.getDeviceId();

        Call<McmsResultResponse> registerDeviceUsageCall = mcmsApi.registerDeviceUsage(naverFullId, purchaseId, deviceId, "Android");
        McmsResultResponse response = RetrofitUtils.execute(registerDeviceUsageCall);
        if (McmsResultResponse.isFail(response)) {
            // The message reads the ids again from their managers instead of using the local
            // variables.
            throw new DownloadException(DownloadErrorCode.FAILED_REGISTER_DEVICE, "purchaseId : " + downloadItem.getPurchaseId() + ", deviceId : " + deviceManager.getDeviceId() + ", userId : " + loginManager.getNaverFullId());
        }
    }

    @Override
    protected void executeInBackground() {
        // READY is reported before the license step. The steps below run one after another on this
        // thread, and an exception in any step skips the steps after it.
        notifyStateChanged(DownloadState.READY);

        // 1. 미디어 다운로드 하기 위한 준비 과정(DRM 인증) 수행
        if (downloadItem.isDrm()) {
            acquireDrmLicense();
        }

        // 2. 자막 다운로드
        if (downloadItem.hasSubtitle()) {
            downloadSubtitle();
        }

        // 3. 비디오 다운로드
        downloadVideo();
    }
}
