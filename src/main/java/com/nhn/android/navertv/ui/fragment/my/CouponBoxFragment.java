/*
 * Shows the user's coupons as a grid inside the MY section, along with the load status and a
 * network error view. CouponBoxViewModel fetches the coupons in four cases: after the enter
 * animation, when the page becomes visible while resumed, on refresh, and after a coupon is added.
 * It delivers them as LiveData to MyCouponRecyclerAdapter, and the load status is bound into the
 * layout. A single click-listener object serves both the list items and the network error view's
 * buttons. Its actions go to the parent MyFragment, to switch tab or refresh, or to MainActivity,
 * to push the add or detail screens and show snack bars. Opening the add screen passes
 * onCouponAdded as its callback, which shows a snack bar and refetches.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.databinding.FragmentCouponBoxBinding;
import com.nhn.android.navertv.listener.OnMyCouponItemClickListener;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCoupon;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.my.MyCouponRecyclerAdapter;
import com.nhn.android.navertv.ui.decoration.MyCouponBoxItemDecoration;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.ui.viewmodel.my.CouponBoxViewModel;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ViewUtils;

import java.util.List;

public class CouponBoxFragment extends MyChildFragment {
    /**
     * Dp amounts that initCouponRecyclerView converts to pixels and subtracts from each spacing
     * dimension before building the item decoration.
     */
    @Dimension(unit = Dimension.DP)
    private static final int SHADOW_PADDING = 9;
    @Dimension(unit = Dimension.DP)
    private static final int SHADOW_BOTTOM_PADDING = 13;
    /**
     * Column count used by view type 0 in the span lookup.
     */
    private static final int SINGLE_ITEM_SPAN = 1;

    private FragmentCouponBoxBinding binding;

    private MainActivityViewModel mainViewModel;
    private CouponBoxViewModel viewModel;
    private MyCouponRecyclerAdapter myCouponRecyclerViewAdapter;
    /**
     * Created with the fragment and shared by the adapter and the network error view, so both
     * route the same actions.
     */
    private final OnMyCouponItemClickListener onMyCouponItemClickListener = new OnMyCouponItemClickListener() {
        @Override
        public void onAddCouponButtonClick() {
            showCouponAddFragment();
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON, NewCategory.COUPON_ADD_BUTTON, NewAction.CLICK);
        }

        @Override
        public void onRefreshClick() {
            // When offline, the disconnected snack bar is shown and no refresh is attempted.
            if (!NetworkUtils.isNetworkConnected()) {
                showNetworkConnectionSnackBar(false);
                return;
            }

            // Refreshing is delegated to the parent; under any other parent this click does
            // nothing.
            if (getParentFragment() instanceof MyFragment) {
                ((MyFragment) getParentFragment()).refreshTopContentsAndCurrentMyLNB();
            }
        }

        @Override
        public void onShowDownloadContentsClick() {
            moveStoragePage();
        }

        @Override
        public void onClick(MyCoupon coupon) {
            showMyCouponDetail(coupon.getCouponNo());
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON, NewCategory.LIST, NewAction.CLICK);
        }
    };

    public static CouponBoxFragment newInstance() {
        return new CouponBoxFragment();
    }

    /**
     * Runs from CouponAddFragment on a successful add, before that screen pops itself; the refetch
     * brings the new coupon into the list.
     */
    private void onCouponAdded() {
        showSnackBarCouponAdded();
        viewModel.fetchMyCoupons();
    }

    private void applyLoadStatus(MyDataLoadStatus myDataLoadStatus) {
        binding.setMyDataLoadStatus(myDataLoadStatus);
        // Applies the new status to the views immediately instead of waiting for the next binding
        // pass.
        binding.executePendingBindings();
    }

    private void updateCouponList(List coupons) {
        myCouponRecyclerViewAdapter.submitList(coupons);
    }

    private void init() {
        initNetworkErrorView();
        initCouponRecyclerView();
    }

    private void initCouponRecyclerView() {
        // The adapter must exist before the span lookup queries its view types.
        myCouponRecyclerViewAdapter = new MyCouponRecyclerAdapter(onMyCouponItemClickListener);

        // Each gap is the dimension minus the shadow padding. For example, a 30px dimension with
        // 9dp converting to 27px leaves a 3px decoration gap.
        int spacing = getResources().getDimensionPixelOffset(R.dimen.coupon_box_item_horizontal_space)
            - DisplayUtils.convertDpToPx(SHADOW_PADDING);
        int edgeSpacing = getResources().getDimensionPixelOffset(R.dimen.coupon_box_item_horizontal_edge_space)
            - DisplayUtils.convertDpToPx(SHADOW_PADDING);
        int bottomSpacing = getResources().getDimensionPixelOffset(R.dimen.coupon_box_item_bottom_edge_space)
            - DisplayUtils.convertDpToPx(SHADOW_BOTTOM_PADDING);
        int topSpacing = getResources().getDimensionPixelOffset(R.dimen.coupon_box_item_top_edge_space)
            - DisplayUtils.convertDpToPx(SHADOW_PADDING);
        // The vertical gap subtracts twice the padding (18dp); the bottom edge subtracts 13dp
        // instead of 9dp.
        int verticalSpacing = getResources().getDimensionPixelOffset(R.dimen.coupon_box_item_vertical_space)
            - DisplayUtils.convertDpToPx(2 * SHADOW_PADDING);
        binding.couponRecyclerView.addItemDecoration(new MyCouponBoxItemDecoration(edgeSpacing, spacing, verticalSpacing, topSpacing, bottomSpacing));
        binding.couponRecyclerView.setAdapter(myCouponRecyclerViewAdapter);

        // Kept final so the span lookup captures it. With a count of 2, type-0 items sit two per
        // row, and any other view type fills the whole row.
        final int spanCount = ResourceUtils.getInteger(getContext(), R.integer.coupon_list_row_count);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 takes a single column; every other type spans the whole row.
                if (myCouponRecyclerViewAdapter.getItemViewType(position) == 0) {
                    return SINGLE_ITEM_SPAN;
                } else
                    return spanCount;
            }
        });
        binding.couponRecyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initNetworkErrorView() {
        binding.networkErrorView.setListener(onMyCouponItemClickListener);
        // Sets the initial state from current connectivity; later changes arrive through
        // onNetworkConnectionChanged.
        updateNetworkErrorView(NetworkUtils.isNetworkConnected());
    }

    private void moveStoragePage() {
        Fragment myFragment = getParentFragment();

        // Returns early when there is no valid parent; switching to the download tab works only
        // under MyFragment.
        if (FragmentUtils.isNotValid(myFragment))
            return;

        if (myFragment instanceof MyFragment) {
            ((MyFragment) myFragment).moveMyLNB(MyLNB.DOWNLOAD);
        }
    }

    private void showCouponAddFragment() {
        // Any snack bar already on screen is dismissed before the add screen is pushed.
        mainViewModel.dismissCustomSnackBar();

        CouponAddFragment couponAddFragment = CouponAddFragment.newInstance();
        couponAddFragment.setCouponAddListener(this::onCouponAdded);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(couponAddFragment);
        }
    }

    private void showMyCouponDetail(long couponNo) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(CouponDetailFragment.newInstance(couponNo));
        }
    }

    private void showNetworkConnectionSnackBar(boolean isConnected) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showNetworkConnectionSnackBar(isConnected);
        }
    }

    private void showSnackBarCouponAdded() {
        mainViewModel.notifyCustomSnackBar(mainViewModel.createDefaultCustomSnackBarBuilder(ResourceUtils.getString(R.string.snack_bar_message_coupon_added), true));
    }

    private void subscribeUi() {
        viewModel.getObservableMyDataLoadStatus().observe(getViewLifecycleOwner(), this::applyLoadStatus);
        viewModel.getMyCoupons().observe(getViewLifecycleOwner(), this::updateCouponList);
    }

    private void updateNetworkErrorView(boolean isConnected) {
        // Connectivity callbacks can arrive before onCreateView has created the binding.
        if (binding == null)
            return;

        binding.networkErrorView.updateMoveDownloadContentsButton(true);
        binding.setIsNetworkConnected(isConnected);
    }

    @Override
    public String getKey() {
        // The key is the enum constant's name, so it matches the MyLNB.COUPON entry.
        return MyLNB.COUPON.name();
    }

    @Override
    public boolean isScrollToTop() {
        // With no view there is nothing to scroll, so it counts as already at the top.
        if (binding == null) return true;

        RecyclerView.LayoutManager layoutManager = binding.couponRecyclerView.getLayoutManager();

        // GridLayoutManager is a LinearLayoutManager, so the grid passes this check. The result is
        // true when the first item is fully visible or the list cannot scroll further up.
        if (!(layoutManager instanceof LinearLayoutManager))
            return true;

        LinearLayoutManager scrollableLayoutManager = (LinearLayoutManager) layoutManager;
        boolean isInTop = scrollableLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        boolean canScrollTop = ViewUtils.canScrollTop(binding.couponRecyclerView);
        return isInTop || !canScrollTop;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCouponBoxBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        // The first fetch waits until the enter animation has finished.
        if (enter)
            viewModel.fetchMyCoupons();
    }

    @Override
    public void onNetworkConnectionChanged(int connectionType, boolean isConnected) {
        super.onNetworkConnectionChanged(connectionType, isConnected);
        updateNetworkErrorView(isConnected);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(CouponBoxViewModel.class);
        mainViewModel = ViewModelProviders.of(requireActivity())
            .get(MainActivityViewModel.class);
        init();
        subscribeUi();
    }

    @Override
    public void refresh() {
        // Before onViewCreated has run, neither the view model nor the binding exists, so refresh
        // does nothing.
        if (binding != null && viewModel != null) {
            viewModel.fetchMyCoupons();
        }
    }

    @Override
    public void scrollToTop(boolean isSmooth) {
        // Does nothing until the view exists.
        if (binding == null) return;

        if (isSmooth) {
            binding.couponRecyclerView.smoothScrollToPosition(0);
        } else {
            binding.couponRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before onViewCreated assigns viewModel, so a fetch happens only
        // when already resumed; otherwise the fetch after the enter animation covers it.
        if (isVisibleToUser && isResumed())
            viewModel.fetchMyCoupons();

        // The screen view is reported every time the page becomes visible, whether or not a fetch
        // ran.
        if (isVisibleToUser)
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_COUPON);
    }
}
