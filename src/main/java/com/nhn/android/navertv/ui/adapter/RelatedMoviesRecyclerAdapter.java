/*
 * Lists related products as rows, each with a title, a purchase or rental text and an optional
 * caption or dubbing tag. Rows are matched by product name and counted as unchanged when their
 * product type matches. Taps go through OnSingleClickListener to an optional ProductClickListener.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.ContentsTag;
import com.nhn.android.navertv.databinding.LayoutRelatedMovieItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Collections;

public class RelatedMoviesRecyclerAdapter extends BaseRecyclerAdapter<BaseProduct, RelatedMoviesRecyclerAdapter.ViewHolder> {
    
    @Nullable
    private final ProductClickListener productClickListener;

    public RelatedMoviesRecyclerAdapter(@Nullable ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    protected boolean areItemsTheSame(@NonNull BaseProduct oldItem, @NonNull BaseProduct newItem) {
        // The name is the identity, so two products sharing a name are treated as the same row by
        // the diff.
        return StringUtils.equals(oldItem.getProductName(), newItem.getProductName());
    }

    @Override
    protected boolean areContentsTheSame(@NonNull BaseProduct oldItem, @NonNull BaseProduct newItem) {
        return StringUtils.equals(oldItem.getProductType(), newItem.getProductType());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutRelatedMovieItemBinding binding = holder.binding;
        // The accessibility type is set before the null check, so an empty row still has it.
        binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);
        BaseProduct item = getItem(position);
        if (item == null)
            return;

        // The listener is set again on every bind so it captures this row's product.
        binding.realtedMoviesItemContainer.setOnClickListener(OnSingleClickListener.wrap(v -> {
            dispatchProductClicked(item, v);
        }));

        ContentsTag.Type type = null;
        // Caption is checked first: a product that is both captioned and dubbed gets the subtitle
        // tag only.
        if (item.isCaption()) {
            type = ContentsTag.Type.RELATED_CONTENTS_SUBTITLE;
        } else if (item.isDubbing()) {
            type = ContentsTag.Type.RELATED_CONTENTS_DUBBING;
        }

        if (type != null) {
            ContentsTag contentsTag = ContentsTag.newInstance(item.getSubtitleDubbingToText(), type);
            binding.relatedMovieTag.setTagBullets(Collections.singletonList(contentsTag));
            binding.relatedMovieTag.setVisibility(View.VISIBLE);
        } else {
            // The tag is hidden explicitly so a recycled row does not keep the previous product's
            // tag.
            binding.relatedMovieTag.setVisibility(View.GONE);
        }

        binding.relatedMovieTitle.setText(item.getProductName());
        binding.relatedMovieSaleLendingType.setText(item.getPurchaseRentalToText());

        // This applies pending data binding values, such as the accessibility type, right away
        // instead of on the next frame.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutRelatedMovieItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_related_movie_item, parent, false);
        return new ViewHolder(binding);
    }

    private void dispatchProductClicked(@NonNull BaseProduct product, View view) {
        // With no listener a tap does nothing.
        if (productClickListener != null) {
            productClickListener.onClick(product);
        }
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final LayoutRelatedMovieItemBinding binding;

        public ViewHolder(LayoutRelatedMovieItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
