/*
 * Builds the movie or broadcast home screen from many independently loaded sections and routes
 * taps on them to detail or list screens. onViewCreated gets the view models, builds the
 * click-statistics helper, subscribes one observer per section and then configures adapters and
 * pagers. The order matters because init passes nClickEventHelper into every NClickBinder. Fetches
 * start from first visibility, the end of the enter animation, network reconnection or
 * pull-to-refresh. Each result reaches a bind method that fills the data binding and calls
 * notifyCountDownChanged, and onLoadCompleted swaps the loading view for the content once the
 * latch it receives reaches zero.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.constants.ThemeCatalogueType;
import com.nhn.android.navertv.databinding.FragmentHomeBinding;
import com.nhn.android.navertv.listener.MoreButtonClickListener;
import com.nhn.android.navertv.listener.OnEventItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.OnSingleMoreClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.bigbanner.BigBannerUiModel;
import com.nhn.android.navertv.network.client.model.category.Category;
import com.nhn.android.navertv.network.client.model.category.CategoryProductResult;
import com.nhn.android.navertv.network.client.model.category.CategoryResult;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.network.client.model.discount.DiscountProductResult;
import com.nhn.android.navertv.network.client.model.event.EventItem;
import com.nhn.android.navertv.network.client.model.event.EventItemUiModel;
import com.nhn.android.navertv.network.client.model.event.EventListResult;
import com.nhn.android.navertv.network.client.model.freebroadcast.FreeBroadcastProductResult;
import com.nhn.android.navertv.network.client.model.moviegift.GiftProductUiModel;
import com.nhn.android.navertv.network.client.model.notice.NoticeItem;
import com.nhn.android.navertv.network.client.model.notice.NoticeItemUiModel;
import com.nhn.android.navertv.network.client.model.popup.HomePopupResult;
import com.nhn.android.navertv.network.client.model.recent.RecentProductResult;
import com.nhn.android.navertv.network.client.model.recommends.RecommendProductResult;
import com.nhn.android.navertv.network.client.model.theme.Bundles;
import com.nhn.android.navertv.network.client.model.theme.ThemeBundleUiModel;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickBinder;
import com.nhn.android.navertv.statistics.ace.NClickEventHelper;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.branch.BranchEventManager;
import com.nhn.android.navertv.statistics.branch.event.MoviePresentBranchEvent;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.CategoryItemAdapter;
import com.nhn.android.navertv.ui.adapter.HomeBigBannerRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.HomeDailyFreeGiftAdapter;
import com.nhn.android.navertv.ui.adapter.HomeEventBannerPagerAdapter;
import com.nhn.android.navertv.ui.adapter.HomeProductRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.TopRankingPagerAdapter;
import com.nhn.android.navertv.ui.decoration.FreeGiftListItemDecoration;
import com.nhn.android.navertv.ui.decoration.HomeBigBannerDotIndicator;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.dialog.HomePopupDialog;
import com.nhn.android.navertv.ui.model.RankingProductResultUiModel;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.view.HomeThemeView;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.viewmodel.HomeFragmentViewModel;
import com.nhn.android.navertv.ui.viewmodel.HomeMenuFragmentViewModel;
import com.nhn.android.navertv.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.EventItemValidator;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.ViewUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class HomeFragment extends BaseFragment implements Scrollable {
    /**
     * One key is shared by newInstance, which writes it into the arguments, and by saveBundle and
     * loadBundle, which write and read the saved state.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    /**
     * Chooses the statistics screen (MOVIE_HOME or TV_HOME) and is passed to every fetch and every
     * screen opened from here; it starts as MOVIE until loadBundle replaces it.
     */
    private MediaType mediaType = MediaType.MOVIE;
    private HomeFragmentViewModel viewModel;
    private MainActivityViewModel mainActivityViewModel;
    private NClickEventHelper nClickEventHelper;
    /**
     * Stays null until onCreateView runs, which is why isScrollToTop and scrollToTop check it
     * first.
     */
    private FragmentHomeBinding binding;

    // region listener

    private final MoreButtonClickListener moreButtonClickListener = OnSingleMoreClickListener.wrap(new MoreButtonClickListener() {
        // Wrapped by OnSingleMoreClickListener and shared with the binding's more buttons and the
        // event pager items, so every "more" tap ends up here.
        @Override
        public void onClick(MoreType moreType) {
            final MainActivity activity = (MainActivity) getActivity();
            if (ActivityUtils.isNotValid(activity)) {
                return;
            }

            BaseFragment fragment = null;

            // A MoreType with no case here, DISCOUNT for example, leaves fragment null, so only
            // the statistics call below runs for it.
            switch (moreType) {
                case FREE_GIFT:
                    fragment = DailyFreeGiftFragment.newInstance(true);
                    break;
                case ENGLISH_WITH_KOREA_SUBTITLES:
                case THOUSAND_PRODUCTS:
                case RECENTLY:
                case BARRIER_FREE:
                case MOVIE_DISCOUNT:
                case BROADCAST_DISCOUNT:
                case FREE_BROADCAST:
                case CHINA_BANNER:
                    fragment = CategoryProductFragment.newInstance(mediaType, CategoryUiModel.of(mediaType, moreType));
                    break;
                case RANKING:
                case RECOMMEND:
                    fragment = ProductMoreListFragment.newInstance(mediaType, moreType, true);
                    break;
                case EVENT_LIST:
                    // EVENT_LIST opens nothing itself; it hands the tap to the parent fragment's
                    // HomeMenuFragmentViewModel, and does nothing if there is no parent.
                    HomeMenuFragmentViewModel homeMenuViewModel = getHomeMenuViewModel();
                    if (homeMenuViewModel != null) {
                        homeMenuViewModel.requestHandleEventBannerClick();
                    }
                    break;
            }

            // The statistics event is sent for every type before the null check, so types that
            // open no screen are still counted.
            viewModel.sendMoreTypeNClick(moreType, mediaType);

            if (fragment == null) {
                return;
            }

            activity.addFragment(fragment);
        }
    });

    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onShowDialog(BaseDialogFragment baseDialogFragment) {
            // getParentFragmentManager throws when the fragment is not attached, so the dialog is
            // shown only while isAdded is true and is dropped otherwise.
            if (isAdded()) {
                baseDialogFragment.show(getParentFragmentManager(), ColorfulDialog.TAG);
            }
        }

        @Override
        public void onFinishAfterRedirect(String url) {
            BrowserUtils.launchBrowser(getActivity(), url, null, false);
        }
    };

    private final View.OnClickListener onNoticeClickListener = view -> {
        // bindNotice stores the same NoticeItem in the tag of both the badge and the text, so this
        // returns early until a notice has been bound.
        NoticeItem noticeItem = (NoticeItem) view.getTag();
        if (noticeItem == null) {
            return;
        }

        final int viewId = view.getId();
        // One listener serves both views, and the view id picks the behaviour: the badge defers to
        // the parent's menu view model, while the text opens a detail screen.
        if (viewId == binding.eventNoticeBadge.getId()) {
            HomeMenuFragmentViewModel homeMenuViewModel = getHomeMenuViewModel();
            if (homeMenuViewModel != null) {
                homeMenuViewModel.requestHandleNoticeClick();
            }
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME, (mediaType == MediaType.MOVIE ? NewCategory.MOVIE_NOTICE_BADGE : NewCategory.TV_NOTICE_BADGE), NewAction.CLICK);
        } else if (viewId == binding.eventNoticeText.getId()) {
            final MainActivity activity = (MainActivity) getActivity();
            if (ActivityUtils.isNotValid(activity)) {
                return;
            }
            NoticeType noticeType = noticeItem.getNoticeType();
            int domainNo = noticeItem.getNoticeNo();

            // Only NoticeType.NOTICE opens NoticeDetailFragment; any other type is treated as an
            // event result and gets EventResultDetailFragment with that type.
            if (noticeType == NoticeType.NOTICE) {
                activity.addFragment(NoticeDetailFragment.newInstance(domainNo));
            } else {
                activity.addFragment(EventResultDetailFragment.newInstance(domainNo, noticeType));
            }

            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME, (mediaType == MediaType.MOVIE ? NewCategory.MOVIE_NOTICE_ITEM : NewCategory.TV_NOTICE_ITEM), NewAction.CLICK);
        }
    };

    private final OnEventItemClickListener onEventItemClickListener = this::onEventItemClick;

    private final ProductClickListener onProductClickListener = this::onProductClick;

    private final HomeThemeView.OnThemeClickListener onThemeClickListener = new HomeThemeView.OnThemeClickListener() {
        @Override
        public void onItemClick(Bundles bundle, BaseProduct item) {
            // The item tap opens the product exactly as other product lists do; the theme
            // statistics follow only when a bundle is present, labelled by theme number, for
            // example theme 12 gives "12_list".
            onProductClickListener.onClick(item);

            if (bundle == null) {
                return;
            }

            AceClientManager.INSTANCE.sendNClick(
                    mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                    mediaType == MediaType.MOVIE ? NewCategory.MOVIE_THEME : NewCategory.TV_THEME,
                    bundle.getThemeNo() + "_list",
                    NewAction.CLICK);
        }

        @Override
        public void onMoreClick(Bundles bundle) {
            final MainActivity activity = (MainActivity) getActivity();
            if (ActivityUtils.isNotValid(activity)) {
                return;
            }

            // The catalogue type string is mapped with ThemeCatalogueType.of, and the theme list
            // screen gets a callback that refetches this home's theme bundles if it reports an
            // error.
            ThemeProductListFragment fragment = ThemeProductListFragment.newInstance(
                    mediaType, bundle.getThemeNo(), bundle.getThemeTitle(), ThemeCatalogueType.of(bundle.getCatalogueType()));
            fragment.setErrorCallback(() -> fetchThemeBundleList());
            activity.addFragment(fragment);


            if (bundle == null) {
                return;
            }

            AceClientManager.INSTANCE.sendNClick(
                    mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                    mediaType == MediaType.MOVIE ? NewCategory.MOVIE_THEME : NewCategory.TV_THEME,
                    bundle.getThemeNo() + "_more",
                    NewAction.CLICK);
        }
    };

    private final View.OnClickListener onCategoryClickListener = OnSingleClickListener.wrap(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The Category comes from the tapped view's tag as set by the category adapter; the
            // statistics category depends on whether the list is currently collapsed.
            Category category = (Category) view.getTag();

            final MainActivity activity = (MainActivity) getActivity();
            if (ActivityUtils.isNotValid(activity)) {
                return;
            }

            activity.addFragment(CategoryProductFragment.newInstance(mediaType, category.toUiModel()));

            AceClientManager.INSTANCE.sendNClick(
                    mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                    binding.getCategoryCollapsed() ? NewCategory.CATEGORY_PART_LIST : NewCategory.CATEGORY_ALL_LIST,
                    NewAction.CLICK);
        }
    });

    // endregion

    // region bind

    private void bindBigBannerList(List<BigBannerUiModel> bannerList) {
        // Every bind method below calls notifyCountDownChanged once on each path, including null
        // or empty results, so every section reports whether or not it has content.
        if (CollectionUtils.isEmpty(bannerList)) {
            binding.setBigBannerItemList(null);
            viewModel.notifyCountDownChanged();
            return;
        }
        binding.setBigBannerItemList(bannerList);
        // With more than one banner the list starts at position size times 1000, for example 3
        // banners start at 3000, a multiple of the list size well away from position 0; a single
        // banner is not moved.
        if (bannerList.size() > 1) {
            binding.bigBannerRecyclerView.scrollToPosition(bannerList.size() * 1000);
        }
        viewModel.notifyCountDownChanged();
    }

    private void bindRecommendProducts(RecommendProductResult recommendProductResult) {
        // A null result and an empty list are handled the same way: the section's list is cleared
        // to null.
        if (recommendProductResult == null || CollectionUtils.isEmpty(recommendProductResult.getRecommendList())) {
            binding.setRecommendProductList(null);
            viewModel.notifyCountDownChanged();
            return;
        }
        binding.setRecommendProductList(recommendProductResult.getRecommendList());
        viewModel.notifyCountDownChanged();
    }

    private void bindEventList(final EventListResult eventListResult) {
        if (eventListResult == null || CollectionUtils.isEmpty(eventListResult.getEventItemList())) {
            binding.setEventPagerItemList(null);
            viewModel.notifyCountDownChanged();
            return;
        }
        // Items are converted, filtered by EventItemValidator, then a footer model is appended, so
        // the footer is always the last pager page after the valid events.
        List<EventItemUiModel> eventItemList = eventListResult.toUiModelList();
        eventItemList = EventItemValidator.getValidatedList(eventItemList);
        eventItemList.add(EventItemUiModel.createFooterUiModel());
        binding.setEventPagerItemList(
                viewModel.createEventListPagerItemFragmentList(eventItemList, onEventItemClickListener, moreButtonClickListener)
        );
        viewModel.notifyCountDownChanged();
    }

    private void bindThemeBundles(@Nullable ThemeBundleUiModel themeBundle) {
        if (themeBundle == null) {
            // With no theme data all three theme areas are hidden; the two fixed views stay gone
            // until a later non-null result, which sets bundles on them but does not change their
            // visibility here.
            binding.firstHomeThemeView.setVisibility(View.GONE);
            binding.secondHomeThemeView.setVisibility(View.GONE);
            binding.themeBundleContainer.setVisibility(View.GONE);
            viewModel.notifyCountDownChanged();
            return;
        }

        binding.firstHomeThemeView.setOnThemeClickListener(onThemeClickListener);
        binding.firstHomeThemeView.setBundles(themeBundle.getFirstHomeThemeBundles());

        binding.secondHomeThemeView.setOnThemeClickListener(onThemeClickListener);
        binding.secondHomeThemeView.setBundles(themeBundle.getSecondHomeThemeBundles());

        // Themes beyond the first two are turned into extra HomeThemeView instances, and these go
        // into themeBundleContainer.
        List<HomeThemeView> themeViews = themeBundle.createOthersHomeThemeView(getContext(), onThemeClickListener);

        if (CollectionUtils.isEmpty(themeViews)) {
            binding.themeBundleContainer.setVisibility(View.GONE);
            viewModel.notifyCountDownChanged();
            return;
        }

        HomeThemeView prevThemeView = null;
        // The container is emptied first, so binding again after a refresh replaces the extra
        // views instead of adding them a second time.
        binding.themeBundleContainer.removeAllViews();
        for (int i = 0; i < themeViews.size(); i++) {
            HomeThemeView themeView = themeViews.get(i);

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.d = 0;
            // prevThemeView carries the view added last; the first view gets a different
            // constraint, and each later one refers to the previous view's id, which keeps them
            // stacked in list order.
            if (prevThemeView == null) {
                layoutParams.h = 0;
            } else {
                layoutParams.i = prevThemeView.getId();
            }
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.home_component_vertical_spacing);
            binding.themeBundleContainer.addView(themeView, layoutParams);

            prevThemeView = themeView;
        }

        binding.themeBundleContainer.setVisibility(View.VISIBLE);
        viewModel.notifyCountDownChanged();
    }

    private void bindTopRanking(RankingProductResultUiModel rankingProductResult) {
        // A null ranking only reports to the view model, and any pager pages bound earlier are
        // left in place.
        if (rankingProductResult == null) {
            viewModel.notifyCountDownChanged();
            return;
        }
        final List<HomeProduct> top100List = rankingProductResult.getTop100List();
        final NClickBinder nClickBinder = NClickBinder.bind(nClickEventHelper, onProductClickListener, MoreType.RANKING.name());
        // The number of rows per page and the cap on total items come from integer resources, so
        // they can differ per device configuration.
        final int rowCount = ResourceUtils.getInteger(getContext(), R.integer.home_top_100_pager_row_count);
        final int totalItemCount = ResourceUtils.getInteger(getContext(), R.integer.home_top_100_pager_item_max_count);
        binding.setTopRankingPagerItemList(viewModel.createTopRankingPagerFragmentList(top100List, nClickBinder, rowCount, totalItemCount));
        viewModel.notifyCountDownChanged();
    }

    private void bindRecentlyProducts(final RecentProductResult recentProductResult) {
        // Unlike the recommend and big banner sections, an empty or null result here leaves the
        // previously bound list in place rather than clearing it.
        if (recentProductResult == null || CollectionUtils.isEmpty(recentProductResult.getProductList())) {
            viewModel.notifyCountDownChanged();
            return;
        }
        binding.setRecentlyProductList(recentProductResult.getProductList());
        viewModel.notifyCountDownChanged();
    }

    private void bindFreeBroadcastProducts(final FreeBroadcastProductResult freeBroadcastProductResult) {
        if (freeBroadcastProductResult == null) {
            viewModel.notifyCountDownChanged();
            return;
        }
        // Only a null result is filtered here; the product list inside it is passed to the binding
        // as returned.
        binding.setFreeBroadcastProductList(freeBroadcastProductResult.getProductList());
        viewModel.notifyCountDownChanged();
    }

    private void bindDiscountProducts(DiscountProductResult discountProductResult) {
        if (discountProductResult == null) {
            viewModel.notifyCountDownChanged();
            return;
        }
        List<HomeProduct> discountProductList = discountProductResult.getDiscountProductList();

        binding.setDiscountProductList(discountProductList);

        viewModel.notifyCountDownChanged();
    }

    // endregion

    // region onClick

    private void onBigBannerClick(@NonNull BigBannerUiModel bigBannerUiModel) {
        // The instanceof test also rejects a null activity, so the cast below cannot fail; a blank
        // link URL ends the handler without any statistics.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }

        final MainActivity activity = (MainActivity) getActivity();
        final String bannerLinkUrl = bigBannerUiModel.getBannerLinkUrl();

        if (StringUtils.isBlank(bannerLinkUrl)) {
            return;
        }

        // Links in the app's own scheme are turned into a command and run by the activity after a
        // delay; any other URL opens in a browser.
        if (NScheme.isNScheme(bannerLinkUrl)) {
            activity.processSchemeOnPostDelayed(SchemeCommander.INSTANCE.createScheme(Uri.parse(bannerLinkUrl)));
        } else {
            BrowserUtils.launchBrowser(activity, bannerLinkUrl, null, true);
        }

        // The label is the banner sequence number with a leading underscore, for example seq 7
        // gives "_7".
        AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME, NewCategory.BIG_BANNER, "_" + bigBannerUiModel.getBannerSeq(), NewAction.CLICK);
    }

    private void onFreeGiftClick(GiftProductUiModel giftProduct) {
        // A gift without a ProductKey is ignored entirely: no screen, no click statistics and no
        // Branch event.
        ProductKey productKey = giftProduct.getProductKey();
        if (productKey == null) {
            return;
        }

        showContents(giftProduct.getMediaType(), productKey);

        // The screen is always MOVIE_HOME here whatever mediaType is, and the Branch event gets
        // the whole gift model.
        AceClientManager.INSTANCE.sendNClick(NewScreen.MOVIE_HOME, NewCategory.MOVIE_FREE_PRODUCT_LIST, NewAction.CLICK);

        BranchEventManager.INSTANCE.send(new MoviePresentBranchEvent(giftProduct));
    }

    private void onRefresh() {
        // The refresh spinner is stopped at once, and loading then shows through the section
        // observers rather than through the spinner.
        binding.refreshLayout.setRefreshing(false);
        fetchData(mediaType);
    }

    private void onCategoryViewMoreClick(View view) {
        // Toggles between the expanded and collapsed lists kept by the view model; the statistics
        // action is read after the toggle, so collapsing sends FOLD and expanding sends SPREAD.
        if (binding.getCategoryCollapsed()) {
            binding.setCategoryCollapsed(false);
            binding.setCategoryItemList(viewModel.getExpandCategoryList());
        } else {
            binding.setCategoryCollapsed(true);
            binding.setCategoryItemList(viewModel.getCollapsedList());
        }

        AceClientManager.INSTANCE.sendNClick(
                mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                NewCategory.CATEGORY_PART,
                binding.getCategoryCollapsed() ? NewAction.FOLD : NewAction.SPREAD
        );
    }

    private void fetchData(final MediaType mediaType) {
        // Refreshes every section; the home popup is requested only when
        // isPossibleFetchToHomePopup allows it.
        if (viewModel != null) {
            viewModel.fetchData(mediaType);
        }

        if (isPossibleFetchToHomePopup()) {
            viewModel.fetchHomePopup(mediaType);
        }
    }

    private void fetchThemeBundleList() {
        if (viewModel != null) {
            viewModel.fetchThemeBundleList(mediaType);
        }
    }

    @Nullable
    private HomeMenuFragmentViewModel getHomeMenuViewModel() {
        // The view model is scoped to the parent fragment, so the request reaches the screen that
        // hosts this fragment; with no parent, callers skip the request.
        if (getParentFragment() == null) {
            return null;
        }
        return ViewModelProviders.of(getParentFragment()).get(HomeMenuFragmentViewModel.class);
    }

    // endregion

    // region private method

    private RecyclerView.ItemDecoration getFreeGiftListItemDecoration() {
        // This decoration must match the layout manager chosen in init: a grid decoration for the
        // three-column tablet grid, otherwise vertical spacing with side margins and extra bottom
        // spacing for the phone's vertical list.
        return DisplayUtils.isTablet() ? new FreeGiftListItemDecoration(ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.home_horizontal_item_spacing)) :
                new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.home_side_margin),
                        getResources().getDimensionPixelSize(R.dimen.home_free_gift_item_spacing),
                        0,
                        ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.home_component_extra_vertical_spacing));
    }

    private void init() {
        // FOCUS_BLOCK_DESCENDANTS keeps every child of the home container from taking focus.
        binding.homeContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Setting mediaType on the binding lets the layout pick what to show for movie or
        // broadcast.
        binding.setMediaType(mediaType);
        binding.setHorizontalItemDecoration(new HorizontalItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.home_horizontal_item_spacing),
                getResources().getDimensionPixelSize(R.dimen.home_side_margin)));

        final RecyclerView.ItemDecoration freeGiftProductListItemDecoration = getFreeGiftListItemDecoration();
        binding.setFreeGiftProductListItemDecoration(freeGiftProductListItemDecoration);

        new x().attachToRecyclerView(binding.bigBannerRecyclerView);
        // The dot start position ratios are stored as string resources and parsed with
        // Float.parseFloat, so a resource value that is not a number would throw here.
        binding.setBigBannerDotIndicator(new HomeBigBannerDotIndicator(new HomeBigBannerDotIndicator.Config(
                ResourceUtils.getColorInt(getContext(), R.color.color_big_banner_dot_selected),
                ResourceUtils.getColorInt(getContext(), R.color.color_big_banner_dot_unselected),
                ResourceUtils.getDimension(getContext(), R.dimen.big_banner_dot_radius),
                ResourceUtils.getDimension(getContext(), R.dimen.big_banner_dot_between_space),
                Float.parseFloat(ResourceUtils.getString(getContext(), R.string.home_big_banner_dot_start_center_x_ratio)),
                Float.parseFloat(ResourceUtils.getString(getContext(), R.string.home_big_banner_dot_start_center_y_ratio))
        )));
        binding.setBigBannerItemListAdapter(new HomeBigBannerRecyclerAdapter(this::onBigBannerClick));
        // Each product adapter gets an NClickBinder tagged with its MoreType name; that string is
        // the category compared against MoreType names in initNClick to choose the statistics
        // category.
        binding.setRecommendProductListAdapter(
                new HomeProductRecyclerAdapter(
                        MoreType.RECOMMEND,
                        NClickBinder.bind(nClickEventHelper, onProductClickListener, MoreType.RECOMMEND.name())));
        binding.setFreeBroadcastProductListAdapter(
                new HomeProductRecyclerAdapter(
                        MoreType.FREE_BROADCAST,
                        NClickBinder.bind(nClickEventHelper, onProductClickListener, MoreType.FREE_BROADCAST.name()),
                        HomeProductRecyclerAdapter.ExposePriceType.HIDE));
        binding.setRecentlyProductListAdapter(
                new HomeProductRecyclerAdapter(
                        MoreType.RECENTLY,
                        NClickBinder.bind(nClickEventHelper, onProductClickListener, MoreType.RECENTLY.name())));
        binding.setThousandProductListAdapter(
                new HomeProductRecyclerAdapter(
                        MoreType.THOUSAND_PRODUCTS,
                        NClickBinder.bind(nClickEventHelper, onProductClickListener, MoreType.THOUSAND_PRODUCTS.name()),
                        HomeProductRecyclerAdapter.ExposePriceType.HIDE));
        binding.setDiscountProductListAdapter(
                new HomeProductRecyclerAdapter(
                        MoreType.DISCOUNT,
                        NClickBinder.bind(nClickEventHelper, onProductClickListener, MoreType.DISCOUNT.name())));
        // On tablets free gifts use a three-column grid and categories a two-column grid, and the
        // category "view more" toggle is hidden because bindCategories always shows the expanded
        // list there.
        binding.freeGiftRecyclerView.setLayoutManager(DisplayUtils.isTablet() ? new GridLayoutManager(getContext(), 3) : new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.setFreeGiftProductListAdapter(new HomeDailyFreeGiftAdapter(this::onFreeGiftClick));
        binding.setCategoryItemListAdapter(new CategoryItemAdapter(onCategoryClickListener, HomeFragmentViewModel.HOME_CATEGORY_TYPE));
        binding.categoryRecyclerView.setLayoutManager(DisplayUtils.isTablet() ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.categoryViewMoreContainer.setVisibility(DisplayUtils.isTablet() ? View.GONE : View.VISIBLE);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.setMoreClickListener(moreButtonClickListener);
        // Both notice views share one handler, and each is wrapped so a quick second tap is not
        // delivered.
        binding.eventNoticeBadge.setOnClickListener(OnSingleClickListener.wrap(onNoticeClickListener));
        binding.eventNoticeText.setOnClickListener(OnSingleClickListener.wrap(onNoticeClickListener));
        binding.categoryViewMoreContainer.setOnClickListener(OnSingleClickListener.wrap(this::onCategoryViewMoreClick));

        // The pagers are set up last because they need the context and resources, and the event
        // pager is sized again on configuration changes.
        initEventListViewPager();
        initTopRankingViewPager();
    }

    private void initEventListViewPager() {
        final Context context = getContext();
        // The double-column setting comes from a boolean resource, not from the tablet check the
        // ranking pager uses.
        final boolean isDoubleColumnPager = ResourceUtils.getBoolean(context,
                R.bool.home_event_banner_double_column);

        final float realHomePageWidth = DisplayUtils.getRealSize(context).x;
        // Vertical padding is 0 on tablets; on phones it is added above and below the pager and
        // counted twice in the height below.
        final int verticalPadding = DisplayUtils.isTablet() ? 0 : ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.home_component_extra_vertical_spacing);
        final float pagerSide = ResourceUtils.getDimension(context, R.dimen.home_side_margin);
        // The page margin is the side margin minus the partial page width, so with clipToPadding
        // off the neighbouring pages show inside the padding.
        final float pagerMargin = pagerSide - ResourceUtils.getDimension(context, R.dimen.home_event_banner_partial_page_width);

        binding.eventBannerViewPager.setClipToPadding(false);
        binding.eventBannerViewPager.setPaddingRelative((int) pagerSide, verticalPadding, (int) pagerSide, verticalPadding);
        binding.eventBannerViewPager.setPageMargin((int) pagerMargin);
        binding.eventBannerViewPager.setOffscreenPageLimit(isDoubleColumnPager ? 4 : 3);

        // tablet: 동적으로 at most size + partial size
        // mobile: at most | partial size
        float homePageContentWidth = realHomePageWidth - pagerSide * 2;
        // For example, on a 1080 px screen with a 60 px side margin and 20 px partial width, the
        // content width is 960 and the margin 40; double column gives (960 - 40) / 2 = 460 and a
        // ratio of about 0.479, while single column gives 960 and a ratio of 1.
        float eventBannerContentWidth = isDoubleColumnPager ? (homePageContentWidth - pagerMargin) / 2 : homePageContentWidth;
        final float bannerContentRatio = eventBannerContentWidth / homePageContentWidth;

        final ViewGroup.LayoutParams layoutParams = binding.eventBannerViewPager.getLayoutParams();
        // banner height from its width and aspect ratio
        layoutParams.height = (int) (eventBannerContentWidth / 4.2105F) + verticalPadding * 2;
        binding.eventBannerViewPager.setLayoutParams(layoutParams);

        // The footer page width is a fraction of the full screen width, not of the content width
        // used for bannerContentRatio.
        final float eventBannerPlusViewContentRatio = ResourceUtils.getDimension(context, R.dimen.view_more_event_footer_width) / realHomePageWidth;

        // A new adapter is created on every call, including after a configuration change, carrying
        // the ratios just computed.
        binding.setEventPagerAdapter(new HomeEventBannerPagerAdapter(getChildFragmentManager(), bannerContentRatio, eventBannerPlusViewContentRatio));
    }

    private void initNClick() {
        // The helper receives every product tap that goes through an NClickBinder and maps the
        // category string to a statistics category; a detached fragment or a blank category sends
        // nothing.
        nClickEventHelper = new NClickEventHelper() {
            @Override
            public void handleProductClickEvent(BaseProduct product, @Nullable String category) {
                if (getActivity() == null) {
                    return;
                }

                if (StringUtils.isBlank(category)) {
                    return;
                }

                NewScreen newScreen = mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME;
                NewAction newAction = NewAction.CLICK;
                NewCategory newCategory = null;
                String label = "";

                // The category string matches one of the MoreType names passed to
                // NClickBinder.bind in init and bindTopRanking; a string that matches no branch
                // leaves newCategory null and nothing is sent.
                if (StringUtils.equals(category, MoreType.RECOMMEND.name())) {
                    newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_RECOMMENDATION_LIST : NewCategory.TV_RECOMMENDATION_LIST;
                } else if (StringUtils.equals(category, MoreType.DISCOUNT.name())) {
                    newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_SALE_LIST : NewCategory.TV_SALE_LIST;
                } else if (StringUtils.equals(category, MoreType.RANKING.name())) {
                    // For ranking, the page of the tapped product is worked out from the latest
                    // ranking value in the view model, matched by product number.
                    if (viewModel == null) {
                        return;
                    }

                    RankingProductResultUiModel model = viewModel.getObservableRankingProductResultUiModel().getValue();

                    if (model == null) {
                        return;
                    }

                    List<HomeProduct> top100List = model.getTop100List();

                    if (CollectionUtils.isEmpty(top100List)) {
                        return;
                    }

                    int virtualIndex = -1;
                    for (int i = 0; i < top100List.size(); i++) {
                        HomeProduct homeProduct = top100List.get(i);

                        if (product.getProductNo() == homeProduct.getProductNo()) {
                            int pageSeq = 5;
                            // Pages hold five items, so list index 7 gives page 7 / 5 = 1 and
                            // index 3 gives page 0; a product not in the list keeps -1 and nothing
                            // is sent.
                            virtualIndex = i / pageSeq; // NOTE: TOP100 페이징 단위인 '5' 고정
                            break;
                        }
                    }

                    if (virtualIndex == -1) {
                        return;
                    }

                    // Both branches use the same category; only pages after the first add a label,
                    // for example page 1 gives "_1", while page 0 sends an empty label.
                    if (virtualIndex == 0) {
                        newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_TOP100_LIST : NewCategory.TV_TOP100_LIST;
                    } else {
                        newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_TOP100_LIST : NewCategory.TV_TOP100_LIST;
                        label = "_" + virtualIndex;
                    }

                } else if (StringUtils.equals(category, MoreType.FREE_BROADCAST.name())) {
                    // The free broadcast and thousand-product lists always report a fixed
                    // category, whatever mediaType is.
                    newCategory = NewCategory.TV_FREE_LIST;
                } else if (StringUtils.equals(category, MoreType.RECENTLY.name())) {
                    newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_NEW_LIST : NewCategory.TV_NEW_LIST;
                } else if (StringUtils.equals(category, MoreType.THOUSAND_PRODUCTS.name())) {
                    newCategory = NewCategory.MOVIE_1000_LIST;
                } else if (StringUtils.equals(category, MoreType.ENGLISH_WITH_KOREA_SUBTITLES.name())) {
                    newCategory = mediaType == MediaType.MOVIE ? NewCategory.MOVIE_ENGLISH_SUBTITLE_LIST : NewCategory.TV_ENGLISH_SUBTITLE_LIST;
                }

                if (newCategory == null) {
                    return;
                }

                AceClientManager.INSTANCE.sendNClick(newScreen, newCategory, label, newAction);
            }
        };
    }

    private void initTopRankingViewPager() {
        final Context context = getContext();
        final float realHomePageWidth = DisplayUtils.getRealSize(context).x;
        final float pagerSide = ResourceUtils.getDimension(context, R.dimen.home_side_margin);
        final float pagerMargin = pagerSide - ResourceUtils.getDimension(context, R.dimen.home_event_banner_partial_page_width);
        // Here the two-column layout follows the tablet check, and the width ratio is computed the
        // same way as for the event pager, without any vertical padding.
        final boolean isDoubleColumnPager = DisplayUtils.isTablet();

        binding.topRankingViewPager.setClipToPadding(false);
        binding.topRankingViewPager.setPaddingRelative((int) pagerSide, 0, (int) pagerSide, 0);
        binding.topRankingViewPager.setPageMargin((int) pagerMargin);
        binding.topRankingViewPager.setOffscreenPageLimit(isDoubleColumnPager ? 4 : 3);

        // tablet: 동적으로 at most size + partial size
        // mobile: at most | partial size
        final float homePageContentWidth = realHomePageWidth - pagerSide * 2;
        final float eventBannerContentWidth = isDoubleColumnPager ? (homePageContentWidth - pagerMargin) / 2 : homePageContentWidth;
        final float pageContentRatio = eventBannerContentWidth / homePageContentWidth;

        binding.setTopRankingPagerAdapter(new TopRankingPagerAdapter(getChildFragmentManager(), pageContentRatio));
    }

    private boolean isPossibleFetchToHomePopup() {
        // The popup is requested only when the main activity view model exists and reports that a
        // scheme has been used.
        if (mainActivityViewModel == null || !mainActivityViewModel.isUsedNScheme()) {
            return false;
        }

        return true;
    }

    private void onProductClick(BaseProduct product) {
        // The media type comes from the product itself, not from this screen's mediaType, so a
        // product can open as the other type.
        showContents(MediaType.of(product), ProductKey.newInstanceFromProductNo(product.getProductNo()));
    }

    private void showContents(MediaType mediaType, ProductKey productKey) {
        final MainActivity activity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }
        activity.addFragment(ContentsDetailFragment.newInstance(mediaType, productKey));
    }

    private void showHomePopup(HomePopupResult result) {
        // A host other than MainActivity is not checked for the membership menu, and the popup is
        // still shown.
        final MainActivity activity = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;

        // While the membership menu is selected, the popup result is dropped without showing
        // anything.
        if (activity != null && activity.getSelectedMenu() == Menu.MEMBERSHIP) {
            return;
        }

        HomePopupDialog.newInstance(mediaType, result.toUiModel()).show(getParentFragmentManager(), HomePopupDialog.TAG);
    }

    // endregion

    public static HomeFragment newInstance(MediaType mediaType) {
        // mediaType is stored as Serializable under the same key the saved-state methods use.
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGS_MEDIA_TYPE, mediaType);

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        // A null outState is ignored, so nothing is written when there is no bundle.
        if (outState == null) {
            return;
        }

        outState.putSerializable(ARGS_MEDIA_TYPE, mediaType);
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // getSerializable returns null when the key is absent, so a bundle without it sets
        // mediaType to null; onLoginUserChanged checks for that case.
        mediaType = (MediaType) savedInstanceState.getSerializable(ARGS_MEDIA_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because the listeners, bind methods and scroll methods
        // all read it after this point.
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Section order is rearranged first, working only on the layout; it needs the binding but
        // none of the view models.
        rearrangeViewsIfNeeded();

        // The view model is scoped to this fragment, while mainActivityViewModel below is shared
        // with the activity.
        viewModel = ViewModelProviders.of(this).get(HomeFragmentViewModel.class);
        viewModel.setOnResponseErrorListener(onResponseErrorListener);

        mainActivityViewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewModel.class);

        // initNClick must run before init, because init reads nClickEventHelper when it builds the
        // NClickBinders; if it ran later, the binders would get null.
        initNClick();
        subscribeUi();
        init();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only the event pager is rebuilt, because its height and page ratios depend on the
        // current real screen width.
        initEventListViewPager();
    }

    @Override
    public void onNetworkConnectionChanged(int networkType, boolean isConnected) {
        super.onNetworkConnectionChanged(networkType, isConnected);

        // A reconnect triggers a full fetch only while the fragment is added and it and all of its
        // ancestors are visible.
        if (isConnected && isAdded() && getAllOfAncestorVisible()) {
            fetchData(mediaType);
        }
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);
        // After the enter animation, data is fetched once if the page is visible to the user and
        // nothing has loaded yet.
        if (enter && isAdded() && getUserVisibleHint() && !viewModel.isDataLoadedAtLeastOnce()) {
            fetchData(mediaType);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can run before onViewCreated, when viewModel is still null, and then nothing is
        // fetched.
        if (isVisibleToUser) {
            if (viewModel != null) {
                // The first visibility loads everything; later visibility only requests the popup,
                // when allowed, and for movies refreshes the free gift list.
                if (!viewModel.isDataLoadedAtLeastOnce()) {
                    fetchData(mediaType);
                } else {
                    if (isPossibleFetchToHomePopup()) {
                        viewModel.fetchHomePopup(mediaType);
                    }

                    if (mediaType == MediaType.MOVIE) {
                        viewModel.fetchFreeGiftList();
                    }
                }
            }
        }

        if (isVisibleToUser) {
            // The site statistic is sent on each change to visible, whether or not data was
            // fetched.
            AceClientManager.INSTANCE.sendSite(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME);
        }
    }

    @Override
    public void onLoginUserChanged() {
        // A null mediaType, for example after restoring a bundle without the key, skips the reset.
        if (mediaType == null) {
            return;
        }

        // Resetting the loaded flag means the next visibility or entering animation can take the
        // full-fetch path if isDataLoadedAtLeastOnce then returns false.
        viewModel.initDataLoadedAtLeastOnce();
    }

    // region binding method

    private void bindFreeGiftProducts(List<GiftProductUiModel> giftProductList) {
        // Unlike the other bind methods there is no null or empty check; the list is passed to the
        // binding as it is, including null.
        binding.setFreeGiftProductList(giftProductList);
        viewModel.notifyCountDownChanged();
    }

    private void bindNotice(NoticeItemUiModel model) {
        if (model == null) {
            binding.setShowNotice(false);
            viewModel.notifyCountDownChanged();
            return;
        }

        // The NoticeItem is stored as the tag of both views so onNoticeClickListener can read it
        // back and decide by view id what to open.
        NoticeItem domain = model.getNoticeItem();

        binding.setShowNotice(true);
        binding.eventNoticeBadge.setTag(domain);
        binding.eventNoticeText.setText(domain.getNoticeTitle());
        binding.eventNoticeText.setTag(domain);
        viewModel.notifyCountDownChanged();
    }

    private void bindCategories(CategoryResult result) {
        if (result == null) {
            viewModel.notifyCountDownChanged();
            return;
        }

        final List<Category> categoryList = result.getCategoryList();
        if (CollectionUtils.isEmpty(categoryList)) {
            viewModel.notifyCountDownChanged();
            return;
        }

        // Phones start collapsed and tablets expanded; the result is only checked for emptiness,
        // since the shown list comes from the view model's collapsed or expanded list.
        final boolean isTablet = DisplayUtils.isTablet();

        binding.setCategoryCollapsed(!isTablet);
        binding.setCategoryItemList(isTablet ? viewModel.getExpandCategoryList() : viewModel.getCollapsedList());
        viewModel.notifyCountDownChanged();
    }

    private void bindThousandProducts(CategoryProductResult categoryProductResult) {
        if (categoryProductResult == null || CollectionUtils.isEmpty(categoryProductResult.getCategoryProductList())) {
            viewModel.notifyCountDownChanged();
            return;
        }

        binding.setThousandProductList(categoryProductResult.getCategoryProductList());
        viewModel.notifyCountDownChanged();
    }

    private void onHomePopupResult(HomePopupResult homePopupResult) {
        if (homePopupResult == null) {
            return;
        }

        // The popup is shown from a posted message rather than inside the observer callback, and a
        // null result posts nothing.
        new Handler().post(() -> showHomePopup(homePopupResult));
    }

    // endregion

    private void subscribeUi() {
        // Every observer uses the view lifecycle owner, so it is removed when the view is
        // destroyed, and a recreated view subscribes again in onViewCreated.
        viewModel.getObservableLoadCompleted().observe(getViewLifecycleOwner(), this::onLoadCompleted);
        viewModel.getObservableBigBannerUiModels().observe(getViewLifecycleOwner(), this::bindBigBannerList);
        viewModel.getObservableRecommendProductResult().observe(getViewLifecycleOwner(), this::bindRecommendProducts);
        viewModel.getObservableEventListResult().observe(getViewLifecycleOwner(), this::bindEventList);
        viewModel.getObservableThemeBundleUiModel().observe(getViewLifecycleOwner(), this::bindThemeBundles);
        viewModel.getObservableRankingProductResultUiModel().observe(getViewLifecycleOwner(), this::bindTopRanking);
        viewModel.getObservableRecentlyProductResult().observe(getViewLifecycleOwner(), this::bindRecentlyProducts);
        viewModel.getObservableFreeBroadcastProductResult().observe(getViewLifecycleOwner(), this::bindFreeBroadcastProducts);
        viewModel.getObservableDiscountProductResult().observe(getViewLifecycleOwner(), this::bindDiscountProducts);
        viewModel.getObservableThousandCategoryProductResult().observe(getViewLifecycleOwner(), this::bindThousandProducts);
        viewModel.getObservableCategoryResultList().observe(getViewLifecycleOwner(), this::bindCategories);
        viewModel.getObservableGiftProductUiModels().observe(getViewLifecycleOwner(), this::bindFreeGiftProducts);
        viewModel.getObservableNoticeUiModel().observe(getViewLifecycleOwner(), this::bindNotice);
        viewModel.getObservableHomePopupResult().observe(getViewLifecycleOwner(), this::onHomePopupResult);
    }

    private void onLoadCompleted(CountDownLatch countDownLatch) {
        if (countDownLatch == null) {
            return;
        }

        // Content replaces the loading view only when the latch count is zero; when the container
        // is already visible it returns at once, so later latches change nothing.
        if (countDownLatch.getCount() == 0) {
            if (binding.homeContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            binding.homeLoadingContainer.setVisibility(View.GONE);
            binding.homeContainer.setVisibility(View.VISIBLE);
        }
    }

    private void onEventItemClick(EventItem eventItem) {
        final MainActivity activity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        // The event number, name and background colour are passed to the detail screen, and the
        // statistics category then follows mediaType.
        activity.addFragment(EventDetailFragment.newInstance(mediaType, eventItem.getEventNo(), eventItem.getEventName(), eventItem.getBackgroundColor()));

        if (mediaType == MediaType.MOVIE) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MOVIE_HOME, NewCategory.MOVIE_EVENT_BANNER_LIST, NewAction.CLICK);
        } else {
            AceClientManager.INSTANCE.sendNClick(NewScreen.TV_HOME, NewCategory.TV_EVENT_BANNER_LIST, NewAction.CLICK);
        }
    }

    @Override
    public boolean isScrollToTop() {
        // With no binding the page reports that it is at the top.
        if (binding == null) {
            return true;
        }

        // It reports not at top only when scrollY is above zero and ViewUtils allows scrolling
        // upward; for example scrollY 0 gives true.
        return !(binding.nestedScrollView.getScrollY() > 0 && ViewUtils.canScrollTop(binding.nestedScrollView));
    }

    @Override
    public void scrollToTop(boolean animated) {
        if (binding == null) {
            return;
        }

        // The current horizontal offset is kept, so only the vertical position changes.
        int scrollX = binding.nestedScrollView.getScrollX();

        if (animated) {
            binding.nestedScrollView.smoothScrollTo(scrollX, 0);
        } else {
            binding.nestedScrollView.scrollTo(scrollX, 0);
        }
    }

    private void rearrangeViewsIfNeeded() {
        // Broadcasting keeps the layout from the XML; for other media types the sections below are
        // moved up to follow the event banner pager.
        if (mediaType == MediaType.BROADCASTING) {
            return;
        }

        // The array lists view ids in the order they will appear on screen: free gifts, second
        // theme view, extra themes, discounts, then the thousand-product list.
        int[] views = {
                binding.freeGiftMoreTitleView.getId(), binding.freeGiftRecyclerView.getId(),
                binding.secondHomeThemeView.getId(), binding.themeBundleContainer.getId(),
                binding.discountProductsMoreTitleView.getId(), binding.discountProductsRecyclerView.getId(),
                binding.thousandProductsMoreTitleView.getId(), binding.thousandProductsRecyclerView.getId()
        };

        // Despite their names, these hold the ids of the first and last views in the array, not
        // indexes.
        int firstIndex = views[0];
        int endIndex = views[views.length - 1];

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.p(binding.homeContainer);

        // The first listed view is attached below the event banner pager, and the loop then hangs
        // each following view under the one before it.
        constraintSet.connect(firstIndex, ConstraintSet.TOP,
                binding.eventBannerViewPager.getId(), ConstraintSet.BOTTOM);

        for (int i = 1; i < views.length; i++) {
            constraintSet.connect(views[i], ConstraintSet.TOP,
                    views[i - 1], ConstraintSet.BOTTOM);
        }

        // The category list is attached below the last listed view, so it comes after the
        // rearranged group.
        constraintSet.connect(binding.categoryRecyclerView.getId(), ConstraintSet.TOP,
                endIndex, ConstraintSet.BOTTOM);

        constraintSet.d(binding.homeContainer);
    }
}
