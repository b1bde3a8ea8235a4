/*
 * Shows a horizontally paged carousel of big banners with a dot indicator and a cast button, and
 * forwards banner and cast events to the listener injected through the base class. initView wires
 * the list, the decoration, the snap helper and the cast button once. bind then replaces the
 * adapter's items for each card.
 */
package com.nhn.android.navertv.base.ui.card.viewholder

import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.PagerSnapHelper
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.CardBigBannerBinding
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerUiModel
import com.nhn.android.navertv.base.ui.adapter.HomeBigBannerRecyclerAdapter
import com.nhn.android.navertv.base.ui.card.Card
import com.nhn.android.navertv.base.ui.decoration.HomeBigBannerDotIndicator
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

internal class BigBannerCardViewHolder constructor(
    private val binding: CardBigBannerBinding
) : CardViewHolder<Card.BigBanner>(binding.root) {

    /**
     * Built on first use, which happens in initView. The click callback reads listener at click
     * time, so a listener injected after creation is still reached.
     */
    private val bigBannerAdapter by lazy {
        HomeBigBannerRecyclerAdapter(
            supportSvod = true,
            bigBannerClickListener = object : HomeBigBannerRecyclerAdapter.BigBannerClickListener {
                override fun onBigBannerClicked(bigBannerUiModel: BigBannerUiModel) {
                    listener?.onBigBannerClicked(bigBannerUiModel)
                }
            }
        )
    }

    override fun initView() {
        with(binding.bigBannerRecyclerView) {
            adapter = bigBannerAdapter

            // The two ratios are stored as string resources and parsed here, so a value that is
            // not a valid float makes toFloat throw during initView.
            val config = HomeBigBannerDotIndicator.Config(
                selectedColor = ResourceUtils.getColorInt(context, R.color.color_big_banner_dot_selected),
                unselectedColor = ResourceUtils.getColorInt(context, R.color.color_big_banner_dot_unselected),
                dotCircleRadius = ResourceUtils.getDimension(context, R.dimen.big_banner_dot_radius),
                spaceBetweenDots = ResourceUtils.getDimension(context, R.dimen.big_banner_dot_between_space),
                centerXRatio = ResourceUtils.getString(context, R.string.home_big_banner_dot_start_center_x_ratio_svod).toFloat(),
                centerYRatio = ResourceUtils.getString(context, R.string.home_big_banner_dot_start_center_y_ratio_svod).toFloat()
            )

            addItemDecoration(HomeBigBannerDotIndicator(config))

            // Makes one banner page settle at a time after a fling.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        // The listener receives the button first so it can prepare it, and clicks on that same
        // instance are forwarded back to it.
        listener?.onCastButtonInitialized(binding.castButton)
        binding.castButton.setOnSingleClickListener {
            listener?.onCastButtonClicked(binding.castButton)
        }
    }

    override fun bind(banner: Card.BigBanner?) {
        val bigbannerData = banner?.bigBannerUiModels

        // A null card or a null banner list leaves the previous items in place.
        bigbannerData?.let {
            bigBannerAdapter.itemList = it

            // With 5 banners the list jumps to position 5000; a single banner is left at its
            // current position.
            if (it.size > 1) {
                binding.bigBannerRecyclerView.scrollToPosition(it.size * 1000)
            }
        }
    }

    interface CastButtonListener {
        fun onCastButtonInitialized(castButton: MediaRouteButton) {
            CastButtonListenerDefaults.onCastButtonInitialized(this, castButton)
        }

        fun onCastButtonClicked(castButton: MediaRouteButton) {
            CastButtonListenerDefaults.onCastButtonClicked(this, castButton)
        }
    }

}
