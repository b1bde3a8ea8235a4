/*
 * Lists other products as tappable poster cards with a title, a membership icon and badges, and
 * forwards a tap to the ProductClickListener given at construction. Rows are compared by product
 * name for identity and by poster URL for content.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.databinding.LayoutOtherProductItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.membership.MembershipManager;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.utils.StringUtils;

public class OtherProductRecyclerAdapter extends BaseRecyclerAdapter<BaseProduct, OtherProductRecyclerAdapter.ViewHolder> {
    private static final int INVALID_RES_ID = -1;

    private final ProductClickListener productClickListener;

    public OtherProductRecyclerAdapter(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    boolean areItemsTheSame(@NonNull BaseProduct oldItem, @NonNull BaseProduct newItem) {
        // Identity by name means two products that share a name count as one item, and a renamed
        // product counts as a new item.
        return StringUtils.equals(oldItem.getProductName(), newItem.getProductName());
    }

    @Override
    boolean areContentsTheSame(@NonNull BaseProduct oldItem, @NonNull BaseProduct newItem) {
        // Only the poster URL counts as content, so a change in title or badges alone is not
        // reported as changed content.
        return StringUtils.equals(oldItem.getPosterUrl(), newItem.getPosterUrl());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutOtherProductItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_other_product_item, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutOtherProductItemBinding binding = holder.binding;
        // This is set before the null check, so even a row with a missing item gets the
        // accessibility type.
        holder.binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);
        BaseProduct item = getItem(position);
        // A null item leaves the rest of the recycled row as it was last bound.
        if (item == null) {
            return;
        }
        binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(item.getPosterUrl(), PhotoInfra.Size.F200_286));
        binding.posterTitle.setText(item.getProductName());
        // The icon needs both voucher support on the product and vouchers held by the current
        // member. INVISIBLE rather than GONE keeps the icon's space, so the card layout does not
        // shift.
        binding.membershipIcon.setVisibility(item.isSupportVoucher() && MembershipManager.INSTANCE.getHasVouchers() ? View.VISIBLE : View.INVISIBLE);

        // An id of 0 means no adult badge: setBackgroundResource(0) clears the background, and the
        // view is hidden.
        int adultResId = item.getAdultResForPosterBadge();
        binding.adultPosterBadge.setBackgroundResource(adultResId);
        binding.adultPosterBadge.setVisibility(adultResId == 0 ? View.GONE : View.VISIBLE);
        // The caption or dubbing badge only swaps its background; its visibility is not changed
        // here.
        binding.captionOrDubbing.setBackgroundResource(item.getCaptionOrDubbingResForPosterBadge());
        // The listener captures this position's item and is replaced on every bind.
        binding.otherProductContainer.setOnClickListener(OnSingleClickListener.wrap(view -> onProductClicked(item, view)));

        binding.executePendingBindings();
    }

    private void onProductClicked(BaseProduct product, View view) {
        if (productClickListener != null) {
            productClickListener.onClick(product);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutOtherProductItemBinding binding;

        public ViewHolder(LayoutOtherProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
