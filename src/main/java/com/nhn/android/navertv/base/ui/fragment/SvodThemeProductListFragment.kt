/*
 * Shows one theme's products as a paged grid and opens a product's detail screen when an item is
 * tapped. newInstance packs the media type, theme number, title and catalogue type into arguments,
 * and loadBundle reads them back into fields. onViewCreated starts the view model with the theme
 * number and a paging listener, then builds the grid and observes the paged list, passing each
 * list to the adapter. A load failure for page key 0 shows a dialog; confirming it notifies
 * errorCallback and pops the back stack. saveBundle writes the same four values under the same
 * keys.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.ThemeCatalogueType
import com.nhn.android.navertv.base.databinding.FragmentThemeProductListBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.adapter.paging.SvodThemeProductListPagedAdapter
import com.nhn.android.navertv.base.ui.decoration.MultiColumnProductItemDecoration
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel
import com.nhn.android.navertv.base.ui.viewmodel.SvodThemeProductListViewModel
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

class SvodThemeProductListFragment : BaseFragment() {

    companion object {

        /**
         * These keys are shared by newInstance, loadBundle and saveBundle, so each value
         * round-trips under the same name.
         */
        private const val ARGS_MEDIA_TYPE = "argsMediaType"
        private const val ARGS_THEME_NO = "argsThemeNo"
        private const val ARGS_THEME_TITLE = "argsThemeTitle"
        private const val ARGS_THEME_CATALOGUE_TYPE = "argsThemeCatalogueType"

        @JvmStatic
        fun newInstance(
            mediaType: MediaType,
            themeNo: Int,
            title: String?,
            themeCatalogueType: ThemeCatalogueType
        ): SvodThemeProductListFragment =
            SvodThemeProductListFragment().apply {
                // Both enums are stored as Serializable. loadBundle reads them back with as?, so a
                // missing or mistyped value becomes null instead of throwing.
                arguments = Bundle().apply {
                    putSerializable(ARGS_MEDIA_TYPE, mediaType)
                    putInt(ARGS_THEME_NO, themeNo)
                    putString(ARGS_THEME_TITLE, title)
                    putSerializable(ARGS_THEME_CATALOGUE_TYPE, themeCatalogueType)
                }
            }
    }

    private lateinit var binding: FragmentThemeProductListBinding

    private val viewModel: SvodThemeProductListViewModel by viewModels()

    /**
     * These fields keep their defaults until loadBundle fills them. A themeNo of 0 turns off the
     * click statistic, and the catalogue type falls back to THUMBNAIL.
     */
    private var mediaType: MediaType? = null
    private var themeNo = 0
    private var themeTitle: String? = null
    private var themeCatalogueType = ThemeCatalogueType.THUMBNAIL

    //===========================================================================
    // Init
    //===========================================================================
    private fun init() {
        binding.titleWithBackView.setTitleWithVisibility(themeTitle)
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(View.OnClickListener {
            onBackPressed()
        }))

        // Both side margins come from the same dimension. The params are then assigned back so the
        // RecyclerView lays itself out again with them.
        var layoutParams = (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = resources.getDimension(R.dimen.home_side_margin).toInt()
            rightMargin = resources.getDimension(R.dimen.home_side_margin).toInt()
        }

        binding.recyclerView.layoutParams = layoutParams

        // span count
        binding.recyclerView.layoutManager = GridLayoutManager(context, ResourceUtils.getInteger(context, R.integer.adjusted_span_count))
        // The decoration is added only when none is present, so calling init again on the same
        // view does not stack the spacing twice.
        if(binding.recyclerView.itemDecorationCount == 0) {
            val divider = resources.getDimensionPixelSize(R.dimen.product_list_top_edge_margin)
            val gap = resources.getDimensionPixelSize(R.dimen.grid_item_bottom_spacing)
            // Integer division truncates here: a gap of 16 px reserves 4, and a gap of 10 px
            // reserves 2.
            val reservedGap = gap / 4
            binding.recyclerView.addItemDecoration(MultiColumnProductItemDecoration(divider, gap, gap, reservedGap))
        }
        // A new adapter is made on each init, but they all share the one click listener.
        binding.recyclerView.adapter = SvodThemeProductListPagedAdapter(onItemClickListener)
    }

    /**
     * The host sets this hook. It is called only from the positive button of the error dialog.
     */
    interface ErrorCallback {
        fun onThemeProductListFetchFailed()
    }

    /**
     * While this is null, a fetch failure is shown to the user but no one else is told.
     */
    var errorCallback: ErrorCallback? = null

    /**
     * This only forwards to errorCallback when one is set; it does not reload anything here.
     */
    private fun refreshThemeBundleList() {
        errorCallback?.onThemeProductListFetchFailed()
    }

    private fun showErrorDialog() {
        // The dialog is not cancelable, so the positive button is the only way to close it.
        val dialogFragment = ColorfulDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(R.string.temporary_error_please_retry)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setOnDialogListener(object : OnSimpleDialogListener<ColorfulDialog>() {
                override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                    refreshThemeBundleList()
                    // The callback runs first, and then the fragment leaves the back stack.
                    FragmentManagerUtils.popBackStack(parentFragmentManager)
                }
            })
            .build()
        dialogFragment.show(parentFragmentManager, ColorfulDialog.TAG)
    }

    //===========================================================================
    // UI 반응 관련
    //===========================================================================
    private val onItemClickListener = object : OnItemClickListener<SummaryProductUiModel> {
        override fun onClick(model: SummaryProductUiModel) {
            // A tap does something only when the host is MainActivity and productKey is non-null;
            // in every other case it is ignored.
            activity?.let {
                if (it is MainActivity) {
                    val productKey = model.productKey
                    val mediaType = model.mediaType
                    if (productKey != null) {
                        it.addFragment(DetailFragmentFactory.newInstance(mediaType, productKey))

                        // The statistic is sent only for a positive theme number. For example,
                        // themeNo 12 gives the label "12_list".
                        if(themeNo > 0) {
                            AceClientManager.INSTANCE.sendNClick(
                                NewScreen.MEMBERSHIP_THEME_DETAIL, NewCategory.THEME,
                                "${themeNo}_list", NewAction.CLICK)
                        }
                    }
                }
            }
        }
    }

    private val pagingListener: NPaging.PagingListener<Int, ThemeProductUiModel> =
        object : NPaging.SimplePagingListener<Int, ThemeProductUiModel>() {
            override fun onPageLoadFailure(key: Int, throwable: Throwable) {
                // Only a failure for key 0 opens the dialog. Failures for any other key are
                // ignored here, and items already loaded stay on screen.
                if (key == 0) {
                    showErrorDialog()
                }
            }
        }

    //===========================================================================
    // LiveData 구독
    //===========================================================================
    private fun subscribeUi() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
        // as? cast skips submitList if no adapter of this type is set.
        viewModel.getObservablePagedList().observe(viewLifecycleOwner) { pagedList ->
            (binding.recyclerView.adapter as? SvodThemeProductListPagedAdapter)?.submitList(pagedList)
        }
    }

    //===========================================================================
    // 번들링 관련
    //===========================================================================
    override fun loadBundle(bundle: Bundle?) {
        // A null bundle leaves every field as it was.
        if (bundle == null) return

        mediaType = bundle.getSerializable(ARGS_MEDIA_TYPE) as? MediaType
        // getInt returns 0 when the key is absent, which also turns off the click statistic.
        themeNo = bundle.getInt(ARGS_THEME_NO)
        themeTitle = bundle.getString(ARGS_THEME_TITLE)

        val productsListType = bundle.getSerializable(ARGS_THEME_CATALOGUE_TYPE) as? ThemeCatalogueType
        // A missing or wrong-typed value falls back to THUMBNAIL.
        themeCatalogueType = productsListType ?: ThemeCatalogueType.THUMBNAIL
    }

    override fun saveBundle(bundle: Bundle?) {
        if (bundle == null) return

        // These are written under the same keys loadBundle reads, so the state can be restored
        // from this bundle.
        bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType)
        bundle.putInt(ARGS_THEME_NO, themeNo)
        bundle.putString(ARGS_THEME_TITLE, themeTitle)
        bundle.putSerializable(ARGS_THEME_CATALOGUE_TYPE, themeCatalogueType)
    }

    //===========================================================================
    // LifeCycle
    //===========================================================================
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the THUMBNAIL type rebuilds the layout manager, re-reading the span count because
        // the resource may differ under the new configuration. Assigning the adapter to itself
        // makes the RecyclerView drop and rebind its item views.
        if (themeCatalogueType == ThemeCatalogueType.THUMBNAIL) {
            binding.recyclerView.layoutManager = GridLayoutManager(context, ResourceUtils.getInteger(context, R.integer.adjusted_span_count))
            val adapter = binding.recyclerView.adapter
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentThemeProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // themeNo must already be set from the arguments at this point. init has to run before
        // subscribeUi; otherwise the observer's cast would find no adapter and drop the list.
        viewModel.init(themeNo, pagingListener)

        AceClientManager.INSTANCE.sendSite(NewScreen.MEMBERSHIP_THEME_DETAIL)

        init()
        subscribeUi()
    }
}
