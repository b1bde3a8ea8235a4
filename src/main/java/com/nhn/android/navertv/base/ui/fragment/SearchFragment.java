/*
 * Runs a search screen built around one input box. Each edit restarts a 150 ms Timer, and when it
 * fires the view model is asked for auto-complete suggestions, which are observed back into the
 * suggestion adapter. A submitted query, whether typed, a recent query or a tapped suggestion, is
 * cleaned up, shown in a SearchResultFragment in the child container and stored as a recent query.
 * Below the input, a two-page ViewPager (movie, then broadcasting) is kept in step with the tab
 * layout. The binding must exist before init and subscribeUi run in onViewCreated, and several
 * methods return early while it is null.
 */
package com.nhn.android.navertv.base.ui.fragment;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.databinding.FragmentSearchBinding;
import com.nhn.android.navertv.base.network.client.model.search.v2.AutoCompleteResultUiModel;
import com.nhn.android.navertv.base.scheme.command.SearchScheme;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.adapter.CachedPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.SearchAutoCompleteResultAdapter;
import com.nhn.android.navertv.base.ui.adapter.SearchCategoryPagerAdapter;
import com.nhn.android.navertv.base.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.base.ui.view.RecentSearchQueryView;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.base.ui.viewmodel.SearchFragmentViewModel;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 검색 Fragment
 */
public class SearchFragment extends BaseFragment implements Scrollable, SearchControlFragment {

    /**
     * Holds the most recent debounce timer. onSearchQueryChanged replaces it and
     * cancelSearchInputTimer cancels it, so only a query that stays unchanged for the full delay
     * reaches the view model.
     */
    private Timer               searchRequestTimer;
    private static final int    AUTO_COMPLETE_QUERY_EXECUTION_TO_MILLS      = 150;  // 연관 검색어 요청을 위한 타이머 딜레이 millisecond
    private FragmentSearchBinding binding;
    private SearchFragmentViewModel viewModel;

    /**
     * Tapping a suggestion sends a click statistic and then goes through the same onSearch path as
     * a typed query. The field is built before any view exists, but binding is only touched when a
     * suggestion is tapped.
     */
    private final SearchAutoCompleteResultAdapter searchAutoCompleteResultAdapter = new SearchAutoCompleteResultAdapter(keyword -> {
        AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.SEARCH_AUTO_QUERY, NewAction.SEARCH);
        onSearch(keyword);
    });

    /**
     * Stays registered across layout passes until a resize succeeds. The resize fails while the
     * suggestion list has no visible area on screen, so the listener keeps retrying after every
     * layout until it does.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            boolean isSuccessResized = resizeAutoCompleteListArea();
            if (isSuccessResized) {
                binding.rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    private void addGlobalLayoutListenerUntilResizeDone()
    {
        // Removing the listener first means repeated keyboard toggles or configuration changes
        // never register the same listener twice.
        binding.rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        binding.rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * The null check covers the period before the first text change. A cancelled Timer discards
     * its pending task, but a task that is already running is not interrupted.
     */
    private void cancelSearchInputTimer() {
        if (searchRequestTimer != null) {
            searchRequestTimer.cancel();
        }
    }

    /**
     * Order matters: position 0 is the movie page and position 1 is broadcasting, which the tab
     * statistics and swipeToMovieTab depend on. Each page gets this fragment as its
     * SearchControlFragment, so it can drive the input through the methods implemented below.
     */
    @NonNull
    private List<SearchPagerItemFragment> createPagerItemFragmentList() {
        List<SearchPagerItemFragment> searchPagerItemFragmentList = new ArrayList<>();
        searchPagerItemFragmentList.add(SearchPagerItemFragment.newInstance(MediaType.MOVIE));
        searchPagerItemFragmentList.add(SearchPagerItemFragment.newInstance(MediaType.BROADCASTING));
        for (SearchPagerItemFragment searchPagerItemFragment : searchPagerItemFragmentList) {
            searchPagerItemFragment.setSearchControlFragment(this);
        }
        return searchPagerItemFragmentList;
    }

    private void init() {
        // Copies the input's current layout state into the binding so the screen matches it before
        // the first onLayoutChanged callback arrives.
        binding.setLayoutState(binding.searchInputContainer.getLayoutState());
        binding.recentSearchQueryView.setListener(new RecentSearchQueryView.Listener() {
            @Override
            public void onRecentQueryListCleared() {
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.SEARCH_RECENTLY_QUERY, NewAction.CLEAR);
            }
            @Override
            public void onRecentQuerySearched(String query) {
                onSearch(query);
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.SEARCH_RECENTLY_QUERY, NewAction.CLICK);
            }
        });
        /* ViewPager 와 ChainTabLayout 의 동기화 */
        binding.searchCategoryTabLayout.setupWithViewPager(binding.viewPager);
        // Drops every tab-selected listener added so far, so the listener below is the only one
        // reacting to tab taps.
        binding.searchCategoryTabLayout.clearOnTabSelectedListeners();
        binding.searchCategoryTabLayout.addOnTabSelectedListener(new ChainTabLayout.OnSimpleTabSelectedListener() {
            @Override
            public void onTabSelected(ChainTab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());

                // Position 0 reports the movie tab and any other position reports the TV tab, so
                // tapping position 1 sends TV_TAB.
                NewCategory sendTabData = NewCategory.MOVIE_TAB;
                if (tab.getPosition() != 0) {
                    sendTabData = NewCategory.TV_TAB;
                }
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, sendTabData, NewAction.CLICK);
            }
        });
        binding.searchInputContainer.setOnSearchInputLayoutListener(new AnimatableSearchInputLayout.OnSearchInputLayoutListener() {
            @Override
            public void onLayoutChanged(AnimatableSearchInputLayout.LayoutState layoutState) {
                binding.setLayoutState(layoutState);
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String query = editable.toString();
                // onTextChanged has already cancelled the pending timer, so this schedules a fresh
                // request. Typing quickly keeps pushing the request back until 150 ms pass without
                // a change.
                onSearchQueryChanged(query);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cancelSearchInputTimer();
            }
            @Override
            public void onSoftKeyboardVisibilityChanged(boolean isVisible)
            {
                // Showing or hiding the keyboard changes the visible window height, so the
                // suggestion list is resized again after the next layout.
                addGlobalLayoutListenerUntilResizeDone();
            }
            @Override
            public void onDeleteClicked() {
                cancelSearchInputTimer();
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.TEXT_INPUT, NewAction.CLEAR);
            }
            @Override
            public void onCancelClicked() {
                AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.TEXT_INPUT, NewAction.CANCEL);
            }
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Any other action returns false
                // and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch(binding.searchInputContainer.getQuery());
                    AceClientManager.INSTANCE.sendNClick(NewScreen.SEARCH, NewCategory.TEXT_INPUT, NewAction.SEARCH);
                    return true;
                }
                return false;
            }
        });
        binding.setSearchAutoCompleteResultListAdapter(searchAutoCompleteResultAdapter);
    }
    /**
     * True only when the most recently added fragment is a SearchResultFragment that is still
     * valid.
     */
    private boolean isShownSearchResult() {
        final Fragment targetFragment = FragmentUtils.getLatestFragment(this);
        return (targetFragment instanceof SearchResultFragment && FragmentUtils.isValid(targetFragment));
    }
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }
    private void onSearch(@NonNull String searchText) {
        if (StringUtils.isBlank(searchText)) {
            return;
        }
        // Trims the query, then replaces each CRLF or LF with a space. For example, " a\r\nb "
        // trims to "a\r\nb" and becomes "a b". The result is shown first, then recorded, then the
        // input is released.
        String resultQuery = searchText.trim().replaceAll("(\r\n)|(\n)", " ");
        showSearchResult(resultQuery);
        updateRecentSearchQuery(resultQuery);
        releaseSearchInputEditText();
    }
    private void onSearchQueryChanged(final String searchText) {
        // The scheduled task runs on the Timer's own background thread, not the UI thread. A blank
        // query clears the suggestions instead of sending a request.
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
        if (binding == null) {
            return;
        }
        // Puts the input back in its INITIAL layout and then checks that the pager pages are still
        // usable.
        changeSearchInputLayout(AnimatableSearchInputLayout.LayoutState.INITIAL);
        refreshViewPager();
    }
    private void refreshViewPager() {
        PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        // Before the first setupViewPager the adapter is not a SearchCategoryPagerAdapter, so
        // nothing is checked or rebuilt.
        if (!(pagerAdapter instanceof SearchCategoryPagerAdapter)) {
            return;
        }
        SearchCategoryPagerAdapter searchCategoryPagerAdapter = (SearchCategoryPagerAdapter) pagerAdapter;
        /* 재실행 시, ListAdapter의 개수와 TabLayout의 탭 개수가 일치하지 않으면, 전체를 다시 설정 */
        if (searchCategoryPagerAdapter.getCount() != binding.searchCategoryTabLayout.getTabCount()) {
            setupViewPager();
            return;
        }
        /* 재실행 시, 어댑터 개수 만큼 순회하면서 해당 fragment 가 생성되어 있지 않은 상태면, 전체를 다시 설정 */
        for (int i = 0; i < searchCategoryPagerAdapter.getCount(); i++) {
            if (FragmentUtils.isNotValid(searchCategoryPagerAdapter.getItem(i))) {
                setupViewPager();
                return;
            }
        }
    }
    /**
     * Removes the result screen by delegating to the result fragment's own back handling.
     */
    private void removeSearchResult() {
        final Fragment targetFragment = FragmentUtils.getLatestFragment(this);
        if (targetFragment instanceof SearchResultFragment && FragmentUtils.isValid(targetFragment)) {
            ((SearchResultFragment) targetFragment).onBackPressed();
        }
    }
    /**
     * Sets the list height to the visible window bottom minus the list's top on screen, so it
     * reaches down to the keyboard. For example, a bottom of 1200 and a top of 300 give a height
     * of 900. If the list has no visible area, the height is left as it was and false is returned.
     */
    private boolean resizeAutoCompleteListArea()
    {
        Rect wholeBoundsRect = new Rect();
        binding.rootContainer.getWindowVisibleDisplayFrame(wholeBoundsRect);
        Rect autoCompleteListBoundsRect = new Rect();
        boolean success = binding.searchAutoCompleteResultsRecyclerView.getGlobalVisibleRect(autoCompleteListBoundsRect);
        if (success) {
            ViewGroup.LayoutParams lp = binding.searchAutoCompleteResultsRecyclerView.getLayoutParams();
            lp.height = wholeBoundsRect.bottom - autoCompleteListBoundsRect.top;
            binding.searchAutoCompleteResultsRecyclerView.setLayoutParams(lp);
        }
        return success;
    }
    private void setupViewPager() {
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        // Without a usable child fragment manager the pager is left untouched.
        if (FragmentManagerUtils.isNotValid(childFragmentManager)) {
            return;
        }
        // Every call builds a new adapter with new page fragments, replacing whatever pages were
        // there.
        final CachedPagerAdapter<SearchPagerItemFragment> adapter = new SearchCategoryPagerAdapter(childFragmentManager);
        final List<SearchPagerItemFragment> itemList = createPagerItemFragmentList();
        adapter.setItemList(itemList, true);
        binding.viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, 2, so both pages stay alive while the user
        // swipes.
        binding.viewPager.setOffscreenPageLimit(itemList.size());
        binding.viewPager.setPagingEnabled(true);
    }
    /**
     * Adds the result on top of the child container. Nothing is shown if the child fragment
     * manager is unusable.
     */
    private void showSearchResult(String searchText) {
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(childFragmentManager)) {
            SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(searchText);
            FragmentUtils.addFragment(childFragmentManager, null, binding.childFragmentContainer.getId(), searchResultFragment);
        }
    }
    /**
     * Same as the text overload, but the result screen is built from a SearchScheme.
     */
    public void showSearchResult(SearchScheme searchScheme) {
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isValid(childFragmentManager)) {
            SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(searchScheme);
            FragmentUtils.addFragment(childFragmentManager, null, binding.childFragmentContainer.getId(), searchResultFragment);
        }
    }
    private void subscribeUi() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed. Null models are
        // ignored.
        viewModel.getObservableAutoCompleteUiModel().observe(getViewLifecycleOwner(), (AutoCompleteResultUiModel model) -> {
            if (model == null) {
                return;
            }
            // The search text is handed to the adapter before the suggestion list is replaced.
            searchAutoCompleteResultAdapter.setSearchText(model.getSearchText());
            binding.setSearchAutoCompleteResultList(model.getAutoCompleteResult().getResults());
        });
    }
    private void updateRecentSearchQuery(String searchText) {
        binding.recentSearchQueryView.updateRecentSearchQuery(searchText);
    }
    @Override
    protected void onAttachChildFragment(@NonNull final Fragment childFragment) {
        super.onAttachChildFragment(childFragment);
        // Lets an attached result fragment drive this screen's search input.
        if (childFragment instanceof SearchResultFragment) {
            ((SearchResultFragment) childFragment).setSearchControlFragment(this);
        }
    }
    @Override
    public void onBackPressed() {
        // Clears the input before the base back handling runs.
        releaseSearchInputEditText();
        super.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change alters the window bounds, so the suggestion list is measured
        // again after the next layout.
        addGlobalLayoutListenerUntilResizeDone();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        // Detaches the input callbacks so text changes made during teardown no longer reach this
        // fragment.
        binding.searchInputContainer.setOnSearchInputLayoutListener(null);
        releaseSearchInputEditText();
        super.onDestroyView();
    }
    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {}
    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);
        // Acts only on an entering animation while the fragment is attached and marked visible.
        if (isEnter && isAdded() && getUserVisibleHint()) {
            // Marks the data as loaded, so later visibility changes take the refresh path in
            // setUserVisibleHint.
            if (viewModel != null && viewModel.isDataLoadedAtLeastOnce() == false) {
                viewModel.setDataLoadedAtLeastOnce();
            }
            setupViewPager();
        }
    }
    @Override
    public void onNetworkConnectionChanged(int activityNetworkType, boolean isConnected) {
        super.onNetworkConnectionChanged(activityNetworkType, isConnected);
        // Losing the connection clears and unfocuses the input.
        if (isConnected == false && FragmentUtils.isValid(this)) {
            releaseSearchInputEditText();
        }
    }
    @Override
    protected void saveBundle(@Nullable Bundle outState) {}
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and must exist before subscribeUi observes it.
        viewModel = new ViewModelProvider(this).get(SearchFragmentViewModel.class);
        init();
        subscribeUi();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change releases the input, and becoming visible also reloads the recent
        // query list.
        if (binding != null) {
            releaseSearchInputEditText();
            if (isVisibleToUser) {
                binding.recentSearchQueryView.refreshRecentQueryList();
            }
        }

        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.SEARCH);
        }

        // There are three outcomes. If the fragment is hidden or has no view model, it returns. If
        // it is visible with data already loaded, the screen is refreshed. On the first visible
        // call with a view model, the data is marked loaded and the pager is set up.
        if (!isVisibleToUser
                || viewModel == null
                || (viewModel != null && viewModel.isDataLoadedAtLeastOnce())) {
            if (viewModel != null && viewModel.isDataLoadedAtLeastOnce() && isVisibleToUser) {
                // 데이터 로딩 후에는 화면에 노출될때, 초기 상태로 재설정해주어야 한다.
                refresh();
            }
            return;
        }
        viewModel.setDataLoadedAtLeastOnce();
        setupViewPager();
    }

    @Override
    public void startSearchInputEditText(@NonNull String searchText) {
        if (binding == null) {
            return;
        }
        // Schedules suggestions for the given text, then fills the field and focuses it. The
        // cursor goes to the end, or to 0 for blank text; the layout becomes EDIT for non-blank
        // text and READY_TO_EDIT otherwise.
        onSearchQueryChanged(searchText);
        binding.searchInputContainer.setQuery(searchText);
        binding.searchInputContainer.requestSearchInputFocus();
        binding.searchInputContainer.setSelection(StringUtils.isNotBlank(searchText) ? searchText.length() : 0);
        final AnimatableSearchInputLayout.LayoutState layoutState = StringUtils.isNotBlank(searchText) ? AnimatableSearchInputLayout.LayoutState.EDIT : AnimatableSearchInputLayout.LayoutState.READY_TO_EDIT;
        changeSearchInputLayout(layoutState);
    }

    @Override
    public void changeSearchInputLayout(@NonNull AnimatableSearchInputLayout.LayoutState layoutState) {
        binding.searchInputContainer.changeLayoutState(layoutState);
    }

    @Override
    public void releaseSearchInputEditText() {
        // Posted through a Handler, so the timer cancel, focus clearing and emptying of the query
        // run after the current callback has finished.
        new Handler().post(() -> {
            cancelSearchInputTimer();
            binding.searchInputContainer.clearSearchInputFocus();
            binding.searchInputContainer.setQuery("");

        });
    }

    @Override
    public String getKey() {
        // Identifies this screen by the search menu's key.
        return Menu.SEARCH.getKey();
    }

    /**
     * 상단 스크롤 여부 판단
     * 자신의 하단에 SearchPagerItemFragment 들이 있으므로, SearchPagerItemFragment 들의 상태를 리턴해야 함
     */
    @Override
    public boolean isScrollToTop() {
        // With no view, the screen counts as already at the top.
        if (binding == null) {
            return true;
        }
        // While a result is shown it reports not at top, so scrollToTop removes the result
        // instead.
        if (isShownSearchResult()) {
            return false;
        }
        PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter instanceof SearchCategoryPagerAdapter) {
            SearchCategoryPagerAdapter searchCategoryPagerAdapter = (SearchCategoryPagerAdapter) pagerAdapter;
            // Answers for the currently selected page only.
            return searchCategoryPagerAdapter.isScrollToTopInItemList(binding.viewPager.getCurrentItem());
        }
        return true;
    }

    /**
    * 동작
    * 1. SearchResultFragment 가 노출인 경우 -> SearchResultFragment 를 제거
    * 2. 그 외 -> 1. 영화 탭으로 이동
     *          -> 2. SearchPagerItemFragment 들에게 이벤트 전파
    */
    @Override
    public void scrollToTop(boolean isSmoothScroll) {
        if (binding == null) {
            return;
        }
        if (isShownSearchResult()) {
            removeSearchResult();
            return;
        }
        /*  상단으로 이동하고 싶은데 이미 현재 탭이 scroll top 이라면, 영화탭 이동 */
        if (isScrollToTop()) {
            swipeToMovieTab();
        }
        /* SearchPagerItemFragment 의 상단 이동 대응 */
        PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter instanceof SearchCategoryPagerAdapter) {
            ((SearchCategoryPagerAdapter) pagerAdapter).notifyScrollToTop(isSmoothScroll);
        }
    }
    public void swipeToMovieTab() {
        if (binding == null) {
            return;
        }
        // Position 0 is the movie page, as createPagerItemFragmentList orders it.
        binding.viewPager.setCurrentItem(0);
    }

}
