/*
 * Shows paged category products in a grid. Each holder is built with the category, filter and
 * click listener given to the constructor, and then bound only with the product it shows. Every
 * change callback from the paged list is checked against PAGE_SIZE. A change that falls in the
 * first page triggers a full notifyDataSetChanged, and a later one goes to the base adapter's
 * per-item handling.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.base.databinding.LayoutCategoryProductItemBinding;
import com.nhn.android.navertv.base.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.ui.adapter.holder.GridCategoryProductViewHolder;
import com.nhn.android.navertv.base.ui.model.CategoryProductUiModel;
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter;

public class ProductListPagedAdapter extends BasePagedListAdapter<CategoryProductUiModel, GridCategoryProductViewHolder> {

    // 첫 페이지 범위 안의 변경은 목록 전체를 다시 그린다.
    private static final int PAGE_SIZE = 24;

    /**
     * These three are handed to every holder in onCreateViewHolder, so they stay fixed for the
     * adapter's lifetime.
     */
    private final CategoryUiModel categoryUiModel;
    private final CategoryFilter categoryFilter;
    private final ProductClickListener productClickListener;

    public ProductListPagedAdapter(@NonNull CategoryUiModel categoryUiModel, @NonNull CategoryFilter categoryFilter, @NonNull ProductClickListener productClickListener) {
        this.categoryUiModel = categoryUiModel;
        this.categoryFilter = categoryFilter;
        this.productClickListener = productClickListener;
    }

    @Override
    protected void onPageItemChanged(int position, int count, @Nullable Object payload) {

        // A change counts as first-page when it ends inside it. For example, position 0 with count
        // 24 gives 24, which is a full redraw, while position 20 with count 10 gives 30, which
        // goes to the base adapter.
        if (position + count <= PAGE_SIZE) {
            notifyDataSetChanged();
        } else {
            super.onPageItemChanged(position, count, payload);
        }
    }

    @Override
    protected void onPageItemInserted(int position, int count) {

        // Inserts are judged by their start alone, so an insert at 24 redraws everything while one
        // at 25 is passed on, whatever the count.
        if (position <= PAGE_SIZE) {
            notifyDataSetChanged();
        } else {
            super.onPageItemInserted(position, count);
        }
    }

    @Override
    protected void onPageItemMoved(int fromPosition, int toPosition) {

        // Only the source position is checked, so a move from 30 to 0 goes to the base adapter.
        if (fromPosition <= PAGE_SIZE ) {
            notifyDataSetChanged();
        } else {
            super.onPageItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    protected void onPageItemRemoved(int position, int count) {

        // As with inserts, a removal starting at 24 or earlier redraws the whole list regardless
        // of count.
        if (position <= PAGE_SIZE) {
            notifyDataSetChanged();
        } else {
            super.onPageItemRemoved(position, count);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GridCategoryProductViewHolder holder, int position) {
        CategoryProductUiModel item = getItem(position);

        // A missing item and an item without a product both call bind with null instead of
        // skipping it, so every position gets a bind call.
        if (item == null || item.getHomeProduct() == null) {
            holder.bind(null);
        } else {
            holder.bind(item.getHomeProduct());
        }
    }

    @NonNull
    @Override
    public GridCategoryProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutCategoryProductItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_category_product_item,
                parent,
                false);
        return new GridCategoryProductViewHolder(binding, productClickListener, categoryUiModel, categoryFilter);
    }
}
