/*
 * Runs one download job in the background: it signals READY, gets a DRM license when the item
 * needs one, downloads the subtitle if there is one, then downloads the video. Both downloads get
 * a URL, check it and the target path, and ask the server for the total size. They then compare
 * that size with the bytes already on disk to skip, resume or restart, build a list of byte
 * ranges, and hand them to downloadFile. Video progress is kept in the inherited totalSize and
 * downloadedSize fields, while subtitle progress stays in locals. Failed checks throw
 * DownloadException out of executeInBackground.
 */
package com.nhn.android.navertv.download;

import androidx.annotation.NonNull;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.download.exception.DownloadException;
import com.nhn.android.navertv.download.exception.DownloadNcgLicenseException;
import com.nhn.android.navertv.drm.DrmManager;
import com.nhn.android.navertv.network.RetrofitUtils;
import com.nhn.android.navertv.network.client.DrmProxyClient;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.model.navertv.McmsResultResponse;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class DefaultDownloadTask extends BaseDownloadTask {
    private static final String TAG = DefaultDownloadTask.class.getName();

    public DefaultDownloadTask(@NonNull DownloadItem downloadItem, @NonNull DownloadCallback callback) {
        super(downloadItem, callback);
    }

    /**
     * Stops the job before any bytes are fetched if the DRM manager is not initialized or no
     * license is obtained for the contents, file and purchase ids; the resulting license state
     * travels inside the exception.
     */
    private void acquireDrmLicense() {
        if (DrmManager.INSTANCE.isNotInitialized()) {
            throw new DownloadException(DownloadErrorCode.NCG_NOT_INITIALIZED);
        }

        DrmManager.LicenseState drmLicenseState = DrmManager.INSTANCE.acquireLicenseWithoutChecking(downloadItem.getContentsId(),
                downloadItem.getFileId(), downloadItem.getPurchaseId());

        if (drmLicenseState.isNotAcquiredLicense()) {
            throw new DownloadNcgLicenseException(downloadItem, drmLicenseState);
        }
    }

    /**
     * Builds the DRM proxy request for a content URL; only the file service id differs between
     * subtitle and video, and the rest are fixed strings, the purchase id and the device id.
     */
    private Call<UrlModel> createUrlModelRetrofitCall(DownloadType downloadType) {
        return DrmProxyClient.INSTANCE.getApi().getContentsUrl("cms", downloadItem.getFileId(),
                (downloadType == DownloadType.SUBTITLE ? downloadItem.getSubtitleFileServiceId() : downloadItem
                        .getFileServiceId()), "HTTP", downloadItem.getPurchaseId(), 0,
                DeviceManager.INSTANCE.getDeviceId());
    }

    private void downloadSubtitle() {
        UrlModel urlModel = RetrofitUtils.execute(createUrlModelRetrofitCall(DownloadType.SUBTITLE));

        String subtitlePath = downloadItem.getSubtitleFilePath();

        if (!isValidUrl(urlModel)) {
            throw new DownloadException(DownloadErrorCode.INVALID_CONTENTS_URL, "invalid subtitle url. UrlModel : "
                    + urlModel);
        }

        if (!isValidFilePath(subtitlePath)) {
            throw new DownloadException(DownloadErrorCode.INVALID_FILE_PATH, "invalid subtitle path : " + subtitlePath);
        }

        long totalSubtitleFileSize = getTotalFileSizeFromServer(urlModel.getUrl());

        // The size is stored on the item only when positive, so a non-positive answer leaves
        // whatever size the item already held.
        if (totalSubtitleFileSize > 0L) {
            downloadItem.setTotalSubtitleSize(totalSubtitleFileSize);
        }

        long subtitleDownloadedSize = FileUtils.getFileSizeByte(subtitlePath);
        long startRangeSize = 0L;

        // Equal sizes mean the subtitle is already complete, so nothing is fetched.
        if (subtitleDownloadedSize == totalSubtitleFileSize) return;

        // A local file longer than the server's total cannot be a prefix of it, so it is deleted
        // and startRangeSize stays 0, restarting from the first byte.
        if (subtitleDownloadedSize > totalSubtitleFileSize) {
            NLogger.w(TAG, "downloadSubtitle",
                    "invalid downloaded subtitle size."
                            + "subtitleDownloadedSize : " + subtitleDownloadedSize
                            + ", totalSize : " + totalSubtitleFileSize);

            if (!FileUtils.delete(subtitlePath)) {
                throw new DownloadException(DownloadErrorCode.FILE_IO_ERROR, "Failed to delete subtitle file. path : "
                        + subtitlePath);
            }
        } else {
            // Resume from the byte after the last one on disk, e.g. 300 bytes present means
            // fetching from offset 300.
            startRangeSize = subtitleDownloadedSize;
        }

        List<Range> rangeList;
        String ranges = urlModel.getRanges();
        // Without server ranges, one inclusive range covers the rest of the file, e.g. total 1000
        // with 300 on disk gives 300..999, with index -1.
        if (StringUtils.isBlank(ranges)) {
            rangeList = Collections.singletonList(
                    Range.partial(-1, startRangeSize, totalSubtitleFileSize - 1));
        } else {
            rangeList = parseRanges(ranges, startRangeSize);
        }

        downloadFile(urlModel.getUrl(), subtitlePath, rangeList, false);
    }

    private void downloadVideo() {
        UrlModel urlModel;
        String videoPath = downloadItem.getVideoFilePath();

        // Internal CDN contents get their URL from the DRM proxy; other contents first register
        // device usage, which throws on failure, and then use the file model's download URL
        // directly.
        if (downloadItem.isInternalCdnContents()) {
            urlModel = RetrofitUtils.execute(createUrlModelRetrofitCall(DownloadType.VIDEO));
        } else {
            registerDeviceUsageWithServer();

            urlModel = new UrlModel(downloadItem.getFileModel().getDownloadUrl());
        }

        if (!isValidUrl(urlModel)) {
            throw new DownloadException(DownloadErrorCode.INVALID_CONTENTS_URL, "invalid video url. UrlModel : "
                    + urlModel);
        }

        if (!isValidFilePath(videoPath)) {
            throw new DownloadException(DownloadErrorCode.INVALID_FILE_PATH, "invalid video path : " + videoPath);
        }

        // The URL is recorded on the item before the size query, so it is set even if later steps
        // fail.
        downloadItem.setDownloadingUrl(urlModel.getUrl());

        long totalVideoFileSize = getTotalFileSizeFromServer(urlModel.getUrl());

        if (totalVideoFileSize > 0L) {
            totalSize = totalVideoFileSize;
            downloadItem.setTotalVideoSize(totalVideoFileSize);
        }

        // Bytes already on disk count as progress and are written to the item before the size
        // comparison.
        downloadedSize = FileUtils.getFileSizeByte(videoPath);
        downloadItem.setDownloadedVideoSize(downloadedSize);

        if (downloadedSize == totalVideoFileSize) return;

        if (downloadedSize > totalVideoFileSize) {
            NLogger.w(TAG, "downloadVideo",
                    "invalid downloaded video size."
                            + "downloadedSize : " + downloadedSize
                            + ", totalSize : " + totalVideoFileSize);

            if (!FileUtils.delete(videoPath)) {
                throw new DownloadException(DownloadErrorCode.FILE_IO_ERROR, "Failed to delete video file. path : "
                        + videoPath);
            }

            // Reset after deletion so the range below starts at offset 0, since downloadedSize
            // doubles as the start offset.
            downloadedSize = 0L;
        }

        List<Range> rangeList;
        String ranges = urlModel.getRanges();
        if (StringUtils.isBlank(ranges)) {
            // The end comes from the item's stored total rather than the local value, so a
            // non-positive server answer falls back to the size the item already had.
            rangeList = Collections.singletonList(
                    Range.partial(-1, downloadedSize, downloadItem.getTotalVideoSize() - 1));
        } else {
            rangeList = parseRanges(ranges, downloadedSize);
        }

        downloadFile(urlModel.getUrl(), videoPath, rangeList, true);
    }

    private boolean isValidFilePath(String filePath) {
        return StringUtils.isNotBlank(filePath);
    }

    /**
     * A URL counts as valid only when the model exists and its URL is neither blank nor the
     * literal "-".
     */
    private boolean isValidUrl(UrlModel urlModel) {
        if (urlModel == null) return false;
        if (StringUtils.isBlank(urlModel.getUrl())) return false;

        return !StringUtils.equals("-", urlModel.getUrl());
    }

    // Each comma-separated entry is the inclusive end offset of a range.
    private List<Range> parseRanges(String ranges, long startRangeSize) {
        // Ends are walked in order: each end at or past the start yields [start, end] with its
        // 1-based position as index, and the start moves to end + 1; ends below the start are
        // skipped as already downloaded. E.g. "499,999,1499" with start 600 skips entry 1 and
        // gives 600..999 (index 2) and 1000..1499 (index 3). A non-numeric entry throws
        // NumberFormatException.
        int index = 0;
        List<Range> rangeList = new ArrayList<>();

        // Blank input yields an empty list.
        if (StringUtils.isBlank(ranges)) {
            return rangeList;
        }

        for (String endRangeString : ranges.split(",")) {
            index++;
            long end = Long.parseLong(endRangeString);

            if (startRangeSize <= end) {
                rangeList.add(Range.partial(index, startRangeSize, end));
                startRangeSize = end + 1;
            }
        }

        return rangeList;
    }

    /**
     * Registers this device for the purchase under the logged-in user id and the "Android"
     * platform; a failed response throws FAILED_REGISTER_DEVICE with the ids in its message.
     */
    private void registerDeviceUsageWithServer() {
        McmsResultResponse response = RetrofitUtils.execute(McmsApiClient.INSTANCE.getApi()
                .registerDeviceUsage(NLoginManager.getNaverFullId(), downloadItem.getPurchaseId(),
                        DeviceManager.INSTANCE.getDeviceId(), "Android"));

        if (McmsResultResponse.isFail(response)) {
            throw new DownloadException(DownloadErrorCode.FAILED_REGISTER_DEVICE,
                    "purchaseId : " + downloadItem.getPurchaseId()
                            + ", deviceId : " + DeviceManager.INSTANCE.getDeviceId()
                            + ", userId : " + NLoginManager.getNaverFullId());
        }
    }

    @Override
    protected void executeInBackground() {
        // Order matters: READY is reported first, the license is checked before any download so a
        // DRM failure costs no transfer, and the subtitle finishes before the video starts.
        notifyStateChanged(DownloadState.READY);

        if (downloadItem.isDrm()) {
            acquireDrmLicense();
        }

        if (downloadItem.hasSubtitle()) {
            downloadSubtitle();
        }

        downloadVideo();
    }
}
