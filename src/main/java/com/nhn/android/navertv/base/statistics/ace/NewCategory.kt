package com.nhn.android.navertv.base.statistics.ace

import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.OrderType
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel
import kotlin.jvm.JvmStatic

/**
 * ACE 통계 카테고리
 */
enum class NewCategory(val code: String) {
    /**
     * The code string, not the constant name, is the value used for the ACE category. Several
     * codes differ from their names: SORTING_UPDATE uses "sorting_newest" and RELATIVE_PRODUCT
     * uses "relative_contents". Look up collected data by code. Renaming a constant leaves its
     * code unchanged, while editing a code string changes what is recorded from then on. Nothing
     * in this enum checks that codes are unique.
     */
    BACK("back"), // 뒤로 가기

    // 회원
    LOGIN("login"), // 로그인
    AD_RECEIVE_COUPON_POPUP("ad_receive_coupon_popup"), // 광고성 정보 수신 동의 팝업 - 쿠폰
    /**
     * The code keeps the "_popup" suffix that the constant name drops. The coupon variant above
     * keeps "popup" in both its name and its code.
     */
    AD_RECEIVE("ad_receive_popup"), // 광고성 정보 수신 동의 팝업

    // LNB
    MOVIE("movie"), // 영화
    TV("tv"), // TV
    MEMBERSHIP("membership"), // 멤버십
    SEARCH("search"), // 검색
    MY("my"), // 나의 시리즈
    DOWNLOAD_LOCATION("download_location"), // 저장된 미디어 삭제 팝업
    ALARM("alarm"), // 알림
    LTE("lte"), // 모바일 데이터 네트워크 팝업
    CUSTOMER_GUIDE("customer_guide"), // 고객센터 안내 팝업
    REPORT("report"), // 앱 이용 경로 팝업
    SERVICE_NOTICE("service_notice"), // 서비스 공지 팝업
    SERVICE_NOTICE_BACK("service_notice_back"), // 서비스 공지 팝업 닫기
    PERSONAL_INFORMATION_CHECK("personal_information_check"), // 개인정보 위치 확인 팝업
    PROGRAM_INFORMATION("program_information"), // 시청권 조회 일부 오류 팝업
    /**
     * According to their comments, UPDATE_RIGHT and UPDATE_RIGHT_POPUP are two different buttons
     * of the same forced-update popup: update now and later. One is not the popup of the other.
     */
    UPDATE_RIGHT("update_right"), // 버전 강제 업데이트 팝업 업데이트 받기
    UPDATE_RIGHT_POPUP("update_right_popup"), // 버전 강제 업데이트 팝업 나중에 하기
    SYNC("sync"), // 초기 동기화 알림 팝업
    OS("os"), // OS 버전 업그레이드 이동 에러
    COUPON("coupon"), // 멤버십 쿠폰
    CASH("cash"), // 멤버십 캐쉬
    NIGHT("night"), // 야간 라이트 모드
    EXPIRED("expired"), // 원화 삭제 알림 팝업
    PREORDER("preorder"), // 결제 정보 조회
    NOTICE("notice"),
    BANNER("banner"), // 광고 배너

    // LNB

    /**
     * 홈 탭 버튼 영역
     */
    LNB_HOME("lnb_home"), // 홈

    /**
     * 무료보기 탭 버튼 영역
     */
    LNB_FREE("lnb_free"), // 무료보기

    /**
     * TOP100 탭 버튼 영역
     */
    LNB_TOP100("lnb_top100"), // TOP100

    /**
     * 이벤트 탭 버튼 영역
     */
    LNB_EVENT("lnb_event"), // 이벤트
    LNB_CATEGORY("lnb_category"), // 카테고리

    // 영화

    /**
     * 추천 케러셀 영역
     */
    MOVIE_RECOMMENDATION_LIST("movie_recommendation_list"), // 추천 케러셀 리스트

    /**
     * 추천 케러셀 영역
     */
    MOVIE_RECOMMENDATION_MORE("movie_recommendation_more"), // 추천 케러셀 자세히 보기

    /**
     * 유명 스튜디오 배너 영역
     */
    MOVIE_STUDIO_BANNER("movie_studio_banner"), // 유명 스튜디오 배너 스튜디오 배너

    /**
     * 이벤트 배너 영역
     */
    MOVIE_EVENT_BANNER_LIST("movie_event_banner_list"), // 이벤트 배너 리스트

    /**
     * 이벤트 배너 영역
     */
    MOVIE_EVENT_BANNER_MORE("movie_event_banner_more"), // 이벤트 배너 자세히 보기

    /**
     * 테마 영역
     */
    MOVIE_THEME("movie_theme"), // 테마

    /**
     * 오늘의 Top100 영역 (1)
     */
    MOVIE_TOP100_LIST("movie_top100_list"), // 오늘의 Top100

    /**
     * 오늘의 Top100 영역 (2)
     */
    MOVIE_TOP100_LIST_2("movie_top100_list_2"), // 오늘의 Top100

    /**
     * 오늘의 Top100 영역 (3)
     */
    MOVIE_TOP100_LIST_3("movie_top100_list_3"), // 오늘의 Top100

    /**
     * 오늘의 Top100 영역 (4)
     */
    MOVIE_TOP100_LIST_4("movie_top100_list_4"), // 오늘의 Top100

    /**
     * 오늘의 Top100 영역
     */
    MOVIE_TOP100_MORE("movie_top100_more"), // 오늘의 자세히 보기

    /**
     * 최신 배너 영역
     */
    MOVIE_NEW_LIST("movie_new_list"), // 최신 배너 리스트

    /**
     * 최신 배너 영역
     */
    MOVIE_NEW_MORE("movie_new_more"), // 최신 배너 자세히 보기

    /**
     * 무료 배너 영역
     */
    MOVIE_FREE_PRODUCT_LIST("movie_free_product_list"), // 가장 많이 보는 영화 콘텐츠 리스트

    /**
     * 무료 배너 영역
     */
    MOVIE_PRESENT_GOT("movie_present_got"), // 선물 결과 확인 팝업 버튼

    /**
     * 무료 배너 영역
     */
    MOVIE_PRESENT_GOT_POPUP("movie_resent_got_popup"), // 선물 결과 확인 팝업 버튼

    /**
     * 무료 배너 영역
     */
    MOVIE_PRESENT_MORE("movie_present_more"), // 선물 화면 자세히보기

    /**
     * 무료 배너 영역
     */
    MOVIE_FREE_LIST("movie_free_list"), // 무료 배너 리스트

    /**
     * 무료 배너 영역
     */
    MOVIE_FREE_MORE("movie_free_more"), // 무료 배너 자세히 보기

    /**
     * 할인 영역
     */
    MOVIE_SALE_LIST("movie_sale_list"), // 할인 리스트

    /**
     * 할인 영역
     */
    MOVIE_SALE_MORE("movie_sale_more"), // 할인 자세히 보기

    /**
     * 1000원 영역
     */
    MOVIE_1000_LIST("movie_1000_list"), // 1000원 리스트

    /**
     * 1000원 영역
     */
    MOVIE_1000_MORE("movie_1000_more"), // 1000원 자세히 보기

    /**
     * 영문 자막 영역
     */
    MOVIE_ENGLISH_SUBTITLE_LIST("movie_english_subtitle_list"), // 영문 자막 리스트

    /**
     * 영문 자막 영역
     */
    MOVIE_ENGLISH_SUBTITLE_MORE("movie_english_subtitle_more"), // 영문 자막 자세히 보기

    /**
     * 카테고리 영역
     */
    CATEGORY_PART_LIST("category_part_list"), // 카테고리 리스트

    /**
     * 카테고리 영역
     */
    CATEGORY_ALL_LIST("category_all_list"), // 카테고리 리스트

    /**
     * 카테고리 영역
     */
    CATEGORY_PART("category_part"), // 카테고리 자세히 보기
    /**
     * The first of() returns this for BARRIER_FREE whatever mediaType is. The second of() returns
     * PRODUCT_BARRIER_FREE for the same type.
     */
    BARRIER_FREE_BANNER("barrier_free_banner"), // 장애인 무료
    ANNOUNCEMENT("announcement"), // 얼라인 공지

    /**
     * 선물 화면
     */
    MOVIE_NOTICE_BADGE("movie_notice_badge"), // 공지 있음 버튼

    /**
     * 선물 화면
     */
    MOVIE_NOTICE_ITEM("movie_notice_item"), // 공지 자세히 보기

    /**
     * 선물 화면
     */
    MOVIE_PRESENT_TAB("movie_present_tab"), // 선물 화면 탭

    /**
     * 선물 화면
     */
    MOVIE_FREE_TAB("movie_free_tab"), // 무료보기 화면 탭

    /**
     * 멤버십 화면
     */
    MOVIE_FREE_AGE_POPUP("movie_free_age_popup"), // 무료보기 나이제한 팝업

    /**
     * 멤버십 화면
     */
    MOVIE_FREE("movie_free"), // 무료보기 아이템 영역

    /**
     * 멤버십 화면
     */
    MOVIE_FREE_PLOT("movie_free_plot"), // 무료보기 아이템 줄거리 영역

    /**
     * 멤버십 화면
     */
    ANOTHER_MOVIE_LIST("another_movie_list"), // 다른 무료보기 컨텐츠

    // 영화.요일별

    /**
     * 요일별 영역
     */
    DAY_TAB("day_tab"), // 요일별 탭 영역

    /**
     * 요일별 영역
     */
    DAY_LIST("day_list"), // 요일별 리스트 영역

    // 영화.주간
    WEEK_TAB("week_tab"), // 주간 탭 영역
    WEEK_LIST("week_list"), // 주간 리스트 영역

    // 영화.장르
    GENRE_TAB("genre_tab"), // 장르별 탭 영역
    /**
     * For each genre type, the second of() returns the plain genre constant, such as GENRE_ACTION
     * or GENRE_COMEDY. No _LIST constant in this block is returned by of(). GENRE_EROTIC comes
     * from CategoryProductType.ADULT, and COMEDY_ENTER and KIDS go to GENRE_SHOW and GENRE_KIDS.
     */
    GENRE_ACTION("genre_action"), // 액션 배너
    GENRE_ACTION_LIST("genre_action_list"), // 액션 배너
    GENRE_COMEDY("genre_comedy"), // 코미디 배너
    GENRE_COMEDY_LIST("genre_comedy_list"), // 코미디 배너 리스트
    GENRE_DRAMA("genre_drama"), // 드라마 배너
    GENRE_DRAMA_LIST("genre_drama_list"), // 드라마 배너 리스트
    GENRE_MELO("genre_melo"), // 멜로/로맨스 배너
    GENRE_MELO_LIST("genre_melo_list"), // 멜로/로맨스 배너 리스트
    GENRE_HORROR("genre_horror"), // 공포/호러 배너
    GENRE_HORROR_LIST("genre_horror_list"), // 공포/호러 배너 리스트
    GENRE_SF("genre_sf"), // SF/판타지 배너
    GENRE_SF_LIST("genre_sf_list"), // SF/판타지 배너 리스트
    GENRE_ANI("genre_ani"), // 애니메이션 배너
    GENRE_ANI_LIST("genre_ani_list"), // 애니메이션 배너 리스트
    GENRE_DOCU("genre_docu"), // 다큐멘터리 배너
    GENRE_DOCU_LIST("genre_docu_list"), // 다큐멘터리 배너 리스트
    GENRE_INDEPENDENT("genre_independent"), // 독립/예술영화 배너
    GENRE_INDEPENDENT_LIST("genre_independent_list"), // 독립/예술영화 배너 리스트
    GENRE_PERFORMANCE("genre_performance"), // 공연/음악 배너
    GENRE_PERFORMANCE_LIST("genre_performance_list"), // 공연/음악 배너 리스트
    GENRE_EROTIC("genre_erotic"), // 에로 배너
    GENRE_EROTIC_LIST("genre_erotic_list"), // 에로 배너 리스트

    // 영화.정렬

    /**
     * 정렬 영역 - 공통 영역
     */
    SORTING("sorting"), // 정렬 탭

    /**
     * 정렬 영역 - 공통 영역
     */
    SORTING_PROD("sorting_prod"), // 상품 리스트 정렬 기본 (3depth)

    /**
     * 정렬 영역 - 공통 영역
     */
    SORTING_UPDATE("sorting_newest"), // 상품 리스트 정렬 업데이트

    /**
     * 정렬 영역 - 공통 영역
     */
    SORTING_OPEN("sorting_open"), // 상품 리스트 정렬 개봉일

    /**
     * 정렬 영역 - 공통 영역
     */
    SORTING_POINT("sorting_point"), // 상품 리스트 정렬 평점

    /**
     * 정렬 영역 - 공통 영역
     */
    SORTING_SEQ("sorting_seq"), // 상품 리스트 정렬 기본 (2depth)

    /**
     * 정렬 영역 - 공통 영역
     */
    SORTING_POPULAR("sorting_sales"), // 상품 리스트 정렬 인기순

    /**
     * 정렬 영역 - 공통 영역
     */
    SORTING_PRICE("sorting_low_price"), // 상품 리스트 정렬 낮은가격순

    // 영화.브랜드
    BRAND_TAB("brand_tab"), // 정렬 영역 브랜드 탭 Tab
    /**
     * The second of() returns only the plain brand constants here, never the _LIST ones.
     * BRAND_UNIVERSAL comes from CategoryProductType.NBC_UNIVERSAL. BRAND_TAB is never returned by
     * of().
     */
    BRAND_DISNEY("brand_disney"), // 정렬 영역 브랜드 디즈니 Banner
    BRAND_DISNEY_LIST("brand_disney_list"), // 정렬 영역 브랜드 디즈니 Banner
    BRAND_WARNER("brand_warner"), // 정렬 영역 브랜드 워너 Banner
    BRAND_WARNER_LIST("brand_warner_list"), // 정렬 영역 브랜드 워너 Banner
    BRAND_SONY("brand_sony"), // 정렬 영역 브랜드 소니 Banner
    BRAND_SONY_LIST("brand_sony_list"), // 정렬 영역 브랜드 소니 Banner
    BRAND_UNIVERSAL("brand_universal"), // 정렬 영역 브랜드 유니버셜 Banner
    BRAND_UNIVERSAL_LIST("brand_universal_list"), // 정렬 영역 브랜드 유니버셜 Banner
    BRAND_FOX("brand_fox"), // 정렬 영역 브랜드 폭스 Banner
    BRAND_FOX_LIST("brand_fox_list"), // 정렬 영역 브랜드 폭스 Banner
    BRAND_PARAMOUNT("brand_paramount"), // 정렬 영역 브랜드 파라마운트 Banner
    BRAND_PARAMOUNT_LIST("brand_paramount_list"), // 정렬 영역 브랜드 파라마운트 Banner

    // 영화.전문관

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_TAB("product_tab"), // 전문관 탭 탭

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_ENGLISH_SUBTITLE("product_movie_english_subtitle"), // 영문자막 전체보기

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_ENGLISH_SUBTITLE_LIST("product_movie_english_subtitle_list"), // 영문자막

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_BARRIER_FREE("product_barrier_free"), // 장애인 무료상품 전체보기

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_BARRIER_FREE_LIST("product_barrier_free_list"), // 장애인 무료상품

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_RECOMMENDATION("product_recommendation"), // 이 달의 추천

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_RECOMMENDATION_LIST("product_recommendation_list"), // 이 달의 추천

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_NEW("product_movie_new"), // 최신 전체보기

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_NEW_LIST("product_movie_new_list"), // 최신

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_SALE("product_movie_sale"), // 할인 전체보기

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_SALE_LIST("product_movie_sale_list"), // 할인

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_GOOD("product_movie_good"), // 추천 전체보기

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_GOOD_LIST("product_movie_good_list"), // 추천

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_GOOD_1000("product_movie_good_1000"), // 1,000원 전체 보기

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_GOOD_2500("product_movie_good_2500"), // 2,500원 전체 보기

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_GOOD_5000("product_movie_good_5000"), // 5,000원 전체 보기

    /**
     * 정렬 영역 - 전문관
     */
    PRODUCT_MOVIE_GOOD_10000("product_movie_good_10000"), // 10,000원 전체 보기

    /**
     * 상세 화면
     */
    PREVIEW("preview"), // 재생 영역
    PLAY("play"), // 시청권 있을시 클릭
    PREVIEW_SUBTITLE("preview_subtitle"), // 다른 화질 선택

    /**
     * 상세 화면
     */
    PLOT("plot"), // 줄거리 더보기

    /**
     * 상세 화면
     */
    INFORMATION("information"), // 상품정보 접기

    /**
     * 상세 화면
     */
    ANOTHER_PRODUCT_LIST("another_product_list"), // 다른 상품 추천 리스트

    // TV

    /**
     * 추천 케러셀 영역
     */
    TV_RECOMMENDATION_LIST("tv_recommendation_list"), // 추천 케러셀 리스트

    /**
     * 추천 케러셀 영역
     */
    TV_RECOMMENDATION_MORE("tv_recommendation_more"), // 추천 케러셀 자세히 보기

    /**
     * 채널 배너 영역
     */
    TV_CHANNEL_BANNER("tv_channel_banner"), // 채널 배너

    /**
     * 이벤트 배너 영역
     */
    TV_EVENT_BANNER_LIST("tv_event_banner_list"), // 이벤트 배너 리스트

    /**
     * 이벤트 배너 영역
     */
    TV_EVENT_BANNER_MORE("tv_event_banner_more"), // 이벤트 배너 자세히 보기

    /**
     * 오늘의 Top100 영역 (1)
     */
    TV_TOP100_LIST("tv_top100_list"), // 오늘의 Top100

    /**
     * 오늘의 Top100 영역 (2)
     */
    TV_TOP100_LIST_2("tv_top100_list_2"), // 오늘의 Top100

    /**
     * 오늘의 Top100 영역 (3)
     */
    TV_TOP100_LIST_3("tv_top100_list_3"), // 오늘의 Top100

    /**
     * 오늘의 Top100 영역 (4)
     */
    TV_TOP100_LIST_4("tv_top100_list_4"), // 오늘의 Top100

    /**
     * 오늘의 Top100 영역
     */
    TV_TOP100_MORE("tv_top100_more"), // 오늘의 Top100 자세히 보기

    /**
     * 최신 배너 영역
     */
    TV_NEW_LIST("tv_new_list"), // 최신 배너 리스트

    /**
     * 최신 배너 영역
     */
    TV_NEW_MORE("tv_new_more"), // 최신 배너 자세히 보기
    /**
     * The second of() returns this for FREE. The first returns TV_FREE_MORE for FREE, even when
     * mediaType is MOVIE.
     */
    TV_FREE("tv_free"),

    /**
     * 무료 배너 영역
     */
    TV_FREE_LIST("tv_free_list"), // 무료 배너 리스트

    /**
     * 무료 배너 영역
     */
    TV_FREE_MORE("tv_free_more"), // 무료 배너 자세히 보기
    TV_SALE_LIST("tv_sale_list"), // 할인 리스트

    /**
     * 할인 영역
     */
    TV_SALE_MORE("tv_sale_more"), // 할인 자세히 보기

    /**
     * 영문 자막 영역
     */
    TV_ENGLISH_SUBTITLE_LIST("tv_english_subtitle_list"), // 영문 자막 리스트

    /**
     * 영문 자막 영역
     */
    TV_ENGLISH_SUBTITLE_MORE("tv_english_subtitle_more"), // 영문 자막 자세히 보기

    /**
     * 테마 영역
     */
    TV_THEME("tv_theme"), // 테마

    /**
     * 중국 배너 영역
     */
    CHINA_DRAMA_BANNER("china_drama_banner"), // 중국 배너

    /**
     * 공지 있음 버튼
     */
    TV_NOTICE_BADGE("tv_notice_badge"), // 공지 있음 버튼

    /**
     * 공지 자세히보기
     */
    TV_NOTICE_ITEM("tv_notice_item"), // 공지 자세히보기

    /**
     * 선물 화면 탭
     */
    PART_FREE_TAB("part_free_tab"), // 선물 화면 탭 부분 무료 탭

    /**
     * 부분 무료
     */
    PART_FREE("part_free"), // 선물 화면 탭 부분 무료 탭

    /**
     * 전체 무료 탭
     */
    ALL_FREE_TAB("all_free_tab"), // 전체 무료 탭

    /**
     * 전체 무료
     */
    ALL_FREE("all_free"), // 전체 무료

    /**
     * 국내 방영중 영역
     */
    GENRE_KOREA_ING("genre_korea_ing"), // 국내 방영중

    /**
     * 국내 방영중 영역
     */
    GENRE_KOREA_ING_LIST("genre_korea_ing_list"), // 국내 방영중 리스트

    /**
     * 국내 방영종료 영역
     */
    GENRE_KOREA_END("genre_korea_end"), // 국내 방영종료

    /**
     * 국내 방영종료 영역
     */
    GENRE_KOREA_END_LIST("genre_korea_end_list"), // 국내 방영종료
    /**
     * The second of() returns this for CategoryProductType.FOREIGN. ENGLISH goes to
     * GENRE_OVERSEAS_AMERICA, JAPANESE to GENRE_OVERSEAS_JAPAN, and CHINESE to
     * GENRE_OVERSEAS_CHINA. The _TAB and _ALL constants below are never returned by of().
     */
    GENRE_OVERSEAS("genre_overseas"),

    /**
     * 해외
     */
    GENRE_OVERSEAS_LIST("genre_overseas_list"), // 장르별 해외 리스트

    /**
     * 장르별 해외 영역
     */
    GENRE_OVERSEAS_ALL_TAB("genre_overseas_all_tab"), // 장르별 해외 전체 탭

    /**
     * 장르별 해외 영역
     */
    GENRE_OVERSEAS_ALL("genre_overseas_all"), // 장르별 해외 전체

    /**
     * 장르별 해외 영역
     */
    GENRE_OVERSEAS_CHINA_TAB("genre_overseas_china_tab"), // 장르별 해외 중국 탭

    /**
     * 장르별 해외 영역
     */
    GENRE_OVERSEAS_CHINA("genre_overseas_china"), // 장르별 해외 중국

    /**
     * 장르별 해외 영역
     */
    GENRE_OVERSEAS_AMERICA_TAB("genre_overseas_america_tab"), // 장르별 해외 미국 탭

    /**
     * 장르별 해외 영역
     */
    GENRE_OVERSEAS_AMERICA("genre_overseas_america"), // 장르별 해외 미국

    /**
     * 장르별 해외 영역
     */
    GENRE_OVERSEAS_JAPAN_TAB("genre_overseas_japan_tab"), // 장르별 해외 일본 탭

    /**
     * 장르별 해외 영역
     */
    GENRE_OVERSEAS_JAPAN("genre_overseas_japan"), // 장르별 해외 일본

    /**
     * 장르별 예능/오락 영역
     */
    GENRE_SHOW("genre_show"), // 장르별 예능/오락 예능/오락

    /**
     * 장르별 예능/오락 영역
     */
    GENRE_SHOW_LIST("genre_show_list"), // 장르별 예능/오락 예능/오락

    /**
     * 장르별 예능/오락 영역
     */
    GENRE_KIDS("genre_kids"), // 장르별 예능/오락 키즈

    /**
     * 장르별 예능/오락 영역
     */
    GENRE_KIDS_LIST("genre_kids_list"), // 장르별 예능/오락 키즈

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_TAB("channel_tab"), // 지상파+ 방송사 탭

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_BBC("channel_bbc"), // 지상파+ 방송사 BBC

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_BBC_LIST("channel_bbc_list"), // 지상파+ 방송사 BBC

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_KBS("channel_kbs"), // 지상파+ 방송사 KBS

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_KBS_LIST("channel_kbs_list"), // 지상파+ 방송사 KBS

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_MBC("channel_mbc"), // 지상파+ 방송사 MBC

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_MBC_LIST("channel_mbc_list"), // 지상파+ 방송사 MBC

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_SBS("channel_sbs"), // 지상파+ 방송사 SBS

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_SBS_LIST("channel_sbs_list"), // 지상파+ 방송사 SBS

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_CJ("channel_cj"), // 지상파+ 방송사 CJ

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_CJ_LIST("channel_cj_list"), // 지상파+ 방송사 CJ

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_JTBC("channel_jtbc"), // 지상파+ 방송사 JTBC

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_JTBC_LIST("channel_jtbc_list"), // 지상파+ 방송사 JTBC

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_CHANNEL_A("channel_channel_a"), // 지상파+ 방송사 채널A

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_CHANNEL_A_LIST("channel_channel_a_list"), // 지상파+ 방송사 채널A

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_TV_CHOSUN("channel_tv_chosun"), // 지상파+ 방송사 TV조선

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_TV_CHOSUN_LIST("channel_tv_chosun_list"), // 지상파+ 방송사 TV조선

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_MBN("channel_mbn"), // 지상파+ 방송사 MBN

    /**
     * 지상파+ 방송사 영역
     */
    CHANNEL_MBN_LIST("channel_mbn_list"), // 지상파+ 방송사 MBN

    /**
     * 전문관 영역
     */
    PRODUCT_TV_ENGLISH_SUBTITLE("product_tv_english_subtitle"), // 전문관 영문자막 전체보기

    /**
     * 전문관 영역
     */
    PRODUCT_TV_ENGLISH_SUBTITLE_LIST("product_tv_english_subtitle_list"), // 전문관 영문자막 전체보기

    /**
     * 전문관 영역
     */
    PRODUCT_TV_NEW("product_tv_new"), // 전문관 최신 전체보기

    /**
     * 전문관 영역
     */
    PRODUCT_TV_NEW_LIST("product_tv_new_list"), // 전문관 최신 전체보기

    /**
     * 전문관 영역
     */
    PRODUCT_TV_SALE("product_tv_sale"), // 전문관 할인 전체보기

    /**
     * 전문관 영역
     */
    PRODUCT_TV_SALE_LIST("product_tv_sale_list"), // 전문관 할인 전체보기

    // TV.TV상세

    /**
     * TV 상세 탭
     */
    TAB("tab"), // TV 상세 탭 쇼/시리즈

    /**
     * TV 상세 에피소드 컨트롤 영역
     */
    EPISODE_LIST_SORTING_NEWEST("episode_list_sorting_newest"), // TV 상세 에피소드 컨트롤 최신순

    /**
     * TV 상세 에피소드 컨트롤 영역
     */
    EPISODE_LIST_SORTING_PAST("episode_list_sorting_past"), // TV 상세 에피소드 컨트롤 과거순

    /**
     * 에피소드 목록 영역
     */
    EPISODE_LIST("episode_list"), // 에피소드 목록 영역

    /**
     * 에피소드 목록 영역
     */
    EPISODE_PRODUCT("episode_product"), // 에피소드 목록 영역 상품

    /**
     * TV 상세 추가 정보 영역
     */
    EPISODE_ALL_LIST_VIEW("episode_all_list_view"), // TV 상세 추가 정보 모든 시리즈 더보기 버튼

    /**
     * TV 상세 추가 정보 영역
     */
    EPISODE_ALL_LIST("episode_all_list"), //TV 상세 추가 정보 모든 시리즈 리스트

    /**
     * TV 상세 추가 정보 영역
     */
    EPISODE_ALL_LIST_SORTING_NEWEST("episode_all_list_sorting_newest"), // TV 상세 추가 정보 모든 시리즈 리스트 최신순_회차

    /**
     * TV 상세 추가 정보 영역
     */
    EPISODE_ALL_LIST_SORTING_PAST("episode_all_list_sorting_past"), // TV 상세 추가 정보 모든 시리즈 리스트 과거순_회차

    /**
     * TV 상세 추가 정보 영역
     */
    SVOD_EPISODE_LIST_MORE("svod_episode_list_more"),

    /**
     * 다른 TV 상품추천 리스트
     */
    ANOTHER_TV_LIST("another_tv_list"),

    /**
     * 하단 다운로드쿠폰 버튼
     */
    DOWNLOAD_COUPON("download_coupon"),

    /**
     * 추가 영상 리스트
     */
    ADDITIONAL_VIDEO_LIST("additional_video_list"),

    // 이벤트

    /**
     * 이벤트 탭
     */
    EVENT_LIST_TAB("event_list_tab"),

    /**
     * 당첨자 공지 탭
     */
    WINNER_NOTICE_LIST_TAB("winner_notice_list_tab"),

    /**
     * 이벤트 리스트
     */
    EVENT_LIST("event_list"),

    /**
     * 당첨자 공지 리스트
     */
    WINNER_NOTICE_LIST("winner_notice_list"),

    /**
     * 상품 상세 리스트
     */
    EVENT_MOVIE_LIST("event_movie_list"),

    /**
     * TV 상세 리스트
     */
    EVENT_TV_LIST("event_tv_list"),

    /**
     * 외부로 빠지는 링크 텍스트
     */
    EXTERNAL_LINK("external_link"),

    /**
     * 이벤트 딥링킹
     */
    SCHEME_LINK("scheme_link"),

    /**
     * 배송지 등록
     */
    DELIVERY_INFO_REGISTRATION("delivery_info_registration"),

    /**
     * 결과 알림 신청 버튼
     */
    RESULT_NOTIFY_REGISTRATION("result_notify_registration"),

    /**
     * 당첨자 탭 자세히 보기
     */
    WINNER_LIST_VIEW_MORE("winner_list_view_more"),

    // 인기보러보기

    /**
     * 인기보러가기 화면 Gnb 탭 클릭
     */
    MOVIE_TAB("movie_tab"), // 영화 탭 클릭

    /**
     * 인기보러가기 화면 Gnb 탭 클릭
     */
    TV_TAB("tv_tab"), // TV 탭 클릭

    /**
     * 인기 영역
     */
    POPULAR_LIST("popular_list"), // 전체 탭에 인기영화,tv필름 콘텐츠 리스트 클릭

    /**
     * 인기 영역
     */
    POPULAR_MOVIE_LIST("popular_movie_list"), // 영화 탭에 인기영화 콘텐츠 리스트 클릭

    /**
     * 인기 영역
     */
    POPULAR_TV_LIST("popular_tv_list"), // TV 탭에 인기TV필름 콘텐츠 리스트 클릭

    /**
     * 전체 탭
     */
    ALL_TAB("all_tab"), // 전체 탭 클릭

    /**
     * 상세보기, 영화
     */
    ALL_TAB_MOVIE_MORE("all_tab_movie_more"), // '전체' > 영화 '상세보기' 클릭

    /**
     * 영화 리스트
     */
    ALL_TAB_MOVIE_LIST("all_tab_movie_list"), // '전체' > 영화 목록 클릭

    /**
     * 상세보기, TV필름
     */
    ALL_TAB_TV_MORE("all_tab_tv_more"), // '전체' > TV필름 '상세보기' 클릭

    /**
     * TV필름 리스트
     */
    ALL_TAB_TV_LIST("all_tab_tv_list"), // '전체' > TV필름 목록 클릭

    /**
     * 인기 TV필름 리스트
     */
    ALL_TAB_POPULAR_TV_LIST("all_tab_popular_tv_list"), // '전체' > 인기 TV필름 콘텐츠 클릭

    /**
     * 인기 영화 리스트
     */
    ALL_TAB_POPULAR_MOVIE_LIST("all_tab_popular_movie_list"), // '전체' > 인기영화 콘텐츠 클릭

    /**
     * 영화 리스트
     */
    MOVIE_LIST("movie_list"), // 영화보기 (탭) 영화 목록 클릭

    /**
     * 영화 리스트
     */
    MOVIE_LIST_SORTING("movie_list_sorting"), // 영화보기 (탭) 영화 목록 정렬 타입 클릭

    /**
     * 영화 리스트
     */
    SORTING_ACCURACY("sorting_accuracy"), // 정렬 타입 : 정확도순 (공통)

    /**
     * TV 리스트
     */
    TV_LIST("tv_list"), // TV필름보기 (탭) TV필름 목록 클릭

    /**
     * TV 리스트
     */
    TV_LIST_SORTING("tv_list_sorting"), // TV필름보기 (탭) TV필름 목록 정렬 타입 클릭

    // 충전소

    /**
     * cash 충전소
     */
    CHARGING("charging"), // 충전소
    CHARGING_CASH_TAB("charging_cash_tab"), // 캐시 탭

    /**
     * cash 충전소
     */
    CHARGING_HISTORY_TAB("charging_history_tab"), // 사용내역 탭

    /**
     * cash 충전소
     */
    CHARGING_BUTTON("charging_button"), // 즉시 충전하기 버튼

    /**
     * cash 충전소
     */
    MANUAL_CHARGING_BUTTON("manual_charging_button"), // 직접 입력 충전 버튼

    /**
     * cash 충전소
     */
    REFUND_BUTTON("refund_button"), // 환불신청 버튼

    // 마이
    WATCHING_LIST("watching_list"), // 이어보기 상품 목록
    WATCHING_LIST_DELETE_POPUP("watching_list_delete_popup"), // 이어보기 삭제하기 팝업 확인하기 버튼
    SHELF_TAB("shelf_tab"), // 보관함 탭
    DOWNLOAD_TAB("download_tab"), // 다운로드 탭
    COUPON_TAB("coupon_tab"), // 쿠폰 탭
    PURCHASE_HISTORY_TAB("purchase_history_tab"), // 구매내역/시리즈
    FAVORITE_TAB("favorite_tab"), // 찜 탭
    SETTING("setting"), // 설정
    EDIT("edit"),
    SORTING_POPUP_ALL("sorting_popup_all"), // 정렬 팝업 전체보기
    SORTING_POPUP_MOVIE("sorting_popup_movie"), // 정렬 팝업 영화보기
    SORTING_POPUP_TV("sorting_popup_tv"), // 정렬 팝업 Tv보기

    /**
     * 상품 상세 화면
     */
    SORTING_POPUP_PURCHASE("sorting_popup_purchase"), // 정렬 팝업 구매내역

    /**
     * 상품 상세 화면
     */
    SORTING_POPUP_ABC(
        "sorting_popup_abc"
    ), // 정렬 팝업 ABC순

    /**
     * 상품 상세 화면
     */
    SORTING_POPUP_EPISODE("sorting_popup_episode"), // 정렬 팝업 에피소드보기

    /**
     * 상품 상세 화면
     */
    SORTING_POPUP_SERIES("sorting_popup_series"), // 정렬 팝업 시리즈보기

    /**
     * 상품 상세 화면
     */
    SORTING_POPUP("sorting_popup"), // 정렬 버튼

    /**
     * 상품 상세 화면
     */
    FILTER_POPUP_ALL_PRODUCT("filter_popup_all_product"), // 전체/시즌 — 전체 탭 필터 팝업

    /**
     * 상품 상세 화면
     */
    FILTER_POPUP_PURCHASE_PRODUCT("filter_popup_purchase_product"), // 구매 — 구매한 상품 필터 팝업

    /**
     * 상품 상세 화면
     */
    FILTER_POPUP_RENTAL_PRODUCT("filter_popup_rental_product"), // 대여 — 대여한 상품 필터 팝업

    /**
     * 상품 상세 화면
     */
    LIST("list"), // 정렬 팝업 회차보기

    /**
     * 상품 상세 화면
     */
    EMPTY_FIND("empty_find"), // 찾기 버튼

    /**
     * 상품 상세 화면
     */
    DOWNLOAD_MENU("download_menu"), // 상단 메뉴

    /**
     * 상품 상세 화면
     */
    DOWNLOAD_COMPLETED_LIST("download_completed_list"), // 저장된 영상 리스트 버튼

    /**
     * 상품 상세 화면
     */
    DELETE_POPUP("delete_popup"), // 알림 팝업

    /**
     * 상품 상세 화면
     */
    DELETE_BUTTON("delete_button"), // 삭제하기 버튼

    /**
     * 상품 상세 화면
     */
    CANCEL("cancel"), // 취소 버튼

    /**
     * 상품 상세 화면
     */
    SORTING_EPISODE("sorting_episode"), // 정렬버튼 에피소드순

    /**
     * 상품 상세 화면
     */
    EPISODE_ALL_VIEW("episode_all_view"), // 목록보기 에피소드순

    /**
     * 상품 상세 화면
     */
    PLAY_AND_DOWNLOAD("play_and_download"), // 재생 및 다운로드

    /**
     * 상품 상세 화면
     */
    DOWNLOAD_QUALITY_POPUP("download_quality_popup"), // 화질,용량 선택 팝업

    /**
     * 상품 상세 화면
     */
    COUPON_ADD_BUTTON("coupon_add_button"), // 쿠폰등록 버튼

    /**
     * 상품 상세 화면
     */
    FREE_CASH_ADD_BUTTON("free_cash_add_button"), // 무료 캐시받기 버튼

    /**
     * 상품 상세 화면
     */
    LOGOUT("logout"), // 로그아웃 팝업

    /**
     * 상품 상세 화면
     */
    DISPOSABLE_LOGIN("disposable_login"), // 로그아웃 후 재가입 화면 일회용 로그인 관련 팝업

    /**
     * 상품 상세 화면
     */
    LOGIN_ANOTHER_ID("login_another_id"), // 로그아웃 후 재가입 화면 일회용 로그인 관련 팝업
    SERVICE_NOTICE_LIST("service_notice_list"), // 서비스 정책 공지 페이지 공지 리스트 버튼

    // 플레이어

    /**
     * 플레이어
     */
    CONTROLLER("controller"), // 플레이어 컨트롤러 영역
    PLAYER_PERMISSION_POPUP(
        "player_permission_popup"
    ), // 플레이어 하단에서 조회권 처리 팝업과 동일한 팝업 영역

    NETWORK_DISCONNECTED_POPUP("network_disconnected_popup"),

    /**
     * 네트워크 모바일 허용 관련
     */
    MOBILE_NETWORK_DISALLOWED_POPUP("mobile_network_disallowed_popup"),

    /**
     * 화면 연결 알림 팝업
     */
    EXTERNAL_DISPLAY_CONNECTED_POPUP(
        "external_display_connected_popup"
    ), // HDCP설정이 변경되는 등의 기기 변경 이벤트 발생 시 현재 연결 상태 참고용으로 보여주는 팝업, 기기 변경시점에만 팝업이 보여졌다가 없어지며 다른 팝업과 겹쳐지지 않음.

    L1_DRM_UNAVAILABLE_POPUP(
        "l1_drm_unavailable_popup"
    ), // 기기 HDCP 지원 부족으로 인해 좀더 낮은 해상도로 재생이 되는 상황에서 사용자가 TV에서 보고있다는 것을 인지할 수 있도록 해당 타이밍에 팝업을 띄워 줌, 이미 플레이백이 시작된 상태에서 기기와의 HDCP 핸드셰이크 단계가 진행되기 때문에 실제 플레이백 도중에 팝업이 보여짐.

    SETTING_DISPLAY_RATIO("setting_display_ratio"), // 설정 화면 표시거리
    NEXT_EPISODE("next_episode"), // 다음 화
    NEXT_EPISODE_EMPTY("next_episode_empty"), // 다음 화 없음
    PURCHASE_TOGETHER_LIST_WITH_MOVIE(
        "purchase_together_list_with_movie"
    ), // 이 영화를 함께 구매한 고객들의 선택 (추천 콘텐츠)
    PURCHASE_TOGETHER_LIST_WITH_TV(
        "purchase_together_list_with_tv"
    ), // 이 컨텐츠를 함께 구매한 고객들의 선택 (추천 콘텐츠):
    SETTING_QUALITY("setting_quality"), // 설정 화질 선택
    SETTING_SPEED("setting_speed"), // 설정 재생 속도 선택
    SETTING_SHARE("setting_share"), // 설정 화면 공유하기
    SETTING_INFORMATION("setting_information"), // 설정 화면 인물정보 보기
    SETTING_SUBTITLE("setting_subtitle"), // 설정 화면 자막 on/off
    SETTING_SUBTITLE_BG("setting_subtitle_bg"), // 설정 화면 자막 배경색 변경
    SETTING_SUBTITLE_SIZE("setting_subtitle_size"), // 설정 화면 자막 크기 변경
    SETTING_SUBTITLE_LANGUAGE("setting_subtitle_language"), // 설정 화면 자막 영문/한글 변경
    SETTING_SECONDARY_SUBTITLE_LANGUAGE(
        "setting_secondary_subtitle_language"
    ), // 설정 화면 자막 변경 (한글/영문) 클릭
    GESTURE_VOLUME("gesture_volume"), // 볼륨 조정 (제스처)
    GESTURE_DOUBLE_TAP("gesture_double_tap"), // 앞으로 뒤로 감기 (더블탭)
    GESTURE_BRIGHTNESS("gesture_brightness"), // 밝기 조정 (제스처)
    GESTURE_SEEK("gesture_seek"), // 재생위치 이동 (제스처)
    TIME_BAR_SEEK("time_bar_seek"), // 재생위치 이동 (타임바)
    EPISODE_PREV("episode_prev"), // 이전 화 전환 버튼
    EPISODE_NEXT("episode_next"), // 다음 화 전환 버튼

    /**
     * 구매 팝업
     */
    PAYMENT("payment"), // 결제버튼

    /**
     * 구매 팝업
     */
    APPLY_COUPON("apply_coupon"), // 쿠폰적용 버튼

    /**
     * 구매 팝업
     */
    COUPON_MORE("coupon_more"), // 보유쿠폰 리스트 오픈 버튼

    /**
     * 구매 팝업
     */
    AUTO_PLAY_AFTER_PAYMENT("auto_play_after_payment"), // 결제 후 자동 재생 체크박스

    /**
     * 구매 팝업
     */
    VIEW_PURCHASED_PRODUCT("view_purchased_product"), // 이어보기 버튼

    /**
     * 구매 팝업
     */
    EVENT_BANNER("event_banner"), // 이벤트 배너
    /**
     * Code is "relative_contents", so it does not match the constant name.
     */
    RELATIVE_PRODUCT("relative_contents"), // 같이 구매한 상품 화살표 버튼
    SEARCH_RECENTLY_QUERY("search_recently_query"), // 최근검색 영역 클릭
    TEXT_INPUT("text_input"), // 키워드 입력
    PURCHASE_CANCEL("purchase_cancel"), // 켄슬버튼
    COMPANY_INFORMATION("company_information"), // 회사정보 열기
    PRIVACY_POLICY("privacy_policy"), // 개인정보처리방침 열기
    BUSINESS_REGISTRATION_INFO("business_registration_info"), // 사업자정보
    YOUTH_POLICY("youth_policy"), // 청소년보호정책
    CUSTOMER_SERVICE("customer_service"), // 고객센터 열기
    TERMS_OF_SERVICE("terms_of_service"), // 이용약관 열기
    PRIVATE_GIFT_CARD_TERMS_OF_SERVICE(
        "private_gift_card_terms_of_service"
    ), // 기프트카드 개인정보 이용동의
    REGISTER_PRESENT_ADDRESS("register_present_address"), // 기프트카드 구매시 주소 등록 버튼

    /**
     * 광고 화면
     */
    AD_SKIP("ad_skip"), // 광고 화면 건너뛰기 버튼

    /**
     * 광고 화면
     */
    AD_MORE_INFO("ad_more_info"), // 광고 화면 자세히 보기
    INTRO_SKIP("intro_skip"), // 인트로에서 본편시작으로 이동

    /**
     * 네비게이션 화면
     */
    SEEK_BAR_NEXT_EPISODE("seek_bar_next_episode"), // 시크바 위에 '다음화가 있어요.' 토스트 영역
    SEARCH_AUTO_QUERY("search_auto_query"), // 자동완성 아이템 영역
    PRODUCT_LIST("product_list"), // 검색 결과 화면 상품 리스트 아이템 영역

    // 설정
    RECENTLY_VERSION("recently_version"), // 버전 업데이트 안내 팝업 업데이트 버튼 영역
    LEGAL_NOTICE("legal_notice"), // 라이선스 표기 영역
    PUSH_EXPIRED_CONTENTS(
        "push_expired_contents"
    ), // 곧 삭제될 콘텐츠 PUSH (낙폐, 만소드)

    /**
     * 관리자 푸시
     */
    PUSH_RESERVED_CONTENTS(
        "push_reserved_contents"
    ), // 원화 입고 예정 알림 PUSH (낙폐, 만소드)

    /**
     * 관리자 푸시
     */
    PUSH(
        "push"
    ),

    /**
     * 관리자 푸시
     */
    PUSH_COUPON(
        "push_coupon"
    ), // 알림 수신 PUSH (쿠폰:coupon)

    /**
     * 관리자 푸시
     */
    PUSH_NOTICE(
        "push_notice"
    ), // 알림 수신 PUSH

    /**
     * 관리자 푸시
     */
    PUSH_ALARM(
        "push_alarm"
    ), // 알림 수신 PUSH
    EPISODE_NAVIGATION("episode_navigation"), // 설정 - 회차 이동

    /**
     * 하단 내 시청권 보기
     */
    MY_VOUCHER("my_voucher"), // 하단 내 시청권 보기 클릭
    ANOTHER_EVENT("another_event"), // 상품 상세 - 다른 이벤트 보기

    /**
     * 홈 팝업
     */
    HOME_POPUP("home_popup"), // 뷰 전체 터치
    HOME_POPUP_IMAGE_LINK("home_popup_image_link"), // 이미지 링크 클릭
    HOME_POPUP_TEXT_LINK("home_popup_text_link"), // 텍스트 링크 클릭

    /**
     * 리워드 팝업
     */
    PURCHASED_REWARD_POPUP("purchased_reward_popup"), // 뷰 전체 터치
    PURCHASED_REWARD_POPUP_SHOW_COUPONS(
        "purchased_reward_popup_show_coupons"
    ), // 쿠폰 확인하기 클릭
    PURCHASED_REWARD_POPUP_SHOW_CASH(
        "purchased_reward_popup_show_cash"
    ), // 내 캐시 확인하기 클릭

    // 다크모드 영역

    /**
     * 다크모드 영역
     */
    DARK_MODE_BANNER("dark_mode_banner"), // 다크모드 배너 영역
    DARK_MODE_OPTION_ON(
        "dark_mode_option_on"
    ), // 다크모드 설정 영역 ON 버튼
    DARK_MODE_OPTION_OFF(
        "dark_mode_option_off"
    ), // 다크모드 설정 영역 OFF 버튼

    // 캐스트

    /**
     * 캐스트
     */
    CAST_CONTROLLER("cast_controller"), // 미니 컨트롤러
    CAST_BUTTON(
        "cast_button"
    ), // 컨트롤러 영역 캐스트 연결 버튼
    EXPAND_CONTROLLER(
        "expand_controller"
    ), // 미니 컨트롤러 영역
    MINIMIZE_CONTROLLER(
        "minimize_controller"
    ), // 미니 컨트롤러 영역
    VOLUME_BUTTON(
        "volume_button"
    ), // 컨트롤러 영역 컨트롤러 사운드 버튼
    SUBTITLE_BUTTON("subtitle_button"), // 미니 컨트롤러
    TRAILER_BUTTON("trailer_button"), // 미니 컨트롤러
    TRAILER_LIST("trailer_list"), // 미니 컨트롤러
    PURCHASE_BUTTON("purchase_button"), // 예고편 영역

    // 나가기 영역

    /**
     * 나가기 영역
     */
    DEVICE_SETTING_GUIDE("device_setting_guide"), // 각 디바이스 별 설정 가이드보기 클릭

    // 고객센터

    /**
     * 고객센터 페이지
     */
    ATTACH_FILE_BUTTON("attach_file_button"), // 파일 첨부 버튼

    /**
     * 고객센터 페이지
     */
    DETACH_FILE_BUTTON("detach_file_button"), // 파일 첨부 해제 버튼

    /**
     * 고객센터 페이지
     */
    REGISTER_CUSTOMER_INQUIRY("register_customer_inquiry"), // 등록하기 버튼

    /**
     * 고객센터 페이지
     */
    CONTENTS("contents"), // 컨텐츠/시청권 문의 카테고리로 전환
    CONTENTS_REQUEST("contents_request"), // 컨텐츠 요청 카테고리로 전환

    /**
     * 스몰 배너 영역
     */
    FAVORITE_BUTTON("favorite_button"), // 찜하기 버튼
    BIG_BANNER("big_banner"),
    REVIEW_REQUEST_POPUP("review_request_popup"), //별점리뷰 게시 요청 팝업

    /**
     * 멤버십 온보딩 팝업
     */
    MEMBERSHIP_ONBOARDING_BANNER("membership_onboarding_banner"), // 멤버십 배너

    /**
     * 멤버십 온보딩 팝업
     */
    JOIN_BANNER("join_banner"), // 미가입 배너
    /**
     * The second of() returns this for CategoryProductType.THEME. The first has no THEME branch
     * and gives UNKNOWN. MOVIE_THEME and TV_THEME are separate codes that no of() returns.
     */
    THEME("theme"), // 테마 상세 테마
    TAG("tag"), // 전체 탭 추천 태그
    TAG_MORE("tag_more"), // 전체 탭 추천 태그 전체보기
    TAG_LIST("tag_list"), // 태그상세 아이템
    TAG_OPTION("tag_option"), // 태그 상세 영역 필터 적용 버튼
    /**
     * The second of() returns this for RANKING regardless of mediaType. The first picks
     * MOVIE_TOP100_MORE or TV_TOP100_MORE instead.
     */
    RANKING_MORE("ranking_more"), // 랭킹 더보기
    RANKING_LIST("ranking_list"), // 랭킹 영역 리스트

    /**
     * 맞춤 추천 멤버십 배너 영역
     */
    MEMBERSHIP_BANNER("membership_banner"),
    /**
     * UNKNOWN is the fallback of both category overloads, and "unknown" is the code recorded
     * whenever a category type has no mapping.
     */
    UNKNOWN("unknown");

    companion object {
        /**
         * Maps a category type to the "more" constant of its section, or to a banner constant for
         * BARRIER_FREE and CHINESE. Only MediaType.MOVIE picks a movie variant, and every other
         * media type gets the TV variant. FREE_GIFT and THOUSAND always give movie constants, and
         * FREE always gives TV_FREE_MORE, whatever mediaType is. ALL and every unlisted type give
         * UNKNOWN, so the result alone cannot tell them apart. Example: (MediaType.MOVIE, RANKING)
         * gives MOVIE_TOP100_MORE, code "movie_top100_more". RANKING with any other media type
         * gives TV_TOP100_MORE, code "tv_top100_more". Both parameters are non-null Kotlin types,
         * so a Java caller passing null gets a NullPointerException on entry instead of UNKNOWN.
         */
        @JvmStatic
        fun of(
            mediaType: MediaType,
            categoryProductType: CategoryProductType
        ): NewCategory = when (categoryProductType) {
            // 선물
            CategoryProductType.FREE_GIFT -> MOVIE_PRESENT_MORE

            // 오늘의 Top100
            CategoryProductType.RANKING -> if (mediaType == MediaType.MOVIE) MOVIE_TOP100_MORE else TV_TOP100_MORE

            // 추천
            CategoryProductType.HOT_NEW -> if (mediaType == MediaType.MOVIE) {
                // HOT_NEW maps to the recommendation carousel constants, not to MOVIE_NEW_MORE or
                // TV_NEW_MORE, which belong to RECENTLY.
                MOVIE_RECOMMENDATION_MORE
            } else {
                // Reached for every media type other than MOVIE, not only TV.
                TV_RECOMMENDATION_MORE
            }

            // 이벤트
            CategoryProductType.EVENT_LIST -> if (mediaType == MediaType.MOVIE) {
                // For EVENT_LIST this overload gives the event banner "more" constant. The second
                // overload gives the EVENT_LIST constant itself for the same type.
                MOVIE_EVENT_BANNER_MORE
            } else {
                TV_EVENT_BANNER_MORE
            }

            // 영문자막
            CategoryProductType.ENG_SUB -> if (mediaType == MediaType.MOVIE) MOVIE_ENGLISH_SUBTITLE_MORE else TV_ENGLISH_SUBTITLE_MORE

            // 1000
            CategoryProductType.THOUSAND -> MOVIE_1000_MORE

            // 최신
            CategoryProductType.RECENTLY -> if (mediaType == MediaType.MOVIE) MOVIE_NEW_MORE else TV_NEW_MORE

            // 장애인 무료
            CategoryProductType.BARRIER_FREE -> BARRIER_FREE_BANNER

            // 할인
            CategoryProductType.DISCOUNT -> if (mediaType == MediaType.MOVIE) MOVIE_SALE_MORE else TV_SALE_MORE

            // 무료
            CategoryProductType.FREE -> TV_FREE_MORE

            // 중국
            CategoryProductType.CHINESE -> CHINA_DRAMA_BANNER

            // 전체
            CategoryProductType.ALL -> UNKNOWN

            else -> UNKNOWN
        }

        /**
         * This when is an expression with no else branch, so it must cover every OrderType value.
         * Adding a value to OrderType stops compilation until that value is mapped here. Only four
         * sorting constants can come out of this function; SORTING_PROD, SORTING_OPEN and
         * SORTING_SEQ are never returned. Three of the four codes do not follow the constant
         * names, as the lines below show.
         */
        @JvmStatic
        fun of(
            orderType: OrderType
        ): NewCategory = when (orderType) {
            // Code is "sorting_newest", not "sorting_update".
            OrderType.UPDATE -> SORTING_UPDATE
            OrderType.SCORE -> SORTING_POINT
            // Code is "sorting_sales", not "sorting_popular".
            OrderType.POPULAR -> SORTING_POPULAR
            // Code is "sorting_low_price", not "sorting_price".
            OrderType.PRICE -> SORTING_PRICE
        }

        /**
         * Looks up the type with CategoryProductType.of(categoryDataUiModel.categoryName), then
         * maps it to that category's area or banner constant. For the same type, the result often
         * differs from the first overload. RANKING gives RANKING_MORE here but MOVIE_TOP100_MORE
         * or TV_TOP100_MORE there. CHINESE gives GENRE_OVERSEAS_CHINA here but CHINA_DRAMA_BANNER
         * there. FREE gives TV_FREE here but TV_FREE_MORE there. mediaType is read only in the
         * ENG_SUB branch; every other branch ignores it. Any type without a branch ends in
         * UNKNOWN. Example: a name that resolves to ENG_SUB, with MediaType.MOVIE, returns
         * PRODUCT_MOVIE_ENGLISH_SUBTITLE, whose code is "product_movie_english_subtitle". With any
         * other media type it returns PRODUCT_TV_ENGLISH_SUBTITLE.
         */
        @JvmStatic
        fun of(
            mediaType: MediaType,
            categoryDataUiModel: CategoryDataUiModel
        ): NewCategory = when (CategoryProductType.of(categoryDataUiModel.categoryName)) {
            // 무료영화 pdp
            CategoryProductType.FREE_GIFT -> MOVIE_FREE
            // 오늘의 top 100
            CategoryProductType.RANKING -> RANKING_MORE
            // 최신 상품
            CategoryProductType.HOT_NEW -> UNKNOWN
            // THOUSAND gives UNKNOWN here, although the first overload gives MOVIE_1000_MORE for
            // it.
            CategoryProductType.THOUSAND -> UNKNOWN
            // RECENTLY gives UNKNOWN here, although the first overload gives MOVIE_NEW_MORE or
            // TV_NEW_MORE for it.
            CategoryProductType.RECENTLY -> UNKNOWN
            // DISCOUNT gives UNKNOWN here, although the first overload gives MOVIE_SALE_MORE or
            // TV_SALE_MORE for it.
            CategoryProductType.DISCOUNT -> UNKNOWN
            // ALL gives UNKNOWN in both category overloads. This line and the three above produce
            // the same UNKNOWN as the else branch, so deleting them would not change any result.
            // Giving one of these types its own constant only needs its own line changed.
            CategoryProductType.ALL -> UNKNOWN
            // 이벤트영화
            CategoryProductType.EVENT_LIST -> EVENT_LIST
            // 영문자막
            CategoryProductType.ENG_SUB -> if (mediaType == MediaType.MOVIE) PRODUCT_MOVIE_ENGLISH_SUBTITLE else PRODUCT_TV_ENGLISH_SUBTITLE
            // 장애인 무료
            CategoryProductType.BARRIER_FREE -> PRODUCT_BARRIER_FREE
            // 무료 tv
            CategoryProductType.FREE -> TV_FREE
            // 중국 드라마
            CategoryProductType.CHINESE -> GENRE_OVERSEAS_CHINA
            // 테마
            CategoryProductType.THEME -> THEME
            // 액션 장르
            CategoryProductType.ACTION -> GENRE_ACTION
            // 코미디 장르
            CategoryProductType.COMEDY -> GENRE_COMEDY
            // 드라마 장르
            CategoryProductType.DRAMA -> GENRE_DRAMA
            // 멜로/로멘스 장르
            CategoryProductType.MELO -> GENRE_MELO
            // 공포/호러 장르
            CategoryProductType.HORROR -> GENRE_HORROR
            // SF/판타지 장르
            CategoryProductType.SF_FANTASY -> GENRE_SF
            // 애니메이션 장르
            CategoryProductType.ANIMATION -> GENRE_ANI
            // 다큐멘터리 장르
            CategoryProductType.DOCUMENTARY -> GENRE_DOCU
            // 독립/예술영화 장르
            CategoryProductType.INDIE -> GENRE_INDEPENDENT
            // 공연/음악 장르
            CategoryProductType.PERFORMANCE -> GENRE_PERFORMANCE
            // 브랜드 - 디즈니
            CategoryProductType.DISNEY -> BRAND_DISNEY
            // 브랜드 - 워너
            CategoryProductType.WARNER -> BRAND_WARNER
            // 브랜드 - 소니
            CategoryProductType.SONY -> BRAND_SONY
            // 브랜드 - 유니버셜
            CategoryProductType.NBC_UNIVERSAL -> BRAND_UNIVERSAL
            // 브랜드 - 폭스
            CategoryProductType.FOX -> BRAND_FOX
            // 브랜드 - 파라마운트
            CategoryProductType.PARAMOUNT -> BRAND_PARAMOUNT
            // 에로 장르
            CategoryProductType.ADULT -> GENRE_EROTIC
            // 국내 방영중
            CategoryProductType.KOREA_ON_AIR -> GENRE_KOREA_ING
            // 국내 종영
            CategoryProductType.KOREA_OFF_AIR -> GENRE_KOREA_END
            // 해외 (장르별 해외 전체)
            CategoryProductType.FOREIGN -> GENRE_OVERSEAS
            // 해외 (장르별 해외) 미국
            CategoryProductType.ENGLISH -> GENRE_OVERSEAS_AMERICA
            // 일본
            CategoryProductType.JAPANESE -> GENRE_OVERSEAS_JAPAN
            // 예능/오락 장르
            CategoryProductType.COMEDY_ENTER -> GENRE_SHOW
            // 키즈 장르
            CategoryProductType.KIDS -> GENRE_KIDS
            // KBS
            CategoryProductType.KBS -> CHANNEL_KBS
            // MBC
            CategoryProductType.MBC -> CHANNEL_MBC
            // SBS
            CategoryProductType.SBS -> CHANNEL_SBS
            // CJENM
            CategoryProductType.CJ_ENM -> CHANNEL_CJ
            // JTBC
            CategoryProductType.JTBC -> CHANNEL_JTBC
            // 채널A
            CategoryProductType.CHANNEL_A -> CHANNEL_CHANNEL_A
            // TV조선
            CategoryProductType.TV_CHOSUN -> CHANNEL_TV_CHOSUN
            // MBN
            CategoryProductType.MBN -> CHANNEL_MBN
            else -> UNKNOWN
        }
    }
}
