package com.naver.gfpsdk.neonplayer.videoadvertise

import android.view.ViewGroup

/**
 * Both properties are non-null, so implementations always hold a container and a slot collection,
 * possibly empty.
 */
interface BaseDisplayContainer {
    /**
     * 광고를 표시하는 [ViewGroup]을 가져옵니다.
     */
    var adContainer: ViewGroup

    /**
     * 컴패니언 광고 슬롯을 가져오거나 설정합니다.
     */
    var companionAdSlots: Collection<CompanionAdSlot>
}
