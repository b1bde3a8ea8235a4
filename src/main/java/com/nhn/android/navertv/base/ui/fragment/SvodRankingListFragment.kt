/*
 * Shows the membership ranking as a paged list through a SvodRankingListViewModel. The view model
 * is given a paging listener before the list is observed. A failed load of page key 0 opens a
 * non-cancelable error dialog. Its positive button notifies the optional ErrorCallback and then
 * pops this screen from the parent fragment manager. Item taps open the detail screen through the
 * MainActivity. A screen statistic is sent each time the view is created.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.databinding.FragmentSvodRankingListBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.adapter.paging.SvodRankingListPagedAdapter
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.viewmodel.SvodRankingListViewModel
import com.nhn.android.navertv.base.utils.FragmentManagerUtils

/**
 * Membership ranking list (the "more" of the membership ranking card): a paged list, each item
 * opening its contents detail.
 */
class SvodRankingListFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SvodRankingListFragment = SvodRankingListFragment()
    }

    /**
     * Implemented by whoever opens this screen and wants to hear that the first page failed.
     */
    interface ErrorCallback {
        fun onSvodRankingListFetchFailed()
    }

    /**
     * When this is null, a fetch failure only closes the screen and nobody else is notified.
     */
    private var errorCallback: ErrorCallback? = null

    /**
     * Can be called at any time before the dialog's button is pressed, because the callback is
     * read only at that moment.
     */
    fun setErrorCallback(errorCallback: ErrorCallback?) {
        this.errorCallback = errorCallback
    }

    /**
     * Set in onCreateView, so init and subscribeUi must run after it.
     */
    private lateinit var binding: FragmentSvodRankingListBinding

    /**
     * Scoped to this fragment by viewModels(), so it outlives a recreated view.
     */
    private val viewModel: SvodRankingListViewModel by viewModels()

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

    private val adapter = SvodRankingListPagedAdapter(onItemClickListener)

    /**
     * The page key is an Int, and the first page has key 0.
     */
    private val pagingListener: NPaging.PagingListener<Int, RankingProductDataUiModel> =
        object : NPaging.SimplePagingListener<Int, RankingProductDataUiModel>() {
            override fun onPageLoadFailure(key: Int, throwable: Throwable) {
                // Only a failure of the first page closes the screen.
                if (key == 0) {
                    // A failure of any later page leaves the list as it is, with no dialog.
                    showErrorDialog()
                }
            }
        }

    private fun showErrorDialog() {
        // One positive button only, so that button is the single handler attached here.
        val dialogFragment = ColorfulDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(R.string.temporary_error_please_retry)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setOnDialogListener(object : OnSimpleDialogListener<ColorfulDialog>() {
                override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                    // The callback runs before the pop, while this fragment's
                    // parentFragmentManager is still reachable.
                    errorCallback?.onSvodRankingListFetchFailed()
                    FragmentManagerUtils.popBackStack(parentFragmentManager)
                }
            })
            .build()
        // Shown on the parent fragment manager with the ColorfulDialog tag.
        dialogFragment.show(parentFragmentManager, ColorfulDialog.TAG)
    }

    private fun init() {
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(View.OnClickListener {
            onBackPressed()
        }))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun subscribeUi() {
        // Tied to the view lifecycle, so submissions stop once the view is destroyed.
        viewModel.observablePagedList.observe(viewLifecycleOwner) { pagedList ->
            adapter.submitList(pagedList)
        }
    }

    // Nothing to keep: the list has no arguments.
    override fun loadBundle(bundle: Bundle?) {
    }

    /**
     * Nothing to save either, because the screen has no state of its own.
     */
    override fun saveBundle(bundle: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSvodRankingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The paging listener is handed over on every view creation, before the list is observed
        // in subscribeUi.
        viewModel.init(pagingListener)

        // Sent each time the view is created, including when it is recreated.
        AceClientManager.INSTANCE.sendSite(NewScreen.MEMBERSHIP_RANKING_DETAIL)

        init()
        subscribeUi()
    }
}
