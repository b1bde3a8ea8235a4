/*
 * Shows one period of the paid-content ranking as a paged list for a media type. The media type
 * and period are read from the arguments or saved state under two keys. The view model is
 * initialised only once per view model instance, always with VodType.TVOD. Item taps open the
 * detail screen through the MainActivity.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.MorePeriodType
import com.nhn.android.navertv.base.constants.VodType
import com.nhn.android.navertv.base.databinding.FragmentTvodRankingListPagerItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.adapter.TvodRankingListPagerItemAdapter
import com.nhn.android.navertv.base.ui.viewmodel.TvodRankingListPagerItemFragmentViewModel

/**
 * One period (daily or weekly) of the paid-content ranking: a paged list, each item opening its
 * contents detail.
 */
class TvodRankingListPagerItemFragment : BaseFragment() {

    companion object {
        /**
         * These key strings match the ones TvodRankingListFragment uses, though each class keeps
         * its own copy.
         */
        private const val ARGS_MEDIA_TYPE = "argsMediaType"
        private const val ARGS_MORE_PERIOD_TYPE = "argsMorePeriodType"

        @JvmStatic
        fun newInstance(mediaType: MediaType, morePeriodType: MorePeriodType): TvodRankingListPagerItemFragment =
            TvodRankingListPagerItemFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_MEDIA_TYPE, mediaType)
                    putSerializable(ARGS_MORE_PERIOD_TYPE, morePeriodType)
                }
            }
    }

    private lateinit var binding: FragmentTvodRankingListPagerItemBinding

    private val viewModel: TvodRankingListPagerItemFragmentViewModel by viewModels()

    /**
     * Defaults stay in place when the bundle lacks a value of the right type.
     */
    private var mediaType: MediaType = MediaType.MOVIE
    private var morePeriodType: MorePeriodType = MorePeriodType.DAILY

    private val onItemClickListener = object : OnItemClickListener<RankingProductDataUiModel> {
        override fun onClick(model: RankingProductDataUiModel) {
            // Returns with no action when the fragment has no activity or the activity is not a
            // MainActivity.
            val activity = activity as? MainActivity ?: return
            // Items without a productKey open nothing.
            val productKey = model.productKey ?: return
            activity.addFragment(DetailFragmentFactory.newInstance(model.mediaType, productKey))
        }
    }

    /**
     * Created with the fragment and attached again to each new RecyclerView in onViewCreated.
     */
    private val adapter = TvodRankingListPagerItemAdapter(onItemClickListener)

    override fun loadBundle(bundle: Bundle?) {
        if (bundle == null) return
        (bundle.getSerializable(ARGS_MEDIA_TYPE) as? MediaType)?.let { mediaType = it }
        (bundle.getSerializable(ARGS_MORE_PERIOD_TYPE) as? MorePeriodType)?.let { morePeriodType = it }
    }

    override fun saveBundle(bundle: Bundle?) {
        if (bundle == null) return
        bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType)
        bundle.putSerializable(ARGS_MORE_PERIOD_TYPE, morePeriodType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTvodRankingListPagerItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The observer is attached before any first init, so the first paged list reaches the
        // adapter.
        viewModel.observablePagedList.observe(viewLifecycleOwner) { pagedList ->
            adapter.submitList(pagedList)
        }

        // The view model is scoped to this fragment. When the view is recreated, for example after
        // the pager drops this page, the loaded list is reused and not fetched again.
        if (!viewModel.isDataLoadedAtLeastOnce()) {
            // The VOD type is always TVOD here, whatever the media type or period.
            viewModel.init(mediaType, VodType.TVOD, morePeriodType)
            viewModel.setDataLoadedAtLeastOnce()
        }
    }
}
