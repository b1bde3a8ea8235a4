/*
 * Feeds HomeProduct items into grid cells built by GridCategoryProductViewHolder, which receives
 * the click listener when it is created and the product on each bind. Identity is the product
 * number and content is the product name.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.databinding.LayoutCategoryProductItemBinding;
import com.nhn.android.navertv.base.listener.ProductClickListener;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.ui.adapter.holder.GridCategoryProductViewHolder;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;

public class ProductMoreGridListPagerItemAdapter extends BaseRecyclerAdapter<HomeProduct, GridCategoryProductViewHolder> {
    private final ProductClickListener productClickListener;

    /**
     * The listener is required because every created holder is given it.
     */
    public ProductMoreGridListPagerItemAdapter(@NonNull ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    protected boolean areContentsTheSame(@NonNull HomeProduct oldItem, @NonNull HomeProduct newItem) {
        return StringUtils.equals(oldItem.getProductName(), newItem.getProductName());
    }

    @Override
    protected boolean areItemsTheSame(@NonNull HomeProduct oldItem, @NonNull HomeProduct newItem) {
        return oldItem.getProductNo() == newItem.getProductNo();
    }

    @NonNull
    @Override
    public GridCategoryProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutCategoryProductItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_category_product_item, parent, false);
        // All holders share this adapter's one listener; the two trailing constructor arguments
        // are passed as null.
        return new GridCategoryProductViewHolder(binding, productClickListener, null, null);
    }

    @Override
    public void onBindViewHolder(@NonNull GridCategoryProductViewHolder holder, int position) {
        final HomeProduct product = getItem(position);
        // A null item reaches the holder as null, so the holder decides how an empty cell looks.
        if (product == null) {
            holder.bind(null);
        } else {
            holder.bind(product);
        }
    }
}
