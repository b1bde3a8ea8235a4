/*
 * Shows an overlay card for an adjacent episode over the player, with its title, resized
 * thumbnail, synopsis and one button that either plays or buys it. Each setter stores its value in
 * a field and then redraws only the views that depend on it, so the fields are the single source
 * for what is shown. ViewingType controls the optional current-title, replay and close parts, the
 * dimmed background and the wording of the price label. Button clicks go to an optional Listener,
 * and window insets are passed on to a PlayerWindowInsetApplier.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.ViewPlayerAdjacentEpisodeShortInfoBinding
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier

class PlayerAdjacentEpisodeShortInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * handles.
     */
    interface Listener {
        fun onCloseClick(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {
        }

        fun onPurchaseEpisode(adjacentEpisodeUiModel: AdjacentEpisodeUiModel, isPlayerVertical: Boolean) {
        }

        fun onViewEpisode(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {
        }

        fun onReplayClick() {
        }
    }

    /**
     * Each constant fixes four display switches; for example TRIGGED_BY_EPISODE_NAVIGATION shows
     * only the close button and uses no dimmed cover.
     */
    enum class ViewingType(
        val isCurrentEpisodeTitleVisible: Boolean,
        val isReplayButtonVisible: Boolean,
        val isCloseButtonVisible: Boolean,
        val enableDimmedCover: Boolean
    ) {
        /**
         * 영상이 끝나고 다음 에피소드 숏폼 정보 표시(현재 에피소드 제목/리플레이/닫기 버튼 포함)
         */
        AFTER_PLAY_COMPLETION(true, true, true, true),

        /**
         * 이전/히전 에피소드로 이동하면서 노출되는 다음 에피소드 숏폼
         */
        TRIGGED_BY_EPISODE_NAVIGATION(false, false, true, false);
    }

    private lateinit var binding: ViewPlayerAdjacentEpisodeShortInfoBinding
    private lateinit var playerWindowInsetApplier: PlayerWindowInsetApplier
    /**
     * While this is null, the purchase and close buttons ignore clicks and the episode texts are
     * cleared.
     */
    private var adjacentEpisodeUiModel: AdjacentEpisodeUiModel? = null
    private var currentEpisodeTitle: String? = null
    /**
     * Visibility and background follow this value only after setViewingType has been called,
     * because the default is never applied in initView.
     */
    private var viewingType: ViewingType = ViewingType.AFTER_PLAY_COMPLETION
    private var listener: Listener? = null

    init {
        initView()
    }

    fun getAdjacentEpisodeUiModel(): AdjacentEpisodeUiModel? {
        return adjacentEpisodeUiModel
    }

    fun setAdjacentEpisodeUiModel(adjacentEpisodeUiModel: AdjacentEpisodeUiModel?) {
        this.adjacentEpisodeUiModel = adjacentEpisodeUiModel
        invalidateAdjacentEpisodeInfo()
    }

    fun getCurrentEpisodeTitle(): String? {
        return currentEpisodeTitle
    }

    fun setCurrentEpisodeTitle(currentEpisodeTitle: String?) {
        this.currentEpisodeTitle = currentEpisodeTitle
        invalidateCurrentEpisodeTitle()
    }

    fun getViewingType(): ViewingType {
        return viewingType
    }

    fun setViewingType(viewingType: ViewingType) {
        this.viewingType = viewingType
        // The price label's wording depends on the viewing type, so the button is redrawn along
        // with visibility.
        invalidatePurchaseOrViewEpisodeButton()
        invalidateComponentVisibility()
    }

    fun getListener(): Listener? {
        return listener
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private fun initView() {
        // In the layout editor the layout is inflated without a binding, click handlers or an
        // inset applier.
        if (isInEditMode) {
            inflate(context, R.layout.view_player_adjacent_episode_short_info, this)
        } else {
            // Passing this view as parent attaches the inflated layout straight into this
            // ConstraintLayout.
            binding = ViewPlayerAdjacentEpisodeShortInfoBinding.inflate(
                LayoutInflater.from(context),
                this
            )

            binding.purchaseOrShowButton.setOnSingleClickListener(View.OnClickListener {
                if (adjacentEpisodeUiModel == null) {
                    return@OnClickListener
                }
                // A playable episode is reported as a view request; any other episode goes to
                // purchase, always with true for the vertical flag.
                if (adjacentEpisodeUiModel?.isValidPlayback() == true) {
                    listener?.onViewEpisode(adjacentEpisodeUiModel!!)
                } else {
                    listener?.onPurchaseEpisode(adjacentEpisodeUiModel!!, true)
                }
            })

            binding.playerCloseButton.setOnSingleClickListener(View.OnClickListener {
                if (adjacentEpisodeUiModel == null) {
                    return@OnClickListener
                }
                // The close callback fires only when a model is bound, and it receives that model.
                listener?.onCloseClick(adjacentEpisodeUiModel!!)
            })

            binding.playerReplayButton.setOnSingleClickListener(View.OnClickListener {
                listener?.onReplayClick()
            })

            playerWindowInsetApplier = PlayerWindowInsetApplier(this)
        }
    }

    private fun invalidateAdjacentEpisodeInfo() {
        // With no model the title is emptied rather than keeping the previous episode's text.
        binding.episodeTitle.text = adjacentEpisodeUiModel?.getTitle() ?: ""

        // The thumbnail URL is resized to the W640 size through PhotoInfra before loading; with no
        // URL the string form of Uri.EMPTY is passed instead.
        binding.episodeThumbnail.setImageURI(
            adjacentEpisodeUiModel?.getThumbnailUrl()
                ?.let { PhotoInfra.getResizeUrl(it, PhotoInfra.Size.W640) }
                ?: Uri.EMPTY.toString()
        )
        binding.episodeSynopsis.text = adjacentEpisodeUiModel?.getSynopsis() ?: ""

        // Price text and cash icon depend on the model, so they are refreshed each time the model
        // changes.
        invalidatePurchaseOrViewEpisodeButton()
    }

    private fun invalidateComponentVisibility() {
        binding.apply {
            currentEpisodeTitle.visibility =
                if (viewingType.isCurrentEpisodeTitleVisible) VISIBLE else GONE
            playerReplayButton.visibility =
                if (viewingType.isReplayButtonVisible) VISIBLE else GONE
            playerCloseButton.visibility =
                if (viewingType.isCloseButtonVisible) VISIBLE else GONE

            // The dimmed cover is a gradient drawable; passing resource 0 removes any background.
            if (viewingType.enableDimmedCover) {
                setBackgroundResource(R.drawable.shape_player_completion_gradient_background)
            } else {
                setBackgroundResource(0)
            }
        }
    }

    private fun invalidateCurrentEpisodeTitle() {
        binding.currentEpisodeTitle.text = currentEpisodeTitle ?: ""
    }

    private fun invalidatePurchaseOrViewEpisodeButton() {
        // The cash icon shows only for an episode that is neither playable nor free; a null model
        // gives false and therefore GONE.
        val showCashIcon = adjacentEpisodeUiModel?.let {
            !it.isValidPlayback() && !it.isFree()
        } ?: false

        binding.purchaseOrShowButton.setPrice(
            getPriceText(
                adjacentEpisodeUiModel,
                viewingType
            )
        )
        binding.purchaseOrShowButton.setCashIconVisibility(
            if (showCashIcon) VISIBLE else GONE
        )
    }

    fun hide() {
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
    }

    private fun getPriceText(
        adjacentEpisodeUiModel: AdjacentEpisodeUiModel?,
        viewingType: ViewingType
    ): String {
        if (adjacentEpisodeUiModel == null) {
            return ""
        }

        // A playable episode gets the view-now label whatever the viewing type.
        if (adjacentEpisodeUiModel.isValidPlayback()) {
            return ResourceUtils.getString(R.string.view_now)
        }
        // Both branches join a prefix, a space and getPriceToText(false): after completion the
        // prefix is a fixed string resource, during navigation it is the purchase type's label.
        return when (viewingType) {
            ViewingType.AFTER_PLAY_COMPLETION -> {
                ResourceUtils.getString(R.string.purchase_next_episode_text_on_button) + " " + adjacentEpisodeUiModel.getPriceToText(
                    false
                )
            }

            ViewingType.TRIGGED_BY_EPISODE_NAVIGATION -> {
                adjacentEpisodeUiModel.getPurchaseType().purchaseLabel + " " + adjacentEpisodeUiModel.getPriceToText(
                    false
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Asking for insets on attach makes the system dispatch them, so onApplyWindowInsets runs
        // once the view is in a window.
        requestApplyInsets()
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The applier sees the insets first, then the default handling produces the returned
        // insets.
        playerWindowInsetApplier.apply(insets)
        return super.onApplyWindowInsets(insets)
    }

    companion object {
        const val VISIBLE_TIME_TO_SEC = 50
    }
}
