/*
 * Shows the media type label for a sub-header built from a (media type, count) pair, and hides the
 * label when the count is 0 or less.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import android.view.View
import androidx.core.util.Pair
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.databinding.LayoutEventProductSubHeaderBinding
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

class EventDetailSubHeaderViewHolder(private val binding: LayoutEventProductSubHeaderBinding) : BindViewHolder<Pair<MediaType?, Int>?>(binding.getRoot()) {

    override fun bind(pair: Pair<MediaType?, Int>?) {
        // A null pair returns without touching any view.
        if (ObjectExtensions.isNull(pair)) {
            return
        }
        val mediaType: MediaType? = pair!!.first
        val count =  pair.second
        // The first value of the pair must be non-null here, or !! throws.
        binding.mediaTypeText.setText(mediaType!!.strResId)
        binding.mediaTypeText.setVisibility(if (count > 0) View.VISIBLE else View.GONE)
    }
}
