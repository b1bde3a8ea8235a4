/*
 * Lists payment card options. Each row shows the card's icon, except the ETC entry, which shows a
 * text label instead.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.navertv.base.billing.ui.bottomsheet.PaymentCard
import com.nhn.android.navertv.base.billing.ui.bottomsheet.PaymentCardItem
import com.nhn.android.navertv.base.databinding.LayoutPaymentCardItemBinding
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder

class PaymentCardItemAdapter : BaseRecyclerViewAdapter<PaymentCardItem, PaymentCardItemAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = LayoutPaymentCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(
        private val binding: LayoutPaymentCardItemBinding
    ) : BindViewHolder<PaymentCardItem?>(binding.root){

        /**
         * A null item returns early and leaves the row as it was last bound.
         */
        public override fun bind(item: PaymentCardItem?) {
            if (item == null) return

            with(binding) {
                // The icon is set even for ETC, where the next line hides it.
                cardIcon.setImageResource(item.imageResourceId)
                // The icon and the ETC text use opposite visibilities, so each row shows exactly
                // one of the two.
                cardIcon.visibility = if (item.paymentCard == PaymentCard.ETC) View.GONE else View.VISIBLE
                etcText.visibility = if (item.paymentCard == PaymentCard.ETC) View.VISIBLE else View.GONE
            }
        }
    }
}
