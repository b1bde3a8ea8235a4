/*
 * Shows an episode list panel over the player, pages episodes through a shared view model and
 * scrolls to the episode being played. Assigning episodeConfiguration sets the title, marks the
 * current episode and starts or restarts paging. onAttachedToWindow installs the adapter and
 * observes both the paged list and the anchor position. The pendingAnchoring flag links the two:
 * each paging start sets it, and the next paged list clears it and asks the view model for the
 * anchor position, whose observer then scrolls the list. User actions reach listeners through the
 * event dispatcher, and open and close show or hide the root container while asking the control
 * handler to dim or undim.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.databinding.ViewPlayerEpisodeNavigationBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.listener.SimpleAnimationListener
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.player.EpisodeConfiguration
import com.nhn.android.navertv.base.player.constants.PlayerState
import com.nhn.android.navertv.base.player.player.PlayerEventListener
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.adapter.paging.PlayerEpisodeNavigationPagedAdapter
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration
import com.nhn.android.navertv.base.ui.viewmodel.EpisodePagingViewModel
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PlayerEpisodeNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewPlayerEpisodeNavigationBinding
    /**
     * Set on every paging start and cleared by the next paged list emission, so the anchor lookup
     * runs once per start rather than on every page load.
     */
    private var pendingAnchoring = false

    private val episodePagingViewModel: EpisodePagingViewModel by lazy {
        // Scoped to the view tree owner, or else the hosting activity, so the same view model
        // outlives a detach and reattach of this view; the cast throws if the context is not an
        // AppCompatActivity and no owner is found.
        ViewModelProvider(ViewTreeViewModelStoreOwner.get(this) ?: context as AppCompatActivity).get(EpisodePagingViewModel::class.java)
    }

    var episodeConfiguration: EpisodeConfiguration? = null
        set(value) {
            // Assigned before paging starts because the paged list observer reads
            // episodeConfiguration to find the anchoring episode.
            field = value
            // A null configuration is stored but leaves the title, highlight and paging as they
            // were.
            if (value == null) return
            invalidateSeasonName(value.seasonName)
            // Before the view is attached there is no adapter, so this does nothing and the anchor
            // observer sets the highlight later.
            invalidateCurrentEpisodeViewSeq(value.episodeViewSeq)
            initEpisodePaging(value)
        }

    private val openAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.open_player_control)

    private val closeAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.close_player_control)

    private val eventDispatcher = Listener.EventDispatcher()
    /**
     * Starts as RECENTLY but is replaced by the view model's stored order whenever paging starts
     * from a configuration.
     */
    private var episodeOrderBy = EpisodeOrderBy.RECENTLY

    /**
     * Every callback has an empty default, so an implementer overrides only the events it needs.
     */
    interface Listener {
        fun onEpisodePlayClicked(episodeUiModel: EpisodeUiModel) {
        }

        fun onEpisodePurchaseClicked(episodeUiModel: EpisodeUiModel) {
        }

        fun onCloseButtonClick() {
        }

        fun onEpisodeOrderByChanged(newOrderBy: EpisodeOrderBy) {
        }

        class EventDispatcher : BaseEventDispatcher<Listener>() {
            fun dispatchEpisodePlayClicked(episodeUiModel: EpisodeUiModel) {
                dispatchAll { it.onEpisodePlayClicked(episodeUiModel) }
            }
            fun dispatchEpisodePurchaseClicked(episodeUiModel: EpisodeUiModel) {
                dispatchAll { it.onEpisodePurchaseClicked(episodeUiModel) }
            }
            fun dispatchCloseButtonClick() {
                dispatchAll { it.onCloseButtonClick() }
            }
            fun dispatchEpisodeOrderByChanged(newOrderBy: EpisodeOrderBy) {
                dispatchAll { it.onEpisodeOrderByChanged(newOrderBy) }
            }
        }
    }

    init {
        initView()
    }

    private fun initEpisodePaging(configuration: EpisodeConfiguration) {
        episodePagingViewModel.also { targetViewModel ->
            targetViewModel.initEpisodeOrderByIfNotInitialized(configuration.initialEpisodeOrderBy)
            // The order is read back from the view model, and that value drives both the buttons
            // and the loader, so an order kept in the view model wins over the configuration's
            // initial one.
            episodeOrderBy = targetViewModel.episodeOrderBy
            binding.orderByFirst.isSelected = episodeOrderBy == EpisodeOrderBy.FIRST
            binding.orderByRecently.isSelected = episodeOrderBy == EpisodeOrderBy.RECENTLY
            // Armed before init or reInit so the first list produced by this paging start triggers
            // the anchor lookup.
            pendingAnchoring = true
            // Only the first start passes PAGE_SIZE; reInit takes no size, so later starts keep
            // the size from the first init.
            if (targetViewModel.isLoaderNotReady) {
                targetViewModel.init(
                    configuration.seasonViewSeq,
                    configuration.getAdjustedSellType(),
                    targetViewModel.episodeOrderBy,
                    PAGE_SIZE,
                    pagingListener
                )
            } else {
                targetViewModel.reInit(
                    configuration.seasonViewSeq,
                    configuration.getAdjustedSellType(),
                    targetViewModel.episodeOrderBy,
                    pagingListener
                )
            }
        }
    }

    private fun initView() {

        // In the layout editor the layout is only inflated and binding stays uninitialized, so any
        // other method that touches binding would throw there.
        if (isInEditMode) {
            View.inflate(context, R.layout.view_player_episode_navigation, this)
            return
        }

        binding = ViewPlayerEpisodeNavigationBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {
                touchOutside.setOnSingleClickListener {
                    close()
                }

                closeButton.setOnSingleClickListener {
                    close()
                }

                // During construction episodeConfiguration is still null, so this only selects the
                // Recently button and starts no paging.
                invalidateEpisodeOrderByButtons(episodeOrderBy)

                // Tapping restarts paging even when FIRST is already selected, then notifies
                // listeners of the order.
                orderByFirst.setOnSingleClickListener {
                    invalidateEpisodeOrderByButtons(EpisodeOrderBy.FIRST).also {
                        eventDispatcher.dispatchEpisodeOrderByChanged(EpisodeOrderBy.FIRST)
                    }
                }

                orderByRecently.setOnSingleClickListener {
                    invalidateEpisodeOrderByButtons(EpisodeOrderBy.RECENTLY).also {
                        eventDispatcher.dispatchEpisodeOrderByChanged(EpisodeOrderBy.RECENTLY)
                    }
                }

                episodeList.apply {
                    // With no item animator, the notifyItemChanged calls that move the highlight
                    // redraw rows without a change animation.
                    itemAnimator = null
                    addItemDecoration(VerticalItemDecoration(0, ResourceUtils.getDimensionPixelSize(this@PlayerEpisodeNavigationView.context, com.nhn.android.navertv.base.R.dimen.player_episode_navigation_horizontal_spacing), 0, ResourceUtils.getDimensionPixelSize(this@PlayerEpisodeNavigationView.context, com.nhn.android.navertv.base.R.dimen.player_episode_item_bottom_edge_space)))
                }
            }
    }

    private fun invalidateCurrentEpisodeViewSeq(episodeViewSeq: Int) {
        (binding.episodeList.adapter as? PlayerEpisodeNavigationPagedAdapter)?.apply {
            currentEpisodeViewSeq = episodeViewSeq
            // A negative index means the episode is not among the loaded items, so no row is
            // redrawn.
            episodePagingViewModel.findEpisodeUiModel(episodeViewSeq).also { index ->
                if (index >= 0) notifyItemChanged(index)
            }
        }
    }

    private fun invalidateEpisodeOrderByButtons(episodeOrderBy: EpisodeOrderBy) {
        // Records the order, updates both buttons and, when a configuration exists, arms anchoring
        // and restarts paging so the list scrolls back to the current episode in the new order.
        this.episodeOrderBy = episodeOrderBy
        binding.orderByFirst.isSelected = episodeOrderBy == EpisodeOrderBy.FIRST
        binding.orderByRecently.isSelected = episodeOrderBy == EpisodeOrderBy.RECENTLY

        episodeConfiguration?.apply {
            pendingAnchoring = true
            episodePagingViewModel.reInit(seasonViewSeq, getAdjustedSellType(), episodeOrderBy, pagingListener)
        }
    }

    private fun invalidateSeasonName(name: String?) {
        binding.title.text = name
    }

    private fun invalidateTotalCount(count: Int) {
        binding.totalCount.text = count.toString()
    }

    /**
     * Initialized after the init block; initView never reaches it because episodeConfiguration is
     * still null at that point.
     */
    private val pagingListener = object : NPaging.SimplePagingListener<Int, EpisodeUiModel>() {
        override fun onTotalCount(count: Int) {
            invalidateTotalCount(count)
        }
    }

    fun addListener(listener: Listener?) {
        eventDispatcher.addListener(listener)
    }

    /**
     * With animation the container is hidden only when the close animation ends, and the animation
     * listener is replaced on each call.
     */
    fun close(animate: Boolean = true) {
        if (animate) {
            closeAnimation.setAnimationListener(object : SimpleAnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    controlHandler.requestUndimmed()
                    binding.rootContainer.visibility = View.GONE
                }
            })
            binding.rootContainer.startAnimation(closeAnimation)
        } else {
            controlHandler.requestUndimmed()
            binding.rootContainer.visibility = View.GONE
        }

        // Sent on every close, animated or not, so it also fires for outside touches and for the
        // close done when playback ends.
        eventDispatcher.dispatchCloseButtonClick()
    }

    fun invalidatePaging() {
        (binding.episodeList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.also { firstVisibleItemPosition ->
            episodePagingViewModel.invalidateAt(firstVisibleItemPosition)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new adapter is built on each attach, taking fullScreenMode as it stands at that
        // moment.
        binding.episodeList.adapter = PlayerEpisodeNavigationPagedAdapter(
            {
                // Episode play button click listener.
                eventDispatcher.dispatchEpisodePlayClicked(it)
            },
            {
                // Episode purchase button click listener.
                eventDispatcher.dispatchEpisodePurchaseClicked(it)
            },
            fullScreenMode
        )

        val owner = ViewTreeLifecycleOwner.get(this) ?: context as AppCompatActivity
        val viewModel = episodePagingViewModel

        viewModel.observablePagedList.observe(owner) { pagedList ->
            (binding.episodeList.adapter as? PlayerEpisodeNavigationPagedAdapter)?.apply { submitList(pagedList) }
            if (!pendingAnchoring) {
                return@observe
            }
            pendingAnchoring = false
            // The flag is already cleared, so without a configuration no anchoring happens until
            // the next paging start.
            val config = episodeConfiguration ?: return@observe
            viewModel.findAnchoringEpisodePosition(
                config.episodeViewSeq,
                config.seasonViewSeq,
                config.getAdjustedSellType(),
                episodeOrderBy
            )
        }

        viewModel.observableAnchorEpisodePosition.observe(owner) { position ->
            val adapter = (binding.episodeList.adapter as? PlayerEpisodeNavigationPagedAdapter) ?: return@observe
            val layoutManager = binding.episodeList.layoutManager as LinearLayoutManager
            // For example, with 20 items loaded a position of 25 or -1 is ignored and the list
            // does not scroll.
            if (position !in 0 until adapter.itemCount) {
                return@observe
            }
            adapter.apply {
                // Marks the configured episode as current and redraws its row before scrolling.
                currentEpisodeViewSeq = episodeConfiguration?.episodeViewSeq
                notifyItemChanged(position)
            }
            // An offset of 0 puts the anchored episode at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun onSetPlayer(player: ReadOnlyPlayer) {
        super.onSetPlayer(player)

        player.addPlayerEventListener(object : PlayerEventListener {
            override fun onPlayerStateChanged(playerState: PlayerState?) {
                super.onPlayerStateChanged(playerState)
                // Once the player reports an ended state the panel closes at once, without
                // animation.
                playerState?.takeIf { it.isEnded } ?.also { close(false) }
            }
        })
    }

    fun open() {
        // Hides the player controls and dims before the panel animates in; close reverses the
        // dimming.
        controlHandler.requestHideControlLayout()
        controlHandler.requestDimmed()
        binding.rootContainer.visibility = View.VISIBLE
        binding.rootContainer.startAnimation(openAnimation)
    }

    /**
     * Sends one statistics click per listener event; for order changes RECENTLY maps to the newest
     * sorting category and any other order maps to the past one.
     */
    class NClickImpl : Listener {
        override fun onEpisodePlayClicked(episodeUiModel: EpisodeUiModel) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.EPISODE_LIST, NewAction.PLAY)
        }

        override fun onEpisodePurchaseClicked(episodeUiModel: EpisodeUiModel) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.EPISODE_LIST, NewAction.BUY)
        }

        override fun onCloseButtonClick() {
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.EPISODE_LIST, NewAction.CLOSE)
        }

        override fun onEpisodeOrderByChanged(newOrderBy: EpisodeOrderBy) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, if (newOrderBy == EpisodeOrderBy.RECENTLY) NewCategory.EPISODE_LIST_SORTING_NEWEST else NewCategory.EPISODE_LIST_SORTING_PAST, NewAction.SORT)
        }
    }

    companion object {
        /**
         * Evaluated on each read: 30 on tablets and 20 otherwise.
         */
        val PAGE_SIZE: Int
            get() = if (DisplayUtils.isTablet()) 30 else 20
    }
}
