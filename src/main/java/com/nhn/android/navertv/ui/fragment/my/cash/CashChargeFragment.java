/*
 * Shows the cash balance and a list of cash products, and starts a charge through the view model
 * when a product is tapped. onViewCreated registers an error listener, subscribes to five view
 * model streams and only then fetches the balance and products, so those results reach observers
 * that are already in place. A charge request yields a payment URL that opens a pay web view. Its
 * outcome returns through onActivityResult, which shows a loading dialog and fetches the balance
 * after charging. onCashCharged then hides the dialog, asks the parent MyCashFragment to update
 * its charged list and shows a purchase dialog.
 */
package com.nhn.android.navertv.ui.fragment.my.cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.FragmentCashChargeBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.network.client.model.cash.CashChargeResultUiModel;
import com.nhn.android.navertv.network.client.model.cash.CashProductUiModel;
import com.nhn.android.navertv.network.client.model.cash.ChargedCashWithCashBalance;
import com.nhn.android.navertv.network.client.model.cash.ManualCashProduct;
import com.nhn.android.navertv.npay.NPayUtils;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.CashPurchasedDialog;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.ui.view.ChargeCashItemView;
import com.nhn.android.navertv.ui.viewmodel.my.CashChargeFragmentViewModel;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.CurrencyUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CashChargeFragment extends BaseFragment {
    private static final String TAG = CashChargeFragment.class.getSimpleName();

    private FragmentCashChargeBinding binding;
    private CashChargeFragmentViewModel viewModel;

    /**
     * Both error paths hide the loading dialog first, so a failed request never leaves it on
     * screen.
     */
    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinishAfterRedirect(String message) {
            viewModel.hideLoadingDialog();
            BrowserUtils.launchBrowser(getActivity(), message, null, false);
        }

        @Override
        public void onShowDialog(BaseDialogFragment dialog) {
            viewModel.hideLoadingDialog();
            // getParentFragmentManager throws when the fragment is not attached, so the dialog is
            // only shown while added.
            if (isAdded()) {
                dialog.show(getParentFragmentManager(), ConfirmDialog.TAG);
            }
        }
    };

    private final ChargeCashItemView.OnChargeCashListener onChargeCashListener = new ChargeCashItemView.OnChargeCashListener() {
        @Override
        public void onChargeCashClick(@NonNull CashProductUiModel uiModel) {
            // With no network connection the request is not sent and nothing is logged.
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;

            }

            viewModel.fetchCashChargeWithCheckValidation(uiModel);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_CHARGING.getCode(),
                    viewModel.getChargeCashAceCategory(uiModel),
                    NewAction.CLICK.getCode());
        }
    };

    private void onFreeCashAddClick(View view) {
        if (getActivity() instanceof MainActivity) {
            FreeCashAddFragment fragment = FreeCashAddFragment.newInstance();
            // When the free cash screen reports back, the parent's charged list is updated.
            fragment.setListener(this::updateCashChargedList);
            ((MainActivity) getActivity()).addFragment(fragment);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_CHARGING.getCode(),
                    NewCategory.FREE_CASH_ADD_BUTTON.getCode(),
                    NewAction.CLICK.getCode());
        }
    }

    private void onRefreshRequested() {
        // The spinner is stopped right away instead of waiting for the fetch; refresh reloads only
        // the balance, not the product list.
        binding.refreshLayout.setRefreshing(false);
        refresh();
    }

    private void showCashBalance(CashBalanceResult result) {
        // A null result shows the unknown text instead of a formatted amount.
        if (result == null) {
            binding.hasCashBalance.setText(getString(R.string.unknown));
            return;
        }

        // The balance is narrowed to int before currency formatting.
        int balance = (int) result.getBalance();
        binding.hasCashBalance.setText(CurrencyUtils.toCashFormat(balance, true));
    }

    private void showChargeProducts(List<CashProductUiModel> productUiModelList) {
        // The container is rebuilt from scratch on every emission.
        binding.chargeCashProductContainer.removeAllViews();

        // For an empty or null list the empty view is shown, and the manual entry item is not
        // added either.
        if (CollectionUtils.isEmpty(productUiModelList)) {
            updateHasCashChargeProduct(false);
            return;
        }

        updateHasCashChargeProduct(true);

        // Copies the list before adding, so the emitted list is left unchanged. The manual product
        // always goes last: three products give four item views.
        productUiModelList = new ArrayList<>(productUiModelList);
        productUiModelList.add(new ManualCashProduct().toUiModel());

        ChargeCashItemView temp = null;
        for (CashProductUiModel model : productUiModelList) {
            ChargeCashItemView chargeCashItemView = new ChargeCashItemView(getContext(), model);
            // This id is what the next item's topToBottom constraint points to.
            chargeCashItemView.setId(model.getItemId().hashCode());
            chargeCashItemView.setListener(onChargeCashListener);

            // 0 is ConstraintLayout's parent id, so these constraints attach to the container
            // itself.
            final int CONSTRAINT_SIDE = 0;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftToLeft = CONSTRAINT_SIDE;
            params.rightToRight = CONSTRAINT_SIDE;

            // 첫 항목은 부모 위쪽에, 이후 항목은 앞 항목 아래에 붙인다.
            if (temp == null) {
                params.topToTop = CONSTRAINT_SIDE;
            } else {
                params.topToBottom = temp.getId();
            }

            binding.chargeCashProductContainer.addView(chargeCashItemView, params);
            temp = chargeCashItemView;
        }
    }

    /**
     * Looks up the view with id ccf_product_more and hides its keyboard; it does nothing when the
     * layout is gone or that view is absent.
     */
    private void hideKeyboard() {
        if (isLayoutInflated()) {
            ChargeCashItemView chargeCashItemView = binding.getRoot().findViewById(R.id.ccf_product_more);
            if (chargeCashItemView != null) {
                chargeCashItemView.hideKeyboard();
            }
        }
    }

    private void init() {
        // Runs after subscribeUi, so these results are delivered to observers already registered.
        viewModel.fetchCashBalanceResult();
        viewModel.fetchChargingCashProductResult();

        binding.freeCashAddButtonContainer.setOnClickListener(OnSingleClickListener.wrap(view -> {
            onFreeCashAddClick(view);
        }));

        binding.refreshLayout.setOnRefreshListener(() -> {
            onRefreshRequested();
        });
    }

    private boolean isLayoutInflated() {
        return binding != null && binding.getRoot() != null;
    }

    /**
     * A null result or a blank URL only shows an error toast. Otherwise the pay web view opens
     * with the URL and the charge amount.
     */
    private void onCashChargeResult(CashChargeResultUiModel resultUiModel) {
        if (resultUiModel == null) {
            NToast.showShort(R.string.cash_charge_error);
            return;
        }

        String url = resultUiModel.getChargePayUrl();
        if (StringUtils.isBlank(url)) {
            NToast.showShort(R.string.cash_charge_error);
            return;
        }

        NPayUtils.showInsufficientChargingCashWebViewWithDialog(getActivity(), url, resultUiModel.getChargeCash());
    }

    private void onCashCharged(ChargedCashWithCashBalance model) {
        // The loading dialog is hidden even when the model is null, so a failed balance lookup
        // after a charge does not leave it showing.
        viewModel.hideLoadingDialog();
        if (model == null) {
            NLogger.e(TAG, "getObservableChargedCashWithCashBalance", "Cash charging succeed but, occurred cashBalance api issue.");
            return;
        }

        // The parent list is updated before the dialog is shown, using the charged amount and the
        // new balance.
        updateCashChargedList();

        int chargedCash = model.getChargedCash();
        int balance = (int) model.getBalance();

        CashPurchasedDialog.newInstance(CashPurchasedDialog.Type.CHARGED, chargedCash, balance)
                .show(getParentFragmentManager(), CashPurchasedDialog.TAG);
    }

    /**
     * A null model is ignored. When shown, the dialog is added under its tag; otherwise hiding
     * goes back through the view model.
     */
    private void updateLoadingDialog(LoadingDialogUiModel dialog) {
        if (dialog == null) {
            return;
        }

        LoadingDialog loadingDialog = dialog.getLoadingDialog();

        if (dialog.isShown()) {
            loadingDialog.show(getParentFragmentManager(), LoadingDialog.TAG);
        } else {
            viewModel.hideLoadingDialog();
        }
    }

    public static CashChargeFragment newInstance() {
        Bundle args = new Bundle();
        CashChargeFragment fragment = new CashChargeFragment();
        // The arguments bundle is empty; nothing is read from it later.
        fragment.setArguments(args);
        return fragment;
    }

    private void subscribeUi() {
        viewModel.getObservableCashBalanceResult().observe(getViewLifecycleOwner(), this::showCashBalance);
        viewModel.getObservableCashProductUiModelList().observe(getViewLifecycleOwner(), this::showChargeProducts);
        viewModel.getObservableCashChargeResult().observe(getViewLifecycleOwner(), this::onCashChargeResult);
        viewModel.getObservableChargedCashWithCashBalance().observe(getViewLifecycleOwner(), this::onCashCharged);
        viewModel.getObservableLoadingDialogUiModel().observe(getViewLifecycleOwner(), this::updateLoadingDialog);
    }

    /**
     * Does nothing unless the parent fragment passes FragmentUtils.isValid and is a
     * MyCashFragment.
     */
    private void updateCashChargedList() {
        Fragment fragment = getParentFragment();

        if (!FragmentUtils.isValid(fragment)) {
            return;
        }

        if (fragment instanceof MyCashFragment) {
            ((MyCashFragment) fragment).updateCashChargedList();
        }
    }

    private void updateHasCashChargeProduct(boolean hasCashChargeProduct) {
        // The two flags are always opposite, so exactly one of the product list and the empty view
        // is active.
        binding.setHasCashChargeProduct(hasCashChargeProduct);
        binding.setShowEmptyView(!hasCashChargeProduct);
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this one request and result code pair; other results fall through to super
        // alone.
        if (requestCode == 2000 && resultCode == 3000) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                NLogger.e(TAG, "onActivityResult", "bundle is null");
                return;
            }

            // The loading dialog opens before the fetch; onCashCharged or an error path hides it.
            viewModel.showLoadingDialog();

            // Bundle.getInt yields 0 when the key is missing.
            int chargeCash = bundle.getInt("chargeCash");
            viewModel.fetchCashBalanceResultAfterCashCharged(chargeCash);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCashChargeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before super, while the binding and its views still exist.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(CashChargeFragmentViewModel.class);
        viewModel.setOnResponseErrorListener(onResponseErrorListener);

        // Observers must be in place before init triggers the first fetches.
        subscribeUi();
        init();
    }

    public void refresh() {
        viewModel.fetchCashBalanceResult();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard when the page stops being visible, so it does not stay up over
        // another page.
        if (!isVisibleToUser) {
            hideKeyboard();
        }
    }
}
