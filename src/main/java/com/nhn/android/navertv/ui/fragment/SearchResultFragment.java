/*
 * Shows search results for a query, with an optional preselected search type and sort order taken
 * from the arguments. The view model builds the result page fragments, which run in a ViewPager
 * linked to a tab layout whose titles carry result counts from an observed LiveData. Each result
 * page fragment gets the shared SearchControlFragment as it attaches. Cancel, delete and taps in
 * the search bar hand control back to the SearchControlFragment: cancel goes back, while delete
 * and tap pop this fragment after restarting text input.
 */
package com.nhn.android.navertv.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.databinding.FragmentSearchResultBinding;
import com.nhn.android.navertv.scheme.command.SearchScheme;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.adapter.SearchResultPagerAdapter;
import com.nhn.android.navertv.ui.model.SearchResultCount;
import com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.ui.viewmodel.SearchResultFragmentViewModel;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

public class SearchResultFragment extends BaseFragment {

    private static final String ARGS_SEARCH_TEXT = "argsSearchText";
    private static final String ARGS_SEARCH_TYPE = "argsSearchType";
    private static final String ARGS_SEARCH_ORDER_BY = "argsSearchOrderBy";

    /**
     * Tab and page positions used by moveSearchPage and showSearchResultCount; selectSearchTypeTab
     * instead uses the SearchType ordinal directly as the page index.
     */
    private static final int ALL_TAB_INDEX = 0;
    private static final int MOVIE_TAB_INDEX = 1;
    private static final int BROADCAST_TAB_INDEX = 2;

    private FragmentSearchResultBinding binding;
    private SearchResultFragmentViewModel viewModel;
    private SearchControlFragment searchControlFragment;

    /**
     * loadBundle can set this to null when the argument is missing, so readers check it with
     * StringUtils.isNotBlank.
     */
    private String searchText = "";
    @Nullable
    private SearchType selectedSearchType;
    @Nullable
    private SearchOrderBy selectedSearchOrderBy;

    /**
     * No search type or order is stored, so both stay null and no tab is preselected.
     */
    public static SearchResultFragment newInstance(String searchText) {
        Bundle args = new Bundle();
        args.putString(ARGS_SEARCH_TEXT, searchText);

        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchResultFragment newInstance(@NonNull SearchScheme searchScheme) {
        Bundle args = new Bundle();
        args.putString(ARGS_SEARCH_TEXT, searchScheme.getQuery());
        args.putSerializable(ARGS_SEARCH_TYPE, searchScheme.getSearchType());
        args.putSerializable(ARGS_SEARCH_ORDER_BY, searchScheme.getSearchOrderBy());

        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadBundle(@Nullable Bundle args) {
        if (args != null) {
            searchText = args.getString(ARGS_SEARCH_TEXT);
            selectedSearchType = (SearchType) args.getSerializable(ARGS_SEARCH_TYPE);
            selectedSearchOrderBy = (SearchOrderBy) args.getSerializable(ARGS_SEARCH_ORDER_BY);
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle args) {
        if (args != null) {
            args.putString(ARGS_SEARCH_TEXT, searchText);
            args.putSerializable(ARGS_SEARCH_TYPE, selectedSearchType);
            args.putSerializable(ARGS_SEARCH_ORDER_BY, selectedSearchOrderBy);
        }
    }

    /**
     * Child pages receive whatever value is set when they attach in onAttachFragment, so it should
     * be set before the pages are created.
     */
    public void setSearchControlFragment(SearchControlFragment searchControlFragment) {
        this.searchControlFragment = searchControlFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SearchResultFragmentViewModel.class);
        // Unlike the pager item fragment, this one subscribes before init builds the pager and
        // tabs.
        subscribeUi();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The SEARCH_RESULT screen statistic is sent only when the fragment is visible to the
        // user.
        if (getUserVisibleHint()) {
            AceClientManager.INSTANCE.sendSite(NewScreen.SEARCH_RESULT);
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // Passes the search control on to each result page as it attaches, which lets the pages
        // release the search input.
        if (childFragment instanceof SearchResultPagerItemFragment) {
            ((SearchResultPagerItemFragment)childFragment).setSearchControlFragment(searchControlFragment);
        }
    }

    private void init() {
        // Linking the tab layout to the pager before the adapter is set lets the tabs follow the
        // pages; each tab selection then sends an NClick built from the tab position.
        binding.searchResultCategoryTabLayout.setupWithViewPager(binding.searchResultViewPager);
        binding.searchResultCategoryTabLayout.addOnTabSelectedListener(new ChainTabLayout.OnSimpleTabSelectedListener() {
            @Override
            public void onTabSelected(ChainTab tab) {
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT, NClickDataParser.tabCategoryOfSearchResultTabPosition(tab.getPosition()), NewAction.CLICK);
            }
        });

        SearchResultPagerAdapter pagerAdapter = new SearchResultPagerAdapter(getChildFragmentManager());
        binding.setSearchResultPagerAdapter(pagerAdapter);
        List<SearchResultPagerItemFragment> pagerItemList = viewModel.createPagerItemFragmentList(searchText, selectedSearchType, selectedSearchOrderBy);
        // The offscreen limit equals the page count, e.g. 3 pages give a limit of 3, so every
        // result page stays alive while the user switches tabs.
        binding.searchResultViewPager.setOffscreenPageLimit(pagerItemList.size());
        binding.setSearchResultPagerItemList(pagerItemList);

        // Posted through a Handler so the preselected tab is applied after init returns, once the
        // adapter and page list set through the binding are in place.
        new Handler().post(this::selectSearchTypeTab);

        // A null or blank query shows as an empty input.
        binding.searchInputContainer.setQuery(StringUtils.isNotBlank(searchText) ? searchText : "");
        binding.searchInputContainer.setOnSearchInputLayoutListener(new AnimatableSearchInputLayout.OnSearchInputLayoutListener() {

            @Override
            public void onCancelClicked() {
                SearchResultFragment.this.onBackPressed();
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT, NewCategory.TEXT_INPUT, NewAction.CANCEL);
            }

            @Override
            public void onDeleteClicked() {
                // Clearing restarts text input with an empty query and pops this result screen.
                requestSearchInput("");
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH_RESULT, NewCategory.TEXT_INPUT, NewAction.CLEAR);
            }

            @Override
            public void onEditTextClicked() {
                // A tap on the text restarts input with the current query and pops this result
                // screen.
                requestSearchInput(binding.searchInputContainer.getQuery());
            }
        });
    }

    private void subscribeUi() {
        viewModel.getObservableSearchResultCount().observe(getViewLifecycleOwner(), searchResultCount -> showSearchResultCount(searchResultCount));
    }

    private void showSearchResultCount(SearchResultCount searchResultCount) {
        // A null count leaves the tab titles unchanged.
        if (searchResultCount == null) {
            return;
        }

        ChainTab allTab = getSearchCategoryTab(ALL_TAB_INDEX);
        ChainTab movieTab = getSearchCategoryTab(MOVIE_TAB_INDEX);
        ChainTab broadcastTab = getSearchCategoryTab(BROADCAST_TAB_INDEX);

        if (allTab != null) {
            // The "all" count is the sum of the other two, e.g. 12 movies and 5 broadcasts give
            // 17.
            allTab.setText(ResourceUtils.getString(R.string.search_category_all_format, searchResultCount.getMovieCount() + searchResultCount.getBroadcastCount()));
        }

        if (movieTab != null) {
            movieTab.setText(ResourceUtils.getString(R.string.search_category_movie_format, searchResultCount.getMovieCount()));
        }

        if (broadcastTab != null) {
            broadcastTab.setText(ResourceUtils.getString(R.string.search_category_broadcast_format, searchResultCount.getBroadcastCount()));
        }
    }

    private void selectSearchTypeTab() {
        // Jumps without animation; when no type was given, the pager stays on its first page.
        if (selectedSearchType != null) {
            binding.searchResultViewPager.setCurrentItem(selectedSearchType.ordinal(), false);
        }
    }

    public void moveSearchPage(SearchType searchType) {
        // Animated switch; any SearchType value not listed here leaves the current page unchanged.
        switch (searchType) {
            case ALL:
                binding.searchResultViewPager.setCurrentItem(ALL_TAB_INDEX);
                break;
            case MOVIE:
                binding.searchResultViewPager.setCurrentItem(MOVIE_TAB_INDEX);
                break;
            case BROADCASTING:
                binding.searchResultViewPager.setCurrentItem(BROADCAST_TAB_INDEX);
                break;
        }
    }

    private ChainTab getSearchCategoryTab(int position) {
        // May return null when no tab exists at that position, which is why showSearchResultCount
        // checks each tab.
        return binding.searchResultCategoryTabLayout.getTabAt(position);
    }

    private void requestSearchInput(String query) {
        // Hands the query to the search control first and then pops this fragment from the
        // parent's back stack; without a search control, only the pop happens.
        if (searchControlFragment != null) {
            searchControlFragment.startSearchInputEditText(query);
        }
        FragmentManagerUtils.popBackStack(getParentFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // Resets the search bar to its INITIAL layout before the default back handling runs.
        if (searchControlFragment != null) {
            searchControlFragment.changeSearchInputLayout(AnimatableSearchInputLayout.LayoutState.INITIAL);
        }
        super.onBackPressed();
    }
}
