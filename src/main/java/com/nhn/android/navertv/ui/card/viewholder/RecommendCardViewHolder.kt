/*
 * Shows the recommended products of a card under a "more" title, and passes product taps and title
 * taps up to the holder's listener. initView attaches one adapter to the list, and bind then hides
 * or fills the title and list together.
 */
package com.nhn.android.navertv.ui.card.viewholder

import android.view.View
import androidx.core.view.isGone
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.MoreType
import com.nhn.android.navertv.databinding.CardRecommendBinding
import com.nhn.android.navertv.listener.OnSingleClickListener
import com.nhn.android.navertv.listener.ProductClickListener
import com.nhn.android.navertv.network.client.model.BaseProduct
import com.nhn.android.navertv.ui.adapter.HomeProductRecyclerAdapter
import com.nhn.android.navertv.ui.card.Card
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration

class RecommendCardViewHolder(
    private val binding: CardRecommendBinding
) : CardViewHolder<Card.RecommendProduct>(binding.root) {

    /**
     * Built once for each holder and reused on every bind. Product taps go to the listener
     * inherited from CardViewHolder, and are dropped while that listener is null.
     */
    private val recommendAdapter =
        HomeProductRecyclerAdapter(MoreType.RECOMMEND, object : ProductClickListener {
            override fun onClick(product: BaseProduct) {
                listener?.onClick(product)
            }
        })

    override fun initView() {
        binding.recommendMoreTitleView.setOnClickListener(OnSingleClickListener.wrap(View.OnClickListener {
            listener?.onClick(MoreType.RECOMMEND)
        }))

        binding.recommendRecyclerView.apply {
            adapter = recommendAdapter
            addItemDecoration(
                HorizontalItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.home_horizontal_item_spacing),
                    resources.getDimensionPixelSize(R.dimen.home_side_margin)
                )
            )
        }
    }

    override fun bind(product: Card.RecommendProduct?) {
        val recommendList = product?.recommendProductResult?.recommendList
        // A null card, a null result and an empty list all count as nothing to show. For example,
        // an empty list gives visible = false, so both views are hidden.
        val visible = !recommendList.isNullOrEmpty()
        binding.recommendMoreTitleView.isGone = !visible
        binding.recommendRecyclerView.isGone = !visible

        // Only a non-null list reaches the adapter, so a null card leaves the earlier items in
        // place but hidden. An empty list is still passed on and replaces them.
        product?.recommendProductResult?.recommendList?.apply {
            recommendAdapter.setItemList(this)
        }
    }
}
