/*
 * A completion overlay that offers replay, close, a purchase or rental button and a horizontal
 * list of other trailers. The init block wires every button and the list once. update() later
 * stores the content data and the current trailer, filters that trailer out of the list and
 * recomputes the purchase button. Clicks are forwarded to playerCompletionControlViewListener and
 * do nothing while it is null. The purchase click reads the stored composeContentsData, so it does
 * nothing until update() has supplied non-null data.
 */
package com.nhn.android.navertv.player.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.PurchaseType
import com.nhn.android.navertv.databinding.ViewPlayerCompletionTrailerBinding
import com.nhn.android.navertv.listener.OnItemClickListener
import com.nhn.android.navertv.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.player.TrailerInfo
import com.nhn.android.navertv.ui.adapter.TrailerRecyclerViewAdapter
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration
import com.nhn.android.navertv.ui.model.ComposeContentsData
import com.nhn.android.navertv.utils.extensions.ObjectExtensions

/**
 * 재생 완료 시 표시되는 예고편 view
 */
class PlayerCompletionTrailerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes the children of this ConstraintLayout
     * itself.
     */
    private val binding = ViewPlayerCompletionTrailerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created lazily on first use in initTrailersRecyclerView. The click lambda reads the listener
     * field at click time, so a listener assigned after construction still receives trailer
     * clicks.
     */
    private val trailersAdapter: TrailerRecyclerViewAdapter by lazy {
        TrailerRecyclerViewAdapter(TrailerRecyclerViewAdapter.Type.PLAYER, OnItemClickListener<Trailer> { trailer ->
            playerCompletionControlViewListener?.onOtherTrailerViewButtonClick(trailer)
        })
    }

    var playerCompletionControlViewListener: PlayerCompletionControlView.CompletionListener? = null

    private var composeContentsData: ComposeContentsData? = null

    private var trailerInfo: TrailerInfo? = null

    init {
        setBackgroundResource(R.drawable.shape_player_completion_gradient_background)

        initPlayerReplayButton()
        initPlayerCloseButton()

        initPurchaseButton()

        initTrailersRecyclerView()
    }

    private fun initPlayerCloseButton() {
        binding.playerCloseButton.setOnClickListener {
            playerCompletionControlViewListener?.onFinishPlayer()
        }
    }

    private fun initPlayerReplayButton() {
        binding.playerReplayButton.setOnClickListener {
            playerCompletionControlViewListener?.onReplay()
        }
    }

    private fun initPurchaseButton() {
        binding.purchaseButton.setOnClickListener {
            composeContentsData?.let {
                playerCompletionControlViewListener?.onPurchaseButtonClick(it)
            }
        }
    }

    private fun initTrailersRecyclerView() {
        binding.trailersRecyclerView.addItemDecoration(
            HorizontalItemDecoration(
                resources.getDimensionPixelSize(R.dimen.trailer_player_item_horizontal_space),
                resources.getDimensionPixelSize(R.dimen.trailer_player_item_horizontal_edge_space)
            )
        )
        binding.trailersRecyclerView.adapter = trailersAdapter
    }

    /**
     * The button is shown only when the content is not purchased, not PENDING_CONTENTS, has a
     * product model and has a purchase type other than NONE. Otherwise it is hidden and the title
     * switches to the exit text. Null data counts as not purchased, but it fails the product model
     * check.
     */
    private fun updatePurchaseButton(composeContentsData: ComposeContentsData?) {
        val playType = composeContentsData?.playType ?: ComposeContentsData.PlayType.NONE
        val purchaseType = composeContentsData?.purchaseType
        val productUiModel = composeContentsData?.productUiModel

        if ((composeContentsData == null || !composeContentsData.isPurchased)
            && playType != ComposeContentsData.PlayType.PENDING_CONTENTS
            && !ObjectExtensions.isNull(productUiModel)
            && purchaseType != null && purchaseType != PurchaseType.NONE) {

            // For example, RENTAL with a free price gets the rental_free label. Types other than
            // PURCHASE and RENTAL leave the earlier label in place while the button is still made
            // visible.
            when (purchaseType) {
                PurchaseType.PURCHASE -> {
                    binding.purchaseButton.setText(if (productUiModel!!.isPriceFree(purchaseType)) R.string.purchase_free else R.string.purchase)
                }
                PurchaseType.RENTAL -> {
                    binding.purchaseButton.setText(if (productUiModel!!.isPriceFree(purchaseType)) R.string.rental_free else R.string.rental)
                }
                else -> {}
            }

            binding.purchaseButton.visibility = View.VISIBLE

            binding.purchaseTitleView.setText(R.string.please_view_video_after_purchase)
        } else {
            binding.purchaseButton.visibility = View.GONE

            binding.purchaseTitleView.setText(R.string.exit_trailer)
        }
    }

    private fun updateTrailers(trailers: List<Trailer>) {
        // The whole group is hidden when the list is empty, including when filtering removed the
        // only trailer.
        binding.trailersGroup.visibility = if (trailers.isEmpty()) View.GONE else View.VISIBLE

        trailersAdapter.submitList(trailers)
    }

    fun update(composeContentsData: ComposeContentsData?, trailerInfo: TrailerInfo?) {
        this.composeContentsData = composeContentsData
        this.trailerInfo = trailerInfo

        // Drops the trailer that is currently playing. For example, trailers with seq 1, 2 and 3
        // and a trailerInfo seq of 2 leave 1 and 3 in the list.
        var trailers = composeContentsData?.productUiModel?.trailers
        trailers = trailers?.filter { trailer ->
            trailer.trailerSeq != trailerInfo?.trailerSeq
        }

        // Missing data, a missing product model or a missing trailer list becomes an empty list,
        // so the group is hidden.
        updateTrailers(trailers ?: emptyList())

        updatePurchaseButton(composeContentsData)
    }

}
