/*
 * Holds a player screen's playback state and fetches the extra data shown around playback.
 * loadData restores either a PlaybackInfo or a PlaybackInfoDataSource from an Intent or a saved
 * Bundle and sets sourceType, so it is expected to run first, since those fields start unset.
 * loadPlaybackInfo then publishes the PlaybackInfo directly or resolves it asynchronously from the
 * data source. Results for next episode, recommendations, other products, share URL and
 * seek-preview thumbnails each go into their own observable field, with null on failure or empty
 * results. handleNPayBillingResult turns a payment result into a NextPlayCommand for the screen.
 */
package com.nhn.android.navertv.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l0;
import androidx.lifecycle.x;
import androidx.lifecycle.z;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.constants.ContentType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.DetailApiV1Client;
import com.nhn.android.navertv.network.client.HomeApiV1Client;
import com.nhn.android.navertv.network.client.SeekPreviewApiClient;
import com.nhn.android.navertv.network.client.ShortUrlApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.network.client.model.otherproducts.OtherProductResult;
import com.nhn.android.navertv.network.client.model.otherproducts.OtherProductResultUiModel;
import com.nhn.android.navertv.network.client.model.recommends.RecommendProductResult;
import com.nhn.android.navertv.network.client.model.seekpreview.SeekPreviewThumbnailResult;
import com.nhn.android.navertv.network.client.model.seekpreview.SeekPreviewThumbnailUiModel;
import com.nhn.android.navertv.play.NPlayerPurchaseStateDelegator;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.repository.EpisodeRepository;
import com.nhn.android.navertv.repository.RepositoryProvider;
import com.nhn.android.navertv.statistics.branch.BranchEventManager;
import com.nhn.android.navertv.statistics.branch.event.PurchaseBranchEvent;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.parceler.Parcels;

public class PlayerViewModel extends ViewModel {

	private static final String TAG = PlayerViewModel.class.getSimpleName();

	/**
	 * Set only by loadData, either from playbackInfo's own source type or through SourceType.of on
	 * the data source. It decides whether seek previews are fetched and whether the Widevine
	 * contents-id check in loadPlaybackInfo applies.
	 */
	private SourceType sourceType;
	/**
	 * loadData reads playbackInfo first and reads playbackInfoDataSource only when playbackInfo is
	 * absent. playbackInfo is later also filled by the loader callback, setPlaybackInfo and
	 * saveData.
	 */
	@Nullable
	private PlaybackInfo playbackInfo;
	@Nullable
	private PlaybackInfoDataSource playbackInfoDataSource;

	/**
	 * DataSource에서 Prefetch를 한 이후 해당 DataSource에 참조를 줘서 memory leak을 발생시키지 않기 위해 WeakReference로 가진다.
	 */
	private final List<WeakReference<DataSource<?>>> prefetchDataSources = CollectionUtils.newArrayList();

	/**
	 * Taken once from the provider when the view model is created and used only by
	 * fetchNextEpisode.
	 */
	private final EpisodeRepository episodeRepository = RepositoryProvider.INSTANCE.get(EpisodeRepository.class);

	/**
	 * Each field below carries one kind of result to the screen. A null value means the fetch
	 * failed or had nothing to show, so observers must handle null.
	 */
	private final x<PlaybackInfo> observablePlaybackInfo = new x<>();
	private final z<NextPlayCommand> observableNextPlayCommand = new z<>();
	private final z<NextEpisodeUiModel> observableNextEpisodeUiModel = new z<>();
	private final z<OtherProductResultUiModel> observableOtherProductsResultUiModel = new z<>();
	private final z<List<BaseProduct>> observableRecommendProducts = new z<>();
	private final z<String> observableShareShortUrl = new z<>();
	private final z<SeekPreviewThumbnailUiModel> observableSeekPreviewThumbnailUiModel = new z<>();

	/**
	 * The observe methods only register the observer with the given lifecycle owner. They start no
	 * fetch, so the matching fetch or load method must be called separately.
	 */
	public void observePlaybackInfo(LifecycleOwner lifecycleOwner, Observer<PlaybackInfo> observer) {
		observablePlaybackInfo.observe(lifecycleOwner, observer);
	}

	public void observeNextEpisodePlayCommand(LifecycleOwner lifecycleOwner, Observer<? super NextPlayCommand> observer) {
		observableNextPlayCommand.observe(lifecycleOwner, observer);
	}

	public void observeOtherProductsResultUiModel(LifecycleOwner lifecycleOwner, Observer<? super OtherProductResultUiModel> observer) {
		observableOtherProductsResultUiModel.observe(lifecycleOwner, observer);
	}

	public void observeRecommendProducts(LifecycleOwner lifecycleOwner, Observer<? super List<BaseProduct>> observer) {
		observableRecommendProducts.observe(lifecycleOwner, observer);
	}

	public void observeNextEpisodeUiModel(LifecycleOwner lifecycleOwner, Observer<? super NextEpisodeUiModel> observer) {
		observableNextEpisodeUiModel.observe(lifecycleOwner, observer);
	}

	public void observeShareShortUrl(LifecycleOwner lifecycleOwner, Observer<? super String> observer) {
		observableShareShortUrl.observe(lifecycleOwner, observer);
	}

	public void observeSeekPreviewThumbnailUiModel(LifecycleOwner lifecycleOwner, Observer<? super SeekPreviewThumbnailUiModel> observer) {
		observableSeekPreviewThumbnailUiModel.observe(lifecycleOwner, observer);
	}

	/**
	 * Completion callback for PlaybackInfoLoader. It stores the info before notifying observers,
	 * so getPurchaseId, the fetch methods and saveData already see it. It returns Unit so the
	 * method reference fits a callback that expects a Unit result.
	 */
	private Unit updatePlaybackInfo(PlaybackInfo playbackInfo) {
		setPlaybackInfo(playbackInfo);
		observablePlaybackInfo.setValue(playbackInfo);
		return Unit.INSTANCE;
	}

	/**
	 * Fallback fetch used when recommendations are missing. A non-positive id skips the request
	 * and leaves the observable untouched.
	 */
	private void fetchOtherProducts(final int originalContentId, final MediaType mediaType) {
		if (originalContentId <= 0) {
			return;
		}
		DetailApiV1Client.INSTANCE.getApi().getOtherProducts(originalContentId, mediaType).enqueue(new OnRetrofitCallback<BaseModel<OtherProductResult>>() {
			@Override
			public void onFailure(@NonNull final Throwable throwable) {
				observableOtherProductsResultUiModel.setValue(null);
			}

			@Override
			public void onResponse(@NonNull final BaseModel<OtherProductResult> otherProductResultBaseModel) {
				// A null result and an all-empty UI model both publish null, so observers see
				// either a model with content or null.
				OtherProductResult otherProductResult = otherProductResultBaseModel.getResult();
				if (otherProductResult == null) {
					observableOtherProductsResultUiModel.setValue(null);
					return;
				}
				OtherProductResultUiModel otherProductResultUiModel = otherProductResult.toUiModel();

				if (otherProductResultUiModel.isListAllEmpty()) {
					observableOtherProductsResultUiModel.setValue(null);
				} else {
					observableOtherProductsResultUiModel.setValue(otherProductResultUiModel);
				}
			}
		});
	}

	/**
	 * Requests recommendations by media type only. The content id is checked here but used only
	 * when the request fails or returns an empty list; then null is published and other products
	 * for that id are fetched. Example: an empty recommend list publishes null and then calls
	 * fetchOtherProducts with the same id and media type.
	 */
	private void fetchRecommendProducts(final int originalContentId, final MediaType mediaType) {
		if (originalContentId <= 0) {
			return;
		}
		HomeApiV1Client.INSTANCE.getApi().getRecommendList(mediaType).enqueue(new OnRetrofitCallback<BaseModel<RecommendProductResult>>() {
			@Override
			public void onFailure(@NonNull final Throwable throwable) {
				observableRecommendProducts.setValue(null);
				fetchOtherProducts(originalContentId, mediaType);
			}

			@Override
			public void onResponse(@NonNull final BaseModel<RecommendProductResult> recommendProductResultBaseModel) {
				RecommendProductResult recommendProductResult = recommendProductResultBaseModel.getResult();
				if (recommendProductResult != null && CollectionUtils.isNotEmpty(recommendProductResult.getRecommendList())) {
					// Publishes a copy, so later changes to the response's list do not reach
					// observers.
					observableRecommendProducts.setValue(new ArrayList<>(recommendProductResult.getRecommendList()));
				} else {
					observableRecommendProducts.setValue(null);
					fetchOtherProducts(originalContentId, mediaType);
				}
			}
		});
	}

	/**
	 * SeekPreviewThumbnail 이미지는 미리 다운로드를 해둔다.
	 */
	private void prefetchSeekPreviewThumbnails(@NonNull SeekPreviewThumbnailUiModel seekPreviewThumbnailUiModel) {
		// Invalid models and empty URL lists start no downloads.
		if (seekPreviewThumbnailUiModel.isNotValid()) {
			return;
		}

		List<String> thumbnailUrls = seekPreviewThumbnailUiModel.getAllThumbnailUrls();
		if (CollectionUtils.isEmpty(thumbnailUrls)) {
			return;
		}

		for (String url : thumbnailUrls) {
			// An empty URL becomes Uri.EMPTY rather than being skipped, so each URL in the list
			// starts exactly one prefetch request.
			final ImageRequest imageRequest = ImageRequest.fromUri(StringUtils.isEmpty(url) ? Uri.EMPTY : Uri.parse(url));
			final DataSource<Void> dataSource = Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, null);
			// The list grows by one entry per URL on every call and is emptied only by
			// cancelPrefetchRequests.
			prefetchDataSources.add(new WeakReference<>(dataSource));
		}
	}

	/**
	 * Closes each prefetch that is still reachable and skips entries whose data source is already
	 * gone. The list is cleared in both cases, so a later prefetch starts from an empty list.
	 */
	public void cancelPrefetchRequests() {
		if (CollectionUtils.isEmpty(prefetchDataSources)) {
			return;
		}

		for (WeakReference<DataSource<?>> weakReference : prefetchDataSources) {
			final DataSource<?> dataSource = weakReference.get();
			if (dataSource != null) {
				dataSource.close();
			}
		}

		prefetchDataSources.clear();
	}

    /**
     * Delegates to the repository. On failure it publishes null rather than keeping the previous
     * next-episode value.
     */
    public void fetchNextEpisode(int contentId) {
        episodeRepository.fetchNextEpisode(contentId, new CallableCallback<NextEpisodeUiModel>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableNextEpisodeUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull NextEpisodeUiModel result) {
                observableNextEpisodeUiModel.setValue(result);
            }
        });
    }

	/**
	 * Does nothing until playbackInfo is set. For BROADCASTING it also requests the next episode,
	 * keyed by the purchase id rather than the contents id. For every media type it starts the
	 * recommendation fetch, which may fall back to other products.
	 */
	public void fetchPlayerCompletionInfo() {
		if (this.playbackInfo == null) {
			return;
		}

		if (this.playbackInfo.getMediaType() == MediaType.BROADCASTING) {
			fetchNextEpisode(this.playbackInfo.getPurchaseId());
		}
		fetchRecommendProducts(this.playbackInfo.getContentsId(), this.playbackInfo.getMediaType());
	}

	/**
	 * Only a non-file source with a loaded playbackInfo and a positive contents id sends a
	 * request. Otherwise nothing is published.
	 */
	public void fetchSeekPreviewThumbnails() {
		if (!sourceType.isFile()) {
			if (this.playbackInfo != null && playbackInfo.getContentsId() > 0) {
				SeekPreviewApiClient.INSTANCE.getApi()
						.getSeekPreviewThumbnails(playbackInfo.getContentsId(), "LOW", NLoginManager.getNaverFullId())
						.enqueue(new OnRetrofitCallback<BaseModel<SeekPreviewThumbnailResult>>() {
							@Override
							public void onFailure(@NonNull Throwable throwable) {
								observableSeekPreviewThumbnailUiModel.setValue(null);
							}

							@Override
							public void onResponse(@NonNull BaseModel<SeekPreviewThumbnailResult> seekPreviewThumbnailResultBaseModel) {
								SeekPreviewThumbnailResult seekPreviewThumbnailResult = seekPreviewThumbnailResultBaseModel.getResult();
								if (seekPreviewThumbnailResult == null) {
									// A null result or an invalid UI model goes through onFailure,
									// so every error path publishes null.
									onFailure(new IllegalStateException("result is null"));
								} else {
									SeekPreviewThumbnailUiModel uiModel = seekPreviewThumbnailResult.toUiModel();
									if (uiModel.isNotValid()) {
										onFailure(new IllegalStateException("uiModel is not valid. uiModel : " + uiModel));
									} else {
										// Prefetching starts before publishing, so the thumbnail
										// downloads are already under way when observers receive
										// the model.
										prefetchSeekPreviewThumbnails(uiModel);
										observableSeekPreviewThumbnailUiModel.setValue(uiModel);
									}
								}
							}
						});
			}
		}
	}

	/**
	 * MOVIE maps to the movie content type and every other media type maps to episode. The result
	 * string is published as is, which may be null.
	 */
	public void fetchShareShortUrl(MediaType mediaType, int contentsId) {
		ContentType contentType = mediaType == MediaType.MOVIE ? ContentType.MOVIE : ContentType.EPISODE;
		ShortUrlApiClient.INSTANCE.getApi().getShortUrl(contentType.getPathName(), contentsId)
				.enqueue(new OnRetrofitCallback<BaseModel<String>>() {
					@Override
					public void onFailure(@NonNull Throwable throwable) {
						observableShareShortUrl.setValue(null);
					}

					@Override
					public void onResponse(@NonNull BaseModel<String> stringBaseModel) {
						observableShareShortUrl.setValue(stringBaseModel.getResult());
					}
				});
	}

	/**
	 * Prefers the data source's purchase id over playbackInfo's and returns -1 when neither is
	 * loaded.
	 */
	public int getPurchaseId() {
        if (playbackInfoDataSource != null) {
            return playbackInfoDataSource.getPurchaseId();
        }
		if (playbackInfo != null) {
			return playbackInfo.getPurchaseId();
		}
		return -1;
	}

	/**
	 * Ignored until playbackInfo exists. Any result code other than the success code publishes a
	 * cancel command with the current purchase id and trailer flag.
	 */
	public void handleNPayBillingResult(int resultCode, Intent data) {
		if (playbackInfo == null) {
		    return;
        }
		// 2201: NPay billing succeeded
		if (resultCode == 2201) {
			if (data == null) {
                return;
            }

			// The extra holds a Parceler-wrapped model. A missing model or a zero first-product
			// seq no is logged and ends handling with no command, unlike a non-success code, which
			// still publishes a cancel command.
			final NPaymentCompletedModel paymentCompletedModel = Parcels.unwrap(data.getParcelableExtra("resultNPaymentCompletedModel"));
			if (paymentCompletedModel == null || paymentCompletedModel.getLiquidSeqNoAtFirstProduct() == 0) {
				NLogger.e(TAG, "onNPayBillingResult", "RESULT_NPAY_BILLING_SUCCEED but NPaymentCompletedModel invalid");
				return;
			}

			{
				final NPayPurchaseModel purchaseModel = paymentCompletedModel.getNPayPurchaseModel();
				if (purchaseModel != null) {
					final int seasonViewSeq = purchaseModel.getSeasonViewSeq();
					// The branch purchase event is sent only when a purchase model exists with a
					// positive season view seq. Otherwise the rest of the success handling
					// continues without it.
					if (seasonViewSeq > 0) {
						BranchEventManager.INSTANCE.send(new PurchaseBranchEvent(paymentCompletedModel, seasonViewSeq, playbackInfo.getVideoTitle()));
					}
				}
			}

			// Purchase state is announced before any next-play command is published.
			NPlayerPurchaseStateDelegator.INSTANCE.notifyContentsPurchased(paymentCompletedModel);

			// A quick-view purchase of a paid first product plays that product through
			// createNextPlay and returns, skipping the update commands below.
			if (paymentCompletedModel.getQuickViewType() == QuickViewType.QUICK_VIEW && !paymentCompletedModel.isFreeAtFirstProduct()) {
				observableNextPlayCommand.setValue(NextPlayCommand.createNextPlay(
						playbackInfo.getMediaType(),
						paymentCompletedModel.getLiquidSeqNoAtFirstProduct(),
						paymentCompletedModel.getViewSeqAtFirstProduct()
				));
				return;
			}
			// Otherwise an update command is published. Broadcasting keeps the current purchase id
			// and other media types use the first product's seq no; both use the first product's
			// view seq.
			if (playbackInfo.getMediaType() == MediaType.BROADCASTING) {
				observableNextPlayCommand.setValue(NextPlayCommand.createUpdateNextPlay(
						playbackInfo.getMediaType(),
						playbackInfo.getPurchaseId(),
						paymentCompletedModel.getViewSeqAtFirstProduct()
				));
			} else {
				observableNextPlayCommand.setValue(NextPlayCommand.createUpdateNextPlay(
						playbackInfo.getMediaType(),
						paymentCompletedModel.getLiquidSeqNoAtFirstProduct(),
						paymentCompletedModel.getViewSeqAtFirstProduct()
				));
			}
		} else {
			observableNextPlayCommand.setValue(NextPlayCommand.createCancelNextPlay(playbackInfo.getMediaType(), playbackInfo.getPurchaseId(), playbackInfo.getSourceType().isTrailer()));
		}
	}

	/**
	 * Reads argsPlaybackInfo first and falls back to argsPlaybackInfoDataSource. It throws
	 * IllegalStateException when both are absent, and sourceType comes from whichever value is
	 * found.
	 */
	public void loadData(Intent intentArguments) throws IllegalStateException {
		playbackInfo = intentArguments.getParcelableExtra("argsPlaybackInfo");
		if (playbackInfo != null) {
			sourceType = playbackInfo.getSourceType();
		} else {
			playbackInfoDataSource = intentArguments.getParcelableExtra("argsPlaybackInfoDataSource");
			if (playbackInfoDataSource == null) {
				throw new IllegalStateException("invalid state");
			}
			sourceType = SourceType.of(playbackInfoDataSource);
		}
	}

	/**
	 * Same as the Intent overload but reads the keys that saveData writes, so saved state
	 * round-trips through the Bundle.
	 */
	public void loadData(Bundle resumeState) throws IllegalStateException {
		playbackInfo = resumeState.getParcelable("argsPlaybackInfo");
		if (playbackInfo != null) {
			sourceType = playbackInfo.getSourceType();
		} else {
			playbackInfoDataSource = resumeState.getParcelable("argsPlaybackInfoDataSource");
			if (playbackInfoDataSource == null) {
				throw new IllegalStateException("invalid state");
			}
			sourceType = SourceType.of(playbackInfoDataSource);
		}
	}

	/**
	 * Publishes playbackInfo at once when it is present and publishes null when there is nothing
	 * to load. Otherwise it resolves the info asynchronously through PlaybackInfoLoader.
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

		// A Widevine source whose playable model has no positive contents id is logged with
		// network and model details. A toast is then shown and null is published instead of
		// loading.
		if (playbackInfoDataSource.getPlayableModel().getContentsId() <= 0 && sourceType.isWidevine()) {
			NLogger.print(
					McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "loadPlaySource", McmsLogType.INVALID_STATE)
							.addBaseInfo("playableModel contentId is " + playbackInfoDataSource.getPlayableModel().getContentsId())
							.addBaseInfo("network connected : " + NetworkUtils.isNetworkConnected())
							.addBaseInfo("sourceType : " + sourceType)
							.parseModel(playbackInfoDataSource.getPlayableModel())
							.parseModel(playbackInfoDataSource.getPlayableModel().getDownloadEntity())
							.build()
			);
			NToast.showLong(R.string.unknown_error);
			observablePlaybackInfo.setValue(null);
			return;
		}

		McmsLogger.i(TAG, "loadPlaybackInfo", McmsLogType.MODEL_INFO,
				"playableModel info. contentsId: " + playbackInfoDataSource.getPlayableModel().getContentsId(),
				playbackInfoDataSource.getPlayableModel()
		);

		// The loaded info arrives in updatePlaybackInfo, which stores it and then publishes it.
		new PlaybackInfoLoader().load(
				l0.a(this),
				playbackInfoDataSource,
				this::updatePlaybackInfo
		);
	}

	/**
	 * A non-null argument replaces the stored playbackInfo before saving. Each of the two values
	 * is written only when present, under the keys that loadData(Bundle) reads.
	 */
	public void saveData(Bundle outState, @Nullable PlaybackInfo playbackInfo) {
		if (playbackInfo != null) {
			this.playbackInfo = playbackInfo;
		}
		if (this.playbackInfo != null) {
			outState.putParcelable("argsPlaybackInfo", this.playbackInfo);
		}
		if (playbackInfoDataSource != null) {
			outState.putParcelable("argsPlaybackInfoDataSource", playbackInfoDataSource);
		}
	}

	/**
	 * Replaces the stored value without notifying observers. updatePlaybackInfo is the path that
	 * also publishes it.
	 */
	public void setPlaybackInfo(@Nullable PlaybackInfo playbackInfo) {
		this.playbackInfo = playbackInfo;
	}
}
