/*
 * Shows bundle products as poster cards with a title, a membership icon, adult and
 * caption-or-dubbing badges and a label badge, and sends a tap on a card to the listener. Items
 * come from getItem in the base adapter. The holder is an inner class so that it can reach the
 * adapter's listener.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.databinding.LayoutOtherProductItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.membership.MembershipManager
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductListItemUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class OtherProductRecyclerAdapter(
    private val itemClickListener: OnItemClickListener<BundleProductListItemUiModel?>
) : BaseRecyclerViewAdapter<BundleProductListItemUiModel, OtherProductRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = LayoutOtherProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: LayoutOtherProductItemBinding
    ) : BindViewHolder<BundleProductListItemUiModel?>(binding) {

        public override fun bind(model: BundleProductListItemUiModel?) {
            // A null model leaves the holder's previous content on screen.
            if (model == null) return

            with(binding) {
                posterImage.setImageURI(model.posterUrl)
                posterTitle.text = model.title

                // INVISIBLE keeps the icon's space so the layout does not shift.
                // MembershipManager.hasVouchers is read at bind time, so a later change shows only
                // after the row is rebound.
                membershipIcon.visibility =
                    if (model.supportVoucher && MembershipManager.hasVouchers) View.VISIBLE else View.INVISIBLE

                val adultBulletResourceId = BadgeVender.getAdultBadgeResourceId(model.contentRatingUiModel, abovePoster = true)
                adultPosterBadge.setBackgroundResource(adultBulletResourceId)
                // A resource id of 0 means no adult badge and hides the view.
                adultPosterBadge.isVisible = adultBulletResourceId != 0

                val captionOrDubbingResourceId = BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(model.productLabelUiModelList, abovePoster = true)
                captionOrDubbingBadge.setBackgroundResource(captionOrDubbingResourceId)
                // As with the adult badge, a resource id of 0 hides this badge.
                captionOrDubbingBadge.isVisible = captionOrDubbingResourceId != 0

                posterBadge.bind(model.firstProductLabelUiModel)

                // The click listener is replaced on every bind, so a recycled row reports its
                // current model.
                otherProductContainer.setOnSingleClickListener { itemClickListener.onClick(model) }
            }
        }
    }
}
