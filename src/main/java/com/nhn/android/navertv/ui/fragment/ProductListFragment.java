/*
 * Shows a paged, sortable product grid for one media type and category, with a highlighted total
 * count and a sort popup. loadBundle restores the media type, the parceled CategoryUiModel and the
 * page title, and takes the sort filter from the category model. onViewCreated creates the view
 * model with those values and a wrapped error listener, subscribes to its PagedList (which updates
 * the count and the adapter), then init builds the header, spacing and adapter. Choosing a sort
 * order in the popup changes the filter and reinitialises the view model through refresh. Error
 * callbacks reach the outer listener only while the fragment is visible to the user, and taps and
 * visibility are logged as statistics events.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.FragmentProductListBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.paging.ProductListPagedAdapter;
import com.nhn.android.navertv.ui.decoration.MultiColumnProductItemDecoration;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.view.OrderTypeFilterView;
import com.nhn.android.navertv.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.viewmodel.ProductListFragmentViewModel;
import com.nhn.android.navertv.utils.CurrencyUtils;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.FragmentSupportUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.TextHighlighter;
import com.nhn.android.navertv.utils.ViewUtils;

import org.parceler.Parcels;

/**
 * packageName    : com.nhn.android.navertv.ui.fragment
 * fileName       : ProductListFragment
 * description    : 공통 list fragment
 */
public class ProductListFragment extends BaseFragment implements Scrollable {
    /**************************************************************
     * [시작] 비공개 상수 정의
     **************************************************************/
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";
    /**
     * Argument keys shared by newInstance, loadBundle and saveBundle; all three must use the same
     * keys for state to survive.
     */
    private static final String ARGS_CATEGORY_UI_MODEL = "argsCategoryUiModel";
    private static final String ARGS_PAGE_TITLE = "argsPageTitle";

    /**
     * Fallback key, used when no generated key is set or the generated key is blank.
     */
    private static final String TAG = ProductListFragment.class.getSimpleName();

    /**************************************************************
     * [시작] 변수 선언부
     **************************************************************/
    private FragmentProductListBinding binding;
    /**
     * Selects the movie or TV statistics screens; anything other than MOVIE is logged as TV.
     */
    private MediaType mediaType;
    private CategoryUiModel categoryUiModel;
    /**
     * Holds the default filter until loadBundle replaces it. It is the value handed to the view
     * model's init and reInit, the adapter and the sort popup.
     */
    private CategoryFilter categoryFilter = CategoryFilter.getDefaultCategoryFilter();

    private ProductListFragmentViewModel viewModel;

    /**
     * Kept so onOrderTypeSelected can dismiss it; replaced each time the filter button is tapped.
     */
    private PopupWindow orderTypePopupWindow;

    private String pageTitle = "";
    /**
     * Replaced by newInstance with a key built from the media type, category name and page title;
     * getKey falls back to TAG when it is blank.
     */
    private String fragmentKey = TAG;

    /**
     * Outer error handler; when null, every error callback is dropped.
     */
    @Nullable
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    /**************************************************************
     * [시작] listener 및 콜백 인터페이스 선언부
     **************************************************************/
    private final ProductClickListener productClickListener = new ProductClickListener() {
        @Override
        public void onClick(BaseProduct product) {
            // A null activity means the fragment is detached, so the tap is ignored.
            MainActivity mainActivity = (MainActivity) getActivity();

            if (mainActivity == null) {
                return;
            }

            // The media type comes from the tapped product rather than the fragment field, and
            // this local value drives both the detail screen and the statistics screen.
            MediaType mediaType = MediaType.of(product);
            mainActivity.addFragment(ContentsDetailFragment.newInstance(mediaType, product.getProductNo()));

            // Logs only when nested in CategoryProductFragment. The category comes from the media
            // type, category model and current tab; UNKNOWN logs nothing, all-free and part-free
            // are logged under the TV free screen, and the rest under the movie or TV category
            // detail screen, each with a "_list" suffix.
            if (getParentFragment() instanceof CategoryProductFragment) {
                CategoryProductFragment categoryProductFragment = (CategoryProductFragment) getParentFragment();

                NewCategory newCategory = NClickDataParser.tabCategoryOf(mediaType, categoryUiModel, categoryProductFragment.getCurrentPagePosition());

                if (newCategory != NewCategory.UNKNOWN) {
                    if (newCategory == NewCategory.ALL_FREE || newCategory == NewCategory.PART_FREE) {
                        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_FREE, newCategory, "_list", NewAction.CLICK);
                    } else {
                        NewScreen newScreen = mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY_DETAIL : NewScreen.TV_CATEGORY_DETAIL;
                        AceClientManager.INSTANCE.sendNClick(newScreen, newCategory, "_list", NewAction.CLICK);
                    }
                }
            }
        }
    };

    /**
     * Forwards each error callback only when an outer listener is set and getUserVisibleHint is
     * true, so a fragment the user cannot see raises no dialogs or redirects.
     */
    private final ResponseErrorManager.OnErrorListener onErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            if (onResponseErrorListener != null && getUserVisibleHint()) {
                onResponseErrorListener.onFinish();
            }
        }

        @Override
        public void onFinishAfterRedirect(String redirectUrl) {
            if (onResponseErrorListener != null && getUserVisibleHint()) {
                onResponseErrorListener.onFinishAfterRedirect(redirectUrl);
            }
        }

        @Override
        public void onPostExecute(ResponseCode responseCode) {
            if (onResponseErrorListener != null && getUserVisibleHint()) {
                onResponseErrorListener.onPostExecute(responseCode);
            }
        }

        @Override
        public void onShowDialog(BaseDialogFragment dialogFragment) {
            if (onResponseErrorListener != null && getUserVisibleHint()) {
                onResponseErrorListener.onShowDialog(dialogFragment);
            }
        }
    };


    /**************************************************************
     * [시작] 이벤트 처리부
     **************************************************************/
    private void onFilterButtonClick(View view) {
        // Logs the sort tap, then builds a new filter view each time, seeded with the current
        // category, media type and filter.
        NewScreen newScreen = mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY : NewScreen.TV_CATEGORY;
        AceClientManager.INSTANCE.sendNClick(newScreen, NewCategory.SORTING, NewAction.CLICK);

        OrderTypeFilterView orderTypeFilterView = new OrderTypeFilterView(getContext());
        orderTypeFilterView.setCategoryUiModel(categoryUiModel);
        orderTypeFilterView.setMediaType(mediaType);
        orderTypeFilterView.setCategoryFilter(categoryFilter);
        orderTypeFilterView.setOnCategoryFilterClickListener(orderType -> onOrderTypeSelected(orderTypeFilterView, orderType));

        // 필터 버튼의 높이 + 여백만큼 filter popup을 위로 올린다.
        int orderTypePopupWindowYOffset = (binding.categoryProductFilterContainer.getMeasuredHeight() + DisplayUtils.convertDpToPx(20)) * -1;

        orderTypePopupWindow = PopupWindowUtils.create(orderTypeFilterView);
        // The negative y offset lifts the popup over the filter bar, anchored to the end edge. For
        // example, a measured height of 120 px plus 60 px from convertDpToPx(20) gives an offset
        // of -180.
        orderTypePopupWindow.showAsDropDown(binding.categoryProductFilterContainer, 0, orderTypePopupWindowYOffset, Gravity.END);
    }

    /**
     * 정렬 버튼 선택 처리
     *
     * @param orderType 선택한 order type
     */
    private void onOrderTypeSelected(OrderTypeFilterView orderTypeFilterView, CategoryFilter.OrderType orderType) {
        // Dismisses first, so the popup closes even when the pick is ignored. A null filter or the
        // same order type returns without a reload or a log.
        orderTypePopupWindow.dismiss();

        CategoryFilter categoryFilter = orderTypeFilterView.getCategoryFilter();
        if (categoryFilter == null || categoryFilter.getOrderType() == orderType) {
            return;
        }

        categoryFilter.setOrderType(orderType);

        // Lowest price sorts ascending and every other order type sorts descending.
        boolean isLowPriceSorter = orderType == CategoryFilter.OrderType.LOW_PRICE;
        categoryFilter.setSortingType(isLowPriceSorter ? CategoryFilter.SortingType.ASC : CategoryFilter.SortingType.DESC);
        // Writes the updated filter back to the view, then updates the label and reloads. The sort
        // event is logged after the reload starts, with the category derived from the order type.
        orderTypeFilterView.setCategoryFilter(categoryFilter);

        binding.categoryProductFilterLabel.setText(categoryFilter.getOrderType().getStrResId());
        refresh();

        NewScreen newScreen = mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY : NewScreen.TV_CATEGORY;
        AceClientManager.INSTANCE.sendNClick(newScreen, NClickDataParser.categoryOfOrderType(orderType), NewAction.SORT);
    }


    /**************************************************************
     * [시작] 일반 함수부
     **************************************************************/
    private void submitProductList(PagedList pagedList) {
        // A null list skips the count update but is still passed to the adapter. Otherwise the
        // list's size() is shown as the total and stored on the binding for the layout.
        if (pagedList != null) {
            int totalItemCount = pagedList.size();

            binding.totalCategoryProductCount.setText(getTotalCategoryCountText(totalItemCount));
            binding.setTotalItemCount(totalItemCount);
        }

        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();

        if (adapter instanceof ProductListPagedAdapter) {
            ((ProductListPagedAdapter) adapter).submitList(pagedList);
        }
    }

    /**
     * 전체 컨텐츠 카운트 표시 문자열을 반환한다.
     *
     * @param itemCount 전체 컨텐츠 카운트
     * @return 전체 컨텐츠 카운트 표시 문자열
     */
    private SpannableStringBuilder getTotalCategoryCountText(int itemCount) {
        // The same formatted string is inserted into the resource text and used as the highlight
        // target, so the coloured span always matches the shown number.
        final String currency = CurrencyUtils.applyCurrency(itemCount);

        String rawText = ResourceUtils.getString(R.string.total_category_product_count_format, currency);

        return new TextHighlighter.Builder(getContext())
            .setRawText(rawText)
            .addHighlight(
                new TextHighlighter.Highlight.Builder(currency)
                    .setColorResId(R.color.color_total_count_highlight)
                    .build()
            )
            .build()
            .get();
    }

    private void init() {
        // Dereferences categoryUiModel, so loadBundle must have restored it before the view is
        // built.
        binding.setShowBarrierFreeDescription(categoryUiModel.isBarrierFreeCategory());

        binding.categoryProductFilterLabel.setText(categoryFilter.getOrderType().getStrResId());

        binding.setShowFilter(categoryUiModel.isSupportSort());

        // Adds spacing only when none exists, so the gaps are not added twice. The vertical gap is
        // a quarter of the bottom spacing with integer division; for example, 42 px gives 10.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            int bottomSpacing = getResources().getDimensionPixelSize(R.dimen.grid_item_bottom_spacing);
            int verticalSpacing = bottomSpacing / 4;

            binding.recyclerView.addItemDecoration(
                new MultiColumnProductItemDecoration(
                    0, bottomSpacing,
                    bottomSpacing,
                    verticalSpacing
                )
            );
        }

        // A new adapter is built on every init with the current filter and the shared click
        // listener.
        binding.recyclerView.setAdapter(new ProductListPagedAdapter(categoryUiModel, categoryFilter, productClickListener));
        binding.setFilterClickListener(OnSingleClickListener.wrap(this::onFilterButtonClick));
    }

    /**
     * Delegates with an empty page title, which also goes into the fragment key.
     */
    public static ProductListFragment newInstance(@NonNull MediaType mediaType, @NonNull CategoryUiModel category) {
        return newInstance(mediaType, category, "");
    }

    /**
     * 새로고침
     */
    private void refresh() {
        // Reinitialises the view model with the current fields; used after a sort change, on
        // reconnect, and on the first visibility with no data loaded.
        viewModel.reInit(mediaType, categoryUiModel, categoryFilter, onErrorListener);
    }

    public static ProductListFragment newInstance(@NonNull MediaType mediaType, @NonNull CategoryUiModel category, @NonNull String pageTitle) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        args.putParcelable(ARGS_CATEGORY_UI_MODEL, Parcels.wrap(category));
        args.putString(ARGS_PAGE_TITLE, pageTitle);

        ProductListFragment fragment = new ProductListFragment();
        // The key is set on the instance itself, not in the arguments.
        fragment.setFragmentKey(FragmentSupportUtils.generateFragmentKey(mediaType.name(), category.getCategoryName(), pageTitle));
        fragment.setArguments(args);

        return fragment;
    }

    private void setFragmentKey(String fragmentKey) {
        this.fragmentKey = fragmentKey;
    }

    private void subscribeUi() {
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::submitProductList);
    }


    /**************************************************************
     * [시작] 라이프사이클 함수부
     **************************************************************/
    @Override
    public String getKey() {
        // A blank key, including the empty string, falls back to TAG.
        return StringUtils.isBlank(fragmentKey) ? TAG : fragmentKey;
    }

    /**
     * Reads the arguments rather than the pageTitle field; gives an empty string when there are no
     * arguments or no title.
     */
    public String getPageTitle() {
        Bundle bundle = getArguments();

        return bundle != null ? bundle.getString(ARGS_PAGE_TITLE, "") : "";
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so a grid passes this check. The result is
     * true at the first item, or when the list cannot scroll further up.
     */
    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }

        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();

        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }

        boolean isAtFirstPosition = ((LinearLayoutManager) layoutManager)
            .findFirstCompletelyVisibleItemPosition() == 0;

        return isAtFirstPosition || !ViewUtils.canScrollTop(binding.recyclerView);
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        // A null bundle leaves the fields unchanged. The filter is reassigned either way: from the
        // category model when one exists, otherwise the default.
        if (bundle != null) {
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
            categoryUiModel = Parcels.unwrap(bundle.getParcelable(ARGS_CATEGORY_UI_MODEL));
            pageTitle = bundle.getString(ARGS_PAGE_TITLE, "");
        }

        categoryFilter = categoryUiModel != null
            ? categoryUiModel.getCategoryFilter()
            : CategoryFilter.getDefaultCategoryFilter();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Scrolls to the top, recomputes the span count for grids only, then sets the current
        // adapter again so the items are laid out under the new configuration.
        super.onConfigurationChanged(newConfig);

        scrollToTop(true);

        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) { // grid인 경우에만 span을 다시 구해서 적용한다
            int spanCount = ResourceUtils.getInteger(getContext(), R.integer.adjusted_span_count);
            ((GridLayoutManager) layoutManager).setSpanCount(spanCount);
        }

        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding field is what the scroll and
        // visibility methods check for null.
        binding = FragmentProductListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onNetworkConnectionChanged(int connectivityStatus, boolean connected) {
        // Reloads only when the connection is up, the fragment is attached, and it and all its
        // ancestors are visible.
        super.onNetworkConnectionChanged(connectivityStatus, connected);

        // 네트워크 연결된 상태에서 화면이 보여지면 새로고침 처리
        if (connected && isAdded() && getAllOfAncestorVisible()) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment. The observer registered next receives data only once the view
        // lifecycle starts, and by then init has attached the adapter.
        viewModel = ViewModelProviders.of(this).get(ProductListFragmentViewModel.class);
        viewModel.init(mediaType, categoryUiModel, categoryFilter, onErrorListener);

        subscribeUi();
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        // Saves the same three keys that loadBundle reads; the filter is rebuilt from the category
        // model on restore.
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
            bundle.putParcelable(ARGS_CATEGORY_UI_MODEL, Parcels.wrap(categoryUiModel));
            bundle.putString(ARGS_PAGE_TITLE, pageTitle);
        }
    }

    @Override
    public void scrollToTop(boolean isSmooth) {
        // Besides moving the list to position 0, this expands the app bar using the same animate
        // flag.
        if (binding == null) {
            return;
        }

        if (isSmooth) { // 부드럽게 스크롤
            binding.recyclerView.smoothScrollToPosition(0);
        } else { // 즉시 스크롤
            binding.recyclerView.scrollToPosition(0);
        }

        // 앱바를 펼친다
        binding.appBar.setExpanded(true, isSmooth);
    }

    public void setOnResponseErrorListener(@Nullable ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Passes the visibility on to the root container whenever a view exists.
        if (binding != null) {
            binding.homeRootContainer.notifyUserVisibleHint(isVisibleToUser);
        }

        if (isVisibleToUser) {
            // Loads on first visibility only if the view model exists and has never loaded. The
            // site event below is sent on every change to visible.
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                refresh();
            }
        }

        if (isVisibleToUser) {
            NewScreen newScreen = mediaType == MediaType.MOVIE ?
                NewScreen.MOVIE_CATEGORY_DETAIL : NewScreen.TV_CATEGORY_DETAIL;
            AceClientManager.INSTANCE.sendSite(newScreen);
        }
    }
}
