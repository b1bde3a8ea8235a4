/*
 * Downloads a Widevine-licensed DASH video for offline playback. It asks the playlist API for the
 * manifest, sequential manifest, caption and license URLs, then fetches the sequential manifest
 * and rewrites it to point at local files. executeInBackground fixes the order, because each step
 * reads fields the previous one fills: pl feeds the license-URL request, originVideoUrl and
 * licenseUrl feed the license download, and the rewritten local manifest supplies the file offsets
 * used when resuming. Video and audio resume from the current local file sizes by mapping each
 * missing local byte span to the matching byte range of the remote manifest's segments. Failures
 * detected here are raised as DownloadException with a DownloadErrorCode.
 */
package com.nhn.android.navertv.base.download;

import android.net.Uri;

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
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.base.download.exception.DownloadException;
import com.nhn.android.navertv.base.drm.WidevineManager;
import com.nhn.android.navertv.base.network.CookieHelper;
import com.nhn.android.navertv.base.network.RetrofitUtils;
import com.nhn.android.navertv.base.network.client.PlaylistApiClient;
import com.nhn.android.navertv.base.network.client.model.widevine.LicenseUrlResponse;
import com.nhn.android.navertv.base.network.client.model.widevine.MpdInfo;
import com.nhn.android.navertv.base.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.player.player.jetplayer.ExtendFileDataSource;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.file.VodFile;
import com.nhn.android.navertv.base.storage.file.VodFileException;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Relies on members inherited from BaseDownloadTask: downloadItem, downloadedSize, totalSize,
 * downloadFile, getTotalFileSizeFromServer and notifyStateChanged.
 */
public class WidevineDownloadTask extends BaseDownloadTask {

    private static final String TAG = "WidevineDownloadTask";
    /**
     * Each suffix begins with a slash, so appending it to dirPath names a file inside that
     * directory; for example, dirPath "/d" gives "/d/.mpd" and "/d/sonv".
     */
    private static final String EXTENSION_MPD = "/.mpd";
    private static final String EXTENSION_MPD_TEMPORARY = "/.mpdtmp";
    private static final String EXTENSION_VIDEO = "/sonv";
    private static final String EXTENSION_AUDIO = "/sona";
    private static final String EXTENSION_SUBTITLE = "/.smi";
    private static final String MPD_ELEMENT_BASE_URL = "BaseURL";
    private static final String MPD_ELEMENT_REPRESENTATION = "Representation";

    /**
     * Directory from downloadItem.getVideoFilePath(); each path below is a file inside it and is
     * fixed at construction, with no file access yet.
     */
    private final String dirPath;
    private final String mpdPath;
    private final String mpdTemporaryPath;
    private final String videoPath;
    private final String audioPath;
    private final String subtitlePath;

    /**
     * These stay null until fetchUrl runs, and the later steps read them, so those steps must not
     * run first. pl is used only as a parameter of the license-URL request.
     */
    private String pl;
    private String subtitleUrl;
    private String sequentialUrl;
    private String originVideoUrl;
    private String licenseUrl;

    public WidevineDownloadTask(@NonNull DownloadItem downloadItem, @NonNull DownloadCallback downloadCallback) {
        super(downloadItem, downloadCallback);
        dirPath = downloadItem.getVideoFilePath();
        mpdPath = dirPath + EXTENSION_MPD;
        mpdTemporaryPath = dirPath + EXTENSION_MPD_TEMPORARY;
        videoPath = dirPath + EXTENSION_VIDEO;
        subtitlePath = dirPath + EXTENSION_SUBTITLE;
        audioPath = dirPath + EXTENSION_AUDIO;
    }

    /**
     * Builds the source used to load the remote manifest: HTTP requests carry the app user agent
     * and a cookie header taken from getNaverCookie() at build time, and DefaultDataSourceFactory
     * also handles non-HTTP URIs.
     */
    private DataSource.Factory buildDataSourceFactory() {
        HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSourceFactory(NGlobalApplication.getUserAgent());
        httpDataSourceFactory.getDefaultRequestProperties().set("cookie", CookieHelper.getNaverCookie());
        return new DefaultDataSourceFactory(NGlobalApplication.getContext(), httpDataSourceFactory);
    }

    /**
     * Requires at least one period and exactly two adaptation sets in the first one; whether those
     * sets are video and audio is checked later by the caller.
     */
    private void checkValidDashManifest(DashManifest dashManifest) {
        if (dashManifest.getPeriodCount() < 1) {
            throw new DownloadException(DownloadErrorCode.INVALID_MPD_CONFIGURATION, "dashManifest.getPeriodCount() < 1");
        }

        Period period = dashManifest.getPeriod(0);
        if (period.adaptationSets == null || period.adaptationSets.size() != 2) {
            throw new DownloadException(DownloadErrorCode.INVALID_MPD_CONFIGURATION, "period.adaptationSets == null || period.adaptationSets.size() !=2. adaptationSets : " + period.adaptationSets);
        }
    }

    /**
     * Fetches the offline license for originVideoUrl from licenseUrl, keyed by the contents id as
     * text, and wraps any exception in DownloadException.
     */
    private void downloadLicense() {
        WidevineManager.DefaultWidevineLogListener widevineLogListener = new WidevineManager.DefaultWidevineLogListener(TAG, downloadItem.getPurchaseId());
        try {
            Uri contentUri = Uri.parse(originVideoUrl);
            String contentId = String.valueOf(downloadItem.getContentsId());
            WidevineManager widevineManager = WidevineManager.INSTANCE;
            widevineManager.addWidevineLogListener(widevineLogListener);
            // The existing license for this content is removed before the new one is fetched, so a
            // repeated download replaces it; the cookie is set only between the removal and the
            // download.
            widevineManager.removeLicenseByProxy(C.WIDEVINE_UUID, licenseUrl, contentUri, contentId);
            widevineManager.setCookie(CookieHelper.getNaverCookie());
            widevineManager.downloadLicenseByProxy(C.WIDEVINE_UUID, licenseUrl, contentUri, contentId);
        } catch (Exception e) {
            throw new DownloadException(DownloadErrorCode.WIDEVINE_DOWNLOAD_LICENSE_ERROR, e);
        } finally {
            // Runs on success and on failure, so the per-task log listener never stays registered
            // on the shared singleton.
            WidevineManager.INSTANCE.removeWidevineLogListener(widevineLogListener);
        }
    }

    /**
     * Fetches the whole sequential manifest into the temporary path; modifyMpdConfiguration reads
     * it from there next.
     */
    private void downloadSequentialMpd() {
        VodFile modifiedMpdVodFile;
        try {
            modifiedMpdVodFile = new VodFile(mpdTemporaryPath);
        } catch (VodFileException e) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR, "Failed to create mpdTemporary VodFile. path : " + mpdTemporaryPath);
        }
        // A leftover file from an earlier run is deleted first, so no stale copy remains at that
        // path.
        if (modifiedMpdVodFile.exists() && !modifiedMpdVodFile.delete()) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR, "Failed to remove temporary mpd file. mpdTemporaryPath : " + mpdTemporaryPath);
        }

        downloadFile(sequentialUrl, mpdTemporaryPath, Range.all(), false);
    }

    /**
     * Resumes the caption file by comparing the local size with the server size and records the
     * total on the item before downloading.
     */
    private void downloadSubtitle() {
        long totalSubtitleSize = getTotalFileSizeFromServer(subtitleUrl);
        long downloadedSubtitleSize = FileUtils.getFileSizeByte(subtitlePath);

        downloadItem.setTotalSubtitleSize(totalSubtitleSize);

        // For example, with a server size of 1000 and 400 bytes on disk, the middle branch
        // requests bytes 400 to 1000 with index -1 rather than a segment number; a local file
        // larger than the server's is deleted and fetched whole; equal sizes need nothing.
        if (downloadedSubtitleSize == totalSubtitleSize) {
            // 자막 다운로드 종료
        } else if (downloadedSubtitleSize < totalSubtitleSize) {
            downloadFile(subtitleUrl, subtitlePath, Range.partial(-1, downloadedSubtitleSize, totalSubtitleSize), false);
        } else if (downloadedSubtitleSize > totalSubtitleSize) {
            VodFile subtitleFile;
            try {
                subtitleFile = new VodFile(subtitlePath);
            } catch (VodFileException e) {
                throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR, "Failed to create subtitle VodFile. path : " + subtitlePath);
            }
            if (!subtitleFile.delete()) {
                throw new DownloadException(DownloadErrorCode.FILE_IO_ERROR, "Failed to delete invalid subtitle file. SubtitleTotalSize : " + totalSubtitleSize + ", SubtitleDownloadedSize : " + downloadedSubtitleSize);
            }
            downloadFile(subtitleUrl, subtitlePath, Range.all(), false);
        }
    }

    /**
     * Loads two manifests: the remote one gives each segment's byte range on the server, and the
     * rewritten local one gives where that segment sits in the local sequential file.
     */
    private void downloadVideoAndAudio() {
        DataSource.Factory originDataSourceFactory = buildDataSourceFactory();
        DataSource.Factory modifyDataSourceFactory = new ExtendFileDataSource.Factory();

        DashManifest originDashManifest;
        DashManifest modifiedMpdDashManifest;
        try {
            // The local manifest must already exist at mpdPath, so modifyMpdConfiguration has to
            // run before this.
            originDashManifest = DashUtil.loadManifest(originDataSourceFactory.createDataSource(), Uri.parse(originVideoUrl));
            modifiedMpdDashManifest = DashUtil.loadManifest(modifyDataSourceFactory.createDataSource(), Uri.parse(mpdPath));
        } catch (IOException e) {
            throw new DownloadException(DownloadErrorCode.MPD_LOAD_FAILED, "Failed to load DashManifest.", e);
        }

        checkValidDashManifest(originDashManifest);
        checkValidDashManifest(modifiedMpdDashManifest);

        Period originPeriod = originDashManifest.getPeriod(0);
        long periodDurationUs = originDashManifest.getPeriodDurationUs(0);

        int videoStartNumber = -1;
        int audioStartNumber = -1;
        int videoSegmentCount = -1;
        int audioSegmentCount = -1;
        Representation.MultiSegmentRepresentation originVideoRepresentation = null;
        Representation.MultiSegmentRepresentation originAudioRepresentation = null;
        // Only the first representation of each track type is used; the cast requires a
        // multi-segment representation and throws ClassCastException for any other kind.
        for (AdaptationSet adaptationSet : originPeriod.adaptationSets) {
            if (adaptationSet.type == C.TRACK_TYPE_VIDEO) {
                originVideoRepresentation = (Representation.MultiSegmentRepresentation) adaptationSet.representations.get(0);
                videoStartNumber = (int) originVideoRepresentation.getFirstSegmentNum();
                videoSegmentCount = (int) originVideoRepresentation.getSegmentCount(periodDurationUs);
            } else if (adaptationSet.type == C.TRACK_TYPE_AUDIO) {
                originAudioRepresentation = (Representation.MultiSegmentRepresentation) adaptationSet.representations.get(0);
                audioStartNumber = (int) originAudioRepresentation.getFirstSegmentNum();
                audioSegmentCount = (int) originAudioRepresentation.getSegmentCount(periodDurationUs);
            }
        }

        Representation.MultiSegmentRepresentation modifiedVideoRepresentation = null;
        Representation.MultiSegmentRepresentation modifiedAudioRepresentation = null;
        Period modifiedPeriod = modifiedMpdDashManifest.getPeriod(0);
        for (AdaptationSet adaptationSet : modifiedPeriod.adaptationSets) {
            if (adaptationSet.type == C.TRACK_TYPE_VIDEO) {
                modifiedVideoRepresentation = (Representation.MultiSegmentRepresentation) adaptationSet.representations.get(0);
            } else if (adaptationSet.type == C.TRACK_TYPE_AUDIO) {
                modifiedAudioRepresentation = (Representation.MultiSegmentRepresentation) adaptationSet.representations.get(0);
            }
        }

        // The -1 and null starting values stay in place only when a video or audio set is missing,
        // so any of them here means the manifests lack a track.
        if (videoSegmentCount == -1
                || audioSegmentCount == -1
                || videoStartNumber == -1
                || audioStartNumber == -1
                || originVideoRepresentation == null
                || originAudioRepresentation == null
                || modifiedVideoRepresentation == null
                || modifiedAudioRepresentation == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_MPD_CONFIGURATION,
                    "videoStartNum : " + videoStartNumber + ", audioStartNum : " + audioStartNumber +
                            ", videoSegmentCount : " + videoSegmentCount + ", audioSegmentCount : " + audioSegmentCount +
                            ", videoRepresentation : " + originVideoRepresentation + ", audioRepresentation : " + originAudioRepresentation +
                            ", sequentialVideoRepresentation : " + modifiedVideoRepresentation + ", sequentialAudioRepresentation : " + modifiedAudioRepresentation);
        }

        // Totals come from the remote representations, so totalSize is the byte count of audio
        // plus video, and setTotalVideoSize receives that combined value.
        long totalAudioSize = sumAllRanges(audioStartNumber, audioSegmentCount, originAudioRepresentation);
        long totalVideoSize = sumAllRanges(videoStartNumber, videoSegmentCount, originVideoRepresentation);
        totalSize = totalAudioSize + totalVideoSize;
        downloadItem.setTotalVideoSize(totalSize);
        downloadItem.setTotalAudioSize(totalAudioSize);
        // Equal sizes mean nothing is left, so the method marks the item complete and returns
        // before any range parsing.
        downloadItem.setVideoDownloadCompleted(downloadedSize == totalSize);

        if (downloadedSize == totalSize) {
            // 영상 다운로드 종료
            return;
        }

        // Each list holds, in ascending local order, only the segments not yet fully on disk,
        // measured against the current size of that track's local file.
        List<Range> audioRangeList = parseDownloadRanges(originAudioRepresentation, modifiedAudioRepresentation, audioPath, audioStartNumber, audioSegmentCount);
        List<Range> videoRangeList = parseDownloadRanges(originVideoRepresentation, modifiedVideoRepresentation, videoPath, videoStartNumber, videoSegmentCount);

        // Audio is requested as one span from the first missing range's start to the last one's
        // end, so any remote bytes lying between those segments are fetched too; video passes the
        // list itself. An empty audio list means the audio file is complete.
        if (!audioRangeList.isEmpty()) {
            Range firstAudioRange = audioRangeList.get(0);
            Range lastAudioRange = audioRangeList.get(audioRangeList.size() - 1);
            downloadFile(originAudioRepresentation.baseUrl,
                    audioPath,
                    Range.partial(firstAudioRange.index,
                            firstAudioRange.start,
                            lastAudioRange.end,
                            firstAudioRange.localStart,
                            lastAudioRange.localEnd),
                    true);
        }

        downloadFile(originVideoRepresentation.baseUrl, videoPath, videoRangeList, true);
    }

    /**
     * Uses pl from fetchPlaylistUrl; a null response or a blank license URL both fail with
     * INVALID_HTTP_RESPONSE.
     */
    private void fetchLicenseUrl() {
        LicenseUrlResponse licenseUrlResponse = RetrofitUtils.execute(PlaylistApiClient.INSTANCE.getApi().licenseUrl(pl, "WIDEVINE"));
        if (licenseUrlResponse == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, "LicenseUrlResponse is null");
        } else {
            licenseUrl = licenseUrlResponse.getLicenseUrl();

            if (StringUtils.isBlank(licenseUrl)) {
                throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, "invalid body : " + licenseUrlResponse + ", info : " + licenseUrlResponse);
            }
        }
    }

    /**
     * Checks, in order, for a null response, an unsuccessful code, empty MPD infos and a blank
     * manifest URL, failing with a distinct error code for each.
     */
    private void fetchPlaylistUrl() {
        PlaylistUrlResponse playlistInfo = RetrofitUtils.execute(PlaylistApiClient.INSTANCE.getApi().getPlaylistUrl(downloadItem.getContentsId(),
                downloadItem.getFileServiceId(),
                "WIDEVINE",
                downloadItem.getPurchaseId(),
                DeviceManager.INSTANCE.getDeviceId(),
                "ANDROID",
                true));

        if (playlistInfo == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, "PlaylistUrlResponse is null");
        }

        int responseCode = playlistInfo.getCode();
        if (!ResponseCode.isSucceed(responseCode)) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, "response code : " + responseCode + ", info : " + playlistInfo);
        }

        if (CollectionUtils.isEmpty(playlistInfo.getMpdInfos())) {
            throw new DownloadException(DownloadErrorCode.MPD_INFOS_EMPTY, "response code : " + responseCode + ", info : " + playlistInfo);
        }

        originVideoUrl = playlistInfo.getUrl();

        if (StringUtils.isBlank(originVideoUrl)) {
            throw new DownloadException(DownloadErrorCode.MPD_URL_IS_NULL, "response code : " + responseCode + ", info : " + playlistInfo);
        }

        // Picks the first MpdInfo whose sequential URL contains the file service id as text; if
        // none matches, sequentialUrl stays blank and the next check fails.
        for (MpdInfo mpdInfo : playlistInfo.getMpdInfos()) {
            if (mpdInfo.getSequentialUrl().contains(String.valueOf(downloadItem.getFileServiceId()))) {
                sequentialUrl = mpdInfo.getSequentialUrl();
                break;
            }
        }

        if (StringUtils.isBlank(sequentialUrl)) {
            throw new DownloadException(DownloadErrorCode.SEQUENTIAL_MPD_URL_IS_NULL, "response code : " + responseCode + ", info : " + playlistInfo);
        }

        // The caption URL is stored without a check; a blank one only makes hasSubtitle false.
        subtitleUrl = playlistInfo.getCaptionUrl();
        pl = playlistInfo.getPl();
    }

    /**
     * The playlist call must come first, because the license request sends the pl it stores.
     */
    private void fetchUrl() {
        fetchPlaylistUrl();
        fetchLicenseUrl();
    }

    private boolean hasSubtitle() {
        return StringUtils.isNotBlank(subtitleUrl);
    }

    /**
     * Points the temporary manifest at local files, writes the result to mpdPath and then deletes
     * the temporary file.
     */
    private void modifyMpdConfiguration() {
        Document originMpd;
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // Entity references are not expanded while the downloaded XML is parsed.
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            originMpd = documentBuilder.parse(new File(mpdTemporaryPath));
        } catch (Exception e) {
            throw new DownloadException(DownloadErrorCode.DOCUMENT_PARSING_ERROR, e);
        }

        // The first Representation is the video track, the others point to the audio file
        NodeList representationNodeList = originMpd.getElementsByTagName(MPD_ELEMENT_REPRESENTATION);
        for (int index = 0; index < representationNodeList.getLength(); index++) {
            NodeList baseUrlNodeList = representationNodeList.item(index).getChildNodes();
            for (int j = 0; j < baseUrlNodeList.getLength(); j++) {
                Node baseUrlNode = baseUrlNodeList.item(j);
                // Only direct children named BaseURL are rewritten; for example, dirPath "/d"
                // makes the first Representation's BaseURL "/d/sonv" and every later one
                // "/d/sona".
                if (baseUrlNode.getNodeName().equals(MPD_ELEMENT_BASE_URL)) {
                    baseUrlNode.setTextContent(index == 0 ? videoPath : audioPath);
                }
            }
        }

        VodFile modifiedMpdVodFile;
        try {
            modifiedMpdVodFile = new VodFile(mpdPath);
        } catch (VodFileException e) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR, "Failed to create mpd VodFile. path : " + mpdPath);
        }
        // The old manifest is deleted before the new one is written, so if the transform fails no
        // manifest stays at mpdPath while the temporary file is kept.
        if (modifiedMpdVodFile.exists() && !modifiedMpdVodFile.delete()) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR, "Failed to remove origin mpd file. origin mpdPath : " + mpdPath);
        }

        // A transformer made without a stylesheet copies the edited DOM to the output stream
        // unchanged.
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        try {
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(originMpd);
            try (OutputStream outputStream = modifiedMpdVodFile.openOutputStream()) {
                StreamResult result = new StreamResult(outputStream);
                transformer.transform(source, result);
            }
        } catch (Exception e) {
            throw new DownloadException(DownloadErrorCode.MPD_TRANSFORM_ERROR, e);
        }

        VodFile modifyMpdTempVodFile;
        try {
            modifyMpdTempVodFile = new VodFile(mpdTemporaryPath);
        } catch (VodFileException e) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR, "Failed to create mpdTemporary VodFile. path : " + mpdTemporaryPath);
        }
        // Deletion here fails only if the file is gone, since it was parsed above; it runs after
        // the write, so a failed write leaves the source for the next attempt.
        if (!modifyMpdTempVodFile.delete()) {
            throw new DownloadException(DownloadErrorCode.STORAGE_ACCESS_ERROR, "Failed to remove mpdTemporary file. path : " + mpdTemporaryPath);
        }
    }

    /**
     * Treats the local file size as the offset of the next missing byte in the sequential layout,
     * and assumes matching remote and local segment lengths, so a skipped local prefix maps to the
     * same number of skipped remote bytes.
     */
    private List<Range> parseDownloadRanges(Representation.MultiSegmentRepresentation originRepresentation,
                                            Representation.MultiSegmentRepresentation modifiedRepresentation,
                                            String path,
                                            int startNumber,
                                            int segmentCount) {
        List<Range> ranges = new ArrayList<>();
        long downloadedSize = FileUtils.getFileSizeByte(path);

        RangedUri sequentialInitializationUri = modifiedRepresentation.getInitializationUri();
        // End offsets are inclusive: a local init range with start 0 and length 800 ends at 799.
        long sequentialInitializationEnd = sequentialInitializationUri.start + sequentialInitializationUri.length - 1;
        // With 300 bytes on disk and that 800-byte init, this requests remote bytes
        // originStart+300 to originStart+799 for local 300 to 799, under index 0.
        if (downloadedSize <= sequentialInitializationEnd) {
            RangedUri originInitializationUri = originRepresentation.getInitializationUri();
            ranges.add(Range.partial(0,
                    originInitializationUri.start + downloadedSize,
                    originInitializationUri.length + originInitializationUri.start - 1,
                    downloadedSize,
                    sequentialInitializationEnd));
        }
        // Covers segment numbers startNumber through startNumber+segmentCount-1; a segment whose
        // local end is below the file size is already complete and is skipped.
        for (int index = startNumber; index <= startNumber + segmentCount - 1; index++) {
            RangedUri sequentialRangedUri = modifiedRepresentation.getSegmentUrl(index);
            long sequentialLocalStart = sequentialRangedUri.start;
            long sequentialLocalEnd = sequentialRangedUri.start + sequentialRangedUri.length - 1;

            if (downloadedSize <= sequentialLocalEnd) {
                RangedUri originRangedUri = originRepresentation.getSegmentUrl(index);
                long originRangeStart = originRangedUri.start;
                long originRangeEnd = originRangedUri.start + originRangedUri.length - 1;

                // A half-written segment: local 1000 to 1999 with 1500 bytes on disk requests
                // remote originStart+500 to originEnd for local 1500 to 1999. When the size equals
                // the local start exactly, the segment is fetched whole.
                if (downloadedSize > sequentialLocalStart) {
                    ranges.add(Range.partial(index,
                            originRangeStart + downloadedSize - sequentialLocalStart,
                            originRangeEnd,
                            downloadedSize,
                            sequentialLocalEnd));
                } else {
                    ranges.add(Range.partial(index,
                            originRangeStart,
                            originRangeEnd,
                            sequentialLocalStart,
                            sequentialLocalEnd));
                }
            }
        }
        return ranges;
    }

    /**
     * Adds the init length to each segment length; for start 1 and count 3 that is init plus
     * segments 1, 2 and 3.
     */
    private long sumAllRanges(long startNumber, long segmentCount, Representation.MultiSegmentRepresentation representation) {
        long size = 0L;
        size += representation.getInitializationUri().length;
        for (long j = startNumber; j <= startNumber + segmentCount - 1; j++) {
            size += representation.getSegmentUrl(j).length;
        }
        return size;
    }

    /**
     * Each step reads what the previous ones produced, so reordering breaks them: the URLs feed
     * the manifest, the license and the media; the local manifest feeds downloadVideoAndAudio; and
     * any DownloadException stops the remaining steps.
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
