/*
 * Builds the home screen for one media type, filling a scrolling ConstraintLayout with sections
 * from LiveData in HomeFragmentViewModel: big banners, event banners, ranking pages, product
 * lists, themes, genre categories, daily free gifts and a notice. onViewCreated sets things up in
 * a fixed order: it reorders constraints for non-broadcasting types, gets this fragment's view
 * model and the activity-scoped MainActivityViewModel, builds the click-log helper, subscribes
 * observers, then sets adapters and decorations in init. Every section observer calls
 * notifyCountDownChanged once per emission, and the loading cover is swapped for the content when
 * the view model's latch count hits zero. Clicks become fragments passed to
 * MainActivityViewModel.requestAddTargetFragment, usually followed by an nclick statistics call.
 * Fetches run on first entry, on visibility changes, on pull to refresh, on reconnection and on
 * terms agreement.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.CategoryGroupType;
import com.nhn.android.navertv.base.constants.CategoryProductType;
import com.nhn.android.navertv.base.constants.LinkUrl;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.constants.NoticeType;
import com.nhn.android.navertv.base.constants.ThemeCatalogueType;
import com.nhn.android.navertv.base.constants.UiEventType;
import com.nhn.android.navertv.base.databinding.FragmentHomeBinding;
import com.nhn.android.navertv.base.listener.OnEventItemClickListener;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.BaseProduct;
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerUiModel;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryGroupDataUiModel;
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductDataUiModel;
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel;
import com.nhn.android.navertv.base.network.client.model.homepopup.HomePopupListUiModel;
import com.nhn.android.navertv.base.network.client.model.notice.NoticeUiModel;
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel;
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel;
import com.nhn.android.navertv.base.preference.AppConfigPreference;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.scheme.NScheme;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NClickEventHelper;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.CategoryItemAdapter;
import com.nhn.android.navertv.base.ui.adapter.CategoryProductHorizontalRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.HomeBigBannerRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.HomeDailyFreeGiftAdapter;
import com.nhn.android.navertv.base.ui.adapter.HomeEventBannerPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.RecommendProductRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.TopRankingPagerAdapter;
import com.nhn.android.navertv.base.ui.decoration.FreeGiftListItemDecoration;
import com.nhn.android.navertv.base.ui.decoration.HomeBigBannerDotIndicator;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.dialog.HomePopupDialog;
import com.nhn.android.navertv.base.ui.model.ThemeBundleUiModel;
import com.nhn.android.navertv.base.ui.model.UiEvent;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.view.HomeThemeView;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.HomeFragmentViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.HomeMenuFragmentViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ErrorListenerDefaults;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.ViewUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** 홈화면 탭 */
public class HomeFragment extends BaseFragment implements Scrollable {

    /**
     * Bundle key for the media type. newInstance writes it, saveBundle writes it back, and
     * loadBundle reads it.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";
    /**
     * Starts as MOVIE, and loadBundle falls back to MOVIE when the bundle holds no value. Logging
     * code compares against MOVIE and sends every other value down the TV branch.
     */
    @NonNull private MediaType mediaType = MediaType.MOVIE;
    /**
     * Set in onCreateView. Methods that may run without a view (isScrollToTop, scrollToTop,
     * updateVoucherSignUpBannerVisibility) check it for null before touching views.
     */
    private FragmentHomeBinding binding;
    /**
     * Scoped to this fragment and created in onViewCreated. It is null before then, which is why
     * fetchData, fetchThemeBundleList and setUserVisibleHint check it first.
     */
    private HomeFragmentViewModel viewModel;
    /**
     * Scoped to the host activity. It receives every fragment this screen pushes, and it supplies
     * the home popup flag and the terms-agreement LiveData.
     */
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Given to the view model in onViewCreated, so response errors from its requests end up in one
     * of these three callbacks.
     */
    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            // Passes this listener itself to the shared default handling.
            ErrorListenerDefaults.onErrorHandled(this);
        }

        @Override
        public void onFinishAfterRedirect(String redirectUrl) {
            // Opens the redirect target in a browser with an empty app id. The final flag here is
            // false, while the big banner path passes true.
            BrowserUtils.launchBrowserWithEmptyAppId(getActivity(), redirectUrl, false);
        }

        @Override
        public void onShowDialog(@NonNull BaseDialogFragment dialogFragment) {
            // Showing a dialog needs an attached fragment and its parent manager. When the
            // fragment is not added, the dialog is dropped without being shown.
            if (isAdded()) {
                dialogFragment.show(FragmentUtils.getParentFragmentManagerOrNull(HomeFragment.this), ColorfulDialog.TAG);
            }
        }
    };
    /**
     * Created in initNClick. It maps a source key, such as a CategoryProductType name, to a
     * screen, category and suffix for AceClientManager.sendNClick.
     */
    private NClickEventHelper nClickEventHelper;
    /**
     * The ranking, recommend and category product listeners differ only in model type. Each opens
     * the product detail through showContents, using the model's own media type and product key.
     */
    private final OnItemClickListener<RankingProductDataUiModel> onRankingItemClickListener = model -> {
        showContents(model.getMediaType(), model.getProductKey());
    };
    private final OnItemClickListener<RecommendProductDataUiModel> onRecommendItemClickListener = model -> {
        showContents(model.getMediaType(), model.getProductKey());
    };
    private final OnItemClickListener<CategoryProductDataUiModel> onCategoryProductItemClickListener = model -> {
        showContents(model.getMediaType(), model.getProductKey());
    };
    /**
     * Handles the "more" action for a product list type. It opens the matching list fragment and
     * then logs the click.
     */
    private final OnItemClickListener<CategoryProductType> categoryProductTypeClickListener = new OnItemClickListener<CategoryProductType>() {
        @Override
        public void onClick(CategoryProductType model) {
            // Returns early when the host activity is not valid, so no event, navigation or log
            // happens.
            if (ActivityUtils.isNotValid((MainActivity) getActivity())) {
                return;
            }
            // 이벤트 목록 클릭시 홈 메뉴에 이벤트 배너 클릭 이벤트 전달
            if (model == CategoryProductType.EVENT_LIST) {
                // The home menu view model lives in the parent fragment's store. Without a parent
                // it is null and the banner event is skipped, but navigation below still runs.
                HomeMenuFragmentViewModel homeMenuViewModel = getHomeMenuViewModel();
                if (homeMenuViewModel != null) {
                    homeMenuViewModel.handleUiEvent(new UiEvent(UiEventType.EVENT_BANNER_CLICK));
                }
            }
            // The view model picks the target fragment from the type and this screen's media type.
            // A null result means there is no screen for that type, so nothing is pushed and
            // nothing is logged.
            BaseFragment targetFragment = viewModel.createCategoryProductFragmentByType(model, mediaType);
            if (targetFragment == null) {
                return;
            }
            mainActivityViewModel.requestAddTargetFragment(targetFragment, true);
            // Logged only after a fragment was actually pushed.
            viewModel.sendMoreTypeNClick(model, mediaType);
        }
    };
    /**
     * One instance serves both fixed theme views and the theme views built at runtime in the theme
     * observer.
     */
    private final HomeThemeView.OnThemeClickListener onThemeClickListener = new HomeThemeView.OnThemeClickListener() {
        @Override
        public void onItemClick(int themeNo, @NonNull MediaType mediaType, int viewSeq) {
            // The mediaType parameter shadows the field here. A theme item therefore opens its
            // detail, and logs, under the media type the view reports, not under this screen's
            // type.
            showContents(mediaType, ProductKey.newInstanceFromViewSeq(viewSeq));
            // The label is the theme number plus "_list". For example, themeNo 12 from a MOVIE
            // item logs "12_list" under MOVIE_HOME and MOVIE_THEME.
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME, mediaType == MediaType.MOVIE ? NewCategory.MOVIE_THEME : NewCategory.TV_THEME, themeNo + "_list", NewAction.CLICK);
        }

        @Override
        public void onMoreClick(@NonNull ThemeBundleUiModel model) {
            // There is no shadowing here, so the list opens with this screen's media type. Its
            // error callback reloads only the theme bundles of this home screen.
            ThemeProductListFragment fragment = ThemeProductListFragment.newInstance(mediaType, model.getThemeNo(), model.getThemeTitleOrEmpty(), ThemeCatalogueType.of(model.getCatalogueType()));
            fragment.setErrorCallback(HomeFragment.this::fetchThemeBundleList);
            mainActivityViewModel.requestAddTargetFragment(fragment, true);
            // The label uses the "_more" suffix. For example, theme 12 logs "12_more".
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME, mediaType == MediaType.MOVIE ? NewCategory.MOVIE_THEME : NewCategory.TV_THEME, model.getThemeNo() + "_more", NewAction.CLICK);
        }
    };
    private final OnItemClickListener<CategoryDataUiModel> onCategoryClickListener = new OnItemClickListener<CategoryDataUiModel>() {
        @Override
        public void onClick(CategoryDataUiModel model) {
            // Opens CategoryProductFragment with the clicked category model and the product type
            // it carries.
            mainActivityViewModel.requestAddTargetFragment(CategoryProductFragment.newInstance(mediaType, true, true, model, model.getCategoryProductType(), null), true);

            // The category label reflects the collapsed state at click time: the part list while
            // collapsed, the full list while expanded.
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                    binding.getCategoryCollapsed() ? NewCategory.CATEGORY_PART_LIST : NewCategory.CATEGORY_ALL_LIST, NewAction.CLICK);
        }
    };

    /**
     * Shared by the notice badge and the notice text. The notice observer puts the NoticeUiModel
     * in each view's tag, and a null tag means no notice has arrived yet, so the click is ignored.
     */
    private final View.OnClickListener onNoticeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NoticeUiModel noticeUiModel = (NoticeUiModel) v.getTag();
            if (noticeUiModel == null) {
                return;
            }
            int viewId = v.getId();
            // The view id decides the action: the badge forwards a UI event to the home menu, and
            // the text opens the detail.
            if (viewId == binding.eventNoticeBadge.getId()) {
                HomeMenuFragmentViewModel homeMenuViewModel = getHomeMenuViewModel();
                if (homeMenuViewModel != null) {
                    homeMenuViewModel.handleUiEvent(new UiEvent(UiEventType.NOTICE_BADGE_CLICK));
                }
                AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME, mediaType == MediaType.MOVIE ? NewCategory.MOVIE_NOTICE_BADGE : NewCategory.TV_NOTICE_BADGE, NewAction.CLICK);
            } else if (viewId == binding.eventNoticeText.getId()) {
                NoticeType noticeType = noticeUiModel.getNoticeType();
                int noticeNo = noticeUiModel.getNoticeNo();
                // The NOTICE type opens the notice detail. Every other notice type opens the event
                // result detail, with the type passed along.
                mainActivityViewModel.requestAddTargetFragment(noticeType == NoticeType.NOTICE ? NoticeDetailFragment.newInstance(noticeNo) : EventResultDetailFragment.newInstance(noticeNo, noticeType), true);
                AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                        mediaType == MediaType.MOVIE ? NewCategory.MOVIE_NOTICE_ITEM : NewCategory.TV_NOTICE_ITEM, NewAction.CLICK);
            }
        }
    };
    /**
     * Event banner pages report clicks here. The click opens the event detail with the event's
     * number, name and background color, then logs the banner list for the current media type.
     */
    private final OnEventItemClickListener onEventItemClickListener = new OnEventItemClickListener() {
        @Override
        public void onEventItemClick(@NonNull EventDataUiModel eventDataUiModel) {
            mainActivityViewModel.requestAddTargetFragment(EventDetailFragment.newInstance(mediaType, eventDataUiModel.getEventNo(), eventDataUiModel.getEventName(), eventDataUiModel.getBackgroundColor()), true);
            if (mediaType == MediaType.MOVIE) {
                AceClientManager.INSTANCE.sendNClick(NewScreen.MOVIE_HOME, NewCategory.MOVIE_EVENT_BANNER_LIST, NewAction.CLICK);
            } else {
                AceClientManager.INSTANCE.sendNClick(NewScreen.TV_HOME, NewCategory.TV_EVENT_BANNER_LIST, NewAction.CLICK);
            }
        }
    };
    /**
     * Registered on AppConfigPreference in onViewCreated and removed in onDestroyView. Only the
     * key "voucherInfoExposureVersionCode" (any letter case) refreshes the banner; other keys are
     * ignored.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener appConfigSharedPreferenceChangeListener =
            (sharedPreferences, key) -> {
                if (StringUtils.equalsIgnoreCase("voucherInfoExposureVersionCode", key)) {
                    updateVoucherSignUpBannerVisibility();
                }
            };
    /**
     * The same pattern on DefaultPreference, reacting only to "support_membership". Both listeners
     * end in updateVoucherSignUpBannerVisibility.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener =
            (sharedPreferences, key) -> {
                if (StringUtils.equalsIgnoreCase("support_membership", key)) {
                    updateVoucherSignUpBannerVisibility();
                }
            };

    /** HomeFragment 에 인자값을 넘기기 위해 반드시 이 함수로 생성해야 함. */
    public static HomeFragment newInstance(MediaType mediaType) {
        // The only supported constructor path. The media type is stored under ARGS_MEDIA_TYPE,
        // where loadBundle later reads it.
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads every home section through the view model, then the home popup when the activity view
     * model allows it.
     */
    private void fetchData(MediaType mediaType) {
        if (viewModel != null) {
            viewModel.fetchData(mediaType);
        }
        // The popup fetch is gated by the activity flag, and shouldExposeHomePopup returns false
        // while mainActivityViewModel has not been set.
        if (shouldExposeHomePopup()) {
            viewModel.fetchHomePopup(mediaType);
        }
    }

    /**
     * Reloads only the theme bundles for the current media type. It is used as the error callback
     * of the theme list screen.
     */
    private void fetchThemeBundleList() {
        if (viewModel != null) {
            viewModel.fetchThemeBundleList(mediaType);
        }
    }

    /**
     * Tablets get FreeGiftListItemDecoration with the horizontal item spacing, to match the
     * 3-column grid set in init. Phones get a VerticalItemDecoration built from the side margin,
     * the gift item spacing, 0 and the extra vertical spacing.
     */
    private RecyclerView.ItemDecoration getFreeGiftListItemDecoration() {
        if (DisplayUtils.isTablet()) {
            return new FreeGiftListItemDecoration(ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.home_horizontal_item_spacing));
        } else {
            return new VerticalItemDecoration(
                    getResources().getDimensionPixelSize(R.dimen.home_side_margin),
                    getResources().getDimensionPixelSize(R.dimen.home_free_gift_item_spacing),
                    0,
                    ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.home_component_extra_vertical_spacing));
        }
    }

    /**
     * Returns null when there is no parent fragment. Otherwise it returns the instance held by the
     * parent's ViewModelStore, so repeated calls get the same object.
     */
    @Nullable
    private HomeMenuFragmentViewModel getHomeMenuViewModel() {
        if (getParentFragment() == null) {
            return null;
        }
        return new ViewModelProvider(getParentFragment()).get(HomeMenuFragmentViewModel.class);
    }

    /**
     * Attaches decorations, adapters, layout managers and click handlers to the binding. It runs
     * from onViewCreated after subscribeUi.
     */
    private void init() {
        // With FOCUS_BLOCK_DESCENDANTS, no child inside the container can take focus.
        binding.homeContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.setMediaType(mediaType);
        // A single decoration instance, exposed as one binding variable for the horizontal lists.
        HorizontalItemDecoration horizontalItemDecoration = new HorizontalItemDecoration(getResources().getDimensionPixelSize(R.dimen.home_horizontal_item_spacing), getResources().getDimensionPixelSize(R.dimen.home_side_margin));
        binding.setHorizontalItemDecoration(horizontalItemDecoration);
        // 무료 선물함 리스트
        RecyclerView.ItemDecoration freeGiftListItemDecoration = getFreeGiftListItemDecoration();
        binding.setFreeGiftProductListItemDecoration(freeGiftListItemDecoration);
        // 빅배너 스냅
        PagerSnapHelper homeBigBannerSnapHelper = new PagerSnapHelper();
        homeBigBannerSnapHelper.attachToRecyclerView(binding.bigBannerRecyclerView);
        // Dot colors, radius and spacing come from resources. The start center ratios are string
        // resources parsed with Float.parseFloat, so a non-numeric value there throws
        // NumberFormatException.
        binding.setBigBannerDotIndicator(
                new HomeBigBannerDotIndicator(
                        new HomeBigBannerDotIndicator.Config(
                                ResourceUtils.getColorInt(getContext(), R.color.color_big_banner_dot_selected),
                                ResourceUtils.getColorInt(getContext(), R.color.color_big_banner_dot_unselected),
                                ResourceUtils.getDimension(getContext(), R.dimen.big_banner_dot_radius),
                                ResourceUtils.getDimension(getContext(), R.dimen.big_banner_dot_between_space),
                                Float.parseFloat(ResourceUtils.getString(getContext(), R.string.home_big_banner_dot_start_center_x_ratio)),
                                Float.parseFloat(ResourceUtils.getString(getContext(), R.string.home_big_banner_dot_start_center_y_ratio))
                        )
                )
        );
        binding.setBigBannerItemListAdapter(
                new HomeBigBannerRecyclerAdapter(new HomeBigBannerRecyclerAdapter.BigBannerClickListener() {
                    @Override
                    public void onBigBannerClicked(@NonNull BigBannerUiModel bigBannerUiModel) {
                        // Scheme processing needs MainActivity, so with any other host the click
                        // does nothing.
                        if (!(getActivity() instanceof MainActivity)) {
                            return;
                        }
                        MainActivity activity = (MainActivity) getActivity();
                        String bannerLinkUrl = bigBannerUiModel.getBannerLinkUrl();
                        // A blank link ends the handler before navigation and before logging.
                        if (StringUtils.isBlank(bannerLinkUrl)) {
                            return;
                        }
                        // Links recognized by NScheme go through the activity's delayed scheme
                        // processing; any other URL opens in a browser.
                        if (NScheme.isNScheme(bannerLinkUrl)) {
                            activity.processSchemeOnPostDelayed(SchemeCommander.INSTANCE.createScheme(Uri.parse(bannerLinkUrl)));
                        } else {
                            BrowserUtils.launchBrowserWithEmptyAppId(activity, bannerLinkUrl, true);
                        }
                        // The label is "_" plus the banner sequence. For example, banner seq 7
                        // logs "_7" under BIG_BANNER.
                        AceClientManager.INSTANCE.sendNClick(
                                mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                                NewCategory.BIG_BANNER,
                                "_" + bigBannerUiModel.getBannerSeq(),
                                NewAction.CLICK);
                    }
                })
        );
        // The voucher sign-up banner opens its URL in an external browser, then logs a BANNER
        // click for the current home screen.
        binding.voucherSignUpBanner.setOnClickListener(OnSingleClickListener.wrap(v -> {
            BrowserUtils.launchExternalBrowser(getContext(), LinkUrl.INSTANCE.getSeriesVoucherSignUpUrl());
            AceClientManager.INSTANCE.sendNClick(
                    mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                    NewCategory.BANNER,
                    NewAction.CLICK);
        }));
        // Sets the first visibility. After that, the two preference listeners call the same method
        // when their key changes.
        updateVoucherSignUpBannerVisibility();
        // The recommend, recently and discount lists share one adapter class. Each instance gets
        // its own CategoryProductType.
        binding.setRecommendProductListAdapter(new RecommendProductRecyclerAdapter(onRecommendItemClickListener, CategoryProductType.RECOMMEND));
        // 무료방송 목록 리스트
        binding.setFreeBroadcastProductListAdapter(new CategoryProductHorizontalRecyclerAdapter(onCategoryProductItemClickListener));
        binding.setRecentlyProductListAdapter(new RecommendProductRecyclerAdapter(onRecommendItemClickListener, CategoryProductType.RECENTLY));
        // 영화 1000원 리스트
        binding.setThousandProductListAdapter(new CategoryProductHorizontalRecyclerAdapter(onCategoryProductItemClickListener));
        binding.setDiscountProductListAdapter(new RecommendProductRecyclerAdapter(onRecommendItemClickListener, CategoryProductType.DISCOUNT));
        // 일일 선물
        binding.freeGiftRecyclerView.setLayoutManager(DisplayUtils.isTablet() ? new GridLayoutManager(getContext(), 3) : new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.setFreeGiftProductListAdapter(new HomeDailyFreeGiftAdapter(model -> {
            // Gift items without a product key cannot open a detail, so they are ignored and not
            // logged.
            ProductKey productKey = model.getProductKey();
            if (productKey == null) {
                return;
            }
            showContents(model.getMediaType(), productKey);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MOVIE_HOME, NewCategory.MOVIE_FREE_PRODUCT_LIST, NewAction.CLICK);
        }));
        // 장르별 콘텐츠
        binding.setCategoryItemListAdapter(new CategoryItemAdapter(onCategoryClickListener, CategoryGroupType.GENRE));
        // Tablets use a 2-column grid and hide the more toggle, because the category observer
        // always gives them the expanded list. Phones get a list plus the toggle.
        binding.categoryRecyclerView.setLayoutManager(DisplayUtils.isTablet() ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.categoryViewMoreContainer.setVisibility(DisplayUtils.isTablet() ? View.GONE : View.VISIBLE);
        // The refresh spinner is cleared at once. The spinner does not track the reload; data
        // arrives through the observers.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            fetchData(mediaType);
        });
        binding.setCategoryProductClickListener(categoryProductTypeClickListener);
        binding.eventNoticeBadge.setOnClickListener(OnSingleClickListener.wrap(onNoticeClickListener));
        binding.eventNoticeText.setOnClickListener(OnSingleClickListener.wrap(onNoticeClickListener));
        // Flips between the collapsed and expanded lists held by the view model. The log action
        // reflects the new state: FOLD right after collapsing, SPREAD right after expanding.
        binding.categoryViewMoreContainer.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (binding.getCategoryCollapsed()) {
                binding.setCategoryCollapsed(false);
                binding.setCategoryItemList(viewModel.getCategoryDataUiModelsByExpanded());
            } else {
                binding.setCategoryCollapsed(true);
                binding.setCategoryItemList(viewModel.getCategoryDataUiModelsByCollapsed());
            }

            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                    NewCategory.CATEGORY_PART,
                    binding.getCategoryCollapsed() ? NewAction.FOLD : NewAction.SPREAD);
        }));

        // The two pagers are set up last. Each returns early without a context, and each needs a
        // valid child fragment manager for its adapter.
        initEventListViewPager();
        initTopRankingViewPager();
    }

    /**
     * Does nothing until both the view and the view model exist, so a preference callback before
     * that point has no effect.
     */
    private void updateVoucherSignUpBannerVisibility() {
        if (binding == null || viewModel == null) {
            return;
        }

        // The view model decides whether the banner is shown; GONE also frees its space in the
        // layout.
        binding.voucherSignUpBanner.setVisibility(viewModel.shouldShowVoucherSignUpBanner() ? View.VISIBLE : View.GONE);
    }

    /**
     * Computes the event pager padding, page margin and item width ratio from the screen width. It
     * runs from init and again on every configuration change.
     */
    private void initEventListViewPager() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        /** 화면에 2개의 이벤트 배너를 보여줄지의 여부 */
        boolean isDoubleColumnEvent = ResourceUtils.getBoolean(context, R.bool.home_event_banner_double_column);
        /** 화면 크기 */
        float screenWidth = DisplayUtils.getRealSize(context).x;
        /** 태블릿이면 상하 여백 없음, 스마트폰이면 상하 여백 있음 */
        int verticalPaddingPixelSize = DisplayUtils.isTablet() ? 0 : ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.home_component_extra_vertical_spacing);
        /** 좌우 여백 */
        float horizontalSideMargin = ResourceUtils.getDimension(context, R.dimen.home_side_margin);
        /** 이벤트 페이지 스윙 시 다음 페이지가 조금씩 보여지도록 Margin 을 받음 */
        float pageMargin = horizontalSideMargin - ResourceUtils.getDimension(context, R.dimen.home_event_banner_partial_page_width);
        // With clipToPadding off, neighboring pages draw into the side padding, so the partial
        // page stays visible.
        binding.eventBannerViewPager.setClipToPadding(false);
        // Side padding equals the side margin; top and bottom padding is zero on tablets.
        binding.eventBannerViewPager.setPaddingRelative((int) horizontalSideMargin, verticalPaddingPixelSize, (int) horizontalSideMargin, verticalPaddingPixelSize);
        // pageMargin is the side margin minus the partial page width. For example, 48 − 64 = −16
        // px, so pages overlap slightly.
        binding.eventBannerViewPager.setPageMargin((int) pageMargin);
        // Keeps 4 pages alive on each side in double-column mode and 3 otherwise.
        binding.eventBannerViewPager.setOffscreenPageLimit(isDoubleColumnEvent ? 4 : 3);
        /** 좌우 여백을 고려한 이벤트 배너 화면 크기 */
        float bannerScreenWidth = screenWidth - horizontalSideMargin * 2;
        /** 한개의 이벤트 배너 크기, 2개를 보여줄 때는 절반 크기 */
        bannerScreenWidth = isDoubleColumnEvent ? (bannerScreenWidth - pageMargin) / 2 : bannerScreenWidth;
        /** 화면 대비 이벤트 배너가 차지하는 비율 */
        float bannerItemWidthRatio = bannerScreenWidth / (screenWidth - horizontalSideMargin * 2);

        // 이벤트 배너 높이 적용
        ViewGroup.LayoutParams layoutParams = binding.eventBannerViewPager.getLayoutParams();
        // Height is the single banner width divided by 4.2105, plus top and bottom padding. With
        // screen 1080, margin 48 and pageMargin −16, double mode gives (984 + 16) / 2 = 500, so
        // about 118 + 2 × padding; the ratio is 500 / 984 ≈ 0.51.
        layoutParams.height = (int) (bannerScreenWidth / 4.2105f) + verticalPaddingPixelSize * 2;
        binding.eventBannerViewPager.setLayoutParams(layoutParams);

        // 바로가기 Footer 크기 적용
        float viewMoreEventFooterWidth = ResourceUtils.getDimension(context, R.dimen.view_more_event_footer_width);
        // This ratio is taken against the full screen width, unlike the banner ratio, which
        // excludes the side margins.
        float viewMoreWidthRatio = viewMoreEventFooterWidth / screenWidth;

        // Without a valid child fragment manager, no adapter is set, and
        // updateViewMoreInEventPagerAdapter then finds nothing to update.
        FragmentManager fragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(fragmentManager)) {
            binding.setEventPagerAdapter(new HomeEventBannerPagerAdapter(fragmentManager, bannerItemWidthRatio, viewMoreWidthRatio));
        }
    }

    /**
     * Builds the click-to-log mapping for product sources. There are two overloads: one keyed by
     * BaseProduct and one by ProductKey.
     */
    private void initNClick() {
        nClickEventHelper = new NClickEventHelper() {
            @Override
            public void handleProductClickEvent(BaseProduct product, @Nullable String keyOfSource) {
                if (getActivity() == null) {
                    return;
                }
                // Clicks without a source key are not logged.
                if (StringUtils.isBlank(keyOfSource)) {
                    return;
                }

                // This overload always sends an empty suffix and a CLICK action; only the category
                // varies.
                NewCategory newCategory = null;
                NewScreen newScreen = mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME;
                NewAction newAction = NewAction.CLICK;
                String suffix = "";

                if (StringUtils.equals(keyOfSource, CategoryProductType.HOT_NEW.name())) {
                    newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_RECOMMENDATION_LIST : NewCategory.TV_RECOMMENDATION_LIST;
                } else if (StringUtils.equals(keyOfSource, CategoryProductType.DISCOUNT.name())) {
                    newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_SALE_LIST : NewCategory.TV_SALE_LIST;
                } else if (StringUtils.equals(keyOfSource, CategoryProductType.FREE.name())) {
                    // FREE and THOUSAND map to fixed categories whatever the current media type.
                    newCategory = NewCategory.TV_FREE_LIST;
                } else if (StringUtils.equals(keyOfSource, CategoryProductType.RECENTLY.name())) {
                    newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_NEW_LIST : NewCategory.TV_NEW_LIST;
                } else if (StringUtils.equals(keyOfSource, CategoryProductType.THOUSAND.name())) {
                    newCategory = NewCategory.MOVIE_1000_LIST;
                } else if (StringUtils.equals(keyOfSource, CategoryProductType.ENG_SUB.name())) {
                    newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_ENGLISH_SUBTITLE_LIST : NewCategory.TV_ENGLISH_SUBTITLE_LIST;
                }

                // Any key not listed above, RANKING included, sends nothing from this overload.
                if (newCategory == null) {
                    return;
                }
                AceClientManager.INSTANCE.sendNClick(newScreen, newCategory, suffix, newAction);
            }

            @Override
            public void handleProductClickEvent(ProductKey productKey, @Nullable String keyOfSource) {
                NewCategory newCategory;
                NewScreen newScreen = mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME;
                NewAction newAction = NewAction.CLICK;
                String suffix = "";
                if (StringUtils.equals(keyOfSource, CategoryProductType.RANKING.name())) {
                    if (viewModel == null) {
                        return;
                    }
                    // The position comes from the current ranking LiveData value. With no list or
                    // an empty list, nothing is logged.
                    List<RankingProductDataUiModel> value = viewModel.getObservableRankingProductDataUiModelList().getValue();
                    if (CollectionUtils.isEmpty(value)) {
                        return;
                    }
                    // A linear search with ProductKey.equals; the first match wins. A key not in
                    // the list leaves −1 and nothing is sent.
                    int position = -1;
                    for (int i = 0; i < value.size(); i++) {
                        if (productKey.equals(value.get(i).getProductKey())) {
                            position = i;
                            break;
                        }
                    }
                    if (position == -1) {
                        return;
                    }
                    // 5개 단위 페이지 번호
                    position = position / 5;
                    if (position == 0) {
                        suffix = "";
                        newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_TOP100_LIST : NewCategory.TV_TOP100_LIST;
                    } else {
                        suffix = "_" + position;
                        newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_TOP100_LIST : NewCategory.TV_TOP100_LIST;
                    }
                    AceClientManager.INSTANCE.sendNClick(newScreen, newCategory, suffix, newAction);
                }
            }
        };
    }

    /**
     * Same layout math as the event pager, but here the tablet check picks two columns. It runs
     * only from init, not on configuration change.
     */
    private void initTopRankingViewPager() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        FragmentManager fragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isNotValid(fragmentManager)) {
            return;
        }
        /** 화면 크기 */
        float screenWidth = DisplayUtils.getRealSize(context).x;
        /** 좌우 여백 */
        float horizontalSideMargin = ResourceUtils.getDimension(context, R.dimen.home_side_margin);
        /** 페이지 스윙 시 다음 페이지가 조금씩 보여지도록 Margin 을 받음 */
        float pageMargin = horizontalSideMargin - ResourceUtils.getDimension(context, R.dimen.home_event_banner_partial_page_width);
        boolean isTable = DisplayUtils.isTablet();
        binding.topRankingViewPager.setClipToPadding(false);
        // Horizontal padding only; the ranking pager has no vertical padding on any device.
        binding.topRankingViewPager.setPaddingRelative((int) horizontalSideMargin, 0, (int) horizontalSideMargin, 0);
        binding.topRankingViewPager.setPageMargin((int) pageMargin);
        // Keeps 4 pages alive on each side on tablets and 3 on phones.
        binding.topRankingViewPager.setOffscreenPageLimit(isTable ? 4 : 3);
        /** 좌우 여백을 고려한 랭킹 화면 크기 */
        float topRankingScreenWidth = screenWidth - horizontalSideMargin * 2;
        /** 한개의 랭킹 페이지 크기, 스마트폰이면 화면 전체, 태블릿이면 절반 크기 */
        topRankingScreenWidth = isTable ? (topRankingScreenWidth - pageMargin) / 2 : topRankingScreenWidth;
        /** 화면 대비 랭킹 페이지가 차지하는 비율 */
        float topRankingItemWidthRatio = topRankingScreenWidth / (screenWidth - horizontalSideMargin * 2);

        binding.setTopRankingPagerAdapter(new TopRankingPagerAdapter(fragmentManager, topRankingItemWidthRatio));
    }

    /**
     * Posts the work to the looper of the calling thread, so the dialog is set up on a later turn
     * of that loop rather than inside the observer callback.
     */
    private void showHomePopupDialog(@NonNull HomePopupListUiModel homePopupListUiModel) {
        Handler handler = new Handler();
        handler.post(() -> {
            MainActivity activity = null;
            Menu selectedMenu = null;
            if (getActivity() instanceof MainActivity) {
                activity = (MainActivity) getActivity();
                selectedMenu = activity.getSelectedMenu();
            }
            /** 멤버십 메뉴가 선택된 경우 팝업을 띄우지 않음 */
            if (selectedMenu == Menu.MEMBERSHIP) {
                return;
            }
            if (ActivityUtils.isNotValid(activity)) {
                return;
            }
            // The activity hands out a lock handle. Every path below releases it: no valid
            // manager, dialog dismissal, or a failed show. Otherwise the handle stays held.
            activity.requestDialogLockAsync(handle -> {
                FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(HomeFragment.this);
                if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                    handle.releaseLock();
                    return;
                }

                BaseDialogFragment fragment = HomePopupDialog.newInstance(mediaType, homePopupListUiModel);
                fragment.setOnDismissListener(dialogInterface -> {
                    handle.releaseLock();
                });
                try {
                    // show can throw IllegalStateException, for example once the manager has saved
                    // its state. The failure is logged with the attach state, then the lock is
                    // released.
                    fragment.show(fragmentManager, HomePopupDialog.TAG);
                } catch (IllegalStateException e) {
                    NLogger.e("HomeFragment", "showHomePopupDialog", "parentFragment is null. fragment::isAdded: " + isAdded() + ", isRemoving: " + isRemoving() + ", isDetached: " + isDetached());
                    handle.releaseLock();
                }
            });
        });
    }

    /**
     * Returns false until mainActivityViewModel is set, so the popup is never fetched before
     * onViewCreated.
     */
    private boolean shouldExposeHomePopup() {
        return mainActivityViewModel != null && mainActivityViewModel.getShouldExposeHomePopup();
    }

    /**
     * Every product detail opened from this screen is built by DetailFragmentFactory and pushed
     * through the activity view model.
     */
    private void showContents(MediaType mediaType, ProductKey productKey) {
        mainActivityViewModel.requestAddTargetFragment(DetailFragmentFactory.INSTANCE.newInstance(mediaType, productKey), true);
    }

    /**
     * Every observer is tied to the view lifecycle owner, so it stops at onDestroyView. It is
     * registered again when a new view is created.
     */
    private void subscribeUi() {
        viewModel.getObservableLoadCompleted().observe(getViewLifecycleOwner(), latch -> {
            if (latch == null) {
                return;
            }
            // A nonzero count means some sections have not reported yet; only a count of zero
            // reveals the content.
            if (latch.getCount() != 0) {
                return;
            }

            // Once the content is visible, later completions, such as a refresh, leave visibility
            // alone.
            if (binding.homeContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            binding.homeLoadingContainer.getRoot().setVisibility(View.GONE);
            binding.homeContainer.setVisibility(View.VISIBLE);
        });

        viewModel.getObservableBigBannerUiModels().observe(getViewLifecycleOwner(), bigBannerUiModels -> {
            if (CollectionUtils.isEmpty(bigBannerUiModels)) {
                // An empty or null list clears the banners, but still counts toward the latch.
                binding.setBigBannerItemList(null);
                viewModel.notifyCountDownChanged();
                return;
            }
            binding.setBigBannerItemList(bigBannerUiModels);
            if (bigBannerUiModels.size() > 1) {
                // With more than one banner, the list starts at size × 1000 instead of zero. For
                // example, 4 banners start at position 4000. A single banner stays at position 0.
                binding.bigBannerRecyclerView.scrollToPosition(bigBannerUiModels.size() * 1000);
            }
            viewModel.notifyCountDownChanged();
        });

        viewModel.getObservableRecommendResult().observe(getViewLifecycleOwner(), recommendProductDataUiModels -> {
            // Recommend and recently clear their list when it is null or empty. The free
            // broadcast, discount and thousand observers below clear only on null and pass an
            // empty list through.
            if (CollectionUtils.isEmpty(recommendProductDataUiModels)) {
                binding.setRecommendProductList(null);
                viewModel.notifyCountDownChanged();
                return;
            }
            binding.setRecommendProductList(recommendProductDataUiModels);
            viewModel.notifyCountDownChanged();
        });
        viewModel.getObservableEventListResultUiModel().observe(getViewLifecycleOwner(), eventListResultUiModel -> {
            // A null result, or one with no displayed events, clears the pager items.
            if (eventListResultUiModel == null || CollectionUtils.isEmpty(eventListResultUiModel.getHomeDisplayedEventDataUiModelLists())) {
                binding.setEventPagerItemList(null);
                viewModel.notifyCountDownChanged();
                return;
            }
            // The "view more" flag is set before new items, so the adapter already knows whether
            // more events exist than are shown.
            updateViewMoreInEventPagerAdapter(eventListResultUiModel.getExceedDisplayedMaxEventBannerSize());
            // The view model builds the page fragments. Passing categoryProductTypeClickListener
            // lets pages trigger list actions, such as EVENT_LIST.
            binding.setEventPagerItemList(viewModel.createEventListPagerItemFragmentList(eventListResultUiModel.getHomeDisplayedEventDataUiModelLists(), onEventItemClickListener, categoryProductTypeClickListener));
            viewModel.notifyCountDownChanged();
        });
        viewModel.getObservableThemeBundleUiModel().observe(getViewLifecycleOwner(), themeBundleResultUiModel -> {
            // With no theme bundles, both fixed theme views and the extra container are hidden.
            if (themeBundleResultUiModel == null || !themeBundleResultUiModel.getHasThemeBundleList()) {
                binding.firstHomeThemeView.setVisibility(View.GONE);
                binding.secondHomeThemeView.setVisibility(View.GONE);
                binding.themeBundleContainer.setVisibility(View.GONE);
                viewModel.notifyCountDownChanged();
                return;
            }

            binding.firstHomeThemeView.setOnThemeClickListener(onThemeClickListener);
            binding.firstHomeThemeView.setBundles(themeBundleResultUiModel.getFirstThemeBundleUiModel());

            binding.secondHomeThemeView.setOnThemeClickListener(onThemeClickListener);
            binding.secondHomeThemeView.setBundles(themeBundleResultUiModel.getSecondThemeBundleUiModel());

            // Each emission creates new HomeThemeView instances for the themes after the first
            // two.
            List<HomeThemeView> other = new ArrayList<>();
            for (ThemeBundleUiModel model : themeBundleResultUiModel.getOtherThemeBundleUiModelList()) {
                other.add(model.createOthersHomeThemeView(requireContext(), onThemeClickListener));
            }
            // Old extra views are removed first, so repeated emissions replace them instead of
            // stacking.
            binding.themeBundleContainer.removeAllViews();
            if (other.isEmpty()) {
                binding.themeBundleContainer.setVisibility(View.GONE);
                viewModel.notifyCountDownChanged();
                return;
            }

            // Chains the views vertically. The first one is attached to the parent top, and each
            // later one to the bottom of the previous view's id. Each gets the same top spacing.
            View lastView = null;
            for (int i = 0; i < other.size(); i++) {
                HomeThemeView currentView = other.get(i);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
                if (lastView == null) {
                    layoutParams.topToTop = ConstraintSet.PARENT_ID;
                } else {
                    layoutParams.topToBottom = lastView.getId();
                }
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.home_component_vertical_spacing);
                binding.themeBundleContainer.addView(currentView, layoutParams);
                lastView = currentView;
            }
            binding.themeBundleContainer.setVisibility(View.VISIBLE);
            viewModel.notifyCountDownChanged();
        });

        // 랭킹(TOP 100) Fragments
        viewModel.getObservableRankingProductDataUiModelList().observe(getViewLifecycleOwner(), uiModels -> {
            if (uiModels == null) {
                viewModel.notifyCountDownChanged();
                return;
            }
            // Row count and maximum item count come from integer resources, so resource qualifiers
            // can set them per device.
            int rowCount = ResourceUtils.getInteger(getContext(), R.integer.home_top_100_pager_row_count);
            int itemMaxCount = ResourceUtils.getInteger(getContext(), R.integer.home_top_100_pager_item_max_count);
            binding.setTopRankingPagerItemList(viewModel.createTopRankingPagerFragmentList(uiModels, onRankingItemClickListener, rowCount, itemMaxCount));
            viewModel.notifyCountDownChanged();
        });

        viewModel.getObservableRecentlyResult().observe(getViewLifecycleOwner(), recommendProductDataUiModels -> {
            if (CollectionUtils.isEmpty(recommendProductDataUiModels)) {
                binding.setRecentlyProductList(null);
                viewModel.notifyCountDownChanged();
                return;
            }
            binding.setRecentlyProductList(recommendProductDataUiModels);
            viewModel.notifyCountDownChanged();
        });

        // 무료 방송 목록 observe
        viewModel.getObservableFreeBroadcastResult().observe(getViewLifecycleOwner(), categoryProductDataUiModels -> {
            // Only null clears the free broadcast list.
            if (categoryProductDataUiModels == null) {
                binding.setFreeBroadcastProductList(null);
                viewModel.notifyCountDownChanged();
                return;
            }
            binding.setFreeBroadcastProductList(categoryProductDataUiModels);
            viewModel.notifyCountDownChanged();
        });

        viewModel.getObservableDiscountResult().observe(getViewLifecycleOwner(), resultUiModels -> {
            // Only null clears the discount list.
            if (resultUiModels == null) {
                binding.setDiscountProductList(null);
                viewModel.notifyCountDownChanged();
                return;
            }
            binding.setDiscountProductList(resultUiModels);
            viewModel.notifyCountDownChanged();
        });

        // 영화 1,000원 목록 observe
        viewModel.getObservableThousandCategoryProductDataUiModels().observe(getViewLifecycleOwner(), categoryProductDataUiModels -> {
            // Only null clears the thousand list.
            if (categoryProductDataUiModels == null) {
                binding.setThousandProductList(null);
                viewModel.notifyCountDownChanged();
                return;
            }
            binding.setThousandProductList(categoryProductDataUiModels);
            viewModel.notifyCountDownChanged();
        });

        // 장르별 컨텐츠
        viewModel.getObservableCategoryGroupDataUiModel().observe(getViewLifecycleOwner(), observeCategoryResultUiModel(viewModel));

        // 무료 선물함
        viewModel.getObservableGiftProductUiModels().observe(getViewLifecycleOwner(), model -> {
            // The gift list goes to the binding as is, null included, and is always counted.
            binding.setFreeGiftProductList(model);
            viewModel.notifyCountDownChanged();
        });

        // 공지사항
        viewModel.getObservableNoticeUiModel().observe(getViewLifecycleOwner(), model -> {
            // Without a notice, the notice row is hidden; the views keep any earlier tag.
            if (model == null) {
                binding.setShowNotice(false);
                viewModel.notifyCountDownChanged();
                return;
            }
            binding.setShowNotice(true);
            // Both notice views carry the model as their tag, because the shared click listener
            // reads it from there.
            binding.eventNoticeBadge.setTag(model);
            binding.eventNoticeText.setText(model.getTitle());
            binding.eventNoticeText.setTag(model);
            viewModel.notifyCountDownChanged();
        });

        // The popup is not a section, so it does not count toward the loading latch.
        viewModel.getObservableHomePopupUiModel().observe(getViewLifecycleOwner(), homePopupListUiModel -> {
            if (homePopupListUiModel == null) {
                return;
            }
            showHomePopupDialog(homePopupListUiModel);
        });

        // On terms agreement, every section is fetched through the view model directly, without
        // the popup check in fetchData.
        mainActivityViewModel.getObservableAgreedTerms().observe(getViewLifecycleOwner(), isAgreed -> {
            if (!isAgreed) {
                return;
            }
            viewModel.fetchData(mediaType);
        });
    }

    /**
     * Acts only when the current event adapter is a HomeEventBannerPagerAdapter. No adapter exists
     * if the child fragment manager was invalid during setup.
     */
    private void updateViewMoreInEventPagerAdapter(boolean exceedDisplayedMaxEventBannerSize) {
        if (!(binding.getEventPagerAdapter() instanceof HomeEventBannerPagerAdapter)) {
            return;
        }
        ((HomeEventBannerPagerAdapter) binding.getEventPagerAdapter()).setShouldShowViewMore(exceedDisplayedMaxEventBannerSize);
    }

    /** 장르별 콘텐츠 */
    @NonNull
    private Observer<CategoryGroupDataUiModel> observeCategoryResultUiModel(HomeFragmentViewModel viewModel) {
        // Handles genre category data, and counts toward the latch even when the data is null.
        return categoryGroupDataUiModel -> {
            if (categoryGroupDataUiModel == null) {
                viewModel.notifyCountDownChanged();
                return;
            }

            // The flag means "collapsed": phones start collapsed, and tablets always show the
            // expanded list, since their toggle is hidden.
            boolean visible = !DisplayUtils.isTablet();
            binding.setCategoryCollapsed(visible);
            binding.setCategoryItemList(visible ? categoryGroupDataUiModel.getCategoryDataUiModelsByCollapsed() : categoryGroupDataUiModel.getCategoryDataUiModelsByExpanded());
            viewModel.notifyCountDownChanged();
        };
    }

    /**
     * For every type other than BROADCASTING, rewires only the TOP constraints. The listed
     * components then run in array order under the event pager, and the genre list sits below the
     * last one.
     */
    private void rearrangeViewsIfNeeded() {
        if (mediaType == MediaType.BROADCASTING) {
            return;
        }
        /** 방송이 아닌 경우 컴포넌트 순서 재배치 */
        // @formatter:off
        int[] components = {
                binding.freeGiftMoreTitleView.getId(),          // 무료 선물함 more 타이틀
                binding.freeGiftRecyclerView.getId(),           // 무료 선물함 리스트
                binding.secondHomeThemeView.getId(),            // 테마 콘텐츠
                binding.themeBundleContainer.getId(),           // 또다른 테마 콘텐츠
                binding.discountProductsMoreTitleView.getId(),  // 할인 more 타이틀
                binding.discountProductsRecyclerView.getId(),   // 할인 리스트
                binding.thousandProductsMoreTitleView.getId(),  // 1000원 more 타이틀
                binding.thousandProductsRecyclerView.getId()    // 1000원 리스트
        };
        // @formatter:on

        int idEventViewPager = binding.eventBannerViewPager.getId();
        int idCategoryRecyclerView = binding.categoryRecyclerView.getId();
        // The first array entry is attached under the event pager; the loop chains each later
        // entry under the one before it.
        int idHighestView = components[0]; // 상단에 붙는 컴포넌트로 idEventViewPager 이후 가장 먼저 나오는 UI 의 ID
        ConstraintSet constraintSet = new ConstraintSet();
        // Starts from the container's current constraints, so only the TOP links set below change.
        constraintSet.clone(binding.homeContainer);
        // 이벤트(idEventViewPager) 밑에 우선 붙음
        constraintSet.connect(idHighestView, ConstraintSet.TOP, idEventViewPager, ConstraintSet.BOTTOM);
        // components 리스트 순서대로 밑에 상단 id와 뷰를 연결함.
        for (int i = 1; i < components.length; i++) {
            constraintSet.connect(components[i], ConstraintSet.TOP, components[i - 1], ConstraintSet.BOTTOM);
        }
        int idLastView = components[components.length - 1]; // 장르별 콘텐츠 위로 붙는 컴포넌트(가장 밑에 위치하게 될 한 것)
        // With this array, the genre category list ends up below the thousand-product list.
        constraintSet.connect(idCategoryRecyclerView, ConstraintSet.TOP, idLastView, ConstraintSet.BOTTOM);
        constraintSet.applyTo(binding.homeContainer);
    }

    @Override
    public boolean isScrollToTop() {
        // With no view, the screen counts as already at the top.
        if (binding == null) {
            return true;
        }
        // Returns false only when the view is scrolled down and can still scroll up. A scrollY of
        // 0 always gives true.
        return !(binding.nestedScrollView.getScrollY() > 0 && ViewUtils.canScrollTop(binding.nestedScrollView));
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        // A null bundle keeps the current media type.
        if (bundle == null) {
            return;
        }
        // A bundle without the key gives null, and the media type falls back to MOVIE.
        mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
        if (mediaType == null) {
            mediaType = MediaType.MOVIE;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the event pager is recomputed with the new screen width; the ranking pager keeps
        // its earlier ratio.
        initEventListViewPager();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, so the framework adds the returned root
        // itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Both preference listeners are removed here, matching their registration in
        // onViewCreated.
        DefaultPreference.INSTANCE.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
        AppConfigPreference.INSTANCE.unregisterOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener);
        super.onDestroyView();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);
        // Only the end of an enter animation can start a load.
        if (!isEnter) {
            return;
        }
        // Also requires the fragment to be attached and marked visible to the user.
        if (!isAdded() || !getUserVisibleHint()) {
            return;
        }
        // Loads only the first time. Later visits rely on setUserVisibleHint for partial
        // refreshes.
        if (!viewModel.isDataLoadedAtLeastOnce()) {
            fetchData(mediaType);
        }
    }

    @Override
    public void onLoginUserChanged() {
        if (mediaType == null) {
            return;
        }
        // Clears the loaded-once flag, so the next visible entry (animation end or visibility
        // hint) runs a full fetchData.
        viewModel.initDataLoadedAtLeastOnce();
    }

    @Override
    public void onNetworkConnectionChanged(int activityNetworkType, boolean isConnected) {
        super.onNetworkConnectionChanged(activityNetworkType, isConnected);
        // Disconnection is ignored; only reconnection can reload.
        if (!isConnected) {
            return;
        }
        // Reloads only while attached and while every ancestor is visible, so hidden tabs do not
        // fetch.
        if (!isAdded() || !getAllOfAncestorVisible()) {
            return;
        }
        fetchData(mediaType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Constraints are reordered before any adapter or data is bound.
        rearrangeViewsIfNeeded();
        viewModel = new ViewModelProvider(this).get(HomeFragmentViewModel.class);
        viewModel.setOnResponseErrorListener(onResponseErrorListener);
        // The activity scope shares this instance with the activity and its other fragments.
        mainActivityViewModel = new ViewModelProvider(getActivity()).get(MainActivityViewModel.class);
        initNClick();
        // subscribeUi and init both need viewModel and mainActivityViewModel, which are assigned
        // just above.
        subscribeUi();
        init();
        // Registered last and removed in onDestroyView, so a callback never runs before views,
        // adapters and the view model exist.
        AppConfigPreference.INSTANCE.registerOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener);
        DefaultPreference.INSTANCE.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        // Stores the current media type under the same key that newInstance and loadBundle use.
        if (null != bundle) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    @Override
    public void scrollToTop(boolean smoothScrolling) {
        if (binding == null) {
            return;
        }
        // Keeps the horizontal offset and resets only the vertical scroll.
        int scrollX = binding.nestedScrollView.getScrollX();
        if (smoothScrolling) {
            binding.nestedScrollView.smoothScrollTo(scrollX, 0);
        } else {
            binding.nestedScrollView.scrollTo(scrollX, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the screen becomes visible, the first time runs a full fetch. Later times refresh
        // only the popup and, for MOVIE, the free gift list.
        if (isVisibleToUser) {
            // Before onViewCreated the view model is null, so no fetch happens; the animation-end
            // path covers that first load.
            if (viewModel != null) {
                if (!viewModel.isDataLoadedAtLeastOnce()) {
                    fetchData(mediaType);
                } else {
                    if (shouldExposeHomePopup()) {
                        viewModel.fetchHomePopup(mediaType);
                    }
                    if (mediaType == MediaType.MOVIE) {
                        viewModel.fetchFreeGiftList();
                    }
                }
            }
        }

        if (isVisibleToUser) {
            // A site view is logged each time the screen becomes visible, whether or not data was
            // fetched.
            AceClientManager.INSTANCE.sendSite(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME);
        }
    }
}
