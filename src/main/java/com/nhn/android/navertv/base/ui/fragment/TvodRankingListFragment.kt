/*
 * Shows the paid-content ranking for one media type as tabs, with one
 * TvodRankingListPagerItemFragment per period from viewModel.supportMorePeriodTypes. The factories
 * put the media type, the title flag and the start period into the arguments. loadBundle reads
 * them back, and saveBundle writes the same three keys. onViewCreated builds the pager, links the
 * tabs to it and opens the page that matches morePeriodType.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.MorePeriodType
import com.nhn.android.navertv.base.databinding.FragmentTvodRankingListBinding
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.scheme.command.Top100Scheme
import com.nhn.android.navertv.base.ui.adapter.TvodRankingListPagerAdapter
import com.nhn.android.navertv.base.ui.viewmodel.TvodRankingListFragmentViewModel

/**
 * Paid-content ranking (top 100) of a media type, with a daily and a weekly page. Shown as a home
 * tab (no title) or opened on its own (with a title and a back button).
 */
class TvodRankingListFragment : BaseFragment() {

    companion object {
        /**
         * The same three keys serve both the arguments and the saved state.
         */
        private const val ARGS_MEDIA_TYPE = "argsMediaType"
        private const val ARGS_SHOW_TITLE = "argsShowTitle"
        private const val ARGS_MORE_PERIOD_TYPE = "argsMorePeriodType"

        /**
         * Opens on the daily page.
         */
        @JvmStatic
        fun newInstance(mediaType: MediaType, showTitle: Boolean): TvodRankingListFragment =
            newInstance(mediaType, showTitle, MorePeriodType.DAILY)

        /**
         * Takes the media type and the start period from a Top100Scheme.
         */
        @JvmStatic
        fun newInstance(scheme: Top100Scheme, showTitle: Boolean): TvodRankingListFragment =
            newInstance(scheme.mediaType, showTitle, scheme.period)

        private fun newInstance(mediaType: MediaType, showTitle: Boolean, morePeriodType: MorePeriodType) =
            TvodRankingListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_MEDIA_TYPE, mediaType)
                    putBoolean(ARGS_SHOW_TITLE, showTitle)
                    putSerializable(ARGS_MORE_PERIOD_TYPE, morePeriodType)
                }
            }
    }

    private lateinit var binding: FragmentTvodRankingListBinding

    private val viewModel: TvodRankingListFragmentViewModel by viewModels()

    /**
     * Defaults stay in place when the bundle lacks a key or holds the wrong type under it.
     */
    private var mediaType: MediaType = MediaType.MOVIE
    private var showTitle = false
    private var morePeriodType: MorePeriodType = MorePeriodType.DAILY

    override fun loadBundle(bundle: Bundle?) {
        if (bundle == null) return
        (bundle.getSerializable(ARGS_MEDIA_TYPE) as? MediaType)?.let { mediaType = it }
        // Bundle.getBoolean returns false when the key is missing, so the title is hidden by
        // default.
        showTitle = bundle.getBoolean(ARGS_SHOW_TITLE)
        (bundle.getSerializable(ARGS_MORE_PERIOD_TYPE) as? MorePeriodType)?.let { morePeriodType = it }
    }

    override fun saveBundle(bundle: Bundle?) {
        if (bundle == null) return
        bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType)
        bundle.putBoolean(ARGS_SHOW_TITLE, showTitle)
        bundle.putSerializable(ARGS_MORE_PERIOD_TYPE, morePeriodType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTvodRankingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // GONE also removes the title's space, so the tabs move up in the home-tab case.
        binding.titleWithBackView.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(View.OnClickListener {
            onBackPressed()
        }))

        // One page per supported period, in the view model's order.
        val pagerAdapter = TvodRankingListPagerAdapter(childFragmentManager, viewModel.supportMorePeriodTypes)
        // Every page gets this fragment's mediaType. Only the period differs, in the same order as
        // the list passed to the adapter.
        pagerAdapter.setItemList(viewModel.supportMorePeriodTypes.map { periodType ->
            TvodRankingListPagerItemFragment.newInstance(mediaType, periodType)
        })
        binding.viewPager.adapter = pagerAdapter
        // The tabs are created from the pager's adapter, so this must run after the adapter is
        // set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Selects the start page after the tabs are linked, using the view model's index for the
        // requested period.
        binding.viewPager.currentItem = viewModel.getSelectPageIndex(morePeriodType)
        viewModel.setDataLoadedAtLeastOnce()
    }
}
