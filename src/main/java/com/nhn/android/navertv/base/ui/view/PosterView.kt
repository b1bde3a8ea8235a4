/*
 * Shows a content poster with an optional corner badge and a dimming cover. setModel loads a
 * resized poster image and sets the cover, then shows or hides the additional-product badge and
 * its accessibility description. Null content returns at once and leaves the previous poster in
 * place. The binding exists only outside the layout editor, so setModel must not be called in a
 * preview.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.accessibility.PosterBadgeType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.ViewPosterBinding
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.utils.StringUtils

class PosterView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    private lateinit var binding: ViewPosterBinding

    init {
        initView()
    }

    private fun initBadge(content: MyContent) {
        // Only additional content gets a badge drawable, and 0 stands for no badge.
        val drawableRes = if (content.isAdditional) {
            R.drawable.additional_product
        } else {
            0
        }
        if (drawableRes == 0) {
            binding.posterBadge.visibility = View.GONE
            // The background is cleared so a badge from an earlier setModel call does not remain.
            binding.posterBadge.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.posterBadge.visibility = View.VISIBLE
            binding.posterBadge.setBackgroundResource(drawableRes)

            // The accessibility type is found from the drawable. A blank description is skipped,
            // which leaves the previous contentDescription in place.
            val type = PosterBadgeType.findTypeFromDrawableResId(drawableRes)
            if (StringUtils.isNotBlank(type.description)) {
                binding.posterBadge.contentDescription = type.description
            }
        }
    }

    private fun initPosterDrawee(content: MyContent) {
        val posterExists = StringUtils.isNotBlank(content.posterUrl)
        if (posterExists) {
            binding.posterDraweeView.setImageURI(
                PhotoInfra.getResizeUrl(content.posterUrl, PhotoInfra.Size.F200_286)
            )
        } else {
            binding.posterDraweeView.setImageURI("")
        }
        // Dimmed only for expired content that is not wrapped; wrapped or unexpired content shows
        // the poster undimmed.
        binding.dimmedCover.visibility = if (!content.isWrapped && content.isExpired) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initView() {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_poster, this, true)
            return
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_poster, this, true)
    }

    fun setModel(content: MyContent?) {
        if (content == null) {
            return
        }
        initPosterDrawee(content)
        initBadge(content)
    }
}
