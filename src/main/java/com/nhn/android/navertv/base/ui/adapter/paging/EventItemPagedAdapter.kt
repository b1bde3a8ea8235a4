/*
 * Binds paged event models into list rows that show a thumbnail, a tappable container and a
 * finishing-soon banner. onCreateViewHolder inflates each row through data binding.
 * onBindViewHolder fills it from getItem, or shows a placeholder look when the item or its event
 * data is null.
 */
package com.nhn.android.navertv.base.ui.adapter.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutEventListItemBinding
import com.nhn.android.navertv.base.listener.OnEventItemClickListener
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

import org.joda.time.DateTime
import org.joda.time.Days

class EventItemPagedAdapter(
    private val onEventItemClickListener: OnEventItemClickListener
) : BasePagedListAdapter<EventDataUiModel, EventItemPagedAdapter.ViewHolder>() {
    class ViewHolder(val binding: LayoutEventListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Days.daysBetween counts whole days from now. An end 3 days 20 hours away gives 3 and shows
     * the banner, and one 4 days away hides it. An end already past gives zero or less and also
     * shows it, while a null end date never does.
     */
    private fun shouldShowFinishingSoonBanner(eventEndDate: DateTime?): Boolean {
        if (eventEndDate == null) return false
        val diffDays: Int = Days.daysBetween(DateTime.now(), eventEndDate).days
        return diffDays <= 3
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val item = getItem(position)
            // Rows are reused, so this branch clears the listener, image and banner left by an
            // earlier item.
            if (item.isNull() || item.eventData.isNull()) {
                eventItemContainer.setOnClickListener(null)
                eventThumbnail.setActualImageResource(
                    R.drawable.image_placeholder_portrait
                )
                finishingSoon.visibility = View.GONE
            } else {
                eventItemContainer.setOnSingleClickListener {
                    onEventItemClickListener.onEventItemClick(item)
                }
                eventThumbnail.setImageURI(item.thumbnailUrl)
                finishingSoon.visibility =
                    if (shouldShowFinishingSoonBanner(item.eventEndDate)) View.VISIBLE else View.GONE
            }
            // Applies pending data-binding changes now rather than on the next frame, so the row
            // is measured with its new content.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: LayoutEventListItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_event_list_item, parent, false
        )
        return ViewHolder(binding)
    }
}
