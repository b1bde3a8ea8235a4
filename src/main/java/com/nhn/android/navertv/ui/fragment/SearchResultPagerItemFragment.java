/*
 * Shows one page of search results for one search type, search text and sort order, together with
 * popular movie and broadcast rankings. onViewCreated gets the view model, starts paging with the
 * three fields and the shared boundary callback, registers observers for the paged list, the
 * rankings and the total count, and then binds the adapters. Taps on a result or ranking item
 * release the search input through the optional control fragment, open a contents detail fragment
 * through MainActivity and send analytics events. Picking a new sort order in the popup stores it,
 * updates the adapter and restarts paging with the same boundary callback.
 */
package com.nhn.android.navertv.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.databinding.FragmentSearchResultPagerItemBinding;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.search.SearchProduct;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.branch.BranchEventManager;
import com.nhn.android.navertv.statistics.branch.event.SearchViewBranchEvent;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.SearchResultPopularRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.paging.SearchResultPagedAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.decoration.SearchResultVerticalItemDecoration;
import com.nhn.android.navertv.ui.model.RankingProductResultUiModel;
import com.nhn.android.navertv.ui.model.SearchProductUiModel;
import com.nhn.android.navertv.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.ui.view.popup.PopupMenuView;
import com.nhn.android.navertv.ui.viewmodel.SearchResultFragmentViewModel;
import com.nhn.android.navertv.ui.viewmodel.SearchResultPagerItemViewModel;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.TextHighlighter;

import java.util.List;

public class SearchResultPagerItemFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance, loadBundle and saveBundle, so all three must use the
     * same keys.
     */
    private static final String ARGS_SEARCH_TYPE = "argsSearchType";
    private static final String ARGS_SEARCH_TEXT = "argsSearchText";
    private static final String ARGS_SEARCH_ORDER_BY = "argsSearchOrderBy";

    /**
     * Set from outside through setSearchControlFragment; while it is null, click handlers skip
     * releasing the search input.
     */
    @Nullable
    private SearchControlFragment searchControlFragment;

    private FragmentSearchResultPagerItemBinding binding;

    /**
     * Defaults are kept only when loadBundle gets a null bundle; otherwise each field takes the
     * bundle value, which is null for a missing key.
     */
    private SearchType searchType = SearchType.ALL;
    private String searchText = "";
    private SearchOrderBy searchOrderBy = SearchOrderBy.ACCURACY;
    private SearchResultPagerItemViewModel viewModel;

    /**
     * The same instance is passed to both initPaging and reInitPaging, so a re-sorted search with
     * no hits shows the not-found message just like the first search does.
     */
    private final PagedList.BoundaryCallback<SearchProductUiModel> boundaryCallback = new PagedList.BoundaryCallback<SearchProductUiModel>() {

        @Override
        public void onZeroItemsLoaded() {
            // Reads the search type from the binding, which init sets from the field, and marks
            // loading finished with no further pages.
            binding.searchResultNotFound.setText(getSearchResultNotFoundText(binding.getSearchType(), searchText));
            binding.searchResultNotFound.setVisibility(View.VISIBLE);
            binding.searchResultNotFoundBottomLine.setVisibility(View.VISIBLE);
            binding.setIsSearchResultLoadComplete(true);
            binding.setHasMore(false);
        }
    };

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        // A null bundle leaves the current fields unchanged.
        if (bundle == null) {
            return;
        }
        searchType = (SearchType) bundle.getSerializable(ARGS_SEARCH_TYPE);
        searchText = bundle.getString(ARGS_SEARCH_TEXT);
        searchOrderBy = (SearchOrderBy) bundle.getSerializable(ARGS_SEARCH_ORDER_BY);
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Writes the current fields, so a sort order chosen in the popup is saved instead of the
        // one given to newInstance.
        bundle.putSerializable(ARGS_SEARCH_TYPE, searchType);
        bundle.putString(ARGS_SEARCH_TEXT, searchText);
        bundle.putSerializable(ARGS_SEARCH_ORDER_BY, searchOrderBy);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchResultPagerItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paging starts before the observers are registered. init binds the adapters afterwards,
        // and the observers only receive values once the view lifecycle has started.
        viewModel = ViewModelProviders.of(this).get(SearchResultPagerItemViewModel.class);
        viewModel.initPaging(searchType, searchText, searchOrderBy, boundaryCallback);
        subscribeUi();
        init();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);
        // Popular rankings are fetched only when an enter animation ends, not when the view is
        // created.
        if (enter) {
            viewModel.fetchPopularList(searchType);
        }
    }

    public void setSearchControlFragment(@Nullable SearchControlFragment searchControlFragment) {
        this.searchControlFragment = searchControlFragment;
    }

    private void showContentsDetail(@NonNull HomeProduct product) {
        // Returns without doing anything when the fragment is detached. The detail screen type
        // comes from MediaType.of(product).
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        ContentsDetailFragment fragment = ContentsDetailFragment.newInstance(MediaType.of(product), product.getProductNo());
        activity.addFragment(fragment);
    }

    private void init() {
        // Resets the three load flags and sets hasMore to true; the boundary callback and
        // updatePopularLists set them later.
        binding.setIsSearchResultLoadComplete(false);
        binding.setIsPopularMovieListLoadComplete(false);
        binding.setIsPopularBroadcastListLoadComplete(false);
        binding.setHasMore(true);
        binding.setSearchType(searchType);
        initPopularRecyclerView();
        initSearchResultRecyclerView();
    }

    private void initPopularRecyclerView() {

        // A single decoration held by the binding is used for both popular lists, with inner and
        // edge spacing taken from dimension resources.
        binding.setHorizontalItemDecoration(
                new HorizontalItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.more_view_horizontal_spacing),
                        getResources().getDimensionPixelSize(R.dimen.more_view_horizontal_edge_spacing)));

        // Each list gets its own handler; the two handlers differ only in the analytics category
        // they send.
        binding.popularMovieRecycler.setAdapter(new SearchResultPopularRecyclerAdapter(this::onPopularMovieClick));
        binding.popularBroadcastRecycler.setAdapter(new SearchResultPopularRecyclerAdapter(this::onPopularTvClick));
    }

    private void subscribeUi() {
        // All three use the view lifecycle owner, so the observers are removed when the view is
        // destroyed.
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::submitPagedList);
        viewModel.getObservablePopularProductResult().observe(getViewLifecycleOwner(), this::updatePopularLists);
        viewModel.getObservableTotalCount().observe(getViewLifecycleOwner(), this::onTotalCountChanged);
    }

    private void submitPagedList(@Nullable PagedList<SearchProductUiModel> pagedList) {
        RecyclerView.Adapter adapter = binding.searchResultList.getAdapter();
        // A list that arrives before a SearchResultPagedAdapter is bound is dropped.
        if (adapter instanceof SearchResultPagedAdapter) {
            ((SearchResultPagedAdapter) adapter).submitList(pagedList);
        }
    }

    private void updatePopularLists(@Nullable RankingProductResultUiModel model) {

        // A null model is ignored.
        if (model == null) {
            return;
        }

        MediaType mediaType = model.getMediaType();
        List<HomeProduct> productList = model.getRankingProductResult().getTopRakingList();

        // Any media type other than MOVIE is treated as broadcast, and each result completes only
        // its own list's flag.
        if (mediaType == MediaType.MOVIE) {
            binding.setPopularMovieList(productList);
            binding.setIsPopularMovieListLoadComplete(true);
        } else {
            binding.setPopularBroadcastList(productList);
            binding.setIsPopularBroadcastListLoadComplete(true);
        }
    }

    /**
     * Runs in this order: release the search input, open the detail screen, then send the Branch
     * event and the NClick event.
     */
    private void onPopularMovieClick(@NonNull HomeProduct product) {
        if (searchControlFragment != null) {
            searchControlFragment.releaseSearchInputEditText();
        }
        showContentsDetail(product);
        BranchEventManager.INSTANCE.send(new SearchViewBranchEvent(product));
        AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT_ALL, NewCategory.POPULAR_MOVIE_LIST, NewAction.CLICK);
    }

    private void onPopularTvClick(@NonNull HomeProduct product) {
        if (searchControlFragment != null) {
            searchControlFragment.releaseSearchInputEditText();
        }
        showContentsDetail(product);
        BranchEventManager.INSTANCE.send(new SearchViewBranchEvent(product));
        AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT_ALL, NewCategory.POPULAR_TV_LIST, NewAction.CLICK);
    }

    private void initSearchResultRecyclerView() {

        // Takes a leading 0, the item spacing twice, and then the bottom edge spacing.
        binding.setSearchResultVerticalItemDecoration(new SearchResultVerticalItemDecoration(0,
                getResources().getDimensionPixelSize(R.dimen.search_result_vertical_item_spacing),
                getResources().getDimensionPixelSize(R.dimen.search_result_vertical_item_spacing),
                getResources().getDimensionPixelSize(R.dimen.search_result_vertical_item_bottom_edge_spacing)));

        binding.searchResultList.setAdapter(new SearchResultPagedAdapter(new SearchResultPagedAdapter.Listener() {
            @Override
            public void onSearchPageClick(SearchType searchType) {
                // Moving to another tab needs a SearchResultFragment parent, but the analytics
                // below are sent either way.
                if (getParentFragment() instanceof SearchResultFragment) {
                    ((SearchResultFragment) getParentFragment()).moveSearchPage(searchType);
                }

                // Only MOVIE and BROADCASTING send an event; any other type sends nothing.
                switch (searchType) {
                    case MOVIE:
                        AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT, NewCategory.ALL_TAB_MOVIE_MORE, NewAction.CLICK);
                        break;

                    case BROADCASTING:
                        AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT, NewCategory.ALL_TAB_TV_MORE, NewAction.CLICK);
                        break;
                }
            }

            @Override
            public void onSortFilterClick(View v) {
                showSortFilterPopupMenu(v);
            }

            @Override
            public void onClick(@NonNull SearchProduct product) {
                if (searchControlFragment != null) {
                    searchControlFragment.releaseSearchInputEditText();
                }
                showContentsDetail(product);
                BranchEventManager.INSTANCE.send(new SearchViewBranchEvent(product));
                // searchType here is the fragment's field, because onClick has no parameter with
                // that name.
                AceClientManager.INSTANCE.sendNClick(NClickDataParser.screenOfSearchType(searchType), NewCategory.LIST, NewAction.CLICK);
            }
        }, searchType, searchOrderBy));
    }

    @NonNull
    private SpannableStringBuilder getSearchResultNotFoundText(@NonNull SearchType searchType, @NonNull String text) {

        // Example: MOVIE gives the movie label, BROADCASTING gives the broadcast label, and any
        // other type such as ALL leaves the name empty.
        String searchTypeName = "";
        if (searchType == SearchType.MOVIE) {
            searchTypeName = ResourceUtils.getString(R.string.movie);
        } else if (searchType == SearchType.BROADCASTING) {
            searchTypeName = ResourceUtils.getString(R.string.broadcast);
        }

        // The search text fills the first format slot and the type name the second; only the
        // search text is highlighted, in the brand colour with a medium font.
        String rawText = ResourceUtils.getString(R.string.search_result_not_found_format, text, searchTypeName);

        TextHighlighter.Highlight highlight = new TextHighlighter.Highlight.Builder(text).setColorResId(R.color.color_brand_text_color).setFont(Font.MEDIUM).build();

        TextHighlighter textHighlighter = new TextHighlighter.Builder(getContext()).setRawText(rawText).addHighlight(highlight).build();
        return textHighlighter.get();
    }

    @Nullable
    private SearchResultFragmentViewModel getSearchResultViewModel() {
        // The returned view model is scoped to the parent fragment, so every page under the same
        // parent shares one instance; without a parent the result is null.
        Fragment parent = getParentFragment();
        if (parent == null) return null;

        return ViewModelProviders.of(parent).get(SearchResultFragmentViewModel.class);
    }

    private void onSortOrderSelected(PopupWindow popupWindow, @NonNull SearchOrderBy searchOrderBy) {
        // The order is changed first, so the analytics category is taken from the newly chosen
        // order; the popup closes last.
        handleSearchOrderByChange(searchOrderBy);
        AceClientManager.INSTANCE.sendNClick(NClickDataParser.screenOfSearchType(searchType), NClickDataParser.categoryOfSearchOrderBy(searchOrderBy), NewAction.SORT);
        popupWindow.dismiss();
    }

    private void onTotalCountChanged(@Nullable Integer totalCount) {
        // Null counts, and pages with no parent view model, are skipped; otherwise the count is
        // stored under this page's search type.
        if (totalCount == null) {
            return;
        }

        SearchResultFragmentViewModel model = getSearchResultViewModel();
        if (model == null) {
            return;
        }

        model.updateSearchResultCount(searchType, totalCount);
    }

    private void handleSearchOrderByChange(@NonNull SearchOrderBy orderBy) {
        // The field is set before re-paging, so reInitPaging and later saveBundle calls both use
        // the new order.
        searchOrderBy = orderBy;

        RecyclerView.Adapter adapter = binding.searchResultList.getAdapter();
        if (adapter instanceof SearchResultPagedAdapter) {
            ((SearchResultPagedAdapter) adapter).updateSearchOrderBy(searchOrderBy);
        }

        viewModel.reInitPaging(searchType, searchText, searchOrderBy, boundaryCallback);
        // The result list is made visible directly on the view, outside the binding variables.
        binding.searchResultList.setVisibility(View.VISIBLE);
    }

    private void showSortFilterPopupMenu(View v) {
        // The menu lists every SearchOrderBy value, with labels from getSearchOrderLabel and the
        // current order preselected.
        PopupMenuView<SearchOrderBy> popupMenu = new PopupMenuView<SearchOrderBy>(v.getContext()) {

            @Override
            public String getMenuText(SearchOrderBy menuItem) {
                return SearchOrderBy.getSearchOrderLabel(menuItem);
            }
        };
        popupMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupMenu.setSelectedMenu(searchOrderBy);
        popupMenu.setMenus(SearchOrderBy.values());

        PopupWindow popupWindow = PopupWindowUtils.create(popupMenu);
        AceClientManager.INSTANCE.sendNClick(NClickDataParser.screenOfSearchType(searchType), NewCategory.SORTING, NewAction.CLICK);
        // The lambda parameter hides the field and holds the order the user picked.
        popupMenu.setListener(searchOrderBy -> SearchResultPagerItemFragment.this.onSortOrderSelected(popupWindow, searchOrderBy));

        // Shifts the popup 6dp to the left and up by the anchor's height, so it opens over the
        // anchor instead of below it.
        popupWindow.showAsDropDown(v, -DisplayUtils.convertDpToPx(6), -v.getHeight());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls made before the view exists are ignored; a site event is sent only when the page
        // becomes visible.
        if (binding == null) {
            return;
        }

        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NClickDataParser.screenOfSearchType(searchType));
        }
    }

    public static SearchResultPagerItemFragment newInstance(String searchText, SearchType searchType, SearchOrderBy searchOrderBy) {
        // Arguments are stored under the keys that loadBundle reads.
        SearchResultPagerItemFragment fragment = new SearchResultPagerItemFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_SEARCH_TEXT, searchText);
        args.putSerializable(ARGS_SEARCH_TYPE, searchType);
        args.putSerializable(ARGS_SEARCH_ORDER_BY, searchOrderBy);
        fragment.setArguments(args);
        return fragment;
    }
}
