/*
 * Shows paged notices as rows of title and start date, and reports a tapped row's notice type and
 * number to the OnNoticeClickListener given to the adapter. onBindViewHolder hands each item to
 * the inner ViewHolder. Its bind sets the click handler and the text, makes the title and date
 * backgrounds transparent and hides their placeholder views.
 */
package com.nhn.android.navertv.base.ui.adapter.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.NoticeType
import com.nhn.android.navertv.base.databinding.LayoutNoticeListItemBinding
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.network.client.model.notice.NoticeUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

class NoticeListPagedAdapter(
    private val onNoticeClickListener: OnNoticeClickListener
) : BasePagedListAdapter<NoticeUiModel, NoticeListPagedAdapter.ViewHolder>() {
    inner class ViewHolder(
        private val binding: LayoutNoticeListItemBinding
    ) : BindViewHolder<NoticeUiModel>(binding.root) {
        override fun bind(model: NoticeUiModel?) {
            // A null model returns before any view is touched, so a reused row keeps whatever it
            // showed for its previous item.
            if (model == null) return
            with(binding) {
                // The handler captures this bind's model, so a rebound row reports its new notice.
                rootContainer.setOnClickListener(
                    OnSingleClickListener.wrap {
                        onNoticeClickListener.onNoticeClick(
                            model.noticeType,
                            model.noticeNo
                        )
                    }
                )
                title.text = model.title
                // Once the real title is set, its background goes transparent and its placeholder
                // is hidden, and the date below gets the same treatment.
                title.setBackgroundColor(
                    ResourceUtils.getColorInt(
                        this.root.context,
                        R.color.color_transparent
                    )
                )
                titlePlaceholder.visibility = View.GONE
                date.text = DateTimeUtils.formattedDotFull(model.startDate)
                date.setBackgroundColor(
                    ResourceUtils.getColorInt(
                        this.root.context,
                        R.color.color_transparent
                    )
                )
                datePlaceholder.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutNoticeListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Receives only the type and number of the tapped notice, not the whole model.
     */
    interface OnNoticeClickListener {
        fun onNoticeClick(noticeType: NoticeType, noticeNo: Int)
    }
}
