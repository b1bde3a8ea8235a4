/*
 * Shows a card's theme bundles in a single theme view and forwards its item and more clicks to the
 * injected listener.
 */
package com.nhn.android.navertv.base.ui.card.viewholder

import com.nhn.android.navertv.base.databinding.CardSingleThemeBundleBinding
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle
import com.nhn.android.navertv.base.ui.card.Card
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.ui.view.MembershipHomeThemeView

internal class SingleThemeBundleCardViewHolder constructor(
    private val binding: CardSingleThemeBundleBinding
) : CardViewHolder<Card.ThemeBundle>(binding.root) {

    /**
     * Reads listener on each click, so clicks that arrive before injectListener, or while the
     * listener is null, are dropped.
     */
    private val internalListener = object : MembershipHomeThemeView.Listener {
        override fun onItemClick(bundles: ThemeBundle, summaryProductUiModel: SummaryProductUiModel) {
            listener?.onItemClick(bundles, summaryProductUiModel)
        }

        override fun onMoreClick(bundles: ThemeBundle) {
            listener?.onMoreClick(bundles)
        }
    }

    override fun initView() {
        super.initView()
        binding.membershipThemeView.listener = internalListener
    }

    override fun bind(bundle: Card.ThemeBundle?) {
        // A null card passes null to the view's bundles.
        binding.membershipThemeView.bundles = bundle?.bundles
    }

}
