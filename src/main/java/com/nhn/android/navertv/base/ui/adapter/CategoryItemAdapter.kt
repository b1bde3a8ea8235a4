/*
 * Shows category entries as RecyclerView rows and reports taps on them. onCreateViewHolder
 * inflates a data-binding row, and onBindViewHolder passes the item at that position to
 * ViewHolder.bind, which sets the icon, label and click handler. The icon style depends on the
 * CategoryGroupType given at construction. Two rows count as the same item when their category
 * names match.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.constants.CategoryGroupType
import com.nhn.android.navertv.base.databinding.LayoutCategoryItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class CategoryItemAdapter(
    private val onCategoryClickListener: OnItemClickListener<CategoryDataUiModel>,
    private val categoryGroupType: CategoryGroupType
) : BaseRecyclerAdapter<CategoryDataUiModel, CategoryItemAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: LayoutCategoryItemBinding) :
        BindViewHolder<CategoryDataUiModel>(binding.root) {
        override fun bind(model: CategoryDataUiModel?) {
            // When the item is null, bind returns before touching any view.
            model ?: return

            binding.accessibilityElementType = AccessibilityElementType.VIEW_MORE
            // Both icon flags are true only for CHANNEL and BRAND, and both are false for every
            // other group type.
            binding.isLargeIcon = isCategoryIconLarge()
            binding.isRoundedIcon = isCategoryIconRounded()

            // A blank thumbnail URL is replaced with an empty string before it reaches the image
            // view.
            binding.categoryImage.setImageURI(if (StringUtils.isBlank(model.thumbnailUrl)) "" else model.thumbnailUrl)
            binding.categoryLabel.text = model.categoryName

            binding.categoryContainer.setOnSingleClickListener {
                onCategoryClickListener.onClick(model)
            }

            // Applies the binding variables set above, such as the icon flags and the
            // accessibility type, right away rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    private fun isCategoryIconLarge(): Boolean {
        return categoryGroupType == CategoryGroupType.CHANNEL || categoryGroupType == CategoryGroupType.BRAND
    }

    private fun isCategoryIconRounded(): Boolean {
        return categoryGroupType == CategoryGroupType.CHANNEL || categoryGroupType == CategoryGroupType.BRAND
    }

    /**
     * Because identity is the category name, two categories with equal names are treated as the
     * same row.
     */
    override fun areItemsTheSame(oldItem: CategoryDataUiModel, newItem: CategoryDataUiModel): Boolean {
        return oldItem.categoryName == newItem.categoryName
    }

    override fun areContentsTheSame(oldItem: CategoryDataUiModel, newItem: CategoryDataUiModel): Boolean {
        return oldItem == newItem
    }

    override fun onBindViewHolder(holder: CategoryItemAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so that the row's layout params are built for it.
        val binding: LayoutCategoryItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_category_item,
            parent,
            false
        )

        return ViewHolder(binding)
    }
}
