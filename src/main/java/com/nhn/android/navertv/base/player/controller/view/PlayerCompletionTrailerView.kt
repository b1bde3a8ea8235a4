/*
 * Shows the screen at the end of trailer playback. It offers replay, close, an optional purchase
 * button and a horizontal list of the product's other trailers. Every click is forwarded to
 * playerCompletionControlViewListener. update() stores the latest content data, leaves the
 * just-played trailer out of the list, and decides whether purchasing is offered.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionTrailerBinding
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.player.TrailerInfo
import com.nhn.android.navertv.base.ui.adapter.TrailerRecyclerViewAdapter
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.isNull

class PlayerCompletionTrailerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Receives every button and trailer click; while it is null, clicks do nothing.
	 */
	var playerCompletionControlViewListener: PlayerCompletionControlView.CompletionListener? =
		null

	/**
	 * The latest data from update(); the purchase click sends it, and does nothing while it is
	 * null.
	 */
	private var composeContentsData: ComposeContentsData? = null
	private var trailerInfo: TrailerInfo? = null

	private val binding =
		ViewPlayerCompletionTrailerBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * Created on first access. A clicked item is forced non-null with !!, so a null item would
	 * throw.
	 */
	private val trailersAdapter by lazy {
		TrailerRecyclerViewAdapter(TrailerRecyclerViewAdapter.Type.PLAYER) { playerCompletionControlViewListener?.onOtherTrailerViewButtonClick(it!!) }
	}

	/**
	 * Sets up the background and click handlers once; the shown content is filled in later by
	 * update().
	 */
	init {
		setBackgroundResource(R.drawable.shape_player_completion_gradient_background)

		initPlayerReplayButton()
		initPlayerCloseButton()
		initPurchaseButton()
		initTrailersRecyclerView()
	}

	private fun initPlayerCloseButton() = with(binding) {
		playerCloseButton.setOnClickListener {
			playerCompletionControlViewListener?.onFinishPlayer()
		}
	}

	private fun initPlayerReplayButton() = with(binding) {
		playerReplayButton.setOnClickListener {
			playerCompletionControlViewListener?.onReplay()
		}
	}

	private fun initPurchaseButton() = with(binding) {
		purchaseButton.setOnClickListener {
			// The click uses whatever data was stored at click time, not the data present when the
			// listener was attached.
			composeContentsData?.let { playerCompletionControlViewListener?.onPurchaseButtonClick(it) }
		}
	}

	/**
	 * Adds fixed spacing between trailer items and at the list edges, taken from dimension
	 * resources.
	 */
	private fun initTrailersRecyclerView() = with(binding) {
		trailersRecyclerView.addItemDecoration(
			HorizontalItemDecoration(
				resources.getDimensionPixelSize(R.dimen.trailer_player_item_horizontal_space),
				resources.getDimensionPixelSize(R.dimen.trailer_player_item_horizontal_edge_space)
			)
		)
		trailersRecyclerView.adapter = trailersAdapter
	}

	/**
	 * Null data falls through to the hidden branch, because productUiModel is then null and
	 * playType defaults to NONE.
	 */
	private fun updatePurchaseButton(composeContentsData: ComposeContentsData?) = with(binding) {
		val playType = composeContentsData?.playType ?: PlayType.NONE
		val productUiModel = composeContentsData?.productUiModel
		val purchaseType = composeContentsData?.purchaseType
		val isPurchased = composeContentsData?.isPurchased ?: false
		val supportSvod = composeContentsData?.supportSvodWithSvodRights ?: false

		// Any one of these hides purchasing: already purchased, pending content, no product model,
		// a missing or NONE purchase type, or SVOD rights. The title then switches to the
		// exit-trailer text.
		if (isPurchased ||
			playType == PlayType.PENDING_CONTENTS ||
			productUiModel.isNull ||
			purchaseType == null ||
			purchaseType == PurchaseType.NONE ||
			supportSvod
		) {
			binding.purchaseButton.isVisible = false
			binding.purchaseTitleView.setText(R.string.exit_trailer)
		} else {
			binding.purchaseButton.text = ResourceUtils.getString(R.string.pay)
			binding.purchaseButton.isVisible = true
			binding.purchaseTitleView.setText(R.string.please_view_video_after_purchase)
		}
	}

	private fun updateTrailers(trailers: List<Trailer>) = with(binding) {
		// An empty list hides the whole trailer group, yet the adapter still receives the list, so
		// old items are cleared.
		trailersGroup.isVisible = trailers.isNotEmpty()
		trailersAdapter.submitList(trailers)
	}

	fun update(composeContentsData: ComposeContentsData?, trailerInfo: TrailerInfo?) {
		this.composeContentsData = composeContentsData
		this.trailerInfo = trailerInfo

		// Drops the trailer whose trailerSeq matches the current trailerInfo; a null trailerInfo
		// keeps them all. For example, sequences 1, 2, 3 with current 2 give 1 and 3. Missing data
		// or trailers give an empty list.
		val otherTrailers = composeContentsData?.productUiModel?.trailers
			?.filter { trailer -> trailerInfo?.run { trailer.trailerSeq != trailerSeq } ?: true }
			?: emptyList()

		updateTrailers(otherTrailers)
		updatePurchaseButton(composeContentsData)
	}
}
