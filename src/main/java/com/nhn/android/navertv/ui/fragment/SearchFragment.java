/*
 * Runs the search tab: a search input with delayed autocomplete, a recent-query list, a two-page
 * category pager, and a child container where search results are stacked. Text changes schedule a
 * timer task that asks the view model for suggestions, and the view model's LiveData feeds them to
 * the autocomplete adapter. A tapped suggestion, a recent query and the keyboard search action all
 * go through onSearch, which normalizes the text, adds a result fragment, records the query and
 * clears the input. The pager is built on first visibility or when the entry animation ends, and
 * rebuilt when its pages go invalid. A global layout listener stretches the suggestion list down
 * to the bottom of the visible window after keyboard or configuration changes.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.databinding.FragmentSearchBinding;
import com.nhn.android.navertv.scheme.command.SearchScheme;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.adapter.CachedPagerAdapter;
import com.nhn.android.navertv.ui.adapter.SearchAutoCompleteResultAdapter;
import com.nhn.android.navertv.ui.adapter.SearchCategoryPagerAdapter;
import com.nhn.android.navertv.ui.model.AutoCompleteUiModel;
import com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.ui.view.RecentSearchQueryView;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.ui.viewmodel.SearchFragmentViewModel;
import com.nhn.android.navertv.utils.FragmentSupportUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchFragment extends BaseFragment implements Scrollable, SearchControlFragment {
    /**
     * Delay in milliseconds before a suggestion request runs; since each new text change cancels
     * the pending task, a request only goes out after typing pauses this long.
     */
    private static final int AUTO_COMPLETE_QUERY_EXECUTION_TO_MILLS = 150;

    private FragmentSearchBinding binding;
    private SearchFragmentViewModel viewModel;
    /**
     * Holds only the most recently scheduled timer; onSearchQueryChanged replaces it on each call,
     * so cancelSearchInputTimer reaches only that last one.
     */
    private Timer searchRequestTimer;

    /**
     * The adapter is created with the fragment rather than with its view, and it routes a tapped
     * suggestion into searchFromAutoComplete.
     */
    private final SearchAutoCompleteResultAdapter searchAutoCompleteResultAdapter
            = new SearchAutoCompleteResultAdapter(this::searchFromAutoComplete);

    private void searchFromAutoComplete(final String searchText) {
        AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.SEARCH_AUTO_QUERY, NewAction.SEARCH);
        onSearch(searchText);
    }

    /**
     * Removing before adding keeps the listener registered at most once, however many keyboard or
     * configuration events arrive before it removes itself after a successful resize.
     */
    private void addGlobalLayoutListenerUntilResizeDone() {
        binding.rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        binding.rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    public void changeSearchInputLayout(@NonNull AnimatableSearchInputLayout.LayoutState layoutState) {
        binding.searchInputContainer.changeLayoutState(layoutState);
    }

    /**
     * The timer is cancelled first so that a pending suggestion task does not repopulate the list
     * after the input has been emptied.
     */
    private void clearSearchInput() {
        cancelSearchInputTimer();
        binding.searchInputContainer.clearSearchInputFocus();
        binding.searchInputContainer.setQuery("");
    }

    private void cancelSearchInputTimer() {
        if (searchRequestTimer != null) {
            searchRequestTimer.cancel();
        }
    }

    @NonNull
    private List<SearchPagerItemFragment> createPagerItemFragmentList() {
        final List<SearchPagerItemFragment> searchPagerItemFragmentList = new ArrayList<>();

        searchPagerItemFragmentList.add(SearchPagerItemFragment.newInstance(MediaType.MOVIE));
        searchPagerItemFragmentList.add(SearchPagerItemFragment.newInstance(MediaType.BROADCASTING));

        // Each page gets this fragment as its search control, so it can reach the input methods
        // this class implements.
        for (SearchPagerItemFragment searchPagerItemFragment : searchPagerItemFragmentList) {
            searchPagerItemFragment.setSearchControlFragment(this);
        }

        return searchPagerItemFragmentList;
    }

    @Override
    public String getKey() {
        return Menu.SEARCH.getKey();
    }

    /**
     * Returns true when there is no view, false while a search result is shown, and otherwise asks
     * the adapter whether the current page's list is at its top; any other adapter type counts as
     * being at the top.
     */
    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }

        if (isShownSearchResult()) {
            return false;
        }

        final PagerAdapter pagerAdapter = binding.viewPager.getAdapter();

        if (pagerAdapter instanceof SearchCategoryPagerAdapter) {
            return ((SearchCategoryPagerAdapter) pagerAdapter)
                    .isScrollToTopInItemList(binding.viewPager.getCurrentItem());
        }

        return true;
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // Every SearchResultFragment attached as a child gets this fragment as its control,
        // whichever showSearchResult overload added it.
        if (childFragment instanceof SearchResultFragment) {
            ((SearchResultFragment) childFragment).setSearchControlFragment(this);
        }
    }

    @Override
    public void onBackPressed() {
        releaseSearchInputEditText();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change alters the visible window frame, so the suggestion list height is
        // recomputed on the next layout pass.
        addGlobalLayoutListenerUntilResizeDone();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        releaseSearchInputEditText();
        super.onDestroyView();
    }

    @Override
    protected void loadBundle(@Nullable final Bundle bundle) {

    }

    @Override
    protected void onFragmentAnimationEnd(boolean isFocused) {
        super.onFragmentAnimationEnd(isFocused);

        // The pager is only built when the animation ends focused and the fragment is attached and
        // visible. Marking the data as loaded makes later visibility changes refresh the pager
        // instead of building it again; this path itself still rebuilds the pager every time it
        // runs.
        if (isFocused && isAdded() && getUserVisibleHint()) {
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                viewModel.setDataLoadedAtLeastOnce();
            }

            setupViewPager();
        }
    }

    @Override
    public void onNetworkConnectionChanged(int networkType, boolean isAvailable) {
        super.onNetworkConnectionChanged(networkType, isAvailable);

        // Losing the network while the fragment is valid clears and unfocuses the search input.
        if (!isAvailable && FragmentUtils.isValid(this)) {
            releaseSearchInputEditText();
        }
    }

    @Override
    protected void saveBundle(@Nullable final Bundle bundle) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This view model is scoped to the fragment, unlike an activity-scoped one, so its
        // suggestions and loaded flag belong to this screen alone.
        viewModel = ViewModelProviders.of(this).get(SearchFragmentViewModel.class);
        init();
        subscribeUi();
    }

    private void showAutoCompleteResult(final AutoCompleteUiModel autoCompleteListUiModel) {
        // A null model is ignored, leaving the current suggestions on screen.
        if (autoCompleteListUiModel == null) {
            return;
        }

        // The adapter is given the query the suggestions belong to, alongside the items bound to
        // the list.
        searchAutoCompleteResultAdapter.setSearchText(autoCompleteListUiModel.getSearchText());
        binding.setSearchAutoCompleteResultList(autoCompleteListUiModel.getAutoCompleteResult().getItems());
    }

    private void init() {
        // The binding starts from the input layout's current state, and onLayoutChanged keeps the
        // two in step afterwards.
        binding.setLayoutState(binding.searchInputContainer.getLayoutState());
        binding.recentSearchQueryView.setListener(new RecentSearchQueryView.Listener() {
            @Override
            public void onRecentQueryListCleared() {
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.SEARCH_RECENTLY_QUERY, NewAction.CLEAR);
            }

            @Override
            public void onRecentQuerySearched(final String queryWord) {
                onSearch(queryWord);
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.SEARCH_RECENTLY_QUERY, NewAction.CLICK);
            }
        });

        binding.searchCategoryTabLayout.setupWithViewPager(binding.viewPager);
        // Drops the selection listeners registered so far, including any added by
        // setupWithViewPager, so only the listener below handles selections. That listener moves
        // the pager itself and logs position 0 as the movie tab and every other position as the TV
        // tab.
        binding.searchCategoryTabLayout.clearOnTabSelectedListeners();
        binding.searchCategoryTabLayout.addOnTabSelectedListener(new ChainTabLayout.OnSimpleTabSelectedListener() {
            @Override
            public void onTabSelected(final ChainTab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH,
                        tab.getPosition() == 0 ? NewCategory.MOVIE_TAB : NewCategory.TV_TAB,
                        NewAction.CLICK);
            }
        });

        binding.searchInputContainer.setOnSearchInputLayoutListener(new AnimatableSearchInputLayout.OnSearchInputLayoutListener() {
            @Override
            public void afterTextChanged(Editable s) {
                final String query = s.toString();
                onSearchQueryChanged(query);
            }

            @Override
            public void onCancelClicked() {
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.TEXT_INPUT, NewAction.CANCEL);
            }

            @Override
            public void onDeleteClicked() {
                cancelSearchInputTimer();
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.TEXT_INPUT, NewAction.CLEAR);
            }

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the IME search action starts a search and consumes the event; any other
                // action returns false so its default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch(binding.searchInputContainer.getQuery());
                    AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.TEXT_INPUT, NewAction.SEARCH);
                    return true;
                }

                return false;
            }

            @Override
            public void onLayoutChanged(@NonNull AnimatableSearchInputLayout.LayoutState layoutState) {
                binding.setLayoutState(layoutState);
            }

            @Override
            public void onSoftKeyboardVisibilityChanged(boolean isOpen) {
                // Opening or closing the keyboard changes the visible frame, so the list is
                // resized on the next layout pass.
                addGlobalLayoutListenerUntilResizeDone();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the pending suggestion task; afterTextChanged then schedules a fresh one
                // for the new text.
                cancelSearchInputTimer();
            }
        });
        binding.setSearchAutoCompleteResultListAdapter(searchAutoCompleteResultAdapter);
    }

    private boolean isShownSearchResult() {
        // True only when the newest child fragment is a SearchResultFragment that FragmentUtils
        // still treats as valid.
        final Fragment latestFragment = FragmentSupportUtils.getLatestFragment(this);
        return latestFragment instanceof SearchResultFragment && FragmentUtils.isValid(latestFragment);
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    private void onSearch(@NonNull final String searchText) {
        // Blank queries are dropped. Each CRLF or LF becomes a single space, so "a\r\nb" becomes
        // "a b", while a lone carriage return is kept. The result is then shown, recorded as a
        // recent query, and the input is cleared.
        if (StringUtils.isBlank(searchText)) {
            return;
        }

        final String normalizeSearchText = searchText.replaceAll("(\r\n)|(\n)", " ");
        showSearchResult(normalizeSearchText);
        updateRecentSearchQuery(normalizeSearchText);
        releaseSearchInputEditText();
    }

    private void onSearchQueryChanged(final String searchText) {
        // A new Timer is created on every call. Its task runs on that timer's own background
        // thread after 150 ms, and a blank query clears the suggestions there instead of fetching
        // new ones.
        searchRequestTimer = new Timer();
        searchRequestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (StringUtils.isBlank(searchText)) {
                    binding.setSearchAutoCompleteResultList(Collections.emptyList());
                    return;
                }

                viewModel.fetchAutoComplete(searchText);
            }
        }, AUTO_COMPLETE_QUERY_EXECUTION_TO_MILLS);
    }

    private void refresh() {
        // Resets the input to its INITIAL layout and repairs the pager only if its pages are
        // stale.
        if (binding == null) {
            return;
        }

        changeSearchInputLayout(AnimatableSearchInputLayout.LayoutState.INITIAL);
        refreshViewPager();
    }

    /**
     * Leaves the pager alone when no category adapter is set, since setupViewPager has not run
     * yet. It rebuilds when the page count differs from the tab count or when any page fragment is
     * no longer valid.
     */
    private void refreshViewPager() {
        final PagerAdapter pagerAdapter = binding.viewPager.getAdapter();

        if (!(pagerAdapter instanceof SearchCategoryPagerAdapter)) {
            return;
        }

        final SearchCategoryPagerAdapter searchCategoryPagerAdapter
                = (SearchCategoryPagerAdapter) pagerAdapter;

        if (searchCategoryPagerAdapter.getCount() != binding.searchCategoryTabLayout.getTabCount()) {
            setupViewPager();
            return;
        }

        for (int i = 0; i < searchCategoryPagerAdapter.getCount(); i++) {
            if (FragmentUtils.isNotValid(searchCategoryPagerAdapter.getItem(i))) {
                setupViewPager();
                return;
            }
        }
    }

    private void removeSearchResult() {
        // Closes only the topmost result by calling its own onBackPressed, so stacked results are
        // removed one at a time.
        final Fragment latestFragment = FragmentSupportUtils.getLatestFragment(this);

        if (latestFragment instanceof SearchResultFragment && FragmentUtils.isValid(latestFragment)) {
            ((SearchResultFragment) latestFragment).onBackPressed();
        }
    }

    /**
     * The new Handler uses the calling thread's Looper, so the clearing runs on a later pass of
     * that thread's message queue rather than inside the current callback.
     */
    @Override
    public void releaseSearchInputEditText() {
        (new Handler()).post(this::clearSearchInput);
    }

    @Override
    public void scrollToTop(final boolean should) {
        if (binding == null) {
            return;
        }

        // When a result is shown, a scroll-to-top request only closes that result. Otherwise it
        // moves to the movie tab if the list is already at the top, and then passes the flag to
        // the adapter.
        if (isShownSearchResult()) {
            removeSearchResult();
            return;
        }

        if (isScrollToTop()) {
            swipeToMovieTab();
        }

        final PagerAdapter pagerAdapter = binding.viewPager.getAdapter();

        if (pagerAdapter instanceof SearchCategoryPagerAdapter) {
            ((SearchCategoryPagerAdapter) pagerAdapter).notifyScrollToTop(should);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Every visibility change clears the input once a view exists. Because viewModel is null
        // before onViewCreated, early calls only send the screen log.
        if (binding != null) {
            releaseSearchInputEditText();
        }

        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.SEARCH);
        }

        // The first visible call after the view model exists builds the pager, and later visible
        // calls only refresh it.
        if (isVisibleToUser && viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
            viewModel.setDataLoadedAtLeastOnce();
            setupViewPager();
            return;
        }

        if (viewModel != null && viewModel.isDataLoadedAtLeastOnce() && isVisibleToUser) {
            refresh();
        }
    }

    private void setupViewPager() {
        // Each call creates a new adapter and new page fragments. The offscreen limit equals the
        // page count, 2 here, so both pages stay alive while swiping.
        final CachedPagerAdapter<SearchPagerItemFragment> searchCategoryPagerAdapter
                = new SearchCategoryPagerAdapter(getChildFragmentManager());

        @NonNull final List<SearchPagerItemFragment> searchPagerItemFragments = createPagerItemFragmentList();
        searchCategoryPagerAdapter.setItemList(searchPagerItemFragments, true);

        binding.viewPager.setAdapter(searchCategoryPagerAdapter);
        binding.viewPager.setOffscreenPageLimit(searchPagerItemFragments.size());
        binding.viewPager.setPagingEnabled(true);
    }

    private void showSearchResult(@NonNull final String searchText) {
        final SearchResultFragment searchResultFragment
                = SearchResultFragment.newInstance(searchText);

        // Result fragments are added into the child container, so isShownSearchResult and
        // removeSearchResult find them as the newest child.
        FragmentSupportUtils.addFragment(getChildFragmentManager(),
                binding.childFragmentContainer.getId(),
                searchResultFragment,
                false);
    }

    public void swipeToMovieTab() {
        if (binding == null) {
            return;
        }

        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void startSearchInputEditText(String query) {
        if (binding == null) {
            return;
        }

        // Schedules suggestions for the given query, fills and focuses the input, and puts the
        // cursor at the end of a non-blank query (for "cat", position 3) or at 0 otherwise. The
        // layout becomes EDIT for a non-blank query and READY_TO_EDIT for a blank one.
        onSearchQueryChanged(query);

        binding.searchInputContainer.setQuery(query);
        binding.searchInputContainer.requestSearchInputFocus();
        binding.searchInputContainer.setSelection(StringUtils.isNotBlank(query) ? query.length() : 0);

        changeSearchInputLayout(StringUtils.isNotBlank(query)
                ? AnimatableSearchInputLayout.LayoutState.EDIT
                : AnimatableSearchInputLayout.LayoutState.READY_TO_EDIT);
    }

    public void showSearchResult(final SearchScheme searchScheme) {
        final SearchResultFragment searchResultFragment
                = SearchResultFragment.newInstance(searchScheme);

        FragmentSupportUtils.addFragment(getChildFragmentManager(),
                binding.childFragmentContainer.getId(),
                searchResultFragment,
                false);
    }

    private void subscribeUi() {
        // The observer is tied to the view lifecycle, so suggestions stop arriving once the view
        // is destroyed.
        viewModel.getObservableAutoCompleteUiModel().observe(getViewLifecycleOwner(), this::showAutoCompleteResult);
    }

    private void updateRecentSearchQuery(@NonNull final String searchText) {
        binding.recentSearchQueryView.updateRecentSearchQuery(searchText);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener stays registered across layout passes until a resize succeeds, that is,
            // until the list is actually visible on screen.
            boolean executeCompleted = resizeAutoCompleteListArea();
            if (executeCompleted) {
                binding.rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    /**
     * Sets the list height to the visible frame's bottom minus the list's top, so a frame bottom
     * of 1200 px and a list top of 300 px give 900 px, ending the list at the keyboard. It returns
     * whether the list was visible, and nothing changes when it was not.
     */
    private boolean resizeAutoCompleteListArea() {
        final Rect activityRect = new Rect();
        binding.rootContainer.getWindowVisibleDisplayFrame(activityRect);

        final Rect listRect = new Rect();
        final boolean show = binding.searchAutoCompleteResultsRecyclerView.getGlobalVisibleRect(listRect);

        if (show) {
            final ViewGroup.LayoutParams params = binding.searchAutoCompleteResultsRecyclerView.getLayoutParams();
            params.height = activityRect.bottom - listRect.top;
            binding.searchAutoCompleteResultsRecyclerView.setLayoutParams(params);
        }

        return show;
    }
}
