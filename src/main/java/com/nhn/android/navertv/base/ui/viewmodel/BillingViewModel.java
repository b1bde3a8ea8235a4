/*
 * Holds the state of a purchase screen. It fetches the cash balance, usable coupons and purchase
 * results through the API clients and publishes each one through its own LiveData; a failed call
 * publishes null. createBillingCouponList builds the shared billingCouponList from a usable-coupon
 * list, and the collapsed, deduplicated and sync methods all read that list. requestPurchase
 * publishes a loading-dialog model first and then enqueues the request. That request uses whatever
 * error listener was set before the call. Cash shortage amounts are classed against a threshold
 * that a developer option can lower.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.base.DeveloperOptions;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.billing.CashTicketUiModel;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.CashApiV2Client;
import com.nhn.android.navertv.base.network.client.PaymentApiV2Client;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.CouponInfo;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.UsableCoupon;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResult;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseRequest;
import com.nhn.android.navertv.base.npay.ApplicableCouponInfo;
import com.nhn.android.navertv.base.npay.BillingCoupon;
import com.nhn.android.navertv.base.npay.NPayUtils;
import com.nhn.android.navertv.base.ui.adapter.CouponRecyclerAdapter;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.base.ui.model.NPayModel;
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.GroupBySorter;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;

import annotation.NonNull;
import annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class BillingViewModel extends ViewModel {

    /**
     * Largest shortage that still counts as NOT_ENOUGH in getCashEnoughType; any larger shortage
     * gives NOT_ENOUGH_EXCEED.
     */
    public static final int CASH_TICKET_EXCEED_AMOUNT = 300000;
    /**
     * Number of real coupons the collapsed list shows; getConstraintSize adds one more slot when
     * an empty coupon is in the list.
     */
    private static final int COLLAPSED_MIN_COUPON_LIST_SIZE = 2;

    private final MutableLiveData<PurchaseProductResult> observablePurchaseProductListResult = new MutableLiveData<>();
    private final MutableLiveData<List<UsableCoupon>> observableUsableCouponList = new MutableLiveData<>();
    private final MutableLiveData<CashBalanceResult> observableCashBalanceResult = new MutableLiveData<>();
    private final MutableLiveData<CashTicketUiModel> insufficientChargingCashTicketResult = new MutableLiveData<>();
    /**
     * Shared coupon list that createBillingCouponList rebuilds. After a build, index 0 holds an
     * empty coupon and the real coupons follow in sorted order.
     */
    private final List<BillingCoupon> billingCouponList = Collections.synchronizedList(new ArrayList<>());
    private final MutableLiveData<LoadingDialogUiModel> observableLoadingDialogUiModel = new MutableLiveData<>();
    /**
     * Given to OnRetrofitCallback only for purchase requests. The callback takes the listener when
     * it is built, so the listener must be set before requestPurchase is called.
     */
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    /**
     * Kept so that a later show can dismiss the dialog before it and hidePurchaseLoadingDialog can
     * close it; it is never cleared back to null.
     */
    private LoadingDialog purchaseLoadingDialog;


    /**
     * Returns 100000 while the developer option forces it, otherwise CASH_TICKET_EXCEED_AMOUNT
     * (300000).
     */
    private int getCashTicketExceedAmount() {
        if (DeveloperOptions.INSTANCE.isEnableCashTicketExceedAmount100000Force()) {
            return 100000;
        }
        return CASH_TICKET_EXCEED_AMOUNT;
    }

    private int getConstraintSize() {
        // For example, with an empty coupon present the limit is 3 (the empty entry plus two real
        // ones), otherwise it is 2.
        return hasEmptyCoupon() ? COLLAPSED_MIN_COUPON_LIST_SIZE + 1 : COLLAPSED_MIN_COUPON_LIST_SIZE;
    }

    private boolean hasEmptyCoupon() {
        // Linear scan of billingCouponList that stops at the first entry reporting itself empty.
        for (BillingCoupon coupon : billingCouponList) {
            if (coupon.isEmptyBillingCoupon()) {
                return true;
            }
        }
        return false;
    }

    private void sort(@NonNull List<BillingCoupon> billingCouponList) {
        // Sorts the given list in place, combining the use-end-time comparator and the price
        // comparator through GroupBySorter.
        Collections.sort(billingCouponList, new GroupBySorter(new BillingCoupon.CompareUseEndTimeAsc(), new BillingCoupon.ComparePriceASC()));
    }


    /**
     * Rebuilds billingCouponList by grouping every CouponInfo of every UsableCoupon under its
     * coupon number, so each BillingCoupon lists every item it applies to. For example, coupon 7
     * offered for items 10 and 11 becomes one BillingCoupon(7, [info for 10, info for 11]). Empty
     * input leaves only the empty coupon.
     */
    public void createBillingCouponList(@NonNull List<UsableCoupon> usableCouponList) {
        billingCouponList.clear();

        // applicable coupon sorting.
        Map<Long, List<ApplicableCouponInfo>> sortedApplicableCouponInfoMap = new TreeMap<>();
        for (UsableCoupon usableCoupon : usableCouponList) {
            List<CouponInfo> couponInfoList = usableCoupon.getCouponList();
            // Items with a null or empty coupon list add nothing.
            if (CollectionUtils.isEmpty(couponInfoList)) {
                continue;
            }

            for (CouponInfo couponInfo : couponInfoList) {
                long couponNo = couponInfo.getCouponNo();
                List<ApplicableCouponInfo> applicableCouponInfoList = sortedApplicableCouponInfoMap.get(couponNo);
                // The first time a coupon number appears, a new list is started for it; later
                // matches are added to that same list.
                if (applicableCouponInfoList == null) {
                    applicableCouponInfoList = new ArrayList<>();
                }
                applicableCouponInfoList.add(new ApplicableCouponInfo(usableCoupon.getItemSeq(), couponInfo));
                sortedApplicableCouponInfoMap.put(couponNo, applicableCouponInfoList);
            }
        }

        // convert applicable coupon to billing coupon.
        Set<Long> sortedCouponNoKeySet = sortedApplicableCouponInfoMap.keySet();
        // Keys come out of the TreeMap in ascending coupon-number order, so the list has a fixed
        // order before the final sort.
        for (long couponNo : sortedCouponNoKeySet) {
            List<ApplicableCouponInfo> applicableCouponInfoList = sortedApplicableCouponInfoMap.get(couponNo);
            BillingCoupon billingCoupon = new BillingCoupon(couponNo, applicableCouponInfoList);
            billingCouponList.add(billingCoupon);
        }

        // billing coupon sorting by use end time asc and price asc.
        sort(billingCouponList);

        // add empty coupon
        billingCouponList.add(0, BillingCoupon.createEmptyBillingCoupon(true));
    }

    public void fetchCashBalanceResult() {
        CashApiV2Client.INSTANCE.getApi().getCashBalance()
            .enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
                @Override
                public void onFailure(@NonNull Throwable t) {
                    observableCashBalanceResult.setValue(null);
                }

                @Override
                public void onResponse(@NonNull BaseModel<CashBalanceResult> cacheBalanceResultBaseModel) {
                    observableCashBalanceResult.setValue(cacheBalanceResultBaseModel.getResult());
                }
            });
    }

    /**
     * Sends the item sequence numbers joined by commas. Publishes the result list, or null on
     * failure, so observers cannot tell a failure apart from a null result.
     */
    public void fetchUsableCouponList(@NonNull NPayPurchaseModel nPayPurchaseModel) {
        PaymentApiV2Client.INSTANCE.getApi().getUsableCouponList(nPayPurchaseModel.getItemSeqsAsCommaJoinedString())
            .enqueue(new OnRetrofitCallback<BaseModel<List<UsableCoupon>>>() {
                @Override
                public void onFailure(@NonNull Throwable t) {
                    observableUsableCouponList.setValue(null);
                }

                @Override
                public void onResponse(@NonNull BaseModel<List<UsableCoupon>> usableCouponListResult) {
                    observableUsableCouponList.setValue(usableCouponListResult.getResult());
                }
            });
    }

    /**
     * Returns an empty string when there is no first model. With one product it returns the first
     * model's product name. With two or more it formats billing_title with that name and the count
     * of the other products.
     */
    public String getBillingTitle(@NonNull NPayPurchaseModel nPayPurchaseModel) {
        NPayModel mainPromotionNPayModel = nPayPurchaseModel.getNPayModelAtFirst();
        if (mainPromotionNPayModel == null) {
            return "";
        }

        String productName = mainPromotionNPayModel.getProductService().getName();
        if (isMultiplePurchaseProduct(nPayPurchaseModel)) {
            // Subtracts one because the first product is already named; for example, 3 products
            // give the name plus 2.
            int purchaseProductSize = getPurchaseProductSize(nPayPurchaseModel) - 1;
            return ResourceUtils.getString(R.string.billing_title, productName, purchaseProductSize);
        }

        return productName;
    }

    /**
     * A shortage of 0 or less gives ENOUGH, 1 up to the threshold gives NOT_ENOUGH, and anything
     * above the threshold gives NOT_ENOUGH_EXCEED. With the default threshold, 300000 gives
     * NOT_ENOUGH and 300001 gives NOT_ENOUGH_EXCEED.
     */
    public NPayModel.CashEnoughType getCashEnoughType(long cashShortageAmount) {
        int cashTicketExceedAmount = getCashTicketExceedAmount();
        if (cashShortageAmount > 0 && cashShortageAmount <= cashTicketExceedAmount) {
            return NPayModel.CashEnoughType.NOT_ENOUGH;
        } else if (cashShortageAmount > cashTicketExceedAmount) {
            return NPayModel.CashEnoughType.NOT_ENOUGH_EXCEED;
        } else if (cashShortageAmount <= 0) {
            return NPayModel.CashEnoughType.ENOUGH;
        } else {
            return NPayModel.CashEnoughType.ERROR;
        }
    }

    /**
     * Takes entries from the front of the deduplicated list, which starts with an empty coupon,
     * until the limit from getConstraintSize is reached. For example, a limit of 3 gives the empty
     * coupon plus two real coupons. The limit is worked out from billingCouponList, not from the
     * deduplicated list.
     */
    public List<BillingCoupon> getCollapsedBillingCouponList() {
        List<BillingCoupon> collapseBillingCouponList = new ArrayList<>();
        for (BillingCoupon coupon : getDeduplicationBillingCouponList()) {
            collapseBillingCouponList.add(coupon);
            if (collapseBillingCouponList.size() >= getConstraintSize()) {
                break;
            }
        }
        return collapseBillingCouponList;
    }

    /**
     * Keeps, for each coupack number, the first BillingCoupon in billingCouponList order, judged
     * by the coupon's first applicable info. Entries without a first info are skipped. The
     * survivors are then sorted and an empty coupon is added in front.
     */
    public List<BillingCoupon> getDeduplicationBillingCouponList() {
        Map<Integer, BillingCoupon> deduplicationCouponMap = Collections.synchronizedMap(new TreeMap<>());
        for (BillingCoupon coupon : billingCouponList) {
            // the coupack number of the first applicable coupon info decides the group
            ApplicableCouponInfo firstApplicableCouponInfo = coupon.getApplicableCouponInfoAtFirst();
            if (firstApplicableCouponInfo == null) {
                continue;
            }

            int coupackNo = firstApplicableCouponInfo.getCoupackNo();
            // Only the first coupon seen for a coupack number is kept; later ones with the same
            // number are dropped.
            BillingCoupon clickedCoupon = deduplicationCouponMap.get(coupackNo);
            if (clickedCoupon == null) {
                deduplicationCouponMap.put(coupackNo, coupon);
            }
        }

        List<BillingCoupon> deduplicationCouponList = new ArrayList<>(deduplicationCouponMap.values());
        // When only one coupack survives, the coupon that follows it in billingCouponList is added
        // as well. For example, [A(pack 5), B(pack 5)] first reduces to [A], and then B is added
        // to give [A, B]. If A is the last entry, nothing is added.
        if (deduplicationCouponList.size() == 1) {
            // add the coupon that follows the single remaining one
            BillingCoupon duplicatedCoupon = deduplicationCouponList.get(0);
            boolean willBeAdd = false;
            for (BillingCoupon coupon : billingCouponList) {
                if (willBeAdd) {
                    deduplicationCouponList.add(coupon);
                    break;
                }
                // Coupons are matched by coupon number, and the loop adds the entry that comes
                // next.
                if (coupon.getCouponNo() == duplicatedCoupon.getCouponNo()) {
                    willBeAdd = true;
                }
            }
        }

        // The values came out in coupack-number order, so they are sorted again by end time and
        // price.
        sort(deduplicationCouponList);

        // Added after sorting so that it always stays at index 0.
        deduplicationCouponList.add(0, BillingCoupon.createEmptyBillingCoupon(true));
        return deduplicationCouponList;
    }

    public long getHasCashBalance(@NonNull NPayPurchaseModel nPayPurchaseModel) {
        return nPayPurchaseModel.getHasCashBalance();
    }

    public MutableLiveData<CashTicketUiModel> getInsufficientChargingCashTicketResult() {
        return insufficientChargingCashTicketResult;
    }

    public MutableLiveData<CashBalanceResult> getObservableCashBalanceResult() {
        return observableCashBalanceResult;
    }

    public MutableLiveData<LoadingDialogUiModel> getObservableLoadingDialogUiModel() {
        return observableLoadingDialogUiModel;
    }

    public MutableLiveData<PurchaseProductResult> getObservablePurchaseProductListResult() {
        return observablePurchaseProductListResult;
    }

    public MutableLiveData<List<UsableCoupon>> getObservableUsableCouponList() {
        return observableUsableCouponList;
    }

    /**
     * Counts only models that are not free; returns 0 for a null or empty map.
     */
    public int getPaymentPossibleProductSize(@NonNull NPayPurchaseModel nPayPurchaseModel) {
        Map<Integer, NPayModel> nPayModelMap = nPayPurchaseModel.getNPayModelMap();
        if (CollectionUtils.isEmpty(nPayModelMap)) {
            return 0;
        }

        int paymentPossibleProductSize = 0;
        for (NPayModel nPayModel : nPayModelMap.values()) {
            if (nPayModel.isFree()) {
                continue;
            }
            paymentPossibleProductSize++;
        }
        return paymentPossibleProductSize;
    }

    /**
     * Counts every model, free ones included; returns 0 for a null or empty map.
     */
    public int getPurchaseProductSize(@NonNull NPayPurchaseModel nPayPurchaseModel) {
        Map<Integer, NPayModel> nPayModelMap = nPayPurchaseModel.getNPayModelMap();
        if (CollectionUtils.isEmpty(nPayModelMap)) {
            return 0;
        }

        return nPayModelMap.values().size();
    }

    /**
     * Copies the checked state of each adapter item onto every equal entry of billingCouponList,
     * using BillingCoupon.equals. It then returns the shared field itself, so changes to the
     * returned list also change this view model's state.
     */
    public List<BillingCoupon> getSyncBillingCouponListBy(@NonNull CouponRecyclerAdapter couponRecyclerAdapter) {
        List<BillingCoupon> adapterBillingCouponList = couponRecyclerAdapter.getItemList();
        for (BillingCoupon coupon : billingCouponList) {
            for (BillingCoupon clickedCoupon : adapterBillingCouponList) {
                if (coupon.equals(clickedCoupon)) {
                    coupon.setChecked(clickedCoupon.isChecked());
                }
            }
        }
        return billingCouponList;
    }

    /**
     * True only when the usable coupons hold at least one CouponInfo in total; false for null or
     * empty input, or when every coupon list is empty.
     */
    public boolean hasCoupon(@Nullable List<UsableCoupon> usableCouponList) {
        if (CollectionUtils.isEmpty(usableCouponList)) {
            return false;
        }

        int allCouponSize = 0;
        for (UsableCoupon usableCoupon : usableCouponList) {
            List<CouponInfo> couponInfoList = usableCoupon.getCouponList();
            if (CollectionUtils.isEmpty(couponInfoList)) {
                continue;
            }
            allCouponSize += couponInfoList.size();
        }

        return allCouponSize > 0;
    }

    /**
     * Does nothing when no dialog was ever built or the dialog is not attached. Uses the
     * state-loss-tolerant dismiss.
     */
    public void hidePurchaseLoadingDialog() {
        if (purchaseLoadingDialog == null) {
            return;
        }

        if (purchaseLoadingDialog.isAdded()) {
            purchaseLoadingDialog.dismissAllowingStateLoss();
        }
    }

    public boolean isCouponExceedConstraintSize() {
        // Compares the full list, empty coupon included, with the limit. For example, 4 entries
        // with an empty coupon against a limit of 3 gives true.
        return billingCouponList.size() > getConstraintSize();
    }

    public boolean isMultiplePurchaseProduct(@NonNull NPayPurchaseModel nPayPurchaseModel) {
        // True for two or more models, free ones included.
        return getPurchaseProductSize(nPayPurchaseModel) >= 2;
    }

    public void requestInsufficientCashCharge(CashTicketUiModel insufficientCashTicket) {
        insufficientChargingCashTicketResult.setValue(insufficientCashTicket);
    }

    /**
     * Publishes the loading model before the network call; neither callback hides the dialog.
     * Failures publish null, and response errors also go to the listener set earlier.
     */
    public void requestPurchase(@NonNull NPayPurchaseModel nPayPurchaseModel, List<BillingCoupon> selectedBillingCouponList) {
        showPurchaseLoadingDialog();

        // The selected coupons are put into the request built by NPayUtils.
        final PurchaseRequest purchaseRequest = NPayUtils.createPurchaseRequest(nPayPurchaseModel, selectedBillingCouponList);
        PaymentApiV2Client.INSTANCE.getApi().requestPurchaseItems(purchaseRequest)
            .enqueue(new OnRetrofitCallback<BaseModel<PurchaseProductResult>>(onResponseErrorListener) {
                @Override
                public void onFailure(@NonNull Throwable t) {
                    observablePurchaseProductListResult.setValue(null);
                }

                @Override
                public void onResponse(@NonNull BaseModel<PurchaseProductResult> purchaseProductResultBaseModel) {
                    observablePurchaseProductListResult.setValue(purchaseProductResultBaseModel.getResult());
                }
            });
    }

    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }

    /**
     * Dismisses an earlier dialog that is still attached, then builds a new one that cannot be
     * cancelled. Nothing here calls show; the dialog is published wrapped in a model marked as
     * shown, and whatever observes observableLoadingDialogUiModel displays it.
     */
    public void showPurchaseLoadingDialog() {
        if (purchaseLoadingDialog != null) {
            if (purchaseLoadingDialog.isAdded()) {
                purchaseLoadingDialog.dismissAllowingStateLoss();
            }
        }

        purchaseLoadingDialog = new LoadingDialog.Builder()
            .setCancelable(false)
            .setMessage(R.string.loading_purchase)
            .build();

        LoadingDialogUiModel loadingDialogUiModel = new LoadingDialogUiModel(purchaseLoadingDialog);
        loadingDialogUiModel.setShown(true);
        observableLoadingDialogUiModel.setValue(loadingDialogUiModel);
    }
}
