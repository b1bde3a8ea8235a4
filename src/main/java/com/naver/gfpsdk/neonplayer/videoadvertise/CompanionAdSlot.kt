package com.naver.gfpsdk.neonplayer.videoadvertise

import android.view.ViewGroup

interface CompanionAdSlot {
    /**
     * Callback type accepted by addClickListener and removeClickListener below.
     */
    interface ClickListener {
        /**
         * 컴패니언 광고가 클릭 될 때 호출 됩니다.
         */
        fun onCompanionAdClick()
    }

    /**
     * 이 [CompanionAdSlot]의 컨테이너 [ViewGroup]을 가져옵니다.
     */
    var container: ViewGroup
    /**
     * 이 슬롯이 채워졌는지 여부를 반환합니다.
     */
    val isFilled: Boolean

    /**
     * 이 [CompanionAdSlot]을 채우는 데 선언된 광고에서 요구하는 너비를 가져옵니다.
     */
    val width: Int

    /**
     * 이 [CompanionAdSlot]을 채우는 데 선언된 광고에서 요구하는 높이를 가져옵니다.
     */
    val height: Int

    /**
     * Sets both dimensions together; width and height read back the declared requirement.
     */
    fun setSize(width: Int, height: Int)

    /**
     * 컴패니언 광고 클릭 리스너를 추가합니다.
     *
     * @param clickListener [CompanionAdSlot] 클릭 이벤트 콜백
     */
    fun addClickListener(clickListener: ClickListener)

    /**
     * 기존의 컴패니언 광고 클릭 리스너를 제거합니다.
     *
     * @param clickListener [CompanionAdSlot] 클릭 이벤트 콜백
     */
    fun removeClickListener(clickListener: ClickListener)
}
