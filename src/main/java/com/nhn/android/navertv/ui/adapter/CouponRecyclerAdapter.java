/*
 * Shows billing coupons as a checkable list and turns each tap into a new checked state that it
 * reports to the listener. A tap at position 0 is the '선택안함' (no coupon) entry and resets the
 * selection. Other taps are first checked against the payable product count and the single-use
 * coupon rule, then createBillingCouponUpdatedList builds a new list of copied items that
 * setItemList installs. The checked flags live on the BillingCoupon items, so each change works on
 * copies. setEnableMultipleClick picks radio-like single choice or multiple choice and should be
 * set before taps arrive.
 */
package com.nhn.android.navertv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.LayoutCouponListItemBinding;
import com.nhn.android.navertv.npay.ApplicableCouponInfo;
import com.nhn.android.navertv.npay.BillingCoupon;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponRecyclerAdapter extends BaseRecyclerAdapter<BillingCoupon, CouponRecyclerAdapter.ViewHolder> {

    /**
     * Called after each accepted tap with the checked coupons, or with null when the no-coupon
     * entry at position 0 was tapped.
     */
    public interface OnCouponSelectedListener {
        void onCouponSelected(@Nullable List<BillingCoupon> selectedCouponList);
    }

    /**
     * When false, a tap always checks the tapped coupon and clears every other one.
     */
    private boolean enableMultipleClick = false;  //다중 선택 가능 여부
    /**
     * Compared for equality with the checked count in isExceedAssignedCoupon. If it is left at 0,
     * an empty selection already counts as full, so every checking tap in multiple mode is
     * refused.
     */
    private int paymentPossibleProductSize; //결제 가능한 상품의 갯수
    private final OnCouponSelectedListener onCouponSelectedListener;

    public CouponRecyclerAdapter(OnCouponSelectedListener listener) {
        onCouponSelectedListener = listener;
    }

    /**
     * One listener shared by every row container. The row's position comes from the tag set in
     * onBindViewHolder, and a tapped view with no check_coupon box inside is ignored.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final CheckBox checkBox = view.findViewById(R.id.check_coupon);
            if (checkBox == null) {
                return;
            }

            // The container's tag is the Integer position set in onBindViewHolder, so the cast
            // relies on that bind having run before the click.
            final int checkedItemPosition = (int) view.getTag();

            // '선택안함' 항목 처리
            if (checkedItemPosition == 0) {
                // Only position 0 ends up checked. With three items, for example, the flags become
                // true, false, false.
                final List<BillingCoupon> checkedItem = deepCopy(getItemList());
                for (int i = 0; i < checkedItem.size(); i++) {
                    checkedItem.get(i).setChecked(i == checkedItemPosition);
                }
                setItemList(checkedItem);
                // null, rather than an empty list, tells the listener that no coupon is chosen.
                onCouponSelectedListener.onCouponSelected(null);
                return;
            }

            // In single mode this is always true, so a tap always selects. In multiple mode it is
            // the inverse of the box's current state, so the tap toggles it.
            final boolean checked = getCouponChecked(checkBox);

            // The limits apply only to a checking tap in multiple mode, so unchecking is never
            // blocked. In single mode the tap replaces the selection, so the count cannot grow.
            if (isVerifyMultipleCheck(checked)) {
                if (isExceedAssignedCoupon()) {
                    NToast.showShort(R.string.billing_coupon_exceed_to_selected);
                    return;
                }

                if (isAlreadyAssignedSingleCoupon(checkedItemPosition)) {
                    NToast.showShort(R.string.billing_coupon_alreay_assigned_single_coupon);
                    return;
                }
            }

            // '선택안함' 항목 제외한 나머지 Coupon 리스트의 상태를 갱신.
            checkBox.setChecked(checked);
            // The new state comes from the tapped position and the mode, applied to copies of the
            // current items.
            final List<BillingCoupon> updatedCouponList = createBillingCouponUpdatedList(checkedItemPosition, checked);
            setItemList(updatedCouponList);

            // If every coupon was unchecked, the fallback in createBillingCouponUpdatedList has
            // checked the no-coupon entry, so this list can contain only that entry.
            final List<BillingCoupon> checkedList = new ArrayList<>();

            for (BillingCoupon coupon : updatedCouponList) {
                if (coupon.isChecked()) {
                    checkedList.add(coupon);
                }
            }

            onCouponSelectedListener.onCouponSelected(checkedList);
        }
    };

    /**
     * '선택안함' 항목 제외한 나머지 Coupon 리스트의 가장 최신 상태를 가진 updated 리스트 생성하도록한다.
     * 리턴되는 updated List 는 항상 1개 이상의 아이템이 체크 상태를 유지한다.
     *
     * @param checkedItemPosition checked checkbox position
     * @param checked             coupon checked status
     * @return updated coupon list
     */
    private List<BillingCoupon> createBillingCouponUpdatedList(int checkedItemPosition, boolean checked) {
        // Works on copies so the adapter's current items keep their old flags until setItemList
        // replaces them.
        final List<BillingCoupon> updatedList = deepCopy(getItemList());
        for (int i = 0; i < updatedList.size(); i++) {
            final BillingCoupon billingCoupon = updatedList.get(i);

            // The no-coupon entry is always cleared here and can only be re-checked by the
            // fallback below.
            if (billingCoupon.isEmptyBillingCoupon()) {
                billingCoupon.setChecked(false);
                continue;
            }

            if (i == checkedItemPosition) {
                billingCoupon.setChecked(checked);
            } else {
                // Example with [none, A, B] and a tap on position 2: single mode gives false,
                // false, true, while multiple mode leaves A's flag as it was.
                if (!enableMultipleClick) {
                    // 체크된 아이템 제외하고 모두 해제한다.
                    billingCoupon.setChecked(false);
                }
            }
        }

        // 모든 아이템이 체크 해제된 상태라면, '선택안함' 을 체크상태로한다.
        if (getCheckCount(updatedList) == 0) {
            // Example: unchecking B when it is the only checked coupon leaves a count of 0, so the
            // list ends as true, false, false.
            for (BillingCoupon coupon : updatedList) {
                coupon.setChecked(coupon.isEmptyBillingCoupon());
            }
        }


        return updatedList;
    }

    /**
     * Returns true only when the tapped coupon is single-use and the first selected single-use
     * coupon that has applicable info points to the same item sequence. The loop breaks after
     * comparing that first such coupon.
     */
    private boolean isAlreadyAssignedSingleCoupon(int checkedItemPosition) {
        final BillingCoupon coupon = getItem(checkedItemPosition);

        boolean isAssigned = false;

        if (coupon.isSingleUseCoupon()) {
            final ApplicableCouponInfo couponInfo = coupon.getApplicableCouponInfoAtFirst();

            // A single-use coupon without applicable info is never treated as already assigned.
            if (couponInfo == null) {
                return false;
            }

            for (BillingCoupon item : getSelectedCouponList()) {
                if (!item.isSingleUseCoupon()) {
                    continue;
                }

                final ApplicableCouponInfo itemCouponInfo = item.getApplicableCouponInfoAtFirst();

                if (itemCouponInfo == null) {
                    continue;
                }

                if (couponInfo.getItemSeq() == itemCouponInfo.getItemSeq()) {
                    isAssigned = true;
                }

                break;
            }
        }

        return isAssigned;
    }

    /**
     * True only for a checking tap in multiple mode, which is the case where the limits are
     * checked.
     */
    private boolean isVerifyMultipleCheck(boolean state) {
        return enableMultipleClick && state;
    }

    private boolean getCouponChecked(CheckBox checkBox) {
        // 다중 선택 여부에 따라서 checkbox 상태가 다름
        return !enableMultipleClick || !checkBox.isChecked();
    }

    /**
     * Builds a new list of the current items whose flag is set, including the no-coupon entry when
     * it is checked. The items themselves are the adapter's own.
     */
    public List<BillingCoupon> getSelectedCouponList() {
        final List<BillingCoupon> checkedItemList = new ArrayList<>();

        for (BillingCoupon item : getItemList()) {
            if (item.isChecked()) {
                checkedItemList.add(item);
            }
        }

        return checkedItemList;
    }

    /**
     * Builds a new BillingCoupon from each item, so flags can be changed without touching the list
     * the adapter currently holds.
     */
    private List<BillingCoupon> deepCopy(List<BillingCoupon> source) {
        final List<BillingCoupon> target = new ArrayList<>();
        for (BillingCoupon item : source) {
            target.add(new BillingCoupon(item));
        }

        return target;
    }

    /**
     * Skips the no-coupon entry, so a list where only that entry is checked counts 0.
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

    /**
     * True exactly when the checked count equals the payable product count. For example, a size of
     * 3 with 3 coupons checked returns true, while 2 checked returns false.
     */
    private boolean isExceedAssignedCoupon() {
        final int checkedCount = getCheckCount(getItemList());
        return checkedCount == paymentPossibleProductSize;
    }

    public void setEnableMultipleClick(boolean enable) {
        enableMultipleClick = enable;
    }

    public void setPaymentPossibleProductSize(int size) {
        paymentPossibleProductSize = size;
    }

    @Override
    boolean areContentsTheSame(@NonNull BillingCoupon oldItem, @NonNull BillingCoupon newItem) {
        return StringUtils.equals(oldItem.getCouponTitle(), newItem.getCouponTitle());
    }

    /**
     * Because the checked flag is included, two coupons with the same number but a different check
     * state are not the same item.
     */
    @Override
    boolean areItemsTheSame(@NonNull BillingCoupon oldItem, @NonNull BillingCoupon newItem) {
        return oldItem.getCouponNo() == newItem.getCouponNo() && oldItem.isChecked() == newItem.isChecked();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LayoutCouponListItemBinding binding = holder.binding;
        final BillingCoupon coupon = getItem(position);
        final Context context = binding.getRoot().getContext();

        final String couponTitle;
        // A coupon number of -1 shows the not-selected label instead of a coupon title.
        if (coupon.getCouponNo() == -1) {
            couponTitle = context.getString(R.string.not_select_coupon);
        } else {
            couponTitle = "" + coupon.getCouponTitle();
        }

        // Both the checkbox and the container carry the position, but the click handler reads the
        // container's tag because the listener is set on the container.
        binding.checkCoupon.setTag(position);
        binding.checkCoupon.setChecked(coupon.isChecked());

        binding.couponTitle.setText(couponTitle);
        // The title's selected state follows the checked flag, so selector-based styling tracks
        // the choice.
        binding.couponTitle.setSelected(coupon.isChecked());

        // 남은 시간 uimodel 설정
        binding.setRemainDisplayDateTime(coupon.getRemainDisplayDateTime());

        binding.couponContainer.setTag(position);
        binding.couponContainer.setOnClickListener(onClickListener);
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutCouponListItemBinding binding = (LayoutCouponListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_coupon_list_item, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach its views without lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final private LayoutCouponListItemBinding binding;

        ViewHolder(LayoutCouponListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
