/*
 * Holds the player screen's state: either a ready PlaybackInfo or a PlaybackInfoDataSource from
 * which one is loaded. loadData reads these from an Intent or Bundle, and saveData writes them
 * back. loadData must run before loadPlaybackInfo and fetchSeekPreviewThumbnails, because only
 * loadData sets sourceType. Each network fetch posts its result, or null on failure, to its own
 * LiveData, and views subscribe through the observe methods. Seek preview thumbnails are also
 * prefetched into Fresco's disk cache and can be cancelled together. NPay billing results are
 * turned into NextPlayCommand values for the view.
 */
package com.nhn.android.navertv.base.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.constants.ContentType;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.constants.QuickViewType;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.DetailApiClient;
import com.nhn.android.navertv.base.network.client.HomeApiV2Client;
import com.nhn.android.navertv.base.network.client.SeekPreviewApiClient;
import com.nhn.android.navertv.base.network.client.ShortUrlApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductsResultApiModel;
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductsResultUiModel;
import com.nhn.android.navertv.base.network.client.model.seekpreview.SeekPreviewThumbnailResult;
import com.nhn.android.navertv.base.network.client.model.seekpreview.SeekPreviewThumbnailUiModel;
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel;
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendResult;
import com.nhn.android.navertv.base.npay.NPayBillingResult;
import com.nhn.android.navertv.base.play.NPlayerPurchaseStateDelegator;
import com.nhn.android.navertv.base.player.constants.FullScreenMode;
import com.nhn.android.navertv.base.player.constants.SourceType;
import com.nhn.android.navertv.base.repository.EpisodeRepository;
import com.nhn.android.navertv.base.repository.RepositoryProvider;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.base.ui.model.EpisodeContextUiModel;
import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;

public class PlayerViewModel extends ViewModel {
	private static final String TAG = "PlayerViewModel";
	/**
	 * Passed to getRecommend as the last argument, after 0, when requesting recommendations for
	 * the playback-completion screen.
	 */
	private static final int RECOMMENDED_LIST_MAX_SIZE_WHEN_PLAYBACK_COMPLETION = 10;

	/**
	 * Weak references let cancelPrefetchRequests close prefetches that are still reachable without
	 * keeping finished ones alive. The list grows with each successful thumbnail fetch and is
	 * emptied only by cancelPrefetchRequests.
	 */
	private final List<WeakReference<DataSource<?>>> prefetchDataSources = CollectionUtils.newArrayList();

	/**
	 * 재생정보
	 */
	@Nullable
	private PlaybackInfo playbackInfo;
	/**
	 * playableModel 정보
	 */
	@Nullable
	private PlaybackInfoDataSource playbackInfoDataSource;

	/**
	 * Set only by the loadData overloads. It stays null until one of them runs, so methods that
	 * dereference it depend on loadData having been called.
	 */
	private SourceType sourceType;

	/**
	 * Looked up once when the ViewModel is built and reused for every episode-context request.
	 */
	private final EpisodeRepository episodeRepository = RepositoryProvider.INSTANCE.get(EpisodeRepository.class);

	/**
	 * Receives the PlaybackInfo produced by loadPlaybackInfo, or null when none can be produced.
	 */
	private final MediatorLiveData<PlaybackInfo> observablePlaybackInfo = new MediatorLiveData<>();
	private final MutableLiveData<NextPlayCommand> observableNextPlayCommand = new MutableLiveData<>();
	private final MutableLiveData<EpisodeContextUiModel> observableEpisodeContextUiModel = new MutableLiveData<>();
	private final MutableLiveData<BundleProductsResultUiModel> observableBundleProductsUiModel = new MutableLiveData<>();
	private final MutableLiveData<List<RecommendProductDataUiModel>> observableRecommendProducts = new MutableLiveData<>();
	private final MutableLiveData<String> observableShareShortUrl = new MutableLiveData<>();
	private final MutableLiveData<SeekPreviewThumbnailUiModel> observableSeekPreviewThumbnailUiModel = new MutableLiveData<>();

	/**
	 * The sell type is left null when purchaseType is null or a voucher; otherwise it is the
	 * purchase type's own sell type. The request runs in viewModelScope, so it ends when the
	 * ViewModel is cleared. Failure posts null so observers drop any earlier context.
	 */
	public void fetchEpisodeContext(final int viewSeq, final @Nullable PurchaseType purchaseType) {
		String sellType = (purchaseType == null || purchaseType.isVoucher()) ? null : purchaseType.getSellType();
		episodeRepository.fetchAdjacentEpisodes(ViewModelKt.getViewModelScope(this), viewSeq, sellType,
			new CallableCallback<EpisodeContextUiModel>() {
				@Override
				public void onFailure(final @NonNull Throwable throwable) {
					observableEpisodeContextUiModel.setValue(null);
				}

				@Override
				public void onResponse(final @NonNull EpisodeContextUiModel episodeContextUiModel) {
					observableEpisodeContextUiModel.setValue(episodeContextUiModel);
				}
			});
	}

	/**
	 * Non-positive viewSeq skips the request entirely. A network failure, a null result and an
	 * empty list all pass through onFailure. That path posts null and then falls back to
	 * fetchBundleProducts for the same viewSeq. As a result, bundle products are fetched only when
	 * recommendations are unavailable.
	 */
	private void fetchRecommendProducts(final int viewSeq, final MediaType mediaType) {
		if (viewSeq <= 0) {
			return;
		}
		HomeApiV2Client.INSTANCE.getApi().getRecommend(mediaType.getParam(), 0, RECOMMENDED_LIST_MAX_SIZE_WHEN_PLAYBACK_COMPLETION)
			.enqueue(new OnRetrofitCallback<BaseModel<RecommendResult>>() {
				@Override
				public void onFailure(final @NonNull Throwable throwable) {
					observableRecommendProducts.setValue(null);
					fetchBundleProducts(viewSeq);
				}

				@Override
				public void onResponse(@NonNull final BaseModel<RecommendResult> recommendResultBaseModel) {
					RecommendResult recommendResult = recommendResultBaseModel.getResult();

					if (recommendResult == null) {
						// Calling this callback's own onFailure, rather than posting null
						// directly, also triggers the bundle-products fallback.
						onFailure(new IllegalStateException("recommendResult is null"));
						return;
					}

					List<RecommendProductDataUiModel> recommendProductDataUiModelList = recommendResult.toUiModel().getRecommendProductDataUIModelList();

					if (CollectionUtils.isEmpty(recommendProductDataUiModelList)) {
						onFailure(new IllegalStateException("recommendProductDataUiModelList is empty"));
						return;
					}

					observableRecommendProducts.setValue(recommendProductDataUiModelList);
				}
			});
	}

	/**
	 * Both a failed request and a response with a null result post null, so observers always get
	 * exactly one value per request.
	 */
	private void fetchBundleProducts(final int viewSeq) {
		if (viewSeq <= 0) {
			return;
		}
		DetailApiClient.INSTANCE.getApi().getBundleProducts(viewSeq)
			.enqueue(new OnRetrofitCallback<BaseModel<BundleProductsResultApiModel>>() {

				@Override
				public void onFailure(@NonNull final Throwable throwable) {
					observableBundleProductsUiModel.setValue(null);
				}

				@Override
				public void onResponse(@NonNull final BaseModel<BundleProductsResultApiModel> baseModel) {
					BundleProductsResultApiModel result = baseModel.getResult();
					if (result == null) {
						observableBundleProductsUiModel.setValue(null);
						return;
					}
					BundleProductsResultUiModel uiModel = result.toUiModel();

					observableBundleProductsUiModel.setValue(uiModel);
				}
			});
	}

	/**
	 * Does nothing until playbackInfo is set by loadData, saveData, setPlaybackInfo or a completed
	 * load. The viewSeq and media type are taken from that PlaybackInfo.
	 */
	public void fetchPlayerCompletionInfo() {
		if (playbackInfo == null) {
			return;
		}

		fetchRecommendProducts(playbackInfo.getViewSeq(), playbackInfo.getMediaType());
	}

	public void fetchShareShortUrl(MediaType mediaType, int contentSeq) {
		// Only MOVIE maps to the movie path; every other media type, including null, is requested
		// as an episode.
		ContentType contentType = (mediaType == MediaType.MOVIE) ? ContentType.MOVIE : ContentType.EPISODE;
		ShortUrlApiClient.INSTANCE.getApi().getShortUrl(contentType.getPathName(), contentSeq).enqueue(new OnRetrofitCallback<BaseModel<String>>() {
			@Override
			public void onFailure(@NonNull final Throwable throwable) {
				observableShareShortUrl.setValue(null);
			}

			@Override
			public void onResponse(@NonNull final BaseModel<String> shortUrlResponse) {
				// The result may itself be null, and it is posted unchanged.
				observableShareShortUrl.setValue(shortUrlResponse.getResult());
			}
		});
	}

	/**
	 * A PlaybackInfo extra takes precedence. When one is present, playbackInfoDataSource is not
	 * touched and keeps any value from an earlier call. If neither extra exists, this throws. The
	 * playbackInfo field is overwritten with null before the data-source lookup.
	 */
	public void loadData(final Intent intent) throws IllegalStateException {
		playbackInfo = intent.getParcelableExtra("argsPlaybackInfo");
		if (playbackInfo != null) {
			sourceType = playbackInfo.getSourceType();
			return;
		}

		playbackInfoDataSource = intent.getParcelableExtra("argsPlaybackInfoDataSource");
		if (playbackInfoDataSource == null) {
			throw new IllegalStateException("invalid state");
		}

		sourceType = SourceType.of(playbackInfoDataSource);
	}

	/**
	 * Reads the same two keys that saveData writes, so state saved there is restored here with the
	 * same precedence and the same exception when both are missing.
	 */
	public void loadData(final Bundle bundle) throws IllegalStateException {
		playbackInfo = bundle.getParcelable("argsPlaybackInfo");
		if (playbackInfo != null) {
			sourceType = playbackInfo.getSourceType();
			return;
		}

		playbackInfoDataSource = bundle.getParcelable("argsPlaybackInfoDataSource");
		if (playbackInfoDataSource == null) {
			throw new IllegalStateException("invalid state");
		}

		sourceType = SourceType.of(playbackInfoDataSource);
	}

	/**
	 * A non-null snapshot replaces the stored PlaybackInfo before saving, so a restore resumes
	 * from the latest player state. When both values exist, both keys are written, and loadData
	 * will then prefer the PlaybackInfo.
	 */
	public void saveData(Bundle outState, @Nullable PlaybackInfo playerSnapshot) {
		if (playerSnapshot != null) {
			this.playbackInfo = playerSnapshot;
		}
		if (this.playbackInfo != null) {
			outState.putParcelable("argsPlaybackInfo", this.playbackInfo);
		}
		if (playbackInfoDataSource != null) {
			outState.putParcelable("argsPlaybackInfoDataSource", playbackInfoDataSource);
		}
	}

	/**
	 * Has three outcomes. An existing PlaybackInfo is published at once. A missing data source
	 * publishes null. Otherwise the PlaybackInfo is loaded asynchronously and published when the
	 * load completes.
	 */
	public void loadPlaybackInfo() {
		if (playbackInfo != null) {
			observablePlaybackInfo.setValue(playbackInfo);
			return;
		}

		if (playbackInfoDataSource == null) {
			observablePlaybackInfo.setValue(null);
			return;
		}

		// sourceType is read only when the contents id is not positive. A Widevine source without
		// a valid id is logged with diagnostics, shown a toast and answered with null. A
		// non-Widevine source with the same id still goes on to load.
		if (playbackInfoDataSource.getPlayableModel().getContentsId() <= 0 && sourceType.isWidevine()) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "loadPlaySource", McmsLogType.INVALID_STATE)
				.addBaseInfo("playableModel contentId is " + playbackInfoDataSource.getPlayableModel().getContentsId())
				.addBaseInfo("network connected : " + NetworkUtils.isNetworkConnected())
				.addBaseInfo("sourceType : " + sourceType)
				.parseModel(playbackInfoDataSource.getPlayableModel())
				.parseModel(playbackInfoDataSource.getPlayableModel().getDownloadEntity())
				.build());
			NToast.showLong(R.string.unknown_error);
			observablePlaybackInfo.setValue(null);
			return;
		}

		McmsLogger.i(TAG, "loadPlaybackInfo", McmsLogType.MODEL_INFO, "playableModel info. contentsId: " + playbackInfoDataSource.getPlayableModel().getContentsId(),
			playbackInfoDataSource.getPlayableModel());

		// The loaded value is stored before it is published. Observers reacting to it then see the
		// same value in getFullScreenMode, getPurchaseId and the fetch methods. The lambda's
		// playbackInfo parameter shadows the field. Unit.INSTANCE satisfies the Kotlin function
		// type.
		new PlaybackInfoLoader().load(ViewModelKt.getViewModelScope(this), playbackInfoDataSource, playbackInfo -> {
			setPlaybackInfo(playbackInfo);
			observablePlaybackInfo.setValue(playbackInfo);
			return Unit.INSTANCE;
		});
	}

	public void setPlaybackInfo(@Nullable PlaybackInfo playbackInfo) {
		this.playbackInfo = playbackInfo;
	}

	/**
	 * Prefers the PlaybackInfo, then derives the mode from the playable model's video type. If
	 * neither exists, it logs a warning and falls back to EXPAND.
	 */
	public FullScreenMode getFullScreenMode() {
		if (playbackInfo != null) {
			return playbackInfo.getFullScreenMode();
		} else if (playbackInfoDataSource != null) {
			return FullScreenMode.from(playbackInfoDataSource.getPlayableModel().getVideoType());
		} else {
			NLogger.w(TAG, "getFullScreenMode", "cannot figure out FullScreenMode. so we just return EXPAND as a default value");
			return FullScreenMode.EXPAND;
		}
	}

	public void fetchSeekPreviewThumbnails() {
		// Skipped for file sources, before a PlaybackInfo exists, or when the contents id is not
		// positive. sourceType is read first, so loadData must have set it.
		if (sourceType.isFile() || playbackInfo == null || playbackInfo.getContentsId() <= 0) {
			return;
		}

		SeekPreviewApiClient.INSTANCE.getApi()
				.getSeekPreviewThumbnails(playbackInfo.getContentsId(), "LOW", NidLoginManager.INSTANCE.getNaverFullId())
				.enqueue(new OnRetrofitCallback<BaseModel<SeekPreviewThumbnailResult>>() {
					@Override
					public void onFailure(@NonNull final Throwable throwable) {
						observableSeekPreviewThumbnailUiModel.setValue(null);
					}

					@Override
					public void onResponse(@NonNull final BaseModel<SeekPreviewThumbnailResult> seekPreviewThumbnailResultBaseModel) {
						SeekPreviewThumbnailResult seekPreviewThumbnailResult = seekPreviewThumbnailResultBaseModel.getResult();
						if (seekPreviewThumbnailResult == null) {
							onFailure(new IllegalStateException("result is null"));
							return;
						}
						SeekPreviewThumbnailUiModel seekPreviewThumbnailUiModel = seekPreviewThumbnailResult.toUiModel();

						// A result that converts but fails isNotValid is treated like a missing
						// result, and null is posted.
						if (seekPreviewThumbnailUiModel.isNotValid()) {
							onFailure(new IllegalStateException("uiModel is not valid. uiModel : " + seekPreviewThumbnailUiModel));
							return;
						}

						// Prefetching starts before observers are notified, so the disk downloads
						// are already queued when the UI first asks for a thumbnail.
						prefetchSeekPreviewThumbnails(seekPreviewThumbnailUiModel);
						observableSeekPreviewThumbnailUiModel.setValue(seekPreviewThumbnailUiModel);
					}
				});
	}

	/**
	 * Returns without prefetching for an invalid model or an empty URL list. Each URL gets its own
	 * disk-cache prefetch, and its data source is tracked for cancellation.
	 */
	private void prefetchSeekPreviewThumbnails(@NonNull final SeekPreviewThumbnailUiModel seekPreviewThumbnailUiModel) {
		if (seekPreviewThumbnailUiModel.isNotValid()) {
			return;
		}

		List<String> urls = seekPreviewThumbnailUiModel.getAllThumbnailUrls();
		if (CollectionUtils.isEmpty(urls)) {
			return;
		}

		for (String url : urls) {
			// An empty URL becomes Uri.EMPTY instead of being parsed, so every URL in the list
			// still produces a request.
			ImageRequest imageRequest = ImageRequest.fromUri(StringUtils.isEmpty(url) ? Uri.EMPTY : Uri.parse(url));
			DataSource<Void> dataSource = Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, null);
			prefetchDataSources.add(new WeakReference<>(dataSource));
		}
	}

	/** Fresco prefetch 요청을 전부 cancel 한다. */
	public void cancelPrefetchRequests() {
		if (CollectionUtils.isEmpty(prefetchDataSources)) {
			return;
		}

		// Only data sources that are still reachable are closed; references that have already been
		// collected are skipped. Clearing the list afterwards makes a second call a no-op until
		// new prefetches are added.
		for (WeakReference<DataSource<?>> dataSourceWeakReference : prefetchDataSources) {
			DataSource<?> dataSource = dataSourceWeakReference.get();
			if (dataSource != null) {
				dataSource.close();
			}
		}

		prefetchDataSources.clear();
	}

	/**
	 * Ignored until a PlaybackInfo exists, because every command needs its media type. A success
	 * whose first product has a liquid sequence number of 0 is logged and dropped. Otherwise the
	 * purchase is broadcast, and a play or update command is issued. Any non-success result issues
	 * a cancel command carrying the trailer flag.
	 */
	public void handleNPayBillingResult(@NonNull final NPayBillingResult billingResult) {
		if (playbackInfo == null) {
			return;
		}

		if (billingResult instanceof NPayBillingResult.Success) {
			NPayBillingResult.Success success = (NPayBillingResult.Success)billingResult;
			NPaymentCompletedModel completedModel = success.getNPaymentCompletedModel();
			if (completedModel.getLiquidSeqNoAtFirstProduct() == 0) {
				NLogger.e(TAG, "onNPayBillingResult", "RESULT_NPAY_BILLING_SUCCEED but NPaymentCompletedModel invalid");
				return;
			}

			NPlayerPurchaseStateDelegator.INSTANCE.notifyContentsPurchased(completedModel);

			// For example, a QUICK_VIEW purchase of a paid product plays the first product's
			// viewSeq. A free QUICK_VIEW product, or any other view type, only sends an update
			// command for that viewSeq.
			if (completedModel.getQuickViewType() == QuickViewType.QUICK_VIEW && !completedModel.isFreeAtFirstProduct()) {
				observableNextPlayCommand.setValue(NextPlayCommand.createPlayCommand(playbackInfo.getMediaType(),
					completedModel.getViewSeqAtFirstProduct()));
			} else {
				observableNextPlayCommand.setValue(NextPlayCommand.createUpdateCommand(playbackInfo.getMediaType(),
					completedModel.getViewSeqAtFirstProduct()));
			}
		} else {
			observableNextPlayCommand.setValue(NextPlayCommand.createCancelCommand(playbackInfo.getMediaType(),
				playbackInfo.getSourceType().isTrailer()));
		}
	}

	/**
	 * Checks the data source before the PlaybackInfo, the opposite order from getFullScreenMode.
	 * Returns -1 when neither has been loaded.
	 */
	public int getPurchaseId() {
		if (playbackInfoDataSource != null) {
			return playbackInfoDataSource.getPurchaseId();
		} else if (playbackInfo != null) {
			return playbackInfo.getPurchaseId();
		} else {
			return -1;
		}
	}

	/**
	 * Each observe method binds the observer to the owner's lifecycle. Values posted while the
	 * owner is inactive are delivered when it becomes active again, and the observer is removed
	 * when the owner is destroyed.
	 */
	public void observePlaybackInfo(final LifecycleOwner owner, final Observer<PlaybackInfo> observer) {
		observablePlaybackInfo.observe(owner, observer);
	}

	public void observeNextEpisodePlayCommand(final LifecycleOwner owner, final Observer<? super NextPlayCommand> observer) {
		observableNextPlayCommand.observe(owner, observer);
	}

	public void observeEpisodeContextUiModel(final LifecycleOwner owner, final Observer<? super EpisodeContextUiModel> observer) {
		observableEpisodeContextUiModel.observe(owner, observer);
	}

	public void observeRecommendProducts(final LifecycleOwner owner, final Observer<? super List<RecommendProductDataUiModel>> observer) {
		observableRecommendProducts.observe(owner, observer);
	}

	public void observeBundleProductsResultUiModel(final LifecycleOwner owner, final Observer<? super BundleProductsResultUiModel> observer) {
		observableBundleProductsUiModel.observe(owner, observer);
	}

	public void observeShareShortUrl(final LifecycleOwner owner, final Observer<? super String> observer) {
		observableShareShortUrl.observe(owner, observer);
	}

	public void observeSeekPreviewThumbnailUiModel(final LifecycleOwner owner, final Observer<? super SeekPreviewThumbnailUiModel> observer) {
		observableSeekPreviewThumbnailUiModel.observe(owner, observer);
	}
}
