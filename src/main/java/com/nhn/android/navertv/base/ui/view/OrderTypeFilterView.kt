/*
 * Shows the sort-order choices as a shadowed, clickable panel and marks the chosen OrderType. The
 * host assigns orderType and then calls updateLayout, which decides which options are shown and
 * which is selected. Taps on the options reach the host through the listener handed to the
 * binding.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.OrderType
import com.nhn.android.navertv.base.databinding.LayoutOrderTypeFilterBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import kotlin.jvm.JvmOverloads

class OrderTypeFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Only set outside edit mode, so the public methods need a view built at run time.
     */
    private lateinit var binding: LayoutOrderTypeFilterBinding
    var orderType = OrderType.UPDATE

    init {
        init()
    }

    private fun init() {
        if (isInEditMode) {
            inflate(context, R.layout.layout_order_type_filter, this)
            return
        }
        binding = LayoutOrderTypeFilterBinding.inflate(LayoutInflater.from(context), this, true)
        background = ContextCompat.getDrawable(context, R.drawable.popup_menu_shadow)
        setPadding(
            0, 0, 0, resources.getDimension(R.dimen.order_type_filter_padding_bottom).toInt()
        )
        // A clickable panel takes taps on its empty areas itself, so they do not reach the views
        // below it.
        isClickable = true
        isFocusable = true
    }

    fun setOnCategoryFilterClickListener(onItemClickListener: OnItemClickListener<OrderType>) {
        binding.setOnItemClickListener(onItemClickListener)
    }

    fun updateLayout(mediaType: MediaType, hideScoreAndPrice: Boolean = false) {
        // Score is shown only for MOVIE. Price is never made visible here and keeps the visibility
        // it already had.
        binding.orderTypeScore.visibility = if (mediaType == MediaType.MOVIE) View.VISIBLE else View.GONE
        if (hideScoreAndPrice) {
            binding.orderTypeScore.visibility = View.GONE
            binding.orderTypePrice.visibility = View.GONE
        }
        // Assigning orderType changes nothing on screen until this runs. At most one option is
        // selected; for example, POPULAR selects only orderTypePopular.
        binding.orderTypeUpdate.isSelected = (orderType == OrderType.UPDATE)
        binding.orderTypeScore.isSelected = (orderType == OrderType.SCORE)
        binding.orderTypePopular.isSelected = (orderType == OrderType.POPULAR)
        binding.orderTypePrice.isSelected = (orderType == OrderType.PRICE)
    }
}
