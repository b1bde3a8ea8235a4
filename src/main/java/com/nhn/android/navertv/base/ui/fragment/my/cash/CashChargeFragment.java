/*
 * Shows the user's cash balance and a list of purchasable cash tickets, and starts a purchase when
 * a ticket is tapped. onViewCreated obtains both view models, attaches the LiveData observers in
 * subscribeUi, then init starts the first balance and product fetches and wires the buttons. A
 * ticket tap builds a CashChargeManager whose callback asks the view model to refetch the balance,
 * with the charged amount on success. The charged-cash observer then hides the loading dialog,
 * asks a parent MyCashFragment to reload its charged list, and shows a snack bar. Server errors
 * reported by the view model come back through onResponseErrorListener.
 */
package com.nhn.android.navertv.base.ui.fragment.my.cash;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.billing.CashChargeManager;
import com.nhn.android.navertv.base.billing.CashTicketUiModel;
import com.nhn.android.navertv.base.databinding.FragmentCashChargeBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.base.network.client.model.cash.ChargedCashWithCashBalance;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.base.ui.view.ChargeCashItemView;
import com.nhn.android.navertv.base.ui.view.CustomSnackBar;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.my.CashChargeFragmentViewModel;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.CurrencyUtils;
import com.nhn.android.navertv.base.utils.ErrorListenerDefaults;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.platform.PlatformUtils;

import java.util.List;

import kotlin.Unit;

public class CashChargeFragment extends BaseFragment {

    private static final String TAG = CashChargeFragment.class.getSimpleName();

    private FragmentCashChargeBinding binding;

    private CashChargeFragmentViewModel viewModel;

    private MainActivityViewModel mainActivityViewModel;

    /**
     * Runs only after subscribeUi, so the three fetches started here report to observers that are
     * already attached.
     */
    private void init() {
        viewModel.fetchCashBalanceResult();
        viewModel.consumeOldPurchasesOnce();
        viewModel.fetchChargingCashProductResult();

        // OnSingleClickListener.wrap filters repeated taps so one press opens one
        // FreeCashAddFragment.
        binding.freeCashAddButtonContainer.setOnClickListener(OnSingleClickListener.wrap(v -> {
            // When the host is not MainActivity the tap does nothing and sends no analytics event.
            if (!(getActivity() instanceof MainActivity)) {
                return;
            }

            FreeCashAddFragment freeCashAddFragment = FreeCashAddFragment.newInstance();
            // The listener lets FreeCashAddFragment ask the parent MyCashFragment to reload its
            // charged list after free cash is added.
            freeCashAddFragment.setListener(this::updateCashChargedList);
            mainActivityViewModel.requestAddTargetFragment(freeCashAddFragment, true);

            AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MY_CHARGING.getCode(),
                    NewCategory.FREE_CASH_ADD_BUTTON.getCode(),
                    NewAction.CLICK.getCode());
        }));

        binding.refreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is cleared at once instead of waiting for the fetch, and refresh
            // reloads only the balance, not the ticket list.
            binding.refreshLayout.setRefreshing(false);
            refresh();
        });
    }

    /**
     * Creates the fragment with an empty arguments Bundle; it reads no arguments.
     */
    public static CashChargeFragment newInstance() {
        Bundle args = new Bundle();
        CashChargeFragment fragment = new CashChargeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void subscribeUi() {
        viewModel.getObservableCashBalanceResult().observe(getViewLifecycleOwner(), cashBalanceResult -> {
            // A null balance result shows the unknown string instead of a number.
            if (cashBalanceResult == null) {
                binding.hasCashBalance.setText(getString(R.string.unknown));
                return;
            }

            int totalCash = (int) cashBalanceResult.getBalance();
            binding.hasCashBalance.setText(CurrencyUtils.toCashFormat(totalCash, true));
        });

        viewModel.getCashTicketsLiveData().observe(getViewLifecycleOwner(), cashTicketList -> {
            // With no tickets only the flags change and the container is left as it was; otherwise
            // the container is rebuilt from scratch.
            if (CollectionUtils.isEmpty(cashTicketList)) {
                updateHasCashChargeProduct(false);
                return;
            }

            updateHasCashChargeProduct(true);
            // Clears the previous views so that a fresh emission of the ticket list does not stack
            // duplicate rows.
            binding.chargeCashProductContainer.removeAllViews();
            View chargeCashBeforeView = null;

            for (CashTicketUiModel uiModel : cashTicketList) {
                ChargeCashItemView chargeCashItemView = new ChargeCashItemView(getContext(), uiModel);
                // The view needs an id before the next row can point at it through topToBottom, so
                // it is derived from the ticket's item id.
                chargeCashItemView.setId(uiModel.getItemId().hashCode());
                chargeCashItemView.setListener(onChargeCashListener);

                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

                // the first item is anchored to the parent, each later one to the previous item
                if (chargeCashBeforeView == null) {
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    layoutParams.topToBottom = chargeCashBeforeView.getId();
                }

                binding.chargeCashProductContainer.addView(chargeCashItemView, layoutParams);
                chargeCashBeforeView = chargeCashItemView;
            }
        });

        // Reached after a charge succeeded; the loading dialog is hidden first so it goes away
        // whether or not the balance data arrived.
        viewModel.getObservableChargedCashWithCashBalance().observe(getViewLifecycleOwner(), marketSalesChargedCashWithCashBalance -> {
            viewModel.hideLoadingDialog();
            // Null means the charge went through but the balance call failed, so it is only
            // logged, with no list update and no snack bar.
            if (marketSalesChargedCashWithCashBalance == null) {
                NLogger.e(TAG, "getObservableChargedCashWithCashBalance", "Cash charging succeed but, occurred cashBalance api issue.");
                return;
            }

            updateCashChargedList();

            final int chargedCash = marketSalesChargedCashWithCashBalance.getChargedCash();
            // The charged amount is formatted with the currency and placed into the completion
            // message resource.
            final String message = ResourceUtils.getString(R.string.cash_charge_complete, CurrencyUtils.applyCurrency(chargedCash));

            CustomSnackBar.Builder builder = new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                    .setDuration(0)
                    .setMessage(message, Gravity.CENTER)
                    .setMessageColorResId(R.color.color_cash_charged_snack_bar_text)
                    .setBackgroundDrawableResId(R.drawable.shape_cash_charged_snack_bar_background);

            mainActivityViewModel.notifyCustomSnackBar(builder);
        });

        viewModel.getObservableLoadingDialogUiModel().observe(getViewLifecycleOwner(), loadingDialogUiModel -> {
            // Null models are ignored so that no dialog is shown or hidden for them.
            if (loadingDialogUiModel == null) return;

            FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
            // Without a usable parent FragmentManager the dialog cannot be shown, so the view
            // model is told to hide it instead.
            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                viewModel.hideLoadingDialog();
                return;
            }

            LoadingDialog loadingDialog = loadingDialogUiModel.getLoadingDialog();
            if (loadingDialogUiModel.isShown()) {
                loadingDialog.show(fragmentManager, LoadingDialog.TAG);
            } else {
                viewModel.hideLoadingDialog();
            }
        });
    }

    /**
     * Receives server-error outcomes from the view model, which gets it in onViewCreated before
     * the first fetch starts.
     */
    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {

        @Override
        public void onFinish() {
            // The plain finish case is handed to the shared default handling.
            ErrorListenerDefaults.onErrorHandled(this);
        }

        @Override
        public void onFinishAfterRedirect(String redirectUrl) {
            // The loading dialog is hidden before the browser opens the redirect URL.
            viewModel.hideLoadingDialog();
            BrowserUtils.launchBrowserWithEmptyAppId(getActivity(), redirectUrl, false);
        }

        @Override
        public void onShowDialog(@NonNull BaseDialogFragment dialogFragment) {
            // The loading dialog is hidden first so the error dialog does not sit underneath it.
            viewModel.hideLoadingDialog();

            // Showing is skipped once the fragment is detached, since there is then no parent
            // FragmentManager to show it in.
            if (isAdded()) {
                dialogFragment.show(FragmentUtils.getParentFragmentManagerOrNull(CashChargeFragment.this), ConfirmDialog.TAG);
            }
        }

    };

    /**
     * Does nothing unless the parent is a valid MyCashFragment, so the fragment can be hosted
     * elsewhere without failing.
     */
    private void updateCashChargedList() {
        Fragment parentFragment = getParentFragment();
        if (FragmentUtils.isValid(parentFragment) && parentFragment instanceof MyCashFragment) {
            ((MyCashFragment) parentFragment).updateCashChargedList();
        }
    }

    /**
     * Handles a tap on one ticket row; it is attached to every ChargeCashItemView built in
     * subscribeUi.
     */
    private final ChargeCashItemView.OnChargeCashListener onChargeCashListener = new ChargeCashItemView.OnChargeCashListener() {

        @Override
        public void onChargeCashClick(@NonNull CashTicketUiModel cashTicketUiModel) {
            // Stops early with a toast when offline, so no purchase flow or analytics event
            // starts.
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }

            // CashChargeManager needs a valid FragmentManager; without one the tap is silently
            // dropped.
            FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(CashChargeFragment.this);
            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                return;
            }

            CashChargeManager cashChargeManager = new CashChargeManager(
                    requireActivity(),
                    fragmentManager,
                    PlatformUtils.getLifecycleScope(CashChargeFragment.this),
                    cashTicketUiModel.toChargeRequest(),
                    result -> {
                        if (result.isSuccess()) {
                            Integer cash = result.getOrNull();

                            // A success without an amount is only logged and does not reload the
                            // balance.
                            if (cash == null) {
                                NLogger.w(TAG, "onChargeCashClick", "charge success. but charged cash is null");
                                return Unit.INSTANCE;
                            }

                            // Passes the charged amount so the view model can report it together
                            // with the new balance.
                            viewModel.fetchCashBalanceResultAfterCashCharged(cash);
                        } else {
                            // On failure the balance is still reloaded so the shown figure matches
                            // the server.
                            viewModel.fetchCashBalanceResult();
                        }
                        return Unit.INSTANCE;
                    });

            cashChargeManager.requestChargeCash();
            // The click is logged once the request has started, whatever its later outcome, with a
            // category chosen by the view model for the ticket.
            AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MY_CHARGING.getCode(),
                    viewModel.getChargeCashAceCategory(cashTicketUiModel),
                    NewAction.CLICK.getCode());
        }
    };

    private void updateHasCashChargeProduct(boolean hasCashChargeProduct) {
        // The two flags are always set as opposites, so the product list and the empty view never
        // show at the same time.
        binding.setHasCashChargeProduct(hasCashChargeProduct);
        binding.setShowEmptyView(!hasCashChargeProduct);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCashChargeBinding.inflate(inflater, container, false);
        return binding.getRoot();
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

        // The fragment-scoped view model and its error listener must be set before subscribeUi and
        // init, because both use viewModel at once.
        viewModel = new ViewModelProvider(this).get(CashChargeFragmentViewModel.class);
        viewModel.setOnResponseErrorListener(onResponseErrorListener);

        // Activity-scoped so that fragment navigation and snack-bar requests go through the host
        // activity.
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        subscribeUi();
        init();
    }

    /**
     * Reloads only the balance; the ticket list is fetched once, in init.
     */
    public void refresh() {
        viewModel.fetchCashBalanceResult();
    }

}
