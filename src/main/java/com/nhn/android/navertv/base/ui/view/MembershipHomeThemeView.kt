/*
 * Shows a titled, horizontally scrolling row of products taken from a ThemeBundle, and hides
 * itself when that bundle has no products to show. The binding, the adapter and the item spacing
 * are set up during construction, before any bundle can be assigned. Assigning bundles converts
 * the summary products into UI models, sets visibility, binds the title and its more-click, and
 * passes the same list to both the binding and the adapter. Item clicks from the adapter are
 * forwarded to the listener together with the bundle shown at that moment.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewHomeThemeBinding
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle
import com.nhn.android.navertv.base.ui.adapter.MembershipHomeProductRecyclerAdapter
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 홈 스토어 섹션의 테마 묶음
 *
 */
class MembershipHomeThemeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: ViewHomeThemeBinding

    /**
     * The callback reads bundles at click time, so a click reports the bundle currently shown; if
     * no bundle is set, the click is dropped.
     */
    private val adapter = MembershipHomeProductRecyclerAdapter { model ->
        bundles?.let {
            listener?.onItemClick(it, model)
        }
    }

    var bundles: ThemeBundle? = null
        set(value) {
            field = value
            // mapNotNull drops entries whose product is null; for example, three summary products
            // with one null product give a two-item list.
            val productList = value?.summaryProducts?.mapNotNull { result -> result.product?.toUiModel() }
            // INVISIBLE keeps the view's space in the parent layout, so an empty row leaves a gap
            // rather than collapsing.
            visibility =
                if (value != null && productList != null && productList.isNotEmpty()) VISIBLE
                else INVISIBLE
            // A null bundle only hides the view; the previous title, list and click handler stay
            // bound.
            value?.let { bundle ->
                binding.apply {
                    moreTitleView.setMoreTitle(bundle.themeTitle ?: "")
                    // The listener is read when the title is tapped, so it can be assigned before
                    // or after bundles.
                    moreTitleView.setOnSingleClickListener {
                        listener?.onMoreClick(bundle)
                    }

                    this.productList = productList

                    // Applies the new productList to the layout now instead of on the next frame,
                    // so it matches the adapter list submitted below.
                    executePendingBindings()
                }

                adapter.submitList(productList)
            }
        }

    var listener: Listener? = null

    init {
        initView()
    }

    private fun initView() {
        // The layout editor preview inflates the plain layout only; the adapter and spacing are
        // set up only at runtime.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_home_theme, this, true)
        } else {
            val layoutInflater = LayoutInflater.from(context)
            binding = ViewHomeThemeBinding.inflate(layoutInflater, this, true)

            binding.apply {
                horizontalItemDecoration = HorizontalItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.home_horizontal_item_spacing),
                    resources.getDimensionPixelSize(R.dimen.home_side_margin)
                )
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Both methods have empty default bodies,
     * so an implementer may override just one.
     */
    interface Listener {
        fun onItemClick(bundles: ThemeBundle, summaryProductUiModel: SummaryProductUiModel) {
        }

        fun onMoreClick(bundles: ThemeBundle) {
        }
    }
}
