/*
 * Shows one theme bundle as a titled, horizontal row of products inside a ConstraintLayout. The
 * constructor inflates the layout and connects the list adapter. Assigning bundles maps its
 * summary products to UI models, sets the view's visibility, binds the title and the list, and
 * submits the list to the adapter. Clicks on the title or on a product go to the listener,
 * together with the bundle held when the click happens.
 */
package com.nhn.android.navertv.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.R
import com.nhn.android.navertv.databinding.ViewHomeThemeBinding
import com.nhn.android.navertv.listener.OnItemClickListener
import com.nhn.android.navertv.listener.OnSingleClickListener
import com.nhn.android.navertv.network.client.model.theme.BundlesV2
import com.nhn.android.navertv.ui.adapter.MembershipHomeProductRecyclerAdapter
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration
import com.nhn.android.navertv.ui.model.SummaryProductUiModel

class MembershipHomeThemeView : ConstraintLayout {
    private lateinit var binding: ViewHomeThemeBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        // In edit mode only the raw layout is inflated and binding stays uninitialized, so the
        // rest of the setup is skipped.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_home_theme, this, true)

            return
        }

        binding = ViewHomeThemeBinding.inflate(LayoutInflater.from(context), this, true)
        val suggestItemDecoration = HorizontalItemDecoration(resources.getDimensionPixelSize(R.dimen.home_horizontal_item_spacing),
            resources.getDimensionPixelSize(R.dimen.home_side_margin))
        binding.horizontalItemDecoration = suggestItemDecoration
        // The adapter property is already built here, because Kotlin runs property initializers
        // before a secondary constructor body.
        binding.recyclerView.adapter = adapter
    }

    var bundles: BundlesV2? = null
        set(value) {
            field = value

            // Summary products whose product is null are dropped. For example, three summary
            // products with one null product give a two-item list, and a null bundle gives a null
            // list.
            val productList = value?.summaryProducts?.mapNotNull { it.product?.toUiModel() }

            // Keeps the layout space but hides the theme when there is nothing to show
            visibility = if (value != null && productList?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE

            // A non-null bundle with an empty list still rebinds and submits that empty list while
            // the view stays invisible. A null bundle leaves the previous title and items in
            // place.
            if (value != null) {
                binding.moreTitleView.setMoreTitle(value.themeTitle ?: "")
                binding.moreTitleView.setOnClickListener(OnSingleClickListener.wrap {
                    listener?.onMoreClick(value)
                })
                binding.productList = productList
                binding.executePendingBindings()

                adapter.submitList(productList)
            }
        }

    var listener: Listener? = null

    private val adapter = MembershipHomeProductRecyclerAdapter(object : OnItemClickListener<SummaryProductUiModel> {
        override fun onClick(item: SummaryProductUiModel) {
            // Reads bundles at click time, so a click uses the latest assigned bundle and is
            // dropped while bundles is null.
            bundles?.also {
                listener?.onItemClick(
                    it,
                    item
                )
            }
        }
    })

    interface Listener {
        // Both callbacks have empty default bodies, so an implementer overrides only the ones it
        // needs.
        fun onMoreClick(bundles: BundlesV2) {}
        fun onItemClick(bundles: BundlesV2, summaryProductUiModel: SummaryProductUiModel) {}
    }
}
