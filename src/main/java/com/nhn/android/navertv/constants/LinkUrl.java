package com.nhn.android.navertv.constants;

/**
 * Fixed web page addresses. The private constructor stops instances.
 */
public class LinkUrl {

    private LinkUrl() {
    }

    /**
     * Query parameters are part of each constant and are used as given.
     */
    public static final String SERIES_CASH_TERMS_OF_USE_URL = "https://m.vod.example/agree/passJoinAgree.nhn";

    // 고객센터
    public static final String CUSTOMER_CENTER_URL = "https://m.help.example/support/service/main.help?serviceNo=5625";

    // 고객센터 > 1:1 문의하기 > 문의입력 > 디바이스 설정 안내
    public static final String CUSTOMER_INQUIRY_DEVICE_SETTING_GUIDE_URL = "https://m.help.example/support/contents/contentsView.help?contentsNo=3911&lang=ko";

    // 해외로 결제시 사업자 정보
    public static final String BUSINESS_REGISTRATION_INFO_URL = "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=1234567890";

    // 이용약관 정보
    public static final String NAVER_WEBTOON_TERMS_OF_USE_URL = "https://member.comics.example/mobile/policies/terms/";

    // 개인정보처리방침
    public static final String PRIVACY_POLICY_URL = "https://member.comics.example/mobile/policies/privacy/";

    // 그 밖에 규정된 고지사항은 관련 법령에 따라 제공됩니다.
    public static final String REGULATORY_GUIDE_URL = "https://m.vod.example/contractInformation.nhn";

    // 청소년보호정책
    public static final String YOUTH_PROTECTION_POLICY_URL = "https://member.comics.example/html/mobile_youthpolicy.html";

}
