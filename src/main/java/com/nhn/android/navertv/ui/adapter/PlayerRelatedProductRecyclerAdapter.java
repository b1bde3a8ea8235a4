/*
 * Lists related products as tappable posters, each with a poster badge plus adult and
 * caption-or-dubbing badges, and forwards taps to the ProductClickListener given at construction.
 * Rows are matched by product name and compared for content by poster URL.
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
import com.nhn.android.navertv.databinding.LayoutPlayerRelatedProductItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.utils.StringUtils;

public class PlayerRelatedProductRecyclerAdapter extends BaseRecyclerAdapter<BaseProduct, PlayerRelatedProductRecyclerAdapter.ViewHolder> {

    private final ProductClickListener productClickListener;

    public PlayerRelatedProductRecyclerAdapter (ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    boolean areItemsTheSame(@NonNull BaseProduct oldItem, @NonNull BaseProduct newItem) {
        // Same-name products count as one item, and only a new poster URL counts as changed
        // content.
        return StringUtils.equals(oldItem.getProductName(), newItem.getProductName());
    }

    @Override
    boolean areContentsTheSame(@NonNull BaseProduct oldItem, @NonNull BaseProduct newItem) {
        return StringUtils.equals(oldItem.getPosterUrl(), newItem.getPosterUrl());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutPlayerRelatedProductItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_player_related_product_item, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutPlayerRelatedProductItemBinding binding = holder.binding;
        holder.binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);
        BaseProduct item = getItem(position);
        binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(item.getPosterUrl(), PhotoInfra.Size.F180_258));
        // The tap target is the poster image itself, and the listener captures this position's
        // item.
        binding.posterImage.setOnClickListener(OnSingleClickListener.wrap(view -> onProductClicked(item, view)));
        // setHomeProduct takes only a HomeProduct, so any other BaseProduct subtype passes null to
        // it.
        binding.posterBadge.setHomeProduct(item instanceof HomeProduct ? (HomeProduct) item : null);
        // Both badges set their backgrounds from resource ids without changing visibility; an id
        // of 0 clears the background.
        binding.adultPosterBadge.setBackgroundResource(item.getAdultResForPosterBadge());
        binding.captionOrDubbing.setBackgroundResource(item.getCaptionOrDubbingResForPosterBadge());

        binding.executePendingBindings();
    }

    private void onProductClicked(BaseProduct product, View view) {
        // A null listener makes taps do nothing.
        if (productClickListener != null) {
            productClickListener.onClick(product);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutPlayerRelatedProductItemBinding binding;

        public ViewHolder(LayoutPlayerRelatedProductItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
