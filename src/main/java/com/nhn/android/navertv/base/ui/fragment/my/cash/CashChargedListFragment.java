/*
 * Shows the user's charged-cash purchases as a paged list, each row with a refund button that
 * opens CashRefundFragment. The view model owns the paging and reports through pagingListener and
 * boundaryCallback, which switch the empty view. A fragment result listener on the activity's
 * FragmentManager waits for the refund outcome, then updates the parent's balance and reloads the
 * list. Reloads come from pull-to-refresh, the end of the enter animation, reconnecting to the
 * network, and becoming visible before any data has loaded. Each reload rebuilds the paging with
 * the same listeners and scrolls back to the top.
 */
package com.nhn.android.navertv.base.ui.fragment.my.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.databinding.FragmentCashChargedListBinding;
import com.nhn.android.navertv.base.network.client.model.cash.charged.CashChargedProductUiModel;
import com.nhn.android.navertv.base.paging.NPaging;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.CashChargedProductItemListAdapter;
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.model.CashRefundResultState;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.CashChargedListFragmentViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.ViewUtils;

public class CashChargedListFragment extends BaseFragment implements Scrollable {

    /**
     * Delay before jumping to the first row after a new list is submitted, so the scroll runs
     * after the adapter has taken the list.
     */
    private static final long SCROLL_TO_TOP_DELAYED_MS = 300L;

    private FragmentCashChargedListBinding binding;

    private CashChargedListFragmentViewModel viewModel;

    private MainActivityViewModel mainActivityViewModel;

    private void init() {
        binding.setVerticalItemDecoration(new VerticalItemDecoration(0, 0, 0, 0));
        // A null animator turns off item animations when rows change.
        binding.chargedCashRecyclerView.setItemAnimator(null);

        binding.setPagedListAdapter(
                new CashChargedProductItemListAdapter(product -> {
                    // The cast needs a MainActivity host; a missing or invalid activity makes the
                    // tap a no-op.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (ActivityUtils.isNotValid(mainActivity)) {
                        return;
                    }

                    // The refund screen receives only the title, charge date and purchase number
                    // of the tapped product.
                    CashRefundFragment cashRefundFragment = CashRefundFragment.newInstance(
                            product.getTitle(),
                            product.getChargedDate(),
                            product.getSplPurchaseNo());
                    mainActivityViewModel.requestAddTargetFragment(cashRefundFragment, false);

                    AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_CHARGING,
                            NewCategory.REFUND_BUTTON,
                            NewAction.CLICK);
                }));

        binding.refreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared at once; refresh then rebuilds the paging and scrolls up.
            binding.refreshLayout.setRefreshing(false);
            refresh();
        });
    }

    /**
     * Creates the fragment with an empty arguments Bundle; it reads no arguments.
     */
    public static CashChargedListFragment newInstance() {
        Bundle args = new Bundle();

        CashChargedListFragment fragment = new CashChargedListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private final NPaging.PagingListener<Integer, CashChargedProductUiModel> pagingListener = new NPaging.SimplePagingListener<Integer, CashChargedProductUiModel>() {

        @Override
        public void onPageLoadFailure(@NonNull Integer pageKey, @NonNull Throwable t) {
            // Only a failed first page shows the empty view; a failure on a later page leaves the
            // loaded rows in place.
            if (viewModel.isFirstPage(pageKey)) {
                binding.setIsShowEmptyView(true);
            }
        }

    };

    private final PagedList.BoundaryCallback<CashChargedProductUiModel> boundaryCallback = new PagedList.BoundaryCallback<CashChargedProductUiModel>() {

        @Override
        public void onZeroItemsLoaded() {
            // An empty result shows the empty view.
            binding.setIsShowEmptyView(true);
        }

        @Override
        public void onItemAtEndLoaded(@NonNull CashChargedProductUiModel itemAtEnd) {
            // Any loaded item at either end hides the empty view again.
            binding.setIsShowEmptyView(false);
        }

        @Override
        public void onItemAtFrontLoaded(@NonNull CashChargedProductUiModel itemAtFront) {
            binding.setIsShowEmptyView(false);
        }

    };

    /**
     * Must run after the view exists because the listener is bound to getViewLifecycleOwner and is
     * dropped when the view is destroyed.
     */
    private void registerCashRefundResultListener() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(mainActivity)) {
            return;
        }

        // Registered on the activity's FragmentManager, so the refund screen must send its result
        // there under this key, with the state under resultKeyRefunded.
        mainActivity.getSupportFragmentManager().setFragmentResultListener(
                "requestKeyRefunded",
                getViewLifecycleOwner(),
                (requestKey, result) -> {
                    CashRefundResultState cashRefundResultState = (CashRefundResultState) result.getSerializable("resultKeyRefunded");

                    // Only SUCCESS and FAILED trigger an update; any other state, or a missing
                    // value, is ignored.
                    if (cashRefundResultState == CashRefundResultState.SUCCESS || cashRefundResultState == CashRefundResultState.FAILED) {
                        // Expects the parent to be a MyCashFragment so its balance can be
                        // refreshed as well.
                        MyCashFragment parentFragment = (MyCashFragment) getParentFragment();

                        if (FragmentUtils.isValid(parentFragment)) {
                            parentFragment.updateHasCashBalance();
                        }

                        refresh(); // 환불 결과 업데이트
                    }
                });
    }

    private void subscribeUi() {
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), pagedList -> {
            // The adapter is set through data binding in init; the list is only submitted once
            // that adapter is present.
            RecyclerView.Adapter adapter = binding.chargedCashRecyclerView.getAdapter();
            if (adapter instanceof CashChargedProductItemListAdapter) {
                ((CashChargedProductItemListAdapter) adapter).submitList(pagedList);
                binding.chargedCashRecyclerView.postDelayed(() -> binding.chargedCashRecyclerView.scrollToPosition(0), SCROLL_TO_TOP_DELAYED_MS);
            }
        });
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);

        // Reloads on entering, only while the fragment is added and marked visible to the user.
        if (isEnter && isAdded() && getUserVisibleHint()) refresh();
    }

    @Override
    public boolean isScrollToTop() {
        // Before the view exists the list is reported as being at the top.
        if (binding == null) return true;

        RecyclerView.LayoutManager layoutManager = binding.chargedCashRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // For an empty list no row is completely visible, so the answer falls back to whether the
        // list can still scroll up.
        return linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                || !ViewUtils.canScrollTop(binding.chargedCashRecyclerView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCashChargedListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onNetworkConnectionChanged(int activeNetworkType, boolean isConnected) {
        super.onNetworkConnectionChanged(activeNetworkType, isConnected);

        // Reloads after a reconnection only when the fragment is added and all its ancestors are
        // visible.
        if (isConnected && isAdded() && getAllOfAncestorVisible()) {
            refresh();
        }
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assigned before init, whose row click handler uses it to add the refund fragment.
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        viewModel = new ViewModelProvider(this).get(CashChargedListFragmentViewModel.class);
        // The paging listeners are handed over before subscribeUi starts observing the paged list.
        viewModel.init(pagingListener, boundaryCallback);

        subscribeUi();
        init();

        registerCashRefundResultListener();
    }

    public void refresh() {
        // The same listener objects are passed again so the empty-view handling keeps working
        // after a reload.
        viewModel.reInit(pagingListener, boundaryCallback);
        // The smooth scroll runs at once; subscribeUi adds a delayed jump once the new list
        // arrives.
        scrollToTop(true);
    }

    @Override
    public void scrollToTop(boolean withAnimation) {
        // Can be called from outside before the view exists, so a missing binding is ignored.
        if (binding == null) return;

        if (withAnimation) {
            binding.chargedCashRecyclerView.smoothScrollToPosition(0);
        } else {
            binding.chargedCashRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint can arrive before onViewCreated, so a null view model is skipped.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Reloads only while nothing has loaded yet, so switching back to a filled list keeps
            // its contents.
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                refresh();
            }
        }
    }

}
