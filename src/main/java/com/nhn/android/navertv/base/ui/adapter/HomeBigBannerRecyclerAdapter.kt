/*
 * Feeds a carousel of big home banners that appears endless. With two or more banners the item
 * count is Integer.MAX_VALUE, and each position is wrapped onto the list by modulo. Each row's
 * image type depends on whether the device is a tablet and whether supportSvod is set. supportSvod
 * also pulls the image up under the status bar with a negative top margin, and taps go to the
 * BigBannerClickListener.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutHomeBigBannerItemBinding
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerImage
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 메인 빅배너 어댑터
 */
class HomeBigBannerRecyclerAdapter @JvmOverloads constructor(
    val supportSvod: Boolean = false,
    val bigBannerClickListener: BigBannerClickListener
) : BaseRecyclerAdapter<BigBannerUiModel, HomeBigBannerRecyclerAdapter.ItemViewHolder>() {

    /**
     * 빅배너 클릭 리스너
     */
    interface BigBannerClickListener {
        /**
         * The empty default body lets an implementer ignore clicks by not overriding it.
         */
        fun onBigBannerClicked(bigBannerUiModel : BigBannerUiModel) {
        }
    }

    /**
     * Zero or one banner gives an exact count, so a single banner does not repeat. More banners
     * give Integer.MAX_VALUE, so scrolling does not reach an end.
     */
    override fun getItemCount(): Int {
        return when (itemList.size) {
            0 -> 0
            1 -> 1
            else -> Integer.MAX_VALUE
        }
    }

    override fun areContentsTheSame(
        oldItem: BigBannerUiModel,
        newItem: BigBannerUiModel
    ): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    /**
     * 객체를 구분
     */
    override fun areItemsTheSame(
        oldItem: BigBannerUiModel,
        newItem: BigBannerUiModel
    ): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    /**
     * ViewHolder Bind
     *
     * @param holder 홈 메인 빅배너 아이템 홀더
     * @param position 포지션
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Wrapping by list size maps any position onto a banner; e.g. with 3 banners, position
        // 1001 gives index 2. An empty list reports a count of 0, so this is not reached with size
        // 0.
        holder.bind(getItem(position % itemList.size))
    }

    /**
     * 홈 메인 빅배너 아이템 ViewHolder 생성
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = LayoutHomeBigBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * 홈 메인 빅배너 아이템 ViewHolder.
     *
     * @property binding ViewBinding
     */
    inner class ItemViewHolder(val binding: LayoutHomeBigBannerItemBinding) : BindViewHolder<BigBannerUiModel>(binding) {

        /**
         * 아이템 바인드
         *
         * @param model 아이템 모델
         */
        override fun bind(model: BigBannerUiModel?) {
            model ?: return
            // Tablets use horizontal images and phones use square ones; supportSvod picks the big
            // or SVOD variant of each.
            val bigBannerType = if (DisplayUtils.isTablet()) {
                if(supportSvod) {
                    BigBannerImage.Type.HORIZONTAL_BIG
                } else {
                    BigBannerImage.Type.HORIZONTAL
                }
            } else {
                if(supportSvod) {
                    BigBannerImage.Type.SQUARE_SVOD
                } else {
                    BigBannerImage.Type.SQUARE
                }
            }

            binding.bigBannerThumbnail.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).also {
                    // With supportSvod the margin is the negative of the status bar height, but at
                    // least 24dp, so the image starts behind the status bar. E.g. a 63px bar at 3x
                    // density gives -max(63, 72) = -72px, and reassigning layoutParams applies the
                    // change.
                    it.topMargin  = if(supportSvod) -maxOf(DisplayUtils.statusBarHeight, DisplayUtils.convertDpToPx(MIN_STATUS_BAR_HEIGHT_DP)) else 0
                    layoutParams = it
                }
                // The aspect ratio follows the chosen image type, and that type's URL is requested
                // at the W640 size.
                setAspectRatio(bigBannerType.getAspectRatio(binding.root.context))
                setImageURI(PhotoInfra.getResizeUrl(model.getBannerImageUrl(bigBannerType), PhotoInfra.Size.W640))
                setOnSingleClickListener {
                    bigBannerClickListener.onBigBannerClicked(model)
                }
            }
        }
    }

    /**
     * MIN_STATUS_BAR_HEIGHT_DP is the lower bound used for the negative top margin in bind.
     */
    companion object {
        /**
         * 무한 스크롤을 위한 오프셋
         */
        const val DEFAULT_OFFSET = 1000

        /**
         * 빅배너가 보여지기 위한 최소 사이즈
         */
        const val MIN_SIZE_TO_BE_VISIBLE = 1

        /**
         * 빅배너 시작 위치를 대응하기 위한 StatusBar 영역 높이
         */
        const val MIN_STATUS_BAR_HEIGHT_DP = 24
    }
}
