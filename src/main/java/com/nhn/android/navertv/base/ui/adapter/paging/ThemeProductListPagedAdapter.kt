/*
 * Lists theme products as rows with a poster, title, director and actor lines, badges and one
 * price. The inner holder binds a row in one pass: if the model or its summary model is null,
 * every view is reset to blanks; otherwise text and visibility come from the summary model and the
 * price block from the theme model. bindPrice first sets the price rows' visibility from the model
 * flags, then picks the rent or the sale price, and bindRentPrice or bindSalePrice may hide the
 * original price row again. Because holders are reused, each view that bind sets is also reset in
 * bindDefault.
 */
package com.nhn.android.navertv.base.ui.adapter.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutCategoryProductListItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class ThemeProductListPagedAdapter(
    private val onItemClickListener: OnItemClickListener<SummaryProductUiModel>
) : BasePagedListAdapter<ThemeProductUiModel, ThemeProductListPagedAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutCategoryProductListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClickListener)
    }

    /**
     * Clicks hand back the summary model, not the theme model the row was bound with.
     */
    class ViewHolder(
        private val binding: LayoutCategoryProductListItemBinding,
        private val listener: OnItemClickListener<SummaryProductUiModel>
    ) : BindViewHolder<ThemeProductUiModel>(binding) {

        /**
         * A null model or summaryProductUiModel sends the row to bindDefault, which leaves it with
         * no text or price and no click action.
         */
        override fun bind(model: ThemeProductUiModel?) {
            val productModel = model?.summaryProductUiModel
            if (ObjectExtensions.isNull(model) || ObjectExtensions.isNull(productModel)) {
                bindDefault(binding)
                return
            }

            binding.apply {
                posterTitle.text = productModel.title
                posterImage.setImageURI(productModel.posterImageUrl)
                bindPrice(binding, model)
                // The label and the name share one blank test, so a name of only spaces hides both
                // views.
                directorsTitle.visibility =
                    if (productModel.directorsName.isNotBlank()) View.VISIBLE else View.GONE
                directorsName.visibility =
                    if (productModel.directorsName.isNotBlank()) View.VISIBLE else View.GONE
                directorsName.text = productModel.directorsName
                actorsTitle.visibility =
                    if (productModel.actorsName.isNotBlank()) View.VISIBLE else View.GONE
                actorsName.visibility =
                    if (productModel.actorsName.isNotBlank()) View.VISIBLE else View.GONE
                actorsName.text = productModel.actorsName
                adultTitleBadge.setBackgroundResource(
                    BadgeVender.getAdultBadgeResourceId(productModel.contentRatingUiModel)
                )
                adultTitleBadge.visibility = if (productModel.adult) View.VISIBLE else View.GONE
                // A resource id of 0 means no caption or dubbing badge applies, and the badge is
                // then hidden.
                val captionOrDubbingBadgeResourceId =
                    BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(productModel.productLabelUiModelList)
                binding.captionOrDubbingBadge.setBackgroundResource(captionOrDubbingBadgeResourceId)
                binding.captionOrDubbingBadge.visibility =
                    if (captionOrDubbingBadgeResourceId == 0) View.GONE else View.VISIBLE
                posterBadge.bind(productModel.firstProductLabelUiModel)
                // Set on every bind so that a reused holder reports the product it now shows, not
                // one it showed before.
                rootContainer.setOnSingleClickListener { listener.onClick(productModel) }
            }
        }

        /** 데이터 바인딩 실패 */
        private fun bindDefault(binding: LayoutCategoryProductListItemBinding) {
            binding.apply {
                directorsTitle.visibility = View.GONE

                directorsName.visibility = View.GONE
                directorsName.text = ""

                actorsTitle.visibility = View.GONE

                actorsName.visibility = View.GONE
                actorsName.text = ""

                priceLabel.text = ""
                // Removes the click action so that a placeholder row does nothing when tapped.
                rootContainer.setOnClickListener(null)
                posterImage.setImageResource(R.drawable.image_placeholder_portrait)

                posterTitle.text = ""
                price.setPrice("")
                posterBadge.bind(null as ProductLabelUiModel?)
                adultTitleBadge.visibility = View.GONE
                captionOrDubbingBadge.visibility = View.GONE
            }
            // Runs after the apply block so that all three price rows end up hidden, including
            // originalPrice, which the block itself never touches.
            unbindPrice(binding)
        }

        /**
         * bind never passes isCardUi, so it stays true and the visibility flags depend only on the
         * model.
         */
        private fun bindPrice(
            binding: LayoutCategoryProductListItemBinding,
            model: ThemeProductUiModel,
            isCardUi: Boolean = true
        ) {
            // isRent is true for either kind of price; it decides whether the label and price rows
            // show at all.
            val isRent = isCardUi && (model.hasRentPrice || model.hasSalePrice)
            val isDiscount = isCardUi && (model.hasRentDiscount || model.hasSaleDiscount)

            binding.priceLabel.visibility = if (isRent) View.VISIBLE else View.GONE
            binding.price.visibility = if (isRent) View.VISIBLE else View.GONE
            // The original price row shows when either the rent or the sale price has a discount,
            // and is hidden again below if the chosen price has none.
            binding.originalPrice.visibility = if (isDiscount) View.VISIBLE else View.GONE

            if (model.hasRentPrice && model.hasSalePrice) {
                // 대여, 구매 가격이 모두 있을때는 더 저렴한쪽으로 표시
                if (model.rentPrice <= model.salePrice) {
                    bindRentPrice(binding, model)
                } else {
                    bindSalePrice(binding, model)
                }
            } else if (model.hasRentPrice) {
                // 대여가격만 있을때
                bindRentPrice(binding, model)
            } else if (model.hasSalePrice) {
                // 구매가격만 있을때
                bindSalePrice(binding, model)
            } else {
                // 대여, 구매 가격이 둘다 없을때
                unbindPrice(binding)
            }
        }

        /**
         * Hides the label, price and original price rows; used by the no-price branch and by
         * bindDefault.
         */
        private fun unbindPrice(binding: LayoutCategoryProductListItemBinding) {
            binding.priceLabel.visibility = View.GONE
            binding.price.visibility = View.GONE
            binding.originalPrice.visibility = View.GONE
        }

        private fun bindRentPrice(
            binding: LayoutCategoryProductListItemBinding,
            model: ThemeProductUiModel
        ) {
            // The label marks a reservation rent, and a free rent price hides the cash icon.
            binding.priceLabel.setText(if (model.isReservationRent) R.string.reservation_rental else R.string.rental)
            binding.price.setPrice(model.rentPriceToText)
            binding.price.setCashIconVisibility(if (model.rentPriceIsFree) View.GONE else View.VISIBLE)
            // Sets only the original price text. For example, if rent is chosen with no discount
            // while the sale price has one, bindPrice has shown the row and the else branch hides
            // it.
            if (model.hasRentDiscount) {
                binding.originalPrice.setPrice(model.rentOriginPriceToText)
            } else {
                binding.originalPrice.visibility = View.GONE
            }
        }

        private fun bindSalePrice(
            binding: LayoutCategoryProductListItemBinding,
            model: ThemeProductUiModel
        ) {
            binding.priceLabel.setText(if (model.isReservationPurchase) R.string.reservation_purchase else R.string.purchase)
            binding.price.setPrice(model.salePriceToText)
            binding.price.setCashIconVisibility(if (model.salePriceIsFree) View.GONE else View.VISIBLE)
            // Mirrors the rent case: a chosen sale price without its own discount hides the
            // original price row.
            if (model.hasSaleDiscount) {
                binding.originalPrice.setPrice(model.saleOriginPriceToText)
            } else {
                binding.originalPrice.visibility = View.GONE
            }
        }
    }
}
