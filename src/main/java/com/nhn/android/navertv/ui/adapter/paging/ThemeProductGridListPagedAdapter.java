/*
 * Shows theme bundle products in a paged grid by unwrapping each ThemeBundleDetailUiModel to its
 * HomeProduct and handing it to GridCategoryProductViewHolder. Positions that have not loaded bind
 * null, so the holder keeps its placeholder. Every holder shares the one ProductClickListener
 * given to the constructor.
 */
package com.nhn.android.navertv.ui.adapter.paging;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.LayoutCategoryProductItemBinding;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.theme.detail.ThemeBundleDetailUiModel;
import com.nhn.android.navertv.ui.adapter.holder.GridCategoryProductViewHolder;

public class ThemeProductGridListPagedAdapter extends BasePagedListAdapter<ThemeBundleDetailUiModel, GridCategoryProductViewHolder> {
    private final ProductClickListener productClickListener;

    public ThemeProductGridListPagedAdapter(@NonNull ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull GridCategoryProductViewHolder holder, int position) {
        final ThemeBundleDetailUiModel item = getItem(position);

        // getItem returns null for positions the paged list has not loaded yet.
        if (item == null) {
            // null인 경우 Placeholder 그대로 노출
            holder.bind(null);
        } else {
            holder.bind(item.getHomeProduct());
        }
    }

    @NonNull
    @Override
    public GridCategoryProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutCategoryProductItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_category_product_item, parent, false);
        // Each holder gets the shared click listener; the last two constructor arguments are
        // always passed as null here.
        return new GridCategoryProductViewHolder(binding, productClickListener, null, null);
    }
}
