/*
 * Displays a text badge over a poster. It shows the label when given a valid label model and
 * otherwise turns invisible. Its layout is inflated through data binding, except in the layout
 * editor.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewMembershipPosterBadgeBinding
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel

class MembershipPosterBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewMembershipPosterBadgeBinding

    init {
        initView()
    }

    private fun initView() {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_membership_poster_badge, this, true)
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_membership_poster_badge,
                this,
                true
            )
        }
    }

    /**
     * A null model or one with isValid false makes the badge INVISIBLE, which keeps its space. The
     * old text is kept until a valid model arrives. Both the inner text view and the root are set
     * visible, since the text shows only if both are.
     */
    fun update(labelUiModel: ProductLabelUiModel?) {
        if (labelUiModel != null && labelUiModel.isValid) {
            binding.badgeTextView.text = labelUiModel.labelText
            binding.badgeTextView.visibility = View.VISIBLE
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
    }

}
