/*
 * Displays an episode list section with a sort-order toggle, a total count, and either a show-all
 * button or a load-more button. The host feeds a paged list through submitEpisodes and receives
 * clicks through onEpisodeClickListener. Outside edit mode, init builds the binding, wires the
 * adapter and click handlers, hides the view and selects the default order. The public setters use
 * that binding.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.PagedList
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.databinding.ViewContentsDetailEpisodesInfoBinding
import com.nhn.android.navertv.base.listener.OnEpisodeClickListener
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.ui.adapter.EpisodeRecyclerAdapter
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import kotlin.properties.Delegates

class ContentsDetailEpisodesInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewContentsDetailEpisodesInfoBinding
    var selectedEpisodeOrderBy = EpisodeOrderBy.RECENTLY

    /**
     * Keeps exactly one of the two buttons visible. The observer runs only on assignment, so the
     * layout's own visibility applies until the first submitEpisodes call.
     */
    private var enableShowAllEpisode by Delegates.observable(true) { _, _, newValue ->
        binding.showAllEpisode.isVisible = newValue
        binding.loadMoreEpisodes.isVisible = !newValue
    }

    /**
     * The adapter reports a boolean that drives load-more visibility only while show-all is
     * disabled, that is, in the svod mode.
     */
    private val adapter: EpisodeRecyclerAdapter by lazy {
        EpisodeRecyclerAdapter {
            if (!enableShowAllEpisode) {
                binding.loadMoreEpisodes.isVisible = it
            }
        }
    }

    /**
     * Each assignment is also pushed to the adapter, so episode item clicks reach the same
     * listener as the section buttons.
     */
    var onEpisodeClickListener: OnEpisodeClickListener? by Delegates.observable(null) { _, _, newValue ->
        adapter.onEpisodeClickListener = newValue
    }

    /**
     * The observer runs on every assignment, even an unchanged one, so the whole section hides
     * whenever there are no episodes.
     */
    private var hasEpisodes by Delegates.observable(false) { _, _, newValue ->
        isVisible = newValue
    }

    private val orderByClickListener = View.OnClickListener {
        // When offline, an order tap shows a toast and changes neither the selection nor the
        // callback.
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection)
            return@OnClickListener
        }

        // Any view other than orderByRecently maps to FIRST, so both buttons can share this one
        // listener.
        val by = if (it.id == binding.orderByRecently.id) {
            EpisodeOrderBy.RECENTLY
        } else {
            EpisodeOrderBy.FIRST
        }

        // A repeated tap on the current order is ignored and does not reload.
        if (selectedEpisodeOrderBy == by) return@OnClickListener

        setEpisodeOrderBySelect(by)
        onEpisodeClickListener?.onEpisodeOrderByClick(by)
    }

    init {
        init()
    }

    private fun init() {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_contents_detail_episodes_info, this, true)
        } else {
            binding = ViewContentsDetailEpisodesInfoBinding.inflate(LayoutInflater.from(context), this, true).also { binding ->
                binding.episodeListRecycler.adapter = adapter
                binding.orderByRecently.setOnSingleClickListener(orderByClickListener)
                binding.orderByFirst.setOnSingleClickListener(orderByClickListener)
                binding.showAllEpisode.setOnSingleClickListener {
                    onEpisodeClickListener?.onShowAllEpisodeClick()
                }
                binding.loadMoreEpisodes.setOnSingleClickListener {
                    adapter.viewMore()
                    onEpisodeClickListener?.onViewMoreEpisodeClick()
                }
            }
            // Hides the section until episodes arrive.
            hasEpisodes = false
            setEpisodeOrderBySelect(selectedEpisodeOrderBy)
        }
    }

    fun setEpisodeOrderBySelect(selectedEpisodeOrderBy: EpisodeOrderBy) {
        this.selectedEpisodeOrderBy = selectedEpisodeOrderBy
        binding.orderByRecently.isSelected = selectedEpisodeOrderBy == EpisodeOrderBy.RECENTLY
        binding.orderByFirst.isSelected = selectedEpisodeOrderBy == EpisodeOrderBy.FIRST
    }

    fun setTotalEpisodeCount(count: Int) {
        binding.totalCount.text = "$count"
    }

    fun submitEpisodes(episodes: PagedList<EpisodeUiModel>?, purchaseType: PurchaseType, showAsSvod: Boolean) {
        // Both null and empty lists hide the section. For example, with showAsSvod true, show-all
        // is hidden and load-more is shown.
        hasEpisodes = !episodes.isNullOrEmpty()
        enableShowAllEpisode = !showAsSvod
        adapter.submitList(episodes)
        adapter.purchaseType = purchaseType
        adapter.showAsSvod = showAsSvod
    }
}
