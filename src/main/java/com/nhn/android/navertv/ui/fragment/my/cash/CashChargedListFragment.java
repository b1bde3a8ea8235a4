/*
 * Shows a paged list of charged cash products with pull-to-refresh, and lets the user open a
 * refund screen for any item. The view model owns the paging: the fragment hands it a paging
 * listener and a boundary callback, which switch the empty view on or off through the binding. It
 * then observes the resulting PagedList and submits each one to the adapter. The list is rebuilt
 * through refresh() on pull-to-refresh, at the end of the enter animation, on network reconnect,
 * on first visibility before any data has loaded, and after a refund attempt.
 */
package com.nhn.android.navertv.ui.fragment.my.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.databinding.FragmentCashChargedListBinding;
import com.nhn.android.navertv.listener.OnCashRefundListener;
import com.nhn.android.navertv.network.client.model.cash.charged.CashChargedProductUiModel;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.CashChargedProductItemListAdapter;
import com.nhn.android.navertv.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.viewmodel.CashChargedListFragmentViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.ViewUtils;

import d.s.PagedList;

public class CashChargedListFragment extends BaseFragment implements Scrollable {

    private CashChargedListFragmentViewModel viewModel;

    private FragmentCashChargedListBinding binding;

    /**
     * Only a failed first page shows the empty view; a failure on a later page keeps the items
     * already loaded on screen.
     */
    private final NPaging.PagingListener<Integer, CashChargedProductUiModel> pagingListener = new NPaging.SimplePagingListener<Integer, CashChargedProductUiModel>() {
        @Override
        public void onPageLoadFailure(@NonNull Integer pageKey, @NonNull Throwable throwable) {
            if (viewModel.isFirstPage(pageKey)) {
                binding.setIsShowEmptyView(true);
            }
        }
    };

    /**
     * The empty view appears only when the load returns zero items, and it is hidden as soon as an
     * item loads at either end of the list.
     */
    private final PagedList.BoundaryCallback<CashChargedProductUiModel> boundaryCallback = new PagedList.BoundaryCallback<CashChargedProductUiModel>() {
        @Override
        public void onZeroItemsLoaded() {
            binding.setIsShowEmptyView(true);
        }

        @Override
        public void onItemAtEndLoaded(@NonNull CashChargedProductUiModel itemAtEnd) {
            binding.setIsShowEmptyView(false);
        }

        @Override
        public void onItemAtFrontLoaded(@NonNull CashChargedProductUiModel itemAtFront) {
            binding.setIsShowEmptyView(false);
        }
    };

    /**
     * Does nothing if the host activity is not valid. Otherwise it pushes a refund screen for the
     * tapped item and logs a click. A failed refund and a successful refund both reload this list.
     */
    private void openRefundScreen(final CashChargedProductUiModel cashChargedProductUiModel) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(mainActivity)) {
            return;
        }

        CashRefundFragment cashRefundFragment = CashRefundFragment.newInstance(cashChargedProductUiModel);
        cashRefundFragment.setOnCashRefundListener(new OnCashRefundListener() {
            @Override
            public void onFailed() {
                refresh();
            }

            @Override
            public void onSucceed(@NonNull CashChargedProductUiModel cashChargedProductUiModel) {
                // A successful refund can change the balance, so the parent is asked to update its
                // cash-balance state, if it is still valid, before the list reloads.
                MyCashFragment parentFragment = (MyCashFragment) getParentFragment();
                if (FragmentUtils.isValid(parentFragment)) {
                    parentFragment.updateHasCashBalance();
                }

                refresh();
            }
        });

        mainActivity.addFragment(cashRefundFragment, false);

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_CHARGING, NewCategory.REFUND_BUTTON, NewAction.CLICK);
    }

    private void reloadFromRefreshLayout() {
        // The spinner is cleared at once rather than when the reload finishes.
        binding.refreshLayout.setRefreshing(false);
        refresh();
    }

    /**
     * The list is submitted only when the adapter set up in init() is in place; otherwise it is
     * dropped.
     */
    private void showPagedList(PagedList pagedList) {
        RecyclerView.Adapter adapter = binding.chargedCashRecyclerView.getAdapter();
        if (adapter instanceof CashChargedProductItemListAdapter){
            ((CashChargedProductItemListAdapter)adapter).submitList(pagedList);
        }
    }

    private void init() {
        binding.setVerticalItemDecoration(new VerticalItemDecoration(0, 0, 0, 0));
        // Tapping an item in the adapter calls openRefundScreen with that item.
        binding.setPagedListAdapter(new CashChargedProductItemListAdapter(this::openRefundScreen));

        binding.refreshLayout.setOnRefreshListener(this::reloadFromRefreshLayout);
    }

    public static CashChargedListFragment newInstance() {
        Bundle args = new Bundle();
        CashChargedListFragment fragment = new CashChargedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void subscribeUi() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // showPagedList never touches a stale binding.
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::showPagedList);
    }

    @Override
    public boolean isScrollToTop() {
        // Before the view exists, or when the layout manager is not linear, the list counts as
        // being at the top. For example, if the first fully visible position is 3 and the list can
        // still scroll up, the result is false.
        if (binding == null) {
            return true;
        }

        RecyclerView.LayoutManager layoutManager = binding.chargedCashRecyclerView.getLayoutManager();
        if(!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }

        boolean isScrollToTop = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0
                || !ViewUtils.canScrollTop(binding.chargedCashRecyclerView);
        return isScrollToTop;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCashChargedListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // 복원할 상태 없음
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        // 저장할 상태 없음
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);

        // The reload happens only on entering, and only while the fragment is added and marked
        // visible to the user.
        if(enter && isAdded() && getUserVisibleHint()) {
            refresh();
        }
    }

    @Override
    public void onNetworkConnectionChanged(int networkType, boolean isNetworkConnected) {
        super.onNetworkConnectionChanged(networkType, isNetworkConnected);

        // A reconnect triggers a reload only when this fragment and all of its ancestors are
        // visible.
        if(isNetworkConnected && isAdded() && getAllOfAncestorVisible()) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment. It gets both callbacks before the UI
        // subscribes to its paged list.
        viewModel = ViewModelProviders.of(this).get(CashChargedListFragmentViewModel.class);
        viewModel.init(pagingListener, boundaryCallback);

        subscribeUi();
        init();
    }

    //새로고침
    public void refresh() {
        // Reuses the same two callbacks. This needs viewModel, so it must not run before
        // onViewCreated.
        viewModel.reInit(pagingListener, boundaryCallback);
    }

    @Override
    public void scrollToTop(boolean smoothScroll) {
        // Before onCreateView, or if the binding is null, there is nothing to scroll.
        if (null == binding) {
            return ;
        }

        if (smoothScroll) {
            binding.chargedCashRecyclerView.smoothScrollToPosition(0);
        } else {
            binding.chargedCashRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint that arrives before onViewCreated finds viewModel null and is ignored.
        // Afterwards, becoming visible reloads only if no data has loaded yet.
        if (isVisibleToUser && viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
            refresh();
        }
    }
}
