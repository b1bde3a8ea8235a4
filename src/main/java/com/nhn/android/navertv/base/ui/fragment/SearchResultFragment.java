/*
 * Shows search results for one query in a tabbed pager with three tabs: all, movie and broadcast.
 * It also keeps a sort-order control and a search input bar above the tabs. The query, search type
 * and sort order live in three fields that are saved and restored through a bundle. onViewCreated
 * obtains the view model, then subscribes to result counts, then runs init. The counts relabel the
 * tabs and decide whether paging and the sort button are shown, and a sort change is pushed to
 * every pager item fragment.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.SearchOrderBy;
import com.nhn.android.navertv.base.constants.SearchType;
import com.nhn.android.navertv.base.databinding.FragmentSearchResultBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.scheme.command.SearchScheme;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.adapter.SearchResultPagerAdapter;
import com.nhn.android.navertv.base.ui.model.SearchResultCount;
import com.nhn.android.navertv.base.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.base.ui.view.popup.PopupMenuView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.base.ui.viewmodel.SearchResultFragmentViewModel;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * This fragment is the root of the search that handles ui event.
 * This is the parent of the search result page. At this point, sort, filter, and tab can be handled.
 */
public class SearchResultFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, saveBundle and loadBundle, so all three must agree on
     * them.
     */
    private static final String ARGS_SEARCH_TEXT = "argsSearchText";
    private static final String ARGS_SEARCH_TYPE = "argsSearchType";
    private static final String ARGS_SEARCH_ORDER_BY = "argsSearchOrderBy";
    /**
     * Counts above this get a separate "exceed" string instead of the number: 1000 uses the exceed
     * text, 999 is formatted as 999.
     */
    private static final int MAX_ITEM_EXCEED_COUNT = 999;

    /**
     * Tab positions in the category tab layout; init also selects the tab by SearchType ordinal,
     * so these positions must follow the SearchType declaration order.
     */
    private static final int ALL_TAB_INDEX = 0;
    private static final int MOVIE_TAB_INDEX = 1;
    private static final int BROADCAST_TAB_INDEX = 2;

    /**
     * Current query; loadBundle falls back to an empty string, so it is never null.
     */
    @NonNull
    private String searchText = "";

    /**
     * Search type whose ordinal selects the initial pager page; defaults to ALL.
     */
    @NonNull
    private SearchType searchType = SearchType.ALL;

    /**
     * Active sort order, shown in the sort title and forwarded to every pager item; defaults to
     * ACCURACY.
     */
    @NonNull
    private SearchOrderBy searchOrderBy = SearchOrderBy.ACCURACY;

    private FragmentSearchResultBinding binding;

    private SearchResultFragmentViewModel viewModel;

    /**
     * Set from outside and handed to each pager item fragment when it attaches, so callers
     * null-check it before every use.
     */
    @Nullable
    private SearchControlFragment searchControlFragment;

    /**
     * May return null, so every caller checks the result before using the tab.
     */
    @Nullable
    private ChainTab getSearchCategoryTab(int tabIndex) {
        return binding.searchResultCategoryTabLayout.getTabAt(tabIndex);
    }

    /**
     * Stores the new order first, so items notified in the loop and later popups both read the
     * updated field, then refreshes the title text.
     */
    private void handleSearchOrderByChange(@NonNull SearchOrderBy sortFilter) {
        this.searchOrderBy = sortFilter;

        binding.searchOrderByTitle.setText(SearchOrderBy.toText(sortFilter));

        // Every item in the binding's pager list gets the new order, including items not currently
        // on screen.
        for (SearchResultPagerItemFragment fragment : (List<SearchResultPagerItemFragment>) binding.getSearchResultPagerItemList()) {
            fragment.notifySearchOrderByChanged(searchOrderBy);
        }
    }

    /**
     * Wires the tabs to the pager, builds the pager items from the current query, type and order,
     * and sets up the input bar and sort button; it needs viewModel to be assigned already.
     */
    private void init() {
        binding.searchResultCategoryTabLayout.setupWithViewPager(binding.searchResultViewPager);
        binding.searchResultCategoryTabLayout.addOnTabSelectedListener(new ChainTabLayout.OnSimpleTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull ChainTab tab) {
                // Sort-button visibility is rechecked per tab because a tab with no results of its
                // kind should not offer sorting.
                updateSearchOrderByVisibility(tab);
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT,
                        NClickDataParser.tabCategoryOfSearchResultTabPosition(tab.getPosition()),
                        NewAction.CLICK);
            }

            // Does nothing until the view model holds a count; the all tab uses getTotalCount,
            // movie and broadcast use their own counts, and any other position hides the button.
            private void updateSearchOrderByVisibility(@NonNull ChainTab tab) {
                final SearchResultCount searchResultCount = viewModel.getObservableSearchResultCount().getValue();
                if (null == searchResultCount) {
                    return;
                }

                if (tab.getPosition() == ALL_TAB_INDEX) {
                    binding.setShowSearchOrderBy(searchResultCount.getTotalCount() > 0);
                } else if (tab.getPosition() == MOVIE_TAB_INDEX) {
                    binding.setShowSearchOrderBy(searchResultCount.getMovieCount() > 0);
                } else if (tab.getPosition() == BROADCAST_TAB_INDEX) {
                    binding.setShowSearchOrderBy(searchResultCount.getBroadcastCount() > 0);
                } else {
                    binding.setShowSearchOrderBy(false);
                }
            }
        });

        // The adapter is only set when the child fragment manager is valid; otherwise the pager
        // gets no adapter.
        FragmentManager pagerItemFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(pagerItemFragmentManager)) {
            binding.setSearchResultPagerAdapter(new SearchResultPagerAdapter(pagerItemFragmentManager));
        }

        // create SearchResultPagerItemList
        final List<SearchResultPagerItemFragment> pagerItemFragmentList = viewModel.createPagerItemFragmentList(
                this.searchText,
                this.searchType,
                this.searchOrderBy);

        // Uses the item count as the offscreen limit so the pager keeps every page around instead
        // of destroying distant ones.
        binding.searchResultViewPager.setOffscreenPageLimit(pagerItemFragmentList.size());
        binding.setSearchResultPagerItemList(pagerItemFragmentList);

        // ui 가 draw 되고 curentItem 설정을 위함
        new Handler().post(() -> binding.searchResultViewPager.setCurrentItem(this.searchType.ordinal(), false));

        // set search input layout
        binding.searchInputContainer.setQuery(StringUtils.isNotBlank(this.searchText) ? this.searchText : "");
        // Both edit and delete clicks leave this screen through requestSearchInput; delete passes
        // an empty query so input starts blank.
        binding.searchInputContainer.setOnSearchInputLayoutListener(new AnimatableSearchInputLayout.OnSearchInputLayoutListener() {
            @Override
            public void onEditTextClicked() {
                requestSearchInput(binding.searchInputContainer.getQuery());
            }

            @Override
            public void onDeleteClicked() {
                requestSearchInput("");
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT,
                        NewCategory.TEXT_INPUT,
                        NewAction.CLEAR);
            }

            @Override
            public void onCancelClicked() {
                // Goes through this class's onBackPressed, so the control fragment's input layout
                // is reset to INITIAL before the base handling runs.
                onBackPressed();
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT,
                        NewCategory.TEXT_INPUT,
                        NewAction.CANCEL);
            }
        });

        // set search order by filter
        binding.searchOrderByTitle.setText(SearchOrderBy.toText(searchOrderBy));
        // The listener receives the clicked view, which becomes the popup anchor.
        binding.searchOrderBy.setOnClickListener(OnSingleClickListener.wrap(this::showSortFilterPopupMenu));
    }

    /**
     * Hands the query to the control fragment for editing, then pops the parent back stack to
     * leave the results screen; the pop runs even when there is no control fragment.
     */
    private void requestSearchInput(String query) {
        if (null != searchControlFragment) {
            searchControlFragment.startSearchInputEditText(query);
        }

        FragmentManagerUtils.popBackStack(FragmentUtils.getParentFragmentManagerOrNull(this));
    }

    /**
     * Builds a popup menu listing every SearchOrderBy value, with the current order marked as
     * selected.
     */
    private void showSortFilterPopupMenu(@NonNull View anchor) {
        PopupMenuView<SearchOrderBy> sortFilterPopupMenuView = new PopupMenuView<SearchOrderBy>(anchor.getContext()) {
            @Override
            public String getMenuText(SearchOrderBy searchOrderBy) {
                return SearchOrderBy.toText(searchOrderBy);
            }
        };
        sortFilterPopupMenuView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sortFilterPopupMenuView.setSelectedMenu(searchOrderBy);
        sortFilterPopupMenuView.setMenus(SearchOrderBy.values());

        final PopupWindow sortFilterPopupWindow = PopupWindowUtils.create(sortFilterPopupMenuView);

        // The statistics screen comes from the current search type, so the same tap is reported
        // under different screens per type.
        AceClientManager.INSTANCE.sendNClick(NClickDataParser.screenOfSearchType(this.searchType),
                NewCategory.SORTING,
                NewAction.CLICK);

        // A chosen order is applied and logged, then the popup closes; the window is captured here
        // because it is created before the listener.
        sortFilterPopupMenuView.setListener(sortFilter -> {
            handleSearchOrderByChange(sortFilter);
            AceClientManager.INSTANCE.sendNClick(NClickDataParser.screenOfSearchType(this.searchType),
                    NClickDataParser.categoryOfSearchOrderBy(sortFilter),
                    NewAction.SORT);
            sortFilterPopupWindow.dismiss();
        });
        // A y offset of minus the anchor height moves the drop-down up from the anchor's bottom
        // edge to its top, and the x offset shifts it 6dp left.
        sortFilterPopupWindow.showAsDropDown(anchor,
                -DisplayUtils.convertDpToPx(6),
                -anchor.getHeight());
    }

    /**
     * Observes with the view lifecycle owner, so updates stop when the view is destroyed and
     * resume with the next view.
     */
    private void subscribeUi() {
        // update the tabs whenever the search result count changes
        viewModel.getObservableSearchResultCount().observe(getViewLifecycleOwner(), searchCount -> {
            if (null == searchCount) {
                return;
            }

            ChainTab allSubTabItem = getSearchCategoryTab(ALL_TAB_INDEX);
            ChainTab movieSubTabItem = getSearchCategoryTab(MOVIE_TAB_INDEX);
            ChainTab broadcastSubTabItem = getSearchCategoryTab(BROADCAST_TAB_INDEX);

            int movieCount = searchCount.getMovieCount();
            int broadcastCount = searchCount.getBroadcastCount();
            // The total here is movie plus broadcast, e.g. 3 and 0 give 3, which keeps paging and
            // the sort button enabled.
            int totalCount = movieCount + broadcastCount;

            // if no search result, disable the scroll and hide the filter button.
            binding.searchResultViewPager.setPagingEnabled(totalCount > 0);
            binding.setShowSearchOrderBy(totalCount > 0);

            if (null != allSubTabItem) {
                // Each tab label is chosen the same way: above 999 the exceed string, otherwise
                // the format string filled with the count.
                if (totalCount > MAX_ITEM_EXCEED_COUNT) {
                    allSubTabItem.setText(
                            ResourceUtils.getString(R.string.search_category_all_format_item_exceed));
                } else {
                    allSubTabItem.setText(
                            ResourceUtils.getString(R.string.search_category_all_format, totalCount));
                }
            }
            if (null != movieSubTabItem) {
                if (movieCount > MAX_ITEM_EXCEED_COUNT) {
                    movieSubTabItem.setText(
                            ResourceUtils.getString(R.string.search_category_movie_format_item_exceed));
                } else {
                    movieSubTabItem.setText(
                            ResourceUtils.getString(R.string.search_category_movie_format, movieCount));
                }
                // Movie and broadcast tabs are hidden only when both counts are zero; a tab with
                // zero results of its own kind stays visible when the other kind has results.
                movieSubTabItem.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
            }
            if (null != broadcastSubTabItem) {
                if (broadcastCount > MAX_ITEM_EXCEED_COUNT) {
                    broadcastSubTabItem.setText(
                            ResourceUtils.getString(R.string.search_category_broadcast_format_item_exceed));
                } else {
                    broadcastSubTabItem.setText(
                            ResourceUtils.getString(R.string.search_category_broadcast_format, broadcastCount));
                }
                broadcastSubTabItem.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
            }

            // The tab layout is shown on every non-null count update.
            binding.searchResultCategoryTabLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // Each value falls back to the field default when missing, so a bundle lacking a key still
        // leaves all three fields non-null.
        if (savedInstanceState != null) {
            String savedSearchText = savedInstanceState.getString(ARGS_SEARCH_TEXT);
            this.searchText = savedSearchText == null ? "" : savedSearchText;
            SearchType savedSearchType = (SearchType) savedInstanceState.getSerializable(ARGS_SEARCH_TYPE);
            this.searchType = savedSearchType == null ? SearchType.ALL : savedSearchType;
            SearchOrderBy savedSearchOrderBy = (SearchOrderBy) savedInstanceState.getSerializable(ARGS_SEARCH_ORDER_BY);
            this.searchOrderBy = savedSearchOrderBy == null ? SearchOrderBy.ACCURACY : savedSearchOrderBy;
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        // Writes the same three keys that loadBundle reads back.
        if (null != outState) {
            outState.putString(ARGS_SEARCH_TEXT, this.searchText);
            outState.putSerializable(ARGS_SEARCH_TYPE, this.searchType);
            outState.putSerializable(ARGS_SEARCH_ORDER_BY, this.searchOrderBy);
        }
    }

    @Override
    protected void onAttachChildFragment(@NonNull Fragment childFragment) {
        super.onAttachChildFragment(childFragment);

        // Pager items get whatever control fragment is set at attach time, so
        // setSearchControlFragment must be called before children attach or they receive null.
        if (childFragment instanceof SearchResultPagerItemFragment) {
            ((SearchResultPagerItemFragment) childFragment).setSearchControlFragment(this.searchControlFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the search input layout to its initial state before the base back handling.
        if (null != searchControlFragment) {
            searchControlFragment.changeSearchInputLayout(AnimatableSearchInputLayout.LayoutState.INITIAL);
        }
        super.onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clears the input bar listener so the bar no longer calls this fragment's handlers once
        // the view is gone.
        binding.searchInputContainer.setOnSearchInputLayoutListener(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen view is reported only while the fragment is visible to the user.
        if (getUserVisibleHint()) {
            AceClientManager.INSTANCE.sendSite(NewScreen.SEARCH_RESULT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // viewModel must be assigned before subscribeUi and init, since both read it.
        super.onViewCreated(view, savedInstanceState);
        // get viewModel
        viewModel = new ViewModelProvider(this).get(SearchResultFragmentViewModel.class);

        // ui event subscribe
        subscribeUi();

        // ui 초기화
        init();
    }

    /**
     * Should be called before child pager fragments attach so onAttachChildFragment can pass this
     * on.
     */
    public void setSearchControlFragment(SearchControlFragment fragment) {
        this.searchControlFragment = fragment;
    }

    /**
     * Query-only entry point that uses the all tab and accuracy order.
     */
    public static SearchResultFragment newInstance(String searchText) {
        return newInstance(searchText, SearchType.ALL, SearchOrderBy.ACCURACY);
    }

    /**
     * Builds the fragment from a search scheme's query, type and order.
     */
    public static SearchResultFragment newInstance(@NonNull SearchScheme scheme) {
        return newInstance(scheme.getQuery(), scheme.getSearchType(), scheme.getSearchOrderBy());
    }

    /**
     * Packs all three values into the arguments bundle under the same keys used for saved state.
     */
    private static SearchResultFragment newInstance(@NonNull String searchText,
                                                    @NonNull SearchType searchType,
                                                    @NonNull SearchOrderBy searchOrderBy) {
        final Bundle arguments = new Bundle();
        arguments.putString(ARGS_SEARCH_TEXT, searchText);
        arguments.putSerializable(ARGS_SEARCH_TYPE, searchType);
        arguments.putSerializable(ARGS_SEARCH_ORDER_BY, searchOrderBy);

        final SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(arguments);

        return fragment;
    }
}
