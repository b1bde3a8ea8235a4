/*
 * Shows categories as icon-and-label rows and relies on BaseRecyclerAdapter's diffing to update
 * the list. Channel and brand categories get large, rounded icons. A click stores the row's
 * Category in the clicked view's tag and passes the view to an optional shared click listener.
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
import com.nhn.android.navertv.constants.CategoryType;
import com.nhn.android.navertv.databinding.LayoutCategoryItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.category.Category;
import com.nhn.android.navertv.utils.StringUtils;

public class CategoryItemAdapter extends BaseRecyclerAdapter<Category, CategoryItemAdapter.CategoryViewHolder> {

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final LayoutCategoryItemBinding binding;

        public CategoryViewHolder(final LayoutCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final View.OnClickListener onCategoryClickListener;
    private final CategoryType categoryType;

    public CategoryItemAdapter(@Nullable final View.OnClickListener onCategoryClickListener,
                               final CategoryType categoryType) {
        super();
        this.onCategoryClickListener = onCategoryClickListener;
        this.categoryType = categoryType;
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder, final int position) {
        final Category data = getItem(position);
        final LayoutCategoryItemBinding binding = holder.binding;
        binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);
        binding.setIsLargeIcon(isCategoryIconLarge());
        binding.setIsRoundedIcon(isCategoryIconRounded());

        // A blank thumbnail URL is replaced with an empty string before it is given to the image
        // view.
        final String thumbnailUrl = StringUtils.isBlank(data.getThumbnailUrl()) ? "" : data.getThumbnailUrl();

        binding.categoryImage.setImageURI(thumbnailUrl);
        binding.categoryLabel.setText(data.getCategoryName());
        // The click handler is wrapped with OnSingleClickListener and rebound on every bind, so it
        // carries the Category of the current row.
        binding.categoryContainer.setOnClickListener(OnSingleClickListener.wrap(v -> onCategoryClicked(data, v)));

        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final LayoutCategoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_category_item, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    boolean areItemsTheSame(@NonNull final Category oldItem, @NonNull final Category newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    boolean areContentsTheSame(@NonNull final Category oldItem, @NonNull final Category newItem) {
        return StringUtils.equals(oldItem.getCategoryName(), newItem.getCategoryName());
    }

    private void onCategoryClicked(final Category category, final View v) {
        // With no listener a click does nothing. Otherwise the Category is placed in the view's
        // tag, so one listener can serve every row and read the Category back.
        if (onCategoryClickListener != null) {
            v.setTag(category);
            onCategoryClickListener.onClick(v);
        }
    }

    /**
     * CHANNEL and BRAND give large icons, and isCategoryIconRounded checks the same two types.
     */
    private boolean isCategoryIconLarge() {
        return categoryType == CategoryType.CHANNEL || categoryType == CategoryType.BRAND;
    }

    private boolean isCategoryIconRounded() {
        return categoryType == CategoryType.CHANNEL || categoryType == CategoryType.BRAND;
    }
}
