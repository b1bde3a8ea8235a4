/*
 * Builds the TrackSource the player uses for a piece of content. The Callback overloads report the
 * source through a callback, and the Video overloads return it directly. createTrackSource picks
 * the path: Widevine sources get a DashTrackSource that must finish prepare before onCreated
 * fires. Downloaded content gets a SingleTrackSource holding one local-file loadable. Other
 * content first runs HlsDurationLoadTask on the thread pool to learn the runtime, then builds an
 * AdaptiveTrackSource with one loadable per available file. Each source receives a TreeMap keyed
 * by bitrate, so loadables are sorted by bitrate, and an entry with a repeated bitrate replaces
 * the earlier one.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.tracksource;

import android.os.AsyncTask;

import media.util.MediaUtils;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.asynctask.DefaultAsyncTask;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.network.client.model.preview.Video;
import com.nhn.android.navertv.base.player.constants.SourceType;
import com.nhn.android.navertv.base.player.player.HlsDurationLoadTask;
import com.nhn.android.navertv.base.player.player.jetplayer.WidevineErrorCode;
import com.nhn.android.navertv.base.player.player.jetplayer.WidevineException;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.DashUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.DefaultUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.DownloadedFileDashUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.DownloadedFileDrmUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.DownloadedFileNonDrmUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.StreamingDashUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.StreamingDrmUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.StreamingExternalCdnUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.StreamingNonDrmUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.StreamingSecureHlsUrlLoadable;
import com.nhn.android.navertv.base.player.player.jetplayer.loadable.UrlLoadable;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TrackSourceFactory {

	public static final String TAG = "TrackSourceFactory";

	/**
	 * Asynchronous first step of the streaming path. The caller's callback fires only after
	 * HlsDurationLoadTask finishes. A failed task is logged as a warning and building continues
	 * with runtime 0, so every file falls back to its quality's default bitrate.
	 */
	private static void createAdaptiveTrackSource(@NonNull final SourceType sourceType,
	                                              @NonNull final MyPlayableContentModel playableContentModel,
	                                              @NonNull final Callback callback) {

		HlsDurationLoadTask hlsDurationLoadTask = new HlsDurationLoadTask(playableContentModel,
				new DefaultAsyncTask.Callback<Integer>() {
					@Override
					public void onTaskCompleted(Integer extractedRuntime) {
						createAdaptiveTrackSource(sourceType, playableContentModel, callback, extractedRuntime);
					}

					@Override
					public void onTaskFailed(Integer resultCode, Throwable throwable) {
						NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, McmsLogType.PLAY_INFO)
								.parseModel(playableContentModel)
								.setThrowable(throwable)
								.build());

						createAdaptiveTrackSource(sourceType, playableContentModel, callback, 0);
					}
				});

		hlsDurationLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Only DRM_DASH_STREAMING and DRM_DASH_FILE add a loadable here; any other Widevine type
	 * leaves the map empty.
	 */
	private static void createDashTrackSource(@NonNull SourceType sourceType,
	                                          @NonNull MyPlayableContentModel playableContentModel,
	                                          @NonNull final Callback callback) {

		final TreeMap<Integer, DashUrlLoadable> urlLoadables = new TreeMap<>();
		switch (sourceType) {
			case DRM_DASH_STREAMING:
				// Streaming is keyed by Quality.NONE's default bitrate, the same value passed to
				// prepare below.
				urlLoadables.put(Quality.NONE.getDefaultBitrate(), new StreamingDashUrlLoadable(
						playableContentModel.getPurchaseId(),
						playableContentModel.getContentsId()
				));

				break;

			case DRM_DASH_FILE:
				if (playableContentModel.getDownloadEntity() == null) {
					// Reported through the callback, then return before any track source is built,
					// so onCreated is not called for this request.
					callback.onError(new WidevineException(WidevineErrorCode.DOWNLOAD_ENTITY_IS_NULL, "Failed to create DashTrackSource. downloadEntity is null."));
					return;
				}

				// A downloaded file is keyed by the default bitrate of the quality recorded on its
				// download entity.
				urlLoadables.put(playableContentModel.getDownloadEntity().getQuality().getDefaultBitrate(), new DownloadedFileDashUrlLoadable(
						playableContentModel.getDownloadEntity().getQuality(),
						playableContentModel.getPurchaseId(),
						playableContentModel.getContentsId(),
						playableContentModel.getVideoPath()
				));

				break;
		}

		final TrackSource trackSource = new DashTrackSource(urlLoadables);
		// onCreated waits until prepare succeeds; the URLs handed to onPrepared are not used here.
		trackSource.prepare(Quality.NONE.getDefaultBitrate(), new TrackSource.Callback() {
			@Override
			public void onError(Exception exception) {
				callback.onError(exception);
			}

			@Override
			public void onPrepared(String videoUrl, @Nullable String subtitleUrl) {
				callback.onCreated(trackSource);
			}
		});
	}

	private static void createSingleTrackSource(@NonNull SourceType sourceType,
	                                            @NonNull MyPlayableContentModel playableContentModel,
	                                            @NonNull Callback callback) {

		final TreeMap<Integer, UrlLoadable> urlLoadables = new TreeMap<>();
		final int bitrate = (int) MediaUtils.calculateBitrate(playableContentModel.getVideoSize(), playableContentModel.getRuntimeInSeconds());
		// Uses the first listed quality; an empty list makes get(0) throw before the download
		// entity is checked.
		final Quality quality = playableContentModel.getQualityList().get(0);
		final DownloadEntity downloadEntity = playableContentModel.getDownloadEntity();

		// bitrate and quality are computed above even when this check then fails.
		if (downloadEntity == null) {
			callback.onError(new IllegalStateException("Failed to create SingleTrackSource. downloadEntity is null."));
			return;
		}

		String videoPath = downloadEntity.getVideoPath();
		String subtitlePath = downloadEntity.getSubtitlePath();

		// Only NON_DRM_FILE and DRM_NCG_FILE add a loadable; any other type yields a
		// SingleTrackSource over an empty map.
		switch (sourceType) {
			case NON_DRM_FILE:
				urlLoadables.put(bitrate, new DownloadedFileNonDrmUrlLoadable(bitrate, quality, videoPath, subtitlePath));
				break;

			case DRM_NCG_FILE:
				// The DRM variant also gets the remote download URL and the video size stored on
				// the entity.
				urlLoadables.put(bitrate, new DownloadedFileDrmUrlLoadable(
						bitrate,
						quality,
						videoPath,
						subtitlePath,
						playableContentModel.getVideoDownloadUrl(),
						downloadEntity.getVideoSize()));
				break;
		}

		callback.onCreated(new SingleTrackSource(urlLoadables));
	}

	public static void createTrackSource(@NonNull SourceType sourceType,
	                                     @NonNull MyPlayableContentModel playableContentModel,
	                                     @NonNull Callback callback) {
		// Checked before isDownloaded, so a downloaded Widevine item still takes the DASH path.
		if (sourceType.isWidevine()) {
			TrackSourceFactory.createDashTrackSource(sourceType, playableContentModel, callback);
			return;
		}

		if (playableContentModel.isDownloaded()) {
			TrackSourceFactory.createSingleTrackSource(sourceType, playableContentModel, callback);
		} else {
			TrackSourceFactory.createAdaptiveTrackSource(sourceType, playableContentModel, callback);
		}
	}

	private static void createAdaptiveTrackSource(@NonNull SourceType sourceType,
	                                              @NonNull MyPlayableContentModel playableContentModel,
	                                              @NonNull Callback callback,
	                                              @Nullable Integer extractedRuntime) {

		// A null runtime from the task is treated as unknown, the same as 0.
		extractedRuntime = extractedRuntime == null ? 0 : extractedRuntime;

		final TreeMap<Integer, UrlLoadable> urlLoadables = new TreeMap<>();
		// One loadable per available file. Two files with the same computed bitrate share one key,
		// so only the later file stays in the map.
		for (FileModel fileModel : playableContentModel.getAvailableFileModels()) {
			final Quality quality = Quality.ofMcms(fileModel.getQuality());
			// Without a known runtime the quality's default bitrate is used
			final int bitrate = extractedRuntime <= 0
					? quality.getDefaultBitrate()
					: (int) MediaUtils.calculateBitrate(fileModel.getSize(), extractedRuntime);

			switch (sourceType) {
				case NON_DRM_STREAMING:
					// External CDN content streams straight from the file's streaming URL; other
					// content is resolved from file and service ids.
					if (playableContentModel.isExternalCdnContents()) {
						urlLoadables.put(bitrate, new StreamingExternalCdnUrlLoadable(bitrate, quality,
								playableContentModel.getPurchaseId(), fileModel.getStreamingUrl()));
					} else {
						urlLoadables.put(bitrate, new StreamingNonDrmUrlLoadable(bitrate, quality,
								playableContentModel.getPurchaseId(), fileModel.getFileId(),
								fileModel.getFileServiceId(), fileModel.getSubtitleFileServiceId()));
					}

					break;

				case DRM_NCG_STREAMING:
					urlLoadables.put(bitrate, new StreamingDrmUrlLoadable(bitrate, quality,
							playableContentModel.getPurchaseId(), playableContentModel.getContentsId(),
							fileModel.getFileId(), fileModel.getFileServiceId(), fileModel.getSubtitleFileServiceId()));

					break;
			}
		}

		callback.onCreated(new AdaptiveTrackSource(urlLoadables));
	}

	public static SingleTrackSource createSingleTrackSource(@NonNull Video video) {
		final TreeMap<Integer, UrlLoadable> urlLoadables = new TreeMap<>();
		final Quality quality = video.getQuality();
		// Video and audio rates are added, e.g. 1200 + 128 kbps gives key 1328; when both are 0
		// the quality's default bitrate is used.
		int bitrate = video.getVideoBitrateKbps() + video.getAudioBitrateKbps();
		if (bitrate == 0) {
			bitrate = quality.getDefaultBitrate();
		}

		urlLoadables.put(bitrate, new DefaultUrlLoadable(bitrate, quality, video.getVideoUrl()));

		return new SingleTrackSource(urlLoadables);
	}

	/**
	 * 재생컨텐츠 HLS url 생성
	 *
	 * @param videos
	 */
	public static AdaptiveTrackSource createAdaptiveTrackSource(@NonNull List<Video> videos,
																@Nullable String secureKey,
	                                                            @Nullable String secureValue) {
		// If no video has a non-blank URL, the map stays empty and an AdaptiveTrackSource with no
		// loadables is returned.
		final TreeMap<Integer, UrlLoadable> urlLoadables = new TreeMap<>();

		//Quality 명시 되어있는 경우 Hls Url 추출
		List<Video> validVideos = new ArrayList<>();
		for (Video video : videos) {
			if (video.getQuality() != Quality.NONE && !StringUtils.isBlank(video.getVideoUrl())) {
				validVideos.add(video);
			}
		}

		//Quality 명시되어있는 Hls Url 존재하지 않으면 Manifest Url 추출
		if (validVideos.isEmpty()) {
			// The break keeps just the first video with a URL, whatever its quality, so this
			// fallback yields at most one loadable.
			for (Video video : videos) {
				if (StringUtils.isNotBlank(video.getVideoUrl())) {
					validVideos.add(video);
					break;
				}
			}
		}

		for (Video video : validVideos) {
			final Quality quality = video.getQuality();
			int bitrate = video.getVideoBitrateKbps() + video.getAudioBitrateKbps();

			// Same fallback as the single-source overload: a Video reporting 0 kbps for both
			// streams is keyed by its quality's default bitrate.
			if (bitrate == 0) {
				bitrate = quality.getDefaultBitrate();
			}

			// Each loadable gets the secure key and value, and the same pair is also set on the
			// track source below.
			urlLoadables.put(bitrate, new StreamingSecureHlsUrlLoadable(bitrate, quality, video.getVideoUrl(), secureKey, secureValue));
		}

		final AdaptiveTrackSource trackSource = new AdaptiveTrackSource(urlLoadables);
		trackSource.setSecureHls(secureKey, secureValue);

		return trackSource;
	}

	/**
	 * Result channel for createTrackSource. onError receives the WidevineException and
	 * IllegalStateException raised by the entity checks here, and whatever DashTrackSource.prepare
	 * reports.
	 */
	public static interface Callback {
		void onCreated(@NonNull TrackSource trackSource);

		void onError(Throwable throwable);
	}
}
