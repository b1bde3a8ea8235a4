/*
 * Shows the user's purchase history as a paged list inside the parent MyFragment. The view model
 * holds three filter values: product type, sale/lending type and order type. Each filter change
 * calls reInit with one value replaced and the others read back from the view model, and the
 * resulting PagedList is submitted to the adapter. One listener object serves both the list rows
 * and the network error view: item taps open detail screens, cancel taps open
 * PurchaseCancelFragment, and refresh and download requests go to the parent. A successful
 * cancellation makes the parent reload its top area and tabs. Connectivity changes switch the
 * layout between the list and a network error view.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.constants.ProductType;
import com.nhn.android.navertv.constants.PurchaseHistoryFilter;
import com.nhn.android.navertv.databinding.FragmentPurchaseHistoryBinding;
import com.nhn.android.navertv.listener.OnPurchaseHistoryItemClickListener;
import com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.my.PurchaseHistoryPagedAdapter;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.dialog.PurchaseHistoryFilterDialog;
import com.nhn.android.navertv.ui.fragment.ContentsDetailFragment;
import com.nhn.android.navertv.ui.fragment.EpisodeDetailFragment;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.end.PurchaseIdKey;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.ui.view.popup.PopupMenuView;
import com.nhn.android.navertv.ui.viewmodel.my.PurchaseHistoryViewModel;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ViewUtils;

public class PurchaseHistoryFragment extends MyChildFragment {
    public static final String TAG = PurchaseHistoryFragment.class.getName();

    private FragmentPurchaseHistoryBinding binding;

    private PurchaseHistoryViewModel viewModel;
    private PurchaseHistoryPagedAdapter purchaseHistoryPagedAdapter;

    /**
     * Shared by the adapter and the network error view, so every click path from either view ends
     * up here.
     */
    private final OnPurchaseHistoryItemClickListener onPurchaseHistoryItemClickListener =
            new OnPurchaseHistoryItemClickListener() {
                @Override
                public void onClick(MyPurchasedProduct myPurchasedProduct) {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_PURCHASE_HISTORY, NewCategory.LIST, NewAction.CLICK);

                    // Products flagged as PC-only never open a detail screen. The user sees an
                    // explanatory dialog instead.
                    if (myPurchasedProduct.isOnlyPc()) {
                        showOnlyPcAccessibleProductDialog();
                    } else {
                        showContents(myPurchasedProduct);
                    }
                }

                @Override
                public void onPurchaseCancelButtonClick(MyPurchasedProduct myPurchasedProduct) {
                    if (NetworkUtils.isNetworkConnected()) {
                        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_PURCHASE_HISTORY, NewCategory.LIST, NewAction.PURCHASE_CANCEL);

                        showPurchaseCancel(myPurchasedProduct);
                    } else {
                        showNetworkNotConnectedDialog();
                    }
                }

                @Override
                public void onRefreshClick() {
                    // When offline, a refresh tap only shows the snackbar through MainActivity,
                    // passing false, and no reload is requested.
                    if (!NetworkUtils.isNetworkConnected()) {
                        showNetworkConnectionSnackBar(false);
                        return;
                    }

                    // Reloading is delegated to the parent, and only when the parent is a
                    // MyFragment. Any other parent leaves the tap with no effect.
                    if (getParentFragment() instanceof MyFragment) {
                        MyFragment myFragment = (MyFragment) getParentFragment();
                        myFragment.refreshTopContentsAndCurrentMyLNB();
                    }
                }

                @Override
                public void onShowDownloadContentsClick() {
                    moveStoragePage();
                }

                @Override
                public void onSortButtonClick() {
                    showPurchaseHistoryFilterDialog();
                }

                @Override
                public void onContentsFilterButtonClick(View view) {
                    showContentsFilter(view);
                }
            };

    /**
     * Only the product type changes. Sale/lending and order types are carried over from the view
     * model. The adapter gets the same type so its rows match the new query, and the popup is
     * closed afterwards.
     */
    private void applyProductTypeFilter(PopupWindow popupWindow, ProductType productType) {
        viewModel.reInit(productType, viewModel.getSaleLendingType(), viewModel.getOrderType());
        purchaseHistoryPagedAdapter.setProductType(productType);

        popupWindow.dismiss();
    }

    /**
     * Besides the current tab, the LIBRARY tab is refreshed explicitly, so the cancelled item also
     * leaves that tab.
     */
    private void onPurchaseCancelled(MyPurchasedProduct myPurchasedProduct) {
        if (getParentFragment() instanceof MyFragment) {
            final MyFragment myFragment = (MyFragment) getParentFragment();
            myFragment.refreshTopContentsAndCurrentMyLNB();
            myFragment.refreshMyLNB(MyLNB.LIBRARY);
        }
    }

    /**
     * Mirror of applyProductTypeFilter: the product type is kept and both sort values are
     * replaced.
     */
    private void applySortFilter(PurchaseHistoryFilter.SaleLendingType saleLendingType, PurchaseHistoryFilter.OrderType orderType) {
        viewModel.reInit(viewModel.getProductType(), saleLendingType, orderType);
    }

    private void onDataLoadStatusChanged(MyDataLoadStatus myDataLoadStatus) {
        binding.setMyDataLoadStatus(myDataLoadStatus);
        // executePendingBindings applies the status at once instead of on the next frame, so the
        // empty, loading or list state switches without a lag.
        binding.executePendingBindings();
    }

    private void onPagedListChanged(PagedList<MyPurchasedProduct> pagedList) {
        purchaseHistoryPagedAdapter.submitList(pagedList);
    }

    private void init() {
        initPurchaseHistoryRecyclerView();

        initNetworkErrorView();
        initEmptyView();
    }

    private void initEmptyView() {
        binding.emptyView.setType(EmptyView.Type.PURCHASE_HISTORY);

        // The listener removes itself after the first layout pass, so the height is set only once.
        // For example, a real display height of 2400 px, a minimum top height of 600 px and a 90
        // px status bar give 2400 - 600 - 90 = 1710 px.
        binding.emptyView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int displayHeight = DisplayUtils.getRealSize(getActivity()).y;
                int minHeight = getResources().getDimensionPixelSize(R.dimen.my_top_container_min_height);
                int statusBarHeight = DisplayUtils.getStatusBarHeight();
                int newHeight = displayHeight - minHeight - statusBarHeight;

                ViewGroup.LayoutParams params = binding.emptyView.getLayoutParams();
                params.height = newHeight;

                binding.emptyView.setLayoutParams(params);
                binding.emptyView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initNetworkErrorView() {
        binding.networkErrorView.setListener(onPurchaseHistoryItemClickListener);
        // The initial state comes from the current connectivity. Later changes arrive through
        // onNetworkConnectionChanged.
        updateNetworkErrorView(NetworkUtils.isNetworkConnected());
    }

    private void initPurchaseHistoryRecyclerView() {
        purchaseHistoryPagedAdapter = new PurchaseHistoryPagedAdapter(onPurchaseHistoryItemClickListener);
        binding.purchaseHistoryRecyclerView.setAdapter(purchaseHistoryPagedAdapter);
    }

    private void moveStoragePage() {
        Fragment parentFragment = getParentFragment();
        // Stops early when the parent is null or otherwise fails FragmentUtils.isNotValid. After
        // that, only a MyFragment parent can switch to the DOWNLOAD tab.
        if (FragmentUtils.isNotValid(parentFragment)) {
            return;
        }

        if (parentFragment instanceof MyFragment) {
            MyFragment myFragment = (MyFragment) parentFragment;
            myFragment.moveMyLNB(MyLNB.DOWNLOAD);
        }
    }

    public static PurchaseHistoryFragment newInstance() {
        return new PurchaseHistoryFragment();
    }

    private void showContents(@NonNull MyPurchasedProduct myPurchasedProduct) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }

        MainActivity mainActivity = (MainActivity) getActivity();
        // The detail key is built from the purchase record's getLiqidSeq value, not from a product
        // id.
        PurchaseIdKey productKey = ProductKey.newInstanceFromPurchaseId(myPurchasedProduct.getLiqidSeq());
        MediaType mediaType = MediaType.of(myPurchasedProduct.getProductType());
        // BROADCASTING products open the episode detail screen. Every other media type opens the
        // contents detail screen, which is also given the media type.
        if (mediaType == MediaType.BROADCASTING) {
            mainActivity.addFragment(EpisodeDetailFragment.newInstance(productKey));
        } else {
            mainActivity.addFragment(ContentsDetailFragment.newInstance(mediaType, productKey));
        }
    }

    private void showContentsFilter(View view) {
        PopupMenuView<ProductType> popupMenuView = new PopupMenuView<ProductType>(getContext()) {
            @Override
            public String getMenuText(ProductType productType) {
                return productType.getName();
            }
        };
        popupMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupMenuView.setSelectedMenu(viewModel.getProductType());
        // The popup offers three fixed choices. The current view model type is passed as the
        // selected entry.
        popupMenuView.setMenus(new ProductType[]{ProductType.ALL, ProductType.MOVIE, ProductType.BROADCASTING});

        final PopupWindow popupWindow = PopupWindowUtils.create(popupMenuView);
        popupMenuView.setListener(productType -> applyProductTypeFilter(popupWindow, productType));

        // A negative y offset equal to the anchor's height places the popup over the button
        // instead of below it. For a 48 px anchor, the popup is moved up by 48 px.
        popupWindow.showAsDropDown(view, 0, -view.getHeight(), Gravity.START);
    }

    private void showNetworkConnectionSnackBar(boolean isNetworkError) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showNetworkConnectionSnackBar(isNetworkError);
        }
    }

    private void showNetworkNotConnectedDialog() {
        new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.check_your_network_connection)
                .build()
                .show(getParentFragmentManager(), ConfirmDialog.TAG);
    }

    private void showOnlyPcAccessibleProductDialog() {
        new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.only_pc_accessible_product)
                .build()
                .show(getParentFragmentManager(), ConfirmDialog.TAG);
    }

    private void showPurchaseCancel(@NonNull MyPurchasedProduct myPurchasedProduct) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }

        PurchaseCancelFragment purchaseCancelFragment = PurchaseCancelFragment.newInstance(myPurchasedProduct);
        // The callback keeps this fragment as its target, so a successful cancellation reaches
        // onPurchaseCancelled and refreshes the parent.
        purchaseCancelFragment.setOnPurchaseCancelListener(cancelledMyPurchasedProduct -> onPurchaseCancelled(cancelledMyPurchasedProduct));

        MainActivity mainActivity = ((MainActivity) getActivity());
        mainActivity.addFragment(purchaseCancelFragment, false);
    }

    /**
     * 구매 이력을 필터링할 수 있는 다이얼로그를 보여준다.
     */
    private void showPurchaseHistoryFilterDialog() {
        // Without a context, neither the analytics event nor the dialog is produced.
        if (getContext() == null) {
            return;
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_PURCHASE_HISTORY, NewCategory.SORTING, NewAction.CLICK);

        PurchaseHistoryFilterDialog purchaseHistoryFilterDialog = PurchaseHistoryFilterDialog.newInstance();
        purchaseHistoryFilterDialog.setListener((saleLendingType, orderType) -> applySortFilter(saleLendingType, orderType));
        purchaseHistoryFilterDialog.show(getParentFragmentManager(), PurchaseHistoryFilterDialog.TAG);
    }

    private void subscribeUi() {
        viewModel.getObservableMyDataLoadStatus().observe(getViewLifecycleOwner(), this::onDataLoadStatusChanged);
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::onPagedListChanged);
    }

    private void updateNetworkErrorView(boolean isNetworkConnected) {
        // Can be called before onCreateView or after the view is gone, for example from a
        // connectivity change. A null binding is ignored.
        if (binding == null) {
            return;
        }

        // The download-contents button in the error view is always enabled here, whatever the
        // connection state.
        binding.networkErrorView.updateMoveDownloadContentsButton(true);
        binding.setIsNetworkConnected(isNetworkConnected);
    }

    @Override
    public String getKey() {
        return MyLNB.PURCHASE_HISTORY.name();
    }

    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }

        RecyclerView.LayoutManager layoutManager = binding.purchaseHistoryRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }

        if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
            return true;
        }

        return !ViewUtils.canScrollTop(binding.purchaseHistoryRecyclerView);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPurchaseHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onNetworkConnectionChanged(int state, boolean isConnected) {
        super.onNetworkConnectionChanged(state, isConnected);

        updateNetworkErrorView(isConnected);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(PurchaseHistoryViewModel.class);
        // init is called on every view creation, with the view model fetched for this fragment.
        viewModel.init();

        init();

        subscribeUi();
    }

    @Override
    public void refresh() {
        // Ignored until both the view and the view model exist. After that, invalidating the view
        // model's data makes the paged list reload.
        if (binding != null && viewModel != null) {
            viewModel.invalidate();
        }
    }

    @Override
    public void scrollToTop(boolean smoothList) {
        if (binding == null) {
            return;
        }

        if (smoothList) {
            // A smooth scroll is animated, while scrollToPosition jumps straight to the first row.
            binding.purchaseHistoryRecyclerView.smoothScrollToPosition(0);
        } else {
            binding.purchaseHistoryRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A reload happens only when the page becomes visible while already resumed. The screen
        // analytics event is sent on every visible hint, even when no reload happens.
        if (isVisibleToUser && isResumed()) {
            refresh();
        }

        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_PURCHASE_HISTORY);
        }
    }
}
