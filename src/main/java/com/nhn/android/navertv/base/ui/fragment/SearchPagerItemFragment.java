/*
 * Shows one tab of a search pager for a single media type: a horizontal list of popular items plus
 * genre and brand-channel category lists, all inside one scroll view. Data comes from a
 * per-fragment SearchPagerItemViewModel that fetchData fills, and the LiveData observers in
 * subscribeUi push it into the binding. Fetches are triggered by swipe refresh, by the enter
 * animation ending while visible, by the network coming back, and by the first time the tab
 * becomes visible. Item clicks release the search input of the optional SearchControlFragment,
 * then ask the activity-scoped MainActivityViewModel to add a detail or category fragment and send
 * a click statistic.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.FragmentSearchPagerItemBinding;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.adapter.SearchCategoryRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.SearchResultPopularRecyclerAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.SearchPagerItemViewModel;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.ViewUtils;

public class SearchPagerItemFragment extends BaseFragment implements Scrollable {
    private static final String TAG = "SearchPagerItemFragment";
    /**
     * One key serves both the creation arguments written by newInstance and the saved-state bundle
     * used by saveBundle and loadBundle.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    private SearchPagerItemViewModel viewModel;
    private MainActivityViewModel mainActivityViewModel;

    private FragmentSearchPagerItemBinding binding;
    /**
     * Replaced only by newInstance and not written by saveBundle, so an instance recreated by the
     * system keeps TAG as its key.
     */
    private String fragmentKey = TAG;

    /**
     * 영화,TV인지 구분하기 위한 필드
     */
    private MediaType mediaType = MediaType.MOVIE;
    /**
     * Stays null until setSearchControlFragment is called, so every click handler checks it before
     * releasing the search input.
     */
    @Nullable
    private SearchControlFragment searchControlFragment;

    private void generatedFragmentKey(String key) {
        this.fragmentKey = key;
    }

    private void init() {
        binding.setMediaType(mediaType);

        initSwipeRefresh();
        initPopularRecyclerView();
        initSearchCategoryListLayer();
    }

    private void initPopularRecyclerView() {
        // The statistic below picks its screen and category from this fragment's mediaType, while
        // the detail screen uses the clicked item's own media type.
        binding.popularMediaItemList.setAdapter(new SearchResultPopularRecyclerAdapter(model -> {
            if (searchControlFragment != null) {
                searchControlFragment.releaseSearchInputEditText();
            }

            showContentsDetail(model.getMediaType(), model.getViewSeq());
            AceClientManager.INSTANCE.sendNClick(
                    mediaType == MediaType.MOVIE ? NewScreen.SEARCH_MOVIE : NewScreen.SEARCH_TV,
                    mediaType == MediaType.MOVIE ? NewCategory.POPULAR_MOVIE_LIST : NewCategory.POPULAR_TV_LIST,
                    NewAction.CLICK
            );
        }));

        // The first spacing is 8dp converted to pixels and the second is a pixel size read from a
        // dimension resource.
        binding.setHorizontalItemDecoration(new HorizontalItemDecoration(
                DisplayUtils.convertDpToPx(8),
                getResources().getDimensionPixelSize(R.dimen.more_view_horizontal_edge_spacing))
        );
    }

    private void initSearchCategoryListLayer() {
        binding.searchCategoryListLayer.setMediaType(mediaType);
        // This single listener is shared by the genre adapter and the brand-channel adapter, so
        // both open a CategoryProductFragment for the clicked category and log through
        // NewCategory.of.
        OnItemClickListener<CategoryDataUiModel> onItemClickListener = model -> {
            if (searchControlFragment != null) {
                searchControlFragment.releaseSearchInputEditText();
            }

            mainActivityViewModel.requestAddTargetFragment(CategoryProductFragment.newInstance(
                    mediaType,
                    true,
                    true,
                    model,
                    model.getCategoryProductType(),
                    null
            ), true);
            AceClientManager.INSTANCE.sendNClick(
                    mediaType == MediaType.MOVIE ? NewScreen.SEARCH_MOVIE : NewScreen.SEARCH_TV,
                    NewCategory.of(mediaType, model),
                    NewAction.CLICK
            );
        };
        binding.searchCategoryListLayer.setGenreAdapter(new SearchCategoryRecyclerAdapter(onItemClickListener));
        binding.searchCategoryListLayer.setBrandChannelAdapter(new SearchCategoryRecyclerAdapter(onItemClickListener));
    }

    private void initSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped at once instead of waiting for the fetch, so nothing is left
            // to hide it later.
            binding.swipeRefresh.setRefreshing(false);
            viewModel.fetchData(mediaType);
        });
    }

    public static SearchPagerItemFragment newInstance(MediaType mediaType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        SearchPagerItemFragment fragment = new SearchPagerItemFragment();
        // A null media type yields a key generated from an empty string, but the null is still
        // stored in the arguments.
        fragment.generatedFragmentKey(FragmentUtils.generateFragmentKey(mediaType != null ? mediaType.name() : ""));
        fragment.setArguments(args);
        return fragment;
    }

    private void showContentsDetail(MediaType itemMediaType, int viewSeq) {
        mainActivityViewModel.requestAddTargetFragment(DetailFragmentFactory.INSTANCE.newInstance(
                itemMediaType,
                ProductKey.newInstanceFromViewSeq(viewSeq)
        ), true);
    }

    private void subscribeUi() {
        // Observers are bound to the view lifecycle so they stop when the view is destroyed; a
        // null value is ignored and the list already shown stays.
        viewModel.getObservableGenreCategoryGroupDataUiModels().observe(getViewLifecycleOwner(), categoryGroupDataUiModel -> {
            if (categoryGroupDataUiModel != null) {
                binding.searchCategoryListLayer.setGenreList(categoryGroupDataUiModel.getCategoryDataUiModelsByExpanded());
            }
        });
        viewModel.getObservableBrandChannelCategoryGroupDataUiModels().observe(getViewLifecycleOwner(), categoryGroupDataUiModel -> {
            if (categoryGroupDataUiModel != null) {
                binding.searchCategoryListLayer.setBrandChannelList(categoryGroupDataUiModel.getCategoryDataUiModelsByExpanded());
            }
        });
        viewModel.getObservablePopularProductResultUiModel().observe(getViewLifecycleOwner(), rankingProductDataUiModels -> {
            if (rankingProductDataUiModels != null) {
                binding.setPopularItemList(rankingProductDataUiModels);
            }
        });
    }

    @Override
    public String getKey() {
        return StringUtils.isBlank(fragmentKey) ? TAG : fragmentKey;
    }

    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }
        // Reports not at top only when the view is scrolled and can still scroll up; for example,
        // scrollY 120 with upward scroll possible returns false, and scrollY 0 returns true.
        return !(binding.scrollView.getScrollY() > 0 && ViewUtils.canScrollTop(binding.scrollView));
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // Without saved state the field keeps its current value, which is MOVIE unless it was set
        // earlier.
        if (savedInstanceState != null) {
            mediaType = (MediaType) savedInstanceState.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchPagerItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);
        // Visibility is checked as well, so an off-screen tab in the pager does not fetch when its
        // animation ends.
        if (isEnter && isAdded() && getUserVisibleHint()) {
            viewModel.fetchData(mediaType);
        }
    }

    @Override
    public void onNetworkConnectionChanged(int previousNetworkType, boolean isAvailable) {
        super.onNetworkConnectionChanged(previousNetworkType, isAvailable);
        // The fetch runs only when the connection is available and this fragment and all of its
        // ancestors are visible.
        if (isAvailable && isAdded() && getAllOfAncestorVisible()) {
            viewModel.fetchData(mediaType);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, while the MainActivityViewModel is shared
        // across the activity and receives the fragment-add requests.
        viewModel = new ViewModelProvider(this).get(SearchPagerItemViewModel.class);
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        // init runs before subscribeUi so the adapters and the decoration are set before any
        // observed data reaches the binding.
        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    @Override
    public void scrollToTop(boolean animated) {
        if (binding == null) {
            return;
        }
        // The current horizontal offset is kept so that only the vertical position returns to
        // zero.
        int scrollX = binding.scrollView.getScrollX();
        if (animated) {
            binding.scrollView.smoothScrollTo(scrollX, 0);
        } else {
            binding.scrollView.scrollTo(scrollX, 0);
        }
    }

    public void setSearchControlFragment(@Nullable SearchControlFragment searchControlFragment) {
        this.searchControlFragment = searchControlFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewModel is null until onViewCreated, so visibility changes that arrive earlier neither
        // fetch nor log; after that, becoming visible fetches only if no load has happened yet.
        if (isVisibleToUser
                && viewModel != null
                && !viewModel.isDataLoadedAtLeastOnce()) {
            viewModel.fetchData(mediaType);
        }
        if (viewModel != null && isVisibleToUser) {
            // The site statistic is sent each time the tab becomes visible, even when the data is
            // already loaded.
            AceClientManager.INSTANCE.sendSite(mediaType == MediaType.MOVIE ? NewScreen.SEARCH_MOVIE : NewScreen.SEARCH_TV);
        }
    }
}
