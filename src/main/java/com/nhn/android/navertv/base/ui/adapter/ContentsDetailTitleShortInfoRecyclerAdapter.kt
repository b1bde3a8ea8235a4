/*
 * Lists short info entries using two kinds of row, Rating and PlainText. getItemViewType maps each
 * entry's class to a view type constant, and onCreateViewHolder builds the holder that matches it.
 * onBindViewHolder casts the holder to a common type and passes it the entry. Any ShortInfo that
 * is neither Rating nor PlainText gets the plain text row.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.nhn.android.navertv.base.databinding.LayoutContentsDetailTitleShortInfoItemBinding
import com.nhn.android.navertv.base.databinding.LayoutContentsDetailTitleShortInfoRatingItemBinding
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.view.ContentsDetailTitleInfoView

class ContentsDetailTitleShortInfoRecyclerAdapter : BaseRecyclerViewAdapter<ContentsDetailTitleInfoView.ShortInfo, BindViewHolder<out ContentsDetailTitleInfoView.ShortInfo>>() {

    class PlainTextItemViewHolder(private val binding: LayoutContentsDetailTitleShortInfoItemBinding) :
            BindViewHolder<ContentsDetailTitleInfoView.ShortInfo.PlainText>(binding) {

        /**
         * A null entry leaves the text unchanged.
         */
        override fun bind(text: ContentsDetailTitleInfoView.ShortInfo.PlainText?) {
            text ?: return
            binding.infoDescription.text = text.infoText
        }
    }

    class RatingItemViewHolder(private val binding: LayoutContentsDetailTitleShortInfoRatingItemBinding) :
            BindViewHolder<ContentsDetailTitleInfoView.ShortInfo.Rating>(binding) {

        override fun bind(rating: ContentsDetailTitleInfoView.ShortInfo.Rating?) {
            rating ?: return
            binding.infoDescription.text = rating.infoText
        }
    }

    companion object {
        /**
         * These values only have to differ from each other; getItemViewType and onCreateViewHolder
         * must use the same pair.
         */
        const val VIEW_TYPE_RATING = 300
        const val VIEW_TYPE_PLAIN_TEXT = 301
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ContentsDetailTitleInfoView.ShortInfo.Rating -> VIEW_TYPE_RATING
            is ContentsDetailTitleInfoView.ShortInfo.PlainText -> VIEW_TYPE_PLAIN_TEXT
            else -> VIEW_TYPE_PLAIN_TEXT
        }
    }

    override fun onBindViewHolder(
            holder: BindViewHolder<out ContentsDetailTitleInfoView.ShortInfo>,
            position: Int
    ) {
        // The holder's type parameter is declared out, so bind cannot take a ShortInfo until the
        // holder is cast. Generic type erasure makes the cast unchecked, and getItemViewType is
        // what pairs each holder with its item class.
        @Suppress("UNCHECKED_CAST")
        (holder as? BindViewHolder<ContentsDetailTitleInfoView.ShortInfo>)?.bind(getItem(position))
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BindViewHolder<out ContentsDetailTitleInfoView.ShortInfo> {
        return when (viewType) {
            // The generated binding's inflate is called without a parent view, so the row root is
            // created unattached.
            VIEW_TYPE_RATING -> RatingItemViewHolder(LayoutContentsDetailTitleShortInfoRatingItemBinding.inflate(LayoutInflater.from(parent.context)))
            VIEW_TYPE_PLAIN_TEXT -> PlainTextItemViewHolder(LayoutContentsDetailTitleShortInfoItemBinding.inflate(LayoutInflater.from(parent.context)))
            else -> PlainTextItemViewHolder(LayoutContentsDetailTitleShortInfoItemBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }
}
