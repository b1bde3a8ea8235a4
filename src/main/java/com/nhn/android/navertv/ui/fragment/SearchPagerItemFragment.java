/*
 * Shows one search-screen page for a single media type: a horizontal list of popular items plus
 * genre and brand-channel category lists. The view model loads data for the page's mediaType when
 * the page becomes visible, after an enter animation, after a network change or on swipe refresh.
 * LiveData observers then push the results into the data binding. Tapping an item or category
 * releases the optional SearchControlFragment's input, opens a detail or category fragment through
 * MainActivity and sends statistics. The Scrollable methods read and reset the vertical offset of
 * the page's scroll view.
 */
package com.nhn.android.navertv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.FragmentSearchPagerItemBinding;
import com.nhn.android.navertv.listener.OnItemClickListener;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.category.Category;
import com.nhn.android.navertv.network.client.model.category.CategoryResult;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.branch.BranchEventManager;
import com.nhn.android.navertv.statistics.branch.event.SearchViewBranchEvent;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.SearchCategoryRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.SearchResultPopularRecyclerAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.model.RankingProductResultUiModel;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.viewmodel.SearchPagerItemViewModel;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.FragmentSupportUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.ViewUtils;

public class SearchPagerItemFragment extends BaseFragment implements Scrollable {

    /**
     * Fallback key, used until newInstance replaces fragmentKey and again whenever the key is
     * blank.
     */
    private final static String TAG = SearchPagerItemFragment.class.getSimpleName();

    private static final String ARGS_MEDIA_TYPE = "argsMediaType";
    /**
     * Optional; both click handlers check it for null before releasing the search input, so the
     * page also works without a search control.
     */
    @Nullable
    private SearchControlFragment searchControlFragment;

    /**
     * Set only on the instance by newInstance, from a key generated out of the media type name, or
     * out of an empty string when mediaType is null; it is not written to the arguments bundle.
     */
    private String fragmentKey = TAG;
    private FragmentSearchPagerItemBinding binding;
    private SearchPagerItemViewModel viewModel;
    private MediaType mediaType;

    /**
     * The media type goes into the arguments as a Serializable so loadBundle can read it back,
     * while the key is assigned directly on the new instance.
     */
    public static SearchPagerItemFragment newInstance(MediaType mediaType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);

        SearchPagerItemFragment fragment = new SearchPagerItemFragment();
        fragment.generatedFragmentKey(FragmentSupportUtils.generateFragmentKey(mediaType != null ? mediaType.name() : ""));
        fragment.setArguments(args);
        return fragment;
    }

    private void generatedFragmentKey(String fragmentKey) {
        this.fragmentKey = fragmentKey;
    }

    @Override
    public String getKey() {
        // Falls back to TAG when the key is null or blank.
        return StringUtils.isBlank(fragmentKey) ? TAG : fragmentKey;
    }

    @Override
    protected void loadBundle(@Nullable Bundle args) {
        // When args is null the field is left as it was, which is null for a fresh instance.
        if (args != null) {
            mediaType = (MediaType) args.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle args) {
        if (args != null) {
            args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    public void setSearchControlFragment(@Nullable SearchControlFragment searchControlFragment) {
        this.searchControlFragment = searchControlFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchPagerItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives view
        // recreation; viewModel is assigned only here, so calls that arrive before the view exists
        // must not touch it.
        viewModel = ViewModelProviders.of(this).get(SearchPagerItemViewModel.class);
        // init only wires views and adapters; subscribeUi then starts delivering data into them.
        init();
        subscribeUi();
    }

    @Override
    public void onNetworkConnectionChanged(int state, boolean isAllOfAncestorsVisible) {
        super.onNetworkConnectionChanged(state, isAllOfAncestorsVisible);
        // Reloads only while this page and all its ancestors are visible and the fragment is
        // attached, so hidden pages do not fetch on every connectivity change.
        if (isAllOfAncestorsVisible && isAdded() && getAllOfAncestorVisible()) {
            viewModel.fetchData(mediaType);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The ViewPager can call this before onViewCreated, hence the null check; the first load
        // happens only if the view model has never loaded data.
        if (isVisibleToUser && (viewModel != null && !viewModel.isDataLoadedAtLeastOnce())) {
            viewModel.fetchData(mediaType);
        }

        // The screen statistic is sent every time the page becomes visible: MOVIE maps to
        // SEARCH_MOVIE and every other value, null included, to SEARCH_TV.
        if (viewModel != null && isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(mediaType == MediaType.MOVIE ? NewScreen.SEARCH_MOVIE : NewScreen.SEARCH_TV);
        }
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);
        // After an enter animation, only the page that is currently visible to the user reloads.
        if (isEnter && isAdded() && getUserVisibleHint()) {
            viewModel.fetchData(mediaType);
        }
    }

    private void init() {
        // The media type is set on the binding first, because the layout and the category layer
        // are configured from it.
        binding.setMediaType(mediaType);
        initSwipeRefresh();
        initPopularRecyclerView();
        initSearchCategoryListLayer();
    }

    private void initPopularRecyclerView() {
        SearchResultPopularRecyclerAdapter adapter = new SearchResultPopularRecyclerAdapter(homeProduct -> {
            onSearchProductClicked(homeProduct);
        });
        binding.popularMediaItemList.setAdapter(adapter);

        // Items are spaced 8dp apart, and the outer edges use the dimension resource; the
        // decoration is applied through the binding rather than directly on the RecyclerView.
        int itemSpacing = DisplayUtils.convertDpToPx(8);
        int edgeSpacing = getResources().getDimensionPixelSize(R.dimen.more_view_horizontal_edge_spacing);
        binding.setHorizontalItemDecoration(new HorizontalItemDecoration(itemSpacing, edgeSpacing));
    }

    private void initSearchCategoryListLayer() {
        binding.searchCategoryListLayer.setMediaType(mediaType);
        // The genre adapter and the brand-channel adapter share one listener, so taps in either
        // list go through onCategoryClicked.
        OnItemClickListener<Category> itemClickListener = category -> onCategoryClicked(category);

        SearchCategoryRecyclerAdapter genreAdapter = new SearchCategoryRecyclerAdapter(itemClickListener);
        binding.searchCategoryListLayer.setGenreAdapter(genreAdapter);

        SearchCategoryRecyclerAdapter brandAdapter = new SearchCategoryRecyclerAdapter(itemClickListener);
        binding.searchCategoryListLayer.setBrandChannelAdapter(brandAdapter);
    }

    /**
     * Order per tap: release the search input, open the detail screen, send the Branch view event,
     * then send the NClick with the popular-list category that matches the page's media type.
     */
    private void onSearchProductClicked(final HomeProduct homeProduct) {
        if (searchControlFragment != null) {
            searchControlFragment.releaseSearchInputEditText();
        }
        showContentsDetail(homeProduct);
        BranchEventManager.INSTANCE.send(new SearchViewBranchEvent(homeProduct));
        AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.SEARCH_MOVIE : NewScreen.SEARCH_TV, mediaType == MediaType.MOVIE ? NewCategory.POPULAR_MOVIE_LIST : NewCategory.POPULAR_TV_LIST, NewAction.CLICK);
    }

    private void initSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);
    }

    private void subscribeUi() {
        // The observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed and are registered again with each new view.
        viewModel.getObservableGenreCategoryResultList().observe(getViewLifecycleOwner(), categoryResult -> showGenreList(categoryResult));
        viewModel.getObservableBrandChannelCategoryResultList().observe(getViewLifecycleOwner(), categoryResult -> showBrandChannelList(categoryResult));
        viewModel.getObservablePopularProductResultUiModel().observe(getViewLifecycleOwner(), rankingProductResultUiModel -> showPopularItems(rankingProductResultUiModel));
    }

    private void showPopularItems(RankingProductResultUiModel rankingProductResultUiModel) {
        // A null emission leaves the currently shown list untouched.
        if (rankingProductResultUiModel == null) {
            return;
        }

        binding.setPopularItemList(rankingProductResultUiModel.getRankingProductResult().getTopRakingList());
    }

    private void showGenreList(CategoryResult categoryResult) {
        if (categoryResult == null) {
            return;
        }
        binding.searchCategoryListLayer.setGenreList(categoryResult.getCategoryList());
    }

    private void showBrandChannelList(CategoryResult categoryResult) {
        if (categoryResult == null) {
            return;
        }

        binding.searchCategoryListLayer.setBrandChannelList(categoryResult.getCategoryList());
    }

    /**
     * The category is converted to its UI model once, and that model is used both for navigation
     * and for deriving the NClick category through NClickDataParser.
     */
    private void onCategoryClicked(Category category) {
        if (searchControlFragment != null) {
            searchControlFragment.releaseSearchInputEditText();
        }
        final CategoryUiModel categoryUiModel = category.toUiModel();
        showCategoryProduct(categoryUiModel);
        AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.SEARCH_MOVIE : NewScreen.SEARCH_TV, NClickDataParser.categoryOf(mediaType, categoryUiModel), NewAction.CLICK);
    }

    private void refreshData() {
        // The refresh spinner is hidden at once rather than when the fetch completes.
        binding.swipeRefresh.setRefreshing(false);
        viewModel.fetchData(mediaType);
    }


    private void showCategoryProduct(CategoryUiModel categoryUiModel) {
        // Navigation happens only when the host is MainActivity; in any other host the click only
        // sends statistics.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(CategoryProductFragment.newInstance(mediaType, categoryUiModel));
        }
    }

    /**
     * The detail screen's media type comes from the product itself via MediaType.of, not from this
     * page's mediaType.
     */
    private void showContentsDetail(HomeProduct homeProduct) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(ContentsDetailFragment.newInstance(MediaType.of(homeProduct), homeProduct.getProductNo()));
        }
    }

    /**
     * Returns false only when scrollY is above 0 and ViewUtils reports upward scrolling is
     * possible; e.g. scrollY 120 with scrollable content gives false, while scrollY 0 gives true.
     * With no binding it reports true.
     */
    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }

        return binding.scrollView.getScrollY() > 0 && ViewUtils.canScrollTop(binding.scrollView)
                ? false : true;
    }

    /**
     * Keeps the current horizontal offset and moves only the vertical position to 0; does nothing
     * when there is no binding.
     */
    @Override
    public void scrollToTop(boolean isAnimation) {
        if (binding == null) {
            return;
        }

        int nowX = binding.scrollView.getScrollX();
        if (isAnimation) {
            binding.scrollView.smoothScrollTo(nowX, 0);
        } else {
            binding.scrollView.scrollTo(nowX, 0);
        }
    }
}
