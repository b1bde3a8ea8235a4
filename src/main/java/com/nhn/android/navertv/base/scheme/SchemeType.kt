package com.nhn.android.navertv.base.scheme

import android.os.Parcel
import android.os.Parcelable

enum class SchemeType(val host: String) : Parcelable {

    // 실행
    LAUNCH(""),
    // 마이리스트 이동
    MY_LIST("list"),
    // 마이상세, My > 상세
    MY_DETAIL("detail"),
    // 재생, 편성된 콘텐츠 재생
    PLAY_CONTENTS("player"),
    // 콘텐츠 상세
    CONTENTS("contents"),
    // 에피소드 상세
    EPISODE_DETAIL("episode_detail"),
    // 데일리 보상
    DAILY_FREE_GIFT("daily_free_gift"),
    // 설정 화면
    SETTING("setting"),
    // 이벤트 상세
    EVENT_DETAIL("event_detail"),
    // 이벤트
    EVENT("event"),
    // 공지사항 상세
    NOTICE_DETAIL("notice_detail"),
    // 쿠폰함 이용권 목록
    COUPON_BOX("coupon_box"),
    // 쿠폰함 쿠폰 등록
    COUPON_ADD("coupon_add"),
    // 쿠폰함 프리캐시 등록
    FREE_CASH_ADD("free_cash_add"),
    // 추천
    RECOMMEND("recommend"),
    // TOP100
    TOP_100("top100"),
    // 홈
    HOME("home"),
    // 테마
    THEME("theme"),
    // 카테고리 상세
    CATEGORY_DETAIL("category_detail"),
    // 무료 방송
    FREE_BROADCAST("free_broadcast"),
    // 검색
    SEARCH("search"),
    // My cash
    MY_CASH("my_cash"),
    // My
    MY("my"),
    // 멤버십 랭킹
    MEMBERSHIP_RANKING("membership_ranking"),
    // noti 재생
    NOTIFICATION_FILE_PLAY("notification_file_play"),
    // noti 팝업 복귀
    NOTIFICATION_POPUP_BACK("notification_popup_back");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored by constant name, so reordering constants keeps old parcels readable, but
        // renaming one breaks them.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeType> =
            object : Parcelable.Creator<SchemeType> {
                // A missing string fails the null check, and an unknown name makes valueOf throw.
                override fun createFromParcel(parcel: Parcel): SchemeType = valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<SchemeType?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun of(host: String?) = values().firstOrNull { it.host == host } ?: LAUNCH
    }
}
