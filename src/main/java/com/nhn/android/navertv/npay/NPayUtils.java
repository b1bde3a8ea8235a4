/*
 * Builds the payment request sent for a purchase and opens the cash-charging web page.
 * createPurchaseRequest turns each NPayModel of a purchase into one request item, and adds a
 * coupon number when getAllocatedCouponMap has given that item a coupon. Both show methods start
 * NPayWebBrowser for a result with REQ_INSUFFICIENT_NPAY_CHARGING. NPayWebViewFragment later
 * finishes that activity with RESULT_NPAY_CHARGING_SUCCEED or RESULT_NPAY_CHARGING_CANCELED.
 */
package com.nhn.android.navertv.npay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.network.client.model.naverpay.PurchaseRequest;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseRequestItem;
import com.nhn.android.navertv.ui.model.NPayModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.GroupBySorter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NPayUtils {

    private static final String APP_ID = "NVOD";
    private static final String ARGS_APP_ID = "appID";
    public static final String ARGS_CHARGE_CASH = "chargeCash";
    public static final String PLATFORM_TYPE = "VOD_ANDROID";
    public static final int REQ_INSUFFICIENT_NPAY_CHARGING = 2000;
    public static final int REQ_NPAY = 2200;
    public static final int REQ_ONLY_NPAY_CHARGING = 2100;
    public static final int RESULT_NPAY_BILLING_CANCELED = 2203;
    public static final int RESULT_NPAY_BILLING_FAILED = 2202;
    public static final int RESULT_NPAY_BILLING_SUCCEED = 2201;
    public static final int RESULT_NPAY_CHARGING_CANCELED = 3001;
    public static final int RESULT_NPAY_CHARGING_SUCCEED = 3000;

    /**
     * Null or empty coupons give items with no coupon numbers, which is how NPayViewModel builds
     * its immediate purchase. Items follow the iteration order of the model map.
     */
    public static PurchaseRequest createPurchaseRequest(@NonNull NPayPurchaseModel purchaseModel, @Nullable List<BillingCoupon> billingCoupons) {
        List<PurchaseRequestItem> purchaseRequestItems = CollectionUtils.newArrayList();
        Map<Integer, ApplicableCouponInfo> allocatedCouponMap = getAllocatedCouponMap(billingCoupons);
        for (NPayModel payModel : purchaseModel.getNPayModelMap().values()) {
            int itemSeq = payModel.getItemSeq();
            // The float price is truncated, not rounded, so 1500.9 becomes 1500.
            int purchasePrice = (int) payModel.getProductPrice();

            // -1 means no coupon. The first allocated coupon whose own item sequence matches is
            // used, and the search stops there.
            long couponNo = -1;
            for (ApplicableCouponInfo couponInfo : allocatedCouponMap.values()) {
                if (couponInfo.getItemSeq() == itemSeq) {
                    couponNo = couponInfo.getCouponNo();
                    break;
                }
            }

            if (couponNo == -1) {
                purchaseRequestItems.add(new PurchaseRequestItem(purchasePrice, itemSeq));
            } else {
                purchaseRequestItems.add(new PurchaseRequestItem(purchasePrice, itemSeq, couponNo));
            }
        }

        return new PurchaseRequest(purchaseRequestItems);
    }

    /**
     * Gives each item at most one non-free coupon and lets each coupon take at most one item.
     * Example: after sorting, coupon A lists items 1 and 2 and coupon B lists items 1 and 3. A
     * takes item 1 and stops. B skips item 1, which is taken, and takes item 3. The result is {1:
     * A's info, 3: B's info}, and item 2 gets nothing. A null or empty list gives an empty map.
     */
    @NonNull
    public static Map<Integer, ApplicableCouponInfo> getAllocatedCouponMap(@Nullable List<BillingCoupon> billingCoupons) {
        Map<Integer, ApplicableCouponInfo> allocatedCouponMap = new HashMap<>();

        if (CollectionUtils.isEmpty(billingCoupons)) {
            return allocatedCouponMap;
        }

        // Sorts the caller's list in place, so coupons earlier in this order get first pick of
        // items. The order comes from the two BillingCoupon comparators combined by GroupBySorter.
        Collections.sort(billingCoupons, new GroupBySorter(new BillingCoupon.CompareProductSizeAsc(), new BillingCoupon.ComparePriceASC()));

        for (BillingCoupon billingCoupon : billingCoupons) {
            List<Integer> allocatedItemSeqList = billingCoupon.getAllocatedItemSeqList();
            if (CollectionUtils.isEmpty(allocatedItemSeqList)) {
                continue;
            }

            for (int itemSeq : allocatedItemSeqList) {
                ApplicableCouponInfo allocatedCouponInfo = allocatedCouponMap.get(itemSeq);
                if (allocatedCouponInfo != null) {
                    continue;
                }

                ApplicableCouponInfo selectedCouponInfo = billingCoupon.getApplicableCouponInfoByItemSeq(itemSeq);
                // Missing or free coupon info leaves the item open, so this coupon moves on to its
                // next item.
                if (selectedCouponInfo == null || selectedCouponInfo.isFree()) {
                    continue;
                }

                allocatedCouponMap.put(itemSeq, selectedCouponInfo);
                // Stops after one allocation, so a single coupon is never applied to two items.
                break;
            }
        }

        return allocatedCouponMap;
    }

    /**
     * The page URL travels as the intent data. NPayWebBrowser needs it and finishes at once
     * without it.
     */
    public static void showInsufficientChargingCashWebView(Activity activity, String pageUrl) {
        Intent intent = new Intent(activity, NPayWebBrowser.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(ARGS_APP_ID, APP_ID);
        intent.setData(Uri.parse(pageUrl));
        activity.startActivityForResult(intent, REQ_INSUFFICIENT_NPAY_CHARGING);
    }

    public static void showInsufficientChargingCashWebViewWithDialog(Activity activity, String pageUrl, int chargeCash) {
        Intent intent = new Intent(activity, NPayWebBrowser.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(ARGS_APP_ID, APP_ID);
        // The fragment returns a copy of this intent as result data, so chargeCash comes back to
        // the caller in onActivityResult.
        intent.putExtra(ARGS_CHARGE_CASH, chargeCash);
        intent.setData(Uri.parse(pageUrl));
        activity.startActivityForResult(intent, REQ_INSUFFICIENT_NPAY_CHARGING);
    }


}
