/*
 * Holds constants and helpers for the NPay flow: extra keys, app and platform identifiers, and the
 * three result codes NPayActivity returns to its caller. createInsufficientChargingCashIntent
 * builds an ACTION_VIEW intent for NPayWebBrowser that carries the URL and the cash to charge.
 * createPurchaseRequest turns a purchase model and the selected coupons into a PurchaseRequest. It
 * relies on getAllocatedCouponMap, which gives each item at most one coupon and uses each coupon
 * for at most one item.
 */
package com.nhn.android.navertv.base.npay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseRequest;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseRequestItem;
import com.nhn.android.navertv.base.ui.model.NPayModel;
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.GroupBySorter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NPay 관련 유틸클래스
 */
public class NPayUtils {
    public static final String PLATFORM_TYPE = "VOD_ANDROID";
    public static final String APP_ID = "NVOD";

    public static final String ARGS_APP_ID = "appID";
    public static final String ARGS_CHARGE_CASH = "chargeCash";

    public static final String RESULT_NPAYMENT_COMPLETED_MODEL = "resultNPaymentCompletedModel";

    /**
     * Result codes passed to setResult by NPayActivity; only the succeed code comes with a data
     * intent holding RESULT_NPAYMENT_COMPLETED_MODEL.
     */
    public static final int RESULT_NPAY_BILLING_SUCCEED = 2201;
    public static final int RESULT_NPAY_BILLING_FAILED = 2202;
    public static final int RESULT_NPAY_BILLING_CANCELED = 2203;

    /**
     * 현금결제 화면 Intent 생성
     *
     * @param activity Activity
     * @param url URL
     * @param chargeCash 충전되어야 하는 현금
     * @return 현금결제 화면 Intent
     */
    public static Intent createInsufficientChargingCashIntent(final Activity activity,
                                                              final String url,
                                                              final int chargeCash) {
        // The app id and the cash to charge go in extras, while the URL becomes the intent data.
        final Intent intent = new Intent(activity, NPayWebBrowser.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(NPayUtils.ARGS_APP_ID, APP_ID);
        intent.putExtra(ARGS_CHARGE_CASH, chargeCash);
        intent.setData(Uri.parse(url));
        return intent;
    }

    /**
     * 최종 구매처리 API를 호출하기 위한 {@link PurchaseRequest} 객체를 생성
     *
     * @param nPayPurchaseModel 검증된 구매 상품 항목 리스트
     * @param selectedBillingCouponList 검증된 선택 쿠폰 항목 리스트
     * @return {@link PurchaseRequest} 객체
     */
    public static PurchaseRequest createPurchaseRequest(@NonNull final NPayPurchaseModel nPayPurchaseModel,
                                                        @Nullable final List<BillingCoupon> selectedBillingCouponList) {
        final List<PurchaseRequestItem> purchaseRequestItems = CollectionUtils.newArrayList();
        final Map<Integer, ApplicableCouponInfo> couponInfoMap = getAllocatedCouponMap(selectedBillingCouponList);
        // Each model in the purchase yields exactly one request item, with or without a coupon.
        final Collection<NPayModel> nPayModelList = nPayPurchaseModel.getNPayModelMap().values();

        for (final NPayModel nPayModel : nPayModelList) {
            final int itemSeq = nPayModel.getItemSeq();
            // The product price is narrowed to int before it is sent.
            final int price = (int) nPayModel.getProductPrice();

            // -1 marks no coupon, and the scan takes the first coupon value whose item sequence
            // matches. For example, with a map {10: coupon 500}, item 10 yields a three-argument
            // item with coupon 500 and item 11 a two-argument item.
            long couponNo = -1;
            for (final ApplicableCouponInfo coupon : couponInfoMap.values()) {
                if (coupon.getItemSeq() == itemSeq) {
                    couponNo = coupon.getCouponNo();
                    break;
                }
            }

            if (couponNo == -1) {
                purchaseRequestItems.add(new PurchaseRequestItem(price, itemSeq));
            } else {
                purchaseRequestItems.add(new PurchaseRequestItem(price, itemSeq, couponNo));
            }
        }

        return new PurchaseRequest(purchaseRequestItems);
    }

    /**
     * 쿠폰 정보 리스트를 상품수, 가격 순으로 정렬한 뒤 Map 형태로 변환
     *
     * @param selectedCouponInfoResultList 검증을 완료한 쿠폰 정보 리스트
     * @return Map<상품번호, 쿠폰정보>
     */
    @NonNull
    public static Map<Integer, ApplicableCouponInfo> getAllocatedCouponMap(@Nullable final List<BillingCoupon> selectedCouponInfoResultList) {
        final Map<Integer, ApplicableCouponInfo> couponInfoMap = new HashMap<>();
        // Empty or null input yields an empty map, so every item is then requested without a
        // coupon.
        if (CollectionUtils.isEmpty(selectedCouponInfoResultList)) {
            return couponInfoMap;
        }

        // The caller's list is sorted in place with the product-size and price comparators, and
        // coupons that come earlier claim items first.
        Collections.sort(selectedCouponInfoResultList, new GroupBySorter<>(
                new BillingCoupon.CompareProductSizeAsc(),
                new BillingCoupon.ComparePriceASC()
        ));

        for (final BillingCoupon couponInfoResult : selectedCouponInfoResultList) {
            final List<Integer> allocatedItemSeqList = couponInfoResult.getAllocatedItemSeqList();
            if (CollectionUtils.isEmpty(allocatedItemSeqList)) {
                continue;
            }

            // Each coupon takes the first item in its allocated list that no earlier coupon
            // claimed and whose applicable info exists and is not free, then stops. For example,
            // if coupon B with [10] sorts before coupon A with [10, 11], B takes 10 and A skips 10
            // and takes 11.
            for (final int allocatedItemSeq : allocatedItemSeqList) {
                final ApplicableCouponInfo coupon = couponInfoMap.get(allocatedItemSeq);
                if (coupon != null) {
                    continue;
                }

                final ApplicableCouponInfo applicableCouponInfo = couponInfoResult.getApplicableCouponInfoByItemSeq(allocatedItemSeq);
                if (applicableCouponInfo == null || applicableCouponInfo.isFree()) {
                    continue;
                }

                // 쿠폰 하나는 한 상품에만 적용
                couponInfoMap.put(allocatedItemSeq, applicableCouponInfo);
                break;
            }
        }
        return couponInfoMap;
    }
}
