/*
 * Shows the rewards of a finished purchase from a PurchaseProductResultUiModel carried in the
 * fragment arguments. newInstance packs the screen and the model under the same keys that
 * saveBundle and loadBundle use, so a new dialog and a restored one read them alike. onViewCreated
 * asks the view model for the cash and coupon lists, binds the first of each and sets the
 * binding's flags for given and further rewards. Every button tells its listener, if one is set,
 * and then dismisses.
 */
package com.nhn.android.navertv.base.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.constants.CouponDiscountType;
import com.nhn.android.navertv.base.databinding.DialogPurchaseBenefitBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.base.network.client.model.naverpay.Reward;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.viewmodel.PurchaseBenefitViewModel;
import com.nhn.android.navertv.base.utils.CurrencyUtils;

import java.util.List;

/**
 * 구매 혜택 안내 팝업: the free cash and the coupons given with a purchase. The first of each is
 * shown; the "show all" links lead to the coupon box and the cash list.
 */
public class PurchaseBenefitDialog extends BaseDialogFragment {

    public interface OnListener {
        void onClickShowAllOfReceivedCoupon();

        void onClickShowAllOfReceivedFreeCash();
    }

    /** Told when the confirm button is clicked. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    private static final String ARGS_SCREEN = "argsScreen";
    private static final String ARGS_PURCHASE_PRODUCT_RESULT = "argsPurchaseProductResult";

    private DialogPurchaseBenefitBinding binding;
    private PurchaseBenefitViewModel viewModel;
    private NewScreen screen;
    private PurchaseProductResultUiModel purchaseProductResultUiModel;
    /**
     * Neither listener is put in the bundle, so after the fragment is recreated both are null
     * until set again, and clicks only dismiss.
     */
    @Nullable
    private OnListener listener;
    @Nullable
    private OnConfirmListener confirmListener;

    public static PurchaseBenefitDialog newInstance(NewScreen screen,
            PurchaseProductResultUiModel purchaseProductResultUiModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SCREEN, screen);
        args.putParcelable(ARGS_PURCHASE_PRODUCT_RESULT, purchaseProductResultUiModel);

        PurchaseBenefitDialog dialog = new PurchaseBenefitDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The two overloads differ only by parameter type, so a bare null argument does not compile;
     * cast it to one interface to clear that listener.
     */
    public void setListener(@Nullable OnListener listener) {
        this.listener = listener;
    }

    public void setListener(@Nullable OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPurchaseBenefitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this dialog, so the view model lives as long as the dialog fragment.
        viewModel = new ViewModelProvider(this).get(PurchaseBenefitViewModel.class);

        // purchaseProductResultUiModel must already be read from the bundle by now, since it is
        // passed straight to the view model.
        bindFreeCash(viewModel.getCashRewards(purchaseProductResultUiModel));
        bindCoupon(viewModel.getCouponRewards(purchaseProductResultUiModel));

        // Each button calls its listener first and dismisses after, so the listener runs while the
        // dialog is still attached; dismissAllowingStateLoss also works after the state has been
        // saved.
        binding.confirmButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismissAllowingStateLoss();
        }));
        binding.showAllOfReceivedCoupon.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (listener != null) {
                listener.onClickShowAllOfReceivedCoupon();
            }
            dismissAllowingStateLoss();
        }));
        binding.showAllOfReceivedFreeCash.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (listener != null) {
                listener.onClickShowAllOfReceivedFreeCash();
            }
            dismissAllowingStateLoss();
        }));
    }

    private void bindFreeCash(@Nullable List<Reward.Cash> cashRewards) {
        // Null and empty lists both count as no cash; the && keeps size() and get(0) from running
        // on null.
        boolean isGiven = cashRewards != null && !cashRewards.isEmpty();
        binding.setIsGivenFreeCash(isGiven);
        // Example: two cash rewards set both flags; one reward sets only isGivenFreeCash.
        binding.setHasMoreGivenCash(isGiven && cashRewards.size() > 1);
        if (isGiven) {
            Integer cashAmount = cashRewards.get(0).getCashAmount();
            // Only the first reward's amount is shown, with null treated as 0, formatted by
            // CurrencyUtils.
            binding.freeCashPrice.setText(CurrencyUtils.applyCurrency(cashAmount != null ? cashAmount : 0));
        }
    }

    private void bindCoupon(@Nullable List<Reward.Coupon> couponRewards) {
        boolean isGiven = couponRewards != null && !couponRewards.isEmpty();
        binding.setIsGivenCoupon(isGiven);
        binding.setHasMoreGivenCoupons(isGiven && couponRewards.size() > 1);
        // With no coupon, the texts keep whatever they held and only the flags change.
        if (!isGiven) {
            return;
        }
        Reward.Coupon coupon = couponRewards.get(0);
        binding.couponTitle.setText(coupon.getTitle());
        // isFullyDiscountRate comes from isFree, separately from the discount type and amount.
        binding.setCouponDiscountType(coupon.getDiscountType());
        binding.setIsFullyDiscountRate(coupon.isFree());
        // PRICE fills the price text as currency; every other type fills the rate text with the
        // bare number from String.valueOf, so an amount of 30 is set as 30.
        if (coupon.getDiscountType() == CouponDiscountType.PRICE) {
            binding.couponDiscountPrice.setText(CurrencyUtils.applyCurrency(coupon.getDiscountAmount()));
        } else {
            binding.couponDiscountRate.setText(String.valueOf(coupon.getDiscountAmount()));
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        // A null bundle is skipped, and nothing is saved.
        if (bundle != null) {
            bundle.putSerializable(ARGS_SCREEN, screen);
            bundle.putParcelable(ARGS_PURCHASE_PRODUCT_RESULT, purchaseProductResultUiModel);
        }
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A missing key leaves the field null; the cast assumes that the stored value is a
            // NewScreen.
            screen = (NewScreen) bundle.getSerializable(ARGS_SCREEN);
            purchaseProductResultUiModel = bundle.getParcelable(ARGS_PURCHASE_PRODUCT_RESULT);
        }
    }
}
