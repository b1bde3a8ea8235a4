/*
 * Shows a card's big banners in an inner RecyclerView, with dots drawn as an item decoration and a
 * cast button beside them. initView sets up the inner list and the cast button once, and bind then
 * swaps in the card's banners. Banner clicks and cast button events all go to the injected
 * listener. That listener is read when each event happens, so a listener set after construction
 * still receives them.
 */
package com.nhn.android.navertv.ui.card.viewholder

import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.x
import com.nhn.android.navertv.R
import com.nhn.android.navertv.databinding.CardBigBannerBinding
import com.nhn.android.navertv.listener.OnSingleClickListener
import com.nhn.android.navertv.network.client.model.bigbanner.BigBannerUiModel
import com.nhn.android.navertv.ui.adapter.HomeBigBannerRecyclerAdapter
import com.nhn.android.navertv.ui.card.Card
import com.nhn.android.navertv.ui.decoration.HomeBigBannerDotIndicator
import com.nhn.android.navertv.utils.ResourceUtils

class BigBannerCardViewHolder(private val binding: CardBigBannerBinding) : CardViewHolder<Card.BigBanner>(binding.root) {

    /**
     * Built on first use; each banner click is forwarded to whatever listener is set at click
     * time.
     */
    private val bigBannerAdapter by lazy {
        HomeBigBannerRecyclerAdapter(true, object : HomeBigBannerRecyclerAdapter.BigBannerClickListener {
            override fun onBigBannerClicked(bigBannerUiModel: BigBannerUiModel) {
                listener?.onBigBannerClicked(bigBannerUiModel)
            }
        })
    }

    override fun initView() = with(binding) {

        bigBannerRecyclerView.adapter = bigBannerAdapter

        // The two start ratios come from string resources parsed with toFloat, which throws if the
        // text is not a number.
        val dotIndicatorConfig = HomeBigBannerDotIndicator.Config(
            selectedColorInt = ResourceUtils.getColorInt(bigBannerRecyclerView.context, R.color.color_big_banner_dot_selected),
            unselectedColorInt = ResourceUtils.getColorInt(bigBannerRecyclerView.context, R.color.color_big_banner_dot_unselected),
            dotRadius = ResourceUtils.getDimension(bigBannerRecyclerView.context, R.dimen.big_banner_dot_radius),
            dotBetweenSpace = ResourceUtils.getDimension(bigBannerRecyclerView.context, R.dimen.big_banner_dot_between_space),
            startCenterXRatio = ResourceUtils.getString(bigBannerRecyclerView.context, R.string.home_big_banner_dot_start_center_x_ratio_svod).toFloat(),
            startCenterYRatio = ResourceUtils.getString(bigBannerRecyclerView.context, R.string.home_big_banner_dot_start_center_y_ratio_svod).toFloat()
        )
        bigBannerRecyclerView.addItemDecoration(HomeBigBannerDotIndicator(dotIndicatorConfig))
        x().attachToRecyclerView(bigBannerRecyclerView)

        // Skipped if no listener is injected yet, so injectListener must run before initView for
        // the cast button to be set up.
        listener?.onCastButtonInitialized(castButton)

        castButton.setOnClickListener(OnSingleClickListener.wrap(View.OnClickListener {
            listener?.onCastButtonClicked(castButton)
        }))
    }

    /**
     * A null card or a null banner list leaves the adapter's previous banners in place.
     */
    override fun bind(item: Card.BigBanner?) {
        item?.let { bannerCard ->
            bannerCard.bigBannerUiModels?.let { banners ->
                bigBannerAdapter.itemList = banners
                // With 3 banners this scrolls to position 3000, a multiple of the count; a single
                // banner is not scrolled.
                if (banners.size > 1) {
                    // Start far from the first position so earlier banners are reachable by scrolling back
                    val centerPosition = banners.size * 1000
                    binding.bigBannerRecyclerView.scrollToPosition(centerPosition)
                }
            }
        }
    }

    /**
     * Both methods have empty defaults, so implementers override only what they need.
     */
    interface CastButtonListener {
        fun onCastButtonInitialized(castButton: MediaRouteButton) {}

        fun onCastButtonClicked(castButton: MediaRouteButton) {}
    }
}
