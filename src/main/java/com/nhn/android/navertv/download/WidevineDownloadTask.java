/*
 * Downloads a DRM-protected DASH video for offline playback, along with its license and optional
 * subtitle, into files under the item's directory. executeInBackground runs the steps in order:
 * fetch URLs from the playlist API, download the sequential MPD to a temporary file, rewrite its
 * BaseURLs to local paths, fetch the offline Widevine license, fetch the subtitle, then fetch
 * audio and video bytes. Each step reads fields set by earlier ones (originVideoUrl,
 * sequentialUrl, pl, licenseUrl, subtitleUrl), so the order cannot be changed. The remote manifest
 * gives server byte ranges and the rewritten local manifest gives matching offsets in the local
 * files. Resuming starts from the sizes of files already on disk.
 */
package com.nhn.android.navertv.download;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.download.exception.DownloadException;
import com.nhn.android.navertv.drm.WidevineManager;
import com.nhn.android.navertv.network.CookieHelper;
import com.nhn.android.navertv.network.RetrofitUtils;
import com.nhn.android.navertv.network.client.PlaylistApiClient;
import com.nhn.android.navertv.network.client.model.widevine.LicenseUrlResponse;
import com.nhn.android.navertv.network.client.model.widevine.MpdInfo;
import com.nhn.android.navertv.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.player.player.jetplayer.ExtendFileDataSource;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.file.VodFile;
import com.nhn.android.navertv.storage.file.VodFileException;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Widevine 파일 다운로드 Task
 *
 * 순서
 * 1. 컨텐츠 수신
 *    a. 컨텐츠 URL 수신 (originVideoUrl)
 *    b. 순차 접근 MPD URL 수신 (sequentialUrl)
 *    c. 자막파일 URL 수신 (subtitleUrl)
 *    d. WV라이센스 URL 수신 (licenseUrl)
 * 2. 순차 접근 MPD 다운로드
 * 3. MPD 설정 수정
 * 4. WV 라이센스 다운로드
 * 5. 자막파일 다운로드
 * 6. 비디오/오디오 다운로드
 */
public class WidevineDownloadTask extends BaseDownloadTask {
    private static final String TAG = WidevineDownloadTask.class.getSimpleName();
    /**
     * Each suffix starts with a slash, so appending it to dirPath names a separate entry inside
     * that directory.
     */
    private static final String EXTENSION_MPD = "/.mpd";
    private static final String EXTENSION_MPD_TEMPORARY = "/.mpdtmp";
    private static final String EXTENSION_VIDEO = "/sonv";
    private static final String EXTENSION_SUBTITLE = "/.smi";
    private static final String EXTENSION_AUDIO = "/sona";
    /**
     * Tag names looked up in the parsed MPD; the BaseURL children of Representation are rewritten
     * to local file paths.
     */
    private static final String MPD_ELEMENT_REPRESENTATION = "Representation";
    private static final String MPD_ELEMENT_BASE_URL = "BaseURL";
    /**
     * Paths are final and built once from the item's directory, so every step of one task reads
     * and writes the same files.
     */
    private final String dirPath;
    private final String mpdPath;
    private final String mpdTemporaryPath;
    private final String videoPath;
    private final String subtitlePath;
    private final String audioPath;
    /**
     * Set by fetchPlaylistUrl and fetchLicenseUrl; they stay null until fetchUrl has run, and
     * later steps depend on them.
     */
    private String originVideoUrl;
    private String sequentialUrl;
    private String subtitleUrl;
    private String licenseUrl;
    /**
     * Token from the playlist response that fetchLicenseUrl passes to the license API, so the
     * playlist fetch must come first.
     */
    private String pl;

    public WidevineDownloadTask(@NonNull DownloadItem downloadItem, @NonNull DownloadCallback downloadCallback) {
        super(downloadItem, downloadCallback);
        this.dirPath = downloadItem.getVideoFilePath();
        this.mpdPath = dirPath + EXTENSION_MPD;
        this.mpdTemporaryPath = dirPath + EXTENSION_MPD_TEMPORARY;
        this.videoPath = dirPath + EXTENSION_VIDEO;
        this.subtitlePath = dirPath + EXTENSION_SUBTITLE;
        this.audioPath = dirPath + EXTENSION_AUDIO;
    }

    /**
     * Every HTTP request gets the app user agent and the current cookie header;
     * DefaultDataSourceFactory also serves non-HTTP URIs with the same factory.
     */
    private DataSource.Factory buildDataSourceFactory() {
        final HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSourceFactory(NGlobalApplication.getUserAgent());
        httpDataSourceFactory.getDefaultRequestProperties().set("cookie", CookieHelper.getNaverCookie());
        return new DefaultDataSourceFactory(NGlobalApplication.getContext(), httpDataSourceFactory);
    }

    /**
     * Only the first period is checked, since the segment maths below reads period 0 alone.
     */
    private void checkValidDashManifest(final DashManifest dashManifest) {
        if (dashManifest.getPeriodCount() < 1) {
            throw new DownloadException(DownloadErrorCode.INVALID_MPD_CONFIGURATION,
                    "dashManifest.getPeriodCount() < 1");
        }
        final Period period = dashManifest.getPeriod(0);
        // Exactly two adaptation sets are required; downloadVideoAndAudio then expects one video
        // set and one audio set among them.
        if (period.adaptationSets == null || period.adaptationSets.size() != 2) {
            throw new DownloadException(DownloadErrorCode.INVALID_MPD_CONFIGURATION,
                    "period.adaptationSets == null || period.adaptationSets.size() !=2. adaptationSets : " + period.adaptationSets);
        }
    }

    /**
     * Removes any stored license for this media before downloading a new one, so repeated
     * downloads replace the old license. Any failure, including a runtime one, becomes
     * WIDEVINE_DOWNLOAD_LICENSE_ERROR.
     */
    private void downloadLicense() {
        final WidevineManager.DefaultWidevineLogListener listener = new WidevineManager.DefaultWidevineLogListener(TAG, downloadItem.getPurchaseId());
        try {
            final Uri mpdUri = Uri.parse(originVideoUrl);
            final String mediaId = String.valueOf(downloadItem.getContentsId());
            // The listener is registered just before the proxy calls so their log output is tagged
            // with this purchase id.
            WidevineManager.INSTANCE.addWidevineLogListener(listener);
            WidevineManager.INSTANCE.removeLicenseByProxy(C.WIDEVINE_UUID, licenseUrl, mpdUri, mediaId);
            // The cookie is set after the removal call and before the download call, so the
            // license request carries the current session.
            WidevineManager.INSTANCE.setCookie(CookieHelper.getNaverCookie());
            WidevineManager.INSTANCE.downloadLicenseByProxy(C.WIDEVINE_UUID, licenseUrl, mpdUri, mediaId);
        } catch (final Exception e) {
            throw new DownloadException(DownloadErrorCode.WIDEVINE_DOWNLOAD_LICENSE_ERROR, e);
        } finally {
            // Runs on both success and failure, so a failed download does not leave this task's
            // listener registered on the shared manager.
            WidevineManager.INSTANCE.removeWidevineLogListener(listener);
        }
    }

    /**
     * Any older temporary MPD is deleted first, so the whole file is downloaded fresh and never
     * added to stale content.
     */
    private void downloadSequentialMpd() {
        final VodFile mpdTemporary;
        try {
            mpdTemporary = new VodFile(mpdTemporaryPath);
        } catch (VodFileException e) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR,
                    "Failed to create mpdTemporary VodFile. path : " + mpdTemporaryPath);
        }
        if (mpdTemporary.exists() && !mpdTemporary.delete()) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR,
                    "Failed to remove temporary mpd file. mpdTemporaryPath : " + mpdTemporaryPath);
        }

        // Range.all() fetches the complete sequential MPD; the final flag is false here as for the
        // subtitle, while audio and video pass true.
        downloadFile(sequentialUrl, mpdTemporaryPath, Range.all(), false);
    }

    /**
     * Resumes or repairs the subtitle by comparing the local size with the server size. Example:
     * server 5000 bytes, local 3000 requests from offset 3000 to 5000; local 6000 deletes the file
     * and downloads it again; local 5000 returns at once.
     */
    private void downloadSubtitle() {
        final long subtitleTotalSize = getTotalFileSizeFromServer(subtitleUrl);
        final long subtitleDownloadedSize = FileUtils.getFileSizeByte(subtitlePath);

        // The total is stored before the early return, so a finished subtitle still reports its
        // size.
        downloadItem.setTotalSubtitleSize(subtitleTotalSize);

        if (subtitleDownloadedSize == subtitleTotalSize) {
            return;
        }

        if (subtitleDownloadedSize < subtitleTotalSize) {
            // Index -1 marks this range as not belonging to any media segment.
            downloadFile(subtitleUrl, subtitlePath, Range.partial(-1, subtitleDownloadedSize, subtitleTotalSize), false);
        } else if (subtitleDownloadedSize > subtitleTotalSize) {
            // A local file larger than the server copy cannot be a prefix of it, so it is deleted
            // rather than resumed.
            final VodFile subtitleFile;
            try {
                subtitleFile = new VodFile(subtitlePath);
            } catch (VodFileException e) {
                throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR,
                        "Failed to create subtitle VodFile. path : " + subtitlePath);
            }
            if (!subtitleFile.delete()) {
                throw new DownloadException(DownloadErrorCode.FILE_IO_ERROR,
                        "Failed to delete invalid subtitle file. " +
                                "SubtitleTotalSize : " + subtitleTotalSize +
                                ", SubtitleDownloadedSize : " + subtitleDownloadedSize);
            }
            downloadFile(subtitleUrl, subtitlePath, Range.all(), false);
        }
    }

    /**
     * Loads both manifests and finds the first video and audio representation in each. It sums the
     * full size, then downloads only the byte ranges not yet on disk. The server ranges come from
     * the remote manifest and the write offsets come from the local manifest.
     */
    private void downloadVideoAndAudio() {
        final DataSource.Factory dataSourceFactory = buildDataSourceFactory();
        final DataSource.Factory fileDataSourceFactory = new ExtendFileDataSource.Factory();
        final DashManifest originDashManifest;
        final DashManifest sequentialDashManifest;
        try {
            // The remote manifest comes over HTTP with the cookie and gives the segment byte
            // ranges on the server.
            originDashManifest = DashUtil.loadManifest(dataSourceFactory.createDataSource(), Uri.parse(originVideoUrl));
            // The local manifest is the rewritten copy at mpdPath from modifyMpdConfiguration,
            // read through a file data source, so that step must finish first.
            sequentialDashManifest = DashUtil.loadManifest(fileDataSourceFactory.createDataSource(), Uri.parse(mpdPath));
        } catch (IOException e) {
            throw new DownloadException(DownloadErrorCode.MPD_LOAD_FAILED, "Failed to load DashManifest.", e);
        }

        checkValidDashManifest(originDashManifest);
        checkValidDashManifest(sequentialDashManifest);

        int videoStartNum = -1;
        int audioStartNum = -1;
        int videoSegmentCount = -1;
        int audioSegmentCount = -1;
        Representation.MultiSegmentRepresentation videoRepresentation = null;
        Representation.MultiSegmentRepresentation audioRepresentation = null;
        Representation.MultiSegmentRepresentation sequentialVideoRepresentation = null;
        Representation.MultiSegmentRepresentation sequentialAudioRepresentation = null;

        final Period originDashManifestPeriod0 = originDashManifest.getPeriod(0);
        final long originDashManifestDurationUs = originDashManifest.getPeriodDurationUs(0);
        // Only representation 0 of each set is used; the cast fails if it is not a multi-segment
        // representation. Segment count uses the remote period 0 duration.
        for (final AdaptationSet adaptationSet : originDashManifestPeriod0.adaptationSets) {
            if (adaptationSet.type == C.TRACK_TYPE_VIDEO) {
                videoRepresentation = (Representation.MultiSegmentRepresentation) adaptationSet.representations.get(0);
                videoStartNum = (int) videoRepresentation.getFirstSegmentNum();
                videoSegmentCount = videoRepresentation.getSegmentCount(originDashManifestDurationUs);
            } else if (adaptationSet.type == C.TRACK_TYPE_AUDIO) {
                audioRepresentation = (Representation.MultiSegmentRepresentation) adaptationSet.representations.get(0);
                audioStartNum = (int) audioRepresentation.getFirstSegmentNum();
                audioSegmentCount = audioRepresentation.getSegmentCount(originDashManifestDurationUs);
            }
        }

        // The local manifest is used only for its per-segment offsets; its start number and count
        // are taken to match the remote one.
        final Period sequentialDashManifestPeriod0 = sequentialDashManifest.getPeriod(0);
        for (final AdaptationSet sequentialAdaptationSet : sequentialDashManifestPeriod0.adaptationSets) {
            if (sequentialAdaptationSet.type == C.TRACK_TYPE_VIDEO) {
                sequentialVideoRepresentation = (Representation.MultiSegmentRepresentation) sequentialAdaptationSet.representations.get(0);
            } else if (sequentialAdaptationSet.type == C.TRACK_TYPE_AUDIO) {
                sequentialAudioRepresentation = (Representation.MultiSegmentRepresentation) sequentialAdaptationSet.representations.get(0);
            }
        }

        // The -1 and null start values mark a track type that was not found in a manifest; any of
        // them stops the download here.
        if (videoSegmentCount == -1 || audioSegmentCount == -1
                || videoStartNum == -1 || audioStartNum == -1
                || videoRepresentation == null || audioRepresentation == null
                || sequentialVideoRepresentation == null || sequentialAudioRepresentation == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_MPD_CONFIGURATION,
                    "videoStartNum : " + videoStartNum + ", audioStartNum : " + audioStartNum
                            + ", videoSegmentCount : " + videoSegmentCount + ", audioSegmentCount : " + audioSegmentCount
                            + ", videoRepresentation : " + videoRepresentation + ", audioRepresentation : " + audioRepresentation
                            + ", sequentialVideoRepresentation : " + sequentialVideoRepresentation + ", sequentialAudioRepresentation : " + sequentialAudioRepresentation);
        }

        // Each total is the initialization length plus the length of every segment, as counted by
        // sumAllRanges.
        final long audioTotalSize = sumAllRanges(audioStartNum, audioSegmentCount, audioRepresentation);
        final long videoTotalSize = sumAllRanges(videoStartNum, videoSegmentCount, videoRepresentation);

        // totalSize covers audio and video together, and that combined value is also what
        // setTotalVideoSize stores.
        totalSize = audioTotalSize + videoTotalSize;

        downloadItem.setTotalVideoSize(totalSize);
        downloadItem.setTotalAudioSize(audioTotalSize);
        // The inherited downloadedSize is compared with the fresh total; if they are equal nothing
        // more is fetched.
        downloadItem.setVideoDownloadCompleted(downloadedSize == totalSize);

        if (downloadedSize == totalSize) {
            return;
        }

        // Each list holds only the pieces at or after the current length of that track's local
        // file.
        final List<Range> audioRanges = parseDownloadRanges(audioRepresentation, sequentialAudioRepresentation, audioPath, audioStartNum, audioSegmentCount);
        final List<Range> videoRanges = parseDownloadRanges(videoRepresentation, sequentialVideoRepresentation, videoPath, videoStartNum, videoSegmentCount);

        if (!audioRanges.isEmpty()) {
            final Range firstAudioRange = audioRanges.get(0);
            final Range lastAudioRange = audioRanges.get(audioRanges.size() - 1);
            // Audio is fetched as one contiguous request, from the first missing range's start to
            // the last range's end, keeping the first range's index and local start.
            downloadFile(audioRepresentation.baseUrl, audioPath, Range.partial(firstAudioRange.index, firstAudioRange.start, lastAudioRange.end, firstAudioRange.localStart, lastAudioRange.localEnd), true);
        }
        // Video is passed as the full list, so each missing segment keeps its own server and local
        // offsets.
        downloadFile(videoRepresentation.baseUrl, videoPath, videoRanges, true);
    }

    /**
     * Needs pl from fetchPlaylistUrl. A null response or blank URL throws INVALID_HTTP_RESPONSE.
     */
    private void fetchLicenseUrl() {
        final LicenseUrlResponse response = RetrofitUtils.execute(
                PlaylistApiClient.INSTANCE.getApi().licenseUrl(pl, "WIDEVINE")
        );

        if (response == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE,
                    "LicenseUrlResponse is null");
        }

        licenseUrl = response.getLicenseUrl();
        if (StringUtils.isBlank(licenseUrl)) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE,
                    "invalid body : " + response + ", info : " + response);
        }
    }

    /**
     * Checks the response in order: not null, success code, non-empty MPD list, non-blank content
     * URL. Each failed check throws its own error code.
     */
    private void fetchPlaylistUrl() {
        final PlaylistUrlResponse response = RetrofitUtils.execute(
                PlaylistApiClient.INSTANCE.getApi().getPlaylistUrl(
                        downloadItem.getContentsId(),
                        downloadItem.getFileServiceId(),
                        "WIDEVINE",
                        downloadItem.getPurchaseId(),
                        DeviceManager.INSTANCE.getDeviceId(),
                        "ANDROID",
                        true
                )
        );

        if (response == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE,
                    "PlaylistUrlResponse is null");
        }

        if (!ResponseCode.isSucceed(response.getCode())) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE,
                    "response code : " + response.getCode() + ", info : " + response);
        }

        if (CollectionUtils.isEmpty(response.getMpdInfos())) {
            throw new DownloadException(DownloadErrorCode.MPD_INFOS_EMPTY,
                    "response code : " + response.getCode() + ", info : " + response);
        }

        originVideoUrl = response.getUrl();
        if (StringUtils.isBlank(originVideoUrl)) {
            throw new DownloadException(DownloadErrorCode.MPD_URL_IS_NULL,
                    "response code : " + response.getCode() + ", info : " + response);
        }

        // Picks the first MPD entry whose sequential URL contains the file service id as text; if
        // none matches, sequentialUrl stays blank and the check below throws.
        for (final MpdInfo mpdInfo : response.getMpdInfos()) {
            final String mpdUrl = mpdInfo.getSequentialUrl();
            if (mpdUrl.contains(String.valueOf(downloadItem.getFileServiceId()))) {
                sequentialUrl = mpdInfo.getSequentialUrl();
                break;
            }
        }
        if (StringUtils.isBlank(sequentialUrl)) {
            throw new DownloadException(DownloadErrorCode.SEQUENTIAL_MPD_URL_IS_NULL,
                    "response code : " + response.getCode() + ", info : " + response);
        }

        // A caption URL may be absent; hasSubtitle then skips the subtitle step.
        subtitleUrl = response.getCaptionUrl();
        pl = response.getPl();
    }

    /**
     * Playlist before license: the license request sends the pl value set by the playlist fetch.
     */
    private void fetchUrl() {
        fetchPlaylistUrl();
        fetchLicenseUrl();
    }

    private boolean hasSubtitle() {
        return StringUtils.isNotBlank(subtitleUrl);
    }

    /**
     * Parses the temporary MPD and points each Representation's BaseURL at a local file. It writes
     * the result to mpdPath, then deletes the temporary file. The first Representation in document
     * order gets videoPath and every later one gets audioPath.
     */
    private void modifyMpdConfiguration() {
        Document doc;
        try {
            final DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            try {
                // Reject DOCTYPE declarations so the downloaded MPD cannot pull in external entities
                documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // The platform parser does not support this feature
            }
            // Entity references are left unexpanded, in addition to the DOCTYPE setting above.
            documentBuilderFactory.setExpandEntityReferences(false);
            doc = documentBuilderFactory.newDocumentBuilder().parse(new File(mpdTemporaryPath));
        } catch (Exception e) {
            throw new DownloadException(DownloadErrorCode.DOCUMENT_PARSING_ERROR, e);
        }

        final NodeList representations = doc.getElementsByTagName(MPD_ELEMENT_REPRESENTATION);
        for (int i = 0; i < representations.getLength(); i++) {
            final NodeList nodes = representations.item(i).getChildNodes();
            // Only direct children are scanned, and the bound stops before the last child node.
            for (int j = 0; j < nodes.getLength() - 1; j++) {
                final Node node = nodes.item(j);
                if (node.getNodeName().equals(MPD_ELEMENT_BASE_URL)) {
                    node.setTextContent(i == 0 ? videoPath : audioPath);
                }
            }
        }

        final VodFile originVodFile;
        try {
            originVodFile = new VodFile(mpdPath);
        } catch (VodFileException e) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR,
                    "Failed to create mpd VodFile. path : " + mpdPath);
        }
        // An earlier MPD at mpdPath is removed before writing, so the output is never added to an
        // old file.
        if (originVodFile.exists() && !originVodFile.delete()) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR,
                    "Failed to remove origin mpd file. origin mpdPath : " + mpdPath);
        }

        final TransformerFactory transformerFactory = TransformerFactory.newInstance();

        final Transformer transformer;
        try {
            transformer = transformerFactory.newTransformer();
            // The try-with-resources closes the stream even if the transform throws; that error
            // becomes MPD_TRANSFORM_ERROR.
            try (OutputStream outputStream = originVodFile.openOutputStream()) {
                transformer.transform(new DOMSource(doc), new StreamResult(outputStream));
            }
        } catch (Exception e) {
            throw new DownloadException(DownloadErrorCode.MPD_TRANSFORM_ERROR, e);
        }

        final VodFile temporaryFile;
        try {
            temporaryFile = new VodFile(mpdTemporaryPath);
        } catch (VodFileException e) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR,
                    "Failed to create mpdTemporary VodFile. path : " + mpdTemporaryPath);
        }
        // The temporary file is deleted only after the new MPD is written; a failed write leaves
        // it in place.
        if (!temporaryFile.delete()) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR,
                    "Failed to remove mpdTemporary file. path : " + mpdTemporaryPath);
        }
    }

    /**
     * Lists the byte ranges still missing from one local track file. Each range pairs a server
     * span (origin) with the matching local file span. The current file length is taken to mark
     * how far the local layout is filled.
     */
    private List<Range> parseDownloadRanges(
            final Representation.MultiSegmentRepresentation originRepresentation,
            final Representation.MultiSegmentRepresentation localRepresentation,
            final String filePath,
            final int startNum,
            final int segmentCount) {
        final List<Range> ranges = new ArrayList<>();
        final long downloadedBytes = FileUtils.getFileSizeByte(filePath);

        final RangedUri localInitializationUri = localRepresentation.getInitializationUri();
        // Inclusive end offset: start 0 and length 800 give 799.
        final long localInitializationEnd = localInitializationUri.start + localInitializationUri.length - 1;
        // Example: 300 bytes on disk and local init end 799 yields index 0, server init start plus
        // 300 through its end, local 300 to 799. If the file already passes 799, no init range is
        // added.
        if (downloadedBytes <= localInitializationEnd) {
            final RangedUri originInitializationUri = originRepresentation.getInitializationUri();
            ranges.add(Range.partial(
                    0,
                    originInitializationUri.start + downloadedBytes,
                    originInitializationUri.start + originInitializationUri.length - 1,
                    downloadedBytes,
                    localInitializationEnd
            ));
        }

        // Covers segment numbers startNum to startNum + segmentCount - 1 inclusive; startNum 1 and
        // count 3 gives 1, 2, 3.
        for (int i = startNum; i <= startNum + segmentCount - 1; i++) {
            final RangedUri localRangedUri = localRepresentation.getSegmentUrl(i);
            final long localStart = localRangedUri.start;
            final long localEnd = localRangedUri.start + localRangedUri.length - 1;

            // Segments that end before the current file length are already complete and are
            // skipped.
            if (downloadedBytes <= localEnd) {
                final RangedUri originRangedUri = originRepresentation.getSegmentUrl(i);
                final long originStart = originRangedUri.start;
                final long originEnd = originRangedUri.start + originRangedUri.length - 1;
                if (downloadedBytes > localStart) {
                    // Partly written segment: local segment 1000 to 1499 with 1200 bytes on disk
                    // resumes the server range 200 bytes in, and the local range from 1200 to
                    // 1499.
                    ranges.add(Range.partial(i, originStart + downloadedBytes - localStart, originEnd, downloadedBytes, localEnd));
                } else {
                    // Segment not yet started: the full server and local spans are used.
                    ranges.add(Range.partial(i, originStart, originEnd, localStart, localEnd));
                }
            }
        }
        return ranges;
    }

    /**
     * Initialization length plus each segment's length for numbers startNum to startNum +
     * segmentCount - 1. Example: init 800 and three 1000-byte segments give 3800.
     */
    private long sumAllRanges(final long startNum, final long segmentCount, final Representation.MultiSegmentRepresentation representation) {
        final RangedUri initializationUri = representation.getInitializationUri();
        long size = initializationUri.length;
        for (long i = startNum; i <= startNum + segmentCount - 1; i++) {
            final RangedUri rangedUri = representation.getSegmentUrl(i);
            size += rangedUri.length;
        }
        return size;
    }

    /**
     * Reports READY, then runs each step in order; a DownloadException from any step stops the
     * steps after it. The subtitle step runs only when the playlist response gave a caption URL.
     */
    @Override
    protected void executeInBackground() {
        notifyStateChanged(DownloadState.READY);
        fetchUrl();
        downloadSequentialMpd();
        modifyMpdConfiguration();
        downloadLicense();
        if (hasSubtitle()) {
            downloadSubtitle();
        }
        downloadVideoAndAudio();
    }
}
