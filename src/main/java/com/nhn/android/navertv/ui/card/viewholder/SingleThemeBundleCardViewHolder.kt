/*
 * Binds a theme bundle card by handing its bundles to a MembershipHomeThemeView and relaying that
 * view's item clicks and more clicks to the holder's listener. The relay is set once in initView;
 * bind only passes the bundles, which are null when the card is null.
 */
package com.nhn.android.navertv.ui.card.viewholder

import com.nhn.android.navertv.databinding.CardSingleThemeBundleBinding
import com.nhn.android.navertv.network.client.model.theme.BundlesV2
import com.nhn.android.navertv.ui.card.Card
import com.nhn.android.navertv.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.ui.view.MembershipHomeThemeView

class SingleThemeBundleCardViewHolder(
    private val binding: CardSingleThemeBundleBinding
) : CardViewHolder<Card.ThemeBundle>(binding.root) {

    /**
     * A single relay object is kept for each holder, and bind never sets it again.
     */
    private val internalListener = object : MembershipHomeThemeView.Listener {
        override fun onItemClick(bundles: BundlesV2, summaryProductUiModel: SummaryProductUiModel) {
            listener?.onItemClick(bundles, summaryProductUiModel)
        }

        override fun onMoreClick(bundles: BundlesV2) {
            listener?.onMoreClick(bundles)
        }
    }

    override fun initView() {
        super.initView()
        binding.membershipThemeView.setListener(internalListener)
    }

    override fun bind(bundle: Card.ThemeBundle?) {
        binding.membershipThemeView.setBundles(bundle?.bundles)
    }
}
