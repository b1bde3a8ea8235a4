/*
 * Chooses and builds the TrackSource for one piece of content. For content models it reports
 * through a Callback; for Video models it returns the source directly. createTrackSource picks a
 * DASH source for Widevine source types, a single-track source for other downloaded content, and
 * an adaptive source otherwise. The adaptive path first runs HlsDurationLoadTask on the thread
 * pool, so bitrates can be computed from file size and runtime. The DASH path calls prepare before
 * reporting, so its callback fires only after the loader answers. Every map here is keyed by
 * bitrate in kbps, and a later track with the same bitrate replaces an earlier one.
 */
package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.asynctask.DefaultAsyncTask;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.network.client.model.preview.Video;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.player.player.HlsDurationLoadTask;
import com.nhn.android.navertv.player.player.jetplayer.WidevineErrorCode;
import com.nhn.android.navertv.player.player.jetplayer.WidevineException;
import com.nhn.android.navertv.player.player.jetplayer.loadable.DashUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.DefaultUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.DownloadedFileDashUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.DownloadedFileDrmUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.DownloadedFileNonDrmUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.StreamingDashUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.StreamingDrmUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.StreamingExternalCdnUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.StreamingNonDrmUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.StreamingSecureHlsUrlLoadable;
import com.nhn.android.navertv.player.player.jetplayer.loadable.UrlLoadable;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.StringUtils;

import ext.media.common.video.util.ContentDaoDefaults;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TrackSourceFactory {

    /**
     * Log tag for the warning written when the duration load fails.
     */
    public static String TAG = "TrackSourceFactory";

    /**
     * The single-track path calls onCreated on the caller's thread. The DASH and adaptive paths
     * call back only after their load or async task finishes.
     */
    public interface Callback {

        void onCreated(@NonNull TrackSource trackSource);

        void onError(Throwable e);
    }

    /**
     * PlayableContent 정보를 이용하여 적절한 TrackSource 인스턴스를 생성한다.
     *
     * @param sourceType Source Type
     * @param playableContent MyPlayableContentModel
     * @param callback 결과 받기 위한 콜백
     */
    public static void createTrackSource(@NonNull SourceType sourceType,
                                         @NonNull MyPlayableContentModel playableContent,
                                         @NonNull Callback callback) {
        // Widevine is checked first, so a downloaded Widevine item still gets a DASH source. Only
        // non-Widevine downloads reach the single-track path.
        if (sourceType.isWidevine()) {
            createDashTrackSource(sourceType, playableContent, callback);
        } else if (playableContent.isDownloaded()) {
            createSingleTrackSource(sourceType, playableContent, callback);
        } else {
            createAdaptiveTrackSource(sourceType, playableContent, callback);
        }
    }

    /**
     * PlayableContent 정보를 이용하여 적절한 DashTrackSource 인스턴스를 생성한다.
     *
     * @param sourceType Source Type
     * @param playableContent MyPlayableContentModel
     * @param callback 결과 받기 위한 콜백
     */
    private static void createDashTrackSource(@NonNull SourceType sourceType,
                                              @NonNull MyPlayableContentModel playableContent,
                                              @NonNull Callback callback) {
        TreeMap<Integer, DashUrlLoadable> urlLoadables = new TreeMap<>();

        // Only the two Widevine types add an entry. Any other source type leaves this map empty.
        switch (sourceType) {
            case DRM_DASH_STREAMING:
                // Streaming is keyed by the NONE quality's default bitrate, which is also the key
                // that prepare is asked for below.
                urlLoadables.put(
                        Quality.NONE.getDefaultBitrate(),
                        new StreamingDashUrlLoadable(
                                playableContent.getPurchaseId(),
                                playableContent.getContentsId()
                        )
                );
                break;
            case DRM_DASH_FILE:
                DownloadEntity downloadEntity = playableContent.getDownloadEntity();
                if (downloadEntity == null) {
                    callback.onError(new WidevineException(
                            WidevineErrorCode.DOWNLOAD_ENTITY_IS_NULL,
                            "Failed to create DashTrackSource. downloadEntity is null."
                    ));
                    return;
                }
                // A downloaded file is keyed by the default bitrate of the quality recorded on its
                // download entry.
                urlLoadables.put(
                        downloadEntity.getQuality().getDefaultBitrate(),
                        new DownloadedFileDashUrlLoadable(
                                downloadEntity.getQuality(),
                                playableContent.getPurchaseId(),
                                playableContent.getContentsId(),
                                playableContent.getVideoPath()
                        )
                );
                break;
        }

        // The source reaches the callback only after prepare succeeds. The URLs prepare produces
        // are dropped here, and errors are forwarded unchanged.
        DashTrackSource trackSource = new DashTrackSource(urlLoadables);
        trackSource.prepare(
                Quality.NONE.getDefaultBitrate(),
                new TrackSource.Callback() {
                    @Override
                    public void onPrepared(String videoUrl, @Nullable String subtitleUrl) {
                        callback.onCreated(trackSource);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                }
        );
    }

    /**
     * PlayableContent 정보를 이용하여 적절한 SingleTrackSource 인스턴스를 생성한다.
     *
     * @param sourceType Source Type
     * @param playableContent MyPlayableContentModel
     * @param callback 결과 받기 위한 콜백
     */
    private static void createSingleTrackSource(@NonNull SourceType sourceType,
                                                @NonNull MyPlayableContentModel playableContent,
                                                @NonNull Callback callback) {
        TreeMap<Integer, UrlLoadable> urlLoadables = new TreeMap<>();
        // The bitrate is derived by computeBitrate from the content's video size and runtime, then
        // truncated to int.
        final int bitrate = (int) ContentDaoDefaults.computeBitrate(
                playableContent.getVideoSize(),
                playableContent.getRuntimeInSeconds()
        );
        // The quality list must not be empty, because its first element is read before the
        // downloadEntity check.
        final Quality quality = (Quality) playableContent.getQualityList().get(0);

        DownloadEntity downloadEntity = playableContent.getDownloadEntity();
        if (downloadEntity == null) {
            callback.onError(new IllegalStateException(
                "Failed to create SingleTrackSource. downloadEntity is null."
            ));
            return;
        }
        String videoFilePath = downloadEntity.getVideoPath();
        String subtitleFilePath = downloadEntity.getSubtitlePath();

        // Only the two file types add an entry. Any other type yields an empty map, and
        // SingleTrackSource.prepare then reports "UrlLoadables is empty".
        switch (sourceType) {
            case DRM_NCG_FILE:
                urlLoadables.put(
                        bitrate,
                        new DownloadedFileDrmUrlLoadable(
                                bitrate,
                                quality,
                                videoFilePath,
                                subtitleFilePath,
                                playableContent.getVideoDownloadUrl(),
                                downloadEntity.getVideoSize()
                        )
                );
                break;
            case NON_DRM_FILE:
                urlLoadables.put(
                        bitrate,
                        new DownloadedFileNonDrmUrlLoadable(
                                bitrate,
                                quality,
                                videoFilePath,
                                subtitleFilePath
                        )
                );
                break;
        }

        // Reported at once without preparing; URL resolution is left to later prepare calls.
        SingleTrackSource trackSource = new SingleTrackSource(urlLoadables);
        callback.onCreated(trackSource);
    }

    /**
     * PlayableContent 정보를 이용하여 적절한 AdaptiveTrackSource 인스턴스를 생성한다.
     *
     * @param sourceType Source Type
     * @param playableContent MyPlayableContentModel.
     * @param callback 결과 받기 위한 콜백
     */
    private static void createAdaptiveTrackSource(@NonNull final SourceType sourceType,
                                                  @NonNull final MyPlayableContentModel playableContent,
                                                  @NonNull final Callback callback) {
        // The runtime is loaded first, because adaptive bitrates are computed from each file's
        // size divided over that runtime.
        HlsDurationLoadTask hlsDurationLoadTask = new HlsDurationLoadTask(
                playableContent,
                new DefaultAsyncTask.Callback<Integer>() {
                    @Override
                    public void onTaskCompleted(Integer runtimeInSeconds) {
                        createAdaptiveTrackSource(
                                sourceType,
                                playableContent,
                                callback,
                                runtimeInSeconds
                        );
                    }

                    @Override
                    public void onTaskFailed(Integer runtimeInSeconds, Throwable e) {
                        // A failed duration load is only logged as a warning. The source is still
                        // built with runtime 0, so every track falls back to its quality's default
                        // bitrate.
                        NLogger.print(
                                McmsLogEvent2.newBuilder(
                                        NLogLevel.WARN,
                                        TAG,
                                        McmsLogType.PLAY_INFO
                                )
                                .parseModel(playableContent)
                                .setThrowable(e)
                                .build()
                        );

                        createAdaptiveTrackSource(
                                sourceType,
                                playableContent,
                                callback,
                                0
                        );
                    }
                }
        );
        // Runs on the shared thread pool rather than AsyncTask's default serial executor.
        hlsDurationLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static void createAdaptiveTrackSource(@NonNull final SourceType sourceType,
                                                  @NonNull final MyPlayableContentModel playableContent,
                                                  @NonNull final Callback callback,
                                                  @Nullable Integer runtimeInSeconds) {
        // A null runtime is treated the same as a failed load.
        final int runtime = runtimeInSeconds != null ? runtimeInSeconds : 0;
        TreeMap<Integer, UrlLoadable> urlLoadables = new TreeMap<>();

        for (FileModel fileModel : playableContent.getAvailableFileModels()) {
            final Quality quality = Quality.ofMcms(fileModel.getQuality());
            // For example, runtime 0 gives each quality's default bitrate, while a positive
            // runtime computes the bitrate from fileModel's size. Two files that end up with the
            // same bitrate collapse into one entry, and the later file wins.
            final int bitrate = runtime <= 0
                    ? quality.getDefaultBitrate()
                    : (int) ContentDaoDefaults.computeBitrate(
                                    fileModel.getSize(),
                                    runtime
                            );

            // Streaming types other than these two add nothing, leaving the adaptive source with
            // an empty map.
            switch (sourceType) {
                case NON_DRM_STREAMING:
                    // External-CDN content plays the file's streaming URL directly. The break
                    // leaves the switch, so no non-DRM loadable is added for the same file.
                    if (playableContent.isExternalCdnContents()) {
                        urlLoadables.put(
                                bitrate,
                                new StreamingExternalCdnUrlLoadable(
                                        bitrate,
                                        quality,
                                        playableContent.getPurchaseId(),
                                        fileModel.getStreamingUrl()
                                )
                        );
                        break;
                    }
                    urlLoadables.put(
                            bitrate,
                            new StreamingNonDrmUrlLoadable(
                                    bitrate,
                                    quality,
                                    playableContent.getPurchaseId(),
                                    fileModel.getFileId(),
                                    fileModel.getFileServiceId(),
                                    fileModel.getSubtitleFileServiceId()
                            )
                    );
                    break;
                case DRM_NCG_STREAMING:
                    urlLoadables.put(
                            bitrate,
                            new StreamingDrmUrlLoadable(
                                    bitrate,
                                    quality,
                                    playableContent.getPurchaseId(),
                                    playableContent.getContentsId(),
                                    fileModel.getFileId(),
                                    fileModel.getFileServiceId(),
                                    fileModel.getSubtitleFileServiceId()
                            )
                    );
                    break;
            }
        }

        // Reported synchronously on whichever thread delivered the duration callback.
        AdaptiveTrackSource trackSource = new AdaptiveTrackSource(urlLoadables);
        callback.onCreated(trackSource);
    }

    /**
     * Video model를 이용하여 적절한 SingleTrackSource 인스턴스를 생성한다.
     *
     * @param video Video model.
     */
    public static SingleTrackSource createSingleTrackSource(@NonNull Video video) {
        // Builds a one-entry source and returns it synchronously. No load is started and no
        // callback is involved.
        TreeMap<Integer, UrlLoadable> urlLoadables = new TreeMap<>();
        final Quality quality = video.getQuality();
        // Bitrate is the sum of the video and audio kbps, for example 1800 + 128 = 1928. It falls
        // back to the quality default only when that sum is exactly 0.
        int bitrate = video.getVideoBitrateKbps() + video.getAudioBitrateKbps();
        if (bitrate == 0) {
            bitrate = quality.getDefaultBitrate();
        }
        urlLoadables.put(
                bitrate,
                new DefaultUrlLoadable(bitrate, quality, video.getVideoUrl())
        );
        return new SingleTrackSource(urlLoadables);
    }

    /**
     * Video model를 이용하여 적절한 AdaptiveTrackSource 인스턴스를 생성한다.
     *
     * @param videos Video model들.
     * @param encryptionKey encryption key.
     * @param encryptionIvHex encryption iv.
     */
    public static AdaptiveTrackSource createAdaptiveTrackSource(
            @NonNull List<Video> videos,
            @Nullable String encryptionKey,
            @Nullable String encryptionIvHex
    ) {
        // Builds the source synchronously without starting any load.
        TreeMap<Integer, UrlLoadable> urlLoadables = new TreeMap<>();

        // First pass keeps only tracks with a real quality and a non-blank URL.
        List<Video> playableTrack = new ArrayList<>();
        for (Video video : videos) {
            if (video.getQuality() == Quality.NONE
                    || StringUtils.isBlank(video.getVideoUrl())) {
                continue;
            }
            playableTrack.add(video);
        }

        // Fall back to the first video that has a URL at all
        if (playableTrack.isEmpty()) {
            // If no video has a URL at all, playableTrack stays empty and the returned source has
            // an empty map.
            for (Video video : videos) {
                if (StringUtils.isNotBlank(video.getVideoUrl())) {
                    playableTrack.add(video);
                    break;
                }
            }
        }

        for (Video video : playableTrack) {
            final Quality quality = video.getQuality();
            // Bitrates are computed as in the single-video builder. Tracks that share a bitrate
            // replace each other, so only the last one in list order remains.
            int bitrate = video.getVideoBitrateKbps() + video.getAudioBitrateKbps();
            if (bitrate == 0) {
                bitrate = quality.getDefaultBitrate();
            }
            urlLoadables.put(
                    bitrate,
                    new StreamingSecureHlsUrlLoadable(
                            bitrate,
                            quality,
                            video.getVideoUrl(),
                            encryptionKey,
                            encryptionIvHex
                    )
            );
        }

        AdaptiveTrackSource trackSource = new AdaptiveTrackSource(urlLoadables);
        // The key and IV, either of which may be null, are set on the source itself as well as on
        // each loadable.
        trackSource.setSecureHls(encryptionKey, encryptionIvHex);

        return trackSource;
    }
}
