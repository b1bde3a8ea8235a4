package com.nhn.android.navernotice;

/**
 * 공지사항 서버 관련 상수 정의
 */
public class NaverNoticeDefine {
    /**
     * 공지 서버의 API 버전
     */
    public static final String NOTICE_SERVER_API_VERSION = "3.0";

    /** 앱 이름 */
    public static final String BUNDLE_APP_NAME = "app_name";

    /** 테스트 여부 */
    public static final String BUNDLE_IS_TEST = "is_test";

    /** intent로 받는 url */
    public static final String INTENT_URL = "intent_url";

    /** 호스트 도메인 */
    public static final String BUNDLE_HOST_DOMAIN = "intent_host_domain";

    /** 레퍼러 */
    public static final String BUNDLE_REFERER = "intent_referer";

    /** 유저 에이전트 */
    public static final String BUNDLE_USER_AGENT = "intent_user_agent";

    /** 서버 도메인 */
    public static final String BUNDLE_SERVER_DOMAIN = "server_domain";

    /**
     * 일반 공지<br>
     * type:1
     */
    public static final int NOTICE_TYPE_NORMAL = 1;

    /**
     * 업데이트 공지<br>
     * type:2
     */
    public static final int NOTICE_TYPE_UPDATE = 2;

    /**
     * 이벤트 팝업 공지<br>
     * type:3
     */
    public static final int NOTICE_TYPE_EVENTPOPUP = 3;

    /**
     * 이벤트 페이지 공지<br>
     * type:4
     */
    public static final int NOTICE_TYPE_EVENTPAGE = 4;

    /** 이벤트 페이지 옵션 close */
    static final String EVENT_PAGE_OPTION_CLOSE = "NULL";

    /** 이벤트 페이지 옵션 dont open */
    static final String EVENT_PAGE_OPTION_DONT_OPEN = "0";

    /** 이벤트 페이지 옵션 other */
    static final String EVENT_PAGE_OPTION_OTHER = "2";

    /**
     * 공지사항 결과 리스트 초기 용량
     */
    static final int NOTICE_LISTS_CAPACITY = 20;

    /** 업데이트 버전 키 */
    static final String UPDATEVERSION = "updateVersion";

    /** 업데이트 버전 이름 키 */
    static final String UPDATEVERSION_NAME = "updateVersionName";

    /** provide json */
    static final String PROVIDE = "provide";

    /** intent로 전달되는 공지 */
    static final String INTENT_NOTICE = "intent_notice";

    /** 저장된 업데이트 정보 */
    static final String PREF_SAVED_UPDATEINFO = "saved_updateinfo";

    /** 업데이트 정보를 저장한 시간 */
    static final String PREF_SAVED_UPDATETIME = "saved_updatetime";

    /** 저장된 공지사항 모음 */
    static final String PREF_KEY_NOTICES = "pref_key_notices";

    /** 저장된 업데이트 정보 */
    static final String PREF_KEY_SAVED_UPDATE = "pref_key_saved_update";

    /** 공지사항 횟수 업데이트 시간 */
    static final String PREF_NOTICE_COUNT_UPDATETIME = "pref_key_notice_count_update";

    /** 닫기 옵션 */
    static final String PREF_CLOSE_OPTION = "closeOption";

    /** 모든 버전 */
    static final String ALLVERSION = "ALL";

    /** result json */
    static final String RESULT = "result";

    /** osVersion */
    static final String OSVERSION = "osVersion";

    /** appstoreYn */
    static final String APPSTOREYN = "appstoreYn";

    /** notice json */
    static final String NOTICE = "notice";

    /** closedOPT json */
    static final String CLOSEDOPT = "closedOPT";

    /** error json */
    static final String ERROR = "error";

    /** code json */
    static final String CODE = "code";

    /** msg json */
    static final String MSG = "msg";

    /** type json */
    static final String TYPE = "type";

    /** required json */
    static final String REQUIRED = "required";

    /** count json */
    static final String COUNT = "count";

    /**
     * 공지사항 SEQ
     */
    static final String SEQ = "seq";

    /**
     * 공지사항 제목
     */
    static final String TITLE = "title";

    /**
     * 공지사항 URL
     */
    static final String LINKURL = "linkURL";

    /**
     * 공지사항 노출 시작 날짜
     */
    static final String EXPSSTARTDATE = "expsStartDate";

    /**
     * 공지사항 노출 시작 시간
     */
    static final String EXPSSTARTTIME = "expsStartTime";

    /**
     * 공지사항 노출 종료 날짜
     */
    static final String EXPSENDDATE = "expsEndDate";

    /**
     * 공지사항 노출 종료 시간
     */
    static final String EXPSENDTIME = "expsEndTime";

    /** body json */
    static final String BODY = "body";

    /** content json */
    static final String CONTENT = "content";
}
