/*
 * Lists the user's coupons with one footer row that holds an add-coupon button, and creates the
 * empty and network-error states for the MyRecyclerViewAdapter base. Coupon rows and the footer
 * report clicks to a required OnMyCouponItemClickListener, which is also given to the error view;
 * the empty view gets no listener. Layout ids double as view types, which links getItemViewTypeEx
 * to onCreateViewHolderEx.
 */
package com.nhn.android.navertv.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.g0;
import androidx.annotation.h0;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.LayoutCouponFooterItemBinding;
import com.nhn.android.navertv.databinding.LayoutCouponItemBinding;
import com.nhn.android.navertv.listener.OnMyCouponItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCoupon;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

public class MyCouponRecyclerViewAdapter extends MyRecyclerViewAdapter<MyCoupon, BindViewHolder> {

    @g0
    private final OnMyCouponItemClickListener onMyCouponItemClickListener;

    /**
     * Both base flags are passed as true. The listener is declared non-null, and the holders call
     * it without checking.
     */
    public MyCouponRecyclerViewAdapter(@g0 OnMyCouponItemClickListener onMyCouponItemClickListener) {
        super(true, true);

        this.onMyCouponItemClickListener = onMyCouponItemClickListener;
    }

    /**
     * A footer row is always counted, whatever the number of coupons.
     */
    @Override
    public int getFooterItemCount() {
        return 1;
    }

    @Override
    public int getItemViewTypeEx(int position) {
        // The last position is the footer. For example, if getItemCount is 4, position 3 is the
        // footer and positions 0 to 2 are coupon rows.
        if (getFooterItemCount() > 0 && position == getItemCount() - 1) {
            return R.layout.layout_coupon_footer_item;
        }

        return R.layout.layout_coupon_item;
    }

    @Override
    public void onBindErrorViewHolder(@g0 BindViewHolder holder, int position) {
        ((StubViewHolder) holder).bind(null);
    }

    @Override
    public void onBindViewHolderEx(@g0 BindViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case R.layout.layout_coupon_item:
                ((ViewHolder) holder).bind(getItem(position));
                break;
            case R.layout.layout_coupon_footer_item:
                ((FooterViewHolder) holder).bind(getRealItemCount());
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the error view, the empty coupon view is given no listener, so it reports no clicks
     * to this adapter.
     */
    @Override
    public @g0
    BindViewHolder onCreateEmptyViewHolder(@g0 ViewGroup parent) {
        EmptyView emptyView = EmptyView.create(parent.getContext(), EmptyView.Type.COUPON);
        return new StubViewHolder(emptyView);
    }

    @Override
    public @g0
    BindViewHolder onCreateErrorViewHolder(@g0 ViewGroup parent) {
        NetworkErrorView networkErrorView = NetworkErrorView.create(parent.getContext());
        networkErrorView.setListener(onMyCouponItemClickListener);
        return new StubViewHolder(networkErrorView);
    }

    @Override
    public @g0
    BindViewHolder onCreateViewHolderEx(@g0 ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.layout.layout_coupon_item:
                return new ViewHolder(LayoutCouponItemBinding.inflate(layoutInflater, parent, false));
            case R.layout.layout_coupon_footer_item:
                return new FooterViewHolder(LayoutCouponFooterItemBinding.inflate(layoutInflater, parent, false));
            default:
                break;
        }

        // Unknown view types fall back to a blank view instead of throwing.
        return new StubViewHolder(new View(parent.getContext()));
    }

    private class ViewHolder extends BindViewHolder<MyCoupon> {
        private final LayoutCouponItemBinding binding;

        ViewHolder(@g0 LayoutCouponItemBinding binding) {
            super(binding);
            this.binding = binding;

            // The handler is attached once per holder and looks up the coupon by the current
            // adapter position at click time, so it follows the row after recycling or moves.
            itemView.setOnClickListener(OnSingleClickListener.wrap(this::onCouponClick));
        }

        private void onCouponClick(View v) {
            // -1 means the holder has no adapter position
            if (getAdapterPosition() != -1) {
                onMyCouponItemClickListener.onClick(getItem(getAdapterPosition()));
            }
        }

        @Override
        public void bind(@h0 MyCoupon item) {
            if (item == null) {
                return;
            }

            binding.setMyCoupon(item);
            binding.executePendingBindings();
        }
    }

    private class FooterViewHolder extends BindViewHolder<Integer> {
        private final LayoutCouponFooterItemBinding binding;

        FooterViewHolder(@g0 LayoutCouponFooterItemBinding binding) {
            super(binding);
            this.binding = binding;

            // The click handler sits on the add-coupon button, not on the whole footer row.
            binding.couponAddButton.setOnClickListener(OnSingleClickListener.wrap(this::onAddCouponClick));
        }

        private void onAddCouponClick(View v) {
            onMyCouponItemClickListener.onAddCouponButtonClick();
        }

        /**
         * Only the null check and executePendingBindings run; the count itself sets nothing on the
         * footer binding.
         */
        @Override
        public void bind(@h0 Integer itemCount) {
            if (itemCount == null) {
                return;
            }

            binding.executePendingBindings();
        }
    }
}
