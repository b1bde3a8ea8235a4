/*
 * Shows the movie products for one tag as a paged grid under a collapsing app bar, and lets the
 * user switch the tag through a bottom sheet and the sort order through a popup menu. The tag
 * sequence and name travel in a bundle that newInstance writes and loadBundle reads back.
 * onViewCreated hands them, with the current sort type, to TagProductListViewModel before
 * subscribeUi observes its paged list. Each tag or sort change calls reInit with MediaType.MOVIE
 * and TagCategoryType.SVOD, and the observer pushes the new list into the adapter and refreshes
 * the total-count label. The Scrollable methods let a host scroll the list and app bar back to the
 * top and ask whether they are already there.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.databinding.FragmentTagProductListBinding
import com.nhn.android.navertv.base.network.client.model.tag.TagCategoryType
import com.nhn.android.navertv.base.network.client.model.tag.TagSortType
import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.adapter.paging.TagProductListPagedAdapter
import com.nhn.android.navertv.base.ui.decoration.MultiColumnProductItemDecoration
import com.nhn.android.navertv.base.ui.dialog.TagListBottomSheetDialogFragment
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils
import com.nhn.android.navertv.base.ui.view.Scrollable
import com.nhn.android.navertv.base.ui.view.popup.PopupMenuView
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel
import com.nhn.android.navertv.base.ui.viewmodel.TagListViewModel
import com.nhn.android.navertv.base.ui.viewmodel.TagProductListViewModel
import com.nhn.android.navertv.base.utils.CollectionUtils
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.TextHighlighter
import com.nhn.android.navertv.base.utils.ViewUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag

class TagProductListFragment : BaseFragment(), Scrollable {
    private lateinit var binding: FragmentTagProductListBinding
    /**
     * Starts at 0 and is replaced by loadBundle, then by each tag picked in the bottom sheet, so
     * it always names the tag whose products are loaded.
     */
    var tagSeq: Int = 0
    var tagName: String = ""
    var tagSortType: TagSortType = TagSortType.SERVICE_DATE

    private val viewModel: TagProductListViewModel by viewModels()
    private val tagListViewModel: TagListViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Built when the fragment object is constructed, so the adapter receives the sort type held at
     * that moment. A product with a null productKey is ignored entirely: no detail screen opens
     * and no click is reported. The reported suffix reads tagSeq at click time, so it follows any
     * tag chosen later.
     */
    private val adapter = TagProductListPagedAdapter(tagSortType) { productUiModel ->
        val productKey = productUiModel.productKey ?: return@TagProductListPagedAdapter
        mainActivityViewModel.requestAddTargetFragment(
            DetailFragmentFactory.newInstance(productUiModel.mediaType, productKey)
        )
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.MEMBERSHIP_CATEGORY_DETAIL,
            NewCategory.TAG_LIST,
            "_$tagSeq",
            NewAction.CLICK
        )
    }

    /**
     * Set only by the app bar offset listener, and true only when the offset is exactly 0, meaning
     * fully expanded.
     */
    var isAppBarExpanded = false

    companion object {
        private const val ARGS_TAG_SEQ = "argsTagSeq"
        private const val ARGS_TAG_NAME = "argsTagName"

        fun newInstance(tagSeq: Int, tagName: String): TagProductListFragment {
            return TagProductListFragment().apply {
                arguments = bundleOf(
                    ARGS_TAG_SEQ to tagSeq,
                    ARGS_TAG_NAME to tagName
                )
            }
        }
    }

    /**
     * A missing bundle leaves the current fields unchanged. Missing keys fall back to 0 for the
     * sequence and an empty name.
     */
    override fun loadBundle(bundle: Bundle?) {
        bundle?.let {
            tagSeq = bundle.getInt(ARGS_TAG_SEQ)
            tagName = bundle.getString(ARGS_TAG_NAME, "")
        }
    }

    /**
     * Writes the current values rather than the original arguments, so a tag picked in the bottom
     * sheet is the one restored.
     */
    override fun saveBundle(bundle: Bundle?) {
        bundle?.run {
            putInt(ARGS_TAG_SEQ, tagSeq)
            putString(ARGS_TAG_NAME, tagName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTagProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AceClientManager.INSTANCE.sendSite(NewScreen.MEMBERSHIP_CATEGORY_DETAIL)
        // The view model must be initialised before subscribeUi observes observablePagedList.
        viewModel.init(tagSeq, MediaType.MOVIE, TagCategoryType.SVOD, tagSortType)
        tagListViewModel.fetchTags()
        init()
        subscribeUi()
    }

    private fun init() = with(binding) {
        title.run {
            updateTagTitle()
            setOnSingleClickListener {
                // The arrow points up while the sheet is open, and the dismiss callback below
                // turns it back to the dropdown icon.
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_header_up, 0)
                val tagListBottomSheetDialogFragment = TagListBottomSheetDialogFragment.newInstance()
                tagListBottomSheetDialogFragment.setOnDismiss {
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_header_dropdown, 0)
                }
                // updateTagProperties runs first so that tagSeq, the title and later click reports
                // all match the tag being reloaded. The list then jumps to the top without
                // animation.
                tagListBottomSheetDialogFragment.setOnTagSelected { tagUiModel ->
                    updateTagProperties(tagUiModel)
                    viewModel.reInit(tagUiModel.tag.tagSeq, MediaType.MOVIE, TagCategoryType.SVOD, tagSortType)
                    scrollToTop(false)
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.MEMBERSHIP_CATEGORY_DETAIL,
                        NewCategory.TAG_OPTION,
                        "_${tagUiModel.tag.tagSeq}",
                        NewAction.CLICK
                    )
                }
                // Passes the tag shown at the time of the tap, so the sheet can mark it as
                // selected.
                tagListBottomSheetDialogFragment.setCurrentSelectedTagSeq(tagSeq)
                tagListBottomSheetDialogFragment.show(
                    childFragmentManagerOrNull,
                    TagListBottomSheetDialogFragment.simpleNameTag
                )
                AceClientManager.INSTANCE.sendNClick(NewScreen.MEMBERSHIP_CATEGORY_DETAIL, NewCategory.TAG_OPTION, NewAction.CLICK)
            }
        }
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            isAppBarExpanded = verticalOffset == 0
        })
        backButtonClickBoundary.setOnSingleClickListener { onBackPressed() }
        recyclerView.run {
            adapter = this@TagProductListFragment.adapter
            val verticalSpacing = ResourceUtils.getDimensionPixelSize(context, R.dimen.grid_item_bottom_spacing)
            // Integer division; for example, a 42px vertical spacing gives 10px horizontally.
            val horizontalSpacing = verticalSpacing / 4
            addItemDecoration(
                MultiColumnProductItemDecoration(
                    0,
                    verticalSpacing,
                    verticalSpacing,
                    horizontalSpacing
                )
            )
        }
        sortLabel.text = tagSortType.toText(context)
        sortLabelContainer.setOnSingleClickListener { sortLabelContainer ->
            val popupMenuView = object : PopupMenuView<TagSortType>(context) {
                override fun getMenuText(menu: TagSortType) = menu.toText(context)
            }
            popupMenuView.setSelectMode(true)
            popupMenuView.setSelectedMenu(tagSortType)
            popupMenuView.setMenus(
                CollectionUtils.newArrayList(
                    TagSortType.SERVICE_DATE,
                    TagSortType.LAUNCH_DATE,
                    TagSortType.RATING,
                    TagSortType.TITLE
                )
            )
            val popupWindow = PopupWindowUtils.create(popupMenuView)
            // A negative y offset equal to the anchor's height lifts the popup so that its top
            // lines up with the top of the sort label instead of appearing below it.
            popupWindow.showAsDropDown(
                sortLabelContainer,
                0,
                -sortLabelContainer.measuredHeight
            )
            // Picking a sort stores it in tagSortType, so the next popup preselects it and later
            // tag switches reuse it. The list is then reloaded for the same tag.
            popupMenuView.setListener { sortType ->
                tagSortType = sortType
                sortLabel.text = sortType.toText(context)
                viewModel.reInit(tagSeq, MediaType.MOVIE, TagCategoryType.SVOD, sortType)
                popupWindow.dismiss()
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MEMBERSHIP_CATEGORY_DETAIL,
                    sortType.aceCategory,
                    NewAction.SORT
                )
            }
            AceClientManager.INSTANCE.sendNClick(NewScreen.MEMBERSHIP_CATEGORY_DETAIL, NewCategory.SORTING, NewAction.CLICK)
        }
    }

    private fun subscribeUi() {
        with(viewModel) {
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed
            // and is attached again when the view is recreated.
            observablePagedList.observe(viewLifecycleOwner) {
                adapter.submitList(it)
                // The count shown is the paged list's size, and 0 when the list is null.
                binding.totalProductCount.text = getTotalCountText(it?.size ?: 0)
            }
        }
    }

    /**
     * Formats the count with CurrencyUtils, puts it into the format string, and colours the
     * substring that matches the formatted count.
     */
    private fun getTotalCountText(totalProductCount: Int): SpannableStringBuilder {
        val strCount = CurrencyUtils.applyCurrency(totalProductCount)
        val strTotalCount = ResourceUtils.getString(R.string.total_category_product_count_format, strCount)
        return TextHighlighter.Builder(context)
            .setRawText(strTotalCount)
            .addHighlight(
                TextHighlighter.Highlight.Builder(strCount)
                    .setColorResId(R.color.color_total_count_highlight)
                    .build()
            )
            .build()
            .get()
    }

    private fun updateTagTitle() {
        binding.title.text = tagName
    }

    private fun updateTagProperties(tagUiModel: TagUiModel) {
        tagSeq = tagUiModel.tag.tagSeq
        // A null tag name becomes an empty title.
        tagName = tagUiModel.tag.name.orEmpty()
        updateTagTitle()
    }

    /**
     * The app bar is expanded again and, when the grid uses a GridLayoutManager, its span count is
     * reloaded from resources for the new configuration. Reassigning the same adapter makes the
     * RecyclerView discard and rebind its item views so they fit the new span count.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.appBar.setExpanded(true)
        binding.recyclerView.run {
            (layoutManager as? GridLayoutManager)?.spanCount =
                ResourceUtils.getInteger(context, R.integer.adjusted_span_count)
            adapter = this@TagProductListFragment.adapter
        }
    }

    override fun scrollToTop(isSmoothScroll: Boolean) {
        // This can be called before onCreateView has created the binding; until then it does
        // nothing.
        if (!::binding.isInitialized) return
        if (isSmoothScroll) {
            binding.recyclerView.smoothScrollToPosition(0)
        } else {
            binding.recyclerView.scrollToPosition(0)
        }
        // The app bar is expanded together with the list, with animation only when smooth
        // scrolling is requested.
        binding.appBar.setExpanded(true, isSmoothScroll)
    }

    /**
     * True only when the view exists, the app bar is fully expanded, and ViewUtils.canScrollTop
     * reports that the list cannot scroll further up.
     */
    override fun isScrollToTop() =
        ::binding.isInitialized && isAppBarExpanded && !ViewUtils.canScrollTop(binding.recyclerView)
}
