/*
 * Shows one tab of categories for a given media type and category group as a RecyclerView list.
 * Data comes from a view model and is bound through data binding. The view model's LiveData is
 * observed with the view lifecycle owner, and showCategoryResult hands the expanded category list
 * to the layout. A fetch runs when the enter animation ends, when the page becomes visible with
 * nothing loaded yet, and when the network comes back while every ancestor is visible. The parent
 * must set the click listener before onViewCreated, because init passes its current value to the
 * adapter only once.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.constants.CategoryGroupType;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.FragmentCategoryPagerItemBinding;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryGroupDataUiModel;
import com.nhn.android.navertv.base.ui.adapter.CategoryItemAdapter;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.CategoryPagerItemViewModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.ViewUtils;

import java.util.List;

public class CategoryPagerItemFragment extends BaseFragment implements Scrollable {

    /**
     * Also serves as the fallback key that getKey returns.
     */
    private static final String TAG = CategoryPagerItemFragment.class.getSimpleName();

    private static final String ARGS_MEDIA_TYPE = "argsMediaType";
    /**
     * Both keys are written by newInstance and saveBundle and read back in loadBundle.
     */
    private static final String ARGS_CATEGORY_TYPE = "argsCategoryType";

    /**
     * 영화, TV 구분
     */
    private MediaType mediaType = MediaType.MOVIE;

    /**
     * 장르/채널(TV), 브랜드(영화), 상품 타입을 나타내는 변수
     */
    private CategoryGroupType categoryType = CategoryGroupType.GENRE;

    /**
     * Category 프래그먼트 내에서 출력되는 아이템 프래그먼트 확인용 Key
     */
    private String generatedFragmentKey = TAG;

    /**
     * 카테고리 아이템 클릭 이벤트 리스너
     */
    @Nullable
    private OnItemClickListener<CategoryDataUiModel> onCategoryClickListener;

    /**
     * Null until onCreateView; the scroll methods check it before use.
     */
    private FragmentCategoryPagerItemBinding binding;

    /**
     * 카테고리 데이터 load
     */
    private CategoryPagerItemViewModel viewModel;

    /**
     * Runs for each LiveData update. A null model or an empty expanded list returns early, so the
     * rows already shown stay in place instead of being cleared.
     */
    private void showCategoryResult(CategoryGroupDataUiModel categoryGroupDataUiModel) {
        if (categoryGroupDataUiModel == null) {
            return;
        }

        final List<CategoryDataUiModel> categoryList = categoryGroupDataUiModel.getCategoryDataUiModelsByExpanded();
        if (CollectionUtils.isEmpty(categoryList)) {
            return;
        }

        // The layout's data binding pairs this list with the adapter set in init.
        binding.setCategoryItemList(categoryList);
    }

    private void generatedFragmentKey(String generatedFragmentKey) {
        this.generatedFragmentKey = generatedFragmentKey;
    }

    /**
     * The adapter captures the listener and category type at this moment, so a listener set after
     * onViewCreated never reaches it; CategoryFragment sets it in onAttachFragment, which comes
     * earlier.
     */
    private void init() {
        final CategoryItemAdapter categoryItemAdapter = new CategoryItemAdapter(
                onCategoryClickListener,
                categoryType
        );
        binding.setCategoryItemListAdapter(categoryItemAdapter);
    }

    public static CategoryPagerItemFragment newInstance(MediaType mediaType, CategoryGroupType categoryType) {
        final Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        args.putSerializable(ARGS_CATEGORY_TYPE, categoryType);
        final CategoryPagerItemFragment categoryPagerItemFragment = new CategoryPagerItemFragment();
        // The key is built from the two enum names, with null values replaced first, so two pages
        // with the same media type and group get the same key.
        categoryPagerItemFragment.generatedFragmentKey(FragmentUtils.generateFragmentKey(
                mediaType != null ? mediaType.name() : "",
                categoryType != null ? categoryType.name() : ""
        ));
        categoryPagerItemFragment.setArguments(args);
        return categoryPagerItemFragment;
    }

    private void subscribeUi() {
        // Using the view lifecycle owner stops updates once the view is destroyed and prevents
        // observers piling up when the view is recreated.
        viewModel.getObservableCategoryGroupDataUiModel().observe(getViewLifecycleOwner(), this::showCategoryResult);
    }

    @Override
    public String getKey() {
        // A blank stored key falls back to TAG.
        return StringUtils.isBlank(generatedFragmentKey) ? TAG : generatedFragmentKey;
    }

    /**
     * Returns true when there is no view or the layout manager is not a LinearLayoutManager. It
     * also returns true when the first fully visible row is position 0, or when
     * ViewUtils.canScrollTop reports the list cannot scroll further up.
     */
    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }
        final RecyclerView.LayoutManager layoutManager = binding.categoryRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }
        final int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        return firstCompletelyVisibleItemPosition == 0 || !ViewUtils.canScrollTop(binding.categoryRecyclerView);
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
            categoryType = (CategoryGroupType) bundle.getSerializable(ARGS_CATEGORY_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCategoryPagerItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isResumed) {
        super.onFragmentAnimationEnd(isResumed);
        // Fetches only after the enter animation, and only while resumed, added and visible.
        if (!isResumed || !isAdded() || !getUserVisibleHint()) {
            return;
        }
        viewModel.fetchCategoryList(mediaType, categoryType);
    }

    @Override
    public void onNetworkConnectionChanged(int connectionType, boolean isConnected) {
        super.onNetworkConnectionChanged(connectionType, isConnected);
        // Refetches when connectivity returns, but only while getAllOfAncestorVisible is true, so
        // pages hidden behind another tab or screen do not load.
        if (isConnected && isAdded() && getAllOfAncestorVisible()) {
            viewModel.fetchCategoryList(mediaType, categoryType);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is created here because subscribeUi needs getViewLifecycleOwner, which
        // exists only once the view has been created.
        viewModel = new ViewModelProvider(this).get(CategoryPagerItemViewModel.class);

        subscribeUi();
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
            bundle.putSerializable(ARGS_CATEGORY_TYPE, categoryType);
        }
    }

    @Override
    public void scrollToTop(boolean isSmooth) {
        if (binding == null) {
            return;
        }
        // isSmooth chooses between an animated scroll and an immediate jump to the first row.
        if (isSmooth) {
            binding.categoryRecyclerView.smoothScrollToPosition(0);
        } else {
            binding.categoryRecyclerView.scrollToPosition(0);
        }
    }

    public void setOnCategoryClickListener(@Nullable OnItemClickListener<CategoryDataUiModel> listener) {
        this.onCategoryClickListener = listener;
    }

    /**
     * Fetches when the page becomes visible and the view model reports no completed load. Before
     * onViewCreated, viewModel is null and onFragmentAnimationEnd does the fetch instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                viewModel.fetchCategoryList(mediaType, categoryType);
            }
        }
    }
}
