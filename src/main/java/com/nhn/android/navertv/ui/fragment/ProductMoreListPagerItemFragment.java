/*
 * Shows one page of products for a media type, list kind and period, and is hosted inside the
 * tabbed list fragment. newInstance stores the three settings as arguments and picks a daily or
 * weekly subclass by period. onViewCreated creates the view model, observes its product list and
 * sets up the RecyclerView as a grid for RECOMMEND or a vertical list otherwise. Fetches start
 * after an enter animation, on becoming visible before any load, and on reconnect. Each result is
 * pushed into the binding. The parent must set the click listener before the view is created,
 * because init passes it to the adapter.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MorePeriodType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.databinding.LayoutProductMoreListPagerItemBinding;
import com.nhn.android.navertv.base.listener.ProductClickListener;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.more.ProductMoreListResult;
import com.nhn.android.navertv.ui.adapter.ProductMoreGridListPagerItemAdapter;
import com.nhn.android.navertv.ui.adapter.ProductMoreListPagerItemAdapter;
import com.nhn.android.navertv.base.ui.decoration.MultiColumnProductItemDecoration;
import com.nhn.android.navertv.base.ui.decoration.ProductListItemDecoration;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.ui.viewmodel.ProductMoreListPagerItemFragmentViewModel;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ViewUtils;

import java.util.List;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;

public class ProductMoreListPagerItemFragment extends BaseFragment implements Scrollable {
    /**
     * Same key strings as the parent fragment uses, read and written here by loadBundle and
     * saveBundle.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";
    private static final String ARGS_MORE_TYPE = "argsMoreType";
    private static final String ARGS_MORE_PERIOD_TYPE = "argsMorePeriodType";

    private LayoutProductMoreListPagerItemBinding binding;
    private ProductMoreListPagerItemFragmentViewModel viewModel;

    private MediaType mediaType = MediaType.MOVIE;
    private MoreType moreType = MoreType.RECOMMEND;
    private MorePeriodType morePeriodType = MorePeriodType.NONE;
    /**
     * Set by the parent in onAttachFragment and passed to the adapter built in init.
     */
    private ProductClickListener productClickListener;

    private void updateProductList(final ProductMoreListResult updateProductList) {
        // A null result is ignored, so the list already shown stays in place.
        if (updateProductList == null) {
            return;
        }

        final List<HomeProduct> productList = updateProductList.getProductList();
        binding.setProductList(productList);
    }

    /**
     * RECOMMEND gets a grid with margins on both sides and a span count from resources. Other
     * kinds get a vertical list with a left margin only, and their adapter also receives the
     * period.
     */
    private void init() {
        Context context = getContext();
        if (moreType == MoreType.RECOMMEND) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            params.leftMargin = (int) getResources().getDimension(R.dimen.home_side_margin);
            params.rightMargin = (int) getResources().getDimension(R.dimen.home_side_margin);
            binding.recyclerView.setLayoutParams(params);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, ResourceUtils.getInteger(context, R.integer.adjusted_span_count)));
            // Builds the grid decoration only while the RecyclerView has none yet.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                int topEdgeMargin = getResources().getDimensionPixelSize(R.dimen.product_list_top_edge_margin);
                int spanBottomMargin = getResources().getDimensionPixelSize(R.dimen.grid_item_bottom_spacing);
                // The gap between rows is a quarter of the bottom spacing; 16 px of spacing gives
                // 4 px.
                int spanVerticalMargin = spanBottomMargin / 4;
                binding.setProductListDecoration(new MultiColumnProductItemDecoration(topEdgeMargin, spanBottomMargin, spanBottomMargin, spanVerticalMargin));
            }

            binding.setProductListAdapter(new ProductMoreGridListPagerItemAdapter(productClickListener));
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            params.leftMargin = (int) getResources().getDimension(R.dimen.home_side_margin);
            binding.recyclerView.setLayoutParams(params);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.setProductListDecoration(new ProductListItemDecoration(
                    (int) getResources().getDimension(R.dimen.product_list_top_edge_margin),
                    (int) getResources().getDimension(R.dimen.product_list_bottom_edge_margin),
                    (int) getResources().getDimension(R.dimen.product_list_item_bottom_spacing)));
            binding.setProductListAdapter(new ProductMoreListPagerItemAdapter(morePeriodType, productClickListener));
        }
    }

    /**
     * DAILY and WEEKLY get their own page classes, and any other period, NONE included, uses this
     * class; all of them share the same arguments.
     */
    public static ProductMoreListPagerItemFragment newInstance(MediaType mediaType, MoreType moreType, MorePeriodType morePeriodType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        args.putSerializable(ARGS_MORE_TYPE, moreType);
        args.putSerializable(ARGS_MORE_PERIOD_TYPE, morePeriodType);

        ProductMoreListPagerItemFragment fragment;
        if (morePeriodType == MorePeriodType.DAILY) {
            fragment = new ProductMoreListDailyPagerItemFragment();
        } else if (morePeriodType == MorePeriodType.WEEKLY) {
            fragment = new ProductMoreListWeeklyPagerItemFragment();
        } else {
            fragment = new ProductMoreListPagerItemFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void subscribeUi() {
        // Tied to the view lifecycle, so the observer goes away with the view.
        viewModel.getObservableMoreProductList().observe(getViewLifecycleOwner(), this::updateProductList);
    }

    @Override
    public boolean isScrollToTop() {
        if(binding == null)
            return true;

        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        // Grid managers pass this check too, since GridLayoutManager extends LinearLayoutManager.
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            // The list counts as at the top when item 0 is fully visible; otherwise ViewUtils
            // decides whether it can still scroll up.
            if (firstVisibleItemPosition == 0)
                return true;

            return !ViewUtils.canScrollTop(binding.recyclerView);
        }

        return true;
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
            moreType = (MoreType) bundle.getSerializable(ARGS_MORE_TYPE);
            morePeriodType = (MorePeriodType) bundle.getSerializable(ARGS_MORE_PERIOD_TYPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // For grids only, the span count is re-read, as it may differ in the new configuration.
        // The same adapter is set again so its items are laid out by the new manager.
        if (moreType == MoreType.RECOMMEND) {
            Context context = getContext();
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, ResourceUtils.getInteger(context, R.integer.adjusted_span_count)));
            RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutProductMoreListPagerItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);

        if (isEnter) {
            // Fetches once the enter animation ends, only while added and visible.
            if(isAdded() && getUserVisibleHint()) {
                viewModel.fetchMoreProductList(mediaType, moreType, morePeriodType);
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(int reconnectStage, boolean isReconnect) {
        super.onNetworkConnectionChanged(reconnectStage, isReconnect);

        if (isReconnect) {
            // Refetches on reconnect only while the page is added and every ancestor is visible.
            if (isAdded() && getAllOfAncestorVisible()) {
                viewModel.fetchMoreProductList(mediaType, moreType, morePeriodType);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model must exist before subscribeUi observes it; init runs after both.
        viewModel = new ViewModelProvider(this).get(ProductMoreListPagerItemFragmentViewModel.class);
        subscribeUi();
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
            bundle.putSerializable(ARGS_MORE_TYPE, moreType);
            bundle.putSerializable(ARGS_MORE_PERIOD_TYPE, morePeriodType);
        }
    }

    @Override
    public void scrollToTop(boolean smooth) {
        if (binding == null) {
            return;
        }

        // Smooth scrolling animates to item 0; otherwise the list jumps straight there.
        if (smooth) {
            binding.recyclerView.smoothScrollToPosition(0);
        } else {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    public void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToParent) {
        super.setUserVisibleHint(isVisibleToParent);

        if (isVisibleToParent) {
            // The view model is null before onViewCreated; after that, this fetches when the page
            // becomes visible and the view model reports no load yet.
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                viewModel.fetchMoreProductList(mediaType, moreType, morePeriodType);
            }
        }
    }
}
