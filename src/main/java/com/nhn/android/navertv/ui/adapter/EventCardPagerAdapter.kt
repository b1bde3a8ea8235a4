/*
 * Builds ViewPager pages from a list of event items, showing a "more" button for a footer item and
 * a clickable thumbnail for any other item. Assigning eventItems refreshes the pager, and
 * instantiateItem then inflates a new page for each requested position and adds it to the
 * container. That page's root view is both the added child and the page key, which destroyItem and
 * isViewFromObject rely on. Every click is debounced by OnSingleClickListener and passed to the
 * single Listener.
 */
package com.nhn.android.navertv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.nhn.android.navertv.constants.MoreType
import com.nhn.android.navertv.databinding.ViewEventListPageItemBinding
import com.nhn.android.navertv.listener.MoreButtonClickListener
import com.nhn.android.navertv.listener.OnEventItemClickListener
import com.nhn.android.navertv.listener.OnSingleClickListener
import com.nhn.android.navertv.network.client.model.event.EventItemUiModel

class EventCardPagerAdapter(
    private val pageWidthRatio: Float = 0F,
    private val lastPageWidthRatio: Float = 0F,
    private val listener: Listener
) : PagerAdapter() {

    interface Listener : MoreButtonClickListener, OnEventItemClickListener

    /**
     * setValue 시 Adapter Update Required
     */
    var eventItems: List<EventItemUiModel>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = eventItems?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // A position with no matching item throws instead of producing an empty page.
        val eventItem = eventItems?.getOrNull(position)
            ?: throw IllegalStateException("cannot find eventItem from calling eventItems?.getOrNull($position)")

        val binding =
            ViewEventListPageItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        val isFooter = eventItem.isFooter()
        binding.eventThumbnail.visibility = if (isFooter) View.GONE else View.VISIBLE
        // The two visibilities are mirror images, so a page shows the thumbnail or the more
        // container, never both.
        binding.moreContainer.visibility = if (isFooter) View.VISIBLE else View.GONE
        if (isFooter) {
            // The footer page is shrunk to the width of its content.
            makeContainerWrapContentWidth(binding.rootContainer)
            binding.moreContainer.setOnClickListener(OnSingleClickListener.wrap {
                listener.onClick(MoreType.EVENT_LIST)
            })
        } else {
            binding.eventThumbnail.setImageURI(eventItem.eventItem?.thumbnailUrl)
            binding.eventThumbnail.setOnClickListener(OnSingleClickListener.wrap {
                listener.onEventItemClick(eventItem.eventItem)
            })
        }

        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem returns the root view it added.
        container.removeView(obj as View)
    }

    /**
     * Pages are identified by their view, so the key and the view are compared directly.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Example: with 4 items, position 3 uses lastPageWidthRatio and positions 0 to 2 use
     * pageWidthRatio.
     */
    override fun getPageWidth(position: Int): Float =
        if (position == count - 1) lastPageWidthRatio else pageWidthRatio

    private fun makeContainerWrapContentWidth(rootContainer: View) {
        val layoutParams = rootContainer.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The params are assigned back so the view lays itself out again with the new width.
        rootContainer.layoutParams = layoutParams
    }
}
