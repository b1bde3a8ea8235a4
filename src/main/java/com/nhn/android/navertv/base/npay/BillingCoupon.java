/*
 * Represents a billing coupon as a coupon number plus a list of per-item applicable infos, along
 * with a mutable checked flag. Most queries scan that list: they pick the lowest discounted price,
 * the earliest use end time and that entry's display string, or the item sequence numbers. The
 * three nested comparators sort coupons by these derived values. A sentinel number marks an
 * "empty" coupon built by the factory method, and equality ignores the checked flag.
 */
package com.nhn.android.navertv.base.npay;

import com.nhn.android.navertv.base.utils.CollectionUtils;

import annotation.NonNull;
import annotation.Nullable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class BillingCoupon {

    /**
     * Sentinel coupon number; isEmptyBillingCoupon compares against it.
     */
    public static final int EMPTY_COUPON_NO = -1;

    private final long couponNo;

    private final List<ApplicableCouponInfo> applicableCouponInfoList;

    /**
     * Selection state only; left out of equals and hashCode, so toggling it does not change a
     * coupon's identity in sets or maps.
     */
    private boolean checked;

    public static class ComparePriceASC implements Comparator<BillingCoupon> {
        @Override
        public int compare(BillingCoupon o1, BillingCoupon o2) {
            // Sorts by getMaxDiscountedPrice, which returns -1 for a coupon with no infos, so such
            // coupons come before any coupon with a price of 0 or more.
            return Long.compare(o1.getMaxDiscountedPrice(), o2.getMaxDiscountedPrice());
        }
    }

    public static class CompareUseEndTimeAsc implements Comparator<BillingCoupon> {
        @Override
        public int compare(BillingCoupon o1, BillingCoupon o2) {
            // Joda's DateTime(Object) treats null as the current time, so a coupon with no end
            // time sorts as if it ends right now.
            DateTime o1UseEndTime = new DateTime(o1.getMinUseEndTime());
            DateTime o2UseEndTime = new DateTime(o2.getMinUseEndTime());

            return Long.compare(o1UseEndTime.getMillis(), o2UseEndTime.getMillis());
        }
    }

    public static class CompareProductSizeAsc implements Comparator<BillingCoupon> {
        @Override
        public int compare(BillingCoupon o1, BillingCoupon o2) {
            // Sizes come from getAllocatedItemSeqList, which skips infos whose item sequence
            // lookup throws, so this can be smaller than the info count.
            return Integer.compare(o1.getAllocatedItemSeqList().size(), o2.getAllocatedItemSeqList().size());
        }
    }

    public BillingCoupon(long couponNo, List<ApplicableCouponInfo> applicableCouponInfoList) {
        this.couponNo = couponNo;
        this.applicableCouponInfoList = applicableCouponInfoList;
    }

    /**
     * Copies the checked flag as well, but equals still ignores it, so the copy equals the
     * original whatever its flag.
     */
    public BillingCoupon(@NonNull BillingCoupon billingCoupon) {
        this(billingCoupon.getCouponNo(), CollectionUtils.newArrayList(billingCoupon.getApplicableCouponInfoList()));

        this.checked = billingCoupon.checked;
    }

    /**
     * Uses EMPTY_COUPON_NO and an empty list, so getCouponTitle and getRemainDisplayDateTime
     * return "" and getMaxDiscountedPrice returns -1.
     */
    public static BillingCoupon createEmptyBillingCoupon(boolean checked) {
        BillingCoupon billingCoupon = new BillingCoupon(EMPTY_COUPON_NO, new ArrayList<ApplicableCouponInfo>());
        billingCoupon.setChecked(checked);

        return billingCoupon;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BillingCoupon)) {
            return false;
        }

        BillingCoupon paramBillingCoupon = (BillingCoupon) obj;
        // Matches on coupon number and list equality, which depends on
        // ApplicableCouponInfo.equals.
        if (couponNo == paramBillingCoupon.getCouponNo() && applicableCouponInfoList.equals(paramBillingCoupon.getApplicableCouponInfoList())) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(couponNo, applicableCouponInfoList);
    }

    @NonNull
    public List<Integer> getAllocatedItemSeqList() {
        List<Integer> list = new ArrayList<>();
        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
            // Any exception from one info is swallowed and that info is skipped. The remaining
            // sequence numbers keep their list order.
            try {
                list.add(applicableCouponInfo.getItemSeq());
            } catch (Exception e) {
                // ignore
            }
        }

        return list;
    }

    @Nullable
    public ApplicableCouponInfo getApplicableCouponInfoAtFirst() {
        // CollectionUtils decides emptiness here. Otherwise the first entry's position makes it
        // the coupon's representative for the title.
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return null;
        }

        return applicableCouponInfoList.get(0);
    }

    @Nullable
    public ApplicableCouponInfo getApplicableCouponInfoByItemSeq(int itemSeq) {
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return null;
        }

        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
            // Returns the first match, so if two infos share an itemSeq, the later one is never
            // returned.
            if (applicableCouponInfo.getItemSeq() == itemSeq) {
                return applicableCouponInfo;
            }
        }

        return null;
    }

    public List<ApplicableCouponInfo> getApplicableCouponInfoList() {
        return applicableCouponInfoList;
    }

    public long getCouponNo() {
        return couponNo;
    }

    public String getCouponTitle() {
        ApplicableCouponInfo applicableCouponInfo = getApplicableCouponInfoAtFirst();
        if (applicableCouponInfo == null) {
            return "";
        }

        return applicableCouponInfo.getCouponName();
    }

    // Returns the lowest discounted price among the applicable infos, or -1 if there are none.
    public long getMaxDiscountedPrice() {
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return -1;
        }

        long maxDiscountedPrice = -1;

        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
            long nowDiscountedPrice = applicableCouponInfo.getDiscountedPrice();
            // The -1 start doubles as "none seen yet". For prices 500, 300 and 400, the value goes
            // 500, then 300, and stays 300.
            if (maxDiscountedPrice == -1 || nowDiscountedPrice < maxDiscountedPrice) {
                maxDiscountedPrice = nowDiscountedPrice;
            }
        }

        return maxDiscountedPrice;
    }

    @Nullable
    public DateTime getMinUseEndTime() {
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return null;
        }

        DateTime minUseEndTime = null;
        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
            DateTime nowUseEndTime = applicableCouponInfo.getUseEndTime();
            // Infos without an end time are ignored, so the result is null if every info lacks
            // one.
            if (nowUseEndTime == null) {
                continue;
            }

            if (minUseEndTime == null) {
                minUseEndTime = nowUseEndTime;
            } else if (nowUseEndTime.isBefore(minUseEndTime)) {
                minUseEndTime = nowUseEndTime;
            }
        }

        return minUseEndTime;
    }

    @NonNull
    public String getRemainDisplayDateTime() {
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return "";
        }

        DateTime minUseEndTime = null;
        String remainDisplayDateTime = "";
        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
            DateTime nowUseEndTime = applicableCouponInfo.getUseEndTime();
            if (nowUseEndTime == null) {
                continue;
            }

            if (minUseEndTime == null) {
                minUseEndTime = nowUseEndTime;
                // The string is taken from the same entry that sets the minimum. For end times of
                // 10th, 5th and 5th, the first 5th entry's string is kept. The result is "" when
                // no info has an end time.
                remainDisplayDateTime = applicableCouponInfo.getRemainDisplayDateTime();
            } else if (nowUseEndTime.isBefore(minUseEndTime)) {
                minUseEndTime = nowUseEndTime;
                remainDisplayDateTime = applicableCouponInfo.getRemainDisplayDateTime();
            }
        }

        return remainDisplayDateTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEmptyBillingCoupon() {
        return this.couponNo == EMPTY_COUPON_NO;
    }

    public boolean isSingleUseCoupon() {
        // True only for exactly one info. An empty list gives false.
        if (CollectionUtils.isNotEmpty(applicableCouponInfoList) && applicableCouponInfoList.size() == 1) {
            return true;
        }

        return false;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
