/*
 * Shows billing coupons as a checkable list and turns each row click into a new list of check
 * states, which replaces the items through setItemList and is reported to the listener. Clicks are
 * resolved from the position tag set at bind time. Position 0 checks only itself, and other rows
 * go through the single or multiple selection rules. In multiple mode, a new check is refused once
 * the checked non-empty coupons reach paymentPossibleProductSize, or when a single-use coupon
 * clashes with the first selected one. When nothing real ends up checked, the empty coupon is
 * checked instead.
 */
package com.nhn.android.navertv.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.LayoutCouponListItemBinding;
import com.nhn.android.navertv.base.npay.ApplicableCouponInfo;
import com.nhn.android.navertv.base.npay.BillingCoupon;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CouponRecyclerAdapter extends BaseRecyclerAdapter<BillingCoupon, CouponRecyclerAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutCouponListItemBinding binding;

        ViewHolder(LayoutCouponListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCouponSelectedListener {
        void onCouponSelected(@Nullable List<BillingCoupon> selectedCouponList);
    }

    /**
     * Receives the checked coupons after each click, or null when position 0 is chosen.
     */
    private final OnCouponSelectedListener onCouponSelectedListener;

    /**
     * When false, a click selects its coupon and clears the others. When true, clicks toggle and
     * several coupons may stay checked.
     */
    private boolean enableMultipleClick = false;
    /**
     * Upper bound on checked non-empty coupons in multiple mode; it stays 0 until the caller sets
     * it.
     */
    private int paymentPossibleProductSize;

    public CouponRecyclerAdapter(OnCouponSelectedListener onCouponSelectedListener) {
        this.onCouponSelectedListener = onCouponSelectedListener;
    }

    /**
     * 클릭된 쿠폰의 체크 상태를 반영한 새 리스트 생성
     */
    private List<BillingCoupon> createBillingCouponUpdatedList(int clickedPosition, boolean couponChecked) {
        // Edits happen on copies, so the items in the current list keep their old check state
        // until setItemList replaces them.
        List<BillingCoupon> billingCoupons = deepCopy(getItemList());
        for (int i = 0; i < billingCoupons.size(); i++) {
            BillingCoupon item = billingCoupons.get(i);
            // Empty coupons are cleared here and only get checked again by the fallback below.
            if (item.isEmptyBillingCoupon()) {
                item.setChecked(false);
                continue;
            }

            if (i == clickedPosition) {
                item.setChecked(couponChecked);
            } else if (!enableMultipleClick) {
                item.setChecked(false);
            }
        }

        // Example: in multiple mode with one box ticked, clicking it again unchecks it, the count
        // drops to 0, and the empty coupon becomes the selection.
        if (getCheckCount(billingCoupons) == 0) {
            // no selected coupon, selecting empty coupon
            for (BillingCoupon coupon : billingCoupons) {
                coupon.setChecked(coupon.isEmptyBillingCoupon());
            }
        }

        return billingCoupons;
    }

    /**
     * 쿠폰 리스트 deep copy
     */
    private List<BillingCoupon> deepCopy(List<BillingCoupon> sourceCouponInfoResultList) {
        List<BillingCoupon> targetCouponInfoList = new ArrayList<>();
        for (BillingCoupon sourceCouponInfoResult : sourceCouponInfoResultList) {
            targetCouponInfoList.add(new BillingCoupon(sourceCouponInfoResult));
        }

        return targetCouponInfoList;
    }

    /**
     * Leaves out empty coupons, so the no-coupon choice never counts toward the limit.
     */
    private int getCheckCount(@NonNull List<BillingCoupon> list) {
        int checkCount = 0;
        for (BillingCoupon coupon : list) {
            if (coupon.isEmptyBillingCoupon()) {
                continue;
            }

            if (coupon.isChecked()) {
                checkCount++;
            }
        }

        return checkCount;
    }

    private boolean getCouponChecked(CheckBox checkCoupon) {
        // Gives the new check state for a click. Single mode always checks, and multiple mode
        // inverts the box, so a ticked box yields false.
        return !enableMultipleClick || !checkCoupon.isChecked();
    }

    @Override
    protected boolean areItemsTheSame(@NonNull BillingCoupon oldItem, @NonNull BillingCoupon newItem) {
        // The check state is part of identity, so a coupon whose tick changed is not treated as
        // the same item as before.
        return (oldItem.getCouponNo() == newItem.getCouponNo()) && (oldItem.isChecked() == newItem.isChecked());
    }

    @Override
    protected boolean areContentsTheSame(@NonNull BillingCoupon oldItem, @NonNull BillingCoupon newItem) {
        return StringUtils.equals(oldItem.getCouponTitle(), newItem.getCouponTitle());
    }

    private boolean isExceedAssignedCoupon() {
        // Compares the current list, before the click is applied, using equality. With a limit of
        // 2 and two coupons checked, a third check is refused.
        return getCheckCount(getItemList()) == paymentPossibleProductSize;
    }

    private boolean isVerifyMultipleCheck(boolean couponChecked) {
        // True only for a check in multiple mode, so unchecking skips both the limit test and the
        // single-use test.
        return (enableMultipleClick) && (couponChecked);
    }

    /**
     * 클릭된 1회용 쿠폰이, 이미 선택된 첫 1회용 쿠폰과 같은 itemSeq 인지 확인한다.
     */
    private boolean isAlreadyAssignedSingleCoupon(int position) {
        BillingCoupon clickedCoupon = getItem(position);
        if (!clickedCoupon.isSingleUseCoupon()) {
            return false;
        }

        ApplicableCouponInfo clickedApplicableCouponInfo = clickedCoupon.getApplicableCouponInfoAtFirst();
        if (clickedApplicableCouponInfo == null) {
            return false;
        }

        // Only the first selected single-use coupon that has applicable info is compared. The loop
        // returns on it whether or not the itemSeq values match.
        for (BillingCoupon selectedCoupon : getSelectedCouponList()) {
            if (!selectedCoupon.isSingleUseCoupon()) {
                continue;
            }

            ApplicableCouponInfo selectedApplicableCouponInfo = selectedCoupon.getApplicableCouponInfoAtFirst();
            if (selectedApplicableCouponInfo == null) {
                continue;
            }

            // 같은 itemSeq 에 이미 선택된 쿠폰
            return (clickedApplicableCouponInfo.getItemSeq() == selectedApplicableCouponInfo.getItemSeq());
        }

        return false;
    }

    /**
     * 쿠폰 항목 클릭 처리
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CheckBox checkBox = view.findViewById(R.id.check_coupon);
            if (checkBox == null) {
                return;
            }

            int position = (int) view.getTag();
            // Position 0 bypasses the rules below: only it is checked, every other coupon is
            // cleared, and the listener gets null rather than a list.
            if (position == 0) {
                // position 0 selected: check it only and uncheck all other coupons
                List<BillingCoupon> updatedCouponList = deepCopy(getItemList());
                for (int i = 0; i < updatedCouponList.size(); i++) {
                    updatedCouponList.get(i).setChecked((i == position));
                }
                setItemList(updatedCouponList);
                onCouponSelectedListener.onCouponSelected(null);

            } else {
                // Decided from the checkbox before it is updated, so the limit checks see the
                // state from before this click.
                final boolean couponChecked = getCouponChecked(checkBox);
                if (isVerifyMultipleCheck(couponChecked)) {
                    if (isExceedAssignedCoupon()) { // 즉, 체크가능 갯수에 도달한 경우
                        NToast.showShort(R.string.billing_coupon_exceed_to_selected);
                        return;

                    } else if (isAlreadyAssignedSingleCoupon(position)) {
                        NToast.showShort(R.string.billing_coupon_alreay_assigned_single_coupon);
                        return;
                    }
                }

                // update
                checkBox.setChecked(couponChecked);
                // The rebuilt list becomes the adapter's items and is filtered below. The listener
                // therefore gets the new copies, which may be only the empty fallback coupon.
                List<BillingCoupon> billingCouponList = createBillingCouponUpdatedList(position, couponChecked);
                setItemList(billingCouponList);

                // 현재 체크 된 쿠폰들만 필터링
                List<BillingCoupon> filteredList = new ArrayList<>();
                for (BillingCoupon coupon : billingCouponList) {
                    if (coupon.isChecked()) {
                        filteredList.add(coupon);
                    }
                }

                onCouponSelectedListener.onCouponSelected(filteredList);
            }
        }
    };

    public List<BillingCoupon> getSelectedCouponList() {
        List<BillingCoupon> selectedCouponList = new ArrayList<>();
        for (BillingCoupon coupon : getItemList()) {
            if (coupon.isChecked()) {
                selectedCouponList.add(coupon);
            }
        }
        return selectedCouponList;
    }

    public void setEnableMultipleClick(boolean enableMultipleClick) {
        this.enableMultipleClick = enableMultipleClick;
    }

    public void setPaymentPossibleProductSize(int paymentPurchaseProductSize) {
        this.paymentPossibleProductSize = paymentPurchaseProductSize;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        LayoutCouponListItemBinding binding = viewHolder.binding;

        BillingCoupon item = getItem(position);

        Context context = binding.getRoot().getContext();
        // The empty coupon number shows the fixed not-selected string, and other titles are
        // concatenated onto an empty string to make a String.
        String title = (item.getCouponNo() == BillingCoupon.EMPTY_COUPON_NO) ? context.getString(R.string.not_select_coupon) : "" + item.getCouponTitle();

        // The click listener casts the container's tag to int, so the tag has to be set here
        // before any click can be handled.
        binding.checkCoupon.setTag(position);
        binding.checkCoupon.setChecked(item.isChecked());

        binding.couponTitle.setText(title);
        binding.couponTitle.setSelected(item.isChecked());

        binding.setRemainDisplayDateTime(item.getRemainDisplayDateTime());

        binding.couponContainer.setTag(position);
        // One shared listener serves all rows and tells them apart only by the tag set above.
        binding.couponContainer.setOnClickListener(onClickListener);

        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        LayoutCouponListItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_coupon_list_item, parent, false);

        return new ViewHolder(binding);
    }

}
