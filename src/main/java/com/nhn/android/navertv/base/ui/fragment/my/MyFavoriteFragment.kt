/*
 * Shows the user's favorites as a paged list with a type filter, lets them unfavorite an item or
 * open its detail screen, and swaps in error or empty views by network and load state. The adapter
 * reports clicks, unchecks and page position changes to the listener. The listener calls
 * MyFavoriteViewModel, and its LiveData results come back through subscribeUi into the adapter and
 * the binding. The viewModel flag favoriteMetaTypeChanged is shared state: refresh and the filter
 * popup set it, and the first page position change after that clears it and scrolls to the top.
 * shownContentsPosition links an opened detail screen to its row so that the row can be
 * invalidated when the detail detaches.
 */
package com.nhn.android.navertv.base.ui.fragment.my

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.FavoriteMetaType
import com.nhn.android.navertv.base.constants.MyLNB
import com.nhn.android.navertv.base.databinding.FragmentMyFavoriteBinding
import com.nhn.android.navertv.base.listener.OnDetachListener
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.adapter.paging.MyFavoriteListPagedAdapter
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory
import com.nhn.android.navertv.base.ui.model.FavoriteProductUiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.end.ViewSeqKey
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus
import com.nhn.android.navertv.base.ui.view.EmptyView
import com.nhn.android.navertv.base.ui.view.NetworkErrorView
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils
import com.nhn.android.navertv.base.ui.view.popup.PopupMenuView
import com.nhn.android.navertv.base.ui.viewmodel.my.MyFavoriteViewModel
import com.nhn.android.navertv.base.utils.ActivityUtils
import com.nhn.android.navertv.base.utils.FragmentUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.ViewUtils

class MyFavoriteFragment: MyChildFragment() {
    private val viewModel: MyFavoriteViewModel by viewModels()
    private lateinit var binding: FragmentMyFavoriteBinding
    /**
     * Adapter position of the item whose detail screen was last opened. INVALID_CONTENTS_POSITION
     * (-1) means none is tracked, and onDetachListener then does nothing.
     */
    private var shownContentsPosition: Int = INVALID_CONTENTS_POSITION

    private val favoriteListener = object: MyFavoriteListPagedAdapter.Listener {
        override fun onItemClick(position: Int, item: FavoriteProductUiModel) {
            showContents(position, item)
        }

        override fun onFavoriteUnchecked(position: Int, item: FavoriteProductUiModel) {
            // The position is passed along so that observableFavoriteUpdateResult can hand it
            // back, and the observer then invalidates that exact row.
            viewModel.fetchUncheckedFavoriteContents(item.viewSeq, position)
        }

        override fun onPageItemPositionChanged() {
            // getAndSet(false) consumes the flag, so only the first position change after a reload
            // or filter change jumps to the top. Later page loads leave the scroll position alone.
            if (viewModel.favoriteMetaTypeChanged.getAndSet(false)) {
                scrollToTop(false)
            }
        }
    }

    private val onDetachListener = object: OnDetachListener {
        override fun onDetach() {
            // When a detail screen opened from this list detaches, its row is reloaded so that the
            // list reflects the viewModel's current data for that item.
            if (shownContentsPosition != INVALID_CONTENTS_POSITION) {
                viewModel.invalidateAt(shownContentsPosition)
            }
        }
    }

    override fun getKey(): String = MyLNB.FAVORITE.name

    /**
     * Returns true when the first item is fully visible or the list cannot scroll further up. It
     * also returns true if the layout manager is not a LinearLayoutManager. Before the view is
     * inflated it returns false.
     */
    override fun isScrollToTop(): Boolean {
        if (::binding.isInitialized) {
            val linearLayoutManager =
                binding.favoriteRecyclerView.layoutManager as? LinearLayoutManager ?: return true
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 || !ViewUtils.canScrollTop(
                    binding.favoriteRecyclerView
                )
            ) {
                return true
            }
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyFavoriteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onFragmentAnimationEnd(isEnter: Boolean) {
        if (isEnter) {
            // The list reloads each time the enter animation finishes, not only on first creation.
            refresh()
        }
    }

    override fun onNetworkConnectionChanged(activityNetworkType: Int, isNetworkConnected: Boolean) {
        super.onNetworkConnectionChanged(activityNetworkType, isNetworkConnected)
        updateNetworkErrorView(isNetworkConnected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        subscribeUi()
    }

    /**
     * Order matters here. It scrolls to the top, then raises the flag so the page change caused by
     * reInit scrolls again once the new data lands, then reloads with the filter that is currently
     * selected.
     */
    override fun refresh() {
        if (!::binding.isInitialized) {
            return
        }
        scrollToTop(false)
        viewModel.favoriteMetaTypeChanged.set(true)
        viewModel.reInit(binding.favoriteMetaType)
    }

    override fun scrollToTop(smoothScroll: Boolean) {
        if (!::binding.isInitialized) {
            return
        }

        if (smoothScroll) {
            binding.favoriteRecyclerView.smoothScrollToPosition(0)
        } else {
            binding.favoriteRecyclerView.scrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun init() {
        // The filter starts at ALL on every view creation, so a filter chosen earlier does not
        // survive view recreation.
        binding.favoriteMetaType = FavoriteMetaType.ALL
        binding.favoriteRecyclerView.addItemDecoration(
            VerticalItemDecoration(
                0,
                resources.getDimension(R.dimen.favorite_list_item_vertical_space).toInt(),
                resources.getDimension(R.dimen.favorite_list_item_top_edge).toInt(),
                resources.getDimension(R.dimen.favorite_vertical_item_bottom_edge_spacing).toInt()
            )
        )

        // The adapter takes favoriteListener, which is the only path from item clicks back into
        // this fragment.
        binding.favoriteRecyclerView.adapter =
            MyFavoriteListPagedAdapter(favoriteListener)

        binding.filterClickListener = View.OnClickListener { view -> showFilter(view) }
        binding.networkErrorView.setListener(object : NetworkErrorView.Listener {
            override fun onRefreshClick() {
                // Retry reloads only when connected; otherwise it just shows the connection
                // snackbar and leaves the error view in place.
                if (NetworkUtils.isNetworkConnected()) {
                    refresh()
                } else {
                    showNetworkConnectionSnackBar(false)
                }
            }

            override fun onShowDownloadContentsClick() {
                moveStoragePage()
            }
        })

        // Applies the current connection state at setup, because the network callback only updates
        // it later.
        updateNetworkErrorView(NetworkUtils.isNetworkConnected())
        binding.emptyView.setType(EmptyView.Type.FAVORITE)
    }

    /**
     * Switches the parent's LNB to DOWNLOAD only when the parent is valid and is a MyFragment;
     * otherwise it does nothing.
     */
    private fun moveStoragePage() {
        if (FragmentUtils.isNotValid(parentFragment)) {
            return
        }

        val parentFragment: MyFragment? = parentFragment as? MyFragment
        parentFragment?.moveMyLNB(MyLNB.DOWNLOAD)
    }

    /**
     * The click stat is sent before the PC-only check, so clicks on PC-only items are counted too.
     * A position is recorded only when the host is MainActivity and a detail fragment is actually
     * added. An invalid activity clears any tracked position.
     */
    private fun showContents(position: Int, item: FavoriteProductUiModel) {
        val activity = activity
        if (ActivityUtils.isNotValid(activity)) {
            shownContentsPosition = INVALID_CONTENTS_POSITION
            return
        }

        AceClientManager.INSTANCE.sendNClick(
            NewScreen.MY_FAVORITE,
            NewCategory.CONTENTS,
            NewAction.CLICK)

        if (item.isAvailablePcOnly) {
            showOnlyPcAccessibleProductDialog()
            return
        }

        if (activity is MainActivity) {
            val viewSeqKey: ViewSeqKey = ProductKey.newInstanceFromViewSeq(item.viewSeq)
            shownContentsPosition = position

            val fragment = DetailFragmentFactory.newInstance(item.mediaType, viewSeqKey, onDetachListener)
            activity.addFragment(fragment)
        }
    }

    /**
     * Builds a popup menu listing every FavoriteMetaType, with the current filter pre-selected and
     * ALL used when it is null.
     */
    private fun showFilter(view: View) {
        object: PopupMenuView<FavoriteMetaType>(context) {
            override fun getMenuText(item: FavoriteMetaType?): String =
                ResourceUtils.getString((item ?: FavoriteMetaType.ALL).resId)

        }.let {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setSelectedMenu(binding.favoriteMetaType ?: FavoriteMetaType.ALL)
            it.setMenus(FavoriteMetaType.values().asList())

            val popupWindow = PopupWindowUtils.create(it)

            it.setListener(object: PopupMenuView.Listener<FavoriteMetaType> {
                override fun onClick(item: FavoriteMetaType) {
                    // The flag becomes true only for a real change. For example, going from ALL to
                    // MOVIE sets it and later scrolls to the top. Picking ALL again while ALL is
                    // selected still reloads, but keeps the scroll position.
                    viewModel.favoriteMetaTypeChanged.set(binding.favoriteMetaType != item)
                    binding.favoriteMetaType = item
                    viewModel.reInit(item)

                    // Maps the choice to a stat category. SEASON is reported as SORTING_POPUP_TV,
                    // and any other type falls back to SORTING_POPUP_ALL.
                    val newCategory = when(item) {
                        FavoriteMetaType.ALL -> NewCategory.SORTING_POPUP_ALL
                        FavoriteMetaType.MOVIE -> NewCategory.SORTING_POPUP_MOVIE
                        FavoriteMetaType.SEASON -> NewCategory.SORTING_POPUP_TV
                        else -> NewCategory.SORTING_POPUP_ALL
                    }

                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.MY_FAVORITE,
                        newCategory,
                        NewAction.SELECT
                    )
                    popupWindow.dismiss()
                }
            })

            // A vertical offset of -view.height moves the drop-down from the anchor's bottom edge
            // up to its top edge, so the popup covers the filter button.
            popupWindow.showAsDropDown(view, 0, -view.height, Gravity.START)
        }

        // The sorting-click stat is sent each time the popup opens, whether or not a choice
        // follows.
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.MY_FAVORITE,
            NewCategory.SORTING,
            NewAction.CLICK
        )
    }

    private fun showNetworkConnectionSnackBar(showTrueNetwork: Boolean) {
        (activity as? MainActivity)?.showNetworkConnectionSnackBar(showTrueNetwork)
    }

    private fun showOnlyPcAccessibleProductDialog() {
        ConfirmDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(R.string.only_pc_accessible_product)
            .build()
            .show(parentFragmentManager, ConfirmDialog.TAG)
    }

    private fun subscribeUi() {
        viewModel.observablePagedList.observe(viewLifecycleOwner,
            object: Observer<PagedList<FavoriteProductUiModel>> {
                override fun onChanged(list: PagedList<FavoriteProductUiModel>?) {
                    val adapter: MyFavoriteListPagedAdapter =
                        binding.favoriteRecyclerView.adapter as? MyFavoriteListPagedAdapter ?: return
                    adapter.submitList(list)
                }
            }
        )

        viewModel.observableMyDataLoadStatus.observe(viewLifecycleOwner,
            object: Observer<MyDataLoadStatus> {
                override fun onChanged(loadStatus: MyDataLoadStatus) {
                    // The app bar is hidden only when the list is empty with the ALL filter. For
                    // example, an EMPTY result under MOVIE keeps the bar visible.
                    val isEmptyAndFavoriteMetaTypeAll =
                        (loadStatus == MyDataLoadStatus.EMPTY && binding.favoriteMetaType == FavoriteMetaType.ALL)
                    binding.appBar.visibility =
                        if (isEmptyAndFavoriteMetaTypeAll) View.GONE else View.VISIBLE
                    binding.myDataLoadStatus = loadStatus
                    // Applies the new status to the views right away instead of on the next frame,
                    // so the visibility change and the status binding land together.
                    binding.executePendingBindings()
                }
            }
        )

        viewModel.observableFavoriteUpdateResult.observe(viewLifecycleOwner,
            object: Observer<Int?> {
                override fun onChanged(uncheckedFavoritePosition: Int?) {
                    // A null value means no unfavorite result to handle. A position triggers a
                    // toast, reloads that row and sends the OFF stat.
                    if (uncheckedFavoritePosition != null) {
                        NToast.showShort(R.string.favorite_unchecked)
                        viewModel.invalidateAt(uncheckedFavoritePosition)

                        // 찜 해제가 완료된 경우의 이벤트 전송
                        AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_FAVORITE,
                            NewCategory.CONTENTS,
                            NewAction.OFF
                        )
                    }
                }
            }
        )
    }

    private fun updateNetworkErrorView(isNetworkConnected: Boolean) {
        if (!::binding.isInitialized) {
            return
        }
        // The move-to-downloads button is always enabled here, whatever the connection state.
        binding.networkErrorView.updateMoveDownloadContentsButton(true)
        binding.setIsNetworkConnected(isNetworkConnected)
    }

    companion object {
        /**
         * Sentinel for "no detail opened"; it can never be a valid adapter position.
         */
        private const val INVALID_CONTENTS_POSITION = -1

        @JvmStatic
        fun newInstance(): MyChildFragment = MyFavoriteFragment()
    }
}
