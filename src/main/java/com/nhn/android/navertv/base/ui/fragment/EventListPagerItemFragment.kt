/*
 * Shows one page of the event banner pager: either an event thumbnail that hands its model to a
 * listener when tapped, or, for a footer model, a "more" container that asks for the event list.
 * The model comes in as a parcelable argument from newInstance, is read back in loadBundle and
 * written out again in saveBundle under the same key. onViewCreated picks the branch from
 * isFooter. Both listeners come only from setListener and are read at click time, so they work
 * whether set before or after the view exists.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.databinding.FragmentEventListPagerItemBinding
import com.nhn.android.navertv.base.listener.OnEventItemClickListener
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import kotlin.jvm.JvmStatic

/**
 * [EventListPagerItemFragment]
 * 이벤트목록페이저 Item Fragment
 */
class EventListPagerItemFragment : BaseFragment() {

    private lateinit var binding: FragmentEventListPagerItemBinding

    /**
     * Null when no model was passed or restored; onViewCreated then treats the page as a
     * non-footer item but loads no image and sets no click handler.
     */
    private var eventDataUiModel: EventDataUiModel? = null

    /**
     * Neither listener is written to the bundle, so a recreated fragment keeps them null and its
     * clicks do nothing until setListener is called again.
     */
    private var onEventItemClickListener: OnEventItemClickListener? = null

    private var categoryProductTypeOnItemClickListener: OnItemClickListener<CategoryProductType>? =
        null

    companion object {
        @JvmStatic
        fun newInstance(eventDataUiModel: EventDataUiModel?): EventListPagerItemFragment {
            return EventListPagerItemFragment().apply {
                // bundleOf stores the model as a Parcelable, which is what lets loadBundle read it
                // with getParcelable; passing null leaves getParcelable returning null.
                arguments = bundleOf(
                    ARGS_EVENT_ITEM_UI_MODEL to eventDataUiModel
                )
            }
        }

        private const val ARGS_EVENT_ITEM_UI_MODEL = "argsEventItemUiModel"
        const val EVENT_BANNER_IMAGE_ASPECT_RATIO = 4.2105f
    }

    override fun loadBundle(bundle: Bundle?) {
        bundle?.let {
            eventDataUiModel = it.getParcelable(ARGS_EVENT_ITEM_UI_MODEL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventListPagerItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A missing model counts as a non-footer item, so the thumbnail is shown even with nothing
        // to load into it.
        val isFooterItem = eventDataUiModel?.isFooter ?: false

        binding.eventThumbnail.visibility = if (isFooterItem) View.GONE else View.VISIBLE
        binding.moreContainer.visibility = if (isFooterItem) View.VISIBLE else View.GONE

        if (isFooterItem) {
            makeContainerWrapContentWidth()
            // 이벤트 목록 보기 클릭 시 이벤트 목록 클릭 전달
            binding.moreContainer.setOnSingleClickListener {
                categoryProductTypeOnItemClickListener?.onClick(CategoryProductType.EVENT_LIST)
            }
        } else {
            eventDataUiModel?.let { eventInfoData ->
                binding.eventThumbnail.setImageURI(eventInfoData.thumbnailUrl)
                // 소재 클릭 시 이벤트 정보를 listener 로 전달
                binding.eventThumbnail.setOnSingleClickListener {
                    onEventItemClickListener?.onEventItemClick(eventInfoData)
                }
            }

        }
    }

    /**
     * 이벤트 배너 레이아웃을 wrap_content 로 변경
     */
    private fun makeContainerWrapContentWidth() {
        // Changing width in place does not request a new layout; assigning the params back through
        // the setter makes the container measure at its content width.
        binding.rootContainer.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }.run {
            binding.rootContainer.layoutParams = this
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMoreButtonSize()
    }

    /**
     * Re-reads both dimensions, which may resolve to other values under the new configuration, and
     * reassigns the params so the button is laid out again; this runs for every item, including
     * non-footer ones whose more container is hidden.
     */
    private fun updateMoreButtonSize() {
        binding.moreButton.layoutParams.apply {
            width =
                ResourceUtils.getDimensionPixelSize(
                    context,
                    R.dimen.event_banner_more_container_button_width
                )
            height =
                ResourceUtils.getDimensionPixelSize(
                    context,
                    R.dimen.event_banner_more_container_button_height
                )
        }.run {
            binding.moreButton.layoutParams = this
        }
    }


    override fun saveBundle(outState: Bundle?) {
        outState?.let {
            it.putParcelable(ARGS_EVENT_ITEM_UI_MODEL, eventDataUiModel)
        }
    }

    /**
     * 이벤트 클릭 후처리, 전체 화면 이동 클릭에 대한 클릭 리스너를 설정
     */
    fun setListener(
        onEventItemClickListener: OnEventItemClickListener?,
        categoryProductTypeOnItemClickListener: OnItemClickListener<CategoryProductType>?
    ) {
        this.onEventItemClickListener = onEventItemClickListener
        this.categoryProductTypeOnItemClickListener = categoryProductTypeOnItemClickListener
    }
}
