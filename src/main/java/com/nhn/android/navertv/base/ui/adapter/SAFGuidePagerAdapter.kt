/*
 * Supplies a two-page pager that guides the user through storage access. Each page shows an image
 * and a description with one highlighted phrase. Page content is read by position from parallel
 * arrays in the companion, so every array needs pageCount entries in the same order. The first
 * page's description depends on whether the storage type is INTERNAL, while both storage types use
 * the same second page.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewSafGuidePageBinding
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.utils.TextHighlighter

class SAFGuidePagerAdapter(private val storageType: StorageType) : PagerAdapter() {
    /**
     * The key returned by instantiateItem is the page's root view itself, so view identity decides
     * the match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflating with attach set to true adds the page to the container here, and destroyItem
        // later removes that same root view.
        val binding = ViewSafGuidePageBinding.inflate(LayoutInflater.from(container.context), container, true)
        binding.guideImage.setImageResource(imageDrawableResources[position])
        // The two branches build the same highlighted text and differ only in the description
        // array: INTERNAL uses the internal strings and any other storage type uses the external
        // ones.
        val descriptionText = if (storageType == StorageType.INTERNAL) {
            val descriptionTextResId = internalDescriptionStringResources[position]
                TextHighlighter.Builder(NGlobalApplication.getContext())
                    .setRawText(descriptionTextResId)
                    .addHighlight(
                        TextHighlighter.Highlight.Builder(
                            descriptionStringHighlightResources[position]
                        ).setColorResId(
                            R.color.color_raw_04CE66
                        ).build()
                    )
                    .build()
                    .get()
            } else {
                val descriptionTextResId = externalDescriptionStringResources[position]
                TextHighlighter.Builder(NGlobalApplication.getContext())
                    .setRawText(descriptionTextResId)
                    .addHighlight(
                        TextHighlighter.Highlight.Builder(
                            descriptionStringHighlightResources[position]
                        ).setColorResId(
                            R.color.color_raw_04CE66
                        ).build()
                    )
                    .build()
                    .get()
            }
        binding.description.text = descriptionText
        // Text size also follows position: page 0 is 13dp and page 1 is 16dp.
        binding.description.applyTextStyle(position)
        return binding.root
    }

    private fun TextView.applyTextStyle(position: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, descriptionSizeDpArray[position])
    }

    override fun getCount(): Int = pageCount

    companion object {
        /**
         * Must equal the length of every array below, or instantiateItem would index past their
         * end.
         */
        private const val pageCount = 2

        private val imageDrawableResources = arrayOf(R.drawable.saf_guide_page_1, R.drawable.saf_guide_page_2)
        private val internalDescriptionStringResources = arrayOf(R.string.saf_guide_internal_description_1, R.string.saf_guide_description_2)
        private val externalDescriptionStringResources = arrayOf(R.string.saf_guide_external_description_1, R.string.saf_guide_description_2)
        private val descriptionStringHighlightResources = arrayOf(R.string.saf_guide_description_1_highlight, R.string.saf_guide_description_2_hightlight)
        private val descriptionSizeDpArray = arrayOf(13f, 16f)
    }
}
