/*
 * Renders category products as poster rows in a horizontal list. ViewHolder.bind fills in the
 * resized poster, the title, the badges and the tap handler for each item. The price-down flag
 * decides whether the poster badge is bound. Rows are matched by viewSeq, and their contents are
 * compared with the model's equals.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutCategoryProductHorizontalItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductDataUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class CategoryProductHorizontalRecyclerAdapter(private val itemClickListener: OnItemClickListener<CategoryProductDataUiModel>) :
    BaseRecyclerAdapter<CategoryProductDataUiModel, CategoryProductHorizontalRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: LayoutCategoryProductHorizontalItemBinding) :
        BindViewHolder<CategoryProductDataUiModel>(binding.root) {

        override fun bind(model: CategoryProductDataUiModel?) {
            model ?: return
            binding.accessibilityElementType = AccessibilityElementType.VIEW_MORE

            // The poster URL goes through PhotoInfra so the image is requested at the F180_258
            // size rather than at its stored size.
            binding.posterImage.setImageURI(
                PhotoInfra.getResizeUrl(
                    model.posterUrl,
                    PhotoInfra.Size.F180_258
                )
            )
            binding.posterTitle.text = model.title

            // A resource id of 0 means no adult badge, so the view is hidden and
            // setBackgroundResource(0) clears the background left by an earlier reuse of the
            // holder.
            val adultBulletDrawableRes = model.adultBulletDrawableRes
            binding.adultPosterBadge.also {
                it.setBackgroundResource(adultBulletDrawableRes)
                it.isVisible = adultBulletDrawableRes != 0
            }

            // The caption or dubbing badge gets its background set here, but its visibility is
            // never changed.
            binding.captionOrDubbingBadge.setBackgroundResource(model.captionOrDubbingResForTitleHeadDrawable)
            // hasPriceDown is a layout variable, so any views that depend on it update at
            // executePendingBindings below.
            binding.hasPriceDown = model.hasPriceDown

            // 가격 인하 상품은 포스터 뱃지를 표시 하지 않는다.
            if (model.hasPriceDown) {
                binding.posterBadge.unbind()
            } else {
                binding.posterBadge.bind(model.firstProductLabelUiModel)
            }
            binding.homeProductContainer.setOnSingleClickListener {
                itemClickListener.onClick(model)
            }

            binding.executePendingBindings()
        }
    }

    override fun areItemsTheSame(
        oldItem: CategoryProductDataUiModel,
        newItem: CategoryProductDataUiModel
    ): Boolean {
        // viewSeq identifies a product, so a product whose fields changed keeps its row and is
        // only rebound.
        return oldItem.viewSeq == newItem.viewSeq
    }

    override fun areContentsTheSame(
        oldItem: CategoryProductDataUiModel,
        newItem: CategoryProductDataUiModel
    ): Boolean {
        // Any field that equals checks and that differs makes the row bind again.
        return oldItem == newItem
    }

    override fun onBindViewHolder(
        holder: CategoryProductHorizontalRecyclerAdapter.ViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryProductHorizontalRecyclerAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val binding: LayoutCategoryProductHorizontalItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_category_product_horizontal_item,
            parent,
            false
        )

        return ViewHolder(binding)
    }
}
