/*
 * Shows one page of a category's products as a paged grid, with a total-count header and a
 * sort-order popup. newInstance packs the request params and the total-count flag into arguments,
 * and loadBundle reads them back under the same keys. onViewCreated hands the params and
 * pagingListener to the view model, then init builds the views and adapter, then subscribeUi feeds
 * each emitted PagedList into that adapter. Picking a sort order changes the one shared
 * categoryProductRequestParams object and re-initialises the view model. saveBundle writes that
 * object out, so the chosen order is kept with it.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.OrderType
import com.nhn.android.navertv.base.databinding.FragmentCategoryProductPagerItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.adapter.MoreProductGridAdapter
import com.nhn.android.navertv.base.ui.decoration.MultiColumnProductItemDecoration
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.view.OrderTypeFilterView
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils
import com.nhn.android.navertv.base.ui.view.Scrollable
import com.nhn.android.navertv.base.ui.viewmodel.CategoryProductPagerItemFragmentViewModel
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.TextHighlighter
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import kotlin.jvm.JvmStatic

class CategoryProductPagerItemFragment : BaseFragment(), Scrollable {
    private lateinit var binding: FragmentCategoryProductPagerItemBinding
    private val viewModel: CategoryProductPagerItemFragmentViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Created once on first use and reused for every popup, so its selected orderType outlives
     * each popup.
     */
    private val orderTypeFilterView: OrderTypeFilterView by lazy {
        OrderTypeFilterView(requireContext())
    }
    /**
     * Replaced by loadBundle and changed in place by the sort filter; the view model, the UI and
     * saveBundle all read this same instance.
     */
    private var categoryProductRequestParams: CategoryProductRequestParams = CategoryProductRequestParams()
    private var orderTypePopupWindow: PopupWindow? = null
    private var showTotalCount: Boolean = true

    /**
     * Read through the RecyclerView rather than stored. It is null until init sets an adapter of
     * this type, and callers use safe calls, so an early call does nothing.
     */
    private val moreProductGridAdapter: MoreProductGridAdapter?
        get() = binding.recyclerView.adapter as? MoreProductGridAdapter

    private val pagingListener: NPaging.PagingListener<Int, CategoryProductDataUiModel> =
        object : NPaging.SimplePagingListener<Int, CategoryProductDataUiModel>() {
            // Only a failure of the first page with the network up opens the dialog. Later-page
            // failures and offline failures are not reported here.
            override fun onPageLoadFailure(page: Int, throwable: Throwable) {
                if (page == 0 && NetworkUtils.isNetworkConnected()) {
                    showErrorDialog()
                }
            }
        }

    /**
     * The count is formatted by CurrencyUtils, placed into the format string, and that same
     * formatted substring is coloured with the highlight colour.
     */
    private fun getTotalCategoryCountText(count: Int): SpannableStringBuilder {
        val countStr = CurrencyUtils.applyCurrency(count)
        val format = ResourceUtils.getString(R.string.total_category_product_count_format, countStr)
        return TextHighlighter.Builder(context)
            .setRawText(format)
            .addHighlight(
                TextHighlighter.Highlight
                    .Builder(countStr)
                    .setColorResId(R.color.color_total_count_highlight)
                    .build()
            ).build()
            .get()
    }

    /**
     * Must run after onCreateView has set binding. It reads the current params each time, so
     * values from loadBundle take effect here.
     */
    private fun init() {
        val categoryType = CategoryProductType.of(categoryProductRequestParams.categoryType)
        // A null order falls back to UPDATE, which also sets the label and the initial rating
        // flag.
        val orderType = categoryProductRequestParams.orderType ?: OrderType.UPDATE
        val mediaType = categoryProductRequestParams.mediaType

        // 배리어 프리 배너 영역
        binding.barrierFreeBannerVisibilityGroup.visibility =
            if (categoryType == CategoryProductType.BARRIER_FREE) View.VISIBLE else View.GONE

        // 리스트 상단의 Total Count
        binding.totalCategoryProductCount.visibility =
            if (showTotalCount) View.VISIBLE else View.GONE

        // 필터 제공 여부
        binding.filterContainer.visibility =
            if (categoryType != CategoryProductType.HOT_NEW) View.VISIBLE else View.GONE
        // Assigned before the label is set, so the label text comes from the filter view's order,
        // not from the raw params.
        orderTypeFilterView.orderType = orderType
        binding.filterLabel.text = getString(orderTypeFilterView.orderType.strResId)
        // The click is logged under the movie or TV category screen, chosen by mediaType, before
        // the popup opens.
        binding.filterContainer.setOnSingleClickListener {
            AceClientManager.INSTANCE.sendNClick(
                if (mediaType == MediaType.MOVIE) NewScreen.MOVIE_CATEGORY else NewScreen.TV_CATEGORY,
                NewCategory.SORTING,
                NewAction.CLICK
            )
            showOrderTypeFilter()
        }

        // 그리드
        binding.recyclerView.layoutManager = GridLayoutManager(
            context,
            ResourceUtils.getInteger(context, R.integer.adjusted_span_count)
        )
        // The check stops a second decoration from stacking on the same RecyclerView if init runs
        // again. For example, with 16px bottom spacing, the last argument is 16 / 4 = 4.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val bottomSpacing =
                resources.getDimensionPixelSize(R.dimen.grid_item_bottom_spacing)
            binding.recyclerView.addItemDecoration(
                MultiColumnProductItemDecoration(
                    0,
                    bottomSpacing,
                    bottomSpacing,
                    bottomSpacing / 4
                )
            )
        }

        // Adapter
        binding.recyclerView.adapter =
            MoreProductGridAdapter(onItemClickListener).apply {
                // Ratings are shown only for the SCORE order. subscribeUi updates this again when
                // the order changes later.
                showRating = orderType == OrderType.SCORE
                // The offer price is hidden only for the FREE category under BROADCASTING media;
                // every other pairing shows it.
                showOfferPrice =
                    !(mediaType == MediaType.BROADCASTING && categoryType == CategoryProductType.FREE)
            }
    }

    /**
     * Clearing the adapter first removes the old order's items from the grid before the view model
     * reloads with the new params.
     */
    private fun refresh(
        params: CategoryProductRequestParams,
        listener: NPaging.PagingListener<Int, CategoryProductDataUiModel>
    ) {
        moreProductGridAdapter?.submitList(null)
        viewModel.reInit(params, listener)
    }

    /**
     * Asks the activity's view model to add a detail fragment for the tapped item, then logs the
     * click under the movie or TV detail screen.
     */
    private val onItemClickListener =
        OnItemClickListener<CategoryProductDataUiModel> {
            mainActivityViewModel.requestAddTargetFragment(
                DetailFragmentFactory.newInstance(
                    it.mediaType,
                    it.productKey
                )
            )
            // ACE 로그
            AceClientManager.INSTANCE.sendNClick(
                if (it.mediaType == MediaType.MOVIE) NewScreen.MOVIE_CATEGORY_DETAIL else NewScreen.TV_CATEGORY_DETAIL,
                if (it.mediaType == MediaType.MOVIE) NewCategory.MOVIE_RECOMMENDATION_LIST else NewCategory.TV_RECOMMENDATION_LIST,
                NewAction.CLICK
            )
        }

    /**
     * Any exception thrown while building or showing the dialog is swallowed by runCatching. The
     * dialog cannot be cancelled, so its positive button, which pops the parent back stack, is the
     * only way out.
     */
    private fun showErrorDialog() {
        runCatching {
            ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.temporary_error_please_retry)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setOnDialogListener(object :
                    OnSimpleDialogListener<ColorfulDialog>() {
                    override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                        FragmentManagerUtils.popBackStack(
                            parentFragmentManager
                        )
                    }
                })
                .build()
                .also { it.show(parentFragmentManager, ColorfulDialog.TAG) }
        }
    }

    /**
     * Each call rebuilds the filter layout for the current media and free-broadcast category, and
     * it replaces the click listener.
     */
    private fun showOrderTypeFilter() {
        val mediaType = categoryProductRequestParams.mediaType

        orderTypeFilterView.updateLayout(
            mediaType,
            CategoryProductType.isFreeBroadcastCategory(categoryProductRequestParams.categoryType)
        )
        // Selection closes the popup, syncs the view, the label and the shared params, reloads the
        // list, and then logs the chosen order.
        orderTypeFilterView.setOnCategoryFilterClickListener {
            orderTypePopupWindow?.dismiss()
            orderTypeFilterView.orderType = it
            binding.filterLabel.setText(it.strResId)
            categoryProductRequestParams.orderType = it
            refresh(categoryProductRequestParams, pagingListener)

            // ACE 로그
            AceClientManager.INSTANCE.sendNClick(
                if (mediaType == MediaType.MOVIE) NewScreen.MOVIE_CATEGORY else NewScreen.TV_CATEGORY,
                NewCategory.of(it),
                NewAction.SORT
            )
        }

        // A negative offset lifts the popup above its drop-down spot by the filter's height plus
        // 20dp. For example, a 120px container at 3x density (20dp = 60px) gives a yOff of -180.
        val yOff = (binding.filterContainer.measuredHeight +
                DisplayUtils.convertDpToPx(20)) * -1
        (orderTypeFilterView.parent as? ViewGroup)?.removeView(orderTypeFilterView)
        // The reused view is first detached from any earlier parent, because Android does not let
        // a view with a parent be added to another one.
        orderTypePopupWindow = PopupWindowUtils.create(orderTypeFilterView).also {
            it.showAsDropDown(binding.filterContainer, 0, yOff, Gravity.END)
        }
    }

    /**
     * Observes with viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
     * rewrites the count text and re-reads the current sort order for the rating flag.
     */
    private fun subscribeUi() {
        viewModel
            .observablePagedList
            .observe(viewLifecycleOwner) { items: PagedList<CategoryProductDataUiModel> ->
                binding.totalCategoryProductCount.text =
                    getTotalCategoryCountText(items.size)
                moreProductGridAdapter?.run {
                    showRating = orderTypeFilterView.orderType == OrderType.SCORE
                    submitList(items)
                }
            }
    }

    /**
     * Exposes the category type from the current params.
     */
    fun getCategoryType(): String = categoryProductRequestParams.categoryType

    /**
     * Before the view exists this returns true. After that it reports whether the grid can still
     * scroll upward.
     */
    override fun isScrollToTop(): Boolean {
        if (!::binding.isInitialized) {
            return true
        }
        return binding.recyclerView.canScrollVertically(DIRECTION_SCROLL_UP)
    }

    /**
     * A null bundle leaves the defaults in place. A missing or wrong-typed params entry becomes a
     * fresh CategoryProductRequestParams, and a missing flag becomes true.
     */
    override fun loadBundle(bundle: Bundle?) {
        if (bundle != null) {
            categoryProductRequestParams =
                (bundle.getParcelable<Parcelable>(ARGS_CATEGORY_PRODUCT_REQUEST_PARAMS) as? CategoryProductRequestParams
                    ?: CategoryProductRequestParams())
            showTotalCount = bundle.getBoolean(ARGS_SHOW_TOTAL_COUNT, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentCategoryProductPagerItemBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    /**
     * Order matters: the view model gets the params before init creates the adapter, and
     * subscribeUi comes last so emissions find the adapter in place.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init(categoryProductRequestParams, pagingListener)
        init()
        subscribeUi()
    }

    /**
     * Stores the possibly re-sorted params under the same keys that loadBundle reads.
     */
    override fun saveBundle(bundle: Bundle?) {
        bundle?.run {
            putParcelable(ARGS_CATEGORY_PRODUCT_REQUEST_PARAMS, categoryProductRequestParams)
            putBoolean(ARGS_SHOW_TOTAL_COUNT, showTotalCount)
        }
    }

    /**
     * Does nothing before the view is created; otherwise it jumps or animates to position 0.
     */
    override fun scrollToTop(smoothScroll: Boolean) {
        if (!::binding.isInitialized) {
            return
        }
        if (smoothScroll) {
            binding.recyclerView.smoothScrollToPosition(0)
        } else {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    companion object {
        private const val ARGS_CATEGORY_PRODUCT_REQUEST_PARAMS = "argsCategoryProductRequestParams"
        private const val ARGS_SHOW_TOTAL_COUNT = "argsShowTotalCount"
        /**
         * A negative direction asks canScrollVertically about upward scrolling.
         */
        private const val DIRECTION_SCROLL_UP = -1

        /**
         * showTotalCount defaults to true, matching the fallback in loadBundle.
         */
        @JvmStatic
        fun newInstance(
            categoryProductRequestParams: CategoryProductRequestParams,
            showTotalCount: Boolean = true
        ) = CategoryProductPagerItemFragment().apply {
            arguments = bundleOf(
                ARGS_CATEGORY_PRODUCT_REQUEST_PARAMS to categoryProductRequestParams,
                ARGS_SHOW_TOTAL_COUNT to showTotalCount
            )
        }
    }
}
