/*
 * Models one billing coupon as a number plus the list of item entries it applies to, with a flag
 * for whether the user selected it in the UI. Query methods scan that list to find the items it
 * covers, the lowest discounted price, the earliest end time and that entry's remaining-time text.
 * The nested comparators sort coupons by those results. An empty coupon uses EMPTY_COUPON_NO and
 * an empty list. Equality and hash use only the number and the list, not the checked flag.
 */
package com.nhn.android.navertv.npay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 청구쿠폰
 */
public class BillingCoupon {
    /**
     * Marks a coupon with no real number; isEmptyBillingCoupon tests for it.
     */
    public static final int EMPTY_COUPON_NO = -1;
    private long couponNo;

    /**
     * 쿠폰이 적용된 staff 아이템 목록
     */
    private List<ApplicableCouponInfo> applicableCouponInfoList;

    /**
     * 청구쿠폰 선택 여부 - UI상에서 사용자가 선택한 쿠폰인지 저장
     */
    private boolean checked;

    /**
     * Stores the given list reference as it is, so later changes by the caller show through;
     * checked starts false.
     */
    public BillingCoupon(long couponNo, List<ApplicableCouponInfo> applicableCouponInfoList) {
        this.couponNo = couponNo;
        this.applicableCouponInfoList = applicableCouponInfoList;
    }

    /**
     * Builds the empty coupon with an empty list, so list queries give their empty results: -1,
     * null or "".
     */
    public static BillingCoupon createEmptyBillingCoupon(final boolean checked) {
        final BillingCoupon result = new BillingCoupon(EMPTY_COUPON_NO, new ArrayList<ApplicableCouponInfo>());
        result.setChecked(checked);
        return result;
    }

    /**
     * BillingCoupon 비교는 couponNo와 applicableCouponInfoList만 따진다.
     */
    @Override
    public boolean equals(Object object) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(object instanceof BillingCoupon)) {
            return false;
        }

        BillingCoupon otherCoupon = (BillingCoupon) object;
        // Unlike hashCode, this reads this coupon's list without a null check.
        return (couponNo == otherCoupon.getCouponNo() && applicableCouponInfoList.equals(otherCoupon.getApplicableCouponInfoList()));
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit number into an int by XOR of its two halves. For the empty coupon, -1
        // folds to 0, and an empty ArrayList hashes to 1, so the result is 31*0+1 = 1.
        int result = (int) (couponNo ^ (couponNo >>> 32));
        result = 31 * result + (applicableCouponInfoList != null ? applicableCouponInfoList.hashCode() : 0);
        return result;
    }

    /**
     * 본 청구쿠폰과 연결된 staff ID 리스트
     * @return staff ID (itemSeq) 리스트
     */
    @NonNull
    public List<Integer> getAllocatedItemSeqList() {
        final List<Integer> itemSeqList = new ArrayList<>();
        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
            // An exception from one entry is swallowed, so that entry is left out and the others
            // are still added.
            try {
                itemSeqList.add(applicableCouponInfo.getItemSeq());
            } catch (Exception e) {
            }
        }
        return itemSeqList;
    }

    @Nullable
    public ApplicableCouponInfo getApplicableCouponInfoAtFirst() {
        // A null or empty list gives null.
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return null;
        }

        return applicableCouponInfoList.get(0);
    }

    @Nullable
    public ApplicableCouponInfo getApplicableCouponInfoByItemSeq(final int itemSeq) {
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return null;
        }

        // Returns the first entry whose itemSeq matches; any later duplicates are never reached.
        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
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
        final ApplicableCouponInfo applicableCouponInfo = getApplicableCouponInfoAtFirst();
        if (applicableCouponInfo == null) {
            // The title comes only from the first entry; a coupon with no entries gives an empty
            // string.
            return "";
        }
        return applicableCouponInfo.getCouponName();
    }

    /**
     * Returns the lowest discountedPrice across the entries, or -1 when there are none; e.g.
     * prices 3000, 1500 and 2000 give 1500.
     */
    public long getMaxDiscountedPrice() {
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return -1;
        }

        long maxDiscountedPrice = -1;
        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
            final long discountedPrice = applicableCouponInfo.getDiscountedPrice();
            // -1 stands for "nothing yet", so the first entry always replaces it.
            if (maxDiscountedPrice == -1 || discountedPrice < maxDiscountedPrice) {
                maxDiscountedPrice = discountedPrice;
            }
        }
        return maxDiscountedPrice;
    }

    @Nullable
    public DateTime getMinUseEndTime() {
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return null;
        }

        DateTime resultDateTime = null;
        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
            final DateTime applicableUseEndTime = applicableCouponInfo.getUseEndTime();
            // Entries with a null end time are skipped; if every end time is null, the result is
            // null.
            if (applicableUseEndTime != null && (resultDateTime == null || applicableUseEndTime.isBefore(resultDateTime))) {
                resultDateTime = applicableUseEndTime;
            }
        }
        return resultDateTime;
    }

    @NonNull
    public String getRemainDisplayDateTime() {
        if (CollectionUtils.isEmpty(applicableCouponInfoList)) {
            return "";
        }

        // Finds the earliest non-null end time as getMinUseEndTime does and returns that entry's
        // display text. Because isBefore is strict, the first entry wins on ties.
        String resultRemainDisplayDateTime = "";
        DateTime resultDateTime = null;
        for (ApplicableCouponInfo applicableCouponInfo : applicableCouponInfoList) {
            final DateTime applicableUseEndTime = applicableCouponInfo.getUseEndTime();
            if (applicableUseEndTime == null) {
                continue;
            }

            if (resultDateTime == null) {
                resultRemainDisplayDateTime = applicableCouponInfo.getRemainDisplayDateTime();
                resultDateTime = applicableUseEndTime;
            } else if (applicableUseEndTime.isBefore(resultDateTime)) {
                resultRemainDisplayDateTime = applicableCouponInfo.getRemainDisplayDateTime();
                resultDateTime = applicableUseEndTime;
            }
        }
        return resultRemainDisplayDateTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEmptyBillingCoupon() {
        return (couponNo == BillingCoupon.EMPTY_COUPON_NO);
    }

    /**
     * 주문에 대한 단일 사용이 가능한 쿠폰인지 체크
     * @return 단일 사용 가능한 쿠폰이면 true, 아니면 false
     */
    public boolean isSingleUseCoupon() {
        // True only when the list has exactly one entry; the emptiness check also covers a null
        // list before size() is called.
        return (CollectionUtils.isNotEmpty(applicableCouponInfoList) && applicableCouponInfoList.size() == 1);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class CompareUseEndTimeAsc implements Comparator<BillingCoupon> {

        @Override
        public int compare(BillingCoupon lhs, BillingCoupon rhs) {
            // In Joda, new DateTime(null) is the current time, so a coupon with no end time sorts
            // as if it ends now.
            final DateTime lhsDateTime = new DateTime(lhs.getMinUseEndTime());
            final DateTime rhsDateTime = new DateTime(rhs.getMinUseEndTime());
            return Long.compare(lhsDateTime.getMillis(), rhsDateTime.getMillis());
        }
    }

    /**
     * Orders coupons by the number of collected item seqs, which is smaller than the list size
     * when an entry's getItemSeq throws.
     */
    public static class CompareProductSizeAsc implements Comparator<BillingCoupon> {
        @Override
        public int compare(BillingCoupon lhs, BillingCoupon rhs) {
            return Integer.compare(lhs.getAllocatedItemSeqList().size(), rhs.getAllocatedItemSeqList().size());
        }
    }

    /**
     * Compares lowest discounted prices; coupons with no entries give -1 and sort first.
     */
    public static class ComparePriceASC implements Comparator<BillingCoupon> {
        @Override
        public int compare(BillingCoupon lhs, BillingCoupon rhs) {
            return Long.compare(lhs.getMaxDiscountedPrice(), rhs.getMaxDiscountedPrice());
        }
    }

    /**
     * BillingCoupon copy constructor
     * @param billingCoupon 복사 대상 BillingCoupon (NotNull)
     */
    public BillingCoupon(@NonNull BillingCoupon billingCoupon) {
        // Uses the source's number and a list made by CollectionUtils.newArrayList, then copies
        // checked, which the two-argument constructor leaves false.
        this(billingCoupon.getCouponNo(), CollectionUtils.newArrayList(billingCoupon.getApplicableCouponInfoList()));
        this.checked = billingCoupon.checked;
    }
}
