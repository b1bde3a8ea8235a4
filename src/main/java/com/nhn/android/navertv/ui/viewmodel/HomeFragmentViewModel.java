/*
 * Loads every section of a home screen, in movie or broadcast mode, and hands the results to the
 * screen through one MutableLiveData per section. fetchData picks the mode, and the chosen method
 * starts a new CountDownLatch and enqueues one request per section. Each callback posts its
 * converted result, or null (an INVALID placeholder for banners) when the request fails or returns
 * nothing. The latch is counted down only through notifyCountDownChanged, which republishes it so
 * observers can ask isDataLoadedAtLeastOnce. The class also builds pager fragment lists from
 * loaded data and sends click statistics for "more" buttons.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.CategoryType;
import com.nhn.android.navertv.constants.EventThumbnailType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.listener.MoreButtonClickListener;
import com.nhn.android.navertv.listener.OnEventItemClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.CategoryApiClient;
import com.nhn.android.navertv.network.client.EventApiClient;
import com.nhn.android.navertv.network.client.FreeGiftApiClient;
import com.nhn.android.navertv.network.client.HomeApiV1Client;
import com.nhn.android.navertv.network.client.HomeApiV2Client;
import com.nhn.android.navertv.network.client.HomePopupApiClient;
import com.nhn.android.navertv.network.client.NoticeApiClient;
import com.nhn.android.navertv.network.client.constants.Apis;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.bigbanner.BigBannerItem;
import com.nhn.android.navertv.network.client.model.bigbanner.BigBannerType;
import com.nhn.android.navertv.network.client.model.bigbanner.BigBannerUiModel;
import com.nhn.android.navertv.network.client.model.category.Category;
import com.nhn.android.navertv.network.client.model.category.CategoryProductResult;
import com.nhn.android.navertv.network.client.model.category.CategoryResult;
import com.nhn.android.navertv.network.client.model.discount.DiscountProductResult;
import com.nhn.android.navertv.network.client.model.event.EventItemUiModel;
import com.nhn.android.navertv.network.client.model.event.EventListResult;
import com.nhn.android.navertv.network.client.model.freebroadcast.FreeBroadcastProductResult;
import com.nhn.android.navertv.network.client.model.moviegift.GiftProduct;
import com.nhn.android.navertv.network.client.model.moviegift.GiftProductUiModel;
import com.nhn.android.navertv.network.client.model.notice.NoticeItemUiModel;
import com.nhn.android.navertv.network.client.model.notice.NoticeListResult;
import com.nhn.android.navertv.network.client.model.popup.HomePopupResult;
import com.nhn.android.navertv.network.client.model.recent.RecentProductResult;
import com.nhn.android.navertv.network.client.model.recommends.RecommendProductResult;
import com.nhn.android.navertv.network.client.model.theme.ThemeBundleResult;
import com.nhn.android.navertv.network.client.model.theme.ThemeBundleUiModel;
import com.nhn.android.navertv.network.client.model.top10.RankingProductResult;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.fragment.EventListPagerItemFragment;
import com.nhn.android.navertv.ui.fragment.TopRankingPagerItemFragment;
import com.nhn.android.navertv.ui.model.RankingProduct;
import com.nhn.android.navertv.ui.model.RankingProductResultUiModel;
import com.nhn.android.navertv.ui.model.UiModelsConverter;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.HomePopupProcessor;
import com.nhn.android.navertv.utils.ResponseErrorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class HomeFragmentViewModel extends ViewModel {

    /**
     * Category type used by both fetchData branches when requesting the category list, and exposed
     * so callers can use the same type.
     */
    public static final CategoryType HOME_CATEGORY_TYPE = CategoryType.GENRE;

    /**
     * Number of categories getCollapsedList returns at most; with 8 categories loaded it returns
     * the first 5.
     */
    private static final int COLLAPSED_CATEGORY_SIZE = 5;
    /**
     * Page size for the event list request, always read from offset 0, so at most this many events
     * are asked for.
     */
    private static final int EVENT_LIST_MAX_SIZE = 5;
    /**
     * Page size for the thousand-category product request, which also starts at offset 0.
     */
    private static final int FETCH_PAGING_SIZE = 10;
    /**
     * Banner lists longer than this are cut to their first entries before posting.
     */
    private static final int MAX_BIG_BANNER_COUNT = 10;
    /**
     * fetchFreeGiftList stops once this many valid gifts have been collected.
     */
    private static final int MAX_GIFT_PRODUCT_COUNT = 3;
    /**
     * Platform parameter sent only with the home popup request.
     */
    private static final String PARAM_PLATFORM_TYPE = "VOD_ANDROID";
    /**
     * Platform parameter sent only with the notice request; it differs from PARAM_PLATFORM_TYPE
     * and the two are not interchangeable.
     */
    private static final String PLATFORM_TYPE = "VOD_AND";
    /**
     * Initial count of each new load latch: how many notifyCountDownChanged calls it takes before
     * isDataLoadedAtLeastOnce can report true.
     */
    private static final int TOTAL_API_CALL_COUNT = 6;
    @Nullable
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    /**
     * Each LiveData below holds the latest result of one home section and is replaced on every
     * fetch; for most sections null means the request failed or the server sent no usable result,
     * so observers must handle null.
     */
    private final MutableLiveData<List<BigBannerUiModel>> observableBigBannerUiModels = new MutableLiveData<>();
    private final MutableLiveData<RecommendProductResult> observableRecommendProductResult = new MutableLiveData<>();
    private final MutableLiveData<EventListResult> observableEventListResult = new MutableLiveData<>();
    private final MutableLiveData<FreeBroadcastProductResult> observableFreeBroadcastProductResult = new MutableLiveData<>();
    private final MutableLiveData<RankingProductResultUiModel> observableRankingProductResultUiModel = new MutableLiveData<>();
    private final MutableLiveData<List<GiftProductUiModel>> observableGiftProductUiModels = new MutableLiveData<>();
    private final MutableLiveData<CategoryResult> observableCategoryResultList = new MutableLiveData<>();
    private final MutableLiveData<CategoryProductResult> observableThousandCategoryProductResult = new MutableLiveData<>();
    private final MutableLiveData<RecentProductResult> observableRecentlyProductResult = new MutableLiveData<>();
    private final MutableLiveData<DiscountProductResult> observableDiscountProductResult = new MutableLiveData<>();
    private final MutableLiveData<NoticeItemUiModel> observableNoticeItemUiModel = new MutableLiveData<>();
    private final MutableLiveData<ThemeBundleUiModel> observableThemeBundleUiModel = new MutableLiveData<>();
    private final MutableLiveData<HomePopupResult> observableHomePopupResult = new MutableLiveData<>();
    /**
     * Holds the current load latch once notifyCountDownChanged has published it, and null before
     * that or after initDataLoadedAtLeastOnce.
     */
    private final MutableLiveData<CountDownLatch> observableLoadCompleted = new MutableLiveData<>();

    /**
     * Replaced by each fetchData call, so counting restarts with every load; it is null until the
     * first fetchData, so notifyCountDownChanged must not run before then.
     */
    private CountDownLatch requireLoadedLatch;

    /**
     * Starts a fresh latch before enqueuing, so notifications from an earlier load count against
     * the new one once it is in place. Broadcast mode requests free broadcast products and skips
     * the gift and thousand-category sections that movie mode loads.
     */
    private void fetchBroadcastData() {
        requireLoadedLatch = new CountDownLatch(TOTAL_API_CALL_COUNT);

        MediaType type = MediaType.BROADCASTING;
        fetchBigBannerList(type);
        fetchRecommendList(type);
        fetchEventList(type);
        fetchThemeBundleList(type);
        fetchTop20List(type);
        fetchFreeBroadcastProductList(type);
        fetchRecentlyProductList(type);
        fetchDiscountProductList(type);
        fetchCategoryList(type, HOME_CATEGORY_TYPE);
        fetchNotice(type);
    }

    /**
     * Same flow as fetchBroadcastData but for movies: the free gift list and the thousand-category
     * products take the place of the free broadcast list.
     */
    private void fetchMovieData() {
        requireLoadedLatch = new CountDownLatch(TOTAL_API_CALL_COUNT);

        MediaType type = MediaType.MOVIE;
        fetchBigBannerList(type);
        fetchRecommendList(type);
        fetchEventList(type);
        fetchThemeBundleList(type);
        fetchTop20List(type);
        fetchFreeGiftList();
        fetchRecentlyProductList(type);
        fetchDiscountProductList(type);
        fetchThousandCategoryProductList();
        fetchCategoryList(type, HOME_CATEGORY_TYPE);
        fetchNotice(type);
    }

    /**
     * Maps a "more" button type and media to the statistics category; media only matters for
     * ranking, recommend, event list, English subtitle and recently types, the others map to one
     * fixed category, and any unlisted type yields UNKNOWN.
     */
    private NewCategory getAceCategory(MoreType moreType, MediaType mediaType) {
        NewCategory category = NewCategory.UNKNOWN;

        if (moreType == MoreType.FREE_GIFT) {
            category = NewCategory.MOVIE_PRESENT_MORE;
        } else if (moreType == MoreType.RANKING) {
            if (mediaType == MediaType.MOVIE) {
                category = NewCategory.MOVIE_TOP100_MORE;
            } else {
                category = NewCategory.TV_TOP100_MORE;
            }
        } else if (moreType == MoreType.RECOMMEND) {
            if (mediaType == MediaType.MOVIE) {
                category = NewCategory.MOVIE_RECOMMENDATION_MORE;
            } else {
                category = NewCategory.TV_RECOMMENDATION_MORE;
            }
        } else if (moreType == MoreType.EVENT_LIST) {
            if (mediaType == MediaType.MOVIE) {
                category = NewCategory.MOVIE_EVENT_BANNER_MORE;
            } else {
                category = NewCategory.TV_EVENT_BANNER_MORE;
            }
        } else if (moreType == MoreType.ENGLISH_WITH_KOREA_SUBTITLES) {
            if (mediaType == MediaType.MOVIE) {
                category = NewCategory.MOVIE_ENGLISH_SUBTITLE_MORE;
            } else {
                category = NewCategory.TV_ENGLISH_SUBTITLE_MORE;
            }
        } else if (moreType == MoreType.THOUSAND_PRODUCTS) {
            category = NewCategory.MOVIE_1000_MORE;
        } else if (moreType == MoreType.RECENTLY) {
            if (mediaType == MediaType.MOVIE) {
                category = NewCategory.MOVIE_NEW_MORE;
            } else {
                category = NewCategory.TV_NEW_MORE;
            }
        } else if (moreType == MoreType.BARRIER_FREE) {
            category = NewCategory.BARRIER_FREE_BANNER;
        } else if (moreType == MoreType.MOVIE_DISCOUNT) {
            category = NewCategory.MOVIE_SALE_MORE;
        } else if (moreType == MoreType.BROADCAST_DISCOUNT) {
            category = NewCategory.TV_SALE_MORE;
        } else if (moreType == MoreType.FREE_BROADCAST) {
            category = NewCategory.TV_FREE_MORE;
        } else if (moreType == MoreType.CHINA_BANNER) {
            category = NewCategory.CHINA_DRAMA_BANNER;
        }

        return category;
    }

    /**
     * Any media other than MOVIE, including null, is reported as the TV home screen.
     */
    private NewScreen getAceScreen(MediaType mediaType) {
        NewScreen screen;
        if (mediaType == MediaType.MOVIE) {
            screen = NewScreen.MOVIE_HOME;
        } else {
            screen = NewScreen.TV_HOME;
        }

        return screen;
    }

    /**
     * Creates one pager fragment per event, in list order, each wired to both listeners; an empty
     * input returns an empty list rather than null.
     */
    public List<EventListPagerItemFragment> createEventListPagerItemFragmentList(@NonNull List<EventItemUiModel> eventItemModels,
                                                                                 @NonNull OnEventItemClickListener listener,
                                                                                 @NonNull MoreButtonClickListener moreButtonClickListener) {

        final List<EventListPagerItemFragment> eventListPagerFragmentList = new ArrayList<>();
        if (CollectionUtils.isEmpty(eventItemModels)) {
            return eventListPagerFragmentList;
        }

        for (EventItemUiModel eventModel : eventItemModels) {
            EventListPagerItemFragment fragment = EventListPagerItemFragment.newInstance(eventModel);
            fragment.setListener(listener, moreButtonClickListener);
            eventListPagerFragmentList.add(fragment);
        }
        return eventListPagerFragmentList;
    }

    /**
     * Splits ranked products into pages of pagingSize, numbering them from 1 and stopping after
     * maxProductCount. Example: 23 products, pagingSize 10, max 20 gives pages with ranks 1-10 and
     * 11-20; with 13 products the pages are 1-10 and 11-13. pagingSize must be positive because it
     * is used as a modulus divisor, and zero throws ArithmeticException.
     */
    public List<TopRankingPagerItemFragment> createTopRankingPagerFragmentList(@NonNull List<HomeProduct> rankingProductList,
                                                                               @NonNull ProductClickListener listener,
                                                                               int pagingSize,
                                                                               int maxProductCount) {
        List<TopRankingPagerItemFragment> topRankingPagerItemFragmentList = new ArrayList<>();

        List<RankingProduct> rankingProductListInPager = null;

        int rankingCount = 0;
        // A maxProductCount of zero or below makes this zero or less, so the loop breaks at once
        // and no page is created.
        int totalProductSize = Math.min(rankingProductList.size(), maxProductCount);

        for (HomeProduct product : rankingProductList) {
            if (rankingCount >= totalProductSize) {
                break;
            }

            // Checked before the increment, so a new page opens at counts 0, pagingSize,
            // 2*pagingSize and so on.
            boolean isCreatePageStartPoint = rankingCount % pagingSize == 0;
            rankingCount++;
            // Checked after the increment, so a page closes when it is full or when the last
            // allowed product has been added, which lets a short final page still be emitted.
            boolean isCreatePageEndPoint = rankingCount % pagingSize == 0 || rankingCount == totalProductSize;

            if (isCreatePageStartPoint) {
                rankingProductListInPager = new ArrayList<>();
            }

            // Guards against adding to a page that was never opened; the page list is created on
            // the first pass, when the count is 0.
            if (rankingProductListInPager == null) {
                break;
            }

            // rankingCount has already been incremented, so the first product gets rank 1.
            RankingProduct rankingProduct = new RankingProduct(rankingCount, product);
            rankingProductListInPager.add(rankingProduct);

            if (isCreatePageEndPoint) {
                TopRankingPagerItemFragment pagerItem = TopRankingPagerItemFragment.newInstance(rankingProductListInPager);
                pagerItem.setProductClickListener(listener);
                topRankingPagerItemFragmentList.add(pagerItem);
            }
        }
        return topRankingPagerItemFragmentList;
    }

    /**
     * Posts a non-null list in every case: on failure or an empty result it posts a single INVALID
     * placeholder, which observers can tell apart from real banners.
     */
    public void fetchBigBannerList(MediaType type) {
        BigBannerType bannerType;
        if (type == MediaType.MOVIE) {
            bannerType = BigBannerType.HOME_MOVIE;
        } else {
            bannerType = BigBannerType.HOME_BROADCASTING;
        }

        // The second argument is a fixed platform parameter for the banner endpoint; the media
        // type only selects the banner type.
        HomeApiV2Client.INSTANCE.getApi().getBigBanners(bannerType, "APP_AND")
                .enqueue(new OnRetrofitCallback<BaseModel<List<BigBannerItem>>>() {
                    @Override
                    public void onFailure(@NonNull Throwable exception) {
                        observableBigBannerUiModels.setValue(CollectionUtils.newArrayList(BigBannerUiModel.INVALID));
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<List<BigBannerItem>> response) {
                        List<BigBannerItem> responseList = response.getResult();
                        if (CollectionUtils.isEmpty(responseList)) {
                            observableBigBannerUiModels.setValue(CollectionUtils.newArrayList(BigBannerUiModel.INVALID));
                        } else {
                            List<BigBannerUiModel> tempList = UiModelsConverter.getModels(responseList);
                            // Example: 14 converted banners are cut to the first 10; subList
                            // returns a view backed by the converted list, not a copy.
                            if (tempList.size() > MAX_BIG_BANNER_COUNT) {
                                tempList = tempList.subList(0, MAX_BIG_BANNER_COUNT);
                            }
                            observableBigBannerUiModels.setValue(tempList);
                        }
                    }
                });
    }

    /**
     * Posts the raw category result, or null on failure; getCollapsedList and
     * getExpandCategoryList read this value later, so they return empty lists until a category
     * response arrives.
     */
    public void fetchCategoryList(MediaType type, CategoryType categoryType) {
        CategoryApiClient.INSTANCE.getApi().getCategoryList(type, categoryType).enqueue(new OnRetrofitCallback<BaseModel<CategoryResult>>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                observableCategoryResultList.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CategoryResult> response) {
                observableCategoryResultList.setValue(response.getResult());
            }
        });
    }

    /**
     * Entry point for a full home load; any type other than MOVIE, null included, takes the
     * broadcast path.
     */
    public void fetchData(MediaType type) {
        if (type == MediaType.MOVIE) {
            fetchMovieData();
        } else {
            fetchBroadcastData();
        }
    }

    /**
     * Posts the discount result as received, or null on failure; a successful response may still
     * carry a null result.
     */
    public void fetchDiscountProductList(MediaType type) {
        HomeApiV1Client.INSTANCE.getApi().getDiscountProductList(type).enqueue(new OnRetrofitCallback<BaseModel<DiscountProductResult>>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                observableDiscountProductResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<DiscountProductResult> response) {
                observableDiscountProductResult.setValue(response.getResult());
            }
        });
    }

    /**
     * Requests the first page of events sized by EVENT_LIST_MAX_SIZE, filtered by the product type
     * code of the media and a fixed thumbnail type parameter.
     */
    public void fetchEventList(MediaType type) {
        EventApiClient.INSTANCE.getApi()
                .getEventList(0, EVENT_LIST_MAX_SIZE,
                        getProductTypeCode(type), EventThumbnailType.VOD_END.getParameterName())
                .enqueue(new OnRetrofitCallback<BaseModel<EventListResult>>() {

                    @Override
                    public void onFailure(@NonNull Throwable exception) {
                        observableEventListResult.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<EventListResult> response) {
                        observableEventListResult.setValue(response.getResult());
                    }
                });
    }

    /**
     * Posts the free broadcast result as received, or null on failure.
     */
    public void fetchFreeBroadcastProductList(MediaType type) {
        HomeApiV1Client.INSTANCE.getApi().getFreeBroadcastProductList(type).enqueue(new OnRetrofitCallback<BaseModel<FreeBroadcastProductResult>>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                observableFreeBroadcastProductResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<FreeBroadcastProductResult> response) {
                observableFreeBroadcastProductResult.setValue(response.getResult());
            }
        });
    }

    /**
     * Gift requests take no media type, since only movie mode calls this.
     */
    public void fetchFreeGiftList() {
        FreeGiftApiClient.INSTANCE.getApi().getFreeGiftList().enqueue(new OnRetrofitCallback<BaseModel<List<GiftProduct>>>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                observableGiftProductUiModels.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<List<GiftProduct>> response) {
                List<GiftProduct> giftProductList = response.getResult();
                // A missing or empty response list posts null, whereas a list whose gifts are all
                // filtered out later posts an empty list; observers see these two cases
                // differently.
                if (CollectionUtils.isEmpty(giftProductList)) {
                    observableGiftProductUiModels.setValue(null);
                    return;
                }

                List<GiftProductUiModel> uiModelList = CollectionUtils.newArrayList();
                for (GiftProduct giftProduct : giftProductList) {
                    // The size is checked before converting the next gift, so the loop ends as
                    // soon as the cap is reached. Example: five gifts with the second expired
                    // yield gifts 1, 3 and 4.
                    if (uiModelList.size() == MAX_GIFT_PRODUCT_COUNT) {
                        break;
                    }

                    GiftProductUiModel uiModel = giftProduct.toUiModel();
                    // Only gifts whose period is current are shown; expired and upcoming ones are
                    // skipped without counting against the cap.
                    if (uiModel.isExpired() || uiModel.isUpcoming()) {
                        continue;
                    }

                    uiModelList.add(uiModel);
                }
                observableGiftProductUiModels.setValue(uiModelList);
            }
        });
    }

    /**
     * Picks the popup endpoint by API flavor: the REAL flavor uses the production call and every
     * other flavor uses the dev/stage call, both with the same parameters.
     */
    public void fetchHomePopup(MediaType mediaType) {
        (DeveloperOptions.getApiFlavor() == Apis.Flavor.REAL
                ? HomePopupApiClient.INSTANCE.getApi().getHomePopupList(PARAM_PLATFORM_TYPE, mediaType)
                : HomePopupApiClient.INSTANCE.getApi().getHomePopupListDevStage(PARAM_PLATFORM_TYPE, mediaType))
                .enqueue(new OnRetrofitCallback<BaseModel<List<HomePopupResult>>>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                observableHomePopupResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<List<HomePopupResult>> response) {
                List<HomePopupResult> homePopupResultList = response.getResult();
                // An empty or missing list returns without posting, so the LiveData keeps whatever
                // popup value it held before, unlike a failure, which posts null.
                if (CollectionUtils.isEmpty(homePopupResultList)) {
                    return;
                }
                // The processor receives the media type and the full list and decides which single
                // popup to expose; that choice is posted as is.
                HomePopupProcessor popupProcessor = new HomePopupProcessor(mediaType, homePopupResultList);
                HomePopupResult popup = popupProcessor.getExposeHomePopup();
                observableHomePopupResult.setValue(popup);
            }
        });
    }

    /**
     * Requests only the first notice (offset 0, size 1) for the notice type derived from the
     * media, and posts that one item or null.
     */
    public void fetchNotice(MediaType type) {
        NoticeType noticeType = NoticeType.toNoticeType(type);
        NoticeApiClient.INSTANCE.getApi().getNoticeList(0, 1, noticeType.getParameterName(),
                PLATFORM_TYPE)
                .enqueue(new OnRetrofitCallback<BaseModel<NoticeListResult>>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                observableNoticeItemUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<NoticeListResult> response) {
                NoticeListResult noticeListResult = response.getResult();
                // Null is posted when the result is missing or converts to no items, so observers
                // get a single "no notice" value for all these cases.
                if (noticeListResult == null) {
                    observableNoticeItemUiModel.setValue(null);
                    return;
                }

                List<NoticeItemUiModel> uiModels = noticeListResult.toUiModelList();
                if (CollectionUtils.isEmpty(uiModels)) {
                    observableNoticeItemUiModel.setValue(null);
                    return;
                }

                NoticeItemUiModel noticeItemUiModel = uiModels.get(0);
                observableNoticeItemUiModel.setValue(noticeItemUiModel);
            }
        });
    }

    public void fetchRecentlyProductList(MediaType type) {
        HomeApiV1Client.INSTANCE.getApi().getRecentProductList(type).enqueue(new OnRetrofitCallback<BaseModel<RecentProductResult>>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                observableRecentlyProductResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<RecentProductResult> response) {
                observableRecentlyProductResult.setValue(response.getResult());
            }
        });
    }

    public void fetchRecommendList(MediaType type) {
        HomeApiV1Client.INSTANCE.getApi().getRecommendList(type).enqueue(new OnRetrofitCallback<BaseModel<RecommendProductResult>>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                observableRecommendProductResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<RecommendProductResult> response) {
                observableRecommendProductResult.setValue(response.getResult());
            }
        });
    }

    public void fetchThemeBundleList(MediaType type) {
        HomeApiV1Client.INSTANCE.getApi().getThemeBundles(type).enqueue(new OnRetrofitCallback<BaseModel<ThemeBundleResult>>() {

            @Override
            public void onFailure(@NonNull Throwable exception) {
                observableThemeBundleUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<ThemeBundleResult> response) {
                ThemeBundleResult result = response.getResult();
                if (result == null || CollectionUtils.isEmpty(result.getBundleList())) {
                    observableThemeBundleUiModel.setValue(null);
                } else {
                    observableThemeBundleUiModel.setValue(result.toUiModel());
                }
            }
        });
    }

    /**
     * Starts from the default filter and overrides order, sorting and price before the request;
     * only these three filter values and the paging values reach the API.
     */
    public void fetchThousandCategoryProductList() {
        CategoryFilter categoryFilter = CategoryFilter.getDefaultCategoryFilter();
        categoryFilter.setOrderType(CategoryFilter.OrderType.LOW_PRICE);
        categoryFilter.setSortingType(CategoryFilter.SortingType.DESC);
        categoryFilter.setPriceType(CategoryFilter.PriceType.P10);

        // Requests the first FETCH_PAGING_SIZE products from offset 0; the result is posted as
        // received, or null on failure.
        CategoryApiClient.INSTANCE.getApi()
                .getMovieMasterPieceProductList(categoryFilter.getOrderType().getParam(), categoryFilter.getSortingType().getParam(),
                        categoryFilter.getPriceType(), 0, FETCH_PAGING_SIZE)
                .enqueue(new OnRetrofitCallback<BaseModel<CategoryProductResult>>() {

                    @Override
                    public void onFailure(@NonNull Throwable exception) {
                        observableThousandCategoryProductResult.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<CategoryProductResult> response) {
                        observableThousandCategoryProductResult.setValue(response.getResult());
                    }
                });


    }

    /**
     * Conversion to the UI model needs the media type, so the same ranking response shape serves
     * both modes.
     */
    public void fetchTop20List(MediaType mediaType) {
        HomeApiV1Client.INSTANCE.getApi().getRankingProductList(mediaType).enqueue(
                new OnRetrofitCallback<BaseModel<RankingProductResult>>() {

                    @Override
                    public void onFailure(@NonNull Throwable exception) {
                        observableRankingProductResultUiModel.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<RankingProductResult> response) {
                        RankingProductResult rankingProductResult = response.getResult();
                        // A missing result posts null instead of being converted, so toUiModel is
                        // only called on a non-null result.
                        if (rankingProductResult == null) {
                            observableRankingProductResultUiModel.setValue(null);
                            return;
                        }
                        RankingProductResultUiModel uiModel = rankingProductResult.toUiModel(mediaType);
                        observableRankingProductResultUiModel.setValue(uiModel);
                    }
                });
    }

    /**
     * Builds a new list holding the first COLLAPSED_CATEGORY_SIZE categories of the last loaded
     * result, in server order; with no result or an empty category list it returns an empty list.
     */
    @NonNull
    public List<Category> getCollapsedList() {
        List<Category> collapsedList = new ArrayList<>();

        CategoryResult categoryResult = observableCategoryResultList.getValue();
        if (categoryResult == null || CollectionUtils.isEmpty(categoryResult.getCategoryList())) {
            return collapsedList;
        } else {
            List<Category> originCategoryList = categoryResult.getCategoryList();
            int collapsedSize = Math.min(originCategoryList.size(), COLLAPSED_CATEGORY_SIZE);
            for (int i = 0; i < collapsedSize; i++) {
                collapsedList.add(originCategoryList.get(i));
            }

            return collapsedList;
        }
    }

    /**
     * Returns every category of the last loaded result, or a new empty list when there is none, so
     * callers never get null.
     */
    @NonNull
    public List<Category> getExpandCategoryList() {
        CategoryResult categoryResult = observableCategoryResultList.getValue();
        if (categoryResult == null || CollectionUtils.isEmpty(categoryResult.getCategoryList())) {
            return new ArrayList<>();
        } else {
            // The list returned is the one the result object hands out, not a copy built here.
            List<Category> expandList = categoryResult.getCategoryList();

            return expandList;
        }
    }

    /**
     * The getters below expose the mutable LiveData objects themselves, so observers register on
     * the same instances the fetch callbacks write to.
     */
    public MutableLiveData<List<BigBannerUiModel>> getObservableBigBannerUiModels() {
        return observableBigBannerUiModels;
    }

    public MutableLiveData<CategoryResult> getObservableCategoryResultList() {
        return observableCategoryResultList;
    }

    public MutableLiveData<DiscountProductResult> getObservableDiscountProductResult() {
        return observableDiscountProductResult;
    }

    public MutableLiveData<EventListResult> getObservableEventListResult() {
        return observableEventListResult;
    }

    public MutableLiveData<FreeBroadcastProductResult> getObservableFreeBroadcastProductResult() {
        return observableFreeBroadcastProductResult;
    }

    public MutableLiveData<List<GiftProductUiModel>> getObservableGiftProductUiModels() {
        return observableGiftProductUiModels;
    }

    public MutableLiveData<HomePopupResult> getObservableHomePopupResult() {
        return observableHomePopupResult;
    }

    /**
     * Emits the load latch each time notifyCountDownChanged runs; observers can read its count to
     * follow load progress.
     */
    public MutableLiveData<CountDownLatch> getObservableLoadCompleted() {
        return observableLoadCompleted;
    }

    public MutableLiveData<NoticeItemUiModel> getObservableNoticeUiModel() {
        return observableNoticeItemUiModel;
    }

    public MutableLiveData<RankingProductResultUiModel> getObservableRankingProductResultUiModel() {
        return observableRankingProductResultUiModel;
    }

    public MutableLiveData<RecentProductResult> getObservableRecentlyProductResult() {
        return observableRecentlyProductResult;
    }

    public MutableLiveData<RecommendProductResult> getObservableRecommendProductResult() {
        return observableRecommendProductResult;
    }

    public MutableLiveData<ThemeBundleUiModel> getObservableThemeBundleUiModel() {
        return observableThemeBundleUiModel;
    }

    public MutableLiveData<CategoryProductResult> getObservableThousandCategoryProductResult() {
        return observableThousandCategoryProductResult;
    }

    /**
     * Maps media to the product type code sent with event requests; BROADCASTING gives the
     * broadcast code and every other value gives the movie code, while a null type throws
     * NullPointerException in the enum switch.
     */
    public String getProductTypeCode(MediaType type) {
        switch (type) {
            case BROADCASTING:
                return "BROAD";
            case MOVIE:
            default:
                return "MOVIE";
        }
    }

    /**
     * Clears the published latch so isDataLoadedAtLeastOnce returns false until the next
     * notifyCountDownChanged publishes a latch again.
     */
    public void initDataLoadedAtLeastOnce() {
        observableLoadCompleted.setValue(null);
    }

    /**
     * Returns true only when a latch has been published and fully counted down; CountDownLatch
     * stays at 0 after extra countDown calls, so surplus notifications keep this true.
     */
    public boolean isDataLoadedAtLeastOnce() {
        CountDownLatch countDownLatch = observableLoadCompleted.getValue();
        if (countDownLatch == null) {
            return false;
        }

        return countDownLatch.getCount() == 0;
    }

    /**
     * Counts down the latch of the current load and posts it again; LiveData dispatches on every
     * setValue even for the same object, so observers see each step. Needs a prior fetchData to
     * create the latch, and like all setValue calls here it must run on the main thread.
     */
    public void notifyCountDownChanged() {
        requireLoadedLatch.countDown();
        observableLoadCompleted.setValue(requireLoadedLatch);
    }

    /**
     * Resolves the screen from the media and the category from both arguments, then sends one
     * CLICK event.
     */
    public void sendMoreTypeNClick(MoreType moreType, MediaType mediaType) {
        NewScreen screen = getAceScreen(mediaType);
        NewCategory category = getAceCategory(moreType, mediaType);
        AceClientManager.INSTANCE.sendNClick(screen, category, NewAction.CLICK);
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setOnResponseErrorListener(@NonNull ResponseErrorManager.OnErrorListener onErrorListener) {
        this.onResponseErrorListener = onErrorListener;
    }
}
