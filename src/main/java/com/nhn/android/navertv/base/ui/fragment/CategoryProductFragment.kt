/*
 * Holds the arguments that configure one category's product pager and restores them through
 * loadBundle and saveBundle. It builds the ViewPager pages either at once from the given category
 * or after the view model fetches the sub category list. Page building goes through
 * loadPagesIfNeeded, which starts only when a view exists and nothing has loaded yet;
 * onViewCreated or becoming visible to the user triggers it. setupViewPager creates the page
 * fragments through the view model, attaches the adapter and the tab layout, and picks the
 * starting tab. Scroll requests are passed on to the current page.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.constants.FreeBroadcastYnType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.databinding.FragmentCategoryProductBinding
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.network.client.model.category.CategoryProductManager
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.adapter.CategoryProductPagerAdapter
import com.nhn.android.navertv.base.ui.view.Scrollable
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTab
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout
import com.nhn.android.navertv.base.ui.viewmodel.CategoryProductFragmentViewModel
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
 * Product list of one category, a page per sub category (or per free type, media type, price
 * range, as CategoryProductManager builds them). Opened on its own in pin mode (title with a back
 * button) or shown as a home menu tab (no title).
 */
class CategoryProductFragment : BaseFragment(), Scrollable {

    companion object {
        private const val ARGS_MEDIA_TYPE = "argsMediaType"
        private const val ARGS_SUPPORT_PIN_MODE = "argsSupportPinMode"
        private const val ARGS_NEED_TO_UPDATE_REQUEST_PARAMS = "argsNeedToUpdateRequestParams"
        private const val ARGS_CATEGORY_DATA = "argsCategoryData"
        private const val ARGS_CATEGORY_PRODUCT_TYPE = "argsCategoryProductType"
        private const val ARGS_REQUEST_PARAMS = "argsRequestParams"
        private const val ARGS_SELECTED_TAB_INDEX = "argsSelectedTabIndex"

        /**
         * No tab chosen yet: the first page comes from CategoryProductManager.getInitPageIndex.
         */
        private const val UNSET = -1

        /**
         * This short form passes no category. When no sub categories come back, setupViewPager
         * then makes its single page from CategoryDataUiModel.newInstance(categoryProductType).
         */
        @JvmStatic
        fun newInstance(
            mediaType: MediaType,
            supportPinMode: Boolean,
            needToUpdateRequestParams: Boolean,
            categoryProductType: CategoryProductType,
            requestParams: CategoryProductRequestParams?
        ): CategoryProductFragment =
            newInstance(mediaType, supportPinMode, needToUpdateRequestParams, null, categoryProductType, requestParams)

        @JvmStatic
        fun newInstance(
            mediaType: MediaType,
            supportPinMode: Boolean,
            needToUpdateRequestParams: Boolean,
            categoryData: CategoryDataUiModel?,
            categoryProductType: CategoryProductType,
            requestParams: CategoryProductRequestParams?
        ): CategoryProductFragment =
            CategoryProductFragment().apply {
                // These keys must match the ones read in loadBundle and written in saveBundle.
                arguments = Bundle().apply {
                    putSerializable(ARGS_MEDIA_TYPE, mediaType)
                    putBoolean(ARGS_SUPPORT_PIN_MODE, supportPinMode)
                    putBoolean(ARGS_NEED_TO_UPDATE_REQUEST_PARAMS, needToUpdateRequestParams)
                    // A null category or null request params is stored as null, and loadBundle
                    // then leaves that field at its default.
                    putParcelable(ARGS_CATEGORY_DATA, categoryData)
                    putSerializable(ARGS_CATEGORY_PRODUCT_TYPE, categoryProductType)
                    putParcelable(ARGS_REQUEST_PARAMS, requestParams)
                }
            }
    }

    private lateinit var binding: FragmentCategoryProductBinding

    private val viewModel: CategoryProductFragmentViewModel by viewModels()

    /**
     * These defaults apply when the bundle lacks a key. loadBundle overwrites a field only with a
     * value of the right type.
     */
    private var mediaType: MediaType = MediaType.MOVIE
    private var supportPinMode = false
    private var needToUpdateRequestParams = false
    private var categoryData: CategoryDataUiModel? = null
    private var categoryProductType: CategoryProductType = CategoryProductType.ALL
    private var requestParams: CategoryProductRequestParams? = null
    /**
     * Kept in the field across view recreation, and across process recreation through saveBundle.
     */
    private var selectedTabIndex = UNSET

    //===========================================================================
    // Init
    //===========================================================================
    private fun init() {
        // Pin mode: the screen stands on its own, with its title and a back button.
        val titleVisibility = if (supportPinMode) View.VISIBLE else View.GONE
        binding.titleWithBackView.visibility = titleVisibility
        binding.titleBackWithViewSeparatorLine.visibility = titleVisibility
        // The title is the category name. With no category, FREE falls back to the free broadcast
        // string and any other type passes null.
        binding.titleWithBackView.setTitleWithVisibility(
            categoryData?.categoryName
                ?: if (categoryProductType == CategoryProductType.FREE) ResourceUtils.getString(R.string.free_broadcast) else null
        )
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(View.OnClickListener {
            onBackPressed()
        }))
    }

    /**
     * Pages are built once per view. With needToUpdateRequestParams the sub category list is
     * fetched first and the request params are made from it; otherwise from the given category.
     */
    private fun loadPagesIfNeeded() {
        // Checks binding and view because setUserVisibleHint can call this before the view exists.
        // isDataLoadedAtLeastOnce stops the pages from being built a second time.
        if (!::binding.isInitialized || view == null || viewModel.isDataLoadedAtLeastOnce()) {
            return
        }
        if (needToUpdateRequestParams) {
            // The pages are then built by the observer registered in subscribeUi, once the list
            // arrives.
            viewModel.fetchSubCategoryList(mediaType, categoryProductType.param)
        } else {
            // An empty list makes setupViewPager use the given category as the single page.
            setupViewPager(emptyList())
        }
    }

    private fun setupViewPager(subCategoryDataUiModels: List<CategoryDataUiModel>) {
        // Without sub categories the category itself is the only page.
        val categoryDataUiModels = subCategoryDataUiModels.ifEmpty {
            listOf(categoryData ?: CategoryDataUiModel.newInstance(categoryProductType))
        }
        // createFragments gets the same model list as the pager adapter, so the pages and the tab
        // titles come from one list in one order.
        val fragments = viewModel.createFragments(mediaType, categoryProductType, requestParams, categoryDataUiModels)

        val pagerAdapter = CategoryProductPagerAdapter(childFragmentManager, categoryProductType, categoryDataUiModels)
        pagerAdapter.setItemList(fragments)
        binding.viewPager.adapter = pagerAdapter
        // Keeps every page alive while swiping.
        binding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // A single page needs no tabs, so the tab layout is hidden.
        binding.tabLayout.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE

        // A tab chosen earlier wins; otherwise the request params (e.g. from a scheme) pick the page.
        if (selectedTabIndex == UNSET) {
            // Only the first setup asks CategoryProductManager. Later setups keep the index from
            // an earlier tab click or from the saved bundle.
            selectedTabIndex = CategoryProductManager.getInitPageIndex(mediaType, categoryProductType, requestParams, 0)
        }
        // Clamps the index into the page range. With 3 pages, 7 becomes 2; with no pages the upper
        // bound is 0, so any index becomes 0.
        selectedTabIndex = selectedTabIndex.coerceIn(0, (fragments.size - 1).coerceAtLeast(0))
        binding.viewPager.currentItem = selectedTabIndex

        // Added after the first page is set, and removed first so it is never registered twice.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun subscribeUi() {
        // Every new sub category list rebuilds the whole pager. An empty list falls back to the
        // single category page.
        viewModel.observableSubCategoryDataUiModels.observe(viewLifecycleOwner) {
            setupViewPager(it)
        }
    }

    private val tabSelectedListener = object : ChainTabLayout.OnSimpleTabSelectedListener() {
        override fun onTabSelected(tab: ChainTab) {
            // Stored so setupViewPager and saveBundle keep this tab when the view or the process
            // is recreated.
            selectedTabIndex = tab.position
            if (categoryProductType == CategoryProductType.FREE) {
                // On FREE pages the tab position is mapped through FreeBroadcastYnType.of.
                // SEASON_FREE logs the all-free tab, and every other position logs the part-free
                // tab.
                val newCategory = if (FreeBroadcastYnType.of(tab.position) == FreeBroadcastYnType.SEASON_FREE)
                    NewCategory.ALL_FREE_TAB else NewCategory.PART_FREE_TAB
                AceClientManager.INSTANCE.sendNClick(NewScreen.TV_FREE, newCategory, NewAction.CLICK)
            }
        }
    }

    /**
     * Null when the binding is not ready, when the pager has no CategoryProductPagerAdapter yet,
     * or when the current index falls outside the adapter's list.
     */
    private val currentPage: CategoryProductPagerItemFragment?
        get() {
            if (!::binding.isInitialized) {
                return null
            }
            val pagerAdapter = binding.viewPager.adapter as? CategoryProductPagerAdapter ?: return null
            return pagerAdapter.getItemList().getOrNull(binding.viewPager.currentItem)
        }

    //===========================================================================
    // Scrollable
    //===========================================================================
    override fun isScrollToTop(): Boolean = currentPage?.isScrollToTop ?: true

    /**
     * Does nothing when there is no current page.
     */
    override fun scrollToTop(smoothScroll: Boolean) {
        currentPage?.scrollToTop(smoothScroll)
    }

    //===========================================================================
    // Lifecycle
    //===========================================================================
    override fun loadBundle(bundle: Bundle?) {
        // A null bundle leaves every field at its current value.
        if (bundle == null) return
        (bundle.getSerializable(ARGS_MEDIA_TYPE) as? MediaType)?.let { mediaType = it }
        // The current value is the default, so a missing key keeps it.
        supportPinMode = bundle.getBoolean(ARGS_SUPPORT_PIN_MODE, supportPinMode)
        needToUpdateRequestParams = bundle.getBoolean(ARGS_NEED_TO_UPDATE_REQUEST_PARAMS, needToUpdateRequestParams)
        (bundle.getParcelable<Parcelable>(ARGS_CATEGORY_DATA) as? CategoryDataUiModel)?.let { categoryData = it }
        (bundle.getSerializable(ARGS_CATEGORY_PRODUCT_TYPE) as? CategoryProductType)?.let { categoryProductType = it }
        (bundle.getParcelable<Parcelable>(ARGS_REQUEST_PARAMS) as? CategoryProductRequestParams)?.let { requestParams = it }
        // The arguments carry no index, so a tab chosen before the view was recreated stays.
        selectedTabIndex = bundle.getInt(ARGS_SELECTED_TAB_INDEX, selectedTabIndex)
    }

    override fun saveBundle(bundle: Bundle?) {
        // Saves every field, including the tab index that the arguments never hold. loadBundle
        // reads these same keys back.
        bundle?.run {
            putSerializable(ARGS_MEDIA_TYPE, mediaType)
            putBoolean(ARGS_SUPPORT_PIN_MODE, supportPinMode)
            putBoolean(ARGS_NEED_TO_UPDATE_REQUEST_PARAMS, needToUpdateRequestParams)
            putParcelable(ARGS_CATEGORY_DATA, categoryData)
            putSerializable(ARGS_CATEGORY_PRODUCT_TYPE, categoryProductType)
            putParcelable(ARGS_REQUEST_PARAMS, requestParams)
            putInt(ARGS_SELECTED_TAB_INDEX, selectedTabIndex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCategoryProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init relies on supportPinMode, categoryData and categoryProductType already being set
        // from the bundle.
        init()
        // Registered before loadPagesIfNeeded can start a fetch, so the fetched list always has an
        // observer ready.
        subscribeUi()
        // A new view of a fragment whose pages were built before gets them again at once (the
        // fetched sub categories come back through subscribeUi). A home menu tab waits until shown.
        if (viewModel.isDataLoadedAtLeastOnce()) {
            if (!needToUpdateRequestParams) {
                setupViewPager(emptyList())
            }
        } else if (userVisibleHint) {
            // Not loaded yet but already visible: load now, because an earlier
            // setUserVisibleHint(true) may have returned early for lack of a view.
            loadPagesIfNeeded()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Called on every switch to visible. It returns early once pages are loaded or while
            // there is no view.
            loadPagesIfNeeded()
            if (categoryProductType == CategoryProductType.FREE) {
                // The FREE screen visit is logged every time it becomes visible, whether or not
                // pages load.
                AceClientManager.INSTANCE.sendSite(NewScreen.TV_FREE)
            }
        }
    }
}
