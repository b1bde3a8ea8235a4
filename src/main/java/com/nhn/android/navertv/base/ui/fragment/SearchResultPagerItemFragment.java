/*
 * Shows one tab of search results. It reads the search text, type and order from its arguments and
 * starts paged search in its own ViewModel. It binds the paged results and two popular-content
 * lists into a data-bound layout. onViewCreated fixes the order: it gets the ViewModels, starts
 * paging with the shared boundary callback, attaches the LiveData observers, then sets the binding
 * flags and adapters. When paging reports zero items, the callback shows a highlighted not-found
 * message. Item clicks release the search input of an attached SearchControlFragment, open a
 * detail screen through the activity ViewModel, and send a click statistic.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Font;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.SearchOrderBy;
import com.nhn.android.navertv.base.constants.SearchType;
import com.nhn.android.navertv.base.databinding.FragmentSearchResultPagerItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.multimodule.ModuleContractLocator;
import com.nhn.android.navertv.base.network.client.model.search.v2.SearchProductDataUiModel;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.adapter.SearchResultPopularRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.paging.SearchResultPagedAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.decoration.SearchResultVerticalItemDecoration;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.SearchResultFragmentViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.SearchResultPagerItemViewModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.TextHighlighter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchResultPagerItemFragment extends BaseFragment {

    /**
     * newInstance and saveBundle write the same keys, so loadBundle reads a bundle from either
     * source the same way.
     */
    private static final String ARGS_SEARCH_TYPE = "argsSearchType";
    private static final String ARGS_SEARCH_TEXT = "argsSearchText";
    private static final String ARGS_SEARCH_ORDER_BY = "argsSearchOrderBy";

    /**
     * Delay in milliseconds between submitting a new paged list and scrolling the result list back
     * to position 0.
     */
    private static final long SCROLL_TO_TOP_DELAY_MILLIS = 300;

    @NonNull
    private SearchType searchType = SearchType.ALL;
    @NonNull
    private String searchText = "";
    @NonNull
    private SearchOrderBy searchOrderBy = SearchOrderBy.ACCURACY;

    private SearchResultPagerItemViewModel viewModel;
    private MainActivityViewModel mainActivityViewModel;
    private FragmentSearchResultPagerItemBinding binding;
    private SearchControlFragment searchControlFragment;

    /**
     * The three values travel in the arguments bundle instead of a constructor, so the fragment
     * can be rebuilt with its arguments through the no-argument constructor.
     */
    public static SearchResultPagerItemFragment newInstance(@NonNull String searchText,
                                                            @NonNull SearchType searchType,
                                                            @NonNull SearchOrderBy searchOrderBy) {
        SearchResultPagerItemFragment fragment = new SearchResultPagerItemFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARGS_SEARCH_TEXT, searchText);
        bundle.putSerializable(ARGS_SEARCH_TYPE, searchType);
        bundle.putSerializable(ARGS_SEARCH_ORDER_BY, searchOrderBy);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // Each missing value falls back to a default, so the @NonNull fields stay valid. For
            // example, a bundle without a search type yields SearchType.ALL and one without text
            // yields "".
            searchText = bundle.getString(ARGS_SEARCH_TEXT);
            searchText = (searchText == null) ? "" : searchText;

            searchType = (SearchType) bundle.getSerializable(ARGS_SEARCH_TYPE);
            searchType = (searchType == null) ? SearchType.ALL : searchType;

            searchOrderBy = (SearchOrderBy) bundle.getSerializable(ARGS_SEARCH_ORDER_BY);
            searchOrderBy = (searchOrderBy == null) ? SearchOrderBy.ACCURACY : searchOrderBy;
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle savedInstanceState) {
        // A null bundle is ignored, so nothing is saved in that case.
        if (savedInstanceState != null) {
            savedInstanceState.putSerializable(ARGS_SEARCH_TYPE, searchType);
            savedInstanceState.putString(ARGS_SEARCH_TEXT, searchText);
            savedInstanceState.putSerializable(ARGS_SEARCH_ORDER_BY, searchOrderBy);
        }
    }

    public void notifySearchOrderByChanged(SearchOrderBy searchOrderBy) {
        // Returns early when FragmentUtils reports the fragment as not valid, before viewModel or
        // binding is touched.
        if (FragmentUtils.isNotValid(this)) {
            return;
        }

        // Paging is rebuilt with the new order only when more than one result exists. With a total
        // of 0 or 1, the list and its visibility stay as they are.
        if (viewModel.getTotalCount() > 1) {
            viewModel.reInitPaging(searchType, searchText, searchOrderBy, boundaryCallback);
            binding.searchResultList.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchResultPagerItemBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);

        if (isEnter) {
            // The popular list is fetched only when the entering animation finishes, not when the
            // exit animation does.
            viewModel.fetchPopularList(searchType);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init ViewModel
        viewModel = new ViewModelProvider(this).get(SearchResultPagerItemViewModel.class);
        // The activity-scoped ViewModel is the same instance for every fragment of this activity.
        // It is used to push detail and request screens.
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        // start search
        viewModel.initPaging(searchType, searchText, searchOrderBy, boundaryCallback);

        // subscribe UI
        subscribeUi();

        // init view
        init();
    }

    /**
     * Created as a field initializer, so it already exists when onViewCreated and
     * notifySearchOrderByChanged pass it to the paging calls.
     */
    private final PagedList.BoundaryCallback<SearchProductDataUiModel> boundaryCallback = new PagedList.BoundaryCallback<SearchProductDataUiModel>() {
        /**
         * 자료 없을 경우 호출
         *
         * @details 전체 검색일 경우에만 콘텐츠 요청 버튼을 처리한다.
         */
        @Override
        public void onZeroItemsLoaded() {
            // Only the all-types tab handles the content-request button. It shows when the total
            // count is exactly 0 and is hidden otherwise.
            if (searchType == SearchType.ALL) {
                binding.requestContentsUpdateButton.setVisibility(viewModel.getTotalCount() == 0 ? View.VISIBLE : View.GONE);
                binding.requestContentsUpdateButton.setOnClickListener(OnSingleClickListener.wrap(v -> showRequestContents()));
            }

            // Reads the search type back from the binding, which init set from the field.
            binding.searchResultNotFound.setText(getSearchResultNotFoundText(binding.getSearchType(), searchText));
            binding.searchResultNotFound.setVisibility(View.VISIBLE);
            binding.searchResultNotFoundBottomLine.setVisibility(View.VISIBLE);

            // Marks the search load as finished and disables the more-data state, since an empty
            // result has no further pages.
            binding.setIsSearchResultLoadComplete(true);
            binding.setHasMore(false);
        }
    };

    /**
     * Runs after subscribeUi in onViewCreated, so the observers are attached before these flags
     * and adapters are set.
     */
    private void init() {
        // set initial UI component values
        binding.setIsSearchResultLoadComplete(false);
        binding.setIsPopularMovieListLoadComplete(false);
        binding.setIsPopularBroadcastListLoadComplete(false);
        binding.setHasMore(true);
        binding.setSearchType(searchType);

        // init recycler view
        initPopularRecyclerView();
        initSearchResultRecyclerView();
    }

    private void scrollToTopAfterLoad() {
        if (FragmentUtils.isNotValid(this)) {
            return;
        }

        // The view may already be destroyed, so a null binding ends the call.
        if (binding == null) {
            return;
        }

        RecyclerView searchResultList = binding.searchResultList;
        // The list is captured in a local before posting, and the delayed scroll runs on the
        // view's message queue.
        searchResultList.postDelayed(() -> searchResultList.scrollToPosition(0), SCROLL_TO_TOP_DELAY_MILLIS);
    }

    private void initPopularRecyclerView() {
        binding.setHorizontalItemDecoration(new HorizontalItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.more_view_horizontal_spacing),
                getResources().getDimensionPixelSize(R.dimen.more_view_horizontal_edge_spacing)));

        // The movie and broadcast adapters differ only in the statistics category they send on
        // click.
        binding.popularMovieRecycler.setAdapter(new SearchResultPopularRecyclerAdapter(clicked -> {
            if (searchControlFragment != null) {
                searchControlFragment.releaseSearchInputEditText();
            }

            showContentsDetail(clicked.getMediaType(), clicked.getViewSeq());

            AceClientManager.INSTANCE
                    .sendNClick(NewScreen.SEARCH_RESULT_ALL, NewCategory.POPULAR_MOVIE_LIST, NewAction.CLICK);
        }));

        binding.popularBroadcastRecycler.setAdapter(new SearchResultPopularRecyclerAdapter(clicked -> {
            if (searchControlFragment != null) {
                searchControlFragment.releaseSearchInputEditText();
            }

            showContentsDetail(clicked.getMediaType(), clicked.getViewSeq());

            AceClientManager.INSTANCE
                    .sendNClick(NewScreen.SEARCH_RESULT_ALL, NewCategory.POPULAR_TV_LIST, NewAction.CLICK);
        }));
    }

    private void initSearchResultRecyclerView() {
        // Item spacing and the top and bottom edge spacing come from dimension resources,
        // converted to pixel sizes.
        binding.setSearchResultVerticalItemDecoration(new SearchResultVerticalItemDecoration(
                0,
                getResources().getDimensionPixelSize(R.dimen.search_result_vertical_item_spacing),
                getResources().getDimensionPixelSize(R.dimen.search_result_vertical_item_top_edge_spacing),
                getResources().getDimensionPixelSize(R.dimen.search_result_vertical_item_bottom_edge_spacing)));

        binding.searchResultList.setAdapter(new SearchResultPagedAdapter(clicked -> {
            if (searchControlFragment != null) {
                searchControlFragment.releaseSearchInputEditText();
            }

            showContentsDetail(clicked.getMediaType(), clicked.getViewSeq());

            AceClientManager.INSTANCE
                    .sendNClick(NClickDataParser.screenOfSearchType(searchType), NewCategory.LIST, NewAction.CLICK);
        }));
    }

    private void subscribeUi() {
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed. Each
        // new paged list also resets the scroll position through scrollToTopAfterLoad.
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), pagedList -> {
            RecyclerView.Adapter adapter = binding.searchResultList.getAdapter();
            if (adapter instanceof SearchResultPagedAdapter) {
                ((SearchResultPagedAdapter)adapter).submitList(pagedList);

                // 목록 갱신 후 최상단으로 이동한다
                scrollToTopAfterLoad();
            }
        });

        viewModel.getObservablePopularProductResult().observe(getViewLifecycleOwner(), popularList -> {
            // An empty popular list leaves both popular lists and their load flags unchanged.
            if (CollectionUtils.isEmpty(popularList)) {
                return;
            }

            if (popularList.get(0).getMediaType() == MediaType.MOVIE) {
                // 첫 항목의 mediaType 을 기준으로 영화/방송 리스트에 바인딩한다
                binding.setPopularMovieList(popularList);
                binding.setIsPopularMovieListLoadComplete(true);
            } else {
                binding.setPopularBroadcastList(popularList);
                binding.setIsPopularBroadcastListLoadComplete(true);
            }
        });

        viewModel.getObservableTotalCount().observe(getViewLifecycleOwner(), totalCount -> {
            // A null count is skipped. A missing parent fragment also skips the update, since the
            // count has nowhere to go.
            if (totalCount == null) {
                return;
            }

            SearchResultFragmentViewModel searchResultViewModel = getSearchResultViewModel();
            if (searchResultViewModel == null) {
                return;
            }

            // Reports this tab's total to the parent-scoped ViewModel, keyed by search type.
            searchResultViewModel.updateSearchResultCount(searchType, totalCount);
        });
    }

    private void showContentsDetail(MediaType mediaType, int viewSeq) {
        // Builds the detail fragment from the media type and a ProductKey made from the view
        // sequence, then asks the activity ViewModel to add it.
        mainActivityViewModel.requestAddTargetFragment(DetailFragmentFactory.INSTANCE.newInstance(mediaType,ProductKey.newInstanceFromViewSeq(viewSeq)), true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // binding is null before onCreateView runs, so no site statistic is sent for visibility
        // changes that come before the view exists.
        if (binding == null) {
            return;
        }

        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NClickDataParser.screenOfSearchType(searchType));
        }
    }

    public void setSearchControlFragment(SearchControlFragment searchControlFragment) {
        this.searchControlFragment = searchControlFragment;
    }

    @Nullable
    private SearchResultFragmentViewModel getSearchResultViewModel() {
        // Returns null when there is no parent fragment. Otherwise the ViewModel is scoped to the
        // parent, so sibling tabs share one instance.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return null;
        }
        return new ViewModelProvider(parentFragment).get(SearchResultFragmentViewModel.class);
    }

    private void showRequestContents() {
        // The content-request screen comes from the CS module contract and is added through the
        // activity ViewModel.
        mainActivityViewModel.requestAddTargetFragment(ModuleContractLocator.INSTANCE.getCS().createRequestContentsFragment(false, null), true);
    }

    @NonNull
    private SpannableStringBuilder getSearchResultNotFoundText(@NonNull SearchType searchType, @NonNull String keyword) {
        // The keyword is first wrapped by the single-quote format, and that quoted string is both
        // placed in the message and highlighted.
        String quotedKeyword = ResourceUtils.getString(R.string.single_quote_text, keyword);

        // default : 자료 없음 / 전체
        int resId = R.string.search_result_not_found_all_format;
        // ALL and any type other than MOVIE or BROADCASTING keep this one-argument all-types
        // message.
        String notFoundString = ResourceUtils.getString(resId, quotedKeyword);

        // 자료 없음 / 영화, 방송
        if (searchType == SearchType.MOVIE) {
            // For MOVIE, the movie/broadcast format gets two arguments: the quoted keyword and the
            // movie label text. BROADCASTING uses the broadcast label instead.
            resId = R.string.search_result_not_found_movie_broadcast_format;
            notFoundString = ResourceUtils.getString(resId, quotedKeyword, ResourceUtils.getString(R.string.movie));
        } else if (searchType == SearchType.BROADCASTING) {
            resId = R.string.search_result_not_found_movie_broadcast_format;
            notFoundString = ResourceUtils.getString(resId, quotedKeyword, ResourceUtils.getString(R.string.broadcast));
        }

        // Highlights the quoted keyword inside the formatted message, using the brand text color
        // and the medium font.
        TextHighlighter textHighlighter = new TextHighlighter.Builder(getContext())
                .setRawText(notFoundString)
                .addHighlight(new TextHighlighter.Highlight.Builder(quotedKeyword)
                        .setColorResId(R.color.color_brand_text_color)
                        .setFont(Font.MEDIUM)
                        .build())
                .build();

        return textHighlighter.get();
    }
}
