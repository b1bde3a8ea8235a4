package com.nhn.android.navertv.base.constants

import kotlin.jvm.JvmStatic

/**
 * 카테고리 그룹타입 내에서 카테고리 대분류
 */
enum class CategoryProductType(val param: String) {

    /**
     * param is the value used for lookups, not the name. Several UI-only entries share "ALL" with
     * this one.
     */
    ALL("ALL"), // 모든 상품

    // region [UI 전용]
    THOUSAND("ALL"), // 1,000원 이하
    /**
     * of() can never return this entry, because "ALL" matches ALL first, in declaration order.
     */
    RECENTLY("ALL"), // 최근 등록
    RECOMMEND("ALL"), // 추천 영화
    // endregion

    RANKING("RANKING"), // 인기 TOP 20
    FREE_GIFT("FREE_GIFT"), // 무료 선물 하기
    DISCOUNT("DISCOUNT"), // 할인
    EVENT_LIST("EVENT_LIST"), // 이벤트

    THEME("THEME"), // 테마
    // region [테마 상세]
    ACTION("ACTION"), // 액션/스릴러
    COMEDY("COMEDY"), // 코미디
    DRAMA("DRAMA"), // 드라마
    MELO("MELO"), // 멜로/로맨스
    HORROR("HORROR"), // 호러/공포
    SF_FANTASY("SF_FANTASY"), // SF/판타지
    ANIMATION("ANIMATION"), // 애니메이션
    DOCUMENTARY("DOCUMENTARY"), // 다큐멘터리
    INDIE("INDIE"), // 독립/예술
    PERFORMANCE("PERFORMANCE"), // 공연
    // endregion

    // region [스튜디오 상세]
    DISNEY("DISNEY"), // 디즈니
    WARNER("WARNER"), // 워너브러더스
    SONY("SONY"), // 소니
    NBC_UNIVERSAL("NBC_UNIVERSAL"), // NBC 유니버셜
    FOX("FOX"), // 20세기폭스
    PARAMOUNT("PARAMOUNT"), // 파라마운트
    // endregion

    HOT_NEW("HOT_NEW"), // 인기 신작
    MOST_RECENTLY("MOST_RECENTLY"), // 최신 업데이트
    LUXURY("LUXURY"), // 명품관
    DRAMA_FOREIGN("DRAMA_FOREIGN"), // 해외 드라마
    TOGETHER("TOGETHER"), // 함께 보기
    BARRIER_FREE("BARRIER_FREE"), // 배리어 프리
    ENG_SUB("ENG_SUB"), // 영어 자막

    ADULT("ADULT"), // 청소년 이용 불가 ( = 성인이용가 )

    // region [방송 상세]
    KOREA_ON_AIR("KOREA_ON_AIR"), // 국내 방영 프로
    KOREA_OFF_AIR("KOREA_OFF_AIR"), // 국내 미방영 프로

    FOREIGN("FOREIGN"), // 해외
    ENGLISH("ENGLISH"), // 영국/미국
    CHINESE("CHINESE"), // 중국
    JAPANESE("JAPANESE"), // 일본

    COMEDY_ENTER("COMEDY_ENTER"), // 예능
    KIDS("KIDS"), // 어린이/교양/다큐

    KBS("KBS"), // KBS
    MBC("MBC"), // MBC
    SBS("SBS"), // SBS
    CJ_ENM("CJ_ENM"), // CJ ENM
    JTBC("JTBC"), // JTBC
    CHANNEL_A("CHANNEL_A"), // CHANNEL A
    TV_CHOSUN("TV_CHOSUN"), // TV CHOSUN
    MBN("MBN"), // MBN
    /**
     * isFreeBroadcastCategory compares against this entry's param.
     */
    FREE("FREE"), // 무료방송
    // endregion

    ;

    val isDiscountCategory: Boolean
        get() = this === DISCOUNT

    companion object {

        /**
         * Matches param ignoring case. Null or unknown text falls back to ALL. Entries that share
         * a param resolve to the first one declared.
         */
        @JvmStatic
        fun of(param: String?) = values().find {
            it.param.equals(param, true)
        } ?: ALL

        /**
         * Compares with FREE's param ignoring case; a null param gives false.
         */
        fun  isFreeBroadcastCategory(param: String?): Boolean {
            return FREE.param.equals(param, ignoreCase = true)
        }
    }
}
