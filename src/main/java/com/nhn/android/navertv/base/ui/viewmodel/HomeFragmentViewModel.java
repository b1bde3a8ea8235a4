/*
 * Loads the sections of a home screen for either movie or broadcasting media. Each section starts
 * its own asynchronous Retrofit request, maps the response into UI models and publishes them
 * through its own MutableLiveData. Failures and empty results publish null, except the big banner
 * section, which publishes a single INVALID placeholder. fetchData picks the set of sections for
 * the media type and creates a fresh CountDownLatch; notifyCountDownChanged counts it down and
 * republishes it, and isDataLoadedAtLeastOnce turns true once it reaches zero. Helper methods
 * split event and ranking lists into pager fragments and return collapsed or expanded category
 * lists from the last category value.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.base.constants.CategoryGroupType;
import com.nhn.android.navertv.base.constants.CategoryProductType;
import com.nhn.android.navertv.base.constants.EventThumbnailType;
import com.nhn.android.navertv.base.constants.FreeBroadcastYnType;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MorePeriodType;
import com.nhn.android.navertv.base.constants.NoticeType;
import com.nhn.android.navertv.base.constants.OrderType;
import com.nhn.android.navertv.base.constants.PriceType;
import com.nhn.android.navertv.base.constants.ThemeType;
import com.nhn.android.navertv.base.constants.VodType;
import com.nhn.android.navertv.base.listener.OnEventItemClickListener;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.membership.MembershipManager;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.EventApiClient;
import com.nhn.android.navertv.base.network.client.FreeGiftApiClient;
import com.nhn.android.navertv.base.network.client.HomeApiV2Client;
import com.nhn.android.navertv.base.network.client.HomePopupApiClient;
import com.nhn.android.navertv.base.network.client.NoticeApiClient;
import com.nhn.android.navertv.base.network.client.RankingApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerItem;
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerType;
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerUiModel;
import com.nhn.android.navertv.base.network.client.model.category.CategoryProductManager;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryGroupDataUiModel;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryGroupResult;
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductDataUiModel;
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams;
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductResult;
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel;
import com.nhn.android.navertv.base.network.client.model.event.EventListResult;
import com.nhn.android.navertv.base.network.client.model.event.EventListResultUiModel;
import com.nhn.android.navertv.base.network.client.model.homepopup.HomePopupApiModel;
import com.nhn.android.navertv.base.network.client.model.homepopup.HomePopupListUiModel;
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProduct;
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProductUiModel;
import com.nhn.android.navertv.base.network.client.model.notice.NoticeListApiModel;
import com.nhn.android.navertv.base.network.client.model.notice.NoticeUiModel;
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductData;
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel;
import com.nhn.android.navertv.base.network.client.model.ranking.RankingResult;
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundleResult;
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundleResultUiModel;
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel;
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendResult;
import com.nhn.android.navertv.base.preference.AppConfigPreference;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.fragment.EventListPagerItemFragment;
import com.nhn.android.navertv.base.ui.fragment.TopRankingPagerItemFragment;
import com.nhn.android.navertv.base.ui.model.UiModelsConverter;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;

/**
 * Holds one LiveData per home section. Requests complete independently, so observers must accept
 * the sections arriving in any order and some never becoming non-null.
 */
public class HomeFragmentViewModel extends ViewModel {

    private static final String PLATFORM_TYPE = "VOD_AND";

    /**
     * Page size for the recommend, recently watched, discount, free broadcast and thousand-won
     * product requests, all of which also start at offset 0.
     */
    private static final int PARAM_DEFAULT_ITEM_MAX_COUNT = 10;
    /**
     * Count requested from the ranking API; all returned items are converted, and trimming to a
     * visible count happens later in createTopRankingPagerFragmentList.
     */
    private static final int PARAM_TOP_20_ITEM_MAX_COUNT = 20;
    /**
     * Upper bound passed to the event API; no trimming is applied locally.
     */
    private static final int EVENT_LIST_MAX_SIZE = 6;
    private static final int PARAM_THEME_OFFSET = 0;
    /**
     * Theme request asks for up to this many bundles from PARAM_THEME_OFFSET, and the whole result
     * is published.
     */
    private static final int PARAM_THEME_MAX_COUNT = 100;
    private static final String PARAM_PLATFORM_TYPE = "VOD_ANDROID";
    /**
     * Applied after conversion, so the server may return more banners than are shown.
     */
    private static final int MAX_BIG_BANNER_COUNT = 10;
    /**
     * Counts only gifts that are kept, not gifts read; expired and upcoming gifts do not use up a
     * slot.
     */
    private static final int MAX_GIFT_PRODUCT_COUNT = 3;
    /**
     * Initial count of each load latch; the latch reaches zero after exactly this many
     * notifyCountDownChanged calls for the current load.
     */
    private static final int TOTAL_API_CALL_COUNT = 6;
    /**
     * Replaced on every fetchData call, so notifyCountDownChanged needs fetchData to have run
     * first, or it dereferences a null latch.
     */
    private CountDownLatch requireLoadedLatch;
    /**
     * Both the movie and the broadcast paths request categories with this group type.
     */
    public static final CategoryGroupType CATEGORY_PRODUCT_GROUP_TYPE = CategoryGroupType.GENRE;

    /**
     * Stays null until setOnResponseErrorListener is called.
     */
    @Nullable
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    /**
     * Null means the request failed or came back empty. Big banners instead always get a non-null
     * list, holding a single INVALID entry on failure.
     */
    private final MutableLiveData<List<BigBannerUiModel>> observableBigBannerUiModels = new MutableLiveData<>();
    private final MutableLiveData<List<RecommendProductDataUiModel>> observableRecommendResult = new MutableLiveData<>();
    private final MutableLiveData<EventListResultUiModel> observableEventListResultUiModel = new MutableLiveData<>();
    private final MutableLiveData<List<CategoryProductDataUiModel>> observableFreeBroadcastResult = new MutableLiveData<>();
    private final MutableLiveData<List<RankingProductDataUiModel>> observableRankingProductDataUiModelList = new MutableLiveData<>();
    private final MutableLiveData<List<GiftProductUiModel>> observableGiftProductUiModels = new MutableLiveData<>();
    private final MutableLiveData<CategoryGroupDataUiModel> observableCategoryGroupDataUiModel = new MutableLiveData<>();
    private final MutableLiveData<List<CategoryProductDataUiModel>> observableThousandCategoryProductResult = new MutableLiveData<>();
    private final MutableLiveData<List<RecommendProductDataUiModel>> observableRecentlyResult = new MutableLiveData<>();
    private final MutableLiveData<List<RecommendProductDataUiModel>> observableDiscountResult = new MutableLiveData<>();
    private final MutableLiveData<NoticeUiModel> observableNoticeUiModel = new MutableLiveData<>();
    /**
     * Exposed through getObservableThemeBundleUiModel, whose name differs from this field.
     */
    private final MutableLiveData<ThemeBundleResultUiModel> observableTvodThemeResultUiModel = new MutableLiveData<>();
    private final MutableLiveData<HomePopupListUiModel> observableHomePopupUiModel = new MutableLiveData<>();
    /**
     * Holds the latch of the current load, republished after each countdown so observers can watch
     * progress. Null means no countdown has happened since the last reset.
     */
    private final MutableLiveData<CountDownLatch> observableLoadCompleted = new MutableLiveData<>();

    public MutableLiveData<List<BigBannerUiModel>> getObservableBigBannerUiModels() {
        return observableBigBannerUiModels;
    }

    public MutableLiveData<CategoryGroupDataUiModel> getObservableCategoryGroupDataUiModel() {
        return observableCategoryGroupDataUiModel;
    }

    public MutableLiveData<List<RecommendProductDataUiModel>> getObservableDiscountResult() {
        return observableDiscountResult;
    }

    public MutableLiveData<EventListResultUiModel> getObservableEventListResultUiModel() {
        return observableEventListResultUiModel;
    }

    public MutableLiveData<List<CategoryProductDataUiModel>> getObservableFreeBroadcastResult() {
        return observableFreeBroadcastResult;
    }

    public MutableLiveData<List<GiftProductUiModel>> getObservableGiftProductUiModels() {
        return observableGiftProductUiModels;
    }

    public MutableLiveData<HomePopupListUiModel> getObservableHomePopupUiModel() {
        return observableHomePopupUiModel;
    }

    public MutableLiveData<CountDownLatch> getObservableLoadCompleted() {
        return observableLoadCompleted;
    }

    public MutableLiveData<NoticeUiModel> getObservableNoticeUiModel() {
        return observableNoticeUiModel;
    }

    public MutableLiveData<List<RankingProductDataUiModel>> getObservableRankingProductDataUiModelList() {
        return observableRankingProductDataUiModelList;
    }

    public MutableLiveData<List<RecommendProductDataUiModel>> getObservableRecentlyResult() {
        return observableRecentlyResult;
    }

    public MutableLiveData<List<RecommendProductDataUiModel>> getObservableRecommendResult() {
        return observableRecommendResult;
    }

    public MutableLiveData<ThemeBundleResultUiModel> getObservableThemeBundleUiModel() {
        return observableTvodThemeResultUiModel;
    }

    public MutableLiveData<List<CategoryProductDataUiModel>> getObservableThousandCategoryProductDataUiModels() {
        return observableThousandCategoryProductResult;
    }

    /**
     * Replaces any listener set earlier; the argument must not be null.
     */
    public void setOnResponseErrorListener(@NonNull ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }

    /**
     * Builds one pager fragment per event, in input order, and attaches both click listeners to
     * each fragment before returning the list.
     */
    public List<EventListPagerItemFragment> createEventListPagerItemFragmentList(
            @NonNull List<EventDataUiModel> eventDataUiModelList,
            @NonNull OnEventItemClickListener onEventItemClickListener,
            @NonNull OnItemClickListener<CategoryProductType> categoryProductTypeOnItemClickListener) {
        List<EventListPagerItemFragment> eventListPagerItemFragmentList = new ArrayList<>();
        // Empty input gives an empty, mutable list rather than null, so callers can always set it
        // on an adapter.
        if (CollectionUtils.isEmpty(eventDataUiModelList)) {
            return eventListPagerItemFragmentList;
        }

        for (EventDataUiModel eventDataUiModel : eventDataUiModelList) {
            EventListPagerItemFragment eventListPagerItemFragment = EventListPagerItemFragment.newInstance(eventDataUiModel);
            eventListPagerItemFragment.setListener(onEventItemClickListener, categoryProductTypeOnItemClickListener);
            eventListPagerItemFragmentList.add(eventListPagerItemFragment);
        }
        return eventListPagerItemFragmentList;
    }

    /**
     * Groups the leading ranking items into pages of spanCount items and builds one fragment per
     * page. spanCount must be positive because it is used as a divisor. For example, 20 items with
     * a visible count of 10 and spanCount 4 give pages of 4, 4 and 2 items, so three fragments.
     */
    public List<TopRankingPagerItemFragment> createTopRankingPagerFragmentList(
            @NonNull List<RankingProductDataUiModel> topRankingProductList,
            @NonNull OnItemClickListener<RankingProductDataUiModel> onItemClickListener,
            int spanCount,
            int itemCountThatShouldBeVisiblePerPage) {

        List<TopRankingPagerItemFragment> topRankingPagerItemFragmentList = new ArrayList<>();

        // Caps the number of items placed on pages. If the list is shorter than the requested
        // visible count, every item is used.
        int visibleItemCountPerPage = Math.min(topRankingProductList.size(), itemCountThatShouldBeVisiblePerPage);
        int i = 0;
        List<RankingProductDataUiModel> rankingProductDataUiModelList = null;
        for (RankingProductDataUiModel rankingProductDataUiModel : topRankingProductList) {
            if (i >= visibleItemCountPerPage) {
                break;
            }

            // Evaluated before i is incremented, so it is true at positions 0, spanCount,
            // 2×spanCount and so on. A new page list starts at each of these.
            boolean isNewItemListFirst = i % spanCount == 0;
            // The only place i advances. After the increment, a page closes when it is full or
            // when the last visible item was added. With 10 visible items and span 4, closes
            // happen at i = 4, 8 and 10.
            boolean isNewItemListLast = (++i % spanCount == 0 || i == visibleItemCountPerPage);
            if (isNewItemListFirst) {
                // The first iteration always has i == 0, so the list is created before it is first
                // used on the next line.
                rankingProductDataUiModelList = new ArrayList<>();
            }
            rankingProductDataUiModelList.add(rankingProductDataUiModel);

            // The final page may hold fewer than spanCount items when the visible count is not a
            // multiple of spanCount.
            if (isNewItemListLast) {
                TopRankingPagerItemFragment topRankingPagerItemFragment = TopRankingPagerItemFragment.newInstance(rankingProductDataUiModelList);
                topRankingPagerItemFragment.setOnItemClickListener(onItemClickListener);
                topRankingPagerItemFragmentList.add(topRankingPagerItemFragment);
            }
        }

        return topRankingPagerItemFragmentList;
    }

    /**
     * MOVIE requests the home movie banners. Every other media type requests the broadcasting
     * banners, with the fixed client parameter "APP_AND".
     */
    public void fetchBigBannerList(MediaType mediaType) {
        BigBannerType bigBannerType = (mediaType == MediaType.MOVIE) ? BigBannerType.HOME_MOVIE : BigBannerType.HOME_BROADCASTING;
        Call<BaseModel<List<BigBannerItem>>> response = HomeApiV2Client.INSTANCE.getApi().getBigBanners(bigBannerType, "APP_AND");
        response.enqueue(new OnRetrofitCallback<BaseModel<List<BigBannerItem>>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                // Failure publishes the same one-element INVALID list as an empty response, so
                // observers never receive null from this section.
                observableBigBannerUiModels.setValue(CollectionUtils.newArrayList(BigBannerUiModel.INVALID));
            }

            @Override
            public void onResponse(@NonNull BaseModel<List<BigBannerItem>> bigBannerItemsBaseModel) {
                List<BigBannerItem> bigBannerItems = bigBannerItemsBaseModel.getResult();
                if (CollectionUtils.isEmpty(bigBannerItems)) {
                    observableBigBannerUiModels.setValue(CollectionUtils.newArrayList(BigBannerUiModel.INVALID));
                    return;
                }

                // Converted before trimming, so the cap counts UI models rather than raw items.
                List<BigBannerUiModel> bigBannerUiModels = UiModelsConverter.getModels(bigBannerItems);
                // For example, 13 converted banners are cut to the first 10. subList returns a
                // view backed by the converted list.
                if (bigBannerUiModels.size() > MAX_BIG_BANNER_COUNT) {
                    bigBannerUiModels = bigBannerUiModels.subList(0, MAX_BIG_BANNER_COUNT);
                }

                observableBigBannerUiModels.setValue(bigBannerUiModels);
            }
        });
    }

    /**
     * The media parameter is lowercased for this endpoint, unlike the other requests, which pass
     * it unchanged.
     */
    public void fetchCategoryList(MediaType mediaType, CategoryGroupType categoryGroupType) {
        Call<BaseModel<CategoryGroupResult>> response = HomeApiV2Client.INSTANCE.getApi().getCategoryGroups(
                mediaType.getParam().toLowerCase(), CategoryGroupType.getParams(categoryGroupType));

        response.enqueue(new OnRetrofitCallback<BaseModel<CategoryGroupResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                // Failure and a null result both publish null. getCategoryDataUiModelsByCollapsed
                // and getCategoryDataUiModelsByExpanded then return empty lists.
                observableCategoryGroupDataUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CategoryGroupResult> baseModel) {

                CategoryGroupResult categoryGroupResult = baseModel.getResult();
                if (categoryGroupResult == null) {
                    observableCategoryGroupDataUiModel.setValue(null);
                    return;
                }

                // Only the first category group of the converted result is published; any other
                // groups are dropped.
                observableCategoryGroupDataUiModel.setValue(categoryGroupResult.toUiModel().getFirstCategoryGroupDataUiModel());
            }
        });
    }

    /**
     * MOVIE loads the movie sections. Every other media type loads the broadcasting sections.
     */
    public void fetchData(MediaType mediaType) {
        if (mediaType == MediaType.MOVIE) {
            fetchMovieData();
        } else {
            fetchBroadcastData();
        }
    }

    private void fetchBroadcastData() {

        // A new latch is created for each load. observableLoadCompleted keeps the previous latch
        // until the next countdown, so isDataLoadedAtLeastOnce can stay true across reloads unless
        // initDataLoadedAtLeastOnce is called.
        requireLoadedLatch = new CountDownLatch(TOTAL_API_CALL_COUNT);

        // Requests are sent in this order, but their callbacks run in whatever order the responses
        // arrive.
        fetchBigBannerList(MediaType.BROADCASTING);                          // 빅배너
        fetchRecommendList(MediaType.BROADCASTING);                   // 추천
        fetchEventList(MediaType.BROADCASTING);                              // 이벤트
        fetchThemeBundleList(MediaType.BROADCASTING);                        // 테마
        fetchTop20List(MediaType.BROADCASTING);                              // TOP 20

        // 방송 전용
        fetchFreeBroadcastProductList(MediaType.BROADCASTING);                      // [무료] 최신 무료 방송
        fetchRecentlyProductList(MediaType.BROADCASTING);                    // 최근 시청작
        fetchDiscountProductList(MediaType.BROADCASTING);                    // 할인

        fetchCategoryList(MediaType.BROADCASTING, CATEGORY_PRODUCT_GROUP_TYPE);         // 카테고리
        fetchNotice(MediaType.BROADCASTING); // 공지사항
    }

    /**
     * Movie counterpart of fetchBroadcastData. It shares the common sections and replaces the free
     * broadcast section with the gift and thousand-won sections.
     */
    private void fetchMovieData() {

        // Same latch reset as the broadcast path, so progress from an earlier load is not carried
        // into this one.
        requireLoadedLatch = new CountDownLatch(TOTAL_API_CALL_COUNT);

        fetchBigBannerList(MediaType.MOVIE);                          // 빅배너
        fetchRecommendList(MediaType.MOVIE);                          // 추천
        fetchEventList(MediaType.MOVIE);                              // 이벤트
        fetchThemeBundleList(MediaType.MOVIE);                        // 테마
        fetchTop20List(MediaType.MOVIE);                              // TOP 20

        // 영화 전용
        fetchFreeGiftList();                                                    // [무료] 선물 영화
        fetchRecentlyProductList(MediaType.MOVIE);                    // 최근 시청작
        fetchDiscountProductList(MediaType.MOVIE);                    // 할인
        fetchThousandCategoryProductList();                                     // 1,000원 영화

        fetchCategoryList(MediaType.MOVIE, CATEGORY_PRODUCT_GROUP_TYPE);         // 카테고리
        fetchNotice(MediaType.MOVIE); // 공지사항
    }

    /**
     * Requests the first PARAM_DEFAULT_ITEM_MAX_COUNT discounted products. A failure or a null
     * result publishes null, otherwise the converted product list.
     */
    public void fetchDiscountProductList(MediaType mediaType) {

        Call<BaseModel<RecommendResult>> response = HomeApiV2Client.INSTANCE.getApi()
                .getDiscount(mediaType.getParam(), 0, PARAM_DEFAULT_ITEM_MAX_COUNT);

        response.enqueue(new OnRetrofitCallback<BaseModel<RecommendResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableDiscountResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<RecommendResult> baseModel) {

                RecommendResult recommendResult = baseModel.getResult();
                if (recommendResult == null) {
                    observableDiscountResult.setValue(null);
                    return;
                }

                observableDiscountResult.setValue(recommendResult.toUiModel().getRecommendProductDataUIModelList());
            }
        });
    }

    /**
     * Requests at most EVENT_LIST_MAX_SIZE events using the VOD_END thumbnail variant, starting at
     * offset 0.
     */
    public void fetchEventList(MediaType mediaType) {
    EventApiClient.INSTANCE.getApi().getEventList(mediaType.getParam(), EventThumbnailType.VOD_END.getParam(), 0, EVENT_LIST_MAX_SIZE)
        .enqueue(new OnRetrofitCallback<BaseModel<EventListResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableEventListResultUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<EventListResult> eventListResultBaseModel) {

                EventListResult eventListResult = eventListResultBaseModel.getResult();
                if (eventListResult == null) {
                    // A null result is routed through onFailure so it publishes null the same way
                    // a network error does. The exception is only passed as an argument and is
                    // never thrown.
                    onFailure(new IllegalStateException("EventListResult is null"));
                    return;
                }
                observableEventListResultUiModel.setValue(eventListResult.toUiModel());
            }
        });
    }

    /**
     * Requests the latest free broadcasts. The manager builds parameters for the FREE category,
     * ordered by update, with episode-free filtering.
     */
    public void fetchFreeBroadcastProductList(MediaType mediaType) {

        CategoryProductRequestParams requestParams = CategoryProductManager.INSTANCE.createFreeBroadcastCategoryProductRequestParam(
                mediaType, CategoryProductType.FREE.getParam(), OrderType.UPDATE, FreeBroadcastYnType.EPISODE_FREE);
        // The count is overwritten after the manager builds the parameters, and before the request
        // reads it through getCount.
        requestParams.setCount(PARAM_DEFAULT_ITEM_MAX_COUNT);
        // Arguments are positional, so their order must match the parameter order of
        // getCategoryProductList exactly. The same order is used in
        // fetchThousandCategoryProductList.
        Call<BaseModel<CategoryProductResult>> response = HomeApiV2Client.INSTANCE.getApi().getCategoryProductList(
                requestParams.getMediaTypePath(),
                requestParams.getCategoryType(),
                requestParams.getTvod(),
                requestParams.getSvod(),
                requestParams.getOrderTypeParam(),
                requestParams.getFree(),
                requestParams.getFreeAll(),
                requestParams.getDiscount(),
                requestParams.getMinPrice(),
                requestParams.getMaxPrice(),
                requestParams.getMinRatingCount(),
                requestParams.getMinRatingScore(),
                requestParams.getOffSet(),
                requestParams.getCount()
        );

        response.enqueue(new OnRetrofitCallback<BaseModel<CategoryProductResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableFreeBroadcastResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CategoryProductResult> baseModel) {

                CategoryProductResult categoryProductResult = baseModel.getResult();
                if (categoryProductResult == null) {
                    observableFreeBroadcastResult.setValue(null);
                    return;
                }

                observableFreeBroadcastResult.setValue(categoryProductResult.toUiModel().getCategoryProductDataUiModelList());
            }
        });
    }

    /**
     * Publishes up to MAX_GIFT_PRODUCT_COUNT gifts that are neither expired nor upcoming. An empty
     * or missing list publishes null.
     */
    public void fetchFreeGiftList() {

        Call<BaseModel<List<GiftProduct>>> response = FreeGiftApiClient.INSTANCE.getApi().getFreeGiftList();

        response.enqueue(new OnRetrofitCallback<BaseModel<List<GiftProduct>>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableGiftProductUiModels.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<List<GiftProduct>> listBaseModel) {

                List<GiftProduct> giftProductList = listBaseModel.getResult();
                if (CollectionUtils.isEmpty(giftProductList)) {
                    observableGiftProductUiModels.setValue(null);
                    return;
                }

                List<GiftProductUiModel> giftProductUiModels = CollectionUtils.newArrayList();
                for (GiftProduct giftProduct : giftProductList) {
                    // Checked before converting the next gift, so the loop stops once three gifts
                    // are kept. For example, [expired, A, upcoming, B, C, D] yields A, B, C.
                    if (giftProductUiModels.size() == MAX_GIFT_PRODUCT_COUNT) {
                        break;
                    }

                    GiftProductUiModel giftProductUiModel = giftProduct.toUiModel();
                    if (giftProductUiModel.isExpired()
                            || giftProductUiModel.isUpcoming()) {
                        continue;
                    }

                    giftProductUiModels.add(giftProductUiModel);
                }

                // If every gift was filtered out, this publishes an empty list rather than null,
                // which observers must handle separately.
                observableGiftProductUiModels.setValue(giftProductUiModels);
            }
        });
    }

    /**
     * Not started by fetchData, so callers must request the popup separately. It passes the media
     * type directly, with the fixed platform value "ANDROID".
     */
    public void fetchHomePopup(final MediaType mediaType) {
        Call<BaseModel<List<HomePopupApiModel>>> homePopup = HomePopupApiClient.INSTANCE.getApi()
                .getHomePopupList("ANDROID", mediaType);
        homePopup.enqueue(new OnRetrofitCallback<BaseModel<List<HomePopupApiModel>>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableHomePopupUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<List<HomePopupApiModel>> baseModel) {
                List<HomePopupApiModel> homePopupApiModelList = baseModel.getResult();
                if (CollectionUtils.isEmpty(homePopupApiModelList)) {
                    observableHomePopupUiModel.setValue(null);
                    return;
                }
                // The whole non-empty API list is wrapped in one UI model, without filtering here.
                observableHomePopupUiModel.setValue(new HomePopupListUiModel(homePopupApiModelList));
            }
        });
    }

    /**
     * Requests up to 5 notices from offset 0 for the notice type derived from the media type, with
     * the fixed values "ANDROID" and "ON".
     */
    public void fetchNotice(MediaType mediaType) {
        final NoticeType noticeType = NoticeType.of(mediaType);
        Call<BaseModel<NoticeListApiModel>> response = NoticeApiClient.INSTANCE.getApi().getNoticeList(
                0, 5, noticeType.getParam(), "ANDROID", "ON");
        response.enqueue(new OnRetrofitCallback<BaseModel<NoticeListApiModel>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableNoticeUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<NoticeListApiModel> baseModel) {
                NoticeListApiModel noticeListApiModel = baseModel.getResult();
                // A null result, a failure and an empty converted list all publish null, so
                // observers see one "no notice" state.
                if (noticeListApiModel == null) {
                    observableNoticeUiModel.setValue(null);
                    return;
                }

                List<NoticeUiModel> noticeUiModelList = noticeListApiModel.toUiModel().getNoticeUiModelList();
                if (CollectionUtils.isEmpty(noticeUiModelList)) {
                    observableNoticeUiModel.setValue(null);
                    return;
                }

                // 1개만 가져옴.
                NoticeUiModel noticeUiModel = noticeUiModelList.get(0);
                observableNoticeUiModel.setValue(noticeUiModel);
            }
        });
    }

    /**
     * Requests the first PARAM_DEFAULT_ITEM_MAX_COUNT recently watched products. It follows the
     * same null handling as the discount and recommend sections.
     */
    public void fetchRecentlyProductList(MediaType mediaType) {

        Call<BaseModel<RecommendResult>> response = HomeApiV2Client.INSTANCE.getApi()
                .getRecent(mediaType.getParam(), 0, PARAM_DEFAULT_ITEM_MAX_COUNT);

        response.enqueue(new OnRetrofitCallback<BaseModel<RecommendResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableRecentlyResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<RecommendResult> baseModel) {

                RecommendResult recommendResult = baseModel.getResult();
                if (recommendResult == null) {
                    observableRecentlyResult.setValue(null);
                    return;
                }

                observableRecentlyResult.setValue(recommendResult.toUiModel().getRecommendProductDataUIModelList());
            }
        });
    }

    /**
     * Requests the first PARAM_DEFAULT_ITEM_MAX_COUNT recommended products. A failure or a null
     * result publishes null.
     */
    public void fetchRecommendList(MediaType mediaType) {

        Call<BaseModel<RecommendResult>> response = HomeApiV2Client.INSTANCE.getApi()
                .getRecommend(mediaType.getParam(), 0, PARAM_DEFAULT_ITEM_MAX_COUNT);

        response.enqueue(new OnRetrofitCallback<BaseModel<RecommendResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableRecommendResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<RecommendResult> baseModel) {

                RecommendResult recommendResult = baseModel.getResult();
                if (recommendResult == null) {
                    observableRecommendResult.setValue(null);
                    return;
                }

                observableRecommendResult.setValue(recommendResult.toUiModel().getRecommendProductDataUIModelList());
            }
        });
    }

    /**
     * Requests TVOD theme bundles for the media type and publishes the whole converted bundle
     * result, or null on failure or a null result.
     */
    public void fetchThemeBundleList(MediaType mediaType) {

        Call<BaseModel<ThemeBundleResult>> response = HomeApiV2Client.INSTANCE.getApi()
                .getTvodThemes(mediaType.getParam(), ThemeType.TVOD_THEME.getParam(),
                        PARAM_THEME_OFFSET, PARAM_THEME_MAX_COUNT
                );

        response.enqueue(new OnRetrofitCallback<BaseModel<ThemeBundleResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableTvodThemeResultUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<ThemeBundleResult> baseModelResult) {

                ThemeBundleResult themeBundleResult = baseModelResult.getResult();
                if (themeBundleResult == null) {
                    observableTvodThemeResultUiModel.setValue(null);
                    return;
                }

                observableTvodThemeResultUiModel.setValue(themeBundleResult.toUiModel());
            }
        });
    }

    /**
     * Always requests movies, whatever media type is loaded. It asks for thousand-won movies in
     * popular order with the P1000 price filter.
     */
    public void fetchThousandCategoryProductList() {

        CategoryProductRequestParams requestParams = CategoryProductManager.INSTANCE.createThousandCategoryProductRequestParam(
                MediaType.MOVIE,
                CategoryProductType.THOUSAND.getParam(), OrderType.POPULAR,
                PriceType.P1000);

        // The free flag is forced off and the count set after the manager builds its defaults, so
        // these values are the ones sent.
        requestParams.setFree(false);
        requestParams.setCount(PARAM_DEFAULT_ITEM_MAX_COUNT);
        Call<BaseModel<CategoryProductResult>> response = HomeApiV2Client.INSTANCE.getApi().getCategoryProductList(
                requestParams.getMediaTypePath(),
                requestParams.getCategoryType(),
                requestParams.getTvod(),
                requestParams.getSvod(),
                requestParams.getOrderTypeParam(),
                requestParams.getFree(),
                requestParams.getFreeAll(),
                requestParams.getDiscount(),
                requestParams.getMinPrice(),
                requestParams.getMaxPrice(),
                requestParams.getMinRatingCount(),
                requestParams.getMinRatingScore(),
                requestParams.getOffSet(),
                requestParams.getCount()
        );

        response.enqueue(new OnRetrofitCallback<BaseModel<CategoryProductResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableThousandCategoryProductResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CategoryProductResult> baseModel) {

                CategoryProductResult categoryProductResult = baseModel.getResult();
                if (categoryProductResult == null) {
                    observableThousandCategoryProductResult.setValue(null);
                    return;
                }

                observableThousandCategoryProductResult.setValue(categoryProductResult.toUiModel().getCategoryProductDataUiModelList());
            }
        });
    }

    /**
     * Requests the daily TVOD ranking with up to PARAM_TOP_20_ITEM_MAX_COUNT items. It uses
     * getParamV2 for the media type, unlike the other requests.
     */
    public void fetchTop20List(final MediaType mediaType) {

        Call<BaseModel<RankingResult>> response = RankingApiClient.INSTANCE.getApi()
                .getRankingList(0,
                        PARAM_TOP_20_ITEM_MAX_COUNT, mediaType.getParamV2(),
                        VodType.TVOD.getParam(), MorePeriodType.DAILY.getRankingParam(), false);

        response.enqueue(new OnRetrofitCallback<BaseModel<RankingResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableRankingProductDataUiModelList.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<RankingResult> rankingResultBaseModel) {

                RankingResult rankingResult = rankingResultBaseModel.getResult();
                // A null result and an empty ranking list both publish null rather than an empty
                // list.
                if (rankingResult == null) {
                    observableRankingProductDataUiModelList.setValue(null);
                    return;
                }

                List<RankingProductDataUiModel> rankingProductDataUiModels = new ArrayList<>();
                List<RankingProductData> rankingProductDataList = rankingResult.getRankingProductList();
                if (CollectionUtils.isEmpty(rankingProductDataList)) {
                    observableRankingProductDataUiModelList.setValue(null);
                    return;
                }

                // Converts every ranked item in server order. The order is the rank order that
                // createTopRankingPagerFragmentList pages through.
                for (RankingProductData rankingProductData : rankingProductDataList) {
                    RankingProductDataUiModel rankingProductDataUiModel = rankingProductData.toUiModel();
                    rankingProductDataUiModels.add(rankingProductDataUiModel);
                }

                observableRankingProductDataUiModelList.setValue(rankingProductDataUiModels);
            }
        });
    }

    /**
     * Delegates to CategoryProductManager and may return null, so callers must check the result.
     */
    @Nullable
    public BaseFragment createCategoryProductFragmentByType(CategoryProductType categoryProductType, MediaType mediaType) {
        return CategoryProductManager.INSTANCE.createCategoryProductFragmentByType(categoryProductType, mediaType);
    }

    /**
     * Clears the stored latch so isDataLoadedAtLeastOnce returns false until the next
     * notifyCountDownChanged call publishes a latch again.
     */
    public void initDataLoadedAtLeastOnce() {
        observableLoadCompleted.setValue(null);
    }

    /**
     * True only when a latch has been published and has reached zero. With a count of 6, five
     * countdowns leave a count of 1 and this returns false; the sixth makes it true.
     */
    public boolean isDataLoadedAtLeastOnce() {
        CountDownLatch latch = observableLoadCompleted.getValue();
        if (latch == null) {
            return false;
        }

        // CountDownLatch never drops below zero, so extra countdowns after completion keep this
        // true.
        return latch.getCount() == 0;
    }

    /**
     * Decrements the latch of the current load and republishes the same instance. LiveData
     * setValue notifies active observers even when the object is unchanged.
     */
    public void notifyCountDownChanged() {
        requireLoadedLatch.countDown();
        observableLoadCompleted.setValue(requireLoadedLatch);
    }

    /**
     * Sends a click statistic, with screen and category derived from the media type and the
     * category product type.
     */
    public void sendMoreTypeNClick(CategoryProductType categoryProductType, MediaType mediaType) {
        AceClientManager.INSTANCE.sendNClick(NewScreen.of(mediaType), NewCategory.of(mediaType, categoryProductType), NewAction.CLICK);
    }

    /**
     * True only when the app config allows voucher exposure and the member has no active voucher.
     */
    public boolean shouldShowVoucherSignUpBanner() {
        return AppConfigPreference.shouldVoucherInfoExposure() && !MembershipManager.INSTANCE.isVoucherActive();
    }

    /**
     * Reads the last published category group. Returns a new empty list when nothing is loaded or
     * the last fetch published null.
     */
    @NonNull
    public List<CategoryDataUiModel> getCategoryDataUiModelsByCollapsed() {
        CategoryGroupDataUiModel categoryGroupDataUiModel = observableCategoryGroupDataUiModel.getValue();
        if (categoryGroupDataUiModel == null) {
            return new ArrayList<>();
        }
        return categoryGroupDataUiModel.getCategoryDataUiModelsByCollapsed();
    }

    /**
     * Same null handling as the collapsed variant, but returns the group's expanded category list.
     */
    @NonNull
    public List<CategoryDataUiModel> getCategoryDataUiModelsByExpanded() {
        CategoryGroupDataUiModel categoryGroupDataUiModel = observableCategoryGroupDataUiModel.getValue();
        if (categoryGroupDataUiModel == null) {
            return new ArrayList<>();
        }
        return categoryGroupDataUiModel.getCategoryDataUiModelsByExpanded();
    }
}
