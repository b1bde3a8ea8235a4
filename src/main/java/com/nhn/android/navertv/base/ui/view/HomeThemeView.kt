/*
 * Shows one theme bundle as a title row with a "more" action above a horizontal product list, and
 * turns clicks on either into calls on an OnThemeClickListener. Construction inflates the layout
 * and attaches the adapter, whose item listener reads the current bundle only at click time.
 * setBundles stores the bundle, fills the title and list, and shows the view, or hides it when no
 * bundle is given.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.databinding.ViewHomeThemeBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.ui.adapter.HomeThemeRecyclerAdapter
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration
import com.nhn.android.navertv.base.ui.model.SummaryProductResultUiModel
import com.nhn.android.navertv.base.ui.model.ThemeBundleUiModel
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class HomeThemeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewHomeThemeBinding

    /**
     * Declared before the adapter, which takes it at construction. It reads bundles at click time,
     * so it reports the latest bundle's themeNo, or 0 when none is set, with the product's viewSeq
     * as productNo.
     */
    private val itemClickListener = OnItemClickListener<SummaryProductResultUiModel> { productResult ->
        onThemeClickListener?.onItemClick(
            themeNo = bundles?.themeNo ?: 0,
            mediaType = productResult.mediaType,
            productNo = productResult.viewSeq
        )
    }
    private val adapter = HomeThemeRecyclerAdapter(itemClickListener)

    private var bundles: ThemeBundleUiModel? = null

    var onThemeClickListener: OnThemeClickListener? = null

    /**
     * Runs after the property initializers above, so adapter already exists when inflateLayout
     * attaches it.
     */
    init {
        inflateLayout()
    }

    fun setBundles(bundles: ThemeBundleUiModel?) {
        this.bundles = bundles
        // A null bundle collapses the view with GONE and leaves the title and list as they were.
        if (bundles == null) {
            visibility = View.GONE
            return
        }

        binding.moreTitleView
            .also { moreTitleView ->
                moreTitleView.setMoreTitle(this.bundles?.themeTitleOrEmpty)

                moreTitleView.setOnSingleClickListener {
                    onThemeClickListener?.onMoreClick(bundles)
                }
            }

        binding.productList = this.bundles?.productListUiModel

        // A missing product list becomes an empty list, so the adapter is cleared instead of
        // keeping an older bundle's items.
        adapter.itemList = this.bundles?.productListUiModel.orEmpty()
        visibility = View.VISIBLE
    }

    private fun inflateLayout() {
        // Layout previews get the plain layout, with no binding, decoration or adapter.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_home_theme, this, true)
            return
        }

        binding = ViewHomeThemeBinding.inflate(LayoutInflater.from(context), this, true)

        if (id == NO_ID) id = View.generateViewId()

        binding.horizontalItemDecoration = HorizontalItemDecoration(
            resources.getDimensionPixelSize(R.dimen.home_horizontal_item_spacing),
            resources.getDimensionPixelSize(R.dimen.home_side_margin)
        )
        binding.recyclerView.adapter = adapter
    }

    interface OnThemeClickListener {
        fun onMoreClick(bundles: ThemeBundleUiModel)
        fun onItemClick(themeNo: Int, mediaType: MediaType, productNo: Int)
    }
}
